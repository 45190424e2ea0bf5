package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Pictures belong to an order through orderSeq, the order number string. batchInsert saves several
 * pictures in one call.
 */
public interface ReferralPictureInfoService {

    /**
     * 保存转诊图片
     *
     * @param entity
     */
    void save(ReferralPictureInfoEntity entity);

    /**
     * 修改转诊图片信息
     *
     * @param entity
     */
    void update(ReferralPictureInfoEntity entity);

    /**
     * 查询单个转诊图片
     *
     * @param id id
     * @return ReferralPictureInfoEntity
     */
    ReferralPictureInfoEntity getById(Long id);

    /**
     * 删除转诊图片信息
     *
     * @param id id
     */
    void deleteById(Long id);

    /**
     * 通过转诊单号获取图片信息列表
     *
     * @param orderSeq orderSeq
     * @return List<ReferralPictureInfoEntity>
     */
    List<ReferralPictureInfoEntity> getByOrderSeq(@Param("orderSeq")String orderSeq);

    /**
     * 保存转诊图片，支持批量保存
     *
     * @param pictureInfoList
     */
    void  batchInsert(List<ReferralPictureInfoEntity> pictureInfoList);

}
