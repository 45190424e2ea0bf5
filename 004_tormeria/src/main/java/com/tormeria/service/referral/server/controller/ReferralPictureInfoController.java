/*
 * Exposes one HTTP POST endpoint that returns the picture records attached to a referral order.
 * The controller keeps no state of its own: it passes the order number to the injected
 * ReferralPictureInfoService and wraps the returned list in a successful BaseResponse.
 */
package com.tormeria.service.referral.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;
import com.tormeria.service.referral.server.service.ReferralPictureInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("pictureInfo")
@Api(tags = "图片信息详情接口")
public class ReferralPictureInfoController {
    private static final Logger log = LoggerFactory.getLogger(ReferralPictureInfoController.class);

    @Autowired
    private ReferralPictureInfoService referralPictureInfoService;


    @PostMapping("getReferralPictureDetailByOrderSeq")
    @ApiOperation(value = "根据转诊单号获取该转诊单图片详情：1.医嘱信息，2.病例资料 3.化验资料 4.手术记录 5.康复计划 6.影像资料 ")
    public BaseResponse<List<ReferralPictureInfoEntity>> getReferralPictureDetailByOrderSeq(@RequestParam String OrderSeq) {
        List<ReferralPictureInfoEntity> referralPictureInfoEntityList = referralPictureInfoService.getByOrderSeq(OrderSeq);
        return BaseResponse.success(referralPictureInfoEntityList);
    }
}
