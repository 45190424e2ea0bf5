/*
 * Binds properties under the remoteurl prefix into this bean. This gives the service its root URL
 * and endpoints for remote consultation, push providers, configuration lookup and device lookup,
 * plus the Android and iOS client codes. Lombok's @Data generates the getters and setters that
 * Spring's binder and callers use.
 */
package com.tormeria.service.referral.server.config;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@Data
@ConfigurationProperties(prefix = "remoteurl")
public class RemoteUrls {

    /**
     * ApiModelProperty only adds descriptions for Swagger docs; the values come from configuration
     * binding.
     */
    @ApiModelProperty("远程会诊接口")
    public String remoteConsultationUrl;
    @ApiModelProperty("根url")
    public String rootUrl;
    @ApiModelProperty("umeng推送请求url")
    public String youmengPushUrl;
    @ApiModelProperty("goeasy推送请求url")
    public String goeasyPushUrl;
    @ApiModelProperty("友盟安卓推送url")
    private String uMAndroidPushCalls;
    @ApiModelProperty("大众端安卓应用编码")
    private String appDZAndroidClientCode;
    @ApiModelProperty("友盟iOS推送url")
    private String uMIOSPullCalls;
    @ApiModelProperty("大众端ios应用编码")
    private String appDZIOSClientCode;
    @ApiModelProperty("根据appcode获取配置详情请求url")
    private String configurationDetailUrl;
    @ApiModelProperty("用户中心设备信息查询url")
    private String userCenterDeviceInfoUrl;


}
