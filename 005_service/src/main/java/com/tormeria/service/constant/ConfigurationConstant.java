/*
 * Holds the status and type codes as boxed Integer constants. Status 0 names three states at once
 * (invalid, pending deploy and deploying), so what it means depends on which record's status is
 * read.
 */
package com.tormeria.service.constant;

/**
 * 配置常量：状态与类型
 */
public class ConfigurationConstant {

    /**
     * 无效 / 待部署 / 部署中
     */
    public static final Integer STATUS_INVALID = 0;

    /**
     * 有效 / 已部署 / 部署成功
     */
    public static final Integer STATUS_VALID = 1;

    /**
     * 部署失败
     */
    public static final Integer STATUS_FAILURE = 2;

    /**
     * TYPE_ONE to TYPE_SEVEN are consecutive codes 1 to 7; 8 and 9 are not defined here.
     */
    public static final Integer TYPE_ONE = 1;

    public static final Integer TYPE_TWO = 2;

    public static final Integer TYPE_THREE = 3;

    public static final Integer TYPE_FOUR = 4;

    public static final Integer TYPE_FIVE = 5;

    public static final Integer TYPE_SIX = 6;

    public static final Integer TYPE_SEVEN = 7;

    /**
     * 前端(服务状态与节点id)
     */
    public static final Integer TYPE_TEN = 10;
}
