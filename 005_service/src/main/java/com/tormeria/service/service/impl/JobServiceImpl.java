/*
 * Turns stored node, server-IP and configuration-file records into Jenkins job XML through named
 * templates, then creates, updates, deletes or triggers those jobs on one of three Jenkins
 * servers. Each public operation first calls JenkinsConnect, which picks a server URL by
 * deployment type, optionally scoped to a view, and stores the client in a per-thread slot. The
 * job helpers lower in the class then read that slot. Templates are filled from a map holding one
 * "configXmlVo" or "initializeInfoEntity" value, and an empty render becomes an error response.
 * The mappers supply node settings, configuration files and the per-node server IP that selects
 * which files get jobs.
 */
package com.tormeria.service.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.JenkinsConnect;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.service.JobService;
import com.tormeria.service.utils.XmlTemplateKit;
import com.tormeria.service.vo.ConfigXmlVo;
import com.tormeria.service.vo.TemplateVo;
import com.offbytwo.jenkins.JenkinsServer;
import com.offbytwo.jenkins.model.Build;
import com.offbytwo.jenkins.model.BuildWithDetails;
import com.offbytwo.jenkins.model.Job;
import com.offbytwo.jenkins.model.JobWithDetails;
import com.offbytwo.jenkins.model.MavenJobWithDetails;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class JobServiceImpl implements JobService {

  private static final Logger log = LoggerFactory.getLogger(JobServiceImpl.class);

  @Autowired
  private NodeConfigurationMapper nodeConfigurationMapper;

  @Autowired
  private JobServerIpMapper jobServerIpMapper;

  @Autowired
  private ConfigurationFileMapper configurationFileMapper;

  /**
   * Holds the Jenkins client for the current thread, set by JenkinsConnect and read by every job
   * helper; a helper called on a thread that never connected gets null from get() and fails with a
   * NullPointerException.
   */
  private final ThreadLocal<JenkinsServer> jenkinsServer = new ThreadLocal<>();

  /** 各部署类型的 jenkins 地址(以 / 结尾)：2 华北2，1 本地，3 阿里云 */
  @Value("${jenkins.huabei2}")
  private String jenkinsHuabei2;

  @Value("${jenkins.local}")
  private String jenkinsLocal;

  @Value("${jenkins.aliyun}")
  private String jenkinsAliyun;

  static {
    // Runs once when the class loads, so the template engine is ready before any
    // XmlTemplateKit.process call in the methods below.
    XmlTemplateKit.init();
  }

  /**
   * Builds the front-end job for one configuration file, always using the node configuration with
   * id TYPE_TEN, and connects with the file's production docker value as the view name. It renders
   * the "vue_pro" template, then creates the job or, if a job of that name already exists,
   * overwrites its XML.
   */
  @Override
  public BaseResponse<String> saveJobFrontEnd(JobServerIpEntity jobServerIpEntity,
      Long fileId) {
    //获取节点配置信息
    NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(
        ConfigurationConstant.TYPE_TEN.longValue());
    //获取配置文件
    ConfigurationFileEntity configurationFileEntity = configurationFileMapper.getById(fileId);
    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(),
        configurationFileEntity.getDockerFilePro());
    //传递值
    Map map = new HashMap();
    ConfigXmlVo configXmlVo = new ConfigXmlVo();
    configXmlVo.setGitAddress(configurationFileEntity.getGitAddress());
    // The display text holds two lines: the service's Chinese name with the platform suffix, then
    // the project name followed by a fixed host suffix.
    String chineseNameService =
        configurationFileEntity.getChineseNameService() + "平台" + "\n"
            + configurationFileEntity.getProjectName() + ".deploy-portal.example";
    configXmlVo.setChineseNameService(chineseNameService);
    configXmlVo.setServerIp(jobServerIpEntity.getServerIp());
    configXmlVo.setBuildConfiguration(configurationFileEntity.getBuildConfigurationPro());
    configXmlVo.setPlatformCode(configurationFileEntity.getProjectName());
    // The job name is "admin_" + project + "_" + production docker value, for example
    // "admin_shop_web"; deploymentFrontEnd rebuilds the same string, so both must change together.
    configXmlVo.setProjectName(
        "admin_" + configurationFileEntity.getProjectName() + "_" + configurationFileEntity
            .getDockerFilePro());

    log.info("ConfigXmlVo==>{}", JSON.toJSONString(configXmlVo));
    map.put("configXmlVo", configXmlVo);
    // An empty render means the template could not be found or produced nothing, and the method
    // stops before touching Jenkins.
    String jobXml = XmlTemplateKit.process("vue_pro", map);
    if (StringUtils.isEmpty(jobXml)) {
      return BaseResponse.error("参数模板不存在");
    }

    // getMavenJob returns null when no job of that name exists, which selects create; otherwise
    // the existing job's XML is replaced.
    String jobName = getMavenJob(configXmlVo.getProjectName());
    if (null == jobName) {
      createJob(configXmlVo.getProjectName(), jobXml);
    }
    if (null != jobName) {
      updateJob(configXmlVo.getProjectName(), jobXml);
    }

    return BaseResponse.success();

  }

  /**
   * Triggers the front-end job named as in saveJobFrontEnd, passing the tag as an
   * "origin/"-prefixed branch parameter, for example tag "release" becomes "origin/release".
   */
  @Override
  public BaseResponse<String> deploymentFrontEnd(JobServerIpEntity jobServerIpEntity,
      NodeConfigurationEntity nodeConfigurationEntity,
      ConfigurationFileEntity configurationFileEntity) {
    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(),
        configurationFileEntity.getDockerFilePro());
    //部署任务
    buildParamJob(
        "admin_" + configurationFileEntity.getProjectName() + "_" + configurationFileEntity
            .getDockerFilePro(), "origin/" + jobServerIpEntity.getTagsNumber());
    return BaseResponse.success();

  }

  /**
   * Creates missing jobs for each given file that has a server IP recorded for this node; files
   * without one are skipped, and jobs that already exist are left unchanged.
   */
  @Override
  public BaseResponse<String> insertJobNode(NodeConfigurationEntity nodeConfigurationEntity,
      List<ConfigurationFileEntity> configurationFileEntity) {

    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(),
        nodeConfigurationEntity.getViewName());
    for (ConfigurationFileEntity configurationFile : configurationFileEntity) {
      //查询ip
      JobServerIpEntity byNodeIdAndFileId = jobServerIpMapper
          .getByNodeIdAndFileId(nodeConfigurationEntity.getId(),
              configurationFile.getId());
      // The IP row links node and file, so its absence means this file is not deployed on this
      // node.
      if (byNodeIdAndFileId == null) {
        continue;
      }
      //传递值
      Map map = new HashMap();
      ConfigXmlVo configXmlVo = new ConfigXmlVo();
      configXmlVo.setGitAddress(configurationFile.getGitAddress());
      //测试环境
      if (nodeConfigurationEntity.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_ONE.toString())
          || nodeConfigurationEntity.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_TWO.toString())) {
        configXmlVo.setBuildConfiguration(configurationFile.getBuildConfigurationTest());
        configXmlVo.setDockerFile(configurationFile.getDockerFileTest());
        configXmlVo.setLocation("home");
      }
      //生产环境
      if (nodeConfigurationEntity.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_THREE.toString())
          || nodeConfigurationEntity.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_FOUR.toString())) {
        configXmlVo.setBuildConfiguration(configurationFile.getBuildConfigurationPro());
        configXmlVo.setDockerFile(configurationFile.getDockerFilePro());
        configXmlVo.setLocation("root");
      }

      // If the node status matches none of TYPE_ONE to TYPE_FOUR, build configuration, docker file
      // and location stay unset in the template data.
      configXmlVo.setProfile(nodeConfigurationEntity.getProfile());
      configXmlVo.setServerIp(byNodeIdAndFileId.getServerIp());
      configXmlVo.setExtraHosts(nodeConfigurationEntity.getExtraHosts());
      configXmlVo.setLabel(nodeConfigurationEntity.getLabel());
      configXmlVo.setPort(configurationFile.getPort());
      // The job name is the file's project name followed by the node's view suffix, for example
      // "gateway" + "_t1" gives "gateway_t1"; getJobBuild and deploymentNode build names the same
      // way.
      configXmlVo.setProjectName(
          configurationFile.getProjectName() + nodeConfigurationEntity.getView());
      configXmlVo.setServiceName(configurationFile.getServiceName());
      log.info("ConfigXmlVo==>{}", JSON.toJSONString(configXmlVo));
      map.put("configXmlVo", configXmlVo);
      //模板转换
      BaseResponse<TemplateVo> template = template(map, nodeConfigurationEntity.getDeploymentType(),
          nodeConfigurationEntity.getStatus(), configurationFile.getProjectName());
      // Returns on the first template failure, so jobs already created for earlier files in the
      // list remain in Jenkins.
      if (!template.isSuccess()) {
        return BaseResponse.error(template.getMsg());
      }
      TemplateVo templateData = template.getData();
      //生成job
      if (configurationFile.getProjectName().equals("byh-eureka-server")) {
        // The eureka-server and config-service projects use their own XML; every other project
        // uses the general XML from the template.
        String jobName = getMavenJob(configXmlVo.getProjectName());
        if (null == jobName) {
          createJob(configXmlVo.getProjectName(), templateData.getEurekaXml());
        }
      } else if (configurationFile.getProjectName().equals("byh-config-service")) {
        String jobName = getMavenJob(configXmlVo.getProjectName());
        if (null == jobName) {
          createJob(configXmlVo.getProjectName(), templateData.getConfigServiceXml());

        }
      } else {
        String jobName = getMavenJob(configXmlVo.getProjectName());
        if (null == jobName) {
          createJob(configXmlVo.getProjectName(), templateData.getRequestHisXml());
        }
      }
    }

    return BaseResponse.success();

  }

  /**
   * Rebuilds all jobs of a node: it collects the files for the node's status plus the files tied
   * to the node's id, deletes every job in the node's view, then creates or updates one job per
   * file that has a server IP on this node.
   */
  @Override
  public BaseResponse<String> uodateJobNode(NodeConfigurationEntity nodeConfigurationEntity) {
    //根据节点id获取配置信息
    NodeConfigurationEntity configurationMapperById = nodeConfigurationMapper
        .getById(nodeConfigurationEntity.getId());
    //连接jenkins
    JenkinsConnect(configurationMapperById.getDeploymentType(),
        configurationMapperById.getViewName());
    //节点状态为1时取状态3的文件，为2时取状态4的文件，其余取与节点状态相同的文件
    Integer status = 0;
    if (configurationMapperById.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_ONE.toString())) {
      status = ConfigurationConstant.TYPE_THREE;
    } else if (configurationMapperById.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_TWO.toString())) {
      status = ConfigurationConstant.TYPE_FOUR;
    } else {
      status = configurationMapperById.getStatus();
    }
    // The lookup status comes from the mapping above, so a node with status TYPE_ONE reads files
    // stored under TYPE_THREE; the null second argument is passed to the mapper as given.
    List<ConfigurationFileEntity> listByStatus = configurationFileMapper
        .getListByStatus(status, null);
    // These are appended to the status list, so a file present in both lists is processed twice,
    // and the second pass updates the job created by the first.
    List<ConfigurationFileEntity> listByType = configurationFileMapper
        .getListByType(nodeConfigurationEntity.getId().intValue());
    //获取正常环境 和 配置配置文件的系统文件集合
    listByStatus.addAll(listByType);

    //删除job 任务
    deleteJob(nodeConfigurationEntity.getId());
    // deleteJob reconnects with the same node's view before deleting, so this loop runs against
    // the connection that deleteJob set.
    for (ConfigurationFileEntity configurationFile : listByStatus) {
      //查询ip
      JobServerIpEntity byNodeIdAndFileId = jobServerIpMapper
          .getByNodeIdAndFileId(nodeConfigurationEntity.getId(),
              configurationFile.getId());
      if (byNodeIdAndFileId == null) {
        continue;
      }
      //传递值
      Map map = new HashMap();
      ConfigXmlVo configXmlVo = new ConfigXmlVo();
      configXmlVo.setExtraHosts(nodeConfigurationEntity.getExtraHosts());
      configXmlVo.setLabel(nodeConfigurationEntity.getLabel());
      configXmlVo.setPort(configurationFile.getPort());
      configXmlVo.setGitAddress(configurationFile.getGitAddress());
      //根据状态获取不同环境
      configXmlVo.setProfile(configurationMapperById.getProfile());
      // Build settings follow the node's own status, not the mapped file status: statuses three
      // and four use production values with location "root", statuses one and two use test values
      // with location "home".
      if (configurationMapperById.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_THREE.toString())
          || configurationMapperById.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_FOUR.toString())) {
        configXmlVo.setBuildConfiguration(configurationFile.getBuildConfigurationPro());
        configXmlVo.setDockerFile(configurationFile.getDockerFilePro());
        configXmlVo.setLocation("root");
      }
      if (configurationMapperById.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_ONE.toString())
          || configurationMapperById.getStatus().toString()
          .equals(ConfigurationConstant.TYPE_TWO.toString())) {
        configXmlVo.setBuildConfiguration(configurationFile.getBuildConfigurationTest());
        configXmlVo.setDockerFile(configurationFile.getDockerFileTest());
        configXmlVo.setLocation("home");
      }
      configXmlVo.setServerIp(byNodeIdAndFileId.getServerIp());
      configXmlVo.setProjectName(
          configurationFile.getProjectName() + nodeConfigurationEntity.getView());
      configXmlVo.setServiceName(configurationFile.getServiceName());
      log.info("ConfigXmlVo==>{}", JSON.toJSONString(configXmlVo));
      map.put("configXmlVo", configXmlVo);
      //模板转换
      BaseResponse<TemplateVo> template = template(map, configurationMapperById.getDeploymentType(),
          configurationMapperById.getStatus(), configurationFile.getProjectName());
      if (!template.isSuccess()) {
        return BaseResponse.error(template.getMsg());
      }
      TemplateVo templateData = template.getData();
      // Checked after the view was cleared, so the create branch is the usual path; the update
      // branch covers a job that deleteJob did not list.
      String jobName = getMavenJob(configXmlVo.getProjectName());
      //生成job
      if (jobName != null) {
        if (configurationFile.getProjectName().equals("byh-eureka-server")) {
          updateJob(configXmlVo.getProjectName(), templateData.getEurekaXml());
        } else if (configurationFile.getProjectName().equals("byh-config-service")) {
          updateJob(configXmlVo.getProjectName(), templateData.getConfigServiceXml());
        } else {
          updateJob(configXmlVo.getProjectName(), templateData.getRequestHisXml());
        }
      } else {
        if (configurationFile.getProjectName().equals("byh-eureka-server")) {
          createJob(configXmlVo.getProjectName(), templateData.getEurekaXml());
        } else if (configurationFile.getProjectName().equals("byh-config-service")) {
          createJob(configXmlVo.getProjectName(), templateData.getConfigServiceXml());
        } else {
          createJob(configXmlVo.getProjectName(), templateData.getRequestHisXml());
        }
      }
    }
    return BaseResponse.success();

  }


  /**
   * 部署节点
   *
   * @param view 视图后缀，拼接在项目名称后组成job名称
   * @param viewName 视图名称
   * @param tagsNumber 版本（v开头为版本，其余按分支处理并加上origin/前缀）
   * @param projectName 项目名称
   * @param deploymentType 环境
   */
  @Override
  public BaseResponse<String> deploymentNode(String view, String viewName, String tagsNumber,
      String projectName, Integer deploymentType) {
    //连接jenkins
    JenkinsConnect(deploymentType,
        viewName);
    //判断分支还是版本
    String prefix = tagsNumber.substring(0, 1);
    // A value starting with "v" is passed unchanged as a version, for example "v1.4.0"; anything
    // else, for example "dev", is sent as "origin/dev". An empty string makes substring throw, and
    // null throws a NullPointerException.
    if (prefix.equals("v")) {
      buildParamJob(
          projectName + view, tagsNumber);
    } else {
      buildParamJob(projectName + view, "origin/" + tagsNumber);
    }

    return BaseResponse.success();

  }

  //普通节点部署 job生成模板
  @Override
  public BaseResponse<String> saveJobConfiguration(JobServerIpEntity jobServerIpEntity) {
    //获取配置文件
    ConfigurationFileEntity configurationFileEntity = configurationFileMapper
        .getById(jobServerIpEntity.getFileId());
    //根据节点id获取配置信息
    NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper
        .getById(jobServerIpEntity.getNodeId());
    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(),
        nodeConfigurationEntity.getViewName());
    //传递值
    Map map = new HashMap();
    // Same assembly as insertJobNode for a single file, except that the server IP comes from the
    // passed entity and an existing job is updated rather than skipped.
    ConfigXmlVo configXmlVo = new ConfigXmlVo();
    configXmlVo.setExtraHosts(nodeConfigurationEntity.getExtraHosts());
    configXmlVo.setLabel(nodeConfigurationEntity.getLabel());
    configXmlVo.setPort(configurationFileEntity.getPort());
    configXmlVo.setGitAddress(configurationFileEntity.getGitAddress());
    //测试环境
    if (nodeConfigurationEntity.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_ONE.toString())
        || nodeConfigurationEntity.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_TWO.toString())) {
      configXmlVo.setBuildConfiguration(configurationFileEntity.getBuildConfigurationTest());
      configXmlVo.setDockerFile(configurationFileEntity.getDockerFileTest());
      configXmlVo.setLocation("home");
    }
    //生产环境
    if (nodeConfigurationEntity.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_THREE.toString())
        || nodeConfigurationEntity.getStatus().toString()
        .equals(ConfigurationConstant.TYPE_FOUR.toString())) {
      configXmlVo.setDockerFile(configurationFileEntity.getDockerFilePro());
      configXmlVo.setBuildConfiguration(configurationFileEntity.getBuildConfigurationPro());
      configXmlVo.setLocation("root");
    }

    configXmlVo.setProfile(nodeConfigurationEntity.getProfile());
    configXmlVo.setServerIp(jobServerIpEntity.getServerIp());
    configXmlVo.setProjectName(
        configurationFileEntity.getProjectName() + nodeConfigurationEntity.getView());
    configXmlVo.setServiceName(configurationFileEntity.getServiceName());
    log.info("ConfigXmlVo==>{}", JSON.toJSONString(configXmlVo));
    map.put("configXmlVo", configXmlVo);
    //模板转换
    BaseResponse<TemplateVo> template = template(map, nodeConfigurationEntity.getDeploymentType(),
        nodeConfigurationEntity.getStatus(), configurationFileEntity.getProjectName());
    if (!template.isSuccess()) {
      return BaseResponse.error(template.getMsg());
    }
    TemplateVo templateData = template.getData();
    //生成job
    String jobName = getMavenJob(configXmlVo.getProjectName());
    log.info("mavenJobName===>{}", JSON.toJSONString(jobName));
    // jobName was read before either branch and is not changed, so exactly one of the create and
    // update blocks runs.
    if (null == jobName) {
      if (configurationFileEntity.getProjectName().equals("byh-eureka-server")) {
        createJob(configXmlVo.getProjectName(), templateData.getEurekaXml());
      } else if (configurationFileEntity.getProjectName().equals("byh-config-service")) {
        createJob(configXmlVo.getProjectName(), templateData.getConfigServiceXml());
      } else {
        createJob(configXmlVo.getProjectName(), templateData.getRequestHisXml());
      }
    }
    if (null != jobName) {
      if (configurationFileEntity.getProjectName().equals("byh-eureka-server")) {
        updateJob(configXmlVo.getProjectName(), templateData.getEurekaXml());
      } else if (configurationFileEntity.getProjectName().equals("byh-config-service")) {
        updateJob(configXmlVo.getProjectName(), templateData.getConfigServiceXml());
      } else {
        updateJob(configXmlVo.getProjectName(), templateData.getRequestHisXml());
      }
    }
    return BaseResponse.success();
  }


  //集群模板转换
  private BaseResponse<TemplateVo> template(Map map, Integer type, Integer status,
      String projectName) {
    // Renders up to three job XMLs into one TemplateVo: eureka server, config service, and the
    // general project XML. The template names depend on the deployment type, 3 or 2, and on
    // whether the status counts as test.
    TemplateVo templateVo = new TemplateVo();
    // Statuses TYPE_ONE and TYPE_TWO map to STATUS_INVALID, which selects test templates; every
    // other status, null excepted since equals would throw, maps to STATUS_VALID and production
    // templates.
    Integer i = 0;
    if (status.equals(ConfigurationConstant.TYPE_ONE)) {
      i = ConfigurationConstant.STATUS_INVALID;
    } else if (status.equals(ConfigurationConstant.TYPE_TWO)) {
      i = ConfigurationConstant.STATUS_INVALID;
    } else {
      i = ConfigurationConstant.STATUS_VALID;
    }
    log.info("i==>{}==status==>{}", JSON.toJSONString(i), JSON.toJSONString(status));
    //阿里
    if (type == 3) {
      // Eureka and config-service XML are rendered for every status, so even a project that needs
      // only the general XML fails if either of these templates is missing.
      String eurekaXml = XmlTemplateKit.process("config_eureka_server", map);
      if (StringUtils.isEmpty(eurekaXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      templateVo.setEurekaXml(eurekaXml);
      String configServiceXml = XmlTemplateKit.process("config_config_service", map);
      if (StringUtils.isEmpty(configServiceXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      templateVo.setConfigServiceXml(configServiceXml);
      // In test, the "byh-node-gateway" project still uses the production general template; all
      // other projects get the "_test" variant.
      if (i.equals(ConfigurationConstant.STATUS_INVALID)) {
        //测试环境
        if (projectName.equals("byh-node-gateway")) {
          String requestHisXml = XmlTemplateKit.process("config_general", map);
          if (StringUtils.isEmpty(requestHisXml)) {
            return BaseResponse.error("参数模板不存在");
          }
          templateVo.setRequestHisXml(requestHisXml);
        } else {
          String requestHisXml = XmlTemplateKit.process("config_general_test", map);
          if (StringUtils.isEmpty(requestHisXml)) {
            return BaseResponse.error("参数模板不存在");
          }
          templateVo.setRequestHisXml(requestHisXml);
        }
      }
      //生产环境
      if (i.equals(ConfigurationConstant.STATUS_VALID)) {
        String requestHisXml = XmlTemplateKit.process("config_general", map);
        if (StringUtils.isEmpty(requestHisXml)) {
          return BaseResponse.error("参数模板不存在");
        }
        templateVo.setRequestHisXml(requestHisXml);
      }
    }
    //老阿里
    if (type == 2) {
      // Same selection as type 3, using the templates whose names end in "_old_al".
      String eurekaXml = XmlTemplateKit.process("config_eureka_server_old_al", map);
      if (StringUtils.isEmpty(eurekaXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      templateVo.setEurekaXml(eurekaXml);
      String configServiceXml = XmlTemplateKit.process("config_config_service_old_al", map);
      if (StringUtils.isEmpty(configServiceXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      templateVo.setConfigServiceXml(configServiceXml);
      if (i.equals(ConfigurationConstant.STATUS_INVALID)) {
        //测试环境
        if (projectName.equals("byh-node-gateway")) {
          String requestHisXml = XmlTemplateKit.process("config_general_old_al", map);
          if (StringUtils.isEmpty(requestHisXml)) {
            return BaseResponse.error("参数模板不存在");
          }
          templateVo.setRequestHisXml(requestHisXml);
        } else {
          String requestHisXml = XmlTemplateKit.process("config_general_old_al_test", map);
          if (StringUtils.isEmpty(requestHisXml)) {
            return BaseResponse.error("参数模板不存在");
          }
          templateVo.setRequestHisXml(requestHisXml);
        }
      }
      //生产环境
      if (i.equals(ConfigurationConstant.STATUS_VALID)) {
        String requestHisXml = XmlTemplateKit.process("config_general_old_al", map);
        if (StringUtils.isEmpty(requestHisXml)) {
          return BaseResponse.error("参数模板不存在");
        }
        templateVo.setRequestHisXml(requestHisXml);
      }
    }

    // For any type other than 2 or 3 nothing is rendered, eurekaXml stays null, and the caller
    // receives the template error.
    return templateVo.getEurekaXml() == null ? BaseResponse.error("参数模板不存在") : BaseResponse.success(templateVo);

  }


  /**
   * Rewrites the XML of existing middleware jobs in the "Middleware" view of the type-3 server.
   * middlewareType TYPE_ONE covers all three; TYPE_TWO, TYPE_THREE and TYPE_FOUR each cover one;
   * any other value changes nothing and still returns success.
   */
  @Override
  public BaseResponse<String> uodateJobNodeInitialize(
      InitializeInfoEntity initializeInfoEntity, Integer middlewareType) {
    //连接jenkins
    JenkinsConnect(3, "Middleware");
    //根据appcode获取部署环境
    NodeConfigurationEntity mapperByAppCode = nodeConfigurationMapper
        .getByAppCode(initializeInfoEntity.getAppCode(), initializeInfoEntity.getType());
    // The node's view suffix is copied into the entity before rendering, so the templates see it
    // as the entity's name.
    initializeInfoEntity.setName(mapperByAppCode.getView());
    log.info("initializeInfoEntity==>{}", JSON.toJSONString(initializeInfoEntity));
    Map map = new HashMap();
    map.put("initializeInfoEntity", initializeInfoEntity);
    // Steps run in order mysql, rabbitmq, redis, and a missing template returns at once, leaving
    // jobs updated before it changed.
    if (middlewareType.equals(ConfigurationConstant.TYPE_ONE)) {
      //三种都执行
      String mysqlXml = XmlTemplateKit.process("mysql_pro", map);
      if (StringUtils.isEmpty(mysqlXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_mysql_pro", mysqlXml);
      String rabbitmqXml = XmlTemplateKit.process("rabbitmq_pro", map);
      if (StringUtils.isEmpty(rabbitmqXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_rabbitmq_pro", rabbitmqXml);
      String redisXml = XmlTemplateKit.process("redis_pro", map);
      if (StringUtils.isEmpty(redisXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_redis_pro", redisXml);
    }
    // Only updateJob is called in these branches, so each middleware job must already exist on the
    // server.
    if (middlewareType.equals(ConfigurationConstant.TYPE_TWO)) {
      //Mysql
      String mysqlXml = XmlTemplateKit.process("mysql_pro", map);
      if (StringUtils.isEmpty(mysqlXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_mysql_pro", mysqlXml);
    }
    if (middlewareType.equals(ConfigurationConstant.TYPE_THREE)) {
      //Redis
      String redisXml = XmlTemplateKit.process("redis_pro", map);
      if (StringUtils.isEmpty(redisXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_redis_pro", redisXml);
    }
    if (middlewareType.equals(ConfigurationConstant.TYPE_FOUR)) {
      //RabbitMq
      String rabbitmqXml = XmlTemplateKit.process("rabbitmq_pro", map);
      if (StringUtils.isEmpty(rabbitmqXml)) {
        return BaseResponse.error("参数模板不存在");
      }
      updateJob("byh_rabbitmq_pro", rabbitmqXml);
    }
    return BaseResponse.success();
  }

  /**
   * Starts middleware builds with no parameters, using the same middlewareType mapping as
   * uodateJobNodeInitialize; other values trigger nothing.
   */
  @Override
  public BaseResponse<String> deploymentInitialize(Integer middlewareType) {
    //连接jenkins
    JenkinsConnect(3, "Middleware");
    if (middlewareType.equals(ConfigurationConstant.TYPE_ONE)) {
      buildParamJob("byh_mysql_pro");
      buildParamJob("byh_rabbitmq_pro");
      buildParamJob("byh_redis_pro");
    }
    if (middlewareType.equals(ConfigurationConstant.TYPE_TWO)) {
      buildParamJob("byh_mysql_pro");
    }
    if (middlewareType.equals(ConfigurationConstant.TYPE_THREE)) {
      buildParamJob("byh_redis_pro");
    }
    if (middlewareType.equals(ConfigurationConstant.TYPE_FOUR)) {
      buildParamJob("byh_rabbitmq_pro");
    }
    return BaseResponse.success();
  }

  /**
   * Looks up the node to get its server and view, then reads the last build of the job named
   * project name + view suffix.
   */
  @Override
  public BaseResponse<BuildWithDetails> getJobBuild(Long nodeId,
      String projectName) {
    //根据节点id获取配置信息
    NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper
        .getById(nodeId);
    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(), nodeConfigurationEntity.getViewName());
    //获取job构建状态及预估时间
    BaseResponse<BuildWithDetails> jobLastBuild = getJobLastBuild(projectName+nodeConfigurationEntity.getView());

    // The response is whatever getJobLastBuild returns, including its error when the job is
    // missing or has never been built.
    return jobLastBuild;
  }

  /**
   * Triggers one fixed job, without parameters, in the fixed "Autotest_all_YJBS" view on the
   * type-3 server.
   */
  @Override
  public BaseResponse<String> callJmeter() {
    //连接jenkins
    JenkinsConnect(ConfigurationConstant.TYPE_THREE, "Autotest_all_YJBS");
    buildParamJob("Autotest_all_YJBS_TT");
    return BaseResponse.success();
  }

  /**
   * Connects with the node's view, so the job list used for deletion covers only that view's jobs.
   */
  @Override
  public BaseResponse<String> deleteJob(Long nodeId) {
    //根据节点id获取配置信息
    NodeConfigurationEntity nodeConfigurationEntity = nodeConfigurationMapper.getById(nodeId);
    //连接jenkins
    JenkinsConnect(nodeConfigurationEntity.getDeploymentType(),
        nodeConfigurationEntity.getViewName());
    //删除该视图下的所有job 任务
    deleteJobByView(nodeConfigurationEntity.getViewName());
    return BaseResponse.success();
  }


  /**
   * 在部署类型对应的 jenkins 上创建列表视图(已有时不变)
   */
  public void createView(Integer deploymentType, String viewName, String description) {
    // A null view name connects to the server root, where views are looked up and created.
    JenkinsConnect(deploymentType, null);
    try {
      // The view is created only when getView returns null, so calling this again with the same
      // name leaves the existing view unchanged. Name and description are XML-escaped because they
      // are inserted into the ListView XML.
      if (jenkinsServer.get().getView(viewName) == null) {
        jenkinsServer.get().createView(viewName, "<hudson.model.ListView><name>" + StringEscapeUtils.escapeXml10(viewName) + "</name><description>"
            + StringEscapeUtils.escapeXml10(description) + "</description><filterExecutors>false</filterExecutors><filterQueue>false</filterQueue>"
            + "<jobNames/><jobFilters/><columns/><recurse>false</recurse></hudson.model.ListView>");
      }
    } catch (IOException e) {
      // Failures are only logged here, whereas the job helpers below rethrow them as
      // UncheckedIOException.
      log.error("创建视图失败", e);
    }
  }

  /** 获取Maven Job名称，不存在时返回null */
  public String getMavenJob(String jobName) {
    MavenJobWithDetails job = null;
    try {
      // Resolved against the thread's current connection, so the name is looked up within whatever
      // view JenkinsConnect last chose.
      job = jenkinsServer.get().getMavenJob(jobName);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // The code treats a null job as "no such job"; callers use that null to choose between
    // createJob and updateJob.
    if (null == job) {
      return null;
    }
    return job.getName();
  }

  /** 创建Job */
  public void createJob(String jobName, String jobXml) {
    try {
      log.info("===创建job任务===>>jobName>{},>>jobXml>>{}", JSON.toJSONString(jobName),
          JSON.toJSONString(jobXml));
      // Logs the whole XML before sending it; an IOException is wrapped and rethrown, which stops
      // the calling loop.
      jenkinsServer.get().createJob(jobName, jobXml);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** 修改Job */
  public void updateJob(String jobName, String jobXml) {
    try {
      log.info("===修改job任务===>>jobName>{},>>jobXml>>{}", JSON.toJSONString(jobName),
          JSON.toJSONString(jobXml));
      // Replaces the job's whole configuration with the given XML.
      jenkinsServer.get().updateJob(jobName, jobXml);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** 携带分支参数部署Job */
  public void buildParamJob(String jobName, String buildName) {
    try {
      log.info("===部署job任务===>>jobName>{},>>buildName>>{}", JSON.toJSONString(jobName),
          JSON.toJSONString(buildName));
      // The job receives its branch or tag under the parameter name "branch", so the job XML must
      // declare a parameter with that name.
      Map<String, String> param = new HashMap<>();
      param.put("branch", buildName);
      // The true flag tells the client to send a crumb with the build request.
      jenkinsServer.get().getJob(jobName).build(param, true);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** 部署Job */
  public void buildParamJob(String jobName) {
    try {
      log.info("===部署job任务===>>jobName>{}", JSON.toJSONString(jobName));
      // Builds the job without parameters.
      jenkinsServer.get().getJob(jobName).build();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }


  /** 删除当前连接视图下的所有Job */
  public BaseResponse deleteJobByView(String viewName) {
    try {
      // Lists the jobs of the current connection; the viewName argument is not used, so the scope
      // comes entirely from the URL JenkinsConnect set.
      Map<String, Job> jobs = jenkinsServer.get().getJobs();

      for (Job job : jobs.values()) {
        System.out.println(job.getName());
        // Deletes by name, one request per job; an IOException is printed, ends the loop, and the
        // method still returns success.
        jenkinsServer.get().deleteJob(job.getName());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return BaseResponse.success();
  }

  /** 获取Job最后一次构建的状态和预估时间 */
  public BaseResponse<BuildWithDetails> getJobLastBuild(String jobName) {
    BuildWithDetails build = null;
    try {
      log.info("==jobName==>{}", JSON.toJSONString(jobName));
      JobWithDetails job = jenkinsServer.get().getJob(jobName);
      // BUILD_HAS_NEVER_RUN is the client's marker for a job without builds; comparing by identity
      // matches that marker object.
      if (job == null || job.getLastBuild() == Build.BUILD_HAS_NEVER_RUN) {
        return BaseResponse.error("job不存在或尚未构建");
      }
      build = job.getLastBuild().details();
      log.info("==getNumber==>{}",JSON.toJSONString(build.getNumber()));
      log.info("==getResult==>{}",JSON.toJSONString(build.getResult()));
      log.info("==estimatedDuration==>{}",JSON.toJSONString(build.getEstimatedDuration()));

    } catch (IOException e) {
      e.printStackTrace();
    }
    // If an IOException occurred, this is a success response whose data is null.
    return BaseResponse.success(build);
  }

  /**
   * 按部署类型连接对应jenkins的视图
   *
   * @param deploymentType 部署类型
   * @param viewName 视图名称
   */
  public void JenkinsConnect(Integer deploymentType, String viewName) {
    //华北2环境
    if (deploymentType == 2) {
      String jenkinsUrl = jenkinsHuabei2 + (viewName == null ? "" : "view/" + viewName);
      this.jenkinsServer.set(JenkinsConnect
          .connection(jenkinsUrl, "<JENKINS_PASSWORD_TYPE_2>"));
    }
    // The three checks are independent; a type other than 1, 2 or 3 sets nothing and leaves the
    // thread's previous client, or null, in place, and a null type throws on unboxing.
    if (deploymentType == 1) {
      String jenkinsUrl =
          jenkinsLocal + (viewName == null ? "" : "view/" + viewName);
      this.jenkinsServer.set(JenkinsConnect
          .connection(jenkinsUrl, "<JENKINS_PASSWORD_TYPE_1>"));
    }
    //阿里云
    if (deploymentType == 3) {
      // Type 3 is the server that the middleware and autotest operations use.
      String jenkinsUrl =
          jenkinsAliyun + (viewName == null ? "" : "view/" + viewName);
      this.jenkinsServer.set(JenkinsConnect
          .connection(jenkinsUrl, "<JENKINS_PASSWORD_TYPE_3>"));
    }
  }

}
