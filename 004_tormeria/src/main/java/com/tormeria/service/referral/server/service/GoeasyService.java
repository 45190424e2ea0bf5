/*
 * Declares agree and reject notifications, each taking an order id and a type string.
 */
package com.tormeria.service.referral.server.service;

 public  interface  GoeasyService {

    /**
     * 接诊医院同意转诊患者（医生）
     */

     void receiveDoctorAgreeReferralPush(Long orderId,String type);

    /**
     * 接诊医院拒绝转诊患者（医生）
     */

     void receiveDoctorRejectPush(Long orderId,String type);

}
