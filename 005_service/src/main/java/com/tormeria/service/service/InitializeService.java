package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.OrganInfoEntity;

import java.util.List;

/**
 * Both the list lookup and deployment take an Integer type alongside the main argument, so that
 * value must match what the implementation expects.
 */
public interface InitializeService {

    /**
     * 保存数据
     * @param initializeInfo
     * @return
     */
    BaseResponse<String> saveInitialize(InitializeInfoEntity initializeInfo);

    /**
     * 根据条件查询数据
     * @param search
     * @return
     */
    BaseResponse<List<InitializeInfoEntity>> getListBySearch(String search,Integer type);


    /**
     * 新增机构信息
     * @param organInfo
     * @return
     */
    BaseResponse<String> saveOrganInfo (OrganInfoEntity organInfo);

    /**
     * 部署
     * @param id
     * @return
     */
    BaseResponse<String> deployment (Long id,Integer type);

    /**
     * 获取web总成账号和密码
     * @param organInfo
     * @return
     */
    BaseResponse<String> getWebAccount(OrganInfoEntity organInfo);


    /**
     * 删除
     * @param id
     * @return
     */

    BaseResponse<String> deleteJob(Long id);

    /**
     *更新注册验证
     * @param mobile
     * @param loginCode
     * @return
     */

    BaseResponse<String> configSms (String mobile,Integer loginCode);

    /**
     * 迭代
     * @param organId
     * @return
     */

    BaseResponse<List<OrganInfoEntity>> getListByOrgan(Long organId);

    /**
     * Keyed by organ id, like getListByOrgan above.
     */
    BaseResponse<String> openOrganServiceIteration(Long organId);

}
