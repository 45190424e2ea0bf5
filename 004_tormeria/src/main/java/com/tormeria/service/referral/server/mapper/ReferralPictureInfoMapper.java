/*
 * MyBatis-Plus mapper for referral pictures, adding lookups by one order sequence or a list of
 * them and a batch insert.
 */
package com.tormeria.service.referral.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReferralPictureInfoMapper  extends BaseMapper<ReferralPictureInfoEntity> {

    /**
     * The value is bound as orderSeq for the statement to reference.
     */
    List<ReferralPictureInfoEntity> getByOrderSeq(@Param("orderSeq")String orderSeq);

    void  batchInsert(List<ReferralPictureInfoEntity> pictureInfoList);

   /**
    * The list is bound as orderSeqLists.
    */
   List<ReferralPictureInfoEntity> getReferralPictureInfoByOrderSeqList(@Param("orderSeqLists") List<String> orderSeqLists);

}
