package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.service.ServiceVersioningService;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ServiceVersioningServiceImpl implements ServiceVersioningService {

    @Override
    public BaseResponse<List<SearchVO>> getListBySearch(String search) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> add(ServiceVersioningDTO data) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> update(ServiceVersioningDTO data) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> deployment(Long fileId, String activeName) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(Long fileId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> addRely(List<DependencyManagementInfoEntity> data) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> addIteration(IterationVO iterationVO) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<List<SearchVO>> serviceDetails(String search, Long serviceUpgradeId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(Long fileId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
