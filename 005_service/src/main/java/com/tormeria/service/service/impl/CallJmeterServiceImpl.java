package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.CallJmeterService;

import org.springframework.stereotype.Service;

@Service
public class CallJmeterServiceImpl implements CallJmeterService {

    @Override
    public BaseResponse<String> callJmeter(String name, Integer num) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> createAccount(Integer num) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
