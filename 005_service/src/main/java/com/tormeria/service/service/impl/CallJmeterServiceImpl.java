package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.CallJmeterService;
import com.tormeria.service.service.JobService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CallJmeterServiceImpl implements CallJmeterService {

    @Autowired
    private JobService jobService;

    /**
     * 构建自动化测试 job
     */
    @Override
    public BaseResponse<String> callJmeter(String name, Integer num) {
        return jobService.callJmeter();
    }

    @Override
    public BaseResponse<String> createAccount(Integer num) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
