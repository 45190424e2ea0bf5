/*
 * Patient-side contract whose five no-argument methods each return their own DTO. They cover core
 * indicators, user visit flow, online consultation card binding, order conversion and complaint
 * rate.
 */
package com.tormeria.service;

import com.tormeria.dto.CoreIndicatorsDTO;
import com.tormeria.dto.PatientCardBindingDTO;
import com.tormeria.dto.PatientComplaintDTO;
import com.tormeria.dto.PatientOrderDTO;
import com.tormeria.dto.UserVisitDTO;

public interface PatientService {

    /**
     * 核心就医运营指标
     * @return
     */
    CoreIndicatorsDTO getCoreIndicators();

    /**
     * 用户就医流向
     * @return
     */
    UserVisitDTO getUserVisit();

    /**
     * 患者线上问诊绑卡情况
     * @return
     */
    PatientCardBindingDTO getPatientCardBinding();

    /**
     * 患者订单转化情况
     * @return
     */
    PatientOrderDTO getPatientOrder();

    /**
     * 患者投诉率
     * @return
     */
    PatientComplaintDTO getPatientComplaint();
}
