/*
 * Exposes the node versioning HTTP endpoints under /nodeVersioning as a thin Spring REST layer.
 * Every handler passes its bound query parameters or JSON body straight to the injected
 * NodeVersioningService and returns that service's BaseResponse unchanged, so validation,
 * persistence and deployment all happen in the service. The endpoints cover nodes, platforms under
 * a node, services under a node, version history, dependencies, and platform activation and
 * association. The controller keeps no state besides the injected service and enforces no order
 * between calls.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.service.NodeVersioningService;
import com.tormeria.service.vo.AddPlatformAndServiceVo;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.NodeConfigurationVo;
import com.tormeria.service.vo.NodeVersioningVo;
import com.tormeria.service.vo.PlatformFileVo;
import com.tormeria.service.vo.PlatformInfoVo;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/nodeVersioning")
@Api(tags = "节点版本管理API")
public class NodeVersioningController {

    private static final Logger log = LoggerFactory.getLogger(NodeVersioningController.class);

    /**
     * Injected by Spring through field injection, and every handler dereferences it, so the
     * controller only works as a Spring-managed bean and not when built with new.
     */
    @Autowired
    private NodeVersioningService nodeVersioningService;


    @ApiOperation("节点版本管理搜索")
    @RequestMapping(value = "/getListBySearch", method = RequestMethod.GET)
    public BaseResponse<List<NodeConfigurationVo>> getListBySearch(String searchParam, Integer searchType) {

        return nodeVersioningService.getListBySearch(searchParam, searchType);
    }

    @ApiOperation("新建节点版本管理")
    @RequestMapping(value = "/addNodeVersioning", method = RequestMethod.POST)
    public BaseResponse<String> addNodeVersioning(@RequestBody NodeVersioningVo nodeVersioningVo) {

        return nodeVersioningService.addNodeVersioning(nodeVersioningVo);
    }


    @ApiOperation("节点版本管理修改")
    @RequestMapping(value = "/updateNodeVersioning", method = RequestMethod.POST)
    public BaseResponse<String> updateNodeVersioning(@RequestBody NodeVersioningVo nodeVersioningVo) {

        return nodeVersioningService.updateNodeVersioning(nodeVersioningVo);
    }

    @ApiOperation("节点版本管理部署")
    @RequestMapping(value = "/nodeVersioningAndDeployment", method = RequestMethod.GET)
    public BaseResponse<String> nodeVersioningAndDeployment(@RequestParam Long nodeId) {
        return nodeVersioningService.nodeVersioningAndDeployment(nodeId);
    }


    @ApiOperation("节点下平台版本管理列表搜索")
    @RequestMapping(value = "/getListByPlatformSearch", method = RequestMethod.GET)
    public BaseResponse<List<PlatformInfoVo>> getListByPlatformSearch(String searchParam, Long nodeId) {
        return nodeVersioningService.getListByPlatformSearch(searchParam, nodeId);
    }


    @ApiOperation("节点下平台版本管理新增")
    @RequestMapping(value = "/addPlatform", method = RequestMethod.POST)
    public BaseResponse<String> addPlatform(@RequestBody PlatformInfoEntity platformInfoEntity) {
        return nodeVersioningService.addPlatform(platformInfoEntity);
    }


    @ApiOperation("节点下平台版本管理修改")
    @RequestMapping(value = "/updatePlatform", method = RequestMethod.POST)
    public BaseResponse<String> updatePlatform(@RequestBody PlatformInfoEntity platformInfoEntity) {
        return nodeVersioningService.updatePlatform(platformInfoEntity);
    }

    @ApiOperation("节点下平台下服务管理列表搜索")
    @RequestMapping(value = "/getListByPlatformAndServiceSearch", method = RequestMethod.GET)
    public BaseResponse<List<PlatformFileVo>> getListByPlatformAndServiceSearch(String searchParam, Long nodeId) {
        return nodeVersioningService.getListByPlatformAndServiceSearch(searchParam, nodeId);
    }


    @ApiOperation("节点下平台下服务管理新增")
    @RequestMapping(value = "/addPlatformAndService", method = RequestMethod.POST)
    public BaseResponse<String> addPlatformAndService(@RequestBody AddPlatformAndServiceVo addPlatformAndServiceVo) {
        return nodeVersioningService.addPlatformAndService(addPlatformAndServiceVo);
    }

    @ApiOperation("节点下平台下服务管理历史版本列表")
    @RequestMapping(value = "/getListByPlatformVersionHistory", method = RequestMethod.GET)
    public BaseResponse<List<VersionHistoryEntity>> getListByPlatformVersionHistory(@RequestParam Long nodeId, @RequestParam Long fileId) {
        return nodeVersioningService.getListByPlatformVersionHistory(nodeId, fileId);
    }

    @ApiOperation("节点下平台下服务管理历史版本迭代")
    @RequestMapping(value = "/iterationVersionHistory", method = RequestMethod.POST)
    public BaseResponse<String> iterationVersionHistory(@RequestBody IterationVO iterationVO) {
        return nodeVersioningService.iterationVersionHistory(iterationVO);
    }

    @ApiOperation("节点下服务版本管理列表搜索")
    @RequestMapping(value = "/getListByServiceSearch", method = RequestMethod.GET)
    public BaseResponse<List<SearchVO>> getListByServiceSearch(String searchParam, Long nodeId, @RequestParam Integer type) {
        return nodeVersioningService.getListByServiceSearch(searchParam, nodeId, type);
    }


    @ApiOperation("节点下服务版本管理列表新增")
    @RequestMapping(value = "/addNodeVersioningAndService", method = RequestMethod.POST)
    public BaseResponse<String> addNodeVersioningAndService(@RequestBody ServiceVersioningDTO serviceVersioningDTO) {
        return nodeVersioningService.addNodeVersioningAndService(serviceVersioningDTO);
    }


    @ApiOperation("节点下服务版本管理列表修改")
    @RequestMapping(value = "/updateNodeVersioningAndService", method = RequestMethod.POST)
    public BaseResponse<String> updateNodeVersioningAndService(@RequestBody ServiceVersioningDTO serviceVersioningDTO) {
        return nodeVersioningService.updateNodeVersioningAndService(serviceVersioningDTO);
    }

    @ApiOperation("节点下服务版本管理列表部署")
    @RequestMapping(value = "/ServiceAndDeployment", method = RequestMethod.GET)
    public BaseResponse<String> ServiceAndDeployment(@RequestParam Long jobServerId, @RequestParam String tagsNumber) {
        return nodeVersioningService.ServiceAndDeployment(jobServerId, tagsNumber);
    }

    @ApiOperation("节点下服务版本管理历史版本管理列表")
    @RequestMapping(value = "/getListByServiceVersionHistory", method = RequestMethod.GET)
    public BaseResponse<List<VersionHistoryEntity>> getListByServiceVersionHistory(@RequestParam Long fileId) {
        return nodeVersioningService.getListByServiceVersionHistory(fileId);
    }

    @ApiOperation("节点下服务版本管理历史版本管理新建版本")
    @RequestMapping(value = "/addByServiceVersionHistory", method = RequestMethod.POST)
    public BaseResponse<String> addByServiceVersionHistory(@RequestBody IterationVO iterationVO) {
        return nodeVersioningService.addByServiceVersionHistory(iterationVO);
    }

    @ApiOperation("节点下服务版本管理历史版本管理添加依赖")
    @RequestMapping(value = "/addByServiceRely", method = RequestMethod.POST)
    public BaseResponse<String> addByServiceRely(@RequestBody List<DependencyManagementInfoEntity> dependencyManagementInfoEntities) {
        return nodeVersioningService.addByServiceRely(dependencyManagementInfoEntities);
    }

    @ApiOperation("查询服务依赖")
    @RequestMapping(value = "/getListDependencyManagement", method = RequestMethod.GET)
    public BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(@RequestParam Long fileId) {
        return nodeVersioningService.getListDependencyManagement(fileId);
    }

    @ApiOperation("激活平台")
    @RequestMapping(value = "/getActivation", method = RequestMethod.POST)
    public BaseResponse<String> getActivation(@RequestBody PlatformInfoVo platformInfoVo) {
        return nodeVersioningService.getActivation(platformInfoVo);

    }

    @ApiOperation("关联医院")
    @RequestMapping(value = "/getAssociated", method = RequestMethod.POST)
    public BaseResponse<String> getAssociated(@RequestBody PlatformInfoVo platformInfoVo) {
        return nodeVersioningService.getAssociated(platformInfoVo);

    }


}
