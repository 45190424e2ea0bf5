/*
 * Exposes five POST endpoints under /api/wpacs/v1, each of which hands its request parameters to
 * WpacsService and wraps the returned string in a ResultInfo through the BaseController helpers.
 * The two endpoints that take series ids check them first and answer with the parameter-error text
 * instead of calling the service. The other three pass their input through unchecked. Time limits
 * arrive and leave as strings and are never parsed here.
 */
package com.tormeria.api;

import com.tormeria.enums.ReturnCodeEnum;
import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.StringUtil;
import com.tormeria.service.WpacsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/api/wpacs/v1")
@Api(description = "pacs控制器")
public class WpacsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WpacsController.class);

    /**
     * Field-injected service that receives every call; this class adds only the blank checks and
     * the ResultInfo wrapping.
     */
    @Autowired
    private WpacsService wpacsService;

    /**
     * 查看部分序列
     * @param expired
     * @param stuuids
     * @return
     */
    @ApiOperation("查看部分序列")
    @ApiImplicitParams({
            // Swagger lists expired as required, but because of the defaultValue Spring never
            // rejects a request without it; the value becomes 3600 instead.
            @ApiImplicitParam(name = "expired", value = "有效时间", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "stuuids", value = "序列ids", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/get_sharekey")
    public ResultInfo<String> getShareKey(@RequestParam(value = "expired", defaultValue = "3600") String expired,
                                          @RequestParam(value = "stuuids", defaultValue = "") String stuuids) {
        // Only ids that pass isNotBlank reach the service; an absent stuuids arrives as the empty
        // default and is tested here like any other value.
        if(StringUtil.isNotBlank(stuuids)){
            String res = wpacsService.getShareKey(expired,stuuids);
            // The service string becomes the payload, paired with the success code's display text.
            return returnSucceed(res, ReturnCodeEnum.SUCCEED.getDisplay());
        }else{
            return returnFailure(ReturnCodeEnum.PARAMETER_ERROR.getDisplay());
        }
    }

    /**
     * 删除部分序列
     * @param stuuid
     * @return
     */
    @ApiOperation("删除部分序列")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuuid", value = "序列id", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/delete_dcm")
    public ResultInfo<String> deleteDcmStuuids(@RequestParam(value = "stuuid", defaultValue = "") String stuuid) {
        // Same guard as getShareKey, so deleteDcm only receives a stuuid that passed isNotBlank.
        if(StringUtil.isNotBlank(stuuid)){
            String res = wpacsService.deleteDcm(stuuid);
            return returnSucceed(res, ReturnCodeEnum.SUCCEED.getDisplay());
        }else{
            return returnFailure(ReturnCodeEnum.PARAMETER_ERROR.getDisplay());
        }
    }

    /**
     * 查看所有患者的序列
     * @param expired
     * @return
     */
    @ApiOperation("查看所有患者的序列")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "expired", value = "有效时间", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/get_authorizekey")
    public ResultInfo<String> getAuthorizeKey(@RequestParam(value = "expired", defaultValue = "3600") String expired) {
        // There is no check here: whatever expired holds, or 3600 when it is absent, goes to the
        // service, and the result is reported as success unless an exception escapes.
        String res = wpacsService.getAuthorizeKey(expired);
        return returnSucceed(res, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    /**
     * 查看上传权限
     * @param expired
     * @return
     */
    @ApiOperation("查看上传权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "expired", value = "有效时间", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/get_upload_authorizekey")
    public ResultInfo<String> getUploadAuthorizeKey(@RequestParam(value = "expired", defaultValue = "36000") String expired) {
        String res = wpacsService.getUploadAuthorizeKey(expired);
        return returnSucceed(res, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    /**
     * 获取缩略图
     * @param stuuid
     * @return
     */
    @ApiOperation("获取缩略图")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuuid", value = "序列id", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/get_stuuid_image")
    public ResultInfo<String> getStuuidImage(@RequestParam(value = "stuuid", defaultValue = "") String stuuid) {
        // Unlike delete_dcm, stuuid is not checked, so an absent value reaches getStuuidImage as
        // the empty default.
        String res = wpacsService.getStuuidImage(stuuid);
        return returnSucceed(res, ReturnCodeEnum.SUCCEED.getDisplay());
    }
}
