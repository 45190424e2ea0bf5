package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.OrganInfoEntity;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.mapper.OrganInfoMapper;
import com.tormeria.service.service.InitializeService;
import com.tormeria.service.service.JobService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InitializeServiceImpl implements InitializeService {

    public static final String NOT_YET = "尚未实现";

    @Autowired
    private InitializeInfoMapper initializeInfoMapper;

    @Autowired
    private OrganInfoMapper organInfoMapper;

    @Autowired
    private JobService jobService;

    /**
     * 无id时新增，有id时修改
     */
    @Override
    public BaseResponse<String> saveInitialize(InitializeInfoEntity initializeInfo) {
        if (initializeInfo.getId() == null) {
            initializeInfoMapper.insert(initializeInfo);
        } else {
            initializeInfoMapper.update(initializeInfo);
        }
        return BaseResponse.success(String.valueOf(initializeInfo.getId()));
    }

    @Override
    public BaseResponse<List<InitializeInfoEntity>> getListBySearch(String search, Integer type) {
        return BaseResponse.success(initializeInfoMapper.getListBySearch(search, type));
    }

    /**
     * 无id时新增，有id时修改
     */
    @Override
    public BaseResponse<String> saveOrganInfo(OrganInfoEntity organInfo) {
        if (organInfo.getId() == null) {
            organInfoMapper.insert(organInfo);
        } else {
            organInfoMapper.update(organInfo);
        }
        return BaseResponse.success(String.valueOf(organInfo.getId()));
    }

    /**
     * 中间件 job(1 全部 2 MySQL 3 Redis 4 RabbitMQ)按初始化数据更新并构建
     */
    @Override
    public BaseResponse<String> deployment(Long id, Integer type) {
        BaseResponse<String> update = jobService.uodateJobNodeInitialize(initializeInfoMapper.getById(id), type);
        if (!update.isSuccess()) {
            return update;
        }
        return jobService.deploymentInitialize(type);
    }

    @Override
    public BaseResponse<String> getWebAccount(OrganInfoEntity organInfo) {
        return BaseResponse.error(NOT_YET);
    }

    /**
     * 删除节点视图下的 job
     */
    @Override
    public BaseResponse<String> deleteJob(Long id) {
        jobService.deleteJob(id);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> configSms(String mobile, Integer loginCode) {
        return BaseResponse.error(NOT_YET);
    }

    /**
     * 初始化数据下的医院
     */
    @Override
    public BaseResponse<List<OrganInfoEntity>> getListByOrgan(Long organId) {
        return BaseResponse.success(organInfoMapper.getListByInitializeId(organId));
    }

    @Override
    public BaseResponse<String> openOrganServiceIteration(Long organId) {
        return BaseResponse.error(NOT_YET);
    }
}
