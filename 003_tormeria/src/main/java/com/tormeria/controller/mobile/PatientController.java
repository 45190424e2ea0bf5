/*
 * Serves five parameterless JSON GET endpoints under mobile/patient, covering core indicators,
 * user visits, card binding, orders and complaints. Each handler makes exactly one PatientService
 * call and returns its DTO inside BaseResponse.success, and no state is kept between requests.
 * None of them reads the appCode header, so unlike the data/traffic or data/core endpoints,
 * nothing here scopes results to one application.
 */
package com.tormeria.controller.mobile;

import com.tormeria.dto.CoreIndicatorsDTO;
import com.tormeria.dto.PatientCardBindingDTO;
import com.tormeria.dto.PatientComplaintDTO;
import com.tormeria.dto.PatientOrderDTO;
import com.tormeria.dto.UserVisitDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.PatientService;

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
@RequestMapping(value = "mobile/patient", produces = {"application/json;charset=UTF-8"})
@Api(tags = "患者数据")
@CrossOrigin(origins = "*")
public class PatientController {

    private static final Logger log = LoggerFactory.getLogger(PatientController.class);

    @Autowired
    private PatientService patientService;

    // The DTO is passed through untouched, so null fields or missing figures appear as they are in
    // the JSON.
    @GetMapping("/getCoreIndicators")
    @ApiOperation("核心指标")
    public BaseResponse<CoreIndicatorsDTO> getCoreIndicators(){
        CoreIndicatorsDTO coreIndicators = patientService.getCoreIndicators();
        return BaseResponse.success(coreIndicators);
    }

    @GetMapping("/getUserVisit")
    @ApiOperation("用户访问数据")
    public BaseResponse<UserVisitDTO> getUserVisit(){
        UserVisitDTO userVisit = patientService.getUserVisit();
        return BaseResponse.success(userVisit);
    }

    // Same pattern as the handlers above; the controller adds no caching, so every request costs
    // one service call.
    @GetMapping("/getPatientCardBinding")
    @ApiOperation("患者绑卡数据")
    public BaseResponse<PatientCardBindingDTO> getPatientCardBinding(){
        PatientCardBindingDTO patientCardBinding = patientService.getPatientCardBinding();
        return BaseResponse.success(patientCardBinding);
    }

    @GetMapping("/getPatientOrder")
    @ApiOperation("患者下单数据")
    public BaseResponse<PatientOrderDTO> getPatientOrder(){
        PatientOrderDTO patientOrder = patientService.getPatientOrder();
        return BaseResponse.success(patientOrder);
    }

    // Complaint figures come back the same way, and any exception thrown by the service propagates
    // out of this method uncaught.
    @GetMapping("/getPatientComplaint")
    @ApiOperation("患者投诉数据")
    public BaseResponse<PatientComplaintDTO> getPatientComplaint(){
        PatientComplaintDTO patientComplaint = patientService.getPatientComplaint();
        return BaseResponse.success(patientComplaint);
    }

}
