/*
 * Serves one JSON GET endpoint under data/core that returns a core data summary scoped by the
 * caller's appCode header. CoreDataService builds the summary, and the result is wrapped in
 * BaseResponse.success.
 */
package com.tormeria.controller.web;

import com.tormeria.dto.CoreDataDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.CoreDataService;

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
@RequestMapping(value = "data/core", produces = {"application/json;charset=UTF-8"})
@Api(tags = "患者新增人数&&核心数据汇总")
@CrossOrigin(origins = "*")
public class CoreDataController {

    private static final Logger log = LoggerFactory.getLogger(CoreDataController.class);

    @Autowired
    private CoreDataService coreDataService;


    // A request missing the appCode header fails with a client error before the service is
    // reached. Otherwise the header value goes straight to the service, which decides how to scope
    // the summary.
    @GetMapping("/getCoreData")
    @ApiOperation("患者新增人数&&核心数据汇总")
    public BaseResponse<CoreDataDTO> getCoreData(@RequestHeader("appCode") String appCode){
        CoreDataDTO coreDataDTO = coreDataService.getCoreData(appCode);
        return BaseResponse.success(coreDataDTO);
    }

}
