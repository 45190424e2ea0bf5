/*
 * Serves JSON GET endpoints under mobile/hospital for hospital management and service quality
 * figures, plus an Excel export. The two read endpoints wrap the DTO from HospitalService in
 * BaseResponse.success. The export instead lets the service write the file straight into the HTTP
 * response. Only the management endpoint reads the appCode header.
 */
package com.tormeria.controller.mobile;

import com.tormeria.dto.HospitalManagementDTO;
import com.tormeria.dto.ServiceQualityDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.HospitalService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "mobile/hospital", produces = {"application/json;charset=UTF-8"})
@Api(tags = "医院数据")
@CrossOrigin(origins = "*")
public class HospitalController {

    private static final Logger log = LoggerFactory.getLogger(HospitalController.class);

    @Autowired
    private HospitalService hospitalService;

    // appCode is a required header, so Spring rejects a request without it before this method
    // runs. The value is passed to the service unchanged.
    @GetMapping("/getHospitalManagement")
    @ApiOperation("医院管理")
    public BaseResponse<HospitalManagementDTO> getHospitalManagement(@RequestHeader("appCode") String appCode){
        HospitalManagementDTO hospitalManagement = hospitalService.getHospitalManagement(appCode);
        return BaseResponse.success(hospitalManagement);
    }

    @GetMapping("/getServiceQuality")
    @ApiOperation("服务质量")
    public BaseResponse<ServiceQualityDTO> getServiceQuality(){
        ServiceQualityDTO serviceQuality = hospitalService.getServiceQuality();
        return BaseResponse.success(serviceQuality);
    }

    // The method-level produces setting overrides the class's JSON type. Because the method
    // returns void, nothing is serialised here, and the service sets the headers and body on the
    // response it receives.
    @GetMapping(value = "/exportExcel",produces = { "application/vnd.ms-excel"})
    @ApiOperation("导出")
    public void exportExcel(HttpServletResponse response){
        hospitalService.exportExcel(response);
    }
}
