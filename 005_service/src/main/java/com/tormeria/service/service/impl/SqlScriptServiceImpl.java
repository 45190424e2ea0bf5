package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.SqlScriptService;

import org.springframework.stereotype.Service;

@Service
public class SqlScriptServiceImpl implements SqlScriptService {

    @Override
    public BaseResponse<String> insertCloudDatabase(Long nodeId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }

    @Override
    public BaseResponse<String> insertNodeDatabase(Long initializeInfo) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
