package com.tormeria.service.mapper;

import com.tormeria.service.entity.DependencyManagementInfoEntity;
import com.tormeria.service.vo.IterationVersionHistoryVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 依赖管理信息配置
 */
@Mapper
public interface DependencyManagementInfoMapper {
	/**
	 * 添加
	 */
	int insert(DependencyManagementInfoEntity dependencyManagementInfo);

	/**
	 * 通过父ID查询
	 */
	List<IterationVersionHistoryVO> getByParentId(@Param("parentId") Long parentId);

	/**
	 * 修改
	 */
	int update(DependencyManagementInfoEntity dependencyManagementInfo);

	/**
	 * 修改
	 */
	int updateByPrimaryKey(DependencyManagementInfoEntity dependencyManagementInfo);

	/**
	 * 查询
	 *
	 * @param parentId
	 * @param fileId
	 * @return
	 */
	DependencyManagementInfoEntity getParentIdAndFileId(@Param("parentId") Long parentId,
	                                                    @Param("fileId") Long fileId);
}
