package com.tormeria.service;

import com.tormeria.entity.Series;

import java.util.List;

/**
 * (Series)表服务接口
 */
public interface SeriesService {    
    /**
     * 通过主键查询单条数据
     *
     * @param srsuid 主键
     * @return 实例对象
     */
    Series queryById(String srsuid);

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<Series> queryAllByLimit(int offset, int limit);

    /**
     * 新增数据
     *
     * @param series 实例对象
     * @return 实例对象
     */
    Series insert(Series series);

    /**
     * 修改数据
     *
     * @param series 实例对象
     * @return 实例对象
     */
    Series update(Series series);

    /**
     * 通过主键删除数据
     *
     * @param srsuid 主键
     * @return 是否成功
     */
    boolean deleteById(String srsuid);

}
