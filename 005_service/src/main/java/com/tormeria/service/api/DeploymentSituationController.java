/*
 * REST endpoints under /deploymentSituation that query deployment records, trigger a redeploy, and
 * read or save gateway data. Each method forwards its parameters to DeploymentSituationService and
 * returns that service's response as is.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DeploymentSituationEntity;
import com.tormeria.service.service.DeploymentSituationService;
import com.tormeria.service.vo.ApplicationVo;
import com.tormeria.service.vo.SaveAppInfoRequestVo;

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
@RequestMapping("/deploymentSituation")
@Api(tags = {"部署情况管理API"})
public class DeploymentSituationController {
    private static final Logger log = LoggerFactory.getLogger(DeploymentSituationController.class);

    @Autowired
    private DeploymentSituationService deploymentSituationService;


    @ApiOperation(value = "部署情况列表查询")
    @RequestMapping(value = "/deploymentSituationEntity", method = RequestMethod.GET)
    public BaseResponse<List<DeploymentSituationEntity>> getListByNodeIdAndFileId(Long nodeId, Long fileId, String searchParam){
        return deploymentSituationService.getListByNodeIdAndFileId(nodeId, fileId, searchParam);
    }

    @ApiOperation(value = "重新部署")
    @RequestMapping(value = "/redeploy", method = RequestMethod.GET)
    public BaseResponse<String> getListByNodeIdAndFileId(@RequestParam Long nodeId, @RequestParam Long fileId){
        return deploymentSituationService.redeploy(nodeId, fileId);
    }

    @ApiOperation(value = "获取网关数据")
    @RequestMapping(value = "/application", method = RequestMethod.GET)
    public BaseResponse<ApplicationVo> application(@RequestParam Long nodeId, Long platformId){
        return deploymentSituationService.application(nodeId, platformId);
    }

    @ApiOperation(value = "配制网关数据")
    @RequestMapping(value = "/mercuryAdd", method = RequestMethod.POST)
    public BaseResponse<String> mercuryAdd(@RequestBody SaveAppInfoRequestVo saveAppInfoRequestVo){
        return deploymentSituationService.mercuryAdd(saveAppInfoRequestVo);
    }
}
