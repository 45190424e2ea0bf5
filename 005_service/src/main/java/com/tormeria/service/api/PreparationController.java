/*
 * Serves GET lookup endpoints under /preparation, each forwarding to the injected
 * PlatformInfoService and returning its BaseResponse as is. They list platforms, node
 * configurations, and configuration files by node, platform or status, and they resolve platform,
 * node and organization information keyed by vueType, appCode or organName, all inside the
 * service. The controller holds only the injected service and imposes no call order.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.service.PlatformInfoService;
import com.tormeria.service.vo.ConfigurationFileVo;
import com.tormeria.service.vo.ConfigurationSealingPlateVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/preparation")
@Api(tags = "提供数据搜索API")
public class PreparationController {

    private static final Logger log = LoggerFactory.getLogger(PreparationController.class);

    @Autowired
    private PlatformInfoService platformInfoService;


    @ApiOperation("平台信息搜索")
    @RequestMapping(value = "/getListByPlatform", method = RequestMethod.GET)
    public BaseResponse<List<PlatformInfoEntity>> getListByPlatform() {
        return platformInfoService.getListByPlatform();
    }

    @ApiOperation("节点信息搜索")
    @RequestMapping(value = "/getListByNodeConfiguration", method = RequestMethod.GET)
    public BaseResponse<List<NodeConfigurationEntity>> getListByNodeConfiguration() {

        return platformInfoService.getListByNodeConfiguration();
    }

    @ApiOperation("所需要云端+节点服务信息搜索")
    @RequestMapping(value = "/getListConfiguration", method = RequestMethod.GET)
    public BaseResponse<List<ConfigurationFileVo>> getListConfiguration(@RequestParam Long nodeId, Long platformId) {

        return platformInfoService.getListConfiguration(nodeId, platformId);
    }

    @ApiOperation("所需要云端服务信息搜索")
    @RequestMapping(value = "/getListNodeByConfiguration", method = RequestMethod.GET)
    public BaseResponse<List<ConfigurationFileVo>> getListNodeByConfiguration(@RequestParam Long nodeId) {

        return platformInfoService.getListNodeByConfiguration(nodeId);
    }


    @ApiOperation("查询后端服务数据")
    @RequestMapping(value = "/getListConfigurationFile", method = RequestMethod.GET)
    public BaseResponse<List<ConfigurationSealingPlateVo>> getListConfigurationFile(@RequestParam Integer status) {
        return platformInfoService.getListConfigurationFile(status);
    }

    @ApiOperation("查询所属平台信息")
    @RequestMapping(value = "/informationPlatform", method = RequestMethod.GET)
    public BaseResponse<Object> informationPlatform(@RequestParam String vueType, String appCode) {
        return platformInfoService.informationPlatform(vueType, appCode);
    }

    @ApiOperation("查询所属节点信息")
    @RequestMapping(value = "/subordinateNode", method = RequestMethod.GET)
    public BaseResponse<List<NodeConfigurationEntity>> subordinateNode(@RequestParam String vueType) {
        return platformInfoService.subordinateNode(vueType);
    }


    @ApiOperation("查询所属平台下医院信息")
    @RequestMapping(value = "/subordinateOrganName", method = RequestMethod.GET)
    public BaseResponse<Object> subordinateOrganName(@RequestParam String organName, @RequestParam Integer type) {
        return platformInfoService.subordinateOrganName(organName, type);
    }


}
