package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * monthTime is passed as a String, so caller and implementation must agree on its format.
 */
public interface ViewService {

    /**
     * 新增数据
     * @param search
     * @param monthTime
     * @param type
     * @return
     */
    BaseResponse<String> insertView(String search,String monthTime,Integer type);
}
