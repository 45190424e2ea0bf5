/*
 * Node configuration contract in three groups: adding, updating, listing and deploying node
 * versioning; platform records and the services attached to them, with their version logs and
 * iterations; and service versioning, dependency packages and deployment keyed by file id. Every
 * method returns its result in a BaseResponse, mostly a string or a list of view objects.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.vo.AddPlatformAndServiceVo;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.NodeConfigurationVo;
import com.tormeria.service.vo.NodeVersioningVo;
import com.tormeria.service.vo.PlatformFileVo;
import com.tormeria.service.vo.PlatformInfoVo;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import java.util.List;

/**
* @description 节点基础配置 service
*/

public interface NodeVersioningService {

    /**
     * 查询节点基础配置列表
     * @param search
     * @return
     */
    BaseResponse<List<NodeConfigurationVo>> getListBySearch(String search,Integer type);



    /**
     * 保存新的节点基础配置
     * @param data
     * @return
     */

    BaseResponse<String> addNodeVersioning(NodeVersioningVo data);


    /**
     * 修改节点配置
     * @param data
     * @return
     */
    BaseResponse<String> updateNodeVersioning(NodeVersioningVo data);


    /**
     * 节点&部署
     * @param nodeId
     * @return
     */
    BaseResponse<String> nodeVersioningAndDeployment(Long nodeId);


    /**
     * 获取平台信息列表
     * @param search
     * @param nodeId
     * @return
     */

    BaseResponse<List<PlatformInfoVo>> getListByPlatformSearch(String search,Long nodeId);

    /**
     * Takes the entity directly, while the node add and update methods take a NodeVersioningVo.
     */
    BaseResponse<String> addPlatform(PlatformInfoEntity data);

    /**
     * 修改平台信息
     * @param data
     * @return
     */
    BaseResponse<String> updatePlatform(PlatformInfoEntity data);


    /**
     * 获取平台和服务关联列表
     * @param search
     * @param platformId
     * @return
     */
    BaseResponse<List<PlatformFileVo>> getListByPlatformAndServiceSearch(String search,Long platformId);


    /**
     * 平台初次添加服务
     * @param data
     * @return
     */

    BaseResponse<String> addPlatformAndService(AddPlatformAndServiceVo data);



    /**
     * 平台添加时日志查询
     * @param fileId
     * @param platformId
     * @return
     */
    BaseResponse<List<VersionHistoryEntity>> getListByPlatformVersionHistory(Long fileId,Long platformId);


    /**
     * 添加平台迭代
     * @param iterationVO
     * @return
     */
    BaseResponse<String> iterationVersionHistory(IterationVO iterationVO);

    /**
     * Here type is a Long, whereas getListBySearch takes an Integer type; iterationStatus is a
     * third filter.
     */
    BaseResponse<List<SearchVO>> getListByServiceSearch(String search,Long type,Integer iterationStatus);

    /**
     * Takes the same ServiceVersioningDTO input as ServiceVersioningService.add, and
     * updateNodeVersioningAndService likewise matches its update.
     */
    BaseResponse<String> addNodeVersioningAndService(ServiceVersioningDTO data);


    /**
     * 修改服务基础配置
     * @param data
     * @return
     */
    BaseResponse<String> updateNodeVersioningAndService(ServiceVersioningDTO data);

    /**
     * Same parameters as ServiceVersioningService.deployment: the file id plus an active name.
     */
    BaseResponse<String> ServiceAndDeployment(Long fileId,String activeName);

    BaseResponse<List<VersionHistoryEntity>> getListByServiceVersionHistory(Long fileId);

    /**
     * Same signature as ServiceVersioningService.addIteration; the log query above and the two
     * dependency methods below likewise match getListByVersionHistory, addRely and
     * getListDependencyManagement there.
     */
    BaseResponse<String> addByServiceVersionHistory(IterationVO iterationVO);

    BaseResponse<String>  addByServiceRely(List<DependencyManagementInfoEntity> data);

    BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(Long fileId);

    /**
     * 数据化平台信息
     * @param platformInfo
     * @return
     */
    BaseResponse<String>  getActivation(PlatformInfoVo platformInfo);

    /**
     * Takes the same PlatformInfoVo input as getActivation.
     */
    BaseResponse<String> getAssociated(PlatformInfoVo platformInfo);
}
