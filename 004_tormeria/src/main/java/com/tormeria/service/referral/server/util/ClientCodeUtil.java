/*
 * Looks up the push client code for an app. It posts the app code with the youmengPush
 * configuration type to the configuration-detail URL and reads the reply's clientCode field, which
 * itself holds a JSON array of per-device entries. It then returns the client code of the first
 * entry that matches the device type for the doctor user type. Unmatched, empty and failed lookups
 * all return an empty string rather than throwing.
 */
package com.tormeria.service.referral.server.util;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.vo.ClientCodeVo;
import com.tormeria.service.referral.server.vo.UcConfigurationDTO;
import com.tormeria.service.referral.server.vo.UcConfigurationVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 调用云端服务接口，返回client_code
 */
@Service
public class ClientCodeUtil {
    private final static Logger log = LoggerFactory.getLogger(ClientCodeUtil.class);

    public static final String SMS = "sms";
    public static final String YOUMENG_PUSH = "youmengPush";
    public static final String WE_CHAT_APPLETS = "weChatApplets";
    public static final String USER_TYPE_DOCTOR = "doctor";

    @Autowired
    private RemoteUrls remoteUrls;

    /**
     * @param appCode：调用方appCode
     * @param deviceType: 调用接口的终端类型，必须传
     * @return String：返回匹配的clientCode，未找到或调用失败时返回空字符串
     */
    public String getClientCodeByAppCodeAndChannel(String appCode, String deviceType) {
        ClientCodeVo clientCodeVo = new ClientCodeVo();
        clientCodeVo.setAppCode(appCode);
        clientCodeVo.setType(YOUMENG_PUSH);
        BaseResponse<List<UcConfigurationVO>> baseResponse = null;
        try {
            String body = HttpKit.jsonPost(remoteUrls.getConfigurationDetailUrl(), JSON.toJSONString(clientCodeVo));
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            UcConfigurationDTO ucConfigurationDTO = JSON.parseObject(JSON.toJSONString(baseResponse.getData()), UcConfigurationDTO.class);
            String clientCode = ucConfigurationDTO.getClientCode();
            // The clientCode string is parsed a second time, as a JSON array of UcConfigurationVO
            // entries, and an empty result takes the else branch.
            List<UcConfigurationVO> ucConfigurationVOS = JSON.parseArray(clientCode, UcConfigurationVO.class);
            if (!CollectionUtils.isEmpty(ucConfigurationVOS)) {
                for (UcConfigurationVO ucConfigurationVO : ucConfigurationVOS) {
                    // Only the stored device type is upper-cased, so deviceType must already be in
                    // upper case: a stored android matches ANDROID but not android. Entries whose
                    // user type is not doctor are skipped.
                    if (deviceType.equals(ucConfigurationVO.getDeviceType().toUpperCase()) && USER_TYPE_DOCTOR.equals(ucConfigurationVO.getUserType())) {
                        return ucConfigurationVO.getClientCode();
                    }
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            log.error("调用失败，原因是" + e.getMessage());
        }
        // Reached when no entry matches, or after an exception has been logged.
        return "";
    }
}
