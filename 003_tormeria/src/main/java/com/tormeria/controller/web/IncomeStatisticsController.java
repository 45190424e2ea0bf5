/*
 * Serves one JSON GET endpoint under data/income that accepts cross-origin calls from any origin.
 * It asks IncomeStatisticsService for income figures and returns them in a BaseResponse success
 * envelope.
 */
package com.tormeria.controller.web;

import com.tormeria.dto.IncomeStatisticsDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.IncomeStatisticsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "data/income", produces = {"application/json;charset=UTF-8"})
@Api(tags = "收益统计")
@CrossOrigin(origins = "*")
public class IncomeStatisticsController {

    private static final Logger log = LoggerFactory.getLogger(IncomeStatisticsController.class);

    @Autowired
    private IncomeStatisticsService incomeStatisticsService;

    // No appCode header is read, so this controller does not limit the income figures to one
    // application. The DTO from the service is returned without change.
    @GetMapping("/getIncomeStatistics")
    @ApiOperation("获取收益统计")
    public BaseResponse<IncomeStatisticsDTO> getIncomeStatistics(){
        IncomeStatisticsDTO incomeStatisticsDTO = incomeStatisticsService.getIncomeStatistics();
        return BaseResponse.success(incomeStatisticsDTO);
    }

}
