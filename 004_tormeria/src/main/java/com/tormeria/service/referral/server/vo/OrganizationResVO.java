/*
 * Lombok data holder for one organization: its ids and codes, parent code, type, status, level,
 * logo and banner images, and address.
 */
package com.tormeria.service.referral.server.vo;

import lombok.Data;

@Data
public class OrganizationResVO {
    private String organId;
    private String organName;
    private Integer organType;
    private String organCode;
    private String parentOrganCode;
    private Integer status;
    private String level;
    private String levelName;
    private String logo;
    private String banner;
    private String organAddress;
}
