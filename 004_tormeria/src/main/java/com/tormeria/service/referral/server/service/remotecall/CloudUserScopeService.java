/*
 * Builds a data-scope lookup for one user against the cloud permissions API of a given app, sends
 * it as a GET and parses the reply into a BaseResponse. The URL is the configured root URL plus
 * appCode plus a fixed path, so each app code reaches its own permissions service.
 */
package com.tormeria.service.referral.server.service.remotecall;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.util.HttpKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 调用云端获取管理员数据权限
 */
@Service
public class CloudUserScopeService {


    private final static Logger log = LoggerFactory.getLogger(CloudUserScopeService.class);

    @Autowired
    private RemoteUrls remoteUrls;


    public BaseResponse<String> getCloudUserScope(String userId, String appCode) {
        BaseResponse<String> baseResponse = null;
        // The lookup key is a fixed prefix joined to userId by an underscore, so userId 42 gives
        // key=SXZZ_42.
        String queryParam = "key=" + "SXZZ" + "_" + userId;
        try {
            log.info("调用管理员权限入参数queryParam：{}", queryParam);

            String cloudUserScopeUrl = remoteUrls.getRootUrl() + appCode + "/permissions/api/v1/dataScope/getPermissionsByKey";
            log.info("获取管理员权限请求地址：{}", cloudUserScopeUrl);

            String body = HttpKit.sendGet(cloudUserScopeUrl, queryParam);
            log.info("调用云端接口返回数据为：{}", JSON.toJSONString(body));
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            log.info("调用管理员权限返回信息：{}", JSON.toJSONString(baseResponse));
        } catch (Exception e) {
            log.info("调用云端接口异常");
        }
        // Stays null when the request, the parsing or anything else throws, because the catch only
        // logs, so callers must null-check the result.
        return baseResponse;
    }



}
