package com.tormeria.service.service.impl;

import com.offbytwo.jenkins.model.BuildWithDetails;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.DeploymentSituationEntity;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.MonitoringInterfaceEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.DeploymentSituationMapper;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.MonitoringInterfaceMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.vo.ApplicationVo;
import com.tormeria.service.vo.SaveAppInfoRequestVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeploymentSituationServiceImpl implements DeploymentSituationService {
    private static final Logger log = LoggerFactory.getLogger(DeploymentSituationServiceImpl.class);

    @Autowired
    private DeploymentSituationMapper deploymentSituationMapper;

    @Autowired
    private InitializeInfoMapper initializeInfoMapper;

    @Autowired
    private MonitoringInterfaceMapper monitoringInterfaceMapper;

    @Autowired
    private JobServerIpMapper jobServerIpMapper;

    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;

    @Autowired
    private ConfigurationFileMapper configurationFileMapper;

    @Autowired
    private JobService jobService;

    /**
     * 记录一次部署：此时 job 的最后构建号，之后的构建由定时任务跟踪到成功或失败
     */
    @Override
    public BaseResponse<Integer> saveDeploymentSituation(NodeConfigurationEntity data, ConfigurationFileEntity file) {
        DeploymentSituationEntity deployment = new DeploymentSituationEntity();
        deployment.setNodeId(data.getId());
        deployment.setFileId(file.getId());
        deployment.setServiceName(file.getProjectName());
        deployment.setAppCode(data.getAppCode());
        InitializeInfoEntity initializeInfo = initializeInfoMapper.getByAppCode(data.getAppCode(), data.getBelongs());
        deployment.setDomainName(initializeInfo == null ? null : initializeInfo.getDomainName());
        MonitoringInterfaceEntity monitoring = monitoringInterfaceMapper.getByFileId(file.getId());
        deployment.setInterfaceUrl(monitoring == null ? null : monitoring.getInterfaceUrl());
        deployment.setJobNumber(0);
        try {
            BuildWithDetails lastBuild = jobService.getJobBuild(data.getId(), file.getProjectName()).getData();
            if (lastBuild != null) {
                deployment.setJobNumber(lastBuild.getNumber());
            }
        } catch (RuntimeException e) {
            log.info("{} 尚无构建", file.getProjectName());
        }
        deployment.setStatus(ConfigurationConstant.STATUS_INVALID);
        deploymentSituationMapper.insert(deployment);
        return BaseResponse.success(deployment.getId().intValue());
    }

    @Override
    public BaseResponse<List<DeploymentSituationEntity>> getListByNodeIdAndFileId(Long nodeId, Long fileId, String search) {
        return BaseResponse.success(deploymentSituationMapper.getListByNodeIdAndFileId(nodeId, fileId, search));
    }

    /**
     * 以当前版本重新构建节点上的服务
     */
    @Override
    public BaseResponse<String> redeploy(Long deploymentId, Long fileId) {
        JobServerIpEntity jobServerIp = jobServerIpMapper.getByNodeIdAndFileId(deploymentId, fileId);
        NodeConfigurationEntity node = nodeConfigurationMapper.getById(deploymentId);
        ConfigurationFileEntity file = configurationFileMapper.getById(fileId);
        jobService.deploymentNode(node.getView(), node.getViewName(), jobServerIp.getTagsNumber(), file.getProjectName(),
                node.getDeploymentType());
        saveDeploymentSituation(node, file);
        return BaseResponse.success();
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
