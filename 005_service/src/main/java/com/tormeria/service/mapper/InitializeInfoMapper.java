/*
 * MyBatis mapper that inserts and updates InitializeInfoEntity rows and reads them by id, by app
 * code together with an environment type, or as a list filtered by search text and search type.
 */
package com.tormeria.service.mapper;

import com.tormeria.service.entity.InitializeInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * getById and getByAppCode return a single entity, so MyBatis throws TooManyResultsException if
 * their queries match more than one row.
 */
@Mapper
public interface InitializeInfoMapper {
	/**
	 * 添加
	 */
	int insert(InitializeInfoEntity initializeInfo);

	/**
	 * 查询
	 */
	InitializeInfoEntity getById(@Param("id") Long id);

	/**
	 * 修改
	 */
	int update(InitializeInfoEntity initializeInfo);

	/**
	 * 根据appcode查询
	 *
	 * @param appCode
	 * @return
	 */
	InitializeInfoEntity getByAppCode(@Param("appCode") String appCode, @Param("type") Integer type);

	/**
	 * 获取列表
	 *
	 * @param searchParam
	 * @return
	 */
	List<InitializeInfoEntity> getListBySearch(@Param("searchParam") String searchParam, @Param("searchType") Integer searchType);
}
