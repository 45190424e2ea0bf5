/*
 * Declares agree and reject pushes to the requesting doctor's iOS client.
 */
package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;

/**
 * Its two methods have the same names and signatures as those of UmAndroidPushService.
 */
public interface UmIosPushService {

     /**
      * 给发起转诊申请医生ios客户端发送推送（同意转诊）
      * @param referralOrder ReferralOrderEntity
      */
     void doctorAgreeUMAndroidPush(ReferralOrderEntity referralOrder);

     /**
      * 给发起转诊申请医生ios客户端发送推送（拒绝转诊）
      * @param referralOrder ReferralOrderEntity
      */
     void doctorRejectUMAndroidPush(ReferralOrderEntity referralOrder);
}
