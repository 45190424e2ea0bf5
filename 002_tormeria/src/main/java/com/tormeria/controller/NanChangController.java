package com.tormeria.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.NanChangService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller under integrate/ncefy that accepts cross-origin calls from any origin. Its only
 * endpoint, GET /test, calls NanChangService.startScheduledTask and then answers with a success
 * response carrying "ok".
 */
@RestController
@RequestMapping(value = "integrate/ncefy", produces = "application/json;charset=UTF-8")
@Api(tags = "南大二")
@CrossOrigin(origins = "*")
public class NanChangController {

    private static final Logger log = LoggerFactory.getLogger(NanChangController.class);

    @Autowired
    private NanChangService nanChangService;

    @GetMapping("/test")
    @ApiOperation("数据同步")
    public BaseResponse<String> test() {
        // The reply is built only after this call returns; if it throws,
        // GlobalDefaultExceptionHandler turns the exception into an error body instead of "ok".
        nanChangService.startScheduledTask();
        return BaseResponse.success("ok");
    }



}
