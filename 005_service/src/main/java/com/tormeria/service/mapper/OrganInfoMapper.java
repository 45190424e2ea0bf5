package com.tormeria.service.mapper;

import com.tormeria.service.entity.OrganInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (OrganInfo)
 */
@Mapper
public interface  OrganInfoMapper {
    /**
     * 添加
     */
    int insert(OrganInfoEntity organInfo);

    /**
     * 查询
     */
    OrganInfoEntity getById(@Param("id") Long id);

    /**
     * 修改
     */
    int update(OrganInfoEntity organInfo);

    /**
     * 查询
     *
     * @param appCode
     * @return
     */
    OrganInfoEntity getListByAppCode(@Param("appCode") String appCode, @Param("type") Integer type);

    /**
     * 查询
     *
     * @param initializeId
     * @return
     */
    List<OrganInfoEntity> getListByInitializeId(@Param("initializeId") Long initializeId);
}
