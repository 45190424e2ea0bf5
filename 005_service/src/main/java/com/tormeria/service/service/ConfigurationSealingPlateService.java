/*
 * Single-method contract that lists ConfigurationSealingPlateEntity records matching a search
 * string, wrapped in a BaseResponse.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.ConfigurationSealingPlateEntity;

import java.util.List;

public interface ConfigurationSealingPlateService {

    /**
     * 查询列表
     * @param search
     * @return
     */
    BaseResponse<List<ConfigurationSealingPlateEntity>> getListBySearch( String search);
}
