package com.tormeria.service.impl;

import com.tormeria.dao.ImagesDao;
import com.tormeria.entity.Images;
import com.tormeria.service.ImagesService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (Images)表服务实现类
 */
@Service
public class ImagesServiceImpl implements ImagesService {
    @Resource
    private ImagesDao imagesDao;


    @Override
    public Images queryByStuuid(String stuuid) {
        return imagesDao.queryByStuuid(stuuid);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param imguid 主键
     * @return 实例对象
     */
    @Override
    public Images queryById(String imguid) {
        return this.imagesDao.queryById(imguid);
    }

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    @Override
    public List<Images> queryAllByLimit(int offset, int limit) {
        return this.imagesDao.queryAllByLimit(offset, limit);
    }

    /**
     * 新增数据
     *
     * @param images 实例对象
     * @return 实例对象
     */
    @Override
    public Images insert(Images images) {
        // The caller's object is returned as it is. It is not read back from the table.
        this.imagesDao.insert(images);
        return images;
    }

    /**
     * 修改数据
     *
     * @param images 实例对象
     * @return 实例对象
     */
    @Override
    public Images update(Images images) {
        this.imagesDao.update(images);
        // Reads the row again by imguid after the update, so the caller gets the stored state
        // instead of its own input object.
        return this.queryById(images.getImguid());
    }

    /**
     * 通过主键删除数据
     *
     * @param imguid 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(String imguid) {
        // True when the dao reports at least one deleted row. A count of zero gives false.
        return this.imagesDao.deleteById(imguid) > 0;
    }
}
