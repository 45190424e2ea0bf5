package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.vo.IterationVO;
import com.tormeria.service.vo.IterationVersionHistoryVO;
import com.tormeria.service.vo.SearchVO;
import com.tormeria.service.vo.ServiceVersioningDTO;

import java.util.List;

/**
 * @description 服务化配置
 */
public interface ServiceVersioningService {
    /**
     * 获取服务化配置列表
     *
     * @param search
     * @return
     */
    BaseResponse<List<SearchVO>> getListBySearch(String search);

    /**
     * 新增服务化配置
     *
     * @param data
     * @return
     */
    BaseResponse<String> add(ServiceVersioningDTO data);

    /**
     * 服务化配置更新
     *
     * @param data
     * @return
     */
    BaseResponse<String> update(ServiceVersioningDTO data);

    /**
     * 部署
     *
     * @param fileId
     * @param activeName
     * @return
     */
    BaseResponse<String> deployment(Long fileId, String activeName);

    /**
     * 获取服务化日志记录
     *
     * @param fileId
     * @return
     */
    BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(Long fileId);

    /**
     * 新增DependencyManagementInfo依赖包
     *
     * @param data
     * @return
     */
    BaseResponse<String>  addRely(List<DependencyManagementInfoEntity> data);

    /**
     * 添加总成迭代
     *
     * @param iterationVO
     * @return
     */
    BaseResponse<String> addIteration(IterationVO iterationVO);

    /**
     * 根据id查询服务化子表的信息
     *
     * @param search
     * @param serviceUpgradeId
     * @return
     */
    BaseResponse<List<SearchVO>> serviceDetails(String search, Long serviceUpgradeId);

    /**
     * Keyed by fileId. Same signature as the NodeVersioningService method of the same name.
     */
    BaseResponse<List<IterationVersionHistoryVO>> getListDependencyManagement(Long fileId);
}
