/*
 * Service contract with two methods: one returns follow-up prescription figures as a single DTO,
 * the other returns per-department reception counts as a list.
 */
package com.tormeria.service;

import com.tormeria.dto.FollowUpPrescriptionDTO;
import com.tormeria.dto.ReceivingDepartmentsDTO;

import java.util.List;

public interface BusinessService {

    /**
     * 复诊处方量自动识别
     * @return
     */
    FollowUpPrescriptionDTO getFollowUpPrescription();

    /**
     * 接诊科室统计
     * @return
     */
    List<ReceivingDepartmentsDTO> getReceivingDepartments();
}
