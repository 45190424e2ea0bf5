/*
 * Service over ReferralPictureInfoMapper for picture records tied to referral orders: save,
 * update, fetch and delete by id, fetch by order sequence number, and batch insert. Each method
 * delegates directly to the mapper, and all but batchInsert log their input first. No method adds
 * validation or transaction handling of its own.
 */
package com.tormeria.service.referral.server.service.impl;

import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;
import com.tormeria.service.referral.server.mapper.ReferralPictureInfoMapper;
import com.tormeria.service.referral.server.service.ReferralPictureInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReferralPictureInfoServiceImpl implements ReferralPictureInfoService {

    private static final Logger log = LoggerFactory.getLogger(ReferralPictureInfoServiceImpl.class);

    @Autowired
    private ReferralPictureInfoMapper referralPictureInfoMapper;


    @Override
    public void save(ReferralPictureInfoEntity referralPictureInfoEntity) {
        // The entity must be non-null: toString is called for the log before the mapper sees it.
        log.info("保存的图片信息内容：{}",referralPictureInfoEntity.toString());
        referralPictureInfoMapper.insert(referralPictureInfoEntity);
    }

    @Override
    public void update(ReferralPictureInfoEntity referralPictureInfoEntity) {
        log.info("图片信息更新内容{}",referralPictureInfoEntity.toString());
        // The row is matched by the entity's id, so that id has to be set.
        referralPictureInfoMapper.updateById(referralPictureInfoEntity);
    }

    @Override
    public ReferralPictureInfoEntity getById(Long id) {
        log.info("图片信息的查询id：{}",id);
        // Returns the mapper's result unchanged, with no null check or mapping added here.
        return referralPictureInfoMapper.selectById(id);
    }

    @Override
    public void deleteById(Long id) {
        log.info("图片详细信息的删除id：{}",id);
        referralPictureInfoMapper.deleteById(id);
    }

    @Override
    public List<ReferralPictureInfoEntity> getByOrderSeq(String orderSeq) {
        log.info("查询转诊单号:{}",orderSeq);
        // The lookup is by order sequence string rather than numeric id, so one order can yield
        // several picture records.
        List<ReferralPictureInfoEntity> referralPictureInfoEntityList = referralPictureInfoMapper.getByOrderSeq(orderSeq);
        return referralPictureInfoEntityList;
    }

    @Override
    public void batchInsert(List<ReferralPictureInfoEntity> list) {
        // Nothing is logged and no empty-list check is made here; a null or empty list goes
        // straight to the mapper.
        referralPictureInfoMapper.batchInsert(list);
    }
}
