package com.tormeria.service.mapper;

import com.tormeria.service.entity.LoginEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Every lookup returns one LoginEntity, or null when no row matches. Several matches make MyBatis
 * throw. insert and update report affected row counts.
 */
@Mapper
public interface LoginMapper {

	/**
	 * 根据用户名密码查登录
	 *
	 * @param userName
	 * @param md5Password
	 * @return
	 */
	LoginEntity getByLoginNameAndPassword(@Param("userName") String userName, @Param("md5Password") String md5Password);

	/**
	 * 根据用户名查登录
	 *
	 * @param userName
	 * @return
	 */
	LoginEntity getByLoginName(@Param("userName") String userName);


	/**
	 * 更新
	 *
	 * @param login
	 * @return
	 */
	Integer update(LoginEntity login);

	/**
	 * 根据刷新的到的viewId查询对象
	 *
	 * @param viewId
	 * @return
	 */
	LoginEntity getByViewId(@Param("viewId") String viewId);

	/**
	 * 注册
	 *
	 * @param login
	 * @return
	 */
	Integer insert(LoginEntity login);

}
