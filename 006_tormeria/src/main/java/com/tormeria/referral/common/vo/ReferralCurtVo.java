/*
 * Holds two hospital names and a receive date, and Lombok @Data generates the accessors.
 */
package com.tormeria.referral.common.vo;

import lombok.Data;

import java.util.Date;

@Data
public class ReferralCurtVo {

    private String hospitalName;
    private String receiveHospitalName;
    private Date receiveDate;

}
