/*
 * Relays hot-data requests to the statistics service. It builds a GET URL from the configured base
 * address and the appCode header, fetches the body as UTF-8 text, and returns it parsed as a
 * BaseResponse with no local processing.
 */
package com.tormeria.controller.web;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "data/hot", produces = {"application/json;charset=UTF-8"})
@Api(tags = "热点数据")
@CrossOrigin(origins = "*")
public class HotDataController {

    private static final Logger log = LoggerFactory.getLogger(HotDataController.class);

    // Reads the same statistics.ip property as the flow-profile proxy, and it must end with a
    // slash because the path is appended without one.
    @Value("${statistics.ip}")
    private String dev;


    @GetMapping("/getHotData")
    @ApiOperation("获取热点数据")
    public BaseResponse getHotData(@RequestHeader("appCode") String appCode){
        String url = dev +"api/v1/data/operation/log/getHotData?appCode="+appCode;
        // Remote failures surface as exceptions thrown from this call, and the parsed envelope
        // below is returned without any change.
        String result = HttpUtil.get(url, CharsetUtil.CHARSET_UTF_8);
        BaseResponse parseObject = JSON.parseObject(result, BaseResponse.class);
        return parseObject;
    }

}
