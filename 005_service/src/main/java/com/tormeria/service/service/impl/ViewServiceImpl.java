/*
 * Creates a Jenkins view for a node by delegating straight to JobServiceImpl.createView and always
 * answers success.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.ViewService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ViewServiceImpl implements ViewService {

    @Autowired
    private JobServiceImpl jobService;

    /**
     * 节点的 jenkins 视图
     * @param search 视图名称
     * @param monthTime 节点名称(视图描述)
     * @param type 部署类型
     */
    @Override
    public BaseResponse<String> insertView(String search, String monthTime, Integer type) {
        // The arguments are reordered for createView: type first, then the view name, then the
        // node name used as the description.
        jobService.createView(type, search, monthTime);
        return BaseResponse.success();
    }
}
