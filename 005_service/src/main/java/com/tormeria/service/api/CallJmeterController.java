/*
 * Two GET endpoints under /callJmeter that forward their required query parameters to
 * CallJmeterService and return its string result unchanged.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.CallJmeterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/callJmeter")
@Api(tags = {"调用JmeterAPI"})
public class CallJmeterController {
    
    private static final Logger log = LoggerFactory.getLogger(CallJmeterController.class);

    @Autowired
    private CallJmeterService callJmeterService;

    @ApiOperation(value = "调用Jmeter")
    @RequestMapping(value = "/callJmeter", method = RequestMethod.GET)
    public BaseResponse<String> callJmeter(@RequestParam String appCode, @RequestParam Integer type){
        return callJmeterService.callJmeter(appCode, type);
    }

    @ApiOperation(value = "创建超管账号")
    @RequestMapping(value = "/createAccount", method = RequestMethod.GET)
    public BaseResponse<String> createAccount(@RequestParam Integer type){
        return callJmeterService.createAccount(type);
    }

}
