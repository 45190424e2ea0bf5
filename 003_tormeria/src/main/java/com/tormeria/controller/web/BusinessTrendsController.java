/*
 * Serves one JSON GET endpoint under data/business that fetches business trend figures and returns
 * them in a BaseResponse success envelope.
 */
package com.tormeria.controller.web;

import com.tormeria.dto.BusinessTrendsDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.impl.BusinessTrendsServiceImpl;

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
@RequestMapping(value = "data/business", produces = {"application/json;charset=UTF-8"})
@Api(tags = "业务趋势")
@CrossOrigin(origins = "*")
public class BusinessTrendsController {

    private static final Logger log = LoggerFactory.getLogger(BusinessTrendsController.class);

    // This field is wired by the concrete BusinessTrendsServiceImpl class rather than an
    // interface, so swapping the implementation requires changing its type.
    @Autowired
    private BusinessTrendsServiceImpl businessTrendsServiceImpl;


    @GetMapping("/getBusinessTrends")
    @ApiOperation("获取业务趋势")
    public BaseResponse<BusinessTrendsDTO> getBusinessTrends(){
        BusinessTrendsDTO businessTrendsDTO = businessTrendsServiceImpl.getBusinessTrends();
        return BaseResponse.success(businessTrendsDTO);
    }

}
