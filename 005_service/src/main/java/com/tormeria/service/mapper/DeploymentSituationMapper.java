package com.tormeria.service.mapper;

import com.tormeria.service.entity.DeploymentSituationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 部署情况
 */
@Mapper
public interface DeploymentSituationMapper {
	/**
	 * 添加
	 */
	int insert(DeploymentSituationEntity deploymentSituation);

	/**
	 * 查询
	 */
	DeploymentSituationEntity getById(Long id);

	/**
	 * 修改
	 */
	int update(DeploymentSituationEntity deploymentSituation);

	/**
	 * 查询
	 *
	 * @param fileId
	 * @param nodeId
	 * @return
	 */
	DeploymentSituationEntity getByNodeIdAndFileId(@Param("nodeId") Long nodeId, @Param("fileId") Long fileId);

	/**
	 * 根据状态
	 *
	 * @param searchParam
	 * @param fileId
	 * @param nodeId
	 * @return
	 */
	List<DeploymentSituationEntity> getListByNodeIdAndFileId(@Param("nodeId") Long nodeId, @Param("fileId") Long fileId
			, @Param("searchParam") String searchParam);

	/**
	 * 根据状态
	 *
	 * @param status
	 * @return
	 */
	List<DeploymentSituationEntity> getListByStatus(@Param("status") Integer status);
}
