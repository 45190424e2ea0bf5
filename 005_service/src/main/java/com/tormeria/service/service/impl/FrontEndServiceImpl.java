/*
 * Manages front-end service entries, all filed under the node id ConfigurationConstant.TYPE_TEN.
 * getListBySearch joins each configuration file with its job-server row and platform link, and add
 * writes a configuration file, a job-server row, a platform record and link, and a version-history
 * snapshot before creating the job. Job-server rows carry a status that add and addVersionHistory
 * set to STATUS_INVALID and only a successful deployment sets to STATUS_VALID, so a new tag needs
 * a deployment call before the row counts as live. Each JobService reply whose code is "0" is
 * treated as a failure.
 */
package com.tormeria.service.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.DomainNameEnum;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.entity.PlatformOutreachEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.mapper.PlatformInfoMapper;
import com.tormeria.service.mapper.PlatformOutreachMapper;
import com.tormeria.service.mapper.VersionHistoryMapper;
import com.tormeria.service.service.FrontEndService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.vo.AddFrontEndVo;
import com.tormeria.service.vo.GetListBySearchAndFrontEndVo;
import com.tormeria.service.vo.JobServerIpVo;
import com.tormeria.service.vo.VersionHistoryVO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose mappers and JobService are field-injected, so every method relies on
 * the container having wired them before the first call.
 */
@Service
public class FrontEndServiceImpl implements FrontEndService {

    private static final Logger log = LoggerFactory.getLogger(FrontEndServiceImpl.class);

    @Autowired
    private ConfigurationFileMapper configurationFileMapper;

    @Autowired
    private JobServerIpMapper jobServerIpMapper;

    @Autowired
    private VersionHistoryMapper versionHistoryMapper;

    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;

    @Autowired
    private PlatformOutreachMapper platformOutreachMapper;

    @Autowired
    private PlatformInfoMapper platformInfoMapper;

    /**
     * Builds and runs the scheduled front-end jobs; add, update and deployment each read a
     * response code of "0" from it as failure and return an error.
     */
    @Autowired
    private JobService jobService;

    @Override
    public BaseResponse<List<GetListBySearchAndFrontEndVo>> getListBySearch(String searchParam) {
        List<GetListBySearchAndFrontEndVo> getListBySearchAndFrontEndVos = new ArrayList<>();

        // Only configuration files whose status is TYPE_TEN are listed, which matches the status
        // add gives to new front-end files; searchParam narrows the set inside the mapper query.
        List<ConfigurationFileEntity> configurationFiles = configurationFileMapper.getListByStatus(ConfigurationConstant.TYPE_TEN, searchParam);

        for (ConfigurationFileEntity configurationFile :configurationFiles){
            // Each front-end file is expected to have exactly one job-server row keyed by the
            // front-end node id and the file id, the pair that add writes; its times, IP, tag, id
            // and status fill the view.
            JobServerIpEntity byNodeIdAndFileId = jobServerIpMapper.getByNodeIdAndFileId((long)ConfigurationConstant.TYPE_TEN, configurationFile.getId());

            GetListBySearchAndFrontEndVo getListBySearchAndFrontEndVo = new GetListBySearchAndFrontEndVo();
            getListBySearchAndFrontEndVo.setCreateTime(byNodeIdAndFileId.getCreateTime());
            getListBySearchAndFrontEndVo.setUpdateTime(byNodeIdAndFileId.getUpdateTime());
            getListBySearchAndFrontEndVo.setChineseNameService(configurationFile.getChineseNameService());
            getListBySearchAndFrontEndVo.setServiceName(configurationFile.getProjectName());
            getListBySearchAndFrontEndVo.setServerIp(byNodeIdAndFileId.getServerIp());
            getListBySearchAndFrontEndVo.setTagsNumber(byNodeIdAndFileId.getTagsNumber());
            getListBySearchAndFrontEndVo.setPackagingOrders(configurationFile.getBuildConfigurationPro());
            getListBySearchAndFrontEndVo.setJobServerId(byNodeIdAndFileId.getId());
            getListBySearchAndFrontEndVo.setStatus(byNodeIdAndFileId.getStatus());
            getListBySearchAndFrontEndVo.setFileId(configurationFile.getId());
            getListBySearchAndFrontEndVo.setGitAddress(configurationFile.getGitAddress());
            // The front-end type is read back from dockerFilePro because add stores the request's
            // vueType in that column.
            getListBySearchAndFrontEndVo.setVueType(configurationFile.getDockerFilePro());

            // A null platform id is passed so any link for this node and file matches; when no
            // link exists platformId stays unset on the view rather than failing the row.
            PlatformOutreachEntity nodeIdAndFileId = platformOutreachMapper.getNodeIdAndFileId((long)ConfigurationConstant.TYPE_TEN, configurationFile.getId(),null);
            if (nodeIdAndFileId != null){
                getListBySearchAndFrontEndVo.setPlatformId(nodeIdAndFileId.getPlatformId());
            }

            getListBySearchAndFrontEndVos.add(getListBySearchAndFrontEndVo);
        }

        return BaseResponse.success(getListBySearchAndFrontEndVos);
    }

    @Override
    public BaseResponse<String> add(AddFrontEndVo addFrontEndVo) {
        // 配置文件实体
        ConfigurationFileEntity configurationFileEntity = new ConfigurationFileEntity();
        configurationFileEntity.setGitAddress(addFrontEndVo.getGitAddress());
        configurationFileEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        configurationFileEntity.setServiceName(addFrontEndVo.getServiceName());
        configurationFileEntity.setBuildConfigurationPro(addFrontEndVo.getPackagingOrders());
        // The status of a front-end configuration file is set to TYPE_TEN, which is what
        // getListBySearch filters on, so a file saved with another status would not be listed.
        configurationFileEntity.setStatus(ConfigurationConstant.TYPE_TEN);
        configurationFileEntity.setProjectName(addFrontEndVo.getServiceName());

        configurationFileEntity.setDockerFilePro(addFrontEndVo.getVueType());

        log.info(" 添加===>{}", JSON.toJSONString(configurationFileEntity));
        configurationFileMapper.insert(configurationFileEntity);
        // The id is read from the entity right after insert, so the job-server row, platform link
        // and history below all depend on the insert filling in the generated key.
        Long fileId = configurationFileEntity.getId();
        // job调度实体
        JobServerIpEntity jobServerIpEntity = new JobServerIpEntity();
        jobServerIpEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        jobServerIpEntity.setServiceName(addFrontEndVo.getServiceName());
        jobServerIpEntity.setNodeId((long)ConfigurationConstant.TYPE_TEN);
        jobServerIpEntity.setNodeName("前端");
        jobServerIpEntity.setFileId(fileId);
        jobServerIpEntity.setServerIp(addFrontEndVo.getServerIp());
        jobServerIpEntity.setTagsNumber(addFrontEndVo.getTagsNumber());
        // New job-server rows start as STATUS_INVALID; only deployment switches them to
        // STATUS_VALID after the job succeeds.
        jobServerIpEntity.setStatus(ConfigurationConstant.STATUS_INVALID);

        log.info(" 添加===>{}", JSON.toJSONString(jobServerIpEntity));
        jobServerIpMapper.insert(jobServerIpEntity);

        // The front-end type string is mapped to the numeric platform type, which together with
        // appCode identifies a platform record.
        Integer nameValueEnum = DomainNameEnum.domainNameValueEnum(addFrontEndVo.getVueType());

        // 平台信息
        PlatformInfoEntity codeAndType = platformInfoMapper.getByCodeAndType(addFrontEndVo.getAppCode(), nameValueEnum);
        PlatformInfoEntity platformInfoEntity = new PlatformInfoEntity();
        // An existing platform with the same code and type is reused, so adding a second front end
        // for one app links to the same record instead of duplicating it; otherwise a new one is
        // inserted and its id must be filled by that insert for the link below.
        if (codeAndType == null){
            platformInfoEntity.setNodeId(addFrontEndVo.getNodeId());
            platformInfoEntity.setPlatformCode(addFrontEndVo.getAppCode());
            platformInfoEntity.setPlatformName(addFrontEndVo.getHospitalName());
            platformInfoEntity.setType(nameValueEnum);
            platformInfoMapper.insert(platformInfoEntity);
        } else {
            platformInfoEntity = codeAndType;
        }


        // 前端平台关联配置表
        PlatformOutreachEntity platformOutreachEntity = new PlatformOutreachEntity();
        platformOutreachEntity.setNodeId((long)ConfigurationConstant.TYPE_TEN);
        platformOutreachEntity.setNodeName("前端");
        platformOutreachEntity.setPlatformName(platformInfoEntity.getPlatformName());
        platformOutreachEntity.setPlatformId(platformInfoEntity.getId());
        platformOutreachEntity.setFileId(configurationFileEntity.getId());
        platformOutreachEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        platformOutreachEntity.setServiceName(addFrontEndVo.getServiceName());
        platformOutreachEntity.setStatus(ConfigurationConstant.STATUS_VALID);
        platformOutreachMapper.insert(platformOutreachEntity);


        // 历史版本
        VersionHistoryEntity versionHistoryEntity = new VersionHistoryEntity();
        versionHistoryEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        versionHistoryEntity.setServiceName(addFrontEndVo.getServiceName());
        versionHistoryEntity.setFileId(fileId);
        versionHistoryEntity.setTagsNumber(addFrontEndVo.getTagsNumber());
        // The snapshot records, as JSON, the job-server rows found for the request's nodeId at the
        // moment of adding, not just this front end's row.
        List<JobServerIpVo> byPlatformIdAndNodeId = jobServerIpMapper.getByPlatformIdAndNodeId(addFrontEndVo.getNodeId());
        String jsonString = JSON.toJSONString(byPlatformIdAndNodeId);
        versionHistoryEntity.setVersionHistoryJson(jsonString);
        versionHistoryEntity.setNodeId(addFrontEndVo.getNodeId());
        log.info(" 添加===>{}", JSON.toJSONString(versionHistoryEntity));
        versionHistoryMapper.insert(versionHistoryEntity);

        BaseResponse<String> jobFrontEnd = jobService.saveJobFrontEnd(jobServerIpEntity, fileId);
        // A "0" code from job creation yields an error response, while the rows written above are
        // kept by this method.
        if (jobFrontEnd.getCode().equals("0")){
            return BaseResponse.error("job任务创建失败");
        }
        return BaseResponse.success(fileId.toString());
    }

    @Override
    public BaseResponse<String> update(AddFrontEndVo addFrontEndVo) {
        // 配置文件实体
        ConfigurationFileEntity configurationFileEntity = new ConfigurationFileEntity();
        configurationFileEntity.setGitAddress(addFrontEndVo.getGitAddress());
        configurationFileEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        configurationFileEntity.setBuildConfigurationPro(addFrontEndVo.getPackagingOrders());
        configurationFileEntity.setProjectName(addFrontEndVo.getServiceName());
        log.info(" 修改===>{}", JSON.toJSONString(configurationFileEntity));
        // The id is set after logging, so the logged JSON shows no id; the update targets the file
        // given by fileId.
        configurationFileEntity.setId(addFrontEndVo.getFileId());
        configurationFileMapper.update(configurationFileEntity);

        // The job-server row is loaded first and only its name, IP and tag are changed, so other
        // columns such as status keep their stored values when it is written back.
        JobServerIpEntity byPlatformIdAndNodeIdAndFileId = jobServerIpMapper.getById(addFrontEndVo.getJobServerId());
        byPlatformIdAndNodeIdAndFileId.setChineseNameService(addFrontEndVo.getChineseNameService());
        byPlatformIdAndNodeIdAndFileId.setServerIp(addFrontEndVo.getServerIp());
        byPlatformIdAndNodeIdAndFileId.setTagsNumber(addFrontEndVo.getTagsNumber());
        byPlatformIdAndNodeIdAndFileId.setId(byPlatformIdAndNodeIdAndFileId.getId());
        log.info(" 修改===>{}", JSON.toJSONString(byPlatformIdAndNodeIdAndFileId));

        jobServerIpMapper.update(byPlatformIdAndNodeIdAndFileId);

        // Unlike the list query, this lookup also passes the platform id, so the link must exist
        // for that exact node, file and platform.
        PlatformOutreachEntity nodeIdAndFileId = platformOutreachMapper.getNodeIdAndFileId((long)ConfigurationConstant.TYPE_TEN, addFrontEndVo.getFileId(), addFrontEndVo.getPlatformId());
        PlatformOutreachEntity platformOutreachEntity = new PlatformOutreachEntity();
        platformOutreachEntity.setId(nodeIdAndFileId.getId());
        platformOutreachEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        platformOutreachEntity.setServiceName(addFrontEndVo.getServiceName());
        platformOutreachMapper.update(platformOutreachEntity);

        VersionHistoryEntity versionHistoryEntity = new VersionHistoryEntity();
        versionHistoryEntity.setServiceName(addFrontEndVo.getServiceName());
        versionHistoryEntity.setChineseNameService(addFrontEndVo.getChineseNameService());
        log.info(" 修改===>{}", JSON.toJSONString(versionHistoryEntity));
        // One entity is reused for every history row of the file, with only its id switched, so
        // all past versions get the new service and Chinese names.
        for (VersionHistoryEntity history : versionHistoryMapper.getByFileId(addFrontEndVo.getFileId())) {
            versionHistoryEntity.setId(history.getId());
            versionHistoryMapper.update(versionHistoryEntity);
        }

        // The job is saved again from the updated job-server row so its IP and tag match what was
        // just stored.
        BaseResponse<String> jobFrontEnd = jobService.saveJobFrontEnd(byPlatformIdAndNodeIdAndFileId, addFrontEndVo.getFileId());
        if (jobFrontEnd.getCode().equals("0")){
            return BaseResponse.error("job任务修改失败");
        }

        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> deployment(Long jobServerId) {
        // The job-server row supplies both keys for the next lookups: its nodeId selects the node
        // configuration and its fileId the configuration file.
        JobServerIpEntity jobServerIpEntity = jobServerIpMapper.getById(jobServerId);
        NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(jobServerIpEntity.getNodeId());
        ConfigurationFileEntity configurationFileEntity = configurationFileMapper.getById(jobServerIpEntity.getFileId());

        BaseResponse<String> stringBaseResponse = jobService.deploymentFrontEnd(jobServerIpEntity, nodeConfigurationEntity, configurationFileEntity);
        if (stringBaseResponse.getCode().equals("0")){
            return BaseResponse.error("job任务部署失败");
        }
        // The row becomes STATUS_VALID only after JobService reports success; a "0" reply returns
        // early and leaves the status as it was.
        jobServerIpMapper.updateByIdAndStatus(jobServerId, ConfigurationConstant.STATUS_VALID);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(Long fileId) {
        // Returns every history row for the file as stored, including the JSON snapshots written
        // by add and addVersionHistory.
        List<VersionHistoryEntity> historyEntities = versionHistoryMapper.getByFileId(fileId);
        log.info(" ===查询历史版本===>{}", JSON.toJSONString(historyEntities));
        return BaseResponse.success(historyEntities);
    }

    @Override
    public BaseResponse<String> addVersionHistory(VersionHistoryVO addVersionHistoryVO) {
        JobServerIpEntity jobServerIpEntity = jobServerIpMapper.getById(addVersionHistoryVO.getJobServerId());
        // Changing the tag marks the job-server row STATUS_INVALID, so the new version must go
        // through deployment before it is marked valid again.
        jobServerIpEntity.setTagsNumber(addVersionHistoryVO.getTagsNumber());
        jobServerIpEntity.setStatus(ConfigurationConstant.STATUS_INVALID);
        log.info("====修改jobServerIpMapper===>{}", JSON.toJSONString(jobServerIpEntity));
        jobServerIpMapper.update(jobServerIpEntity);
        VersionHistoryEntity versionHistoryEntity = new VersionHistoryEntity();

        List<PlatformOutreachEntity> byPlatformId = platformOutreachMapper.getByPlatformId(addVersionHistoryVO.getPlatformId());
        // The node id starts at 0 and stays 0 when the platform has no link whose node differs
        // from the front-end node, so the snapshot then queries node 0.
        Integer nodeId = 0;
        // Each link outside the front-end node overwrites nodeId, so the last one wins; with links
        // on nodes TYPE_TEN, 3 and 5 in that order, nodeId ends as 5.
        for (PlatformOutreachEntity platformOutreach :byPlatformId){
            if (platformOutreach.getNodeId().intValue() != ConfigurationConstant.TYPE_TEN.intValue()){
                nodeId = platformOutreach.getNodeId().intValue();
            }
        }
        // As in add, the history keeps a JSON snapshot of the job-server rows of the platform's
        // other node, here found through the links rather than passed in the request.
        List<JobServerIpVo> byPlatformIdAndNodeId = jobServerIpMapper.getByPlatformIdAndNodeId(nodeId.longValue());
        versionHistoryEntity.setVersionHistoryJson(JSON.toJSONString(byPlatformIdAndNodeId));
        versionHistoryEntity.setTagsNumber(addVersionHistoryVO.getTagsNumber());
        versionHistoryEntity.setChineseNameService(addVersionHistoryVO.getChineseNameService());
        versionHistoryEntity.setServiceName(addVersionHistoryVO.getServiceName());
        versionHistoryEntity.setFileId(addVersionHistoryVO.getFileId());
        log.info(" 添加===>{}", JSON.toJSONString(versionHistoryEntity));
        versionHistoryMapper.insert(versionHistoryEntity);
        return BaseResponse.success();
    }
}
