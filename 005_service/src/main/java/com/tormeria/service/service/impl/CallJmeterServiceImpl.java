/*
 * Starts the automated test job through JobService. It also creates an administrator account on an
 * environment's platform from the account row of the matching type, posting it through
 * PreparationUtils.postWhitelisted to that environment's domain.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.constant.enums.DomainEnum;
import com.tormeria.service.entity.AccountEntity;
import com.tormeria.service.mapper.AccountMapper;
import com.tormeria.service.service.CallJmeterService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.utils.PreparationUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CallJmeterServiceImpl implements CallJmeterService {

    /**
     * 平台上新增账号的接口(cloud 网关)
     */
    private static final String ACCOUNT_SAVE = "/cloud/permissions/api/v1/account/save";

    @Autowired
    private JobService jobService;

    @Autowired
    private AccountMapper accountMapper;

    /**
     * 构建自动化测试 job
     */
    @Override
    public BaseResponse<String> callJmeter(String name, Integer num) {
        return jobService.callJmeter();
    }

    /**
     * 在所属环境的平台上创建超管账号：账号表中该类型的账号
     */
    @Override
    public BaseResponse<String> createAccount(Integer num) {
        // num serves both as the account type and as the environment code passed to DomainEnum, so
        // account types must follow the environment codes 1 to 4.
        AccountEntity account = accountMapper.getByType(num);
        if (account == null) {
            return BaseResponse.error("该类型的账号未配置");
        }
        Map<String, Object> body = new HashMap<>();
        body.put("accountNo", account.getName());
        body.put("password", account.getPassword());
        // If num has an account but no matching DomainEnum constant, the domain passed on is null.
        return PreparationUtils.postWhitelisted(DomainEnum.getDomainValue(num), ACCOUNT_SAVE, body);
    }
}
