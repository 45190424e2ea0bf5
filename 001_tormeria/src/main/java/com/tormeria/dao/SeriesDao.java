package com.tormeria.dao;

import com.tormeria.entity.Series;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (Series)表数据库访问层
 *
 */
@Mapper
public interface SeriesDao {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    Series queryById(String id);

    /**
     * 查询指定行数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<Series> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    /**
     * 通过实体作为筛选条件查询
     *
     * @param series 实例对象
     * @return 对象列表
     */
    List<Series> queryAll(Series series);

    /**
     * 新增数据
     *
     * @param series 实例对象
     * @return 影响行数
     */
    int insert(Series series);

    /**
     * 修改数据
     *
     * @param series 实例对象
     * @return 影响行数
     */
    int update(Series series);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteById(String id);

}
