/*
 * REST endpoints under /InitializeInfo that query and save initialisation records and start setup
 * steps: git file import, cloud and node database schemas, middleware deployment, SMS
 * configuration and service opening. Handlers split across three services. GitLabFileService
 * handles the git file import, SqlScriptService handles the database scripts, and
 * InitializeService handles everything else. Each returns the service's response unchanged, and
 * this class enforces no order among the steps.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.OrganInfoEntity;
import com.tormeria.service.service.GitLabFileService;
import com.tormeria.service.service.InitializeService;
import com.tormeria.service.service.SqlScriptService;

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
@RequestMapping("/InitializeInfo")
@Api(tags = {"初始化API"})
public class InitializeInfoController {

    private static final Logger log = LoggerFactory.getLogger(InitializeInfoController.class);

    @Autowired
    private GitLabFileService gitLabFileService;

    @Autowired
    private SqlScriptService sqlScriptService;

    @Autowired
    private InitializeService initializeService;

    /**
     * 初始化数据 Initialize表查询
     * @param searchParam
     * @param searchType
     * @return
     */
    @ApiOperation(value = "初始化数据 Initialize表查询")
    @RequestMapping(value = "/getListBySearch", method = RequestMethod.GET)
    public BaseResponse<List<InitializeInfoEntity>> getListBySearch(String searchParam, Integer searchType){
        // Both parameters are optional, so either may reach the service as null.
        return initializeService.getListBySearch(searchParam, searchType);
    }

    /**
     * 初始化数据 Organ表查询
     * @param initializeId
     * @return
     */
    @ApiOperation(value = "初始化数据 Organ表查询")
    @RequestMapping(value = "/getListByOrgan", method = RequestMethod.GET)
    public BaseResponse<List<OrganInfoEntity>> getListByOrgan(Long initializeId){
        // initializeId has no @RequestParam, so it is optional and may be null, unlike the ids on
        // the setup endpoints below.
        return initializeService.getListByOrgan(initializeId);
    }

    /**
     *  file配制初始化 添加git上file文件
     *  @param id
     */
    @ApiOperation(value = "file配制初始化 添加git上file文件")
    @RequestMapping(value = "/insertGitLabNodeFile", method = RequestMethod.GET)
    public BaseResponse<String> insertGitLabNodeFile(@RequestParam Long id){
        // The required id is passed to GitLabFileService, not InitializeService.
        return gitLabFileService.insertGitLabNodeFile(id);
    }

    /**
     *  云端数据库初始化 数据库表结构初始化
     *  @param initializeId
     */
    @ApiOperation(value = "云端数据库初始化 数据库表结构初始化")
    @RequestMapping(value = "/insertCloudDatabase", method = RequestMethod.GET)
    public BaseResponse<String> insertCloudDatabase(@RequestParam Long initializeId){
        // The cloud and node schema steps both go to SqlScriptService. They differ only in the
        // method called, and both take the same required initializeId.
        return sqlScriptService.insertCloudDatabase(initializeId);
    }

    /**
     *  节点数据库初始化 数据库表结构初始化
     *  @param initializeId
     */
    @ApiOperation(value = "节点数据库初始化 数据库表结构初始化")
    @RequestMapping(value = "/insertNodeDatabase", method = RequestMethod.GET)
    public BaseResponse<String> insertNodeDatabase(@RequestParam Long initializeId){
        return sqlScriptService.insertNodeDatabase(initializeId);
    }

    /**
     *  gitlab初始化数据 给数据库添加数据
     *  @param initializeInfoEntity
     */
    @ApiOperation(value = "gitlab初始化数据 给数据库添加数据")
    @RequestMapping(value = "/saveInitialize", method = RequestMethod.POST)
    public BaseResponse<String> saveInitialize(@RequestBody InitializeInfoEntity initializeInfoEntity){
        // The body is bound into InitializeInfoEntity, the same type that getListBySearch returns.
        return initializeService.saveInitialize(initializeInfoEntity);
    }

    /**
     *  数据库初始化数据 给数据库添加数据
     *  @param organInfoEntity
     */
    @ApiOperation(value = "数据库初始化数据 给数据库添加数据")
    @RequestMapping(value = "/saveOrganInfo", method = RequestMethod.POST)
    public BaseResponse<String> saveOrganInfo(@RequestBody OrganInfoEntity organInfoEntity){
        // saveOrganInfo and getWebAccount both take an OrganInfoEntity JSON body over POST.
        return initializeService.saveOrganInfo(organInfoEntity);
    }

    /**
     *  触发管理端账号 添加管理端账号
     *  @param organInfoEntity
     */
    @ApiOperation(value = "触发管理端账号 添加管理端账号")
    @RequestMapping(value = "/getWebAccount", method = RequestMethod.POST)
    public BaseResponse<String> getWebAccount(@RequestBody OrganInfoEntity organInfoEntity){
        return initializeService.getWebAccount(organInfoEntity);
    }

    /**
     *  中间件部署 MySQL/mq/redis 部署
     *  @param initializeId
     *  @param middlewareType
     */
    @ApiOperation(value = "中间件部署 MySQL/mq/redis 部署")
    @RequestMapping(value = "/deployment", method = RequestMethod.GET)
    public BaseResponse<String> deployment(@RequestParam Long initializeId, @RequestParam Integer middlewareType){
        // Both parameters are required. Which middleware is deployed for a given middlewareType
        // value is decided by the service.
        return initializeService.deployment(initializeId, middlewareType);
    }

    @ApiOperation(value = "删除job")
    @RequestMapping(value = "/deleteJob", method = RequestMethod.GET)
    public BaseResponse<String> deleteJob(@RequestParam Long nodeId){
        // Removal is keyed by the required nodeId and mapped to GET.
        return initializeService.deleteJob(nodeId);
    }

    @ApiOperation(value = "生成短信推送配制")
    @RequestMapping(value = "/configSms", method = RequestMethod.GET)
    public BaseResponse<String> configSms(@RequestParam String appCode, @RequestParam Integer type) {
        // appCode and type are both required and are passed unchanged, the same pair that the
        // JMeter endpoint takes.
        return initializeService.configSms(appCode, type);
    }

    @ApiOperation(value = "开通医院服务配制")
    @RequestMapping(value = "/openOrganServiceIteration", method = RequestMethod.GET)
    public BaseResponse<String> openOrganServiceIteration(@RequestParam Long organId){
        // organId is required and passed straight to the service.
        return initializeService.openOrganServiceIteration(organId);
    }

}
