/*
 * Holds five boxed Long totals for user, registration, consultation, follow-up and prescription
 * figures; any may be null until set.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class CoreDataDTO {

    /**
     * 新增用户数
     */
    private Long newAddUserCount;
    /**
     * 累计注册人数
     */
    private Long totalRegisterCount;

    /**
     * 累计会诊量
     */
    private Long totalConsultCount;

    /**
     * 累计复诊量
     */
    private Long totalFollowupCount;

    /**
     * 累计处方量
     */
    private Long totalPrescribeCount;

}
