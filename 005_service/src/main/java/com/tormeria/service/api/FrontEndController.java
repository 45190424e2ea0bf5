/*
 * REST endpoints under /frontEnd for front-end versions: search, create, update, deploy, and list
 * or add history entries. Every handler delegates to FrontEndService and returns its BaseResponse
 * unchanged, so no filtering or checks happen in this class.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.service.FrontEndService;
import com.tormeria.service.vo.AddFrontEndVo;
import com.tormeria.service.vo.GetListBySearchAndFrontEndVo;
import com.tormeria.service.vo.VersionHistoryVO;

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
@RequestMapping("/frontEnd")
@Api(tags = {"前端版本管理API"})
public class FrontEndController {
    private static final Logger log = LoggerFactory.getLogger(FrontEndController.class);

    @Autowired
    private FrontEndService frontEndService;

    @ApiOperation(value = "前端版本管理列表搜索")
    @RequestMapping(value = "/getListBySearch", method = RequestMethod.GET)
    public BaseResponse<List<GetListBySearchAndFrontEndVo>> getListBySearch(String searchParam){
        return frontEndService.getListBySearch(searchParam);
    }

    @ApiOperation(value = "新增前端版本管理")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public BaseResponse<String> add(@RequestBody AddFrontEndVo addFrontEndVo){
        return frontEndService.add(addFrontEndVo);
    }

    @ApiOperation(value = "修改前端版本管理")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public BaseResponse<String> update(@RequestBody AddFrontEndVo addFrontEndVo){
        return frontEndService.update(addFrontEndVo);
    }

    @ApiOperation(value = "前端版本管理部署")
    @RequestMapping(value = "/deployment", method = RequestMethod.GET)
    public BaseResponse<String> deployment(@RequestParam Long jobServerId){
        return frontEndService.deployment(jobServerId);
    }

    @ApiOperation(value = "前端版本管理历史版本")
    @RequestMapping(value = "/getListByVersionHistory", method = RequestMethod.GET)
    public BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(@RequestParam Long fileId){
        return frontEndService.getListByVersionHistory(fileId);
    }

    @ApiOperation(value = "前端版本管理新建历史版本")
    @RequestMapping(value = "/addVersionHistory", method = RequestMethod.POST)
    public BaseResponse<String> addVersionHistory(@RequestBody VersionHistoryVO addVersionHistoryVO){
        return frontEndService.addVersionHistory(addVersionHistoryVO);
    }

}
