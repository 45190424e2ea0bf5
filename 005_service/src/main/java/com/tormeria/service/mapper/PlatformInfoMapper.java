package com.tormeria.service.mapper;

import com.tormeria.service.entity.PlatformInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 平台信息
 */
@Mapper
public interface PlatformInfoMapper {
	/**
	 * 添加
	 */
	int insert(PlatformInfoEntity platformInfo);

	/**
	 * 查询
	 */
	PlatformInfoEntity getById(@Param("id") Long id);

	/**
	 * 查询列表
	 *
	 * @return
	 */
	List<PlatformInfoEntity> getByList();

	/**
	 * 根据NodeId查询列表
	 *
	 * @param nodeId
	 * @param searchParam
	 * @return
	 */
	List<PlatformInfoEntity> getListByNodeId(@Param("nodeId") Long nodeId, @Param("searchParam") String searchParam);

	/**
	 * 修改
	 */
	int update(PlatformInfoEntity platformInfo);

	/**
	 * 查询
	 *
	 * @param platformCode
	 * @return
	 */
	PlatformInfoEntity getByCodeAndType(@Param("platformCode") String platformCode, @Param("type") Integer type);
}
