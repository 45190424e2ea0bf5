/*
 * MyBatis mapper for platform outreach rows: it looks up PlatformOutreachEntity by id, by
 * platform, by platform and node, or by node, file and platform, inserts and updates them, and
 * runs two searches that return PlatformFileVo rows instead of entities.
 */
package com.tormeria.service.mapper;

import com.tormeria.service.entity.PlatformOutreachEntity;
import com.tormeria.service.vo.PlatformFileVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @description OA公众平台外联信息
*/

@Mapper
public interface PlatformOutreachMapper {

    PlatformOutreachEntity getById(@Param("id") Long id);

    /**
     * The Java parameter is named id, but the SQL statement sees it as platformId.
     */
    List<PlatformOutreachEntity> getByPlatformId(@Param("platformId") Long id);

    List<PlatformOutreachEntity> getListByPlatformIdAndNodeId(@Param("platformId") Long platformId , @Param("nodeId") Long nodeId);

    Integer insert(PlatformOutreachEntity platform);

    Integer update(PlatformOutreachEntity platform);

    List<PlatformFileVo> getListPlatformFile(@Param("searchParam") String searchParam,@Param("platformId") Long platformId);

    List<PlatformFileVo> getListPlatformFileAndStatus(@Param("searchParam") String searchParam,@Param("platformId") Long platformId,@Param("status") Integer status);

    /**
     * Returns a single entity, so the statement must match at most one row; MyBatis yields null
     * when none match and throws when several do.
     */
    PlatformOutreachEntity getNodeIdAndFileId(@Param("nodeId") Long nodeId,@Param("fileId") Long fileId,@Param("platformId") Long platformId);
}
