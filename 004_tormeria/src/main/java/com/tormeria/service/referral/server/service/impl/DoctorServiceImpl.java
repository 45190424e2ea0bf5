/*
 * Looks up the doctors of one department from a remote doctor base-data service, in two variants.
 * Both build a BaseDTO from the department id and the fixed serviceCode, post it as JSON to the
 * root URL plus queryUrl, and read data only when the reply code is "1". getDepartmentDoctor keeps
 * only doctors whose status is "1", then drops every doctor that ReferralOrderService lists as
 * having rejected the given referral. getDepartmentDoctorForCreateOrder returns the list
 * unfiltered. Remote or parsing failures become DoctorException.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.exception.DoctorException;
import com.tormeria.service.referral.server.service.DoctorService;
import com.tormeria.service.referral.server.service.ReferralOrderService;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.BaseDTO;
import com.tormeria.service.referral.server.vo.DoctorDetailsVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DoctorServiceImpl implements DoctorService {

    private static final Logger log = LoggerFactory.getLogger(DoctorServiceImpl.class);

    @Autowired
    private ReferralOrderService referralOrderService;

    /**
     * Unlike the department path, it has no leading slash and no appCode segment; it is appended
     * straight to the root URL.
     */
    private String queryUrl= "cloud/doctorbasedata/organization/list/doctor";

    /**
     * Sent as the code field in every request body built by this class.
     */
    private String serviceCode = "sxzz";

    @Autowired
    private RemoteUrls remoteUrls;

    @Override
    public List<DoctorDetailsVO> getDepartmentDoctor(String appCode,Integer id,Long referralId) throws DoctorException {

        BaseResponse<List<DoctorDetailsVO>> baseResponse = null;
        List<DoctorDetailsVO> doctorDetailsVOList = new ArrayList<>();
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(id);
        baseDTO.setCode(serviceCode);
        try {
            log.info("getDepartmentDoctor->查询医院科室医生,查询参数为:appCode: {},deptId :{}",appCode,id);
            String body = HttpKit.jsonPost(remoteUrls.getRootUrl()+queryUrl, JSON.toJSONString(baseDTO));
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            // A code other than "1" is not treated as an error; the method goes on with the
            // initial empty list.
            if ("1".equals(baseResponse.getCode())) {
                // Keeps only entries whose status equals "1", so a null status is dropped; e.g.
                // doctors with statuses "1", "0", "1" leave two.
                doctorDetailsVOList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()), DoctorDetailsVO.class)
                        .stream().filter(
                                e -> "1".equals(e.getStatus())
                        ).collect(Collectors.toList());
            }
            log.info("调用医生服务查询到的数据为:{}",doctorDetailsVOList.toString());
        }catch (Exception e){
            log.error("getDepartmentDoctor->查询医院科室医生异常，错误信息为{}",e);
            throw new DoctorException("查询医院科室医生异常");
        }
        //查询所有拒绝过当前单子的医生id
        List<String> rejectDoctorIdList = referralOrderService.getRejectDoctors(referralId);
        // Runs outside the try, so a failure in getRejectDoctors is not converted into
        // DoctorException.
        log.info("查询所有拒绝过当前单子的医生id，当前单子的id为:{},拒绝过该单子的医生id为:{}",referralId.toString(),rejectDoctorIdList.toString());
        // Rejections are matched by doctorCode; e.g. rejected ["D2"] turns [D1, D2, D3] into [D1,
        // D3]. A null or empty list skips this step and returns the status-filtered list.
        if(!CollectionUtils.isEmpty(rejectDoctorIdList)) {
            List<DoctorDetailsVO> doctorEntitys = doctorDetailsVOList.stream().filter(e -> !rejectDoctorIdList.contains(e.getDoctorCode())).collect(Collectors.toList());
            return doctorEntitys;
        }
        return doctorDetailsVOList;
    }

    @Override
    public List<DoctorDetailsVO> getDepartmentDoctorForCreateOrder(String appCode, Integer id) throws DoctorException {

        BaseResponse<List<DoctorDetailsVO>> baseResponse = null;
        List<DoctorDetailsVO> doctorDetailsVOList = new ArrayList<>();
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(id);
        baseDTO.setCode(serviceCode);
        try {
            log.info("getDepartmentDoctorForCreateOrder->查询医院科室医生,查询参数为:appCode: {},deptId :{}",appCode,id);
            String body = HttpKit.jsonPost(remoteUrls.getRootUrl()+queryUrl, JSON.toJSONString(baseDTO));
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            // Same request as getDepartmentDoctor, but neither the status filter nor the rejection
            // filter is applied, so doctors of any status are returned.
            if ("1".equals(baseResponse.getCode())) {
                doctorDetailsVOList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()), DoctorDetailsVO.class);
            }
        }catch (Exception e){
            log.error("getDepartmentDoctorForCreateOrder->查询医院科室医生异常，错误信息为{}",e);
            throw new DoctorException("查询医院科室医生异常");
        }
        return doctorDetailsVOList;
    }
}
