/*
 * MyBatis mapper that inserts and updates VersionHistoryEntity rows and lists them by file id
 * alone or by node id and file id together.
 */
package com.tormeria.service.mapper;

import com.tormeria.service.entity.VersionHistoryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @description 版本历史表
*/

@Mapper
public interface VersionHistoryMapper {

    int insert(VersionHistoryEntity data);

    List<VersionHistoryEntity> getByFileId(@Param("fileId") Long fileId);

    List<VersionHistoryEntity> getByNodeIdAndFileId(@Param("nodeId") Long nodeId,@Param("fileId") Long fileId);

    int update(VersionHistoryEntity data);
}
