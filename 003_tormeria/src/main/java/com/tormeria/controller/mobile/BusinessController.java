/*
 * Serves two parameterless JSON GET endpoints under mobile/business that accept cross-origin calls
 * from any origin. Each handler makes a single call to BusinessService and wraps what comes back
 * in BaseResponse.success. No validation, aggregation or error handling happens in this class.
 */
package com.tormeria.controller.mobile;

import com.tormeria.dto.FollowUpPrescriptionDTO;
import com.tormeria.dto.ReceivingDepartmentsDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.BusinessService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "mobile/business", produces = {"application/json;charset=UTF-8"})
@Api(tags = "业务数据")
@CrossOrigin(origins = "*")
public class BusinessController {

    private static final Logger log = LoggerFactory.getLogger(BusinessController.class);

    @Autowired
    private BusinessService businessService;

    // No header or parameter narrows the query, so the service alone decides which prescriptions
    // are summarised.
    @GetMapping("/getFollowUpPrescription")
    @ApiOperation("复诊开方")
    public BaseResponse<FollowUpPrescriptionDTO> getFollowUpPrescription(){
        FollowUpPrescriptionDTO followUpPrescriptionDTO = businessService.getFollowUpPrescription();
        return BaseResponse.success(followUpPrescriptionDTO);
    }

    // The list from the service goes out unchanged, so an empty list yields a success response
    // with an empty payload.
    @GetMapping("/getReceivingDepartments")
    @ApiOperation("接诊科室分析")
    public BaseResponse<List<ReceivingDepartmentsDTO>> getReceivingDepartments(){
        List<ReceivingDepartmentsDTO> receivingDepartments = businessService.getReceivingDepartments();
        return BaseResponse.success(receivingDepartments);
    }

}
