package com.tormeria.mapper.db4;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.tormeria.entity.MobileScreenEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * Routes to db4. Count methods return primitive long, so their SQL must always yield a row.
 * deleteWhite matches on the mobile string alone.
 */
@Mapper
@DS("db4")
public interface UserCenterMapper {


    /**
     * 新增注册用户数
     * @return
     */
    long getAddUserCount(String appCode);

    /**
     * 期设备使用人数
     * @param endTime
     * @return
     */
    long selectCountUser(String startTime,String endTime);

    /**
     * 期内绑定车辆用户
     * @param endTime
     * @return
     */
    long selectCountCar(String startTime,String endTime);

    /**
     * 绑定车辆用户
     * @return
     */
    long getAllCarCount();

    /**
     * 查询全部白名单
     * @return
     */
    List<MobileScreenEntity> selectAllWhiteList();

    /**
     * 黑名单插入
     * @param mobileScreen
     */
    void addWhite(MobileScreenEntity mobileScreen);

    /**
     * 删除黑名单
     * @param mobile
     */
    void deleteWhite(String mobile);

    /**
     * 期内绑定车辆用户&在线续租时
     * @param endTime
     * @return
     */
    long selectCountUserCar(String startTime,String endTime);
}
