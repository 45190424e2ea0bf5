package com.tormeria.dao;

import com.tormeria.entity.Images;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (Images)表数据库访问层
 *
 */
@Mapper
public interface ImagesDao {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    Images queryById(String id);

    /**
     * 查询指定行数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<Images> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    /**
     * 通过实体作为筛选条件查询
     *
     * @param images 实例对象
     * @return 对象列表
     */
    List<Images> queryAll(Images images);

    /**
     * 新增数据
     *
     * @param images 实例对象
     * @return 影响行数
     */
    int insert(Images images);

    /**
     * 修改数据
     *
     * @param images 实例对象
     * @return 影响行数
     */
    int update(Images images);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteById(String id);


    // ---------------------------自定义方法区域---------------------------

    /**
     * 通过影像系列号
     * @param stuuid
     * @return
     */
    Images queryByStuuid(String stuuid);

}
