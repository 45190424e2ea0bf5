package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.ViewService;

import org.springframework.stereotype.Service;

@Service
public class ViewServiceImpl implements ViewService {

    @Override
    public BaseResponse<String> insertView(String search, String monthTime, Integer type) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
