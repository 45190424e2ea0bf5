/*
 * Holds fixed values for referral push notifications: prompt texts and titles for reassigned and
 * accepted referrals, action codes for agreeing or refusing, the push type and code, and a
 * relative request path. That path ends with an open cityCode= query parameter, so callers append
 * the city code to it.
 */
package com.tormeria.service.referral.server.common.constant;

public class PushConstant {

    /**
     * APP 转诊驳回提示信息
     */
    public static final String APP_REJECT_REFERRAL_MSG = "您的转诊申请已交由管理员进行分配，请等待分配结果。点击查看详情";

    /**
     * APP 转诊同意提示信息
     */
    public static final String APP_AGREE_REFERRAL_MSG = "您的转诊申请已成功,点击查看详情";


    public static final int DOCTOR = 1;


    /**
     * Paired with DOCTOR_REFERRAL_APPLICATION_SUCCESS below; the two keys differ only by the
     * success suffix.
     */
    public static final String DOCTOR_REFERRAL_APPLICATION = "doctor_referral_application";


    public static final String DOCTOR_REFERRAL_APPLICATION_SUCCESS = "doctor_referral_application_success";

    /**
     * 上下转诊推送
     */
    public static final String PUSH_TYPE = "sxzz";
    public static final String PUSH_CODE = "500";
    /**
     * 同意转诊申请
     */
    public static final String AGREE_APPLICATION = "RDAA";

    /**
     * 拒绝转诊申请
     */
    public static final String REFUSE_APPLICATION = "RDRA";

    /**
     * 转诊驳回提示
     */
    public static final String REJECT_TITLE = "转诊单重新分配";

    /**
     * 转诊同意提示
     */
    public static final String AGREE_TITLE = "转诊单接诊成功";

    /**
     * 云诊室配置根据城市编码获取云诊室站点信息
     */
    public static final String CLOUD_GET_NODE_ORGAN_INFO = "cloud/doctorbasedata/organization/getAreaOrganization?cityCode=";

}
