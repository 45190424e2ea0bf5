/*
 * Sends referral-order notifications to a single user through an HTTP push endpoint read from
 * RemoteUrls. Each public method builds a GoeasyPushMsgWithUserIdReqVO with a fixed busiCode and a
 * JSON body carrying the order id, message text, type and titles, then hands it to the private
 * sender. Failures never reach the caller: the sender catches exceptions and returns null, and the
 * public methods only log a null or unsuccessful response.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.service.GoeasyService;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.GoeasyPushMsgWithUserIdReqVO;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * goeasy推送服务实现
 */
@Service
public class GoeasyServiceImpl implements GoeasyService {

    private static final Logger log = LoggerFactory.getLogger(GoeasyServiceImpl.class);
    @Autowired
    private RemoteUrls remoteUrls;

    /**
     * Posts the request as JSON and maps the reply into a BaseResponse. On any exception, such as
     * a network error or an unparsable body, it prints the stack trace and returns null, so every
     * caller has to handle null.
     */
    private BaseResponse<?> pushGoeasyMsgByUserId(GoeasyPushMsgWithUserIdReqVO goeasyPushMsgWithUserIdReqVO) {
        String body;
        try {
            body = HttpKit.jsonPost(remoteUrls.getGoeasyPushUrl(), JSON.toJSONString(goeasyPushMsgWithUserIdReqVO));
            log.info("goeasyPushUrl:{}", remoteUrls.getGoeasyPushUrl());
            BaseResponse<?> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("baseResponse: " + baseResponse);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void receiveDoctorAgreeReferralPush(Long id, String userId) {
        GoeasyPushMsgWithUserIdReqVO goeasyPushMsgWithUserIdReqVO = new GoeasyPushMsgWithUserIdReqVO();
        goeasyPushMsgWithUserIdReqVO.setUserId(userId);
        goeasyPushMsgWithUserIdReqVO.setBusiCode("doctor_referral_application_success");
        // The payload map is serialized to a JSON string and set as the body field, so it travels
        // as an escaped string inside the outer JSON rather than as a nested object.
        Map<String,String> map=new HashMap<>();
        // id must be non-null, since toString is called on it before any request is made.
        map.put("id",id.toString());
        map.put("body","您的转诊申请已成功,点击查看详情");
        map.put("type","sxzz");
        map.put("title","转诊单接诊成功");
        map.put("subTitle","转诊单接诊成功");
        String body=JSON.toJSONString(map);
        goeasyPushMsgWithUserIdReqVO.setBody(body);
        log.info("接诊医生接诊后推送给管理员的参数:goeasyPushMsgWithUserIdReqVO->" + JSON.toJSONString(goeasyPushMsgWithUserIdReqVO));
        BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVO);
        log.info("baseResponse :{}",baseResponse);
        // A null result means the send threw, and isSuccess false means the endpoint reported
        // failure. Both cases are only logged, and the method returns normally.
        if (baseResponse == null || !baseResponse.isSuccess()) {
            log.info("管理端goeasy推送失败:" + baseResponse);
        }
    }

    @Override
    public void receiveDoctorRejectPush(Long id, String userId) {

        GoeasyPushMsgWithUserIdReqVO goeasyPushMsgWithUserIdReqVO = new GoeasyPushMsgWithUserIdReqVO();
        goeasyPushMsgWithUserIdReqVO.setUserId(userId);
        // Differs from the agree push only in busiCode and message texts; the payload keys and the
        // type value are the same.
        goeasyPushMsgWithUserIdReqVO.setBusiCode("doctor_referral_application");
        Map<String,String> map=new HashMap<>();
        map.put("id",id.toString());
        map.put("body","您的转诊申请已交由管理员进行分配，请等待分配结果。点击查看详情");
        map.put("type","sxzz");
        map.put("title","转诊单重新分配");
        map.put("subTitle","转诊单重新分配");
        String body=JSON.toJSONString(map);
        goeasyPushMsgWithUserIdReqVO.setBody(body);
        log.info("接诊医生接诊后推送给管理员的参数:goeasyPushMsgWithUserIdReqVO->" + JSON.toJSONString(goeasyPushMsgWithUserIdReqVO));
        BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVO);
        log.info("baseResponse :{}",baseResponse);
        if (baseResponse == null || !baseResponse.isSuccess()) {
            log.info("管理端goeasy推送失败:" + baseResponse);
        }
    }
}
