/*
 * Manages deployment nodes, the service configuration files placed on them, and middleware
 * platforms attached to nodes, storing everything through mappers and handing view, job,
 * deployment and version work to other services. Creating a node writes one job-server row per
 * chosen file with status STATUS_INVALID. nodeVersioningAndDeployment later deploys every row of a
 * node that is not STATUS_VALID through JobService and then marks it STATUS_VALID, so running it
 * again only picks up rows that were not finished. Platforms are tied to files through
 * platform-outreach rows, written when a platform is added or when a service is added to a node.
 * Several methods call remote endpoints on a domain read from initialize info: one reads a
 * hospital's status, and the others create helper records, make the real call, and then remove the
 * helpers.
 */
package com.tormeria.service.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.PlatformConfiguration;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.ActivationEnum;
import com.tormeria.service.constant.enums.DomainEnum;
import com.tormeria.service.constant.enums.NodeEnum;
import com.tormeria.service.constant.enums.OrganEnum;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.ConfigurationSealingPlateEntity;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.OrganInfoEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.entity.PlatformOutreachEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.ConfigurationSealingPlateMapper;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.mapper.OrganInfoMapper;
import com.tormeria.service.mapper.PlatformInfoMapper;
import com.tormeria.service.mapper.PlatformOutreachMapper;
import com.tormeria.service.mapper.VersionHistoryMapper;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.service.FrontEndService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.service.NodeVersioningService;
import com.tormeria.service.service.ServiceVersioningService;
import com.tormeria.service.service.ViewService;
import com.tormeria.service.utils.PreparationUtils;
import com.tormeria.service.utils.StrinUtils;
import com.tormeria.service.vo.AddFrontEndVo;
import com.tormeria.service.vo.AddPlatformAndServiceVo;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.NodeConfigurationVo;
import com.tormeria.service.vo.NodeVersioningVo;
import com.tormeria.service.vo.PlatformFileVo;
import com.tormeria.service.vo.PlatformInfoVo;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class NodeVersioningServiceImpl implements NodeVersioningService {
    private static final Logger log = LoggerFactory.getLogger(NodeVersioningServiceImpl.class);
    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;
    @Autowired
    private JobServerIpMapper jobServerIpMapper;
    @Autowired
    private ConfigurationFileMapper configurationFileMapper;
    @Autowired
    private PlatformOutreachMapper platformOutreachMapper;
    @Autowired
    private PlatformInfoMapper platformInfoMapper;
    @Autowired
    private ServiceVersioningService serviceVersioningService;
    @Autowired
    private FrontEndService frontEndService;
    @Autowired
    private VersionHistoryMapper versionHistoryMapper;
    @Autowired
    private ViewService viewService;
    @Autowired
    private JobService jobService;
    @Autowired
    private DeploymentSituationService deploymentSituationService;
    @Autowired
    private OrganInfoMapper organInfoMapper;
    @Autowired
    private ConfigurationSealingPlateMapper configurationSealingPlateMapper;
    @Autowired
    private InitializeInfoMapper initializeInfoMapper;

    /**
     * Lists the nodes that match the search, drops those labelled "web", and adds to each the
     * number of job-server rows it has plus a derived status. Each remaining node costs two count
     * queries.
     */
    @Override
    public BaseResponse<List<NodeConfigurationVo>> getListBySearch(String searchParam, Integer searchType) {
        List<NodeConfigurationEntity> listByStatus = nodeConfigurationMapper.getListByStatus(searchParam,searchType);
        // The match is exact and case-sensitive, so a label "Web" is kept. A node whose label is
        // null makes equals throw NullPointerException.
        List<NodeConfigurationEntity> nodeConfigurationEntities = listByStatus.stream().filter(ele -> !ele.getLabel().equals("web")).collect(Collectors.toList());
        List<NodeConfigurationVo> nodeConfigurationVoList = new ArrayList<>();
        nodeConfigurationEntities.stream().forEach(ele -> {
            NodeConfigurationVo nodeConfigurationVo = new NodeConfigurationVo();
            // copyProperties fills the VO from same-named entity properties, so status starts as
            // the entity's value and is only replaced below.
            BeanUtils.copyProperties(ele,nodeConfigurationVo);
            Integer count = jobServerIpMapper.countByNodeId(ele.getId());
            nodeConfigurationVo.setCount(count);
            nodeConfigurationVo.setBelong(OrganEnum.organCodeEnum(ele.getBelongs()));
            // Keeps the text before the first "-": "alpha-01" becomes "alpha". A name without "-"
            // is kept whole, and null stays null.
            nodeConfigurationVo.setViewName(StringUtils.substringBefore(ele.getViewName(),"-"));
            Integer countByStatus = jobServerIpMapper.countByStatus(ele.getId());
            // The countByStatus result is compared with the STATUS_INVALID constant. When they are
            // equal, the VO shows STATUS_VALID. When the count is greater, it shows
            // STATUS_INVALID. When it is smaller, the copied entity status stays.
            if (countByStatus.equals(ConfigurationConstant.STATUS_INVALID)){
                nodeConfigurationVo.setStatus(ConfigurationConstant.STATUS_VALID);
            }
            if (countByStatus>ConfigurationConstant.STATUS_INVALID){
                nodeConfigurationVo.setStatus(ConfigurationConstant.STATUS_INVALID);
            }
            nodeConfigurationVoList.add(nodeConfigurationVo);
        });
        return BaseResponse.success(nodeConfigurationVoList);
    }

    /**
     * Creates a node, then one job-server row and one version-history row for each selected file,
     * then asks ViewService and JobService to create the view and job node.
     */
    @Override
    public BaseResponse<String> addNodeVersioning(NodeVersioningVo nodeVersioningVo) {
        NodeConfigurationEntity nodeConfigurationEntity = new NodeConfigurationEntity();
        BeanUtils.copyProperties(nodeVersioningVo, nodeConfigurationEntity);
        // The node code comes from belongs. With viewName "demo" and code "X", viewName becomes
        // "demoX", view becomes "_demoX", and label keeps the raw "demo". updateNodeVersioning
        // builds the same three values.
        nodeConfigurationEntity.setViewName(nodeVersioningVo.getViewName() + NodeEnum.getNodeCode(nodeVersioningVo.getBelongs()));
        nodeConfigurationEntity.setView("_" + nodeVersioningVo.getViewName() + NodeEnum.getNodeCode(nodeVersioningVo.getBelongs()));
        nodeConfigurationEntity.setLabel(nodeVersioningVo.getViewName());
        nodeConfigurationEntity.setProfile(NodeEnum.getNodeDesc(nodeVersioningVo.getBelongs()));
        String serverIp = nodeVersioningVo.getServerIp();
        List<String> stringList = new ArrayList<>();
        // Status 3 allows several comma-separated addresses. The first one is the default server
        // IP, and the list is kept for the per-file choice below. For other statuses the whole
        // string is used as given.
        if (3==nodeVersioningVo.getStatus()){
            stringList = Arrays.asList(nodeVersioningVo.getServerIp().split(",")).stream().collect(Collectors.toList());
            if (stringList.size() == 1){
                 serverIp = stringList.get(0);
            }else if (stringList.size() > 1){
                serverIp = stringList.get(0);
            }
        }
        Integer chineseCount = StrinUtils.countChinese(serverIp);

        // When StrinUtils.countChinese reports a nonzero count, the extra hosts are built from the
        // StrinUtils.stripChinese result instead of the raw value.
        if (chineseCount != 0){
            String asciiPart = StrinUtils.stripChinese(serverIp);
            nodeConfigurationEntity.setExtraHosts(NodeEnum.getExtraHosts(asciiPart,null,null,null));
        }else {
            nodeConfigurationEntity.setExtraHosts(NodeEnum.getExtraHosts(serverIp,null,null,null));
        }
        // The insert has to fill in the generated id, because the next line reads it. Type is then
        // set to that id narrowed to int and saved with a second write.
        nodeConfigurationMapper.insert(nodeConfigurationEntity);
        nodeConfigurationEntity.setType(nodeConfigurationEntity.getId().intValue());
        nodeConfigurationMapper.update(nodeConfigurationEntity);
        // These files drive both the loop below and insertJobNode at the end, so the same id list
        // decides the rows and the job node.
        List<ConfigurationFileEntity> listByStatus = configurationFileMapper.getListByIds(nodeVersioningVo.getIdLists());
        for (ConfigurationFileEntity configurationFileEntity:listByStatus) {
            JobServerIpEntity jobServerIpEntity = new JobServerIpEntity();
            jobServerIpEntity.setChineseNameService(configurationFileEntity.getChineseNameService());
            jobServerIpEntity.setServiceName(configurationFileEntity.getProjectName());
            jobServerIpEntity.setNodeId(nodeConfigurationEntity.getId());
            jobServerIpEntity.setNodeName(nodeConfigurationEntity.getNodeName());
            jobServerIpEntity.setFileId(configurationFileEntity.getId());
            if (3==nodeVersioningVo.getStatus() && 1 < stringList.size()){
                if (21<configurationFileEntity.getId()){
                    jobServerIpEntity.setServerIp(stringList.get(1));
                }else {
                    jobServerIpEntity.setServerIp(serverIp);
                }
            }else {
                jobServerIpEntity.setServerIp(serverIp);
            }
            // New rows start as STATUS_INVALID. nodeVersioningAndDeployment skips only
            // STATUS_VALID rows, so every file added here gets deployed on the next node
            // deployment.
            jobServerIpEntity.setStatus(ConfigurationConstant.STATUS_INVALID);
            // For belongs 4, the tags number comes from the sealing-plate profile of each file,
            // and is null when that file has no plate. Otherwise every row takes the tags number
            // from the request.
            if (4==nodeVersioningVo.getBelongs()){
                ConfigurationSealingPlateEntity plateEntity = configurationSealingPlateMapper.getByFileId(configurationFileEntity.getId());
                jobServerIpEntity.setTagsNumber(plateEntity==null ? null : plateEntity.getProfile());
            }else {
                jobServerIpEntity.setTagsNumber(nodeVersioningVo.getTagsNumber());
            }

            jobServerIpMapper.insert(jobServerIpEntity);
            VersionHistoryEntity versionHistoryEntity = new VersionHistoryEntity();
            versionHistoryEntity.setChineseNameService(configurationFileEntity.getChineseNameService());
            versionHistoryEntity.setServiceName(configurationFileEntity.getProjectName());
            versionHistoryEntity.setFileId(configurationFileEntity.getId());
            versionHistoryEntity.setNodeId(nodeConfigurationEntity.getId());
            // The history row copies the tags number chosen for the job-server row, so the two
            // stay consistent for this file.
            versionHistoryEntity.setTagsNumber(jobServerIpEntity.getTagsNumber());
            versionHistoryMapper.insert(versionHistoryEntity);
        }
        /**
         * 创建view
         */
        viewService.insertView(nodeConfigurationEntity.getViewName(),nodeConfigurationEntity.getNodeName(),
                nodeConfigurationEntity.getDeploymentType());
        /**
         * 创建jobNode
         */
        BaseResponse<String> jobNode = jobService.insertJobNode(nodeConfigurationEntity,listByStatus);
        // insertView and insertJobNode run after all rows are written. If the job node call fails,
        // its response is returned as is, and the rows inserted above remain stored.
        return jobNode.isSuccess() ? BaseResponse.success() : jobNode;
    }

    @Override
    public BaseResponse<String> updateNodeVersioning(NodeVersioningVo nodeVersioningVo) {
        NodeConfigurationEntity nodeConfigurationEntity = new NodeConfigurationEntity();
        BeanUtils.copyProperties(nodeVersioningVo, nodeConfigurationEntity);
        // Status is cleared so the status copied from the request is not passed to the mapper
        // update.
        nodeConfigurationEntity.setStatus(null);
        // The request's nodeId, not a copied id property, picks the row to update.
        nodeConfigurationEntity.setId(nodeVersioningVo.getNodeId());
        nodeConfigurationEntity.setViewName(nodeVersioningVo.getViewName() + NodeEnum.getNodeCode(nodeVersioningVo.getBelongs()));
        nodeConfigurationEntity.setView("_" + nodeVersioningVo.getViewName() + NodeEnum.getNodeCode(nodeVersioningVo.getBelongs()));
        nodeConfigurationEntity.setLabel(nodeVersioningVo.getViewName());
        nodeConfigurationEntity.setProfile(NodeEnum.getNodeDesc(nodeVersioningVo.getBelongs()));
        // After the update, insertView runs with the rebuilt names and uodateJobNode refreshes the
        // job node. Neither call's result is checked, and the method reports success unless
        // something throws.
        nodeConfigurationMapper.update(nodeConfigurationEntity);
        /**
         * 创建view
         */
        viewService.insertView(nodeConfigurationEntity.getViewName(),nodeConfigurationEntity.getNodeName(),
                nodeConfigurationEntity.getDeploymentType());
        /**
         * 更新jobNode
         */
        jobService.uodateJobNode(nodeConfigurationEntity);
        return BaseResponse.success();
    }

    /**
     * 节点部署
     * @param nodeId
     * @return
     */
    @Override
    public BaseResponse<String> nodeVersioningAndDeployment(Long nodeId) {
        // Loads the node's job-server rows with a null file id. They are deployed one by one in
        // the order the mapper returns them.
        List<JobServerIpEntity> listByFileIdAndNodeId = jobServerIpMapper.getListByFileIdAndNodeId(null,nodeId);
        for (JobServerIpEntity jobServerIpEntity:listByFileIdAndNodeId) {
            // Rows already STATUS_VALID are skipped, which lets a repeated call continue where an
            // earlier one stopped. A row with a null status throws NullPointerException.
            if (jobServerIpEntity.getStatus().equals(ConfigurationConstant.STATUS_VALID)){
                continue;
            }
            // The node and file are loaded again for each row. A missing file row makes
            // getProjectName throw.
            NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(jobServerIpEntity.getNodeId());
            ConfigurationFileEntity configurationFileEntity = configurationFileMapper.getById(jobServerIpEntity.getFileId());
            // The "byh-eureka-server" branch does the same deploy, save and mark steps as the
            // general path below, then goes to the next row.
            if (configurationFileEntity.getProjectName().equals("byh-eureka-server")){
                jobService.deploymentNode(
                        nodeConfigurationEntity.getView(),
                        nodeConfigurationEntity.getViewName(),
                        jobServerIpEntity.getTagsNumber(),
                        configurationFileEntity.getProjectName(),
                        nodeConfigurationEntity.getDeploymentType()
                );
                /**
                 * 保存部署情况
                 */
                deploymentSituationService.saveDeploymentSituation(nodeConfigurationEntity,configurationFileEntity);
                jobServerIpMapper.updateByIdAndStatus(jobServerIpEntity.getId(),ConfigurationConstant.STATUS_VALID);
                continue;
            }
            // The "byh-config-service" row waits 60 seconds before and 60 seconds after its
            // deployment, on the calling thread, which adds at least two minutes to the request.
            // An interruption is only printed and the loop goes on.
            if (configurationFileEntity.getProjectName().equals("byh-config-service")){
                try {
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                jobService.deploymentNode(
                        nodeConfigurationEntity.getView(),
                        nodeConfigurationEntity.getViewName(),
                        jobServerIpEntity.getTagsNumber(),
                        configurationFileEntity.getProjectName(),
                        nodeConfigurationEntity.getDeploymentType()
                );
                deploymentSituationService.saveDeploymentSituation(nodeConfigurationEntity,configurationFileEntity);
                jobServerIpMapper.updateByIdAndStatus(jobServerIpEntity.getId(),ConfigurationConstant.STATUS_VALID);
                /**
                 * 睡眠60秒
                 */
                try {
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            // General path: deploy, record the deployment situation, then mark the row
            // STATUS_VALID. If deploymentNode throws, this row stays unmarked and later rows are
            // not reached.
            jobService.deploymentNode(
                    nodeConfigurationEntity.getView(),
                    nodeConfigurationEntity.getViewName(),
                    jobServerIpEntity.getTagsNumber(),
                    configurationFileEntity.getProjectName(),
                    nodeConfigurationEntity.getDeploymentType()
            );
            /**
             * 保存部署情况
             */
            deploymentSituationService.saveDeploymentSituation(nodeConfigurationEntity,configurationFileEntity);
            jobServerIpMapper.updateByIdAndStatus(jobServerIpEntity.getId(),ConfigurationConstant.STATUS_VALID);
        }
        return BaseResponse.success();
    }

    /**
     * 中间件 搜索平台
     * @param searchParam
     * @param nodeId
     * @return
     */
    @Override
    public BaseResponse<List<PlatformInfoVo>> getListByPlatformSearch(String searchParam, Long nodeId) {
        // Lists the platforms of a node that match the search. Each platform then triggers one
        // remote request through getDomainNameEnum to read its activation status and type id.
        List<PlatformInfoEntity> listByNodeId = platformInfoMapper.getListByNodeId(nodeId,searchParam);
        List<PlatformInfoVo> platformInfoVoList = new ArrayList<>();
        listByNodeId.stream().forEach(platformInfoEntity -> {
            PlatformInfoVo platformInfoVo = new PlatformInfoVo();
            BeanUtils.copyProperties(platformInfoEntity,platformInfoVo);
            Map map = getDomainNameEnum(platformInfoEntity.getType(), platformInfoEntity.getPlatformCode());
            log.info("map--->{}", JSON.toJSONString(map));
            // An empty map means the remote page had no entries. Activation and platformTypeId
            // then keep the values copied from the entity.
            if(!map.isEmpty()){
                Integer status = (Integer) map.get("status");
                // The id arrives as an Integer and is widened to long. If it is not an Integer,
                // the cast throws ClassCastException.
                Long id = (long) ((Integer) map.get("id")).intValue();
                platformInfoVo.setActivation(status);
                platformInfoVo.setPlatformTypeId(id);
            }
            platformInfoVoList.add(platformInfoVo);
        });
        return BaseResponse.success(platformInfoVoList);
    }

    /**
     * Looks up the domain for the app code and type, posts a hospital search to that domain, and
     * returns the status and id from the result page as a map. It returns an empty map when the
     * page has no entries.
     */
    public Map getDomainNameEnum(Integer value,String appCode){
        /**
         * 获取domain
         */
        InitializeInfoEntity mapperByAppCode =
                initializeInfoMapper.getByAppCode(appCode,value);
        // The base URL comes from PlatformConfiguration.url applied to the stored domain name. A
        // missing initialize-info row throws NullPointerException here.
        String domainDesc = PlatformConfiguration.url(mapperByAppCode.getDomainName()) + "/cloud/doctorbasedata/hospital_info/select_list";
        // A new RestTemplate is built on every call, straight from RestConfiguration, rather than
        // taken from the container.
        RestTemplate restTemplate = new RestConfiguration().restTemplate();
        HttpHeaders headers = new HttpHeaders();
        // 设置为json格式数据
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The app code goes through JSON.toJSONString so it is quoted and escaped. "H001" gives
        // {"hospitalIdOrName":"H001","pageNum":1,"pageSize":100,"statusArr":["1","2","8"]}. Only
        // the first page of at most 100 entries is asked for.
        HttpEntity<String> request = new HttpEntity<String>("{\"hospitalIdOrName\":"+JSON.toJSONString(appCode)+","+"\"pageNum\":1,"+"\"pageSize\":100,"+"\"statusArr\":[\"1\",\"2\",\"8\"]}", headers);
        log.info("request===>{}",JSON.toJSONString(request));
        // 请求地址、请求参数、请求返回类型
        BaseResponse informationPlatform = restTemplate.postForObject(domainDesc, request, BaseResponse.class);
        // postForObject converts the reply body into BaseResponse. An empty body gives null, and
        // then getData below throws.
        log.info("informationPlatform==>{}",JSON.toJSONString(informationPlatform));
        /**
         * 解析活动状态
         */
        Object data = informationPlatform.getData();
        // data is written back to JSON and parsed into a Map, and the same is done for
        // hospitalPage, to reach data.hospitalPage.content. If either level is missing, the next
        // get throws NullPointerException.
        Map jsonToMap = JSON.parseObject(JSON.toJSONString(data), Map.class);
        Object hospitalPage = jsonToMap.get("hospitalPage");
        Map jsonToHospitalPage = JSON.parseObject(JSON.toJSONString(hospitalPage), Map.class);
        Object content = jsonToHospitalPage.get("content");
        log.info("content==>{}",JSON.toJSONString(content));
        // Each element of content is kept as its own JSON string and parsed in the loop.
        List<String> stringList = JSONArray.parseArray(JSON.toJSON(content).toString(), String.class);
        Map map = new HashMap();
        // Each entry overwrites the same two keys, so the last one wins. With entries {status 1,
        // id 7} and {status 2, id 9}, the map ends as {status 2, id 9}.
        for (String string:stringList) {
            Map parseObject = JSON.parseObject(string, Map.class);
            Integer status = (Integer) parseObject.get("status");
            Integer id = (Integer) parseObject.get("id");
            map.put("status",status);
            map.put("id",id);
        }
        return map;
    }

    /**
     * 添加平台
     * @param platformInfoEntity
     * @return
     */

    @Override
    public BaseResponse<String> addPlatform(PlatformInfoEntity platformInfoEntity) {
        log.info("===入参===>{}",JSON.toJSONString(platformInfoEntity));
        // The insert has to fill in the platform id, because every outreach row below uses it as
        // platformId.
        platformInfoMapper.insert(platformInfoEntity);
        NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(platformInfoEntity.getNodeId());
        // The files linked are every TYPE_FOUR file plus every file whose type equals the node id.
        // addAll only works if the mapper returns a mutable list.
        List<ConfigurationFileEntity> fileMapperByList = configurationFileMapper.getListByStatus(ConfigurationConstant.TYPE_FOUR,null);
        List<ConfigurationFileEntity> fileMapperListByType = configurationFileMapper.getListByType(platformInfoEntity.getNodeId().intValue());
        fileMapperByList.addAll(fileMapperListByType);
        // Writes one STATUS_VALID outreach row per file, all using the node name loaded once
        // above. A missing node throws NullPointerException on the first row.
        fileMapperByList.stream().forEach(fileEntity -> {
            PlatformOutreachEntity platformOutreachEntity = new PlatformOutreachEntity();
            platformOutreachEntity.setNodeId(platformInfoEntity.getNodeId());
            platformOutreachEntity.setNodeName(nodeConfigurationEntity.getNodeName());
            platformOutreachEntity.setPlatformName(platformInfoEntity.getPlatformName());
            platformOutreachEntity.setPlatformId(platformInfoEntity.getId());
            platformOutreachEntity.setFileId(fileEntity.getId());
            platformOutreachEntity.setChineseNameService(fileEntity.getChineseNameService());
            platformOutreachEntity.setServiceName(fileEntity.getServiceName());
            platformOutreachEntity.setStatus(ConfigurationConstant.STATUS_VALID);
            platformOutreachMapper.insert(platformOutreachEntity);
        });
        return BaseResponse.success();
    }

    /**
     * 修改平台
     * @param platformInfoEntity
     * @return
     */
    @Override
    public BaseResponse<String> updatePlatform(PlatformInfoEntity platformInfoEntity) {
        // A missing platform or a null nodeId throws NullPointerException. Comparing the ids with
        // toString compares their values, not Long identity.
        PlatformInfoEntity mapperById = platformInfoMapper.getById(platformInfoEntity.getId());
        if (!mapperById.getNodeId().toString().equals(platformInfoEntity.getNodeId().toString())){
            // Only when the node changes are the platform's outreach rows moved to the new node id
            // and name. The node is loaded again for each row.
            List<PlatformOutreachEntity> byPlatformId = platformOutreachMapper.getByPlatformId(platformInfoEntity.getId());
            byPlatformId.stream().forEach(platformOutreachEntity -> {
                NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(platformInfoEntity.getNodeId());
                platformOutreachEntity.setNodeId(platformInfoEntity.getNodeId());
                platformOutreachEntity.setNodeName(nodeConfigurationEntity.getNodeName());
                platformOutreachMapper.update(platformOutreachEntity);
            });
        }
        log.info("===入参===>{}",JSON.toJSONString(platformInfoEntity));
        // The platform row itself is updated after its outreach rows, whether or not the node
        // changed.
        platformInfoMapper.update(platformInfoEntity);
        return BaseResponse.success();
    }

    /**
     * 中间件 搜索平台显示服务
     * @param searchParam
     * @param nodeId
     * @return
     */
    @Override
    public BaseResponse<List<PlatformFileVo>> getListByPlatformAndServiceSearch(String searchParam, Long nodeId) {
        List<PlatformFileVo> platformFileVoList = new ArrayList<>();
        // Uses the service search with TYPE_FOUR and copies only the fields the platform view
        // needs, so it keeps that search's skipping and ordering.
        BaseResponse<List<SearchVO>> listByServiceSearch = this.getListByServiceSearch(searchParam, nodeId, ConfigurationConstant.TYPE_FOUR);
        listByServiceSearch.getData().stream().forEach(searchVO -> {
            PlatformFileVo platformFile = new PlatformFileVo();
            platformFile.setChineseNameService(searchVO.getChineseNameService());
            platformFile.setServiceName(searchVO.getServiceName());
            platformFile.setServerIp(searchVO.getServerIp());
            platformFile.setTagsNumber(searchVO.getTagsNumber());
            platformFile.setNodeId(searchVO.getNodeId());
            platformFile.setFileId(searchVO.getFileId());
            platformFile.setCreateTime(searchVO.getCreateTime());
            platformFileVoList.add(platformFile);
        });
        return BaseResponse.success(platformFileVoList);
    }

    /**
     * 添加平台和服务
     * @param addPlatformAndServiceVo
     * @return
     */
    @Override
    public BaseResponse<String> addPlatformAndService(AddPlatformAndServiceVo addPlatformAndServiceVo) {
        ServiceVersioningDTO serviceVersioningDTO = addPlatformAndServiceVo.getServiceVersioningDTO();
        // The service part runs only when a DTO is present with a non-blank service name, and the
        // front-end part is checked the same way on its own. Either part can be left out.
        if (Objects.nonNull(serviceVersioningDTO) && StringUtils.isNotBlank(serviceVersioningDTO.getServiceName())){
            BaseResponse<String> add = serviceVersioningService.add(serviceVersioningDTO);
            // The new file id is read from add's data string. A non-numeric value throws
            // NumberFormatException after the file has already been added.
            Long fileId = Long.valueOf(add.getData());
            // An outreach row is written only when a node id is given. A platform id that matches
            // no platform throws NullPointerException at getPlatformName.
            if (null != serviceVersioningDTO.getNodeId()){
                PlatformOutreachEntity platformOutreachEntity = new PlatformOutreachEntity();
                platformOutreachEntity.setNodeId(serviceVersioningDTO.getNodeId());
                NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(serviceVersioningDTO.getNodeId());
                platformOutreachEntity.setNodeName(nodeConfigurationEntity.getNodeName());
                platformOutreachEntity.setPlatformId(serviceVersioningDTO.getPlatformId());
                PlatformInfoEntity platformInfoEntity = platformInfoMapper.getById(serviceVersioningDTO.getPlatformId());
                platformOutreachEntity.setPlatformName(platformInfoEntity.getPlatformName());
                platformOutreachEntity.setChineseNameService(serviceVersioningDTO.getChineseNameService());
                platformOutreachEntity.setServiceName(serviceVersioningDTO.getServiceName());
                platformOutreachEntity.setFileId(fileId);
                platformOutreachEntity.setStatus(ConfigurationConstant.STATUS_VALID);
                platformOutreachMapper.insert(platformOutreachEntity);
            }
        }
        AddFrontEndVo addFrontEndVo = addPlatformAndServiceVo.getAddFrontEndVo();
        if (Objects.nonNull(addFrontEndVo) && StringUtils.isNotBlank(addFrontEndVo.getServiceName())) {
            // The front-end add runs apart from the service part, and its result is not checked.
            frontEndService.add(addFrontEndVo);
        }
        return BaseResponse.success();
    }

    /**
     * 平台的查看历史版本
     * @param nodeId
     * @param fileId
     * @return
     */
    @Override
    public BaseResponse<List<VersionHistoryEntity>> getListByPlatformVersionHistory(Long nodeId,Long fileId) {
        // Returns the history rows for one node and file pair, while
        // getListByServiceVersionHistory filters by file only.
        List<VersionHistoryEntity> historyEntities = versionHistoryMapper.getByNodeIdAndFileId(nodeId,fileId);
        log.info(" ===查询历史版本===>{}",JSON.toJSONString(historyEntities));
        return BaseResponse.success(historyEntities);
    }

    /**
     * 平台的创建迭代版本
     * @param iterationVO
     * @return
     */
    @Override
    public BaseResponse<String> iterationVersionHistory(IterationVO iterationVO) {
        // Same delegation as addByServiceVersionHistory. Both pass the VO straight to addIteration
        // and report success without checking its result.
        serviceVersioningService.addIteration(iterationVO);
        return BaseResponse.success();
    }


    /**
     * 中间件 根据类型搜索服务管理
     * @param searchParam
     * @param nodeId
     * @param type
     * @return
     */
    @Override
    public BaseResponse<List<SearchVO>> getListByServiceSearch(String searchParam,Long nodeId,Integer type) {
        // Loads the node once, because its profile is copied into every result. A missing node
        // throws as soon as there is at least one file.
        NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(nodeId);
        // The search text only filters the list by type. Files whose type equals the node id are
        // appended without filtering, and nothing removes duplicates, so a file in both lists
        // appears twice.
        List<ConfigurationFileEntity> ConfigurationFileVo = configurationFileMapper.getListByStatus(type, searchParam);
        List<ConfigurationFileEntity> listByType = configurationFileMapper.getListByType(nodeId.intValue());
        ConfigurationFileVo.addAll(listByType);
        List<SearchVO> searchVOS = new ArrayList<>();
        for (ConfigurationFileEntity configurationFileEntity:ConfigurationFileVo) {
            SearchVO searchVO = new SearchVO();
            searchVO.setProjectName(configurationFileEntity.getProjectName());
            searchVO.setServiceName(configurationFileEntity.getServiceName());
            searchVO.setProfile(nodeConfigurationEntity.getProfile());
            searchVO.setFileId(configurationFileEntity.getId());
            searchVO.setGitAddress(configurationFileEntity.getGitAddress());
            // Keeps the four characters at indices 2 to 5 of the port string. A null port, or one
            // shorter than six characters, throws.
            searchVO.setPort(configurationFileEntity.getPort().substring(2,6));
            JobServerIpEntity listByFileIdAndNodeId = jobServerIpMapper.getByNodeIdAndFileId(nodeId,configurationFileEntity.getId());
            /**
             * 判断信息
             */
            if (null == listByFileIdAndNodeId){
                continue;
            }
            searchVO.setJobServerId(listByFileIdAndNodeId.getId());
            searchVO.setServerIp(listByFileIdAndNodeId.getServerIp());
            searchVO.setTagsNumber(listByFileIdAndNodeId.getTagsNumber());
            searchVO.setCreateTime(listByFileIdAndNodeId.getCreateTime());
            searchVO.setUpdateTime(listByFileIdAndNodeId.getUpdateTime());
            searchVO.setChineseNameService(configurationFileEntity.getChineseNameService());
            searchVO.setStatus(listByFileIdAndNodeId.getStatus());
            searchVOS.add(searchVO);
        }

        return BaseResponse.success(searchVOS);
    }


    /**
     * 添加节点管理跟服务管理
     * @param serviceVersioningDTO
     * @return
     */
    @Override
    public BaseResponse<String> addNodeVersioningAndService(ServiceVersioningDTO serviceVersioningDTO) {
        // Forces the service type to TYPE_TWO before it is created, whatever type the caller sent.
        serviceVersioningDTO.setType(ConfigurationConstant.TYPE_TWO);
        BaseResponse<String> add = serviceVersioningService.add(serviceVersioningDTO);
        // As in addPlatformAndService, add must return the new file id as numeric data.
        Long fileId = Long.valueOf(add.getData());
        // A null search links the new file to every platform of the node, with one STATUS_VALID
        // outreach row each.
        List<PlatformInfoEntity> listByNodeId = platformInfoMapper.getListByNodeId(serviceVersioningDTO.getNodeId(),null);
        NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(serviceVersioningDTO.getNodeId());
        listByNodeId.stream().forEach(platformInfoEntity -> {
            PlatformOutreachEntity platformOutreachEntity = new PlatformOutreachEntity();
            platformOutreachEntity.setNodeId(serviceVersioningDTO.getNodeId());
            platformOutreachEntity.setNodeName(nodeConfigurationEntity.getNodeName());
            platformOutreachEntity.setPlatformId(platformInfoEntity.getId());
            platformOutreachEntity.setPlatformName(platformInfoEntity.getPlatformName());
            platformOutreachEntity.setChineseNameService(serviceVersioningDTO.getChineseNameService());
            platformOutreachEntity.setServiceName(serviceVersioningDTO.getServiceName());
            platformOutreachEntity.setFileId(fileId);
            platformOutreachEntity.setStatus(ConfigurationConstant.STATUS_VALID);
            platformOutreachMapper.insert(platformOutreachEntity);
        });
        JobServerIpEntity jobServerIpEntity = new JobServerIpEntity();
        jobServerIpEntity.setChineseNameService(serviceVersioningDTO.getChineseNameService());
        jobServerIpEntity.setServiceName(serviceVersioningDTO.getProjectName());
        jobServerIpEntity.setNodeId(serviceVersioningDTO.getNodeId());
        jobServerIpEntity.setNodeName(nodeConfigurationEntity.getNodeName());
        jobServerIpEntity.setFileId(fileId);
        jobServerIpEntity.setServerIp(serviceVersioningDTO.getServerIp());
        // The new job-server row starts as STATUS_INVALID, so a later node deployment also deploys
        // this service. Its job configuration is created right after the insert.
        jobServerIpEntity.setStatus(ConfigurationConstant.STATUS_INVALID);
        jobServerIpEntity.setTagsNumber(serviceVersioningDTO.getTagsNumber());
        jobServerIpMapper.insert(jobServerIpEntity);
        /**
         * 创建任务
         * fileId 配置文件id
         */
        jobService.saveJobConfiguration(jobServerIpEntity);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> updateNodeVersioningAndService(ServiceVersioningDTO serviceVersioningDTO) {
        // The service is updated first, then the node's job-server row for the file is looked up.
        // If no row exists, null is passed to saveJobConfiguration.
        serviceVersioningService.update(serviceVersioningDTO);
        JobServerIpEntity byNodeIdAndFileId =
                jobServerIpMapper.getByNodeIdAndFileId
                        (serviceVersioningDTO.getNodeId(), serviceVersioningDTO.getFileId());
        /**
         * 创建任务
         * fileId 配置文件id
         */
        jobService.saveJobConfiguration(byNodeIdAndFileId);
        return BaseResponse.success();
    }
    /**
     * 服务部署
     * @param jobServerId
     * @return
     */
    @Override
    public BaseResponse<String> ServiceAndDeployment(Long jobServerId,String tagsNumber) {
        // Deploys a single job-server row through the versioning service, unlike
        // nodeVersioningAndDeployment, which walks a whole node.
        return serviceVersioningService.deployment(jobServerId,tagsNumber);
    }

    /**
     * 查询版本历史
     * @param fileId
     * @return
     */
    @Override
    public BaseResponse<List<VersionHistoryEntity>> getListByServiceVersionHistory(Long fileId) {
        // Returns every history row of the file across all nodes.
        List<VersionHistoryEntity> historyEntities = versionHistoryMapper.getByFileId(fileId);
        log.info(" ===查询历史版本===>{}",JSON.toJSONString(historyEntities));
        return BaseResponse.success(historyEntities);
    }

    /**
     * 根据某个版本或拉取代码包 服务管理
     * @param iterationVO
     * @return
     */
    @Override
    public BaseResponse<String> addByServiceVersionHistory(IterationVO iterationVO) {
        serviceVersioningService.addIteration(iterationVO);
        return BaseResponse.success();
    }

    /**
     * 根据配置文件添加数据
     * @param dependencyManagementInfoEntities
     * @return
     */
    @Override
    public BaseResponse<String> addByServiceRely(List<DependencyManagementInfoEntity> dependencyManagementInfoEntities) {
        // Passes the dependency list unchanged and reports success without checking the result.
        serviceVersioningService.addRely(dependencyManagementInfoEntities);
        return BaseResponse.success();
    }

    /**
     * 查看依赖
     * @param fileId
     * @return
     */
    @Override
    public BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(Long fileId) {
        return serviceVersioningService.getListDependencyManagement(fileId);
    }

    /**
     * 添加应用白名单
     * @param platformInfoVo
     */
    @Override
    public BaseResponse<String> getActivation(PlatformInfoVo platformInfoVo) {
        /**
         * 获取domain
         */
        InitializeInfoEntity mapperByAppCode =
                initializeInfoMapper.getByAppCode(platformInfoVo.getPlatformCode(),platformInfoVo.getType());
        // A missing initialize-info row for the platform code and type throws
        // NullPointerException.
        String domainName = mapperByAppCode.getDomainName();
        /**
         * 创建白名单
         */
        String activation = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_FIVE);
        // Order matters. The TYPE_FIVE activation record and the white-list entry are created
        // before addActivation is called, and both are removed afterwards on either outcome. If an
        // earlier call throws, the removal steps are skipped.
        PreparationUtils.getActivation(domainName, activation);
        /**
         * 尝试处理白名单添加
         */
        PreparationUtils.dealWhite(domainName,platformInfoVo.getPlatformCode());
        log.info("==处理/添加白名单===");
        /**
         * 创建活动状态
         */
        BaseResponse baseResponse = PreparationUtils.addActivation(domainName, platformInfoVo.getPlatformTypeId());
        log.info("==baseResponse===>{}",JSON.toJSONString(baseResponse));
        // Failure is found by comparing errCode with STATUS_FAILURE as a string. A null errCode
        // throws. On failure the same cleanup runs and the remote message is returned as an error.
        if (baseResponse.getErrCode().equals(ConfigurationConstant.STATUS_FAILURE.toString())){
            PreparationUtils.delectActivation(domainName,activation);
            PreparationUtils.deleteWhite(domainName,platformInfoVo.getPlatformCode());
            return BaseResponse.error(baseResponse.getMsg());
        }
        /**
         * 删除白名单
         */
        PreparationUtils.delectActivation(domainName,activation);
        // The success path runs the same two cleanup calls as the failure path, in the same order.
        PreparationUtils.deleteWhite(domainName,platformInfoVo.getPlatformCode());
        log.info("==删除白名单===");
        return BaseResponse.success();
    }

    /**
     * 中间件厂商和平台进行关联
     * @param platformInfoVo
     * @return
     */
    @Override
    public BaseResponse<String> getAssociated(PlatformInfoVo platformInfoVo) {
        /**
         * 获取organId
         */
        OrganInfoEntity organInfoEntity = organInfoMapper.getListByAppCode(platformInfoVo.getPlatformCode(),platformInfoVo.getType());
        // Without an organization row, an error is returned before any remote call is made.
        if (organInfoEntity == null){
            return BaseResponse.error("中间件医院数据未找到,请配制医院数据");
        }
        Long organId = organInfoEntity.getOrganId();
        DomainEnum.getDomainValue(platformInfoVo.getType());
        /**
         * 获取domain
         */
        InitializeInfoEntity mapperByAppCode =
                initializeInfoMapper.getByAppCode(platformInfoVo.getPlatformCode(),platformInfoVo.getType());
        // The domain comes from initialize info as in getActivation. A missing row throws
        // NullPointerException.
        String domainName = mapperByAppCode.getDomainName();
        /**
         * 创建组织切换
         */
        String organDetail = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_SIX);
        String associated = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_SEVEN);
        // Both the TYPE_SIX and TYPE_SEVEN records are created before addAssociated and deleted
        // after it. addAssociated's result is not checked, so success is returned unless something
        // throws.
        PreparationUtils.getActivation(domainName, organDetail);
        PreparationUtils.getActivation(domainName, associated);
        log.info("==处理/添加白名单===");
        /**
         * 创建关联
         */
        PreparationUtils.addAssociated(domainName,organDetail,associated,organId,platformInfoVo.getPlatformCode());
        /**
         * 删除组织切换/一体化关联
         */
        PreparationUtils.delectActivation(domainName,organDetail);
        PreparationUtils.delectActivation(domainName,associated);
        log.info("==删除白名单===");
        return BaseResponse.success();
    }

}
