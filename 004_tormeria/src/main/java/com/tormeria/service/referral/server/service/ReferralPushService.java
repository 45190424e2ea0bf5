/*
 * Declares doctor notifications for a referral order's accept and reject outcomes, each offered in
 * two variants named by push channel.
 */
package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;

/**
 * Each method takes the full ReferralOrderEntity.
 */
public interface ReferralPushService {

     /**
      * 接收转诊信息们拒绝转院推送（umeng）
      */
     void receiveDoctorRejectReferralPushByUmeng(ReferralOrderEntity referralOrder);
     /**
      * 接收转诊信息们拒绝转院推送（goeasy）
      */
     void receiveDoctorRejectReferralPushByGoeasy(ReferralOrderEntity referralOrder);

     /**
      * 给接诊医生推送患者信息
      */
     void receiveDoctorAgreeReferralPushByUmeng(ReferralOrderEntity referralOrder);

     /**
      * 给接诊医生推送患者信息（goeasy）
      */
     void receiveDoctorAgreeReferralPushByGoeasy(ReferralOrderEntity referralOrder);

}
