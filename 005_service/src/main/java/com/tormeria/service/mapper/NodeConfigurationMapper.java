package com.tormeria.service.mapper;

import com.tormeria.service.entity.NodeConfigurationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 节点配置
 */
@Mapper
public interface NodeConfigurationMapper {
	/**
	 * 添加
	 */
	int insert(NodeConfigurationEntity nodeConfiguration);

	/**
	 * 查询
	 */
	NodeConfigurationEntity getById(@Param("id") Long id);

	/**
	 * 根据状态查询
	 *
	 * @return
	 */
	NodeConfigurationEntity getByStatus(@Param("status") Integer status);

	/**
	 * 先根据状态查询, 再用模糊查询组合起来, 进行查询
	 *
	 * @return
	 */
	List<NodeConfigurationEntity> getListByStatus(@Param("searchParam") String searchParam,
	                                              @Param("searchType") Integer searchType);

	/**
	 * 先根据状态查询, 再用模糊查询组合起来, 进行查询
	 *
	 * @return
	 */
	List<NodeConfigurationEntity> getListStatusAndSearch(@Param("status") Integer status,
	                                                     @Param("searchParam") String searchParam);

	/**
	 * 查询
	 *
	 * @return
	 */
	List<NodeConfigurationEntity> getByList();

	/**
	 * 修改
	 */
	int update(NodeConfigurationEntity nodeConfiguration);

	/**
	 * 根据所属哪个环境的AppCode查询
	 *
	 * @param appCode
	 * @return
	 */
	NodeConfigurationEntity getByAppCode(@Param("appCode") String appCode, @Param("belongs") Integer belongs);

	/**
	 * 根据所属哪个环境查询列表
	 *
	 * @param belongs
	 * @return
	 */
	List<NodeConfigurationEntity> getListByBelongs(@Param("belongs") Integer belongs);
}
