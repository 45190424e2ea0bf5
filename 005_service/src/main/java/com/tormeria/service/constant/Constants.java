/*
 * Holds fixed Integer ids for project groups, numbered 1 to 13. Ids 1 to 5 fall under the
 * main-group heading and 6 to 13 under partner and outsourced work. They are plain constants, with
 * no lookup or validation around them.
 */
package com.tormeria.service.constant;

/**
 * GitLab 项目组id
 */
public class Constants {

    /* 主项目组 */
    public static final Integer GROUPS_HIS_FRONT_ID = 1;

    public static final Integer GROUPS_BYH_EHOS_ID = 2;

    public static final Integer GROUPS_IHOSPITAL_WEB_ID = 3;

    public static final Integer GROUPS_IHOSPITAL_WEB_SERVICE = 4;

    public static final Integer GROUPS_IHOSPITAL_APP_ID = 5;

    /* 合作项目及外包 */
    public static final Integer GROUPS_MEIHAO_WEB = 6;

    public static final Integer GROUPS_MEIHAO_SERVICE = 7;

    public static final Integer GROUPS_OUTSOURCE_DONGHUAN = 8;

    public static final Integer GROUPS_OUTSOURCE_SHANHAIDA = 9;

    public static final Integer GROUPS_OUTSOURCE_QINGCHUANGTOU = 10;

    public static final Integer GROUPS_OUTSOURCE_YUESHISAN = 11;

    public static final Integer GROUPS_OUTSOURCE_QIANGMULIAN = 12;

    public static final Integer GROUPS_OUTSOURCE_DGUANGSHE = 13;
}
