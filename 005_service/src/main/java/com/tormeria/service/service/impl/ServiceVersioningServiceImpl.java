/*
 * Keeps services, where they sit on nodes and which version each node carries, by reading and
 * writing rows through the mappers. Listings build SearchVO objects field by field from entity
 * rows, plus a few lookups for each row. A new version can reach a node in two steps. addIteration
 * sets the tag on the matching job_server_ip rows and marks them STATUS_INVALID. deployment later
 * runs the build through JobService for one row, marks it STATUS_VALID and records the deployment
 * situation. Both steps add a version history row holding a fastjson dump of what
 * getByPlatformIdAndNodeId returns for the node.
 */
package com.tormeria.service.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.OrganEnum;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.ConfigurationSealingPlateEntity;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.ConfigurationSealingPlateMapper;
import com.tormeria.service.mapper.DependencyManagementInfoMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.mapper.VersionHistoryMapper;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.service.ServiceVersioningService;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceVersioningServiceImpl implements ServiceVersioningService {

    @Autowired
    private ConfigurationFileMapper configurationFileMapper;

    @Autowired
    private ConfigurationSealingPlateMapper configurationSealingPlateMapper;

    @Autowired
    private JobServerIpMapper jobServerIpMapper;

    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;

    @Autowired
    private VersionHistoryMapper versionHistoryMapper;

    @Autowired
    private DependencyManagementInfoMapper dependencyManagementInfoMapper;

    @Autowired
    private JobService jobService;

    @Autowired
    private DeploymentSituationService deploymentSituationService;

    /**
     * 各环境(云端测试1 节点测试2 云端生产3 节点生产4)的服务，附待部署数与模板版本
     */
    @Override
    public BaseResponse<List<SearchVO>> getListBySearch(String search) {
        // Results from all four statuses go into one list, grouped in loop order from TYPE_ONE to
        // TYPE_FOUR. The method makes one query per status and two more per file (count and
        // plate), so 10 files cost 4 + 20 queries.
        List<SearchVO> searchVOS = new ArrayList<>();
        for (int status = ConfigurationConstant.TYPE_ONE; status <= ConfigurationConstant.TYPE_FOUR; status++) {
            for (ConfigurationFileEntity file : configurationFileMapper.getListByStatus(status, search)) {
                SearchVO searchVO = new SearchVO();
                searchVO.setFileId(file.getId());
                searchVO.setProjectName(file.getProjectName());
                searchVO.setServiceName(file.getServiceName());
                searchVO.setChineseNameService(file.getChineseNameService());
                searchVO.setGitAddress(file.getGitAddress());
                searchVO.setPort(file.getPort());
                searchVO.setStatus(file.getStatus());
                // belongs is derived from the same status value, so a row's status and belongs
                // always agree.
                searchVO.setBelongs(OrganEnum.organCodeEnum(file.getStatus()));
                // The count is whatever countByFileId returns for this file id; nothing here
                // filters it further.
                searchVO.setCount(jobServerIpMapper.countByFileId(file.getId()));
                ConfigurationSealingPlateEntity plate = configurationSealingPlateMapper.getByFileId(file.getId());
                // A service with no sealing plate row gets a null template profile rather than an
                // error.
                searchVO.setSealingPlate(plate == null ? null : plate.getProfile());
                searchVO.setCreateTime(file.getCreateTime());
                searchVO.setUpdateTime(file.getUpdateTime());
                searchVOS.add(searchVO);
            }
        }
        return BaseResponse.success(searchVOS);
    }

    /**
     * 服务所在的各节点，search 按节点名称筛选
     */
    @Override
    public BaseResponse<List<SearchVO>> serviceDetails(String search, Long serviceUpgradeId) {
        List<SearchVO> searchVOS = new ArrayList<>();
        // The node id is passed as null, the same call addIteration makes when the request names
        // no node.
        for (JobServerIpEntity jobServerIp : jobServerIpMapper.getListByFileIdAndNodeId(serviceUpgradeId, null)) {
            // Filtering happens in memory after the query. A null or empty search keeps every row.
            // Otherwise a row stays only when its node name contains search as a case-sensitive
            // substring, so search "A" keeps "NodeA" but drops "nodea", and a row with a null node
            // name is dropped.
            if (search != null && !search.isEmpty() && (jobServerIp.getNodeName() == null || !jobServerIp.getNodeName().contains(search))) {
                continue;
            }
            // There is one node lookup per kept row, and a missing node leaves profile null.
            NodeConfigurationEntity node = nodeConfigurationMapper.getById(jobServerIp.getNodeId());
            SearchVO searchVO = new SearchVO();
            searchVO.setJobServerId(jobServerIp.getId());
            searchVO.setNodeId(jobServerIp.getNodeId());
            searchVO.setFileId(jobServerIp.getFileId());
            searchVO.setServiceName(jobServerIp.getServiceName());
            searchVO.setChineseNameService(jobServerIp.getChineseNameService());
            searchVO.setServerIp(jobServerIp.getServerIp());
            searchVO.setTagsNumber(jobServerIp.getTagsNumber());
            searchVO.setStatus(jobServerIp.getStatus());
            searchVO.setProfile(node == null ? null : node.getProfile());
            searchVO.setCreateTime(jobServerIp.getCreateTime());
            searchVO.setUpdateTime(jobServerIp.getUpdateTime());
            searchVOS.add(searchVO);
        }
        return BaseResponse.success(searchVOS);
    }

    /**
     * 新增服务，返回服务id
     */
    @Override
    public BaseResponse<String> add(ServiceVersioningDTO data) {
        ConfigurationFileEntity file = toFile(data);
        // The returned id is read from the entity after insert, so it is the key that the insert
        // writes back into file.
        configurationFileMapper.insert(file);
        return BaseResponse.success(file.getId().toString());
    }

    /**
     * 修改服务，及其在节点上的部署IP与版本
     */
    @Override
    public BaseResponse<String> update(ServiceVersioningDTO data) {
        ConfigurationFileEntity file = toFile(data);
        file.setId(data.getFileId());
        configurationFileMapper.update(file);
        // The job_server_ip row is found by jobServerId when one is given, else by the node and
        // file pair. When neither matches, only the service row changes.
        JobServerIpEntity jobServerIp = data.getJobServerId() != null ? jobServerIpMapper.getById(data.getJobServerId())
                : jobServerIpMapper.getByNodeIdAndFileId(data.getNodeId(), data.getFileId());
        if (jobServerIp != null) {
            // Only the IP, the tag and the Chinese name are overwritten; status and the other
            // columns keep their values.
            jobServerIp.setServerIp(data.getServerIp());
            jobServerIp.setTagsNumber(data.getTagsNumber());
            jobServerIp.setChineseNameService(data.getChineseNameService());
            jobServerIpMapper.update(jobServerIp);
        }
        return BaseResponse.success();
    }

    /**
     * Id and timestamps are left unset. add lets the insert assign the id, and update sets it from
     * fileId afterwards.
     */
    private static ConfigurationFileEntity toFile(ServiceVersioningDTO data) {
        ConfigurationFileEntity file = new ConfigurationFileEntity();
        file.setProjectName(data.getProjectName());
        file.setServiceName(data.getServiceName());
        file.setChineseNameService(data.getChineseNameService());
        file.setGitAddress(data.getGitAddress());
        file.setPort(data.getPort());
        file.setStatus(data.getStatus());
        file.setType(data.getType());
        return file;
    }

    /**
     * 以 activeName 版本构建节点上的服务，记下版本历史与部署
     * @param fileId 节点服务(job_server_ip)id
     */
    @Override
    public BaseResponse<String> deployment(Long fileId, String activeName) {
        // fileId is a job_server_ip id, not a service id. An id with no row makes the next line
        // throw NullPointerException before anything is written.
        JobServerIpEntity jobServerIp = jobServerIpMapper.getById(fileId);
        NodeConfigurationEntity node = nodeConfigurationMapper.getById(jobServerIp.getNodeId());
        ConfigurationFileEntity file = configurationFileMapper.getById(jobServerIp.getFileId());
        // The build is triggered before any database write. If this call throws, the tag, status
        // and history stay as they were.
        jobService.deploymentNode(node.getView(), node.getViewName(), activeName, file.getProjectName(), node.getDeploymentType());
        jobServerIp.setTagsNumber(activeName);
        // This pairs with addIteration, which sets STATUS_INVALID. A tag added there stays in that
        // state until this method deploys it.
        jobServerIp.setStatus(ConfigurationConstant.STATUS_VALID);
        jobServerIpMapper.update(jobServerIp);
        VersionHistoryEntity history = new VersionHistoryEntity();
        history.setNodeId(node.getId());
        history.setFileId(file.getId());
        // The service name in history is the project name here, while addIteration stores the
        // job_server_ip service name.
        history.setServiceName(file.getProjectName());
        history.setChineseNameService(file.getChineseNameService());
        history.setTagsNumber(activeName);
        // The snapshot is taken after the update at 170, so it already shows activeName for this
        // row.
        history.setVersionHistoryJson(JSON.toJSONString(jobServerIpMapper.getByPlatformIdAndNodeId(node.getId())));
        versionHistoryMapper.insert(history);
        deploymentSituationService.saveDeploymentSituation(node, file);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(Long fileId) {
        return BaseResponse.success(versionHistoryMapper.getByFileId(fileId));
    }

    /**
     * 服务依赖：已有的依赖改版本，没有的新增
     */
    @Override
    public BaseResponse<String> addRely(List<DependencyManagementInfoEntity> data) {
        // This is an upsert keyed by the pair (parentId, fileId). The incoming entity is reused,
        // and for an existing pair it takes the stored id so that update rewrites that row.
        for (DependencyManagementInfoEntity rely : data) {
            DependencyManagementInfoEntity existing = dependencyManagementInfoMapper.getParentIdAndFileId(rely.getParentId(), rely.getFileId());
            if (existing == null) {
                dependencyManagementInfoMapper.insert(rely);
            } else {
                rely.setId(existing.getId());
                dependencyManagementInfoMapper.update(rely);
            }
        }
        return BaseResponse.success();
    }

    /**
     * 服务的新版本：所在节点(给出节点时只此节点)改为该版本待部署，记下版本历史
     */
    @Override
    public BaseResponse<String> addIteration(IterationVO iterationVO) {
        // Each matching row gets the new tag, STATUS_INVALID and its own history row, so a service
        // on three nodes adds three history rows.
        for (JobServerIpEntity jobServerIp : jobServerIpMapper.getListByFileIdAndNodeId(iterationVO.getFileId(), iterationVO.getNodeId())) {
            jobServerIp.setTagsNumber(iterationVO.getTagsNumber());
            jobServerIp.setStatus(ConfigurationConstant.STATUS_INVALID);
            jobServerIpMapper.update(jobServerIp);
            VersionHistoryEntity history = new VersionHistoryEntity();
            history.setNodeId(jobServerIp.getNodeId());
            history.setFileId(jobServerIp.getFileId());
            history.setServiceName(jobServerIp.getServiceName());
            history.setChineseNameService(jobServerIp.getChineseNameService());
            history.setTagsNumber(iterationVO.getTagsNumber());
            // The snapshot is read after this row's update, so it shows the new tag.
            history.setVersionHistoryJson(JSON.toJSONString(jobServerIpMapper.getByPlatformIdAndNodeId(jobServerIp.getNodeId())));
            versionHistoryMapper.insert(history);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(Long fileId) {
        // fileId is matched against parentId, so this lists what the given service depends on.
        return BaseResponse.success(dependencyManagementInfoMapper.getByParentId(fileId));
    }
}
