package com.tormeria.service;

/**
 * Talks to the wpacs service. Every method is keyed by expiry text or stuuid and returns a string.
 */
public interface WpacsService {
    /**
     * @return java.lang.String
     * @description 生成分享链接直接查看
     */
    String getShareKey(String expired, String stuuid);

    /**
     * @return java.lang.String
     * @description 生成分享链接查看产看
     */
    String getAuthorizeKey(String expired);

    /**
     * @description 生成分享链接上传studyUid验证key
     * @param expired
     */
    String getUploadAuthorizeKey(String expired);

    /**
     * 删除检查的影像文件
     *
     * @param stuuid
     */
    String deleteDcm(String stuuid);

    /**
     * 生成图片链接
     *
     * @param stuuid
     */
    String getStuuidImage(String stuuid);
}
