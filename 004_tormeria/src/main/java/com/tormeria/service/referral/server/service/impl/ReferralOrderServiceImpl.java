/*
 * Implements the referral order service on top of an order mapper and a picture mapper, with
 * remote calls for admin hospital scope, remote consultation marks and organization lists. The
 * listing methods follow one pattern. They fill a request object with filters, call
 * PageHelper.startPage directly before the one paged mapper query, copy the rows into response
 * objects, and replace each referral id with the value DigitalUtil.encrypt returns. Creation
 * stores an order and its picture rows under one shared snowflake orderSeq, then queues a delayed
 * RabbitMQ message. Rejection retires an order and inserts a copy that can be reassigned, then
 * sends notifications on a task executor. The Word, zip and Excel exports build display values
 * from order rows and write to the HTTP response.
 */
package com.tormeria.service.referral.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;
import com.tormeria.service.referral.common.vo.MgrReferralInRecordAllResVo;
import com.tormeria.service.referral.common.vo.MgrReferralOutRecordAllResVo;
import com.tormeria.service.referral.common.vo.MgrReferralRecordCountResVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ResMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResPatientReferralRecordVo;
import com.tormeria.service.referral.server.config.RemoteUrls;
import com.tormeria.service.referral.server.enums.ChannelEnum;
import com.tormeria.service.referral.server.enums.FeeTypeEnum;
import com.tormeria.service.referral.server.enums.ItemTypeCodeEnum;
import com.tormeria.service.referral.server.enums.PatientGenderEnum;
import com.tormeria.service.referral.server.enums.PatientSignatureTypeEnum;
import com.tormeria.service.referral.server.enums.ReferralProjectEnum;
import com.tormeria.service.referral.server.enums.ReferralStatusEnum;
import com.tormeria.service.referral.server.enums.ReferralTypeEnum;
import com.tormeria.service.referral.server.enums.RejectStatusEnum;
import com.tormeria.service.referral.server.enums.RemoteConsultationEnum;
import com.tormeria.service.referral.server.enums.StatusEnum;
import com.tormeria.service.referral.server.exception.ReferralException;
import com.tormeria.service.referral.server.mapper.ReferralOrderMapper;
import com.tormeria.service.referral.server.mapper.ReferralPictureInfoMapper;
import com.tormeria.service.referral.server.service.ReferralOrderService;
import com.tormeria.service.referral.server.service.remotecall.CloudUserScopeService;
import com.tormeria.service.referral.server.service.remotecall.RemoteConsultationService;
import com.tormeria.service.referral.server.service.remotecall.UserCenterService;
import com.tormeria.service.referral.server.util.CommonUtil;
import com.tormeria.service.referral.server.util.DigitalUtil;
import com.tormeria.service.referral.server.util.ExcelUtils;
import com.tormeria.service.referral.server.util.FileUtils;
import com.tormeria.service.referral.server.util.HttpUtils;
import com.tormeria.service.referral.server.util.RabbitMqUtils;
import com.tormeria.service.referral.server.util.SnowflakeIdWorker;
import com.tormeria.service.referral.server.util.WordUtils;
import com.tormeria.service.referral.server.util.ZipUtils;
import com.tormeria.service.referral.server.vo.AssayDataResVo;
import com.tormeria.service.referral.server.vo.AssayDataVo;
import com.tormeria.service.referral.server.vo.BaseReqVo;
import com.tormeria.service.referral.server.vo.DeviceInfoResVo;
import com.tormeria.service.referral.server.vo.CaseDataResVo;
import com.tormeria.service.referral.server.vo.CaseInformationVo;
import com.tormeria.service.referral.server.vo.CreateReferralOrderReqVo;
import com.tormeria.service.referral.server.vo.DcomVo;
import com.tormeria.service.referral.server.vo.DoctorAdviceVo;
import com.tormeria.service.referral.server.vo.DoctorReferralRecordCountResVo;
import com.tormeria.service.referral.server.vo.HealthPlanResVo;
import com.tormeria.service.referral.server.vo.HospitalInfoReqVo;
import com.tormeria.service.referral.server.vo.HospitalInfoResVo;
import com.tormeria.service.referral.server.vo.MedicalInformationResVo;
import com.tormeria.service.referral.server.vo.MgrReferralArrangementReq;
import com.tormeria.service.referral.server.vo.MgrReferralCaseInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralExcel;
import com.tormeria.service.referral.server.vo.MgrReferralInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralNoteResVo;
import com.tormeria.service.referral.server.vo.MgrReferralRecordDetailResVo;
import com.tormeria.service.referral.server.vo.OperationRecordVo;
import com.tormeria.service.referral.server.vo.OrganizationResVO;
import com.tormeria.service.referral.server.vo.PatientSignReqVo;
import com.tormeria.service.referral.server.vo.RecoveryPlanVo;
import com.tormeria.service.referral.server.vo.ReferralOrderDetailForAppResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctor;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForInWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForOutWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForWebDoctorResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderResForDoctorWebVo;
import com.tormeria.service.referral.server.vo.ReferralOrderResVo;
import com.tormeria.service.referral.server.vo.ReqUpdateReferralStatusVo;
import com.tormeria.service.referral.server.vo.SelectPatientRecordReqVo;
import com.tormeria.service.referral.server.vo.SurgicalRecordResVo;
import com.tormeria.service.referral.server.vo.TransferReqVo;
import com.tormeria.service.referral.server.vo.TransferResVo;
import com.tormeria.service.referral.server.vo.UpdatePatientSignatureReqVo;
import com.tormeria.service.referral.server.vo.VideoMaterialResVo;
import com.tormeria.service.referral.server.vo.VideoMaterialVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service whose fields are only injected collaborators and constants, so calls share no
 * mutable state through the instance.
 */
@Service
public class ReferralOrderServiceImpl implements ReferralOrderService {

	private static final Logger log = LoggerFactory.getLogger(ReferralOrderServiceImpl.class);

	/**
	 * 转诊被拒标识
	 */
	public static final Integer REJECT = 1;

	/**
	 * 患者已签名
	 */
	public static final Integer AREADY_SIGNED = 1;

	/**
	 * 待患者签名
	 */
	public static final Integer TO_BE_SIGN = 0;

	/**
	 * 转入
	 */
	public static final Integer CHANGE_INTO = 2;

	/**
	 * 转出
	 */
	public static final Integer CHANGE_OUT = 1;

	/**
	 * ONE and TWO are compared with the size of the referral sort filter in
	 * getReferralOrderListForAppDoctor: one entry selects a single direction, and none or two
	 * select both.
	 */
	public static final Integer ONE = 1;
	public static final Integer TWO = 2;


	/**
	 * 所有的医院id
	 */
	public static final String All_ORGANCODE_HOSPITAL_ID = "-1";

	/**
	 * Order table mapper. Besides single-row CRUD it holds the paged list queries and the count
	 * queries that the admin and doctor listings use.
	 */
	@Autowired
	private ReferralOrderMapper referralOrderMapper;

	/**
	 * Picture rows are linked to orders by orderSeq rather than by order id, so a rejected order
	 * and the copy inserted for it share the same attachments.
	 */
	@Autowired
	private ReferralPictureInfoMapper referralPictureInfoMapper;

	/**
	 * Generates the orderSeq for new orders; the numeric id is turned into a decimal string before
	 * use.
	 */
	@Autowired
	private SnowflakeIdWorker snowflakeIdWorker;

	/**
	 * Batch lookup that tells which patients of a page have a remote consultation, used by both
	 * admin record listings.
	 */
	@Autowired
	private RemoteConsultationService remoteConsultationService;

	/**
	 * Used only by createReferralOrder to queue the delayed message for a new order.
	 */
	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Autowired
    private UserCenterService userCenterService;

	/**
	 * Supplies the root URL that getNodeOrganInfos puts in front of the organization query path.
	 */
	@Autowired
	private RemoteUrls remoteUrls;

	/**
	 * Runs the reject notifications off the request thread, so rejectReferralOrder returns the new
	 * id without waiting for the pushes.
	 */
	@Autowired
	private TaskExecutor taskExecutor;

	/**
	 * Returns the hospital ids an admin user may manage for an appCode. The two record listings
	 * and buildHospitalInfoReqVo read this scope.
	 */
	@Autowired
	private CloudUserScopeService cloudUserScopeService;

	/**
	 * Web push channel. rejectReferralOrder calls it on every rejection, whatever device type was
	 * found.
	 */
	@Autowired
	private GoeasyServiceImpl goeasyService;

	/**
	 * Android push service. It also provides the device info lookup that decides which mobile
	 * channel rejectReferralOrder uses.
	 */
	@Autowired
	private UmAndroidPushServiceImpl umAndroidPushService;

	/**
	 * iOS push service, called only when the device lookup reports the iOS channel.
	 */
	@Autowired
	private UmIosPushServiceImpl umIosPushService;

	/**
	 * Inserts the entity as given and returns the id read back from it afterwards, so the caller
	 * gets the key the mapper wrote into the entity during insert.
	 */
	@Override
	public Long save(ReferralOrderEntity referralOrderEntity) {
		log.info("转诊订单的保存内容：{}", referralOrderEntity.toString());
		referralOrderMapper.insert(referralOrderEntity);
		return referralOrderEntity.getId();
	}

	/**
	 * Updates the row whose primary key is the entity's id, using the entity's field values.
	 */
	@Override
	public void update(ReferralOrderEntity referralOrderEntity) {
		log.info("转诊订单的更新内容：{}", referralOrderEntity.toString());
		referralOrderMapper.updateById(referralOrderEntity);
	}

	@Override
	public ReferralOrderEntity getById(Long id) {
		log.info("转诊订单的查询id：{}", id);
		return referralOrderMapper.selectById(id);
	}

	@Override
	public void deleteById(Long id) {
		log.info("转诊订单的删除id：{}", id);
		referralOrderMapper.deleteById(id);
	}

	/**
	 * Passes the request object to the mapper unchanged; the filtering is done by the mapper
	 * query.
	 */
	@Override
	public List<ResPatientReferralRecordVo> getPatientReferralRecord(SelectPatientRecordReqVo selectPatientRecordReqVo) {
		log.info("查询转诊订单的患者id:{},appCode:{}", selectPatientRecordReqVo.toString());
		List<ResPatientReferralRecordVo> patientReferralRecordList = referralOrderMapper.getPatientReferralRecord(selectPatientRecordReqVo);
		log.info("查询患者列表结果，总数为:{},每条为:{}====", patientReferralRecordList.size(), patientReferralRecordList.toString());
		return patientReferralRecordList;
	}

	/**
	 * Builds the admin outgoing referral page in five steps. It resolves the admin's hospital
	 * scope into ids, runs the paged query, marks each row with remote consultation data, encrypts
	 * the referral ids, and attaches three unpaged counts computed with the same filters.
	 */
	@Override
	public MgrReferralOutRecordAllResVo getMgrReferralOutRecord(ReqMgrReferralOutRecordVo reqMgrReferralOutRecordVo) {
		log.info("输入参数的内容：{}", reqMgrReferralOutRecordVo.toString());

		//通过管理员id获取他下所有医院id
		BaseResponse<String> cloudUserScope = cloudUserScopeService.getCloudUserScope(reqMgrReferralOutRecordVo.getUserId(), reqMgrReferralOutRecordVo.getAppCode());
		log.info("通过管理员id返回该管理员下所有医院id：{}", cloudUserScope.toString());
		String data = cloudUserScope.getData();
		log.info("通过管理员id返回该管理员下所有医院id：{}", data);
		// A null scope or the value "-1" means no restriction, so the ids become every hospital
		// getNodeOrganInfos returns for the appCode. Any other value is read as a comma list, for
		// example "11,12" gives ["11","12"].
		if (null == data || "-1".equals(data)) {
			log.info("===========权限为-1==========");
			//如果这个管理员的可管理的医院是返回-1，那么查询全部医院的选择单位id
			List<OrganizationResVO> organizationResVOList = getNodeOrganInfos(reqMgrReferralOutRecordVo.getAppCode());
			log.info("转出订单列表获取全部医院返回信息为：{}", organizationResVOList);

			// Only the organ id of each returned hospital is kept; the mapper filters on these
			// strings.
			List<String> hosIdList = organizationResVOList.stream().map(OrganizationResVO::getOrganId).collect(Collectors.toList());

			reqMgrReferralOutRecordVo.setIds(hosIdList);
			log.info("转出订单列表appCode：{},全部医院id为：{}", reqMgrReferralOutRecordVo.getAppCode(), hosIdList);
		} else {
			//如果这个管理员的可管理的医院是返回的id列表，则填充医院id列表
			log.info("===========权限不为-1==========");
			String[] idArray = data.split(",");
			// Copied into a new ArrayList because Arrays.asList returns a fixed-size list backed
			// by the array.
			List<String> idList = new ArrayList<>(Arrays.asList(idArray));
			reqMgrReferralOutRecordVo.setIds(idList);
		}

		// PageHelper applies only to the next query run on this thread, so startPage must stay
		// directly before getMgrReferralOutRecord. The three count queries further down therefore
		// run unpaged.
		PageHelper.startPage(reqMgrReferralOutRecordVo.getPageNum(), reqMgrReferralOutRecordVo.getPageSize());
		Page<ResMgrReferralOutRecordVo> mgrReferralOutRecordList = referralOrderMapper.getMgrReferralOutRecord(reqMgrReferralOutRecordVo);
		log.info("转诊记录集合：{}", mgrReferralOutRecordList.toString());

		// One lookup entry per row on the page, holding only patientId and appCode; a patient who
		// appears twice produces two entries.
		List<TransferReqVo> transferReqVoList = new ArrayList<>();
		for (ResMgrReferralOutRecordVo mgrReferralOutRecord : mgrReferralOutRecordList) {
			TransferReqVo transferReqVo = new TransferReqVo();
			transferReqVo.setPatientId(mgrReferralOutRecord.getPatientId());
			transferReqVo.setAppCode(mgrReferralOutRecord.getAppCode());
			transferReqVoList.add(transferReqVo);
		}
		BaseResponse<List<TransferResVo>> remoteConsultationList = remoteConsultationService.getRemoteConsultationMark(transferReqVoList);
		log.info("远程会诊返回数据：{}", remoteConsultationList.toString());
		// Keyed by appCode followed directly by patientId, for example appCode "A1" and patientId
		// "99" give "A199". The marking loop below builds the same key from each row.
		Map<String, TransferResVo> transferResMap = new HashMap<>();
		List<TransferResVo> transferResDataList = remoteConsultationList.getData();
		// When no data comes back the map stays empty, so the next loop marks every row NOTDONE as
		// well.
		if (null == transferResDataList) {
			mgrReferralOutRecordList.forEach(mgrReferralOutRecord -> {
				mgrReferralOutRecord.setRemoteConsultationMark(RemoteConsultationEnum.NOTDONE.getValue());
			});
		} else {
			for (TransferResVo transferResVo : transferResDataList) {
				transferResMap.put(transferResVo.getAppCode() + transferResVo.getPatientId(), transferResVo);
			}
		}
		log.info("做过远程医疗的患者：{}", transferResMap.toString());

		// Rows whose key is in the map are marked TDONE and receive that consultation's order id
		// and view id; every other row is marked NOTDONE.
		for (ResMgrReferralOutRecordVo mgrReferralOutRecord : mgrReferralOutRecordList) {
			String appAndPatientId = mgrReferralOutRecord.getAppCode() + mgrReferralOutRecord.getPatientId();
			if (transferResMap.containsKey(appAndPatientId)) {
				mgrReferralOutRecord.setRemoteConsultationMark(RemoteConsultationEnum.TDONE.getValue());
				mgrReferralOutRecord.setRemoteConsultationOrderId(transferResMap.get(appAndPatientId).getOrderId());
				mgrReferralOutRecord.setRemoteConsultationOrderViewId(transferResMap.get(appAndPatientId).getOrderViewId());
			} else {
				mgrReferralOutRecord.setRemoteConsultationMark(RemoteConsultationEnum.NOTDONE.getValue());
			}
		}
		log.info("添加会诊标识后的转诊集合：{}", mgrReferralOutRecordList.toString());

		PageResult<ResMgrReferralOutRecordVo> pageResult = new PageResult<>();
		// Total and page count come from the Page that PageHelper filled for the paged query; the
		// long total is cast to int.
		pageResult.setTotal((int) mgrReferralOutRecordList.getTotal());
		pageResult.setTotalPages(mgrReferralOutRecordList.getPages());
		// 加密
		mgrReferralOutRecordList.forEach(e -> {
			Long id = e.getReferralId();
			// The referral id is replaced by what DigitalUtil.encrypt returns for its decimal
			// string. If encryption throws, the message is logged and the plain id is kept. This
			// runs after consultation matching, which keys on patient ids and not referral ids.
			try {
				log.info("getMgrReferralOutRecord 加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getMgrReferralOutRecord 加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			e.setReferralId(id);
		});

		// getResult returns the same row objects changed above, so the page content carries the
		// encrypted ids.
		pageResult.setContent(mgrReferralOutRecordList.getResult());

		// The counts reuse the request object, including the ids filled in from the scope, so they
		// cover the same hospitals as the page, across all pages.
		Integer mgrReferralOutRecordTotal = referralOrderMapper.getMgrReferralOutRecordTotal(reqMgrReferralOutRecordVo);
		Integer mgrReferralOutUnderRecordTotal = referralOrderMapper.getMgrReferralOutUnderRecordTotal(reqMgrReferralOutRecordVo);
		Integer mgrReferralOutUpperRecordTotal = referralOrderMapper.getMgrReferralOutUpperRecordTotal(reqMgrReferralOutRecordVo);
		MgrReferralRecordCountResVo mgrReferralRecordCountResVo = new MgrReferralRecordCountResVo();
		mgrReferralRecordCountResVo.setTotalRecord(mgrReferralOutRecordTotal);
		mgrReferralRecordCountResVo.setUnderRecordTotal(mgrReferralOutUnderRecordTotal);
		mgrReferralRecordCountResVo.setUpperRecordTotal(mgrReferralOutUpperRecordTotal);

		MgrReferralOutRecordAllResVo mgrReferralOutRecordAllResVo = new MgrReferralOutRecordAllResVo();
		mgrReferralOutRecordAllResVo.setMgrReferralRecordCountResVo(mgrReferralRecordCountResVo);
		mgrReferralOutRecordAllResVo.setResMgrReferralOutRecordVo(pageResult);
		return mgrReferralOutRecordAllResVo;
	}

	/**
	 * Passes the id and target status straight to the mapper; no transition check happens here.
	 */
	@Override
	public void updateReferralStatus(ReqUpdateReferralStatusVo reqUpdateReferralStatusVo) {
		log.info("请求参数：{}", reqUpdateReferralStatusVo.toString());
		referralOrderMapper.updateReferralStatus(reqUpdateReferralStatusVo);
	}

	/**
	 * Incoming counterpart of getMgrReferralOutRecord, with the same scope, paging, consultation
	 * marking and encryption steps. Its page result gets a total but no total page count.
	 */
	@Override
	public MgrReferralInRecordAllResVo getMgrReferralInRecord(ReqMgrReferralInRecordVo reqMgrReferralInRecordVo) {
		log.info("输入查询参数内容：{}", reqMgrReferralInRecordVo.toString());

		//通过管理员id获取他下所有医院id
        BaseResponse<String> cloudUserScope = cloudUserScopeService.getCloudUserScope(reqMgrReferralInRecordVo.getUserId(), reqMgrReferralInRecordVo.getAppCode());
        log.info("通过管理员id返回该管理员下所有医院id：{}", cloudUserScope.toString());
        String data = cloudUserScope.getData();
        log.info("通过管理员id返回该管理员下所有医院id：{}", data);
        // Same scope rule as the outgoing listing: null or "-1" expands to all hospitals of the
        // appCode, and any other value is split on commas.
        if (null == data || "-1".equals(data)) {
			log.info("===========权限为-1==========");
			//如果这个管理员的可管理的医院是返回-1，那么查询全部医院的选择单位id
			List<OrganizationResVO> organizationResVOList = getNodeOrganInfos(reqMgrReferralInRecordVo.getAppCode());
			log.info("转出订单列表获取全部医院返回信息为：{}", organizationResVOList);

			List<String> hosIdList = organizationResVOList.stream().map(OrganizationResVO::getOrganId).collect(Collectors.toList());

			reqMgrReferralInRecordVo.setIds(hosIdList);
			log.info("转入订单列表appCode：{},全部医院id为：{}", reqMgrReferralInRecordVo.getAppCode(), hosIdList);
		} else {
			//如果这个管理员的可管理的医院是返回的id列表，则填充医院id列表
			log.info("===========权限不为-1==========");
			String[] idArray = data.split(",");
			List<String> idList = new ArrayList<>(Arrays.asList(idArray));
			reqMgrReferralInRecordVo.setIds(idList);
		}

		// startPage must stay immediately before the paged in-record query; the later count
		// queries run unpaged.
		PageHelper.startPage(reqMgrReferralInRecordVo.getPageNum(), reqMgrReferralInRecordVo.getPageSize());
		Page<ResMgrReferralInRecordVo> mgrReferralInRecordList = referralOrderMapper.getMgrReferralInRecord(reqMgrReferralInRecordVo);
		List<TransferReqVo> transferReqVoList = new ArrayList<>();
		TransferReqVo transferReqVo = null;
		// Collects patientId and appCode from every row of the current page for the batch
		// consultation lookup.
		for (int i = 0, size = mgrReferralInRecordList.size(); i < size; i++) {
			transferReqVo = new TransferReqVo();
			transferReqVo.setPatientId(mgrReferralInRecordList.get(i).getPatientId());
			transferReqVo.setAppCode(mgrReferralInRecordList.get(i).getAppCode());
			transferReqVoList.add(transferReqVo);
		}
		log.info("调用远程会诊入参：{}", transferReqVoList.toString());
		BaseResponse<List<TransferResVo>> remoteConsultationList = remoteConsultationService.getRemoteConsultationMark(transferReqVoList);
		log.info("远程会诊返回数据：{}", remoteConsultationList.toString());
		Map<String, TransferResVo> transferResMap = new HashMap<>();
		List<TransferResVo> transferResDataList = remoteConsultationList.getData();
		if (null == transferResDataList) {
			mgrReferralInRecordList.forEach(mgrReferralOutRecord -> {
				mgrReferralOutRecord.setRemoteConsultationMark(RemoteConsultationEnum.NOTDONE.getValue());
			});
		} else {
			for (TransferResVo transferResVo : transferResDataList) {
				transferResMap.put(transferResVo.getAppCode() + transferResVo.getPatientId(), transferResVo);
			}
		}
		log.info("做过远程医疗的患者：{}", transferResMap.toString());

		// Same appCode plus patientId key as when the map was built; a match sets TDONE with the
		// consultation ids, a miss sets NOTDONE.
		for (ResMgrReferralInRecordVo resMgrReferralInRecordVo : mgrReferralInRecordList) {
			String appAndPatientId = resMgrReferralInRecordVo.getAppCode() + resMgrReferralInRecordVo.getPatientId();
			if (transferResMap.containsKey(appAndPatientId)) {
				resMgrReferralInRecordVo.setRemoteConsultationMark(RemoteConsultationEnum.TDONE.getValue());
				resMgrReferralInRecordVo.setRemoteConsultationOrderId(transferResMap.get(appAndPatientId).getOrderId());
				resMgrReferralInRecordVo.setRemoteConsultationOrderViewId(transferResMap.get(appAndPatientId).getOrderViewId());
			} else {
				resMgrReferralInRecordVo.setRemoteConsultationMark(RemoteConsultationEnum.NOTDONE.getValue());
			}
		}
		log.info("添加会诊标识后的转诊集合：{}", mgrReferralInRecordList.toString());

		PageResult<ResMgrReferralInRecordVo> pageResult = new PageResult<>();
		pageResult.setTotal((int) mgrReferralInRecordList.getTotal());
		// 加密referralId
		mgrReferralInRecordList.forEach(e -> {
			Long id = e.getReferralId();
			// Replaces the referral id with its encrypted value; on failure the error is logged
			// and the plain id stays.
			try {
				log.info("getMgrReferralInRecord 加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getMgrReferralInRecord 加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			e.setReferralId(id);
		});
		pageResult.setContent(mgrReferralInRecordList.getResult());

		// Three unpaged counts over the same scoped filters feed the summary object returned with
		// the page.
		Integer recordTotal = referralOrderMapper.getMgrReferralInRecordTotal(reqMgrReferralInRecordVo);
		Integer upperRecordTotal = referralOrderMapper.getMgrReferralInUpperRecordTotal(reqMgrReferralInRecordVo);
		Integer underRecordTotal = referralOrderMapper.getMgrReferralInUnderRecordTotal(reqMgrReferralInRecordVo);

		MgrReferralRecordCountResVo mgrReferralRecordCountResVo = new MgrReferralRecordCountResVo();
		mgrReferralRecordCountResVo.setTotalRecord(recordTotal);
		mgrReferralRecordCountResVo.setUpperRecordTotal(upperRecordTotal);
		mgrReferralRecordCountResVo.setUnderRecordTotal(underRecordTotal);

		MgrReferralInRecordAllResVo mgrReferralInRecordAllResVo = new MgrReferralInRecordAllResVo();
		mgrReferralInRecordAllResVo.setResMgrReferralInRecordVo(pageResult);
		mgrReferralInRecordAllResVo.setMgrReferralRecordCountResVo(mgrReferralRecordCountResVo);
		return mgrReferralInRecordAllResVo;
	}

	/**
	 * Batch fetch by primary keys. The zip export calls it with the ids it receives unchanged.
	 */
	@Override
	public List<ReferralOrderEntity> getByIdList(List<Long> idList) {
		return referralOrderMapper.selectBatchIds(idList);
	}

	/**
	 * Two separate mapper updates on one id: first the signature fields from the request, then the
	 * status moves to TO_BE_CHECK.
	 */
	@Override
	public void updatePatientSignature(UpdatePatientSignatureReqVo updatePatientSignatureReqVo) {
		referralOrderMapper.updatePatientSignature(updatePatientSignatureReqVo);
		ReqUpdateReferralStatusVo reqUpdateReferralStatusVo = new ReqUpdateReferralStatusVo();
		reqUpdateReferralStatusVo.setId(updatePatientSignatureReqVo.getId());
		reqUpdateReferralStatusVo.setReferralStatus(ReferralStatusEnum.TO_BE_CHECK.getValue());
		referralOrderMapper.updateReferralStatus(reqUpdateReferralStatusVo);
	}

	/**
	 * Passes the arrangement request straight to the mapper update.
	 */
	@Override
	public void updateArrangement(MgrReferralArrangementReq mgrReferralArrangementReq) {
		referralOrderMapper.updateReferralArrangement(mgrReferralArrangementReq);
	}

	/**
	 * Lists a doctor's referrals for the app. The requested directions decide the query, and each
	 * row is labelled in or out relative to the requesting doctor.
	 */
	@Override
	public List<ReferralOrderListForAppDoctorResVo> getReferralOrderListForAppDoctor(ReferralOrderListForAppDoctorReqVo referralOrderListForAppDoctorReqVo) {
		//查询条件格式转成统一格式
		ReferralOrderListForAppDoctor referralOrderListForAppDoctor = buildReferralOrderListForAppDoctor(referralOrderListForAppDoctorReqVo);

		//转诊类型
		List<Integer> referralSortList = referralOrderListForAppDoctorReqVo.getReferralSort();
		List<ReferralOrderEntity> referralOrderEntityList = new ArrayList<>();
		// A null or empty list, or one holding both directions, uses the combined in-and-out
		// query. A single entry is passed as inOrOut to the direction query. Any other size leaves
		// the list empty, so no rows are returned.
		if (CollectionUtils.isEmpty(referralSortList) || referralSortList.size() == TWO) {
			//查全部（转入转出汇总）
			referralOrderEntityList = referralOrderMapper.getReferralOrderListForAppDoctor(referralOrderListForAppDoctor);
		}
		if (null != referralSortList && referralSortList.size() == ONE) {
			//查转入或者转出
			referralOrderListForAppDoctor.setInOrOut(referralSortList.get(0));
			referralOrderEntityList = referralOrderMapper.getReferralOrderListForAppDoctorByReferralSort(referralOrderListForAppDoctor);
		}

		String doctorId = referralOrderListForAppDoctorReqVo.getDoctorId();
		List<ReferralOrderListForAppDoctorResVo> referralOrderListForAppDoctorResVos = new ArrayList<>();
		// Each entity is copied by property name, and the receiving department name is set
		// separately because the field names differ.
		referralOrderEntityList.forEach(e -> {
			ReferralOrderListForAppDoctorResVo referralOrderListForAppDoctorResVo = new ReferralOrderListForAppDoctorResVo();
			BeanUtils.copyProperties(e, referralOrderListForAppDoctorResVo);
			referralOrderListForAppDoctorResVo.setReceiveDeptName(e.getReceiveDepartmentName());
			// Direction is relative to doctorId: as receiving doctor the row gets CHANGE_INTO (2),
			// and as launching doctor it gets CHANGE_OUT (1). The launch check runs second, so a
			// doctor on both sides gets 1. Both ids on the row must be non-null because equals is
			// called on them.
			if (e.getReceiveDoctorId().equals(doctorId)) {
				referralOrderListForAppDoctorResVo.setReferralSort(CHANGE_INTO);
			}
			if (e.getLaunchDoctorId().equals(doctorId)) {
				referralOrderListForAppDoctorResVo.setReferralSort(CHANGE_OUT);
			}
			// 加密
			Long id = referralOrderListForAppDoctorResVo.getId();
			// The response id is replaced by its encrypted value; if encryption throws, the plain
			// id is kept after logging.
			try {
				log.info("getReferralOrderListForAppDoctor加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getReferralOrderListForAppDoctor加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			referralOrderListForAppDoctorResVo.setId(id);
			referralOrderListForAppDoctorResVos.add(referralOrderListForAppDoctorResVo);
		});
		return referralOrderListForAppDoctorResVos;
	}

	/**
	 * Copies the request into the mapper's query object and fixes the filters: reject status
	 * NORMAL only, three statuses for incoming rows and seven for outgoing rows.
	 */
	private ReferralOrderListForAppDoctor buildReferralOrderListForAppDoctor(ReferralOrderListForAppDoctorReqVo referralOrderListForAppDoctorReqVo) {
		ReferralOrderListForAppDoctor referralOrderListForAppDoctor = new ReferralOrderListForAppDoctor();
		BeanUtils.copyProperties(referralOrderListForAppDoctorReqVo, referralOrderListForAppDoctor);
		referralOrderListForAppDoctor.setRejectStatus(RejectStatusEnum.NORMAL.getValue());
		//转入列表查询条件
		referralOrderListForAppDoctor.setInReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_REJECT.getValue()));
		//转出列表查询条件
		referralOrderListForAppDoctor.setOutReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_SIGNED.getValue(),
				ReferralStatusEnum.TO_BE_CHECK.getValue(),
				ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.TO_BE_DISTRIBUTION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_CANCEL.getValue(),
				ReferralStatusEnum.CHECK_NOT_PASS.getValue()));
		return referralOrderListForAppDoctor;
	}


	/**
	 * Loads one order, copies it into the response with an encrypted id, then attaches its picture
	 * rows, found by orderSeq and sorted into per-type views. The order must exist, since its
	 * fields are copied and its orderSeq is read.
	 */
	@Override
	public ReferralOrderDetailForAppResVo getReferralOrderDetailForApp(String id) {
		ReferralOrderDetailForAppResVo referralOrderDetailForAppResVo = new ReferralOrderDetailForAppResVo();
		ReferralOrderResVo referralOrderResVo = new ReferralOrderResVo();
		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		log.info("ReferralOrderServiceImpl.getReferralOrderListForApp-->referralOrderMapper.selectById(id)查询结果为:{}", referralOrderEntity);
		BeanUtils.copyProperties(referralOrderEntity, referralOrderResVo);
		// 加密
		Long resId = referralOrderResVo.getId();
		try {
			log.info("getReferralOrderDetailForApp 加密前Id：" + resId);
			resId = DigitalUtil.encrypt(resId.toString());
			log.info("getReferralOrderDetailForApp 加密后Id：" + resId);
		} catch (Exception exception) {
			log.error(exception.getMessage());
		}
		referralOrderResVo.setId(resId);

		referralOrderDetailForAppResVo.setReferralOrderResVo(referralOrderResVo);

		// The pictures are read through the original entity's orderSeq, which the id encryption
		// above does not touch.
		String orderSeq = referralOrderEntity.getOrderSeq();
		List<ReferralPictureInfoEntity> referralPictureInfoEntitys = referralPictureInfoMapper.getByOrderSeq(orderSeq);

		buildReferralPictureInfoEntity(referralOrderDetailForAppResVo, referralPictureInfoEntitys);

		return referralOrderDetailForAppResVo;
	}


	/**
	 * Creates an order awaiting the patient's signature, together with its picture rows. The
	 * method returns the generated id and throws ReferralException when the request yields no
	 * picture row.
	 */
	@Override
	public Long createReferralOrder(CreateReferralOrderReqVo createReferralOrderReqVo) throws ReferralException {

		ReferralOrderEntity referralOrderEntity = new ReferralOrderEntity();
		try {
			// Any copy failure is rethrown as ReferralException with a fixed message, and the
			// original cause is not attached.
			BeanUtils.copyProperties(createReferralOrderReqVo.getReferralOrderReqVo(), referralOrderEntity);
		} catch (Exception e) {
			throw new ReferralException("创建转诊单失败！");
		}

		// A new snowflake id as a decimal string becomes the orderSeq shared by the order and all
		// its picture rows.
		String orderSeq = String.valueOf(snowflakeIdWorker.nextId());
		referralOrderEntity.setOrderSeq(orderSeq);
		// New orders start as TO_BE_SIGNED; patientSign and updatePatientSignature later move them
		// to TO_BE_CHECK.
		referralOrderEntity.setReferralStatus(ReferralStatusEnum.TO_BE_SIGNED.getValue());
		// One timestamp is used as both create and update time on every picture row.
		Date createTime = new Date();


		List<ReferralPictureInfoEntity> referralPictureInfoEntitieList = buildPictureInfoEntity(createReferralOrderReqVo, orderSeq, createTime);

		// The order is stored only when at least one section produced a picture row. Otherwise
		// nothing is written and ReferralException is thrown.
		if (!CollectionUtils.isEmpty(referralPictureInfoEntitieList)) {
			log.info("ReferralOrderServiceImpl.createReferralOrder中referralOrderMapper.insert参数为:{}", referralOrderEntity);
			referralOrderMapper.insert(referralOrderEntity);
			// Read back after insert, so the returned value and the queued message both use the
			// generated key.
			Long id = referralOrderEntity.getId();

			log.info("ReferralOrderServiceImpl.createReferralOrder中referralPictureInfoMapper.batchInsert参数为:{}", referralPictureInfoEntitieList);
			referralPictureInfoMapper.batchInsert(referralPictureInfoEntitieList);

			//发送消息
			RabbitMqUtils.sendDelayedReferralOrder(rabbitTemplate, JSON.toJSONString(id));

			// Returned after the picture rows are inserted and the delayed message is queued. The
			// message body is the id as JSON, which for a Long is the bare number.
			return id;
		} else {
			log.info("ReferralOrderServiceImpl创建转诊单失败，上传信息数组为空");
			throw new ReferralException("创建转诊单失败！");
		}
	}

	/**
	 * Turns each optional section of the request into picture rows. Doctor advice, assay data,
	 * operation record and recovery plan give at most one row each, with their URLs joined by
	 * commas. Case information gives one row when it has URLs or an illness description. Video
	 * material gives one row per non-blank URL. An all-empty request yields an empty list.
	 */
	private List<ReferralPictureInfoEntity> buildPictureInfoEntity(CreateReferralOrderReqVo createReferralOrderReqVo, String orderSeq, Date date) {
		List<ReferralPictureInfoEntity> referralPictureInfoEntities = new ArrayList<>();

		DoctorAdviceVo doctorAdviceVo = createReferralOrderReqVo.getDoctorAdviceVo();
		if (null != createReferralOrderReqVo && null != doctorAdviceVo && null != doctorAdviceVo) {
			// Joining keeps one row per section, for example ["a.jpg","b.jpg"] is stored as
			// "a.jpg,b.jpg"; stringToUrlList splits it back when read.
			String imageUrls = urlListToString(doctorAdviceVo.getUrls());
			if (StringUtils.isNotBlank(imageUrls)) {
				ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
				referralPictureInfoEntity.setUrl(imageUrls);
				referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.DOCTOR_ADVICE.getValue());
				referralPictureInfoEntity.setDescription(doctorAdviceVo.getDescription());
				referralPictureInfoEntities.add(referralPictureInfoEntity);
			}

		}
		CaseInformationVo caseInformationVo = createReferralOrderReqVo.getCaseInformationVo();
		if (null != createReferralOrderReqVo && null != caseInformationVo && null != caseInformationVo) {
			String imageUrls = urlListToString(caseInformationVo.getUrls());
			ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
			if (StringUtils.isNotBlank(imageUrls)) {
				referralPictureInfoEntity.setUrl(imageUrls);
			}

			// The case row's description comes from the order's illnessDes, not from the case
			// section. The row is kept when either the URLs or that description is non-blank.
			if (StringUtils.isNotBlank(createReferralOrderReqVo.getReferralOrderReqVo().getIllnessDes())) {
				referralPictureInfoEntity.setDescription(createReferralOrderReqVo.getReferralOrderReqVo().getIllnessDes());
			}

			if (StringUtils.isNotBlank(imageUrls) || StringUtils.isNotBlank(createReferralOrderReqVo.getReferralOrderReqVo().getIllnessDes())) {
				referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.CASE_INFORMATION.getValue());
				referralPictureInfoEntities.add(referralPictureInfoEntity);
			}
		}
		AssayDataVo assayDataVo = createReferralOrderReqVo.getAssayDataVo();
		if (null != createReferralOrderReqVo && null != assayDataVo && null != assayDataVo) {
			String imageUrls = urlListToString(assayDataVo.getUrls());

			if (StringUtils.isNotBlank(imageUrls)) {
				ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
				referralPictureInfoEntity.setUrl(imageUrls);
				referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.ASSAY_DATA.getValue());
				referralPictureInfoEntity.setDescription(assayDataVo.getDescription());
				referralPictureInfoEntities.add(referralPictureInfoEntity);
			}
		}
		OperationRecordVo operationRecordVo = createReferralOrderReqVo.getOperationRecordVo();
		if (null != createReferralOrderReqVo && null != operationRecordVo && null != operationRecordVo) {
			String imageUrls = urlListToString(operationRecordVo.getUrls());
			if (StringUtils.isNotBlank(imageUrls)) {
				ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
				referralPictureInfoEntity.setUrl(imageUrls);
				referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.OPERATIVE_RECORD.getValue());
				referralPictureInfoEntity.setDescription(operationRecordVo.getDescription());
				referralPictureInfoEntities.add(referralPictureInfoEntity);
			}
		}
		RecoveryPlanVo recoveryPlanVo = createReferralOrderReqVo.getRecoveryPlanVo();
		if (null != createReferralOrderReqVo && null != recoveryPlanVo && null != recoveryPlanVo) {
			String imageUrls = urlListToString(recoveryPlanVo.getUrls());
			if (StringUtils.isNotBlank(imageUrls)) {
				ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
				referralPictureInfoEntity.setUrl(imageUrls);
				referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.RECOVERY_PLAN.getValue());
				referralPictureInfoEntity.setDescription(recoveryPlanVo.getDescription());
				referralPictureInfoEntities.add(referralPictureInfoEntity);
			}
		}
		VideoMaterialVo videoMaterialVo = createReferralOrderReqVo.getVideoMaterialVo();
		if (null != createReferralOrderReqVo && null != videoMaterialVo && null != videoMaterialVo) {
			if (!CollectionUtils.isEmpty(videoMaterialVo.getUrls())) {
				// Video URLs are not joined. Each non-blank URL becomes its own IMAGE_DATA row
				// with no description, and the readers handle each such row separately.
				videoMaterialVo.getUrls().forEach(e -> {
					if (StringUtils.isNotBlank(e)) {
						ReferralPictureInfoEntity referralPictureInfoEntity = new ReferralPictureInfoEntity();
						referralPictureInfoEntity.setItemTypeCode(ItemTypeCodeEnum.IMAGE_DATA.getValue());
						referralPictureInfoEntity.setUrl(e);
						referralPictureInfoEntities.add(referralPictureInfoEntity);
					}
				});
			}

		}

		//添加通用属性
		referralPictureInfoEntities.forEach(e -> {
			// Every row gets the same orderSeq, timestamp and NORMAL status, which links it to the
			// order the caller inserts.
			e.setCreateTime(date);
			e.setOrderSeq(orderSeq);
			e.setStatus(StatusEnum.NORMAL.getValue());
			e.setUpdateTime(date);
		});

		return referralPictureInfoEntities;
	}

	/**
	 * Maps order fields to the placeholder keys of the Word template. The keys, including
	 * "freeType" for the fee type, have to match the names used in the template.
	 */
	private Map<String, Object> buildReferralOrderEntityForWord(ReferralOrderEntity referralOrderEntity) {
		Map<String, Object> param = new HashMap<>();
		param.put("patientName", referralOrderEntity.getPatientName());
		param.put("patientIdCard", referralOrderEntity.getPatientIdCard());
		// MALE prints as "男"; every other gender value prints as "女".
		if (referralOrderEntity.getPatientGender() == PatientGenderEnum.MALE.getValue()) {
			param.put("patientSex", "男");
		} else {
			param.put("patientSex", "女");
		}
		param.put("patientPhone", referralOrderEntity.getPatientPhone());
		param.put("patientAge", referralOrderEntity.getPatientAge());
		// hospitalName and launchHospitalName both hold the launch hospital name.
		param.put("hospitalName", referralOrderEntity.getLaunchHospitalName());

		param.put("launchHospitalName", referralOrderEntity.getLaunchHospitalName());
		param.put("receiveHospitalName", referralOrderEntity.getReceiveHospitalName());
		param.put("receiveDeptName", referralOrderEntity.getReceiveDepartmentName());

		//方法导出转诊单生成日期
		param.put("nowDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

		// Hospitalization and outpatient get their own labels; any other project value prints as
		// examination ("检查").
		if (referralOrderEntity.getReferralProject() == ReferralProjectEnum.HOSPITALIZATION.getValue()) {
			param.put("referralProject", "住院");
		} else if (referralOrderEntity.getReferralProject() == ReferralProjectEnum.OUTPATIENT.getValue()) {
			param.put("referralProject", "门诊");
		} else {
			param.put("referralProject", "检查");
		}

		// Four known fee types get labels, and every other value prints as "其他".
		if (referralOrderEntity.getFeeType() == FeeTypeEnum.MEDICALINSURANCE.getValue()) {
			param.put("freeType", "医疗保险");
		} else if (referralOrderEntity.getFeeType() == FeeTypeEnum.PUBLICMEDICAL.getValue()) {
			param.put("freeType", "公费医疗");
		} else if (referralOrderEntity.getFeeType() == FeeTypeEnum.NCMS.getValue()) {
			param.put("freeType", "新农合");
		} else if (referralOrderEntity.getFeeType() == FeeTypeEnum.SELFPAY.getValue()) {
			param.put("freeType", "自费");
		} else {
			param.put("freeType", "其他");
		}
		return param;
	}

	/**
	 * Loads the order, swaps its id for the encrypted value, builds the template parameters and
	 * streams the filled template to the response through WordUtils.exportWord. The order must
	 * exist.
	 */
	@Override
	public void exportReferralApplyOrderWord(Long id, HttpServletResponse response) {


		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		// 加密
		Long resId = referralOrderEntity.getId();
		try {
			log.info("getMgrReferralOutRecord 加密前Id：" + resId);
			resId = DigitalUtil.encrypt(resId.toString());
			log.info("getMgrReferralOutRecord 加密后Id：" + resId);
		} catch (Exception exception) {
			log.error(exception.getMessage());
		}
		referralOrderEntity.setId(resId);
		// The output directory is derived from where application.yml sits on the classpath.
		// getResource returns null when the resource is absent, and getPath yields a URL path.
		String path = this.getClass().getClassLoader().getResource("application.yml").getPath();
		log.info("path:   " + path);
		String wordPath = FileUtils.getPath(path, "word/");

		Map<String, Object> param = buildReferralOrderEntityForWord(referralOrderEntity);

		String templatePath = "template/referralApplyOrder.docx";

		// The file name is the patient name, a millisecond timestamp in yyyyMMdd_HHmmssSSS form,
		// and .docx. Repeated exports for one patient therefore differ unless they fall in the
		// same millisecond.
		String fileName = referralOrderEntity.getPatientName() + DateFormatUtils.format(new Date(), "yyyyMMdd_HHmmssSSS") + ".docx";

		WordUtils.exportWord(templatePath, wordPath, fileName, param, response);
	}


	/**
	 * Saves one Word file per order and hands the word and zip directories to ZipUtils, which
	 * writes the archive to the response.
	 */
	@Override
	public void exportReferralApplyOrderZip(List<Long> idList, HttpServletResponse response) {

		List<ReferralOrderEntity> referralEntities = getByIdList(idList);
		log.info(referralEntities.toString());
		// An empty result returns without writing anything to the response.
		if (referralEntities.size() == 0) {
			return;
		}
		// 加密
		referralEntities.forEach(e -> {
			Long id = e.getId();
			try {
				log.info("exportReferralApplyOrderZip 加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("exportReferralApplyOrderZip 加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			e.setId(id);
		});

		String path = this.getClass().getClassLoader().getResource("application.yml").getPath();
		log.info("path:   " + path);
		String zipPath = FileUtils.getPath(path, "zip/");
		String wordPath = FileUtils.getPath(path, "word/");

		// Each order is saved through WordUtils.saveWord under the word directory, keyed by
		// patient name. Then saveZip gets both directories and a timestamp name.
		for (ReferralOrderEntity referralEntity : referralEntities) {
			Map<String, Object> param = buildReferralOrderEntityForWord(referralEntity);
			WordUtils.saveWord(wordPath, param, referralEntity.getPatientName());
		}
		ZipUtils.saveZip(wordPath, zipPath, DateFormatUtils.format(new Date(), "yyyyMMdd_HHmmssSSS"), response);
	}


	/**
	 * Spreads picture rows over the detail response by item type. When the list is null or empty,
	 * every section, including video material, stays unset.
	 */
	private void buildReferralPictureInfoEntity(ReferralOrderDetailForAppResVo referralOrderDetailForAppResVo, List<ReferralPictureInfoEntity> referralPictureInfoEntitys) {
		if (referralPictureInfoEntitys != null && referralPictureInfoEntitys.size() > 0) {
			// Each single-value section ends up with the last row of its type, because later rows
			// overwrite the view set by earlier ones.
			referralPictureInfoEntitys.forEach(e -> {
				List<String> urls = stringToUrlList(e.getUrl());
				if (ItemTypeCodeEnum.DOCTOR_ADVICE.getValue() == e.getItemTypeCode()) {
					DoctorAdviceVo doctorAdviceVo = new DoctorAdviceVo();
					doctorAdviceVo.setUrls(urls);
					doctorAdviceVo.setDescription(e.getDescription());
					referralOrderDetailForAppResVo.setDoctorAdviceVo(doctorAdviceVo);
				}
				if (ItemTypeCodeEnum.CASE_INFORMATION.getValue() == e.getItemTypeCode()) {
					CaseInformationVo caseInformationVo = new CaseInformationVo();
					caseInformationVo.setUrls(urls);
					caseInformationVo.setDescription(e.getDescription());
					referralOrderDetailForAppResVo.setCaseInformationVo(caseInformationVo);
				}
				if (ItemTypeCodeEnum.ASSAY_DATA.getValue() == e.getItemTypeCode()) {
					AssayDataVo assayDataVo = new AssayDataVo();
					assayDataVo.setUrls(urls);
					assayDataVo.setDescription(e.getDescription());
					referralOrderDetailForAppResVo.setAssayDataVo(assayDataVo);
				}
				if (ItemTypeCodeEnum.OPERATIVE_RECORD.getValue() == e.getItemTypeCode()) {
					OperationRecordVo operationRecordVo = new OperationRecordVo();
					operationRecordVo.setUrls(urls);
					operationRecordVo.setDescription(e.getDescription());
					referralOrderDetailForAppResVo.setOperationRecordReqVo(operationRecordVo);
				}
				if (ItemTypeCodeEnum.RECOVERY_PLAN.getValue() == e.getItemTypeCode()) {
					RecoveryPlanVo recoveryPlanVo = new RecoveryPlanVo();
					recoveryPlanVo.setUrls(urls);
					recoveryPlanVo.setDescription(e.getDescription());
					referralOrderDetailForAppResVo.setRecoveryPlanVo(recoveryPlanVo);
				}
			});
			VideoMaterialVo videoMaterialVo = new VideoMaterialVo();

			List<String> videoMateriaUrlList = new ArrayList<>();
			List<DcomVo> dcomVoList = new ArrayList<>();

			// IMAGE_DATA rows are read as JSON. Each url field is parsed into a DcomVo and also
			// kept as the raw string, so both lists stay in the same order.
			referralPictureInfoEntitys.forEach(e -> {
				if (ItemTypeCodeEnum.IMAGE_DATA.getValue() == e.getItemTypeCode()) {
					DcomVo dcomVo = JSON.parseObject(e.getUrl(), DcomVo.class);
					dcomVoList.add(dcomVo);
					videoMateriaUrlList.add(e.getUrl());
				}
			});

			videoMaterialVo.setUrls(videoMateriaUrlList);
			videoMaterialVo.setDcomVoList(dcomVoList);

			referralOrderDetailForAppResVo.setVideoMaterialVo(videoMaterialVo);
		}
	}

	/**
	 * Null or empty gives an empty string, which the callers test with isNotBlank to skip the
	 * section.
	 */
	private String urlListToString(List<String> urlList) {
		if (CollectionUtils.isEmpty(urlList)) {
			return "";
		}
		return String.join(",", urlList);
	}

	/**
	 * Inverse of urlListToString. A blank value gives a new empty list; otherwise it gives a
	 * fixed-size list backed by the split array, for example "a,b" gives ["a","b"].
	 */
	private List<String> stringToUrlList(String urls) {
		if (StringUtils.isBlank(urls)) {
			return new ArrayList<>();
		}
		return Arrays.asList(urls.split(","));
	}

	/**
	 * Records a patient signature on an order and moves it to TO_BE_CHECK.
	 */
	@Override
	public void patientSign(PatientSignReqVo patientSignReqVo) {
		ReferralOrderEntity referralOrderEntity = new ReferralOrderEntity();
		// Only the field for the chosen signature type receives the URL. A type matching neither
		// leaves both signature fields unset, and the status is still set to TO_BE_CHECK below.
		if (PatientSignatureTypeEnum.ELECTRON_SIGN.getValue() == patientSignReqVo.getPatientSignatureType()) {
			referralOrderEntity.setPatientSignatureType(PatientSignatureTypeEnum.ELECTRON_SIGN.getValue());
			referralOrderEntity.setPatientElectronicSignature(patientSignReqVo.getPatientSignatureUrl());
		}
		if (PatientSignatureTypeEnum.IMAGE_SIGN.getValue() == patientSignReqVo.getPatientSignatureType()) {
			referralOrderEntity.setPatientSignatureType(PatientSignatureTypeEnum.IMAGE_SIGN.getValue());
			referralOrderEntity.setPatientPictureSignature(patientSignReqVo.getPatientSignatureUrl());
		}
		// The entity starts empty, so only id, signature, relationship, status and update time
		// carry values when updateById runs.
		referralOrderEntity.setId(patientSignReqVo.getId());
		referralOrderEntity.setSignatorRelationship(patientSignReqVo.getSignatorRelationship());
		referralOrderEntity.setReferralStatus(ReferralStatusEnum.TO_BE_CHECK.getValue());
		referralOrderEntity.setUpdateTime(new Date());
		log.info("=====ReferralOrderServiceImpl.patientSign===医生端患者签名:", referralOrderEntity);
		referralOrderMapper.updateById(referralOrderEntity);
	}

	/**
	 * Rejection keeps the old row as a rejected record and inserts a copy without a receiving
	 * doctor, ready to be assigned again. It returns the copy's new id.
	 */
	@Override
	public Long rejectReferralOrder(Long id) {
		ReferralOrderEntity referralOrderEntityNew = new ReferralOrderEntity();
		ReferralOrderEntity referralOrderEntityOld = referralOrderMapper.selectById(id);

		// The copy is taken before the old row changes, so it inherits the old status fields and
		// the same orderSeq, and with it the same picture rows.
		BeanUtils.copyProperties(referralOrderEntityOld, referralOrderEntityNew);
		referralOrderEntityOld.setUpdateTime(new Date());
		// The old row becomes the rejected record with rejectStatus REJECT (1); getRejectDoctors
		// later finds such rows by orderSeq.
		referralOrderEntityOld.setReferralStatus(ReferralStatusEnum.ALREADY_REJECT.getValue());
		referralOrderEntityOld.setRejectStatus(REJECT);
		referralOrderMapper.updateById(referralOrderEntityOld);

		// The receiving doctor and department are cleared and the status set to
		// TO_BE_DISTRIBUTION, so the copy waits for a new assignment.
		referralOrderEntityNew.setReceiveDoctorId("");
		referralOrderEntityNew.setReceiveDoctorName("");
		referralOrderEntityNew.setReceiveDepartmentId("");
		referralOrderEntityNew.setReceiveDepartmentName("");
		referralOrderEntityNew.setReferralStatus(ReferralStatusEnum.TO_BE_DISTRIBUTION.getValue());
		referralOrderEntityNew.setUpdateTime(new Date());
		// Clearing the id makes insert create a new row. Its generated id is what the pushes and
		// the return value use.
		referralOrderEntityNew.setId(null);
		referralOrderMapper.insert(referralOrderEntityNew);

		// Runs asynchronously and reads referralOrderEntityNew, which does not change after
		// insert. The mobile push goes to Android or iOS according to the device type found, or to
		// neither when the lookup yields null or another type. The web push follows in every case.
		taskExecutor.execute(() -> {
			//医生端推送通知，按设备类型区分安卓端和ios端
			String deviceType = Optional.ofNullable(umAndroidPushService.getDeviceInfo(referralOrderEntityNew)).map(DeviceInfoResVo::getDeviceType).orElse(null);
			if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
				log.info("医生安卓端拒绝转诊单推送开始......");
				umAndroidPushService.doctorRejectUMAndroidPush(referralOrderEntityNew);
				log.info("医生安卓端拒绝转诊单推送结束......");
			} else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
				log.info("医生IOS端拒绝转诊单推送开始......");
				umIosPushService.doctorRejectUMAndroidPush(referralOrderEntityNew);
				log.info("医生IOS端拒绝转诊单推送结束......");
			}
			log.info("医生web端拒绝转诊单推送开始.....");
			//医生web端推送通知
			goeasyService.receiveDoctorRejectPush(referralOrderEntityNew.getId(), referralOrderEntityNew.getLauchUserId());
			log.info("医生web端拒绝转诊单推送结束.....");
		});

		return referralOrderEntityNew.getId();
	}

	/**
	 * Pages the outgoing referrals for the web doctor view, encrypts the ids and adds a count
	 * summary for the same filters.
	 */
	@Override
	public ReferralOrderListForWebDoctorResVo getOutReferralOrderListForWebDoctor(BaseReqVo<ReferralOrderListForOutWebDoctorReqVo> baseReqVo) {
		ReferralOrderListForWebDoctorResVo referralOrderListForWebDoctorResVo = new ReferralOrderListForWebDoctorResVo();

		// The query object is taken from the wrapper and filled in place, so the same filters
		// reach both the paged query and the count query.
		ReferralOrderListForOutWebDoctorReqVo referralOrderListForOutWebDoctorReqVo = baseReqVo.getQueryData();
		//查询条件格式转成统一格式
		buildReferralOrderListForOutWebDoctorReqVo(referralOrderListForOutWebDoctorReqVo);


		ReferralOrderEntity referralOrderEntity = new ReferralOrderEntity();
		// startPage must stay right before the paged mapper query; the count query further down
		// runs unpaged.
		PageHelper.startPage(baseReqVo.getCurrentPage(), baseReqVo.getPageSize());
		Page<ReferralOrderEntity> referralOrderEntityList = referralOrderMapper.getOutReferralOrderListForWebDoctor(referralOrderListForOutWebDoctorReqVo);


		//把结果放进分页参数里面
		PageResult<ReferralOrderResForDoctorWebVo> pageResult = new PageResult();
		// Page number, size, total and page count all come from the Page that PageHelper filled.
		pageResult.setTotal((int) referralOrderEntityList.getTotal());
		pageResult.setPageNum(referralOrderEntityList.getPageNum());
		pageResult.setPageSize(referralOrderEntityList.getPageSize());
		pageResult.setTotalPages(referralOrderEntityList.getPages());


		//获取查询结果
		List<ReferralOrderEntity> result = referralOrderEntityList.getResult();
		//对象拷贝
		List<ReferralOrderResForDoctorWebVo> referralOrderResForDoctorWebVoList = result.stream().map(e -> {
			ReferralOrderResForDoctorWebVo referralOrderResForDoctorWebVo = new ReferralOrderResForDoctorWebVo();
			BeanUtils.copyProperties(e, referralOrderResForDoctorWebVo);
			// 加密
			Long id = referralOrderResForDoctorWebVo.getId();
			// Each copied id is replaced by its encrypted value; if encryption throws, the plain
			// id is kept after logging.
			try {
				log.info("getOutReferralOrderListForWebDoctor加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getOutReferralOrderListForWebDoctor加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			referralOrderResForDoctorWebVo.setId(id);
			return referralOrderResForDoctorWebVo;
		}).collect(Collectors.toList());
		//设置返回结果
		pageResult.setContent(referralOrderResForDoctorWebVoList);

		// Counts come from a separate unpaged query with the same filled filters.
		DoctorReferralRecordCountResVo doctorReferralRecordCountResVo = referralOrderMapper.getOutDoctorReferralRecordCountResVo(referralOrderListForOutWebDoctorReqVo);

		referralOrderListForWebDoctorResVo.setDoctorReferralRecordCountResVo(doctorReferralRecordCountResVo);
		referralOrderListForWebDoctorResVo.setPageResult(pageResult);
		return referralOrderListForWebDoctorResVo;
	}



	/**
	 * Sets reject status NORMAL, the up and down referral type values, and the same three incoming
	 * and seven outgoing statuses as the app builder.
	 */
	private void buildReferralOrderListForOutWebDoctorReqVo(ReferralOrderListForOutWebDoctorReqVo referralOrderListForOutWebDoctorReqVo) {
		referralOrderListForOutWebDoctorReqVo.setRejectStatus(RejectStatusEnum.NORMAL.getValue());
		referralOrderListForOutWebDoctorReqVo.setUpReferral(ReferralTypeEnum.UP_REFERRAL.getValue());
		referralOrderListForOutWebDoctorReqVo.setDownReferral(ReferralTypeEnum.DOWN_REFERRAL.getValue());
		//转入列表查询条件
		referralOrderListForOutWebDoctorReqVo.setInReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_REJECT.getValue()));
		//转出列表查询条件
		referralOrderListForOutWebDoctorReqVo.setOutReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_SIGNED.getValue(),
				ReferralStatusEnum.TO_BE_CHECK.getValue(),
				ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.TO_BE_DISTRIBUTION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_CANCEL.getValue(),
				ReferralStatusEnum.CHECK_NOT_PASS.getValue()));
	}

	/**
	 * Incoming counterpart of the outgoing web list, with the same paging, copying and id
	 * encryption; only the mapper queries differ.
	 */
	@Override
	public ReferralOrderListForWebDoctorResVo getInReferralOrderListForWebDoctor(BaseReqVo<ReferralOrderListForInWebDoctorReqVo> baseReqVo) {
		ReferralOrderListForWebDoctorResVo referralOrderListForWebDoctorResVo = new ReferralOrderListForWebDoctorResVo();

		ReferralOrderListForInWebDoctorReqVo referralOrderListForInWebDoctorReqVo = baseReqVo.getQueryData();
		//查询条件格式转成统一格式
		buildReferralOrderListForInWebDoctorReqVo(referralOrderListForInWebDoctorReqVo);

		ReferralOrderEntity referralOrderEntity = new ReferralOrderEntity();
		// startPage must stay right before getInReferralOrderListForWebDoctor so that only this
		// query is paged.
		PageHelper.startPage(baseReqVo.getCurrentPage(), baseReqVo.getPageSize());
		Page<ReferralOrderEntity> referralOrderEntityList = referralOrderMapper.getInReferralOrderListForWebDoctor(referralOrderListForInWebDoctorReqVo);


		//把结果放进分页参数里面
		PageResult<ReferralOrderResForDoctorWebVo> pageResult = new PageResult();
		pageResult.setTotal((int) referralOrderEntityList.getTotal());
		pageResult.setPageNum(referralOrderEntityList.getPageNum());
		pageResult.setPageSize(referralOrderEntityList.getPageSize());
		pageResult.setTotalPages(referralOrderEntityList.getPages());
		//获取查询结果
		List<ReferralOrderEntity> result = referralOrderEntityList.getResult();
		//对象拷贝
		List<ReferralOrderResForDoctorWebVo> referralOrderResForDoctorWebVoList = result.stream().map(e -> {
			ReferralOrderResForDoctorWebVo referralOrderResForDoctorWebVo = new ReferralOrderResForDoctorWebVo();
			BeanUtils.copyProperties(e, referralOrderResForDoctorWebVo);
			// 加密
			Long id = referralOrderResForDoctorWebVo.getId();
			// Encrypts each copied id, and keeps the plain id after logging if encryption fails.
			try {
				log.info("getInReferralOrderListForWebDoctor 加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getInReferralOrderListForWebDoctor 加密后Id：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
			}
			referralOrderResForDoctorWebVo.setId(id);
			return referralOrderResForDoctorWebVo;
		}).collect(Collectors.toList());
		//设置返回结果
		pageResult.setContent(referralOrderResForDoctorWebVoList);

		// Unpaged counts over the same filled filters, returned next to the page.
		DoctorReferralRecordCountResVo doctorReferralRecordCountResVo = referralOrderMapper.getInDoctorReferralRecordCountResVo(referralOrderListForInWebDoctorReqVo);

		referralOrderListForWebDoctorResVo.setDoctorReferralRecordCountResVo(doctorReferralRecordCountResVo);
		referralOrderListForWebDoctorResVo.setPageResult(pageResult);

		return referralOrderListForWebDoctorResVo;
	}


	/**
	 * Same filter set as buildReferralOrderListForOutWebDoctorReqVo, applied to the incoming
	 * request type.
	 */
	private void buildReferralOrderListForInWebDoctorReqVo(ReferralOrderListForInWebDoctorReqVo referralOrderListForInWebDoctorReqVo) {
		referralOrderListForInWebDoctorReqVo.setRejectStatus(RejectStatusEnum.NORMAL.getValue());
		referralOrderListForInWebDoctorReqVo.setUpReferral(ReferralTypeEnum.UP_REFERRAL.getValue());
		referralOrderListForInWebDoctorReqVo.setDownReferral(ReferralTypeEnum.DOWN_REFERRAL.getValue());
		//转入列表查询条件
		referralOrderListForInWebDoctorReqVo.setInReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_REJECT.getValue()));
		//转出列表查询条件
		referralOrderListForInWebDoctorReqVo.setOutReferralStatus(Arrays.asList(ReferralStatusEnum.TO_BE_SIGNED.getValue(),
				ReferralStatusEnum.TO_BE_CHECK.getValue(),
				ReferralStatusEnum.TO_BE_ADMISSION.getValue(),
				ReferralStatusEnum.TO_BE_DISTRIBUTION.getValue(),
				ReferralStatusEnum.ALREADY_ADMISSION.getValue(),
				ReferralStatusEnum.ALREADY_CANCEL.getValue(),
				ReferralStatusEnum.CHECK_NOT_PASS.getValue()));
	}


	/**
	 * Builds the admin detail for one order. It returns the order with masked contact data and an
	 * encrypted id, numbered notes for the patient's other orders, and one case-info entry per
	 * order with its attachments. The order must exist.
	 */
	@Override
	public MgrReferralRecordDetailResVo getReferralROrderDetail(Long id) {
		MgrReferralRecordDetailResVo mgrReferralRecordDetailResVo = new MgrReferralRecordDetailResVo();

		List<MgrReferralNoteResVo> mgrReferralNoteResVoList = new ArrayList<>();
		List<MgrReferralCaseInfoResVo> mgrReferralCaseInfoResVoList = new ArrayList<>();

		MgrReferralInfoResVo mgrReferralInfoResVo = new MgrReferralInfoResVo();

		//1.根据id查询转诊单信息
		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		log.info("ReferralOrderServiceImpl.getReferralROrderDetail->根据id查询转诊单信息，查询结果referralOrderEntity为：{}", referralOrderEntity);
		BeanUtils.copyProperties(referralOrderEntity, mgrReferralInfoResVo);
		//对身份证和手机号进行脱敏
		mgrReferralInfoResVo.setPatientIdCard(CommonUtil.idEncrypt(referralOrderEntity.getPatientIdCard()));
		// The phone also goes through CommonUtil.idEncrypt, the same routine as the id card.
		mgrReferralInfoResVo.setPatientPhone(CommonUtil.idEncrypt(referralOrderEntity.getPatientPhone()));
		// 加密referralId
		Long resId = mgrReferralInfoResVo.getId();
		try {
			log.info("getReferralROrderDetail 加密前Id：" + resId);
			resId = DigitalUtil.encrypt(resId.toString());
			log.info("getReferralROrderDetail 加密后Id：" + resId);
		} catch (Exception exception) {
			log.error(exception.getMessage());
		}
		mgrReferralInfoResVo.setId(resId);
		//混合转诊单信息
		mgrReferralRecordDetailResVo.setMgrReferralInfoResVo(mgrReferralInfoResVo);

		// This order's patient id, id card and creation time are the query keys for the patient's
		// other orders returned by getReferralInfo.
		String patientId = referralOrderEntity.getPatientId();
		String patientIdCard = referralOrderEntity.getPatientIdCard();
		Date createTime = referralOrderEntity.getCreateTime();

		ReferralOrderEntity referralOrderEntityForQuery = new ReferralOrderEntity();
		referralOrderEntityForQuery.setPatientId(patientId);
		referralOrderEntityForQuery.setPatientIdCard(patientIdCard);
		referralOrderEntityForQuery.setCreateTime(createTime);
		//2.根据id查询转诊单信息list(包括之前的)
		List<MgrReferralInfoResVo> mgrReferralInfoResVoList = referralOrderMapper.getReferralInfo(referralOrderEntityForQuery);

		log.info("ReferralOrderServiceImpl.getReferralROrderDetail->根据id查询转诊单信息list，查询结果mgrReferralInfoResVoList为：{}", mgrReferralInfoResVoList);
		// When no other orders come back, a single case-info entry is built from this order's
		// pictures.
		if (mgrReferralInfoResVoList.size() == 0) {
			//3.如果为空说明只是当前主单，根据orderSeq查询图片信息
			List<ReferralPictureInfoEntity> referralPictureInfoEntityList = referralPictureInfoMapper.getByOrderSeq(referralOrderEntity.getOrderSeq());
			if (null != referralPictureInfoEntityList) {
				//转诊页面信息
				MgrReferralCaseInfoResVo mgrReferralCaseInfoResVo = new MgrReferralCaseInfoResVo();
				// 设置医院名称
				mgrReferralCaseInfoResVo.setLaunchHospitalName(mgrReferralInfoResVo.getLaunchHospitalName());
				//图片处理新增视频文件
				List<String> videoMaterialUrlList = new ArrayList<>();
				// buildMgrReferralCaseInfoResVo fills the per-type views on the shared case object
				// and adds IMAGE_DATA URLs to the list, which is then wrapped as the video
				// material.
				referralPictureInfoEntityList.forEach(referralPictureInfoEntity -> buildMgrReferralCaseInfoResVo(referralPictureInfoEntity, mgrReferralCaseInfoResVo, videoMaterialUrlList));
				VideoMaterialResVo videoMaterialResVo = new VideoMaterialResVo();
				videoMaterialResVo.setUrl(videoMaterialUrlList);
				mgrReferralCaseInfoResVo.setVideoMaterialResVo(videoMaterialResVo);
				mgrReferralCaseInfoResVoList.add(mgrReferralCaseInfoResVo);
			}
		}

		if (mgrReferralInfoResVoList.size() > 0) {
			// Single-element array so the lambda can increment the counter. Numbers start at 1 in
			// ascending creation time, so two earlier orders get 1 and 2.
			int[] referralNumber = {0};
			//排序
			mgrReferralInfoResVoList.sort((e1, e2) -> e1.getCreateTime().compareTo(e2.getCreateTime()));
			//转诊信息页面信息
			mgrReferralInfoResVoList.forEach(e -> {
				MgrReferralNoteResVo mgrReferralNoteResVo = new MgrReferralNoteResVo();
				//转出医院名称
				mgrReferralNoteResVo.setLaunchHospitalName(e.getLaunchHospitalName());
				//转入医院名称
				mgrReferralNoteResVo.setReceiveHospitalName(e.getReceiveHospitalName());
				//转诊时间
				mgrReferralNoteResVo.setReferralTime(e.getReferralTime());
				//转诊遍数
				mgrReferralNoteResVo.setReferralNumber(++referralNumber[0]);

				mgrReferralNoteResVoList.add(mgrReferralNoteResVo);
			});
			//通过orderSeq查询之前的转诊单图片信息
			//这里我把传进来的单子也放进这个list里面然后排序
			mgrReferralInfoResVoList.add(mgrReferralInfoResVo);
			//排序
			mgrReferralInfoResVoList.sort((e1, e2) -> e1.getCreateTime().compareTo(e2.getCreateTime()));
			//前端数据封装
			List<String> orderSeqs = mgrReferralInfoResVoList.stream().map(m -> m.getOrderSeq()).collect(Collectors.toList());
			// The list now also holds the current order, added after the notes were built, so it
			// gets a case entry but no numbered note. With two earlier orders the case list has
			// three entries in creation-time order, fetched in one picture query.
			log.info("init orderSeq =" + JSONArray.toJSONString(orderSeqs));
			List<ReferralPictureInfoEntity> referralPictureInfoByOrderSeqList = referralPictureInfoMapper.getReferralPictureInfoByOrderSeqList(orderSeqs);
			log.info("init query orderSeq=" + JSONArray.toJSONString(referralPictureInfoByOrderSeqList));
			if (referralPictureInfoByOrderSeqList != null) {
				mgrReferralInfoResVoList.forEach(e -> {
					// 获取当前转诊单的图片信息
					List<ReferralPictureInfoEntity> orderPictures = referralPictureInfoByOrderSeqList.stream().filter(r -> r.getOrderSeq().equals(e.getOrderSeq())).collect(Collectors.toList());
					// filter and collect always produce a list, so every order gets a case entry,
					// with no attachments when it has none. Pictures are matched to orders by
					// orderSeq.
					if (null != orderPictures) {
						//转诊页面信息
						MgrReferralCaseInfoResVo mgrReferralCaseInfoResVo1 = new MgrReferralCaseInfoResVo();
						//医院名称
						mgrReferralCaseInfoResVo1.setLaunchHospitalName(e.getLaunchHospitalName());
						//图片处理
						List<String> videoMaterialUrlList1 = new ArrayList<>();
						orderPictures.forEach(referralPictureInfoEntity -> buildMgrReferralCaseInfoResVo(referralPictureInfoEntity, mgrReferralCaseInfoResVo1, videoMaterialUrlList1));
						VideoMaterialResVo videoMaterialResVo1 = new VideoMaterialResVo();
						videoMaterialResVo1.setUrl(videoMaterialUrlList1);
						mgrReferralCaseInfoResVo1.setVideoMaterialResVo(videoMaterialResVo1);
						mgrReferralCaseInfoResVoList.add(mgrReferralCaseInfoResVo1);
					}
				});
			}
		}
		// Both lists are set even when empty; with no other orders there are no notes and at most
		// one case entry.
		mgrReferralRecordDetailResVo.setMgrReferralNoteResVo(mgrReferralNoteResVoList);
		mgrReferralRecordDetailResVo.setMgrReferralCaseInfoResVoList(mgrReferralCaseInfoResVoList);
		return mgrReferralRecordDetailResVo;
	}


	/**
	 * Fills one case object from one picture row according to its item type. IMAGE_DATA URLs go to
	 * the caller's list instead of the case object.
	 */
	private void buildMgrReferralCaseInfoResVo(ReferralPictureInfoEntity referralPictureInfoEntity,
													  MgrReferralCaseInfoResVo mgrReferralCaseInfoResVo,
													  List<String> videoMaterialUrlList) {
		//医嘱信息处理
		if (ItemTypeCodeEnum.DOCTOR_ADVICE.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			MedicalInformationResVo medicalInformationResVo = new MedicalInformationResVo();
			//文本描述
			medicalInformationResVo.setDescription(referralPictureInfoEntity.getDescription());
			// Doctor advice, assay, surgical and health plan URLs are split on commas directly, so
			// those rows need a non-null url. Only case information below treats null or empty as
			// no URLs.
			medicalInformationResVo.setUrl(Arrays.asList(referralPictureInfoEntity.getUrl().split(",")));
			medicalInformationResVo.setDescription(referralPictureInfoEntity.getDescription());
			mgrReferralCaseInfoResVo.setMedicalInformationResVo(medicalInformationResVo);
		}
		//病历处理
		if (ItemTypeCodeEnum.CASE_INFORMATION.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			CaseDataResVo caseDataResVo = new CaseDataResVo();
			caseDataResVo.setDescription(referralPictureInfoEntity.getDescription());
			// Case rows may carry only an illness description, as written by
			// buildPictureInfoEntity, so an empty url becomes an empty list here.
			caseDataResVo.setUrl((referralPictureInfoEntity.getUrl() == null || "".equals(referralPictureInfoEntity.getUrl())) ? new ArrayList<>() : Arrays.asList(referralPictureInfoEntity.getUrl().split(",")));
			caseDataResVo.setDescription(referralPictureInfoEntity.getDescription());
			mgrReferralCaseInfoResVo.setCaseDataResVo(caseDataResVo);
		}
		//化验单处理
		if (ItemTypeCodeEnum.ASSAY_DATA.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			AssayDataResVo assayDataReqVo = new AssayDataResVo();
			assayDataReqVo.setDescription(referralPictureInfoEntity.getDescription());
			assayDataReqVo.setUrl(Arrays.asList(referralPictureInfoEntity.getUrl().split(",")));
			assayDataReqVo.setDescription(referralPictureInfoEntity.getDescription());
			mgrReferralCaseInfoResVo.setAssayDataResVo(assayDataReqVo);
		}
		//手术单处理
		if (ItemTypeCodeEnum.OPERATIVE_RECORD.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			SurgicalRecordResVo surgicalRecordResVo = new SurgicalRecordResVo();
			surgicalRecordResVo.setDescription(referralPictureInfoEntity.getDescription());
			surgicalRecordResVo.setUrl(Arrays.asList(referralPictureInfoEntity.getUrl().split(",")));
			surgicalRecordResVo.setDescription(referralPictureInfoEntity.getDescription());
			mgrReferralCaseInfoResVo.setSurgicalRecordResVo(surgicalRecordResVo);
		}
		//康复计划处理
		if (ItemTypeCodeEnum.RECOVERY_PLAN.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			HealthPlanResVo healthPlanResVo = new HealthPlanResVo();
			healthPlanResVo.setDescription(referralPictureInfoEntity.getDescription());
			healthPlanResVo.setUrl(Arrays.asList(referralPictureInfoEntity.getUrl().split(",")));
			healthPlanResVo.setDescription(referralPictureInfoEntity.getDescription());
			mgrReferralCaseInfoResVo.setHealthPlanResVo(healthPlanResVo);
		}
		//影像资料地址放入视频地址列表
		if (ItemTypeCodeEnum.IMAGE_DATA.getValue() == referralPictureInfoEntity.getItemTypeCode()) {
			VideoMaterialResVo videoMaterialResVo = new VideoMaterialResVo();
			videoMaterialResVo.setDescription(referralPictureInfoEntity.getDescription());
			// The raw url of each IMAGE_DATA row is appended to the caller's list, one entry per
			// video row.
			videoMaterialUrlList.add(referralPictureInfoEntity.getUrl());
		}
	}

	/**
	 * Returns TO_BE_SIGN (0) when the order is missing, has no signature type, or has neither
	 * signature URL; otherwise it returns AREADY_SIGNED (1). The type alone does not count as
	 * signed.
	 */
	@Override
	public Integer checkPatientHavaSign(Long id) {
		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		if (null == referralOrderEntity || null == referralOrderEntity.getPatientSignatureType()) {
			return TO_BE_SIGN;
		}
		if (StringUtils.isBlank(referralOrderEntity.getPatientElectronicSignature()) && StringUtils.isBlank(referralOrderEntity.getPatientPictureSignature())) {
			return TO_BE_SIGN;
		}

		return AREADY_SIGNED;
	}

	/**
	 * Exports the selected orders as an Excel sheet; the incoming ids are encrypted values.
	 */
	@Override
	public void exportReferralExcel(List<Long> idList, HttpServletResponse response) {

		List<Long> newIdList = new ArrayList<>();
		// Each id is decrypted. An id that fails is logged and skipped, because return only ends
		// this lambda call.
		idList.forEach(e -> {
			Long id = e;
			try {
				log.info("exportReferralExcel 解密前参数：" + id);
				id = DigitalUtil.decrypt(id.toString());
				log.info("exportReferralExcel 解密后参数：" + id);
			} catch (Exception exception) {
				log.error(exception.getMessage());
				return;
			}
			newIdList.add(id);
		});

		List<ReferralOrderEntity> referralOrderEntyList = referralOrderMapper.selectBatchIds(newIdList);
		List<MgrReferralExcel> mgrReferralExcelList = new ArrayList<>();
		for (ReferralOrderEntity referralOrderEntity : referralOrderEntyList) {
			MgrReferralExcel mgrReferralExcel = new MgrReferralExcel();
			BeanUtils.copyProperties(referralOrderEntity, mgrReferralExcel);
			String patientName = referralOrderEntity.getPatientName();
			Integer patientGender = referralOrderEntity.getPatientGender();
			String patientSex = "";
			// The sex label is "男" for MALE, "女" for FEMAlE and empty otherwise. The patient
			// column joins name, sex and age with slashes, for example name/男/45.
			if (PatientGenderEnum.MALE.getValue() == patientGender) {
				patientSex = "男";
			}
			if (PatientGenderEnum.FEMAlE.getValue() == patientGender) {
				patientSex = "女";
			}
			Integer patientAge = referralOrderEntity.getPatientAge();
			mgrReferralExcel.setPatient(patientName +"/" + patientSex + "/" + patientAge);
			mgrReferralExcelList.add(mgrReferralExcel);
		}
		// Writes the rows with the MgrReferralExcel column layout directly to the response; the
		// title and sheet name are fixed.
		ExcelUtils.exportExcel(mgrReferralExcelList, "转诊记录表", "转诊记录", MgrReferralExcel.class, "转诊数据表" ,true, response);
	}


	/**
	 * Finds the rejecting doctors by the order's orderSeq. rejectReferralOrder keeps that orderSeq
	 * on both the rejected row and its copy, so any order in a rejection chain gives the same
	 * list.
	 */
	@Override
	public List<String> getRejectDoctors(Long id) {
		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		List<String> rejectDoctorList = referralOrderMapper.getRejectDoctor(referralOrderEntity.getOrderSeq());
		return rejectDoctorList;
	}

	/**
	 * Receiving hospitals limited by the caller's scope ids, built as in buildHospitalInfoReqVo.
	 */
	@Override
	public List<HospitalInfoResVo> getReceiveHospitalList(String appCode, String userId) {
		HospitalInfoReqVo hospitalInfoReqVo = buildHospitalInfoReqVo(appCode, userId);
		log.info("==========getReceiveHospitalList中hospitalInfoReqVo=========", hospitalInfoReqVo);
		List<HospitalInfoResVo> hospitalInfoReqVoList = referralOrderMapper.getReceiveHospitalList(hospitalInfoReqVo);
		log.info("==========getReceiveHospitalList中hospitalInfoReqVoList=========", hospitalInfoReqVoList.toString());
		return hospitalInfoReqVoList;
	}

	/**
	 * Launch hospitals limited by the same scope ids as the receiving list.
	 */
	@Override
	public List<HospitalInfoResVo> getLaunchHospitalList(String appCode, String userId) {
		HospitalInfoReqVo hospitalInfoReqVo = buildHospitalInfoReqVo(appCode, userId);
		log.info("==========getLaunchHospitalList中hospitalInfoReqVo=========", hospitalInfoReqVo);
		List<HospitalInfoResVo> hospitalInfoReqVoList = referralOrderMapper.getLaunchHospitalList(hospitalInfoReqVo);
		log.info("==========getLaunchHospitalList中hospitalInfoReqVoList=========", hospitalInfoReqVoList.toString());
		return hospitalInfoReqVoList;
	}

	/**
	 * Unlike the record listings, the scope is not expanded here. "-1" becomes the single id "-1",
	 * a null scope leaves the ids unset, and the mapper query receives them as given.
	 */
	private HospitalInfoReqVo buildHospitalInfoReqVo(String appCode, String userId) {
		HospitalInfoReqVo hospitalInfoReqVo = new HospitalInfoReqVo();
		hospitalInfoReqVo.setAppCode(appCode);
		ReqMgrReferralInRecordVo reqMgrReferralInRecordVo = new ReqMgrReferralInRecordVo();
		//通过管理员id获取他下所有医院id
		BaseResponse<String> cloudUserScope = cloudUserScopeService.getCloudUserScope(userId, appCode);
		String data = cloudUserScope.getData();
		if (null != data) {
			// data 为逗号分隔的医院id列表，或 "-1"
			String[] idArray = data.split(",");
			List<String> idList = new ArrayList<>(Arrays.asList(idArray));
			hospitalInfoReqVo.setIds(idList);
		}
		return hospitalInfoReqVo;
	}

	@Override
	public ReferralOrderEntity getOneContent() {
		return referralOrderMapper.getOneContent();
	}

	/**
	 * Decides whether the caller may see the order. A missing order gives false, and channelSource
	 * "integratedManagement" or "largeTerminal" gives true for any existing order. Otherwise type
	 * 1 requires the launching doctor, type 2 the receiving doctor, and any other type gives
	 * false.
	 */
	@Override
	public Boolean judgeOneself(Long id, String doctorId, String appChannel, String channelSource, Integer type) {
		log.info("id：{}", id);
		log.info("doctorId:{}", doctorId);
		log.info("appChannel：{}", appChannel);
		log.info("channelSource：{}", channelSource);
		log.info("type：{}", type);
		ReferralOrderEntity referralOrderEntity = referralOrderMapper.selectById(id);
		log.info("referralOrderEntity:{}",referralOrderEntity);
		if(referralOrderEntity == null){
			return false;
		}
		if (StringUtils.isNotBlank(channelSource) && "integratedManagement".equals(channelSource)) {
			return true;
		}
		if (StringUtils.isNotBlank(channelSource) && "largeTerminal".equals(channelSource)) {
			return true;
		}

		// type is unboxed for ==, so it must be non-null when reached, and the row's doctor id for
		// that side is dereferenced.
		if (type == 1 && referralOrderEntity.getLaunchDoctorId().equals(doctorId)) {
			return true;
		}

		if (type == 2 && referralOrderEntity.getReceiveDoctorId().equals(doctorId)) {
			return true;
		}
		return false;
	}

	/**
	 * Fetches the organizations with organType 1 for an appCode from the cloud base-data service,
	 * with cityCode left empty. The response is parsed as BaseResponse, and an IOException is
	 * logged and leaves the return value null.
	 */
	public List<OrganizationResVO> getNodeOrganInfos(String appCode) {
		List<OrganizationResVO> organizationResVOList = null;
		String url = new StringBuffer(remoteUrls.getRootUrl())
				.append("cloud/doctorbasedata/organization/getAreaOrganization?cityCode=")
				.append("&organType=1")
				.append("&appCode=" + appCode).toString();
		log.info("从云端基础服务获取节点下的医`院url是:{}", url);
		try {
			String dataResp = HttpUtils.get(url);
			log.info("获取节点下的医院返回的信息是:{}", dataResp);
			// The generic BaseResponse holds data as untyped JSON objects, so a round trip through
			// JSON text produces typed OrganizationResVO elements.
			BaseResponse baseResponse = JSONArray.parseObject(dataResp, BaseResponse.class);
			organizationResVOList = JSONArray.parseArray(JSONObject.toJSONString(baseResponse.getData()), OrganizationResVO.class);
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}
		return organizationResVOList;
	}

}
