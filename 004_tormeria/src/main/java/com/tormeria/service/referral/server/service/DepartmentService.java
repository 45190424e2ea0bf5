/*
 * Declares the lookup of an organisation's department list by OrganIdReq. Lookup failures come
 * back as the checked DepartmentException.
 */
package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.server.exception.DepartmentException;
import com.tormeria.service.referral.server.vo.OrganDeptInfoVO;
import com.tormeria.service.referral.server.vo.OrganIdReq;

import java.util.List;

public interface DepartmentService {
    /**
     * 查询机构的科室列表信息
     *
     * @param organIdReq
     * @return
     */
    List<OrganDeptInfoVO> listOrganDept(OrganIdReq organIdReq) throws DepartmentException;
}
