package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.GitLabFileService;

import org.springframework.stereotype.Service;

@Service
public class GitLabFileServiceImpl implements GitLabFileService {

    @Override
    public BaseResponse<String> insertGitLabNodeFile(Long nodeId) {
        return BaseResponse.error(InitializeServiceImpl.NOT_YET);
    }
}
