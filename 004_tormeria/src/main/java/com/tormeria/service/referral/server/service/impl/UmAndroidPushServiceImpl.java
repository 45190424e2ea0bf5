/*
 * Sends Android push notifications to the user who launched a referral order, either when the
 * receiving doctor accepts it or when the order is handed to an administrator for reassignment.
 * Each notify method first asks the user center for that user's device through getDeviceInfo and
 * stops quietly if no device data comes back. It then fills a UmPushMsgWithUserIdReqVO with a
 * business code, a client code, the device token, text, title and an extra map holding the order
 * id, and posts it as JSON through pushandroidunicast. No failure of the post reaches the caller:
 * pushandroidunicast catches every exception and returns null, and the notify methods only log
 * null or unsuccessful responses.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.service.UmAndroidPushService;
import com.tormeria.service.referral.server.service.remotecall.UserCenterService;
import com.tormeria.service.referral.server.util.ClientCodeUtil;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.DeviceInfoReqVo;
import com.tormeria.service.referral.server.vo.DeviceInfoResVo;
import com.tormeria.service.referral.server.vo.UmPushMsgWithUserIdReqVO;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 友盟安卓推送
 */
@Service
public class UmAndroidPushServiceImpl implements UmAndroidPushService {

    private static final Logger log = LoggerFactory.getLogger(UmAndroidPushServiceImpl.class);

    /**
     * Supplies the endpoint URL of the Android push call; it is read once for the post and once
     * for the log line.
     */
    @Autowired
    private RemoteUrls remoteUrls;

    @Autowired
    private UserCenterService userCenterService;

    @Autowired
    private ClientCodeUtil clientCodeUtil;

    /**
     * @Name pushandroidunicast
     * @Description 友盟推送安卓，失败时返回null
     * @Param  [umPushMsgWithUserIdReqVO]
     * @Return com.tormeria.framework.response.BaseResponse<?>
     */
    public BaseResponse<?> pushandroidunicast(UmPushMsgWithUserIdReqVO umPushMsgWithUserIdReqVO) {
        try {
            // Serializes the whole request object with fastjson and posts it; any exception from
            // the post or from the parsing below is caught, logged and turned into a null return.
            String body = HttpKit.jsonPost(remoteUrls.getUMAndroidPushCalls(), JSON.toJSONString(umPushMsgWithUserIdReqVO));
            log.info("友盟推送安卓url：{}", remoteUrls.getUMAndroidPushCalls());
            // The reply body is mapped onto a raw BaseResponse, so its data part keeps no specific
            // type.
            BaseResponse baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("友盟推送安卓baseResponse: " + baseResponse);

            return baseResponse;
        } catch (Exception e) {
            log.error("友盟推送安卓失败，原因是" + e.getMessage());
            // Null is the failure signal, so every caller must check for it before calling
            // isSuccess, as both notify methods do.
            return null;
        }
    }

    @Override
    public void doctorAgreeUMAndroidPush(ReferralOrderEntity referralOrderEntity) {
        // The device lookup must come first because the device token and device type feed the
        // request; with no device data no push is built or sent.
        DeviceInfoResVo deviceInfo = getDeviceInfo(referralOrderEntity);
        if (deviceInfo == null) {
            return;
        }
        UmPushMsgWithUserIdReqVO umPushMsgWithUserIdReqVO = new UmPushMsgWithUserIdReqVO();
        umPushMsgWithUserIdReqVO.setBusiCode("doctor_referral_application_success");
        // The client code depends on both the order's app code and the device type reported by the
        // user center.
        umPushMsgWithUserIdReqVO.setClientCode(clientCodeUtil.getClientCodeByAppCodeAndChannel(referralOrderEntity.getAppCode(), deviceInfo.getDeviceType()));
        umPushMsgWithUserIdReqVO.setDeviceTokens(deviceInfo.getDeviceNumber());
        umPushMsgWithUserIdReqVO.setText("您的转诊申请已成功,点击查看详情");
        umPushMsgWithUserIdReqVO.setUserId(referralOrderEntity.getLauchUserId());
        umPushMsgWithUserIdReqVO.setTitle("转诊单接诊成功");
        Map<String, String> map = new HashMap<String, String>();
        // Read outside any try block, so a null order id throws NullPointerException to the caller
        // before anything is sent.
        map.put("id", referralOrderEntity.getId().toString());
        // RDAA marks the accept notification; the reject path sends RDRA with the same
        // businessCode.
        map.put("actionCode", "RDAA");
        map.put("businessCode", "sxzz");
        umPushMsgWithUserIdReqVO.setExtra(map);
        log.info("接诊医生已接诊安卓APP推送:" + JSON.toJSONString(umPushMsgWithUserIdReqVO));
        /**
         * 友盟推送
         */
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVO);
        log.info("接诊医生已接诊安卓APP推送pushPatientApp:" + pushPatientApp);
        // Covers both the exception path (null) and a reply whose success flag is false; in either
        // case the method only logs and returns normally.
        if (pushPatientApp == null || !pushPatientApp.isSuccess()) {
            log.info("接诊医生已接诊安卓APP推送失败:" + pushPatientApp);
        }
    }

    @Override
    public void doctorRejectUMAndroidPush(ReferralOrderEntity referralOrderEntity) {
        DeviceInfoResVo deviceInfo = getDeviceInfo(referralOrderEntity);
        if (deviceInfo == null) {
            return;
        }
        UmPushMsgWithUserIdReqVO umPushMsgWithUserIdReqVO = new UmPushMsgWithUserIdReqVO();
        // Apart from this business code, RDRA, the text and the title, the reject request is built
        // exactly like the accept request.
        umPushMsgWithUserIdReqVO.setBusiCode("doctor_referral_application");
        umPushMsgWithUserIdReqVO.setClientCode(clientCodeUtil.getClientCodeByAppCodeAndChannel(referralOrderEntity.getAppCode(), deviceInfo.getDeviceType()));
        umPushMsgWithUserIdReqVO.setDeviceTokens(deviceInfo.getDeviceNumber());
        umPushMsgWithUserIdReqVO.setText("您的转诊申请已交由管理员进行分配，请等待分配结果。点击查看详情");
        umPushMsgWithUserIdReqVO.setUserId(referralOrderEntity.getLauchUserId());
        umPushMsgWithUserIdReqVO.setTitle("转诊单重新分配");
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", referralOrderEntity.getId().toString());
        map.put("actionCode", "RDRA");
        map.put("businessCode", "sxzz");
        umPushMsgWithUserIdReqVO.setExtra(map);
        log.info("接诊医生已接诊安卓APP推送:" + JSON.toJSONString(umPushMsgWithUserIdReqVO));
        /**
         * 友盟推送
         */
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVO);
        log.info("接诊医生已接诊安卓APP推送pushPatientApp:" + pushPatientApp);
        if (pushPatientApp == null || !pushPatientApp.isSuccess()) {
            log.info("接诊医生已接诊安卓APP推送失败:" + pushPatientApp);
        }
    }

    /**
     * Looks up the device of the order's launching user, always with user type 1 and an empty
     * account id, and returns the response data or null.
     */
    public DeviceInfoResVo getDeviceInfo(ReferralOrderEntity referralOrderEntity) {
        DeviceInfoReqVo deviceInfoReqVo = new DeviceInfoReqVo();
        deviceInfoReqVo.setUserId(referralOrderEntity.getLauchUserId());
        deviceInfoReqVo.setUserType(1);
        deviceInfoReqVo.setAccountId("");
        log.info("调用设备信息请求参数为{}", JSON.toJSONString(deviceInfoReqVo));
        BaseResponse<DeviceInfoResVo> baseResponse = userCenterService.getdeviceInfo(deviceInfoReqVo);
        log.info("调用设备信息返回结果为{}", JSON.toJSONString(baseResponse));
        DeviceInfoResVo deviceInfoResVo = baseResponse.getData();
        // Any response with null data, whatever its status, gives null, which both callers treat
        // as a reason to skip the push.
        if (null == baseResponse.getData()) {
            log.info("获取设备信息返回体：{}", baseResponse);
            return null;
        }
        log.info("deviceInfoReqVo:" + deviceInfoReqVo.toString());
        return deviceInfoResVo;
    }

}
