package com.tormeria.service.mapper;

import com.tormeria.service.entity.AccountEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AccountMapper {

    /**
     * 查询账户信息列表
     *
     * @param status
     * @param searchParam
     * @return
     */
    List<AccountEntity> getAccountList(@Param("status") Integer status, @Param("searchParam") String searchParam);

    /**
     * 根据服务标识查询对象
     *
     * @param name
     * @return
     */
    AccountEntity getAccountByName(@Param("name") String name);

    /**
     * 添加
     *
     * @param account
     * @return
     */
    Integer insert(AccountEntity account);

    /**
     * 修改
     *
     * @param account
     * @return
     */
    Integer update(AccountEntity account);

    /**
     * 删除(逻辑删除)
     *
     * @param id
     * @return
     */
    Integer delete(@Param("id") Long id);

    /**
     * 查询
     *
     * @param id
     * @return
     */
    AccountEntity getById(@Param("id") Long id);

    /**
     * 根据类型查询
     *
     * @param type
     * @return
     */
    AccountEntity getByType(@Param("type") Integer type);

    /**
     * 根据状态查询服务用户名
     *
     * @param status
     * @return
     */
    List<String> getNameByStatus(@Param("status") Integer status);
}
