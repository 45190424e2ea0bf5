/*
 * MyBatis mapper for referral order rows. Extending MyBatis-Plus BaseMapper with
 * ReferralOrderEntity gives it generic insert, select, update and delete by id. The declared
 * methods add queries for patients, management screens, app doctors and web doctors, plus status,
 * signature and arrangement updates. Only getOneContent carries its SQL inline; MyBatis binds each
 * other method by name to a mapped statement of the same id. Each list query with a Page result is
 * paired with count methods that take the same request object: an overall, an upper and an under
 * total for the management in and out lists, and one count object for each web doctor direction.
 * Methods returning PageHelper's Page are paged only when a PageHelper start-page call on the same
 * thread comes just before them. Single-argument methods take a request object whose properties
 * the statement reads directly, except getOrderSeqByPatientId and getRejectDoctor, whose plain
 * values are bound under the names patientId and orderSeq.
 */
package com.tormeria.service.referral.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.common.vo.ReqMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ReqMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResMgrReferralInRecordVo;
import com.tormeria.service.referral.common.vo.ResMgrReferralOutRecordVo;
import com.tormeria.service.referral.common.vo.ResPatientReferralRecordVo;
import com.tormeria.service.referral.server.vo.DoctorReferralRecordCountResVo;
import com.tormeria.service.referral.server.vo.HospitalInfoReqVo;
import com.tormeria.service.referral.server.vo.HospitalInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralArrangementReq;
import com.tormeria.service.referral.server.vo.MgrReferralInfoResVo;
import com.tormeria.service.referral.server.vo.MgrReferralRecordDetailReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForAppDoctor;
import com.tormeria.service.referral.server.vo.ReferralOrderListForInWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReferralOrderListForOutWebDoctorReqVo;
import com.tormeria.service.referral.server.vo.ReqUpdateReferralStatusVo;
import com.tormeria.service.referral.server.vo.SelectAllPatientRecodReqVo;
import com.tormeria.service.referral.server.vo.SelectPatientRecordReqVo;
import com.tormeria.service.referral.server.vo.UpdatePatientSignatureReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description 转诊申请单
 **/
@Mapper
public interface ReferralOrderMapper  extends BaseMapper<ReferralOrderEntity> {

    /*
    * 查询患者转诊记录
    * */
    List<ResPatientReferralRecordVo> getPatientReferralRecord(SelectPatientRecordReqVo selectPatientRecordReqVo);


    /*
    * 获得转诊申请列表(转出)
    * */

    Page<ResMgrReferralOutRecordVo> getMgrReferralOutRecord(ReqMgrReferralOutRecordVo selectAllPatientRecodReqVo);

    /*
     * 获得诊申请列表（转入）
     * */

    Page<ResMgrReferralInRecordVo> getMgrReferralInRecord(ReqMgrReferralInRecordVo selectAllPatientRecodReqVo);

    /*
     *修改转诊申请单状态*/


    void updateReferralStatus(ReqUpdateReferralStatusVo updateReferralRecordVo);

    /*
     * 获取转诊申请列表（转入）的总数
     * */
    Integer getMgrReferralInRecordTotal(ReqMgrReferralInRecordVo selectAllPatientRecodReqVo);

    /*
     * 获取转诊申请列表（转入）上级的总数
     * */
    Integer getMgrReferralInUpperRecordTotal(ReqMgrReferralInRecordVo selectAllPatientRecodReqVo);

    /*
     * 获取转诊申请列表（转入）下级的总数
     * */
    Integer getMgrReferralInUnderRecordTotal(ReqMgrReferralInRecordVo selectAllPatientRecodReqVo);

    /*
     * 获取转诊申请列表（转出）的总数
     * */
    Integer getMgrReferralOutRecordTotal(ReqMgrReferralOutRecordVo selectAllPatientRecodReqVo);

    /*
     * 获取转诊申请列表（转出）上级的总数
     * */
    Integer getMgrReferralOutUpperRecordTotal(ReqMgrReferralOutRecordVo selectAllPatientRecodReqVo);

    /*
     * 获取转诊申请列表（转出）下级的总数
     * */
    Integer getMgrReferralOutUnderRecordTotal(ReqMgrReferralOutRecordVo selectAllPatientRecodReqVo);
    /*
     * 查询APP医生转转申请列表
     * */
    List<ReferralOrderEntity> getReferralOrderListForAppDoctor(ReferralOrderListForAppDoctor reqVo);

    /*
     * 查询APP医生转转申请列表  紧急程度降序
     * */
    List<ReferralOrderEntity> getReferralOrderListForAppDoctorByReferralSort(ReferralOrderListForAppDoctor reqVo);

    /*
     * 查询修改用户签字状态
     * */
    Integer updatePatientSignature(UpdatePatientSignatureReqVo reqVo);

    /*
     * 根据就诊人id查询所有转诊单号
     * */
    List<String> getOrderSeqByPatientId(@Param("patientId")Long patientId);

    /*
     * 修改转入医生接诊安排
     * */
    void updateReferralArrangement(MgrReferralArrangementReq reqVo);

    /*根据患者id获取全部转诊入院信息*/
    List<MgrReferralInfoResVo> getMgrReferralInfo(SelectAllPatientRecodReqVo req);
    /*根据转诊单号获取历次拒绝接诊医生信息*/
    List<String> getRejectDoctor(@Param("orderSeq")String orderSeq);

    /*根据id获取历次拒绝接诊医生信息详情*/
    List<MgrReferralInfoResVo> getMgrReferralInfoDetail(MgrReferralRecordDetailReqVo req);
    /**
     * 获得全部转诊历史记录
     * */

    List<MgrReferralInfoResVo> getReferralInfo(ReferralOrderEntity referralOrderEntity);


    /*
     * 查询Web医生转转申请列表(转出)
     * */
    Page<ReferralOrderEntity> getOutReferralOrderListForWebDoctor(ReferralOrderListForOutWebDoctorReqVo req);

    /**
     * Takes the same request object as getOutReferralOrderListForWebDoctor and returns one
     * DoctorReferralRecordCountResVo, the outgoing counterpart of
     * getInDoctorReferralRecordCountResVo. Reusing the request object keeps the counts drawn from
     * the same filters as the list shown with them. Unlike the list query, its result is a single
     * object rather than a Page.
     */
    DoctorReferralRecordCountResVo getOutDoctorReferralRecordCountResVo(ReferralOrderListForOutWebDoctorReqVo reqVo);

    /*
     * 查询Web医生转转申请列表（转入）
     * */
    Page<ReferralOrderEntity> getInReferralOrderListForWebDoctor(ReferralOrderListForInWebDoctorReqVo reqVo);


    /*
     * 查询Web医生转转申请列表数量统计（转入）
     * */
    DoctorReferralRecordCountResVo getInDoctorReferralRecordCountResVo(ReferralOrderListForInWebDoctorReqVo reqVo);

    /*
     * 获得接收医院列表
     * */
    List<HospitalInfoResVo> getReceiveHospitalList(HospitalInfoReqVo reqVo);


    /*
     * 获得发起医院列表
     * */
    List<HospitalInfoResVo> getLaunchHospitalList(HospitalInfoReqVo reqVo);



    /**
     * The query has no ORDER BY, so which row comes back is up to the database and can differ
     * between calls. With LIMIT 1 there is at most one row to map, and when the table is empty
     * MyBatis returns null for this single-object method. ReferralOrderService declares a method
     * of the same name and return type.
     */
    @Select("select * from referral_order limit 1")
    ReferralOrderEntity getOneContent();




}
