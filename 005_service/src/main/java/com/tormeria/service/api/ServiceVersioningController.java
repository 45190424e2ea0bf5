/*
 * Exposes service versioning endpoints under /serviceVersioning. Each one passes its bound query
 * parameters or JSON body directly to the injected ServiceVersioningService and returns that
 * service's BaseResponse unchanged. The endpoints cover list and detail search, adding and
 * updating service versions, deployment by job server and tag, version history, dependency
 * registration and iteration. No state beyond the injected service is kept, and any ordering
 * between steps, such as adding a version before deploying it, is left to the service.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.service.ServiceVersioningService;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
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
@RequestMapping("/serviceVersioning")
@Api(tags = "服务版本管理API")
public class ServiceVersioningController {

    private static final Logger log = LoggerFactory.getLogger(ServiceVersioningController.class);

    /**
     * Field-injected by Spring, and every handler calls through it, so the controller must be
     * obtained from the Spring context.
     */
    @Autowired
    private ServiceVersioningService serviceVersioningService;


    @ApiOperation("服务版本管理列表搜索")
    @RequestMapping(value = "/getListBySearch", method = RequestMethod.GET)
    public BaseResponse<List<SearchVO>> getListBySearch(String searchParam) {
        return serviceVersioningService.getListBySearch(searchParam);
    }

    @ApiOperation("服务版本管理详情")
    @RequestMapping(value = "/serviceDetails", method = RequestMethod.GET)
    public BaseResponse<List<SearchVO>> serviceDetails(String searchParam,@RequestParam Long fileId) {
        return serviceVersioningService.serviceDetails(searchParam,fileId);
    }

    @ApiOperation("新增服务版本管理")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public BaseResponse<String> add(@RequestBody ServiceVersioningDTO serviceVersioningDTO) {
        return serviceVersioningService.add(serviceVersioningDTO);
    }

    @ApiOperation("修改服务版本管理")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public BaseResponse<String> update(@RequestBody ServiceVersioningDTO serviceVersioningDTO) {
        return serviceVersioningService.update(serviceVersioningDTO);
    }

    @ApiOperation("服务版本管理列表部署")
    @RequestMapping(value = "/deployment", method = RequestMethod.GET)
    public BaseResponse<String> deployment(@RequestParam Long jobServerId,@RequestParam String tagsNumber) {
        return serviceVersioningService.deployment(jobServerId,tagsNumber);
    }

    @ApiOperation("服务管理历史版本列表")
    @RequestMapping(value = "/getListByVersionHistory", method = RequestMethod.GET)
    public BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(@RequestParam Long fileId) {
        return serviceVersioningService.getListByVersionHistory(fileId);
    }

    @ApiOperation("服务版本管理历史版本添加依赖")
    @RequestMapping(value = "/addRely", method = RequestMethod.POST)
    public BaseResponse<String> addRely(@RequestBody List<DependencyManagementInfoEntity> dependencyManagementInfoEntities) {
        return serviceVersioningService.addRely(dependencyManagementInfoEntities);
    }



    @ApiOperation("服务版本管理版本迭代")
    @RequestMapping(value = "/addIteration", method = RequestMethod.POST)
    public BaseResponse<String> addIteration(@RequestBody IterationVO iterationVO) {
        return serviceVersioningService.addIteration(iterationVO);
    }

    @ApiOperation("查询服务依赖")
    @RequestMapping(value = "/getListDependencyManagement", method = RequestMethod.GET)
    public BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(@RequestParam Long fileId) {
        return serviceVersioningService.getListDependencyManagement(fileId);
    }

}
