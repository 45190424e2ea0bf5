/*
 * Service contract for referral orders. It covers save, update, lookup by id and delete by id,
 * where save returns a Long id. It offers list queries for management, app doctor and web doctor
 * screens; the web doctor queries wrap their filters in BaseReqVo. It has updates for status,
 * patient signature and arrangement, and order creation, which can throw ReferralException.
 * Exports write Word, zip and Excel output straight to an HttpServletResponse.
 * DelayedRefferalOrderReceiver uses getById and update to cancel unsigned orders, so a change to
 * either method also changes that timeout cancel.
 */
package com.tormeria.service.referral.server.service;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.common.vo.MgrReferralInRecordAllResVo;
import com.tormeria.service.referral.common.vo.MgrReferralOutRecordAllResVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResPatientReferralRecordVo;
import com.tormeria.service.referral.server.exception.ReferralException;
import com.tormeria.service.referral.server.vo.BaseReqVo;
import com.tormeria.service.referral.server.vo.CreateReferralOrderReqVo;
import com.tormeria.service.referral.server.vo.HospitalInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralArrangementReq;
import com.tormeria.service.referral.server.vo.MgrReferralRecordDetailResVo;
import com.tormeria.service.referral.server.vo.PatientSignReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderDetailForAppResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctorResVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForInWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForOutWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForWebDoctorResVo;
import com.tormeria.service.referral.server.vo.ReqUpdateReferralStatusVo;
import com.tormeria.service.referral.server.vo.SelectPatientRecordReqVo;
import com.tormeria.service.referral.server.vo.UpdatePatientSignatureReqVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;

/**
 * @Description 转诊申请单
 **/
public interface ReferralOrderService {

    /**
     * 保存转诊申请单
     *
     * @param entity
     * @return
     */
    Long save(ReferralOrderEntity entity);

    /**
     * 修改转诊申请单
     *
     * @param entity
     */
    void update(ReferralOrderEntity entity);

    /**
     * 查询转诊申请单
     *
     * @param id id
     * @return ReferralOrderEntity
     */
    ReferralOrderEntity getById(Long id);

    /**
     * 删除转诊申请单
     *
     * @param id id
     */
    void deleteById(Long id);

    /*
     * 查询患者转诊记录
     * */
    List<ResPatientReferralRecordVo> getPatientReferralRecord(SelectPatientRecordReqVo selectPatientRecordReqVo);

    /*
     * 查询转转申请列表（转出）
     * */

    MgrReferralOutRecordAllResVo getMgrReferralOutRecord(@Param("reqMgrReferralOutRecordVo") ReqMgrReferralOutRecordVo reqVo);

    /*
     * 修改转转申请记录
     * */
    void updateReferralStatus(ReqUpdateReferralStatusVo updateReferralRecordVo);

    /*
     * 查询转转申请列表（转入）
     * */
    MgrReferralInRecordAllResVo getMgrReferralInRecord(ReqMgrReferralInRecordVo reqVo);



    /*
     * 查询转转申请列表（APP医生）
     * */
    List<ReferralOrderListForAppDoctorResVo> getReferralOrderListForAppDoctor(ReferralOrderListForAppDoctorReqVo reqVo);

    /**
     * 根据ID获得转诊记录
     *
     * @param idList
     * @return
     */
    List<ReferralOrderEntity> getByIdList(List<Long> idList);


    /*
     * 查询修改用户签字状态
     * */
    void updatePatientSignature(UpdatePatientSignatureReqVo reqVo);

    /*
     * 转入医生接诊安排
     * */
    void updateArrangement(MgrReferralArrangementReq reqVo);

    /*
     * 查询转诊申请单详情
     * */
    ReferralOrderDetailForAppResVo getReferralOrderDetailForApp(String todo);

    /*
     * 创建转诊申请单
     * */
    Long createReferralOrder(CreateReferralOrderReqVo reqVo) throws ReferralException;

    /*
     * 转出患者签字
     * */
    void patientSign(PatientSignReqVo reqVo);

    /*
     * 拒绝转诊申请（作废）
     * */
    Long rejectReferralOrder(Long id);

    /*
     * 打印申请转诊单
     * */
    void exportReferralApplyOrderWord(Long id, HttpServletResponse response);


    /*
     * 打印申请转诊单Zip
     * */
    void exportReferralApplyOrderZip(List<Long> idList, HttpServletResponse response);

    /*
     * 查询Web医生转转申请列表(转出)
     * */
    ReferralOrderListForWebDoctorResVo getOutReferralOrderListForWebDoctor(BaseReqVo<ReferralOrderListForOutWebDoctorReqVo> baseReqVo);

    /*
     * 查询Web医生转转申请列表（转入）
     * */
    ReferralOrderListForWebDoctorResVo getInReferralOrderListForWebDoctor(BaseReqVo<ReferralOrderListForInWebDoctorReqVo> baseReqVo);


    /*
     * 查询转转记录详情
     * */
    MgrReferralRecordDetailResVo getReferralROrderDetail(Long id);
    /*
     * 查询患者是否存在未完成转诊
     * */
    Integer checkPatientHavaSign(Long patientId);

    /*
     * 打印转诊信息
     * */
    void exportReferralExcel(List<Long> idList, HttpServletResponse response);

    /*
     * 获得拒绝接诊医生集合
     * */
    List<String> getRejectDoctors(Long patientId);

    /*
     * 获得接收医院列表
     * */
    List<HospitalInfoResVo> getReceiveHospitalList(String hospitalCode, String hospitalName);


    /*
     * 获得发起医院列表
     * */
    List<HospitalInfoResVo> getLaunchHospitalList(String hospitalCode, String hospitalName);

    /*
     * 获得样例表的一条数据
     * */
    ReferralOrderEntity getOneContent();

    /**
     * The method takes an order id, a type string, a hospital code, a second id given as a string,
     * and an Integer. It returns a boxed Boolean, so a caller that unboxes the result has to allow
     * for null.
     */
    Boolean judgeOneself(Long id , String type,String hospitalCode, String id1, Integer value);

}
