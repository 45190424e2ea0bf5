/*
 * Posts a list of transfer requests as JSON to the configured remote-consultation URL and returns
 * the reply with its data turned into typed TransferResVo objects. Any exception, including one
 * from a null or unparsable body, is logged and makes the method return null.
 */
package com.tormeria.service.referral.server.service.remotecall;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.util.HttpKit;
import com.tormeria.service.referral.server.vo.TransferReqVo;
import com.tormeria.service.referral.server.vo.TransferResVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 获取云端远程会诊标识接口
 */
@Service
public final class RemoteConsultationService {

    private final static Logger log = LoggerFactory.getLogger(RemoteConsultationService.class);

    @Autowired
    private RemoteUrls remoteUrls;

    public BaseResponse<List<TransferResVo>> getRemoteConsultationMark(List<TransferReqVo> transferReqVoList) {
        BaseResponse<List<TransferResVo>> baseResponse = null;
        try {
            String body = HttpKit.jsonPost(remoteUrls.getRemoteConsultationUrl(), JSON.toJSONString(transferReqVoList));
            baseResponse = JSON.parseObject(body, BaseResponse.class);
            // Parsing into the raw BaseResponse class leaves data as untyped JSON, so it is
            // written back to a string and parsed again as a TransferResVo list before being
            // stored on the response.
            List<TransferResVo> transferResVoList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()), TransferResVo.class);
            baseResponse.setData(transferResVoList);
        } catch (Exception e) {
            log.info("调用云端接口异常");
        }
        return baseResponse;
    }
}
