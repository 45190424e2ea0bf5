/*
 * Seeds a GitLab config repository for a node. For each service assigned to the node, it commits a
 * minimal Spring config file to master through the GitLab repository files API. It stops at the
 * first client error.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.mapper.ConfigurationFileMapper;
import com.tormeria.service.mapper.JobServerIpMapper;
import com.tormeria.service.mapper.NodeConfigurationMapper;
import com.tormeria.service.service.GitLabFileService;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriUtils;

@Service
public class GitLabFileServiceImpl implements GitLabFileService {

    @Autowired
    private NodeConfigurationMapper nodeConfigurationMapper;

    @Autowired
    private JobServerIpMapper jobServerIpMapper;

    @Autowired
    private ConfigurationFileMapper configurationFileMapper;

    /**
     * GitLab 地址、访问令牌与配置中心的配置仓库
     */
    @Value("${gitlab.url}")
    private String gitlabUrl;

    @Value("${gitlab.private-token}")
    private String privateToken;

    @Value("${gitlab.config-project}")
    private String configProject;

    /**
     * 在配置仓库中为节点的每个服务新增配置文件 {视图名称}/{项目名称}-{配置文件环境}.yml
     */
    @Override
    public BaseResponse<String> insertGitLabNodeFile(Long nodeId) {
        NodeConfigurationEntity node = nodeConfigurationMapper.getById(nodeId);
        RestTemplate restTemplate = new RestConfiguration().restTemplate();
        // A row whose service record is missing is skipped rather than failing the whole run.
        for (JobServerIpEntity jobServerIp : jobServerIpMapper.getListByFileIdAndNodeId(null, nodeId)) {
            ConfigurationFileEntity file = configurationFileMapper.getById(jobServerIp.getFileId());
            if (file == null) {
                continue;
            }
            // Example: viewName nodeA, projectName order-service and profile test give
            // nodeA/order-service-test.yml.
            String filePath = node.getViewName() + "/" + file.getProjectName() + "-" + node.getProfile() + ".yml";
            Map<String, String> body = new HashMap<>();
            body.put("branch", "master");
            // The YAML sets spring.application.name to the project name and spring.profiles.active
            // to the node's profile, each nested by two spaces.
            body.put("content", "spring:\n  application:\n    name: " + file.getProjectName() + "\n  profiles:\n    active: " + node.getProfile() + "\n");
            body.put("commit_message", "初始化 " + filePath);
            try {
                // The project path and file path are each encoded as a single path segment, so the
                // slash in filePath becomes %2F. URI.create passes the encoded URL through
                // unchanged, so RestTemplate does not encode the % signs a second time. gitlabUrl
                // must end with a slash, and the token travels as a query parameter.
                restTemplate.postForObject(URI.create(gitlabUrl + "api/v4/projects/" + UriUtils.encodePathSegment(configProject, StandardCharsets.UTF_8)
                        + "/repository/files/" + UriUtils.encodePathSegment(filePath, StandardCharsets.UTF_8) + "?private_token=" + privateToken),
                        body, String.class);
            } catch (HttpClientErrorException e) {
                // A 4xx reply ends the loop. Files committed before it stay, and later services
                // get none. Other exceptions are not caught here and propagate.
                return BaseResponse.error(filePath + " " + e.getResponseBodyAsString());
            }
        }
        return BaseResponse.success();
    }
}
