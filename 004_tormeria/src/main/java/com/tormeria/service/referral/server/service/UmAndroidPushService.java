/*
 * Declares agree and reject pushes to the requesting doctor's Android client.
 */
package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;

/**
 * Both methods take the whole order entity.
 */
public interface UmAndroidPushService {

     /**
      * 给发起转诊申请医生android客户端推送（同意转诊）
      */
     void doctorAgreeUMAndroidPush(ReferralOrderEntity referralOrder);

     /**
      * 给发起转诊申请医生android客户端推送（拒绝转诊）
      */
     void doctorRejectUMAndroidPush(ReferralOrderEntity referralOrder);

}
