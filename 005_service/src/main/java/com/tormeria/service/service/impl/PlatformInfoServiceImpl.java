/*
 * Serves platform, node and configuration-file lookups from mapper queries, and organization lists
 * fetched over HTTP from remote services. Most methods read rows through the injected mappers,
 * copy them into view objects with BeanUtils.copyProperties and wrap the result with
 * BaseResponse.success. getListConfiguration merges three sources: status TYPE_THREE files that
 * have a job-server entry for the node, then either the node's job-server rows (no platform given)
 * or outreach rows for the platform and node. The two organization methods post a fixed JSON body
 * and unwrap data.hospitalPage.content from the reply by round-tripping it through fastjson maps.
 * Calls share no state beyond the injected mappers and the logger.
 */
package com.tormeria.service.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.PlatformConfiguration;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.DomainNameEnum;
import com.tormeria.service.constant.enums.OrganEnum;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.ConfigurationSealingPlateEntity;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.entity.PlatformOutreachEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.ConfigurationSealingPlateMapper;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.mapper.PlatformInfoMapper;
import com.tormeria.service.mapper.PlatformOutreachMapper;
import com.tormeria.service.service.PlatformInfoService;
import com.tormeria.service.vo.ConfigurationFileVo;
import com.tormeria.service.vo.ConfigurationSealingPlateVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@SuppressWarnings("all")
@Service
public class PlatformInfoServiceImpl implements PlatformInfoService {

    private static final Logger log = LoggerFactory.getLogger(PlatformInfoServiceImpl.class);

    @Autowired
    private PlatformInfoMapper platformInfoMapper;

    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;

    @Autowired
    private ConfigurationFileMapper configurationFileMapper;

    @Autowired
    private PlatformOutreachMapper platformOutreachMapper;

    @Autowired
    private JobServerIpMapper jobServerIpMapper;

    @Autowired
    private ConfigurationSealingPlateMapper configurationSealingPlateMapper;

    @Autowired
    private InitializeInfoMapper initializeInfoMapper;


    /**
     * @description  获取所有平台信息接口
     */
    @Override
    public BaseResponse<List<PlatformInfoEntity>> getListByPlatform() {
        List<PlatformInfoEntity> byList = platformInfoMapper.getByList();
        return BaseResponse.success(byList);
    }

    /**
     * @description  节点配置介绍
     */
    @Override
    public BaseResponse<List<NodeConfigurationEntity>> getListByNodeConfiguration() {
        List<NodeConfigurationEntity> byList = nodeConfigurationMapper.getByList();
        return BaseResponse.success(byList);
    }

    /**
     * @description  配置文件列表接口
     */
    @Override
    public BaseResponse<List<ConfigurationFileVo>> getListConfiguration(Long nodeId, Long platformId) {
        List<ConfigurationFileVo> configurationFileEntityList=new ArrayList<>();
        // The node row is loaded first because its id, not the nodeId argument, is both stamped on
        // each entry and used for the job-server lookup.
        NodeConfigurationEntity nodeConfigurationEntity=nodeConfigurationMapper.getById(nodeId);
        // Only files with status TYPE_THREE are candidates; the second filter argument is passed
        // as null.
        List<ConfigurationFileEntity> configurationFile = configurationFileMapper.getListByStatus(ConfigurationConstant.TYPE_THREE, null);
        for (ConfigurationFileEntity fileEntity:configurationFile){
            ConfigurationFileVo configurationFileVo=new ConfigurationFileVo();
            BeanUtils.copyProperties(fileEntity,configurationFileVo);
            configurationFileVo.setNodeId(nodeConfigurationEntity.getId());
            // A file is kept only when a job-server row links it to this node, so the view object
            // built above is dropped on a miss. For example, three TYPE_THREE files with
            // job-server rows for two of them give two entries.
            JobServerIpEntity jobServerIpEntity = jobServerIpMapper.getByNodeIdAndFileId(nodeConfigurationEntity.getId(), fileEntity.getId());
            if (jobServerIpEntity==null){
                continue;
            }
            configurationFileEntityList.add(configurationFileVo);
        }
        // Without a platform, the node's job-server rows are appended after the first loop's
        // entries, with no merging against them.
        if (platformId ==null){
            List<JobServerIpEntity> jobServerIpEntityList = jobServerIpMapper.getListByFileIdAndNodeId(null, nodeId);
            for (JobServerIpEntity jobServerIpEntity:jobServerIpEntityList){
                // Rows whose file id equals 0 produce no entry.
                if (jobServerIpEntity.getFileId()==0){
                    continue;
                }
                ConfigurationFileVo configurationFileVo=new ConfigurationFileVo();
                // Only id, Chinese service name, project name (taken from serviceName) and node id
                // are filled here, unlike the fully copied entries above.
                configurationFileVo.setId(jobServerIpEntity.getFileId());
                configurationFileVo.setChineseNameService(jobServerIpEntity.getChineseNameService());
                configurationFileVo.setProjectName(jobServerIpEntity.getServiceName());
                configurationFileVo.setNodeId(nodeId);
                configurationFileEntityList.add(configurationFileVo);
            }
        }
        // This branch and the one above are exclusive, so a request gets either job-server rows or
        // outreach rows appended, never both.
        if (platformId !=null){
            // Outreach rows are filtered by both platform and node, and each row becomes an entry
            // shaped like those in the job-server branch.
            List<PlatformOutreachEntity> platformOutreachEntityList = platformOutreachMapper.getListByPlatformIdAndNodeId(platformId, nodeId);
            platformOutreachEntityList.stream().forEach(rec->{
                ConfigurationFileVo configurationFileVo=new ConfigurationFileVo();
                configurationFileVo.setId(rec.getFileId());
                configurationFileVo.setChineseNameService(rec.getChineseNameService());
                configurationFileVo.setProjectName(rec.getServiceName());
                configurationFileVo.setNodeId(nodeId);
                configurationFileEntityList.add(configurationFileVo);
            });
        }
        return BaseResponse.success(configurationFileEntityList);
    }

    /**
     * @description  逆向查询配置文件
     */
    @Override
    public BaseResponse<List<ConfigurationFileVo>> getListNodeByConfiguration(Long nodeId) {
        List<ConfigurationFileVo> configurationFileEntityList=new ArrayList<>();
        // Same filtering as the first loop of getListConfiguration, but each entry's node id comes
        // from the argument rather than the loaded entity, and no extra rows are appended.
        NodeConfigurationEntity nodeConfigurationEntity=nodeConfigurationMapper.getById(nodeId);
        List<ConfigurationFileEntity> configurationFile = configurationFileMapper.getListByStatus(ConfigurationConstant.TYPE_THREE, null);
        for (ConfigurationFileEntity fileEntity:configurationFile){
            ConfigurationFileVo configurationFileVo=new ConfigurationFileVo();
            BeanUtils.copyProperties(fileEntity,configurationFileVo);
            configurationFileVo.setNodeId(nodeId);
            JobServerIpEntity jobServerIpEntity = jobServerIpMapper.getByNodeIdAndFileId(nodeConfigurationEntity.getId(), fileEntity.getId());
            if (jobServerIpEntity==null){
                continue;
            }
            configurationFileEntityList.add(configurationFileVo);
        }
        return BaseResponse.success(configurationFileEntityList);
    }

    /**
     *  根据状态查询配置文件列表
     */
    @Override
    public BaseResponse<List<ConfigurationSealingPlateVo>> getListConfigurationFile(Integer status) {
        // The caller's status is passed straight to the mapper, with the same null second argument
        // as the other file queries.
        List<ConfigurationFileEntity> configurationFile = configurationFileMapper.getListByStatus(status, null);
        List<ConfigurationSealingPlateVo> sealingPlateVos=new ArrayList<>();
        for (ConfigurationFileEntity configurationFileEntity:configurationFile){
            ConfigurationSealingPlateVo configurationSealingPlateVo=new ConfigurationSealingPlateVo();
            BeanUtils.copyProperties(configurationFileEntity,configurationSealingPlateVo);
            // Each file makes its own sealing-plate lookup by file id, and only the profile is
            // taken from it, on top of the copied file properties.
            ConfigurationSealingPlateEntity sealingPlateEntity = configurationSealingPlateMapper.getByFileId(configurationFileEntity.getId());
            configurationSealingPlateVo.setProfile(sealingPlateEntity.getProfile());
            sealingPlateVos.add(configurationSealingPlateVo);
        }

        return BaseResponse.success(sealingPlateVos);
    }

    /**
     * 查询所属机构列表
     */
    @Override
    public BaseResponse<Object> informationPlatform(String vueType,String appCode) {
        // vueType is turned into an integer through DomainNameEnum and paired with appCode to find
        // the initialization record.
        final Integer value = DomainNameEnum.domainNameValueEnum(vueType);
        InitializeInfoEntity initializeInfo = initializeInfoMapper.getByAppCode(appCode, value);
        // content starts as a plain Object, so when no record matches, the success response
        // carries that placeholder rather than null.
        Object content=new Object();
        if (null!=initializeInfo){
            // The target URL is the record's domain name resolved through
            // PlatformConfiguration.url, with a fixed path appended.
            String domainDesc=PlatformConfiguration.url(initializeInfo.getDomainName()) +"/cloud/doctorbasedata/hospital_info/select_list";

            // A new RestTemplate is built from RestConfiguration on every call, not injected.
            RestTemplate restTemplate = new RestConfiguration().restTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
            // The body is fixed: an empty search term, page 1 of 100 rows, and status values 1, 2
            // and 8.
            HttpEntity<String> request = new HttpEntity<>("{\"hospitalIdOrName\":\"\",\"pageNum\":1,\"pageSize\":100,\"statusArr\":[\"1\",\"2\",\"8\"]}", headers);
            BaseResponse baseResponse = restTemplate.postForObject(domainDesc, request, BaseResponse.class);
            // The full remote reply is logged as JSON before it is unwrapped.
            log.info("informationPlatform==>{}", JSON.toJSONString(baseResponse));
            Object data = baseResponse.getData();
            // Serializing data and parsing it back turns whatever type it was read as into a Map,
            // so nested keys can be read. For example, data of {"hospitalPage":{"content":[…]}}
            // yields the content list two steps down.
            Map objectMap = JSON.parseObject(JSON.toJSONString(data), Map.class);
            Object hospitalPage = objectMap.get("hospitalPage");
            Map hospitalPageMap = JSON.parseObject(JSON.toJSONString(hospitalPage), Map.class);
            content = hospitalPageMap.get("content");
        }
        return BaseResponse.success(content);
    }

    /**
     *  下级节点机构列表
     */
    @Override
    public BaseResponse<List<NodeConfigurationEntity>> subordinateNode(String vueType) {
        final Integer nameValueEnum = DomainNameEnum.domainNameValueEnum(vueType);
        // The integer from DomainNameEnum selects the nodes whose belongs value matches.
        List<NodeConfigurationEntity> nodeConfigurationEntityList= nodeConfigurationMapper.getListByBelongs(nameValueEnum);
        return BaseResponse.success(nodeConfigurationEntityList);
    }

    /**
     *  机构搜索
     */
    @Override
    public BaseResponse<Object> subordinateOrganName( String organName,Integer type) {
        // The type maps through OrganEnum to a string that is used directly as the URL of the
        // request.
        String organDesc = OrganEnum.getOrganDesc(type);
        RestTemplate restTemplate = new RestConfiguration().restTemplate();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // organName is written as an escaped JSON string literal
        HttpEntity<String> request = new HttpEntity<>("{\"organIdOrName\":"+JSON.toJSONString(organName == null ? "" : organName)+",\"pageNum\":1,\"pageSize\":100,\"statusArr\":[\"1\",\"2\"],\"appCode\":\"\",\"level\":\"\"}", headers);
        // Unlike informationPlatform, the body limits statuses to 1 and 2 and sends empty appCode
        // and level values. The reply is unwrapped through data.hospitalPage.content in the same
        // way.
        BaseResponse baseResponse = restTemplate.postForObject(organDesc, request, BaseResponse.class);
        log.info("subordinateOrganName==>{}", JSON.toJSONString(baseResponse));
        Object data = baseResponse.getData();
        Map objectMap = JSON.parseObject(JSON.toJSONString(data), Map.class);
        Object hospitalPage = objectMap.get("hospitalPage");
        Map hospitalPageMap = JSON.parseObject(JSON.toJSONString(hospitalPage), Map.class);
        Object content= hospitalPageMap.get("content");
        return BaseResponse.success(content);
    }
}
