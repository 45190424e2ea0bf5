package com.tormeria.service.mapper;

import com.tormeria.service.entity.MonitoringInterfaceEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 监控系统接口配置
 */
@Mapper
public interface MonitoringInterfaceMapper {
	/**
	 * 添加
	 */
	int insert(MonitoringInterfaceEntity monitoringInterface);

	/**
	 * 查询
	 */
	MonitoringInterfaceEntity getById(@Param("id") Long id);

	/**
	 * 通过fileId查询
	 * @param fileId
	 * @return
	 */
	MonitoringInterfaceEntity getByFileId(@Param("fileId") Long fileId);
	/**
	 * 修改
	 */
	int update(MonitoringInterfaceEntity monitoringInterface);
}
