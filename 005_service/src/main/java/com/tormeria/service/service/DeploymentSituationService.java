package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.ConfigurationFileEntity;
import com.tormeria.service.entity.DeploymentSituationEntity;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.vo.ApplicationVo;
import com.tormeria.service.vo.SaveAppInfoRequestVo;

import java.util.List;

/**
 * Saving takes a node configuration and a configuration file together and returns an Integer in
 * the response. Later calls refer to deployments by deploymentId.
 */
public interface DeploymentSituationService {

    /**
     * 新增部署情况
     * @param data
     * @param file
     * @return
     */
    BaseResponse<Integer> saveDeploymentSituation(NodeConfigurationEntity data, ConfigurationFileEntity file);


    /**
     * 查询部署情况
     * @param nodeId
     * @param fileId
     * @param search
     * @return
     */
    BaseResponse<List<DeploymentSituationEntity>> getListByNodeIdAndFileId(Long nodeId,Long fileId,String search);

    /**
     * 重部署
     * @param deploymentId
     * @param fileId
     * @return
     */
    BaseResponse<String> redeploy(Long deploymentId,Long fileId);

    /**
     * 申请
     * @param deploymentId
     * @param powerId
     * @return
     */
    BaseResponse<ApplicationVo> application(Long deploymentId, Long powerId);

    /*
    * 水银中添加
    * @param saveAppInfo
    * */
    BaseResponse<String> mercuryAdd(SaveAppInfoRequestVo saveAppInfo);
}
