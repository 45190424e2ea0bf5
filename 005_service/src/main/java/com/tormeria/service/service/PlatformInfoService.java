/*
 * Contract returning platform, node and configuration data: full platform and node lists,
 * configuration files by id and node, sealed-version records by file, and lookups by organisation.
 * The id types differ from the rest of the document: platformId arrives as a String and fileId as
 * an Integer, not as Long.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.NodeConfigurationEntity;
import com.tormeria.service.entity.PlatformInfoEntity;
import com.tormeria.service.vo.ConfigurationFileVo;
import com.tormeria.service.vo.ConfigurationSealingPlateVo;

import java.util.List;

public interface PlatformInfoService {


    /**
     * 获取Platform的信息
     * @return
     */
    BaseResponse<List<PlatformInfoEntity>> getListByPlatform();
    /**
     * 获取节点配置的信息
     * @return
     */
    BaseResponse<List<NodeConfigurationEntity>> getListByNodeConfiguration();



    /**
     * 获取配置的名字
     * @param id
     * @param nodeId
     * @return
     */
    BaseResponse<List<ConfigurationFileVo>> getListConfiguration(Long id, Long nodeId);



    /**
     * 通过组建获取节点
     * @param id
     * @return
     */
    BaseResponse<List<ConfigurationFileVo>> getListNodeByConfiguration(Long id);


    /**
     * 封版版本的信息
     * @param fileId
     * @return
     */
    BaseResponse<List<ConfigurationSealingPlateVo>> getListConfigurationFile(Integer fileId);


    /**
     * 平台信息填充
     * @param organCode
     * @param platformId
     * @return
     */

    BaseResponse<Object> informationPlatform(String organCode,String platformId);

    /**
     * Node configurations looked up by organisation name alone.
     */
    BaseResponse<List<NodeConfigurationEntity>> subordinateNode(String organName);

    /**
     * Returns an untyped Object, as informationPlatform does, so callers must know the concrete
     * shape the implementation sends back.
     */
    BaseResponse<Object> subordinateOrganName(String organName, Integer id);

}
