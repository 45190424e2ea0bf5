/*
 * Serves one JSON GET endpoint under data/month that returns month-on-month comparison figures for
 * the application named in the appCode header. MonthOnMonthService computes the figures, and the
 * result is wrapped in a BaseResponse success envelope.
 */
package com.tormeria.controller.web;

import com.tormeria.dto.MonthOnMonthDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.MonthOnMonthService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "data/month", produces = {"application/json;charset=UTF-8"})
@Api(tags = "数据统计环比")
@CrossOrigin(origins = "*")
public class MonthOnMonthController {

    private static final Logger log = LoggerFactory.getLogger(MonthOnMonthController.class);

    @Autowired
    private MonthOnMonthService monthOnMonthService;


    // Spring rejects a request without the appCode header before it reaches this method. Otherwise
    // the header value is forwarded unchanged, and the DTO from the service becomes the payload.
    @GetMapping("/getMonthOnMonth")
    @ApiOperation("数据统计环比")
    public BaseResponse<MonthOnMonthDTO> getMonthOnMonth(@RequestHeader("appCode") String appCode){
        MonthOnMonthDTO monthOnMonthDTO = monthOnMonthService.getMonthOnMonth(appCode);
        return BaseResponse.success(monthOnMonthDTO);
    }

}
