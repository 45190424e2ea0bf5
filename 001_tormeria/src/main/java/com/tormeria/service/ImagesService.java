package com.tormeria.service;

import com.tormeria.entity.Images;

import java.util.List;

/**
 * (Images)表服务接口
 */
public interface ImagesService {    
    /**
     * 通过studyuuid查询单条数据
     *
     * @param stuuid 主键
     * @return 实例对象
     */
    Images queryByStuuid(String stuuid);

    /**
     * 通过主键查询单条数据
     *
     * @param imguid 主键
     * @return 实例对象
     */
    Images queryById(String imguid);

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<Images> queryAllByLimit(int offset, int limit);

    /**
     * 新增数据
     *
     * @param images 实例对象
     * @return 实例对象
     */
    Images insert(Images images);

    /**
     * 修改数据
     *
     * @param images 实例对象
     * @return 实例对象
     */
    Images update(Images images);

    /**
     * 通过主键删除数据
     *
     * @param imguid 主键
     * @return 是否成功
     */
    boolean deleteById(String imguid);

}
