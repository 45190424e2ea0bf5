/*
 * REST endpoints under /account that list, add, update and delete account records. Each handler
 * passes its bound arguments straight to AccountService and returns that service's BaseResponse
 * unchanged. Validation and persistence therefore happen in the service, not here.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.AccountEntity;
import com.tormeria.service.service.AccountService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account")
@Api(tags = {"调用账号与邮件管理API"})
public class AccountController {
    private static final Logger log = LoggerFactory.getLogger(AccountController.class);

    @Autowired
    private AccountService accountService;

    @ApiOperation(value = "调用账号与邮件管理列表")
    @RequestMapping(value = "/get_account_list", method = RequestMethod.GET)
    public BaseResponse<List<AccountEntity>> getAccountList(@RequestParam Integer status, String searchParam) {
        return accountService.getAccountList(status, searchParam);
    }

    @ApiOperation(value = "添加账号与邮件管理账号")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public BaseResponse<String> add(@RequestBody AccountEntity accountEntity) {
        return accountService.add(accountEntity);
    }

    @ApiOperation(value = "修改账号与邮件管理账号")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public BaseResponse<String> update(@RequestBody AccountEntity accountEntity) {
        return accountService.update(accountEntity);
    }

    @ApiOperation(value = "删除账号与邮件管理账号")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public BaseResponse<String> delete(@RequestParam Long id) {
        return accountService.delete(id);
    }

}
