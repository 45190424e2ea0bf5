package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.VersionHistoryEntity;
import com.tormeria.service.vo.AddFrontEndVo;
import com.tormeria.service.vo.GetListBySearchAndFrontEndVo;
import com.tormeria.service.vo.VersionHistoryVO;

import java.util.List;

/**
 * add and update both take AddFrontEndVo. deployment and the history lookup are keyed by fileId
 * alone.
 */
public interface FrontEndService {

    /**
     * 根据条件查询列表
     * @param search
     * @return
     */
    BaseResponse<List<GetListBySearchAndFrontEndVo>> getListBySearch(String search);

    /**
     * 添加前端
     * @param frontEndVo
     * @return
     */
    BaseResponse<String> add(AddFrontEndVo frontEndVo);


    /**
     * 修改前端
     * @param frontEndVo
     * @return
     */

    BaseResponse<String> update(AddFrontEndVo frontEndVo);

    /**
     * 部署
     * @param fileId
     * @return
     */
    BaseResponse<String> deployment(Long fileId);


    /**
     * 查询日志
     * @param fileId
     * @return
     */

    BaseResponse<List<VersionHistoryEntity>> getListByVersionHistory(Long fileId);

    /**
     * 新增总成日志
     * @param historyVo
     * @return
     */
    BaseResponse<String> addVersionHistory(VersionHistoryVO historyVo);
}
