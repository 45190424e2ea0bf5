/*
 * Manages initialize data and hospital rows and drives platform setup for them. Both saves are
 * upserts keyed on whether id is null. deployment rewrites the middleware Jenkins jobs from
 * initialize data and then builds them. Each platform call finds the domain from the initialize
 * row matching AppCode and environment code, then goes through PreparationUtils.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.entity.OrganInfoEntity;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.mapper.OrganInfoMapper;
import com.tormeria.service.service.InitializeService;
import com.tormeria.service.service.JobService;
import com.tormeria.service.utils.PreparationUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InitializeServiceImpl implements InitializeService {

    /**
     * 平台上开启注册短信验证与开通医院服务的接口(cloud 网关)
     */
    private static final String SMS_CONFIG = "/cloud/doctorbasedata/hospital_info/sms_config";

    private static final String OPEN_SERVICE = "/cloud/doctorbasedata/organ/open_service";

    @Autowired
    private InitializeInfoMapper initializeInfoMapper;

    @Autowired
    private OrganInfoMapper organInfoMapper;

    @Autowired
    private JobService jobService;

    /**
     * 无id时新增，有id时修改
     */
    @Override
    public BaseResponse<String> saveInitialize(InitializeInfoEntity initializeInfo) {
        if (initializeInfo.getId() == null) {
            initializeInfoMapper.insert(initializeInfo);
        } else {
            initializeInfoMapper.update(initializeInfo);
        }
        // The id is read after the write, so on insert it relies on the mapper writing the
        // generated key back. Without that the response carries the text "null".
        return BaseResponse.success(String.valueOf(initializeInfo.getId()));
    }

    @Override
    public BaseResponse<List<InitializeInfoEntity>> getListBySearch(String search, Integer type) {
        return BaseResponse.success(initializeInfoMapper.getListBySearch(search, type));
    }

    /**
     * 无id时新增，有id时修改
     */
    @Override
    public BaseResponse<String> saveOrganInfo(OrganInfoEntity organInfo) {
        if (organInfo.getId() == null) {
            organInfoMapper.insert(organInfo);
        } else {
            organInfoMapper.update(organInfo);
        }
        // As in saveInitialize, the returned string is the generated id, or "null" if none was
        // written back.
        return BaseResponse.success(String.valueOf(organInfo.getId()));
    }

    /**
     * 中间件 job(1 全部 2 MySQL 3 Redis 4 RabbitMQ)按初始化数据更新并构建
     */
    @Override
    public BaseResponse<String> deployment(Long id, Integer type) {
        // The job update must succeed first. A failed update is returned as is, and no build
        // starts.
        BaseResponse<String> update = jobService.uodateJobNodeInitialize(initializeInfoMapper.getById(id), type);
        if (!update.isSuccess()) {
            return update;
        }
        // The build is chosen by type alone. The initialize id was only used for the update.
        return jobService.deploymentInitialize(type);
    }

    /**
     * 平台上开通管理端账号：临时白名单下激活权限、关联机构、赋予管理员角色并新增机构
     */
    @Override
    public BaseResponse<String> getWebAccount(OrganInfoEntity organInfo) {
        // With no initialize row for this AppCode and type, this throws a NullPointerException
        // before any platform call.
        String domainName = initializeInfoMapper.getByAppCode(organInfo.getAppCode(), organInfo.getType()).getDomainName();
        // Order matters: dealWhite runs for the AppCode before processingPermissions, and
        // deleteWhite runs after it.
        PreparationUtils.dealWhite(domainName, organInfo.getAppCode());
        PreparationUtils.processingPermissions(domainName, organInfo);
        PreparationUtils.deleteWhite(domainName, organInfo.getAppCode());
        return BaseResponse.success();
    }

    /**
     * 删除节点视图下的 job
     */
    @Override
    public BaseResponse<String> deleteJob(Long id) {
        // The result of JobService.deleteJob is not checked, so success is reported once the call
        // returns.
        jobService.deleteJob(id);
        return BaseResponse.success();
    }

    /**
     * 平台上开启该 AppCode 注册的短信验证
     */
    @Override
    public BaseResponse<String> configSms(String appCode, Integer type) {
        // Throws a NullPointerException when no initialize row matches the AppCode and type.
        String domainName = initializeInfoMapper.getByAppCode(appCode, type).getDomainName();
        return PreparationUtils.postWhitelisted(domainName, SMS_CONFIG, Collections.singletonMap("appCode", appCode));
    }

    /**
     * 初始化数据下的医院
     */
    @Override
    public BaseResponse<List<OrganInfoEntity>> getListByOrgan(Long organId) {
        // organId here is the initialize data id, as the mapper method name shows.
        return BaseResponse.success(organInfoMapper.getListByInitializeId(organId));
    }

    /**
     * 平台上为初始化数据下的医院开通服务
     */
    @Override
    public BaseResponse<String> openOrganServiceIteration(Long organId) {
        // organId is the organ_info row id. The hospital's own organId is read from that row and
        // sent below.
        OrganInfoEntity organInfo = organInfoMapper.getById(organId);
        if (organInfo == null) {
            return BaseResponse.error("中间件医院数据未找到,请配制医院数据");
        }
        // Throws a NullPointerException when no initialize row matches the row's AppCode and type.
        String domainName = initializeInfoMapper.getByAppCode(organInfo.getAppCode(), organInfo.getType()).getDomainName();
        Map<String, Object> body = new HashMap<>();
        // The platform receives the hospital's own organId along with the AppCode.
        body.put("organId", organInfo.getOrganId());
        body.put("appCode", organInfo.getAppCode());
        return PreparationUtils.postWhitelisted(domainName, OPEN_SERVICE, body);
    }
}
