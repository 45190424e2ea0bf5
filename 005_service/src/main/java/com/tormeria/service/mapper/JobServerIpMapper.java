package com.tormeria.service.mapper;

import com.tormeria.service.entity.JobServerIpEntity;
import com.tormeria.service.vo.JobServerIpVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 部署地对应IP
 */
@Mapper
public interface JobServerIpMapper {
	/**
	 * 添加
	 */
	int insert(JobServerIpEntity jobServerIp);

	/**
	 * 查询
	 */
	JobServerIpEntity getById(Long id);

	/**
	 * 修改
	 */
	int update(JobServerIpEntity jobServerIp);

	/**
	 * 修改
	 */
	int updateByIdAndStatus(@Param("id") Long id, @Param("status") Integer status);

	/**
	 * 查询
	 *
	 * @param fileId
	 * @param nodeId
	 * @return
	 */
	JobServerIpEntity getByNodeIdAndFileId(@Param("nodeId") Long nodeId, @Param("fileId") Long fileId);

	/**
	 * 根据状态
	 *
	 * @param fileId
	 * @param nodeId
	 * @return
	 */
	List<JobServerIpEntity> getListByFileIdAndNodeId(@Param("fileId") Long fileId, @Param("nodeId") Long nodeId);

	/**
	 * 根据NodeId查询
	 *
	 * @param nodeId
	 * @return
	 */
	List<JobServerIpVo> getByPlatformIdAndNodeId(@Param("nodeId") Long nodeId);

	/**
	 * 根据PlatformId查询
	 *
	 * @param nodeId
	 * @param platformId
	 * @param fileId
	 * @return
	 */
	JobServerIpEntity getByPlatformIdAndNodeIdAndFileId(@Param("nodeId") Long nodeId,
	                                                    @Param("platformId") Long platformId,
	                                                    @Param("fileId") Long fileId);

	/**
	 * 统计状态为待部署的数量
	 *
	 * @param nodeId
	 * @return
	 */
	Integer countByNodeId(@Param("nodeId") Long nodeId);

	/**
	 * 统计状态为待部署的数量, 查询全部
	 *
	 * @param fileId
	 * @return
	 */
	Integer countByFileId(@Param("fileId") Long fileId);

	/**
	 * 统计状态待处理的
	 *
	 * @param nodeId
	 * @return
	 */
	Integer countByStatus(@Param("nodeId") Long nodeId);
}
