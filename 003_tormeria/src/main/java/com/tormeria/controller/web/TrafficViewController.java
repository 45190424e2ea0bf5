/*
 * Serves two JSON GET endpoints under data/traffic, one for traffic board counts and one for their
 * percentages. Each is scoped by the appCode header and delegated to TrafficViewService. A
 * standalone main also prints three sample number conversions.
 */
package com.tormeria.controller.web;

import com.tormeria.dto.TrafficViewDTO;
import com.tormeria.dto.TrafficViewRatioDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.TrafficViewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "data/traffic", produces = {"application/json;charset=UTF-8"})
@Api(tags = "流量看版")
@CrossOrigin(origins = "*")
public class TrafficViewController {

    private static final Logger log = LoggerFactory.getLogger(TrafficViewController.class);

    @Autowired
    private TrafficViewService trafficViewService;

    @GetMapping("/getTrafficView")
    @ApiOperation("流量看版")
    public BaseResponse<TrafficViewDTO> getTrafficView(@RequestHeader("appCode") String appCode){
        TrafficViewDTO trafficViewDTO = trafficViewService.getTrafficView(appCode);
        return BaseResponse.success(trafficViewDTO);
    }
    // Percentages come from a separate service method, so the client fetches counts and ratios
    // with two separate requests.
    @GetMapping("/getTrafficViewRatio")
    @ApiOperation("流量看版百分率")
    public BaseResponse<TrafficViewRatioDTO> getTrafficViewRatio(@RequestHeader("appCode") String appCode){
        TrafficViewRatioDTO trafficViewRatioDTO = trafficViewService.getTrafficViewRatio(appCode);
        return BaseResponse.success(trafficViewRatioDTO);
    }

    public static void main(String[] args) {
        double i = 50.0;
        // The pattern "#" keeps no decimals and rounds half-even, with Math.abs dropping any minus
        // sign first. So 50.0 prints 50, and 2.5 would print 2.
        System.out.println(new DecimalFormat("#").format(Math.abs(i)).toString());
        double nan = Double.NaN;
        // Casting NaN to long yields 0 in Java, so this line prints 0.
        System.out.println((long) nan);
        // Formats zero with one decimal place and prints 0.0, using the default locale's decimal
        // separator.
        System.out.println(String.format("%.1f",0d));
    }

}
