package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.DeploymentSituationEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.mapper.DeploymentSituationMapper;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.vo.ApplicationVo;
import com.tormeria.service.vo.SaveAppInfoRequestVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeploymentSituationServiceImpl implements DeploymentSituationService {

    @Autowired
    private DeploymentSituationMapper deploymentSituationMapper;

    @Override
    public BaseResponse<Integer> saveDeploymentSituation(NodeConfigurationEntity data, ConfigurationFileEntity file) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<List<DeploymentSituationEntity>> getListByNodeIdAndFileId(Long nodeId, Long fileId, String search) {
        return BaseResponse.success(deploymentSituationMapper.getListByNodeIdAndFileId(nodeId, fileId, search));
    }

    @Override
    public BaseResponse<String> redeploy(Long deploymentId, Long fileId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<ApplicationVo> application(Long deploymentId, Long powerId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> mercuryAdd(SaveAppInfoRequestVo saveAppInfo) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
