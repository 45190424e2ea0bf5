package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * The argument named initializeInfo is a Long value, not an entity.
 */
public interface SqlScriptService {

    /**
     * 部署sql
     * @param nodeId
     * @return
     */
    BaseResponse<String> insertCloudDatabase(Long nodeId);


    /**
     * 新增数据
     * @param initializeInfo
     * @return
     */
    BaseResponse<String> insertNodeDatabase(Long initializeInfo);

}
