/*
 * Records deployments and calls the environment's gateway. saveDeploymentSituation turns a node
 * and a service into a deployment row, with the domain, health URL and the job's last build
 * number. redeploy rebuilds a service at its stored version and records it the same way.
 * application assembles gateway application data for a node or one of its platforms. mercuryAdd
 * posts such data to the gateway.
 */
package com.tormeria.service.service.impl;

import com.offbytwo.jenkins.model.BuildWithDetails;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.PlatformConfiguration;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.DomainEnum;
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
import com.tormeria.service.mapper.PlatformInfoMapper;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.vo.ApplicationVo;
import com.tormeria.service.vo.SaveAppInfoRequestVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;

@Service
public class DeploymentSituationServiceImpl implements DeploymentSituationService {
    private static final Logger log = LoggerFactory.getLogger(DeploymentSituationServiceImpl.class);

    /**
     * 网关添加应用的接口
     */
    private static final String SAVE_APP_INFO = "/cloud/gateway/api/v1/saveAppInfo";

    @Autowired
    private DeploymentSituationMapper deploymentSituationMapper;

    @Autowired
    private PlatformInfoMapper platformInfoMapper;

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
        // The stored service name is projectName, the same name used for the Jenkins job lookup
        // below.
        deployment.setNodeId(data.getId());
        deployment.setFileId(file.getId());
        deployment.setServiceName(file.getProjectName());
        deployment.setAppCode(data.getAppCode());
        // Initialize data is matched on AppCode together with the environment code, so the same
        // AppCode in another environment does not match. With no row the domain stays null.
        InitializeInfoEntity initializeInfo = initializeInfoMapper.getByAppCode(data.getAppCode(), data.getBelongs());
        deployment.setDomainName(initializeInfo == null ? null : initializeInfo.getDomainName());
        MonitoringInterfaceEntity monitoring = monitoringInterfaceMapper.getByFileId(file.getId());
        deployment.setInterfaceUrl(monitoring == null ? null : monitoring.getInterfaceUrl());
        // The default of 0 means a job with no readable build still gets a record.
        deployment.setJobNumber(0);
        try {
            // getData may be null, which keeps 0. Any RuntimeException from the Jenkins lookup is
            // caught and only logged, also leaving 0.
            BuildWithDetails lastBuild = jobService.getJobBuild(data.getId(), file.getProjectName()).getData();
            if (lastBuild != null) {
                deployment.setJobNumber(lastBuild.getNumber());
            }
        } catch (RuntimeException e) {
            log.info("{} 尚无构建", file.getProjectName());
        }
        // The row is inserted before the build's outcome is known, so it starts at STATUS_INVALID.
        deployment.setStatus(ConfigurationConstant.STATUS_INVALID);
        deploymentSituationMapper.insert(deployment);
        // The generated id is read back from the entity, so the mapper must fill it in on insert.
        // intValue narrows ids above Integer.MAX_VALUE.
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
        // deploymentId is treated as a node id here and in the node lookup. The version rebuilt is
        // the tagsNumber already stored for that node and service.
        JobServerIpEntity jobServerIp = jobServerIpMapper.getByNodeIdAndFileId(deploymentId, fileId);
        NodeConfigurationEntity node = nodeConfigurationMapper.getById(deploymentId);
        ConfigurationFileEntity file = configurationFileMapper.getById(fileId);
        // All three lookups are dereferenced while the arguments are built, so a missing row
        // throws a NullPointerException before any job is started.
        jobService.deploymentNode(node.getView(), node.getViewName(), jobServerIp.getTagsNumber(), file.getProjectName(),
                node.getDeploymentType());
        // The record is written after the build is requested, so its jobNumber is whatever last
        // build Jenkins reports at that moment.
        saveDeploymentSituation(node, file);
        return BaseResponse.success();
    }

    /**
     * 节点(或其下的平台)在网关上的应用数据：AppCode、域名与服务名称
     */
    @Override
    public BaseResponse<ApplicationVo> application(Long deploymentId, Long powerId) {
        NodeConfigurationEntity node = nodeConfigurationMapper.getById(deploymentId);
        ApplicationVo application = new ApplicationVo();
        // With a powerId the platform's AppCode replaces the node's, and the initialize lookup
        // below then uses that AppCode with the node's environment code.
        application.setAppCode(powerId == null ? node.getAppCode() : platformInfoMapper.getById(powerId).getPlatformCode());
        InitializeInfoEntity initializeInfo = initializeInfoMapper.getByAppCode(application.getAppCode(), node.getBelongs());
        application.setDomainName(initializeInfo == null ? null : initializeInfo.getDomainName());
        // The service name is always the node name, even when a platform was chosen.
        application.setServiceName(node.getNodeName());
        return BaseResponse.success(application);
    }

    /**
     * 在所属环境的网关(水银)上添加应用
     */
    @Override
    public BaseResponse<String> mercuryAdd(SaveAppInfoRequestVo saveAppInfo) {
        // An explicit domain in the request wins. Otherwise the domain of the request's
        // environment code is used, which is null for a code outside 1 to 4.
        String domainName = saveAppInfo.getDomainName() == null ? DomainEnum.getDomainValue(saveAppInfo.getBelongs()) : saveAppInfo.getDomainName();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The gateway expects id and Token headers, both read from PlatformConfiguration.
        headers.set("id", PlatformConfiguration.getGatewayId());
        headers.set("Token", PlatformConfiguration.getGatewayToken());
        // Each call builds a new RestTemplate from RestConfiguration, and the gateway reply is
        // read as a BaseResponse.
        BaseResponse response = new RestConfiguration().restTemplate().postForObject(PlatformConfiguration.url(domainName) + SAVE_APP_INFO,
                new HttpEntity<>(saveAppInfo, headers), BaseResponse.class);
        // Only the gateway's success flag and message are carried over. Any data it returns is
        // dropped.
        return response.isSuccess() ? BaseResponse.success() : BaseResponse.error(response.getMsg());
    }
}
