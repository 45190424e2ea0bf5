/*
 * Contract for Jenkins job work, using the jenkins-client BuildWithDetails type: it creates,
 * updates, deploys and deletes jobs for front ends, nodes and initialization records, and reads
 * back a build. Every method returns a BaseResponse, with a string result in all but getJobBuild.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.offbytwo.jenkins.model.BuildWithDetails;

import java.util.List;

public interface JobService {

    /**
     * 前端部署
     * @param data
     * @param id
     * @return
     */
    BaseResponse<String> saveJobFrontEnd(JobServerIpEntity data,Long id);

    BaseResponse<String> deploymentFrontEnd(JobServerIpEntity jobServerIp, NodeConfigurationEntity nodeConfiguration, ConfigurationFileEntity configurationFile);

    /**
     * 新增节点任务
     * @param data
     * @param list
     * @return
     */

    BaseResponse<String> insertJobNode(NodeConfigurationEntity data,List<ConfigurationFileEntity> list);

    /**
     * 更新节点任务
     * @param data
     * @return
     */

    BaseResponse<String> uodateJobNode(NodeConfigurationEntity data);

    /**
     * Identifies its target by an Integer id, while saveJobFrontEnd, getJobBuild and deleteJob
     * take Long ids.
     */
    BaseResponse<String> deploymentNode(String branch, String url,String tag, String ref, Integer id);

    BaseResponse<String> saveJobConfiguration(JobServerIpEntity jobServerIp);

    BaseResponse<String> uodateJobNodeInitialize(InitializeInfoEntity initializeInfo, Integer id);

    BaseResponse<String> deploymentInitialize(Integer id);

    /**
     * Only call here that returns a jenkins-client type, BuildWithDetails, rather than a string.
     */
    BaseResponse<BuildWithDetails> getJobBuild(Long id, String search);

    BaseResponse<String> callJmeter();

    BaseResponse<String> deleteJob(Long id);
}
