/*
 * Exposes referral-order operations over HTTP to doctor apps, doctor web pages and an admin
 * console. Nearly all work is delegated to ReferralOrderService, with DepartmentService and
 * DoctorService used for lookups. Order ids cross the API boundary in encoded form: most endpoints
 * that take an order id pass it through DigitalUtil.decrypt before calling a service, and the ids
 * returned by create, reject and the patient record list go through DigitalUtil.encrypt before
 * being sent back. JSON endpoints wrap results in BaseResponse, while the export endpoints return
 * void and write a file straight into the HttpServletResponse. The controller keeps no state
 * beyond its injected services and logger.
 */
package com.tormeria.service.referral.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.referral.common.vo.MgrReferralInRecordAllResVo;
import com.tormeria.service.referral.common.vo.MgrReferralOutRecordAllResVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResPatientReferralRecordVo;
import com.tormeria.service.referral.server.exception.DepartmentException;
import com.tormeria.service.referral.server.exception.DoctorException;
import com.tormeria.service.referral.server.exception.ReferralException;
import com.tormeria.service.referral.server.service.DepartmentService;
import com.tormeria.service.referral.server.service.DoctorService;
import com.tormeria.service.referral.server.service.ReferralOrderService;
import com.tormeria.service.referral.server.util.DigitalUtil;
import com.tormeria.service.referral.server.util.FileUtils;
import com.tormeria.service.referral.server.util.WordUtils;
import com.tormeria.service.referral.server.vo.BaseReqVo;
import com.tormeria.service.referral.server.vo.CreateReferralOrderReqVo;
import com.tormeria.service.referral.server.vo.DoctorDetailsVO;
import com.tormeria.service.referral.server.vo.ExportParamVo;
import com.tormeria.service.referral.server.vo.HospitalInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralArrangementReq;
import com.tormeria.service.referral.server.vo.MgrReferralRecordDetailResVo;
import com.tormeria.service.referral.server.vo.OrganDeptInfoVO;
import com.tormeria.service.referral.server.vo.OrganIdReq;
import com.tormeria.service.referral.server.vo.PatientSignReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderDetailForAppResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderDetailVO;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForInWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForOutWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForWebDoctorResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderVO;
import com.tormeria.service.referral.server.vo.ReqUpdateReferralStatusVo;
import com.tormeria.service.referral.server.vo.SelectPatientRecordReqVo;
import com.tormeria.service.referral.server.vo.UpdatePatientSignatureReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 转诊订单接口
 */
@RestController
@RequestMapping("/api/v1/referral/")
@Api(tags = "转诊订单接口")
public class ReferralOrderController {

	private static final Logger log = LoggerFactory.getLogger(ReferralOrderController.class);

	/**
	 * Backs every order endpoint, including the judgeOneself ownership check and the health probe.
	 */
	@Autowired
	private ReferralOrderService referralOrderService;
	/**
	 * Used only by getListOrganDept.
	 */
	@Autowired
	private DepartmentService departmentService;
	/**
	 * Used only by the two doctor lookups, getDepartmentDoctor and
	 * getDepartmentDoctorForCreateOrder.
	 */
	@Autowired
	private DoctorService doctorService;

	/**
	 * Creates an order and returns its id in encoded form. A ReferralException from the service
	 * becomes an error response carrying its message; if the service returns null, null is
	 * returned as the success data without encoding.
	 */
	@PostMapping("createReferralOrder")
	@ApiOperation("创建转诊单")
	public BaseResponse<Long> createReferralOrder(@Valid @RequestBody CreateReferralOrderReqVo createReferralOrderReqVo, BindingResult bindingResult) {
		// @Valid runs bean validation on the body, and declaring BindingResult right after it
		// makes Spring hand the errors to this method instead of throwing. The first field error's
		// default message is returned, and the service is never called. The other validated
		// endpoints use the same gate.
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		Long id = null;
		try {
			id = referralOrderService.createReferralOrder(createReferralOrderReqVo);
		} catch (ReferralException e) {
			return BaseResponse.error(e.getMessage());
		}

		// Encoding has its own try block and runs after the order already exists, so an encoding
		// failure is only logged and the raw id is returned as success rather than an error.
		try {
			log.info("createReferralOrder加密前参数：" + id);
			// Skips encoding for a null id, which would otherwise fail on toString.
			if (id != null) {
				id = DigitalUtil.encrypt(id.toString());
			}
			log.info("createReferralOrder加密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}

		return BaseResponse.success(id);
	}

	/**
	 * The validated filter goes straight to the service, and the list is returned as is with no id
	 * encoding in this method.
	 */
	@PostMapping("getReferralOrderListForAppDoctor")
	@ApiOperation("医生app端查询转诊单列表")
	public BaseResponse<List<ReferralOrderListForAppDoctorResVo>> getReferralOrderListForAppDoctor(@Valid @RequestBody ReferralOrderListForAppDoctorReqVo referralOrderListForAppDoctorReqVo, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		List<ReferralOrderListForAppDoctorResVo> list = referralOrderService.getReferralOrderListForAppDoctor(referralOrderListForAppDoctorReqVo);
		return BaseResponse.success(list);
	}

	/**
	 * The encoded id arrives as a string request parameter. decrypt yields a value that is turned
	 * back into a String because the service lookup takes a String id. If decoding throws, the
	 * error is logged and the original string is passed on unchanged.
	 */
	@PostMapping("getReferralOrderDetailForApp")
	@ApiOperation("app端（医生患者公用）查询转诊单详情")
	public BaseResponse<ReferralOrderDetailForAppResVo> getReferralOrderDetailForApp(@RequestParam String id) {
		if (id == null) {
			return BaseResponse.error("失败");
		}
		try {
			log.info("getReferralOrderDetailForApp解密前参数：" + id);
			id = DigitalUtil.decrypt(id).toString();//Long
			log.info("getReferralOrderDetailForApp解密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		ReferralOrderDetailForAppResVo referralOrderDetailForApp = referralOrderService.getReferralOrderDetailForApp(id);
		return BaseResponse.success(referralOrderDetailForApp);
	}

	/**
	 * Same lookup as getReferralOrderDetailForApp, but the encoded id comes in a JSON body, so a
	 * body without an id is stopped by the check below with an error response.
	 */
	@PostMapping("v1/getReferralOrderDetailForApp")
	@ApiOperation("app端（医生患者公用）查询转诊单详情")
	public BaseResponse<ReferralOrderDetailForAppResVo> getReferralOrderDetailForAppV1(@RequestBody ReferralOrderDetailVO referralOrderDetailVO) {
		if (referralOrderDetailVO.getId() == null) {
			return BaseResponse.error("失败");
		}
		String id = referralOrderDetailVO.getId();
		try {
			log.info("getReferralOrderDetailForApp解密前参数：" + referralOrderDetailVO.getId());
			id = DigitalUtil.decrypt(id).toString();//Long
			log.info("getReferralOrderDetailForApp解密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		ReferralOrderDetailForAppResVo referralOrderDetailForApp = referralOrderService.getReferralOrderDetailForApp(id);
		return BaseResponse.success(referralOrderDetailForApp);
	}

	/**
	 * Unlike the detail lookups, a failed decode here aborts with an error response, so the
	 * service never receives an undecoded id. The decoded id is written back into the request
	 * object, which is then passed whole to patientSign.
	 */
	@PostMapping("patientSign")
	@ApiOperation("医生端患者签署签名")
	public BaseResponse<String> patientSign(@Valid @RequestBody PatientSignReqVo patientSignReqVo, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		// If the body has no id, id.toString() throws inside the try, the catch block handles it,
		// and the caller gets the decode-failure error.
		Long id = patientSignReqVo.getId();
		try {
			log.info("patientSign解密前参数：" + id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("patientSign解密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
			return BaseResponse.error("id解密失败");
		}
		patientSignReqVo.setId(id);
		referralOrderService.patientSign(patientSignReqVo);
		return BaseResponse.success("更新成功");
	}


	/**
	 * Rejects an order with the same strict decode as patientSign, then encodes the Long returned
	 * by rejectReferralOrder and sends it back as a string.
	 */
	@PostMapping("rejectReferralOrder")
	@ApiOperation("(app和web端共用)医生拒绝转诊单")
	public BaseResponse<String> rejectReferralOrder(@RequestParam Long id) {
		if (id == null) {
			return BaseResponse.error("失败");
		}
		try {
			log.info("rejectReferralOrder解密前参数：" + id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("rejectReferralOrder解密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
			return BaseResponse.error("id解密失败");
		}
		Long newId = referralOrderService.rejectReferralOrder(id);

		// As in createReferralOrder, an encoding failure only logs, leaving newId in its raw form.
		try {
			log.info("rejectReferralOrder加密前：" + newId);
			newId = DigitalUtil.encrypt(newId.toString());
			log.info("rejectReferralOrder加密后：" + newId);
		} catch (Exception e) {
			log.error(e.getMessage());
		}

		return BaseResponse.success(newId.toString());
	}

	/**
	 * Body-based variant of rejectReferralOrder with identical decode, reject and encode steps.
	 */
	@PostMapping("v1/rejectReferralOrder")
	@ApiOperation("(app和web端共用)医生拒绝转诊单")
	public BaseResponse<String> rejectReferralOrderV1(@RequestBody ReferralOrderVO referralOrderVO) {
		if (referralOrderVO.getId() == null) {
			return BaseResponse.error("失败");
		}
		Long id = referralOrderVO.getId();
		try {
			log.info("rejectReferralOrder解密前参数：" + id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("rejectReferralOrder解密后参数：" + id);
		} catch (Exception e) {
			log.error(e.getMessage());
			return BaseResponse.error("id解密失败");
		}
		Long newId = referralOrderService.rejectReferralOrder(id);

		try {
			log.info("rejectReferralOrder加密前：" + newId);
			newId = DigitalUtil.encrypt(newId.toString());
			log.info("rejectReferralOrder加密后：" + newId);
		} catch (Exception e) {
			log.error(e.getMessage());
		}

		return BaseResponse.success(newId.toString());
	}

	/**
	 * The generic BaseReqVo wrapper is passed to the service whole; nothing is unwrapped or
	 * decoded here.
	 */
	@PostMapping("getOutReferralOrderListForWebDoctor")
	@ApiOperation("医生web端转出单列表查询")
	public BaseResponse<ReferralOrderListForWebDoctorResVo> getOutReferralOrderListForWebDoctor(@Valid @RequestBody BaseReqVo<ReferralOrderListForOutWebDoctorReqVo> baseReqVo, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		ReferralOrderListForWebDoctorResVo outReferralOrderListForWebDoctor = referralOrderService.getOutReferralOrderListForWebDoctor(baseReqVo);

		return BaseResponse.success(outReferralOrderListForWebDoctor);
	}

	/**
	 * Inbound counterpart of the outbound list, using the same wrapper with a different parameter
	 * type.
	 */
	@PostMapping("getInReferralOrderListForWebDoctor")
	@ApiOperation("医生web端转入单列表查询")
	public BaseResponse<ReferralOrderListForWebDoctorResVo> getInReferralOrderListForWebDoctor(@Valid @RequestBody BaseReqVo<ReferralOrderListForInWebDoctorReqVo> baseReqVo, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		ReferralOrderListForWebDoctorResVo outReferralOrderListForWebDoctor = referralOrderService.getInReferralOrderListForWebDoctor(baseReqVo);

		return BaseResponse.success(outReferralOrderListForWebDoctor);
	}

	/**
	 * Missing headers default to empty strings and type defaults to 1, so a request without them
	 * still reaches judgeOneself, which decides whether the caller may see this order. An id of
	 * zero is refused the same way as a null id.
	 */
	@ApiOperation("web端查询患者转诊详情")
	@GetMapping("getReferralROrderDetail")
	public BaseResponse<MgrReferralRecordDetailResVo> getReferralROrderDetail(@RequestParam("id") Long id, @RequestHeader(value = "doctorId",defaultValue = "") String doctorId, @RequestHeader(value = "appChannel",defaultValue = "") String appChannel, @RequestHeader(value = "channelSource",defaultValue = "") String channelSource, @RequestParam(value = "type",defaultValue = "1") Integer type){
		if (id == null || id.intValue() == 0) {
			return BaseResponse.error("查询错误，id为空");
		}
		try {
			log.info("getReferralROrderDetail解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("getReferralROrderDetail解密后参数："+id);
		} catch (Exception e) {
			// On a decode failure the raw id is logged and then passed on to the ownership check
			// and the lookup.
			log.info("getReferralROrderDetail解密失败："+id);
			log.error(e.getMessage());
		}

		// The ownership check runs on the decoded id before the detail is loaded, so a caller who
		// fails it gets an error and no data.
		Boolean flag = referralOrderService.judgeOneself(id,doctorId,appChannel,channelSource,type);
		if (!flag){
			return BaseResponse.error("非本人订单");
		}

		MgrReferralRecordDetailResVo mgrReferralRecordDetailResVo = referralOrderService.getReferralROrderDetail(id);
		return BaseResponse.success(mgrReferralRecordDetailResVo);
	}


	/**
	 * Returns the service's flag as is; the operation description gives 1 for signed and 0 for not
	 * signed.
	 */
	@ApiOperation("检查患者是否已经签署过签名，1签署过，0未签署")
	@GetMapping("checkPatientHavaSign")
	public BaseResponse<Integer> checkPatientHavaSign(@RequestParam("id") Long id){
		if (id == null) {
			return BaseResponse.error("id不能为空");
		}
		try {
			log.info("checkPatientHavaSign 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("checkPatientHavaSign 解密后参数："+id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		Integer flag = referralOrderService.checkPatientHavaSign(id);
		return BaseResponse.success(flag);
	}

	/**
	 * Lists a patient's orders for the app, with each order id encoded before it leaves the
	 * server.
	 */
	@ApiOperation("获取患者app端转诊订单列表")
	@PostMapping("getPatientReferralRecord")
	public BaseResponse<List<ResPatientReferralRecordVo>> getPatientAppReferralRecord(@Valid @RequestBody SelectPatientRecordReqVo selectPatientRecordReqVo, BindingResult bindingResult){
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		// A blank patient id short-circuits to an empty successful list without querying the
		// service.
		if (StringUtils.isBlank(selectPatientRecordReqVo.getPatientId())){
			return BaseResponse.success(new ArrayList<>());
		}
		List<ResPatientReferralRecordVo> patientAppReferralRecordList = referralOrderService.getPatientReferralRecord(selectPatientRecordReqVo);

		// Each record's referralId is replaced in place with its encoded form. If encoding one
		// record fails, that record keeps its raw id and the others are still encoded.
		patientAppReferralRecordList.forEach(e->{
			Long id = e.getReferralId();
			try {
				log.info("getPatientAppReferralRecord加密前Id：" + id);
				id = DigitalUtil.encrypt(id.toString());
				log.info("getPatientAppReferralRecord加密后Id："+id);
			} catch (Exception e1) {
				log.error(e1.getMessage());
			}
			e.setReferralId(id);
		});
		return BaseResponse.success(patientAppReferralRecordList);
	}

	/**
	 * Logs the request's toString, then returns the service result unchanged.
	 */
	@ApiOperation("获取管理端转出订单列表")
	@PostMapping("getMgrReferralOutRecord")
	public BaseResponse<MgrReferralOutRecordAllResVo> getMgrReferralOutRecord(@Valid @RequestBody ReqMgrReferralOutRecordVo reqMgrReferralOutRecordVo, BindingResult bindingResult){
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		log.info("输入参数：{}",reqMgrReferralOutRecordVo.toString());
		MgrReferralOutRecordAllResVo mgrReferralOutRecord = referralOrderService.getMgrReferralOutRecord(reqMgrReferralOutRecordVo);
		return BaseResponse.success(mgrReferralOutRecord);
	}

	/**
	 * Decodes strictly, writes the decoded id back into the request and lets the service apply the
	 * status change; a decode failure returns an error before any update.
	 */
	@ApiOperation("根据订单id更新转诊单状态")
	@PostMapping("updateReferralStatus")
	public BaseResponse updateReferralStatus(@Valid @RequestBody ReqUpdateReferralStatusVo reqUpdateReferralStatusVo, BindingResult bindingResult){
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		Long id = reqUpdateReferralStatusVo.getId();
		try {
			log.info("updateReferralStatus 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("updateReferralStatus 解密后参数："+id);
		} catch (Exception e1) {
			log.error(e1.getMessage());
			return BaseResponse.error("id解密失败");
		}
		reqUpdateReferralStatusVo.setId(id);
		referralOrderService.updateReferralStatus(reqUpdateReferralStatusVo);
		return BaseResponse.success();
	}

	/**
	 * Inbound counterpart of getMgrReferralOutRecord, with the same logging and pass-through.
	 */
	@ApiOperation("获取管理端转入订单列表")
	@PostMapping("getMgrReferralInRecord")
	public BaseResponse<MgrReferralInRecordAllResVo> getMgrReferralInRecord(@Valid @RequestBody ReqMgrReferralInRecordVo reqMgrReferralInRecordVo, BindingResult bindingResult){
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		log.info("输入参数：{}",reqMgrReferralInRecordVo.toString());
		MgrReferralInRecordAllResVo mgrReferralInRecordAllResVo = referralOrderService.getMgrReferralInRecord(reqMgrReferralInRecordVo);
		return BaseResponse.success(mgrReferralInRecordAllResVo);
	}

	/**
	 * Streams the order document into the response. The caller must pass judgeOneself as type 1 or
	 * type 2 for this order; otherwise the status is set to 403 and nothing is written.
	 */
	@ApiOperation("转诊单导出")
	@PostMapping(value = "exportReferralApplyOrderWord")
	public void exportReferralApplyOrderWord(@RequestBody ExportParamVo exportParamVo, HttpServletResponse response, @RequestHeader(value = "doctorId",defaultValue = "") String doctorId) {
		Long id = exportParamVo.getId();
		// Decoding is skipped when the body carries no id.
		if (id != null) {
			try {
				log.info("exportReferralApplyOrderWord 解密前参数："+id);
				id = DigitalUtil.decrypt(id.toString());
				log.info("exportReferralApplyOrderWord 解密后参数："+id);
			} catch (Exception e1) {
				log.error(e1.getMessage());
			}
		}
		// Because of &&, the type 2 check runs only when type 1 fails. For example, a doctor who
		// fails type 1 but passes type 2 gets false then true, the condition is false and the
		// export proceeds; only two false results give 403.
		if (!referralOrderService.judgeOneself(id, doctorId, "", "", 1) && !referralOrderService.judgeOneself(id, doctorId, "", "", 2)) {
			response.setStatus(HttpServletResponse.SC_FORBIDDEN);
			return;
		}

		referralOrderService.exportReferralApplyOrderWord(id, response);
	}

	/**
	 * Zips several order documents. Each id is decoded on its own and added in the original order;
	 * an entry that fails to decode is kept raw while the rest are still decoded.
	 */
	@ApiOperation("转诊单导出")
	@PostMapping(value = "exportReferralApplyOrderZip")
	public void exportReferralApplyOrderZip(@RequestBody ExportParamVo exportParamVo, HttpServletResponse response, @RequestHeader(value = "doctorId",defaultValue = "") String doctorId) {
		List<Long> idList = exportParamVo.getIdList();
		List<Long> newIdList = new ArrayList<>();
		idList.forEach(e -> {
			Long id = e;
			try {
				log.info("exportReferralApplyOrderZip 解密前参数："+id);
				id = DigitalUtil.decrypt(id.toString());
				log.info("exportReferralApplyOrderZip 解密后参数："+id);
			} catch (Exception e1) {
				log.error(e1.getMessage());
			}
			newIdList.add(id);
		});

		referralOrderService.exportReferralApplyOrderZip(newIdList, response);
	}

	/**
	 * Same strict decode and write-back as updateReferralStatus, then the service stores the
	 * signature.
	 */
	@ApiOperation("保存患者签名")
	@PostMapping(value = "savePatientSignature")
	public BaseResponse savePatientSignature(@Valid @RequestBody UpdatePatientSignatureReqVo updatePatientSignatureReqVo, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}

		Long id = updatePatientSignatureReqVo.getId();
		try {
			log.info("savePatientSignature 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("savePatientSignature 解密后参数："+id);
		} catch (Exception e1) {
			log.error(e1.getMessage());
			return BaseResponse.error("id解密失败");
		}
		updatePatientSignatureReqVo.setId(id);
		referralOrderService.updatePatientSignature(updatePatientSignatureReqVo);
		return BaseResponse.success();
	}

	/**
	 * Admin arrangement update with the same strict decode and write-back pattern before the
	 * service call.
	 */
	@ApiOperation("管理端转诊安排")
	@PostMapping(value = "MgrReferralArrangement")
	public BaseResponse MgrReferralArrangement(@Valid @RequestBody MgrReferralArrangementReq mgrReferralArrangementReq, BindingResult bindingResult) {
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}

		Long id = mgrReferralArrangementReq.getId();
		try {
			log.info("MgrReferralArrangement 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("MgrReferralArrangement 解密后参数："+id);
		} catch (Exception e1) {
			log.error(e1.getMessage());
			return BaseResponse.error("id解密失败");
		}
		mgrReferralArrangementReq.setId(id);

		referralOrderService.updateArrangement(mgrReferralArrangementReq);
		return BaseResponse.success();
	}

	/**
	 * Fills a fixed .docx template with one parameter, the receiving hospital name, and streams
	 * the result as a download with a fixed file name. The name arrives URL-encoded and is decoded
	 * as UTF-8 first.
	 */
	@ApiOperation("导出知情同意书")
	@PostMapping("exportInformedConsent")
	public void exportInformedConsent(@RequestBody ExportParamVo exportParamVo, HttpServletResponse response) {
		String receiveHospitalName = exportParamVo.getReceiveHospitalName();
		try {
			receiveHospitalName = URLDecoder.decode(receiveHospitalName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The classpath location of application.yml is the base from which FileUtils.getPath
		// derives the word/ directory handed to WordUtils.
		String path = this.getClass().getClassLoader().getResource("application.yml").getPath();
		log.info("path: " + path);
		String wordPath = FileUtils.getPath(path, "word/");

		//参数定义
		Map<String, Object> param = new HashMap<>(1);
		param.put("receiveHospitalName", receiveHospitalName);

		// Template path and download name stay the same on every call; only the hospital name
		// changes between exports.
		String informedConsentPath = "template/informedConsent.docx";

		WordUtils.exportWord(informedConsentPath, wordPath, "双向转诊知情同意书.docx", param, response);
	}

	/**
	 * Spring binds idList from repeated parameters or a comma-separated value, for example
	 * idList=3,5. The ids go to the service as given, without decoding.
	 */
	@ApiOperation("管理端转出订单批量导出Excel")
	@GetMapping(value = "exportReferralOutRecord")
	public void exportReferralOutRecord(@RequestParam List<Long> idList, HttpServletResponse response) {
		referralOrderService.exportReferralExcel(idList, response);
	}

	/**
	 * Same Excel export as exportReferralOutRecord, but the ids come from the JSON body; they are
	 * not decoded here either.
	 */
	@ApiOperation("管理端转入订单批量导出Excel")
	@PostMapping(value = "exportReferralInExcel")
	public void exportReferralInExcel(@RequestBody ExportParamVo exportParamVo, HttpServletResponse response) {
		List<Long> idList = exportParamVo.getIdList();
		referralOrderService.exportReferralExcel(idList, response);
	}

	/**
	 * Returns the ids of doctors who have already rejected this order. A decode failure is logged
	 * and the raw id is used for the lookup.
	 */
	@ApiOperation("管理端已拒绝过该单的所有医生id")
	@GetMapping("getRejectDoctors")
	public BaseResponse<List<String>> getRejectDoctors(@RequestParam("id") Long id){
		if (id == null) {
			return BaseResponse.error("id不能为空");
		}
		try {
			log.info("getRejectDoctors 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("getRejectDoctors 解密后参数："+id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		List<String> rejectDoctors = referralOrderService.getRejectDoctors(id);
		return BaseResponse.success(rejectDoctors);
	}

	/**
	 * A DepartmentException from the lookup becomes an error response carrying its message.
	 */
	@ApiOperation("根据医院查出所有科室列表")
	@PostMapping("getListOrganDept")
	public BaseResponse<List<OrganDeptInfoVO>> getListOrganDept(@Valid @RequestBody OrganIdReq organIdReq, BindingResult bindingResult){
		if (bindingResult.hasErrors()) {
			return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
		}
		List<OrganDeptInfoVO> organDeptInfoVOList = null;
		try {
			organDeptInfoVOList = departmentService.listOrganDept(organIdReq);
		} catch (DepartmentException e) {
			return BaseResponse.error(e.getMessage());
		}
		return BaseResponse.success(organDeptInfoVOList);
	}

	/**
	 * Only the order id is encoded; appCode and deptId are used as given. The order id lets the
	 * service leave out doctors who already rejected this order, and a DoctorException becomes an
	 * error response.
	 */
	@ApiOperation("查询医院科室医生,筛选过已拒绝当前单子的医生")
	@GetMapping("getDepartmentDoctor")
	public BaseResponse<List<DoctorDetailsVO>> getDepartmentDoctor(@RequestParam String appCode, @RequestParam Integer deptId, @RequestParam("id") Long id){
		List<DoctorDetailsVO> departmentDoctor = null;
		if (StringUtils.isBlank(appCode)){
			return BaseResponse.error("查询错误，appCode为空");
		}
		if (null == deptId){
			return BaseResponse.error("查询错误，deptId为空");
		}
		if (null == id){
			return BaseResponse.error("查询错误，id为空");
		}
		try {
			log.info("getDepartmentDoctor 解密前参数："+id);
			id = DigitalUtil.decrypt(id.toString());
			log.info("getDepartmentDoctor 解密后参数："+id);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
		try {
			departmentDoctor = doctorService.getDepartmentDoctor(appCode, deptId, id);
		} catch (DoctorException e) {
			return BaseResponse.error(e.getMessage());
		}
		return BaseResponse.success(departmentDoctor);
	}

	/**
	 * Same doctor lookup without an order id, so nothing is filtered by earlier rejections; used
	 * when a new order is being created.
	 */
	@ApiOperation("查询医院科室医生,医生下单时候使用")
	@GetMapping("getDepartmentDoctorForCreateOrder")
	public BaseResponse<List<DoctorDetailsVO>> getDepartmentDoctorForCreateOrder(@RequestParam String appCode, @RequestParam Integer deptId){
		List<DoctorDetailsVO> departmentDoctor = null;
		if (StringUtils.isBlank(appCode)){
			return BaseResponse.error("查询错误，appCode为空");
		}
		if (null == deptId){
			return BaseResponse.error("查询错误，deptId为空");
		}
		try {
			departmentDoctor = doctorService.getDepartmentDoctorForCreateOrder(appCode, deptId);
		} catch (DoctorException e) {
			return BaseResponse.error(e.getMessage());
		}
		return BaseResponse.success(departmentDoctor);
	}

	/**
	 * Both parameters go to the service unchecked, and the hospital list comes back unchanged.
	 */
	@ApiOperation("管理员端查询 接收机构 筛选条件")
	@GetMapping("getReceiveHospitalList")
	public BaseResponse<List<HospitalInfoResVo>> getReceiveHospitalList(@RequestParam String appCode, @RequestParam String userId){
		List<HospitalInfoResVo> hospitalInfoResVoList = referralOrderService.getReceiveHospitalList(appCode,userId);
		return BaseResponse.success(hospitalInfoResVoList);
	}

	/**
	 * Counterpart of getReceiveHospitalList for the originating hospitals.
	 */
	@ApiOperation("管理员端查询 发起机构 筛选条件")
	@GetMapping("getLaunchHospitalList")
	public BaseResponse<List<HospitalInfoResVo>> getLaunchHospitalList(@RequestParam String appCode, @RequestParam String userId){
		List<HospitalInfoResVo> hospitalInfoResVoList = referralOrderService.getLaunchHospitalList(appCode,userId);
		return BaseResponse.success(hospitalInfoResVoList);
	}

	/**
	 * Health probe: success means getOneContent ran without throwing. Any exception from it
	 * propagates out of this method instead of producing a success response.
	 */
	@ApiOperation("数据库监控")
	@GetMapping("check_health")
	public BaseResponse monitoring(){
		referralOrderService.getOneContent();
		return BaseResponse.success();
	}

}
