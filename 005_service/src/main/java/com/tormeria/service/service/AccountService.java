package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.AccountEntity;

import java.util.List;

/**
 * Every operation returns a BaseResponse. add and update take the whole AccountEntity, and delete
 * takes only the id.
 */
public interface AccountService {

    /**
     * 根据条件查询账号列表
     * @param type
     * @param search
     * @return
     */

    BaseResponse<List<AccountEntity>> getAccountList(Integer type,String search);


    /**
     * 添加新账号
     * @param data
     * @return
     */
    BaseResponse<String> add(AccountEntity data);

    /**
     * 更新账号
     * @param data
     * @return
     */

    BaseResponse<String> update(AccountEntity data);

    /**
     * 删除账号
     * @param id
     * @return
     */
    BaseResponse<String> delete(Long id);
}
