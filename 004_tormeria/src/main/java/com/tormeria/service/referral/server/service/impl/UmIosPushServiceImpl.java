/*
 * Sends iOS push notifications to the user who launched a referral order, using the same two
 * events and the same device lookup as the Android service. The two overrides keep the interface
 * names doctorAgreeUMAndroidPush and doctorRejectUMAndroidPush. Each fills a UmPushMsgIOSReqVo
 * with title, subtitle, body, description and an extra map, and posts it through pushiosunicast.
 * When an exception is caught, pushiosunicast returns BaseResponse.error instead of null, and the
 * callers call toString and isSuccess on the result without a null check.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.service.UmIosPushService;
import com.tormeria.service.referral.server.service.remotecall.UserCenterService;
import com.tormeria.service.referral.server.util.ClientCodeUtil;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.DeviceInfoReqVo;
import com.tormeria.service.referral.server.vo.DeviceInfoResVo;
import com.tormeria.service.referral.server.vo.UmPushMsgIOSReqVo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 友盟ios推送
 */
@Service
public class UmIosPushServiceImpl implements UmIosPushService {

    private static final Logger log = LoggerFactory.getLogger(UmIosPushServiceImpl.class);
    /**
     * Supplies the getUMIOSPullCalls endpoint that every iOS push is posted to.
     */
    @Autowired
    private RemoteUrls remoteUrls;

    @Autowired
    private ClientCodeUtil clientCodeUtil;

    @Autowired
    private UserCenterService userCenterService;

    public BaseResponse<?> pushiosunicast(UmPushMsgIOSReqVo umPushMsgIOSReqVo) {
        try {
            // The request JSON is logged before the post, so it is recorded even when the post
            // fails.
            log.info("友盟ios推送请求参数为{}: "+JSON.toJSONString(umPushMsgIOSReqVo));
            String body = HttpKit.jsonPost(remoteUrls.getUMIOSPullCalls(), JSON.toJSONString(umPushMsgIOSReqVo));
            BaseResponse baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("友盟ios推送baseResponse: " + baseResponse);

            return baseResponse;
        } catch (Exception e) {
            log.error("友盟ios推送失败，原因是" + e.getMessage());
            // An error response instead of null, so callers can read isSuccess directly.
            return BaseResponse.error("友盟ios推送失败");
        }
    }

    @Override
    public void doctorAgreeUMAndroidPush(ReferralOrderEntity referralOrderEntity) {
        // No device data means no iOS push; the method simply returns.
        DeviceInfoResVo deviceInfo = getDeviceInfo(referralOrderEntity);
        if (deviceInfo == null) {
            return;
        }
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        umPushMsgIOSReqVo.setBusiCode("doctor_referral_application_success");
        umPushMsgIOSReqVo.setTitle("转诊单接诊成功");
        umPushMsgIOSReqVo.setUserId(referralOrderEntity.getLauchUserId());
        umPushMsgIOSReqVo.setDeviceTokens(deviceInfo.getDeviceNumber());
        // The client code comes from the order's app code combined with the device type returned
        // by the user center.
        umPushMsgIOSReqVo.setClientCode(clientCodeUtil.getClientCodeByAppCodeAndChannel(referralOrderEntity.getAppCode(), deviceInfo.getDeviceType()));
        umPushMsgIOSReqVo.setBody("您的转诊申请已成功,点击查看详情");
        // Subtitle repeats the title, and description repeats the body text.
        umPushMsgIOSReqVo.setSubTitle("转诊单接诊成功");
        umPushMsgIOSReqVo.setDescription("您的转诊申请已成功,点击查看详情");
        Map<String, String> map = new HashMap<String, String>();
        // A null order id throws NullPointerException here, before the push, because this code is
        // not inside a try block.
        map.put("id", referralOrderEntity.getId().toString());
        map.put("actionCode", "RDAA");
        map.put("businessCode", "sxzz");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("已接诊，IOS推送开始，umPushMsgIOSReqVo推送入参:" + JSON.toJSONString(umPushMsgIOSReqVo));
        // 友盟推送
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        // This log line runs whatever the outcome; isSuccess on the next line decides whether a
        // failure is logged.
        log.info("已接诊，ios推送成功，推送pushPatientApp返回值:" + pushPatientApp.toString());
        if (!pushPatientApp.isSuccess()) {
            log.info("已接诊，ios推送推送失败:" + pushPatientApp.toString());
        }
    }

    @Override
    public void doctorRejectUMAndroidPush(ReferralOrderEntity referralOrderEntity) {
        DeviceInfoResVo deviceInfo = getDeviceInfo(referralOrderEntity);
        if (deviceInfo == null) {
            return;
        }
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        // The reject request differs from the accept one only in business code, texts and the RDRA
        // action code.
        umPushMsgIOSReqVo.setBusiCode("doctor_referral_application");
        umPushMsgIOSReqVo.setTitle("转诊单重新分配");
        umPushMsgIOSReqVo.setUserId(referralOrderEntity.getLauchUserId());
        umPushMsgIOSReqVo.setDeviceTokens(deviceInfo.getDeviceNumber());
        umPushMsgIOSReqVo.setClientCode(clientCodeUtil.getClientCodeByAppCodeAndChannel(referralOrderEntity.getAppCode(), deviceInfo.getDeviceType()));
        umPushMsgIOSReqVo.setBody("您的转诊申请已交由管理员进行分配，请等待分配结果。点击查看详情");
        umPushMsgIOSReqVo.setSubTitle("转诊单重新分配");
        umPushMsgIOSReqVo.setDescription("您的转诊申请已交由管理员进行分配，请等待分配结果。点击查看详情");
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", referralOrderEntity.getId().toString());
        map.put("actionCode", "RDRA");
        map.put("businessCode", "sxzz");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("拒绝接诊，iOS推送开始，umPushMsgIOSReqVo推送入参:" + JSON.toJSONString(umPushMsgIOSReqVo));
        // 友盟推送
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        // Runs whatever the outcome; an error response from the catch path still reaches the
        // isSuccess check.
        log.info("拒绝接诊，iso推送成功，pushPatientApp返回值:" + pushPatientApp.toString());
        if (!pushPatientApp.isSuccess()) {
            log.info("拒绝接诊ios推送失败:" + pushPatientApp.toString());
        }

    }

    /**
     * Same lookup as in the Android service, with user type 1 and an empty account id, but the
     * request and the full response are not logged.
     */
    public DeviceInfoResVo getDeviceInfo(ReferralOrderEntity referralOrderEntity) {
        DeviceInfoReqVo deviceInfoReqVo = new DeviceInfoReqVo();
        deviceInfoReqVo.setUserId(referralOrderEntity.getLauchUserId());
        deviceInfoReqVo.setUserType(1);
        deviceInfoReqVo.setAccountId("");
        BaseResponse<DeviceInfoResVo> baseResponse = userCenterService.getdeviceInfo(deviceInfoReqVo);
        DeviceInfoResVo deviceInfoResVo = baseResponse.getData();
        // Null data is logged at error level and turned into null, which makes the callers skip
        // the push.
        if (null == baseResponse.getData()) {
            log.error("获取设备信息返回体：{}", baseResponse);
            return null;
        }
        log.info("deviceInfoReqVo:" + deviceInfoReqVo.toString());
        return deviceInfoResVo;
    }
}
