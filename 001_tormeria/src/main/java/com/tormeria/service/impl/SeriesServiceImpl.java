package com.tormeria.service.impl;

import com.tormeria.dao.SeriesDao;
import com.tormeria.entity.Series;
import com.tormeria.service.SeriesService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (Series)表服务实现类
 *
 */
@Service
public class SeriesServiceImpl implements SeriesService {
    @Resource
    private SeriesDao seriesDao;

    /**
     * 通过主键查询单条数据
     *
     * @param srsuid 主键
     * @return 实例对象
     */
    @Override
    public Series queryById(String srsuid) {
        return this.seriesDao.queryById(srsuid);
    }

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    @Override
    public List<Series> queryAllByLimit(int offset, int limit) {
        return this.seriesDao.queryAllByLimit(offset, limit);
    }

    /**
     * 新增数据
     *
     * @param series 实例对象
     * @return 实例对象
     */
    @Override
    public Series insert(Series series) {
        // Returns the argument itself. It is not read back after the insert.
        this.seriesDao.insert(series);
        return series;
    }

    /**
     * 修改数据
     *
     * @param series 实例对象
     * @return 实例对象
     */
    @Override
    public Series update(Series series) {
        this.seriesDao.update(series);
        // Reads the row again by srsuid after the update, so the result reflects storage rather
        // than the argument.
        return this.queryById(series.getSrsuid());
    }

    /**
     * 通过主键删除数据
     *
     * @param srsuid 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(String srsuid) {
        // True only when the dao reports one or more deleted rows.
        return this.seriesDao.deleteById(srsuid) > 0;
    }
}
