/*
 * Fetches device information from the user center by posting the request object as JSON to the
 * configured URL and converting the reply's data into a DeviceInfoResVo. On failure it returns an
 * error BaseResponse instead of null, so the caller gets a response object on both the success and
 * the failure path.
 */
package com.tormeria.service.referral.server.service.remotecall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.DeviceInfoReqVo;
import com.tormeria.service.referral.server.vo.DeviceInfoResVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName UserCenterService
 * @Description 调用用户中心接口相关
 */
@Service
public class UserCenterService {

    private final static Logger log = LoggerFactory.getLogger(UserCenterService.class);

    @Autowired
    private RemoteUrls remoteUrls;

    public BaseResponse<DeviceInfoResVo> getdeviceInfo(DeviceInfoReqVo deviceInfoReqVo) {
        try {
            log.info("调用设备信息的url：{}", remoteUrls.getUserCenterDeviceInfoUrl());
            String body = HttpKit.jsonPost(remoteUrls.getUserCenterDeviceInfoUrl(), JSON.toJSONString(deviceInfoReqVo));
            BaseResponse baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            // The raw parse leaves data as a generic JSON object, and round-tripping it through a
            // JSON string yields a typed DeviceInfoResVo.
            DeviceInfoResVo deviceInfoResVo = JSON.parseObject(JSON.toJSONString(baseResponse.getData()), DeviceInfoResVo.class);
            baseResponse.setData(deviceInfoResVo);
            log.info("调用设备信息返回体：{}", baseResponse.toString());
            return baseResponse;
        } catch (Exception e) {
            log.error("调用设备信息失败，信息是" + e.getMessage());
            return BaseResponse.error("调用设备信息失败");
        }
    }

}
