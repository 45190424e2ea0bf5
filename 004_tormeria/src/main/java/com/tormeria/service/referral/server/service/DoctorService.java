package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.server.exception.DoctorException;
import com.tormeria.service.referral.server.vo.DoctorDetailsVO;

import java.util.List;

/**
 * The type argument is 1 for the receiving hospital and 0 for the referring one. Only
 * getDepartmentDoctor also filters by hospitalId.
 */
public interface DoctorService {
    /**
     * 根据科室编码查询科室下所有医生信息
     *
     * @param departmentCode 科室编码
     * @param type           接诊医院：1，转出医院：0
     * @return
     */
    List<DoctorDetailsVO> getDepartmentDoctor(String departmentCode, Integer type , Long hospitalId) throws DoctorException;


    /**
     * 根据科室编码查询主治或副主任以上科室下所有医生信息
     *
     * @param departmentCode 科室编码
     * @param type           接诊医院：1，转出医院：0
     * @return
     */
    List<DoctorDetailsVO> getDepartmentDoctorForCreateOrder(String departmentCode, Integer type) throws DoctorException;
}
