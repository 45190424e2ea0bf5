package com.tormeria.service.mapper;

import com.tormeria.service.entity.ConfigurationFileEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 节点服务文件配置
 */
@Mapper
public interface ConfigurationFileMapper {
	/**
	 * 添加
	 */
	int insert(ConfigurationFileEntity configurationFile);

	/**
	 * 查询
	 */
	ConfigurationFileEntity getById(Long id);

	/**
	 * 修改
	 */
	int update(ConfigurationFileEntity configurationFile);

	/**
	 * 查询列表
	 *
	 * @param status
	 * @param searchParam
	 * @return
	 */
	List<ConfigurationFileEntity> getListByStatus(@Param("status") Integer status, @Param("searchParam") String searchParam);

	/**
	 * 查询列表
	 *
	 * @param status
	 * @param searchParam
	 * @return
	 */
	List<ConfigurationFileEntity> getListByNoStatus(@Param("status") Integer status, @Param("searchParam") String searchParam);

	/**
	 * 根据type查询配置文件列表
	 *
	 * @param type
	 * @return
	 */
	List<ConfigurationFileEntity> getListByType(@Param("type") Integer type);

	/**
	 * 根据id列表批量查询
	 *
	 * @param ids
	 * @return
	 */
	List<ConfigurationFileEntity> getListByIds(@Param("ids") String ids);
}
