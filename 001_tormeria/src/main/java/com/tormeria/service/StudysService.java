package com.tormeria.service;

import com.tormeria.entity.Studys;

import java.util.List;

/**
 * (Studys)表服务接口
 */
public interface StudysService {    
    /**
     * 通过studyuuid查询单条数据
     *
     * @param stuuid 主键
     * @return 实例对象
     */
    Studys queryById(String stuuid);

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<Studys> queryAllByLimit(int offset,  int limit);

    /**
     * 新增数据
     *
     * @param studys 实例对象
     * @return 实例对象
     */
    Studys insert(Studys studys);

    /**
     * 修改数据
     *
     * @param studys 实例对象
     * @return 实例对象
     */
    Studys update(Studys studys);

    /**
     * 通过主键删除数据
     *
     * @param stuuid 主键
     * @return 是否成功
     */
    boolean deleteById(String stuuid);

}
