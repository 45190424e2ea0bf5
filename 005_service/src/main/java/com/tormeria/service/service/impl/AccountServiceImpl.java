/*
 * A CRUD service for platform accounts. Each call goes straight to AccountMapper and its result is
 * wrapped in BaseResponse. Only add checks its input, and it rejects a name that is already in
 * use.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.entity.AccountEntity;
import com.tormeria.service.mapper.AccountMapper;
import com.tormeria.service.service.AccountService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountServiceImpl implements AccountService {

    @Autowired
    private AccountMapper accountMapper;

    @Override
    public BaseResponse<List<AccountEntity>> getAccountList(Integer type, String search) {
        return BaseResponse.success(accountMapper.getAccountList(type, search));
    }

    @Override
    public BaseResponse<String> add(AccountEntity data) {
        if (accountMapper.getAccountByName(data.getName()) != null) {
            return BaseResponse.error("账号名称已存在");
        }
        // A new account always starts valid, whatever status the caller sent.
        data.setStatus(ConfigurationConstant.STATUS_VALID);
        accountMapper.insert(data);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> update(AccountEntity data) {
        // Unlike add, update does no name check and passes the entity to the mapper as given.
        accountMapper.update(data);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> delete(Long id) {
        accountMapper.delete(id);
        return BaseResponse.success();
    }
}
