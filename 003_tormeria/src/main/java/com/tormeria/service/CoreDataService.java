/*
 * Contract that returns the core data counts for the given app code.
 */
package com.tormeria.service;

import com.tormeria.dto.CoreDataDTO;

public interface CoreDataService {

    /**
     * 核心数据统计
     * @return
     */
    CoreDataDTO getCoreData(String appCode);
}
