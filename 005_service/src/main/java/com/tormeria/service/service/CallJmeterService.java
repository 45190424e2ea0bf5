/*
 * Service contract with two calls, each taking an Integer count and returning a string result
 * wrapped in BaseResponse.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;

public interface CallJmeterService {

    /**
     * 调用接口测试参数
     * @return
     */
    BaseResponse<String> callJmeter(String name,Integer num);


    BaseResponse<String> createAccount(Integer num);


}
