/*
 * Gathers five headline counts by querying four data sources one after another: a new-user count
 * from db4 and running totals from db1, db2 and db3. The results are copied into a single DTO. The
 * app code filters only the db4 new-user query and the two db2 totals; the db1 and db3 totals take
 * no filter.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateUtil;

import com.tormeria.dto.CoreDataDTO;
import com.tormeria.mapper.db1.WisdomMedicalMapper;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db3.PrescriptionCirculationMapper;
import com.tormeria.mapper.db4.UserCenterMapper;
import com.tormeria.service.CoreDataService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class CoreDataServiceImpl implements CoreDataService {

    private static final Logger log = LoggerFactory.getLogger(CoreDataServiceImpl.class);

    @Autowired
    private WisdomMedicalMapper wisdomMedicalMapper;

    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;

    @Autowired
    private PrescriptionCirculationMapper prescriptionCirculationMapper;

    @Autowired
    private UserCenterMapper userCenterMapper;

    @Override
    public CoreDataDTO getCoreData(String appCode) {
        CoreDataDTO coreDataDTO = new CoreDataDTO();

        // A timestamp is logged before and after each query, so the gap between consecutive
        // numbered log lines shows how long that step took.
        log.info("CoreDataServiceImpl 1: {}",DateUtil.now());

        long newAddUserCount = userCenterMapper.getAddUserCount(appCode);
        log.info("CoreDataServiceImpl 2: {}",DateUtil.now());
        long totalRegisterCount = wisdomMedicalMapper.getRegisterCount();
        log.info("CoreDataServiceImpl 3: {}",DateUtil.now());
        // The consultation and follow-up totals come from the same db2 mapper with the same app
        // code, as two separate queries.
        long totalConsultCount = onlineOutpatientMapper.getConsultCount(appCode);
        log.info("CoreDataServiceImpl 4: {}",DateUtil.now());
        long totalFollowupCount = onlineOutpatientMapper.getFollowupCount(appCode);
        log.info("CoreDataServiceImpl 5: {}",DateUtil.now());
        long totalPrescribeCount = prescriptionCirculationMapper.getPrescribeCount();
        log.info("CoreDataServiceImpl 6: {}",DateUtil.now());

        coreDataDTO.setNewAddUserCount(newAddUserCount);
        coreDataDTO.setTotalRegisterCount(totalRegisterCount);
        coreDataDTO.setTotalConsultCount(totalConsultCount);
        coreDataDTO.setTotalFollowupCount(totalFollowupCount);
        coreDataDTO.setTotalPrescribeCount(totalPrescribeCount);

        return coreDataDTO;
    }
}
