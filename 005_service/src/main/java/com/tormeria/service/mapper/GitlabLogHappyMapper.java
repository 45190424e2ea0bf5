/*
 * MyBatis mapper that inserts and updates GitlabLogEntity rows and reads them by project id or by
 * a time range.
 */
package com.tormeria.service.mapper;

import com.tormeria.service.entity.GitlabLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (HappyGitlab)表数据库访问层
 *
 */
@Mapper
public interface GitlabLogHappyMapper {
	/**
	 * 添加
	 */
	int insert(GitlabLogEntity gitlab);

	/**
	 * A single-object return means MyBatis throws TooManyResultsException if more than one row
	 * matches.
	 */
	GitlabLogEntity selectByProjectId(@Param("projectId") String projectId);

	/**
	 * Both bounds are Strings, so their format is fixed by the SQL mapping.
	 */
	List<GitlabLogEntity> getByTime(@Param("timeStart") String timeStart,
	                                @Param("timeEnd") String timeEnd);

	/**
	 * The returned int is the count of affected rows.
	 */
	int update(GitlabLogEntity gitlab);
}
