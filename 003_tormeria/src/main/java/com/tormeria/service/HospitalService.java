/*
 * Service contract for hospital operation figures by app code, service quality, and doctor and
 * department reception rankings built from an order-count request. It also exports an Excel file
 * that is written into an HTTP response.
 */
package com.tormeria.service;

import com.tormeria.dto.HospitalManagementDTO;
import com.tormeria.dto.ServiceQualityDTO;
import com.tormeria.vo.DocDeptDateRankingResVO;
import com.tormeria.vo.OrderListForCountReqVo;

import javax.servlet.http.HttpServletResponse;

public interface HospitalService {

    /**
     * 医院运营情况
     * @return
     */
    HospitalManagementDTO getHospitalManagement(String appCode);


    /***
     * 服务质量
     * @return
     */
    ServiceQualityDTO getServiceQuality();

    /**
     * 医师接诊统计
     * @param updateRequest
     * @return
     */
    DocDeptDateRankingResVO docDataRanking(OrderListForCountReqVo updateRequest);

    /**
     * 科室接诊排行
     * @param req
     * @return
     */
    DocDeptDateRankingResVO deptReceiveRanking(OrderListForCountReqVo req);

    /**
     * Returns nothing; any output goes to the given servlet response.
     */
    void exportExcel(HttpServletResponse response);
}
