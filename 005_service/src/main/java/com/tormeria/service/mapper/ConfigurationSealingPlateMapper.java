package com.tormeria.service.mapper;

import com.tormeria.service.entity.ConfigurationSealingPlateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 模板信息配置
 */
@Mapper
public interface ConfigurationSealingPlateMapper {
	/**
	 * 添加
	 */
	int insert(ConfigurationSealingPlateEntity configurationSealingPlate);

	/**
	 * 根据状态查询
	 */
	List<ConfigurationSealingPlateEntity> getListByStatus(@Param("searchParam") String searchParam);

	/**
	 * 修改
	 */
	int update(ConfigurationSealingPlateEntity configurationSealingPlate);

	/**
	 * 通过文件id查询
	 *
	 * @param fileId
	 * @return
	 */
	ConfigurationSealingPlateEntity getByFileId(@Param("fileId") Long fileId);
}
