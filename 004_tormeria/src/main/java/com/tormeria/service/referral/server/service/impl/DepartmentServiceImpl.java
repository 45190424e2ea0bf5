/*
 * Fetches one organization's department list from a remote base-data service over HTTP and turns
 * the reply into OrganDeptInfoVO objects. The target URL is built on each call from the configured
 * root URL, the caller's appCode and a fixed path. Any failure along the way is logged and
 * rethrown as a DepartmentException.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.exception.DepartmentException;
import com.tormeria.service.referral.server.service.DepartmentService;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.OrganDeptInfoVO;
import com.tormeria.service.referral.server.vo.OrganIdReq;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DepartmentServiceImpl implements DepartmentService {

    private static final Logger log = LoggerFactory.getLogger(DepartmentServiceImpl.class);

    /**
     * Appended directly after the appCode segment; its leading slash separates the two, e.g. root
     * + "abc" + "/basedata/...".
     */
    private String queryUrl = "/basedata/department/department/listOrganDept";

    @Autowired
    private RemoteUrls remoteUrls;

    @Override
    public List<OrganDeptInfoVO> listOrganDept(OrganIdReq organIdReq) throws DepartmentException {

        // Only organId and organCode are copied into a fresh request, so appCode, which goes into
        // the URL instead, stays unset in the JSON body.
        OrganIdReq organIdReqVo = new OrganIdReq();
        organIdReqVo.setOrganId(organIdReq.getOrganId());
        organIdReqVo.setOrganCode(organIdReq.getOrganCode());
        BaseResponse<List<OrganDeptInfoVO>> baseResponse = null;
        // Replaced inside the try when the call succeeds; every failure path throws rather than
        // returning this initial empty list.
        List<OrganDeptInfoVO> organDeptInfoVOList = new ArrayList<>();
        try {
            log.info("根据医院查出所有科室列表,查询参数为:{}",organIdReq);
            String body = HttpKit.jsonPost(remoteUrls.getRootUrl()+organIdReq.getAppCode()+queryUrl, JSON.toJSONString(organIdReqVo));
            log.info("根据医院查出所有科室列表,请求路径为:{}",remoteUrls.getRootUrl()+organIdReq.getAppCode()+queryUrl);
            // The reply is parsed into a raw BaseResponse, so data arrives as generic JSON values;
            // the next line re-serializes data and parses it as an array to get typed elements.
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            log.info("根据医院查出所有科室列表,baseResponse,值为:{}",baseResponse);
            organDeptInfoVOList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()),OrganDeptInfoVO.class);
        }catch (Exception e){
            // Any exception, such as a connection error, a parse failure or a null response, ends
            // here and is replaced by a DepartmentException that carries only a message.
            log.error("根据医院查出所有科室列表异常，错误信息为{}",e);
            throw new DepartmentException("根据医院查出所有科室列表异常");
        }
        return organDeptInfoVOList;
    }
}
