package com.tormeria.service.impl;

import com.tormeria.dao.StudysDao;
import com.tormeria.entity.Studys;
import com.tormeria.service.StudysService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (Studys)表服务实现类
 *
 */
@Service
public class StudysServiceImpl implements StudysService {
    @Resource
    private StudysDao studysDao;

    /**
     * 通过主键查询单条数据
     *
     * @param stuuid 主键
     * @return 实例对象
     */
    @Override
    public Studys queryById(String stuuid) {
        return this.studysDao.queryById(stuuid);
    }

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    @Override
    public List<Studys> queryAllByLimit(int offset, int limit) {
        return this.studysDao.queryAllByLimit(offset, limit);
    }

    /**
     * 新增数据
     *
     * @param studys 实例对象
     * @return 实例对象
     */
    @Override
    public Studys insert(Studys studys) {
        // Returns the argument itself. It is not read back after the insert.
        this.studysDao.insert(studys);
        return studys;
    }

    /**
     * 修改数据
     *
     * @param studys 实例对象
     * @return 实例对象
     */
    @Override
    public Studys update(Studys studys) {
        this.studysDao.update(studys);
        // Reads the row again by stuuid after the update, so the result reflects storage rather
        // than the argument.
        return this.queryById(studys.getStuuid());
    }

    /**
     * 通过主键删除数据
     *
     * @param stuuid 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(String stuuid) {
        // True only when the dao reports one or more deleted rows.
        return this.studysDao.deleteById(stuuid) > 0;
    }
}
