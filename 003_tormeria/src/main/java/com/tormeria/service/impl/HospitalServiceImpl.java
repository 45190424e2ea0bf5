/*
 * Computes hospital dashboard figures and department and doctor order rankings, and writes the
 * ranking figures to a two-sheet Excel workbook. getHospitalManagement combines a department list
 * and a doctor login list, both fetched over HTTP, with a drug count from a mapper.
 * getServiceQuality fills one OrderListForCountReqVo and passes it first to deptReceiveRanking and
 * then to docDataRanking. Both rankings change fields of that shared request: they add time
 * suffixes, and deptReceiveRanking clears deptId. So the call order and the reset of the dates
 * between the two calls matter. Each ranking reduces raw order rows from selectOrderDocCount to
 * per-group counts and rates, sorts them by a key chosen in the request, and scales rates to
 * percentages; exportExcel reruns getServiceQuality and turns its full lists into received and
 * not-received columns.
 */
package com.tormeria.service.impl;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.dto.DataDTO;
import com.tormeria.dto.DepartmentDTO;
import com.tormeria.dto.DoctorDTO;
import com.tormeria.dto.ExportDepartDto;
import com.tormeria.dto.ExportDotorDto;
import com.tormeria.dto.HospitalManagementDTO;
import com.tormeria.dto.ServiceQualityDTO;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db3.PrescriptionCirculationMapper;
import com.tormeria.mapper.db5.MedicalcloudServiceMapper;
import com.tormeria.service.HospitalService;
import com.tormeria.utils.ExcelUtils;
import com.tormeria.vo.AccountConAndLoginTimeVO;
import com.tormeria.vo.DepartmentVO;
import com.tormeria.vo.DocDeptDateRankingResVO;
import com.tormeria.vo.DocDeptDateRankingVO;
import com.tormeria.vo.OrderCountForMangVo;
import com.tormeria.vo.OrderListForCountReqVo;
import com.tormeria.vo.OrganIdReq;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean. The class-level transaction makes every public method roll back on any
 * Exception, checked ones included, not only on runtime exceptions.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class HospitalServiceImpl implements HospitalService {
    private static final Logger log = LoggerFactory.getLogger(HospitalServiceImpl.class);
    /**
     * Sort-direction codes compared against the request's sortType. With ASC ("1") the ranking
     * methods sort the chosen key largest first (the comparator is reversed). With DESC ("2") they
     * sort it smallest first.
     */
    public final static String ASC = "1";
    public final static String DESC = "2";

    /**
     * onlineOutpatientMapper supplies the raw order rows for both rankings through
     * selectOrderDocCount. medicalcloudServiceMapper supplies the drug count for the management
     * summary.
     */
    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;
    @Autowired
    private PrescriptionCirculationMapper prescriptionCirculationMapper;

    @Autowired
    private MedicalcloudServiceMapper medicalcloudServiceMapper;

    /**
     * Base URLs of the two remote services. Each is concatenated directly with a path that starts
     * with a slash, so the configured value should carry no trailing slash.
     */
    @Value("${doctor-basedata.ip}")
    private String doctorBasedataIP;
    @Value("${doctor-usercenter.ip}")
    private String doctorUsercenterIP;
    @Value("${hospital.id}")
    private String hospitalId;
    /**
     * Hospital code used as the organ id and organ code in the department query, as the
     * hospitalCode query parameter, and as the hospitalId of the ranking request built in
     * getServiceQuality.
     */
    @Value("${hospital.code}")
    private String code;
    /**
     * Used only by getServiceQuality. getHospitalManagement takes a parameter with the same name,
     * which shadows this field inside that method.
     */
    @Value("${hospital.appCode}")
    private String appCode;

    /**
     * Builds the management summary from four figures: department count, drug count, doctor
     * account count, and the share of those accounts with a qualifying login in the last thirty
     * days. The drug count uses the appCode argument, not the configured field.
     */
    @Override
    public HospitalManagementDTO getHospitalManagement(String appCode) {
        HospitalManagementDTO entity = new HospitalManagementDTO();
        // The same configured code fills both the organ id and the organ code of the department
        // query.
        OrganIdReq organIdReq = new OrganIdReq();
        organIdReq.setOrganId(code);
        organIdReq.setOrganCode(code);
        String json = JSON.toJSONString(organIdReq);
        String deptResult = HttpRequest.post(doctorBasedataIP + "/department/listAllOrganDept")
            .contentType("application/json").header("Accept", "application/json")
            .body(json)
            .execute()
            .body();
        log.info("deptResult: {}", deptResult);
        // The response's data member is re-serialized and parsed as a DepartmentVO array. Only the
        // array's size is used, as the department count.
        JSONObject deptJson = JSON.parseObject(deptResult);
        String deptData = deptJson.get("data").toString();
        List<DepartmentVO> departmentVOS = JSON.parseArray(deptData, DepartmentVO.class);
        Long count = medicalcloudServiceMapper.getCountDrug(appCode);
        log.info("code: {}", code);
        // The user-center call returns one entry per doctor account with its last login details.
        // The size of that list becomes the doctor count and the denominator of the active rate.
        String url = doctorUsercenterIP + "/cloudaccount/getAccountConAndLoginTime?hospitalCode=" + code;
        String result = HttpUtil.get(url, CharsetUtil.CHARSET_UTF_8);
        log.info("result: {}", result);
        JSONObject jsonObject = JSON.parseObject(result);
        String data = jsonObject.get("data").toString();
        List<AccountConAndLoginTimeVO> accountConAndLoginTimeVOS = JSON.parseArray(data, AccountConAndLoginTimeVO.class);
        // The window runs from thirty days ago to today, both cut to the date. If it is now 15:00
        // on day D, start parses to D-30 00:00:00 and end to D 00:00:00.
        DateTime dateTime = DateUtil.offsetDay(new Date(), -30);
        String startTime = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("startTime: {}", startTime);
        DateTime today = DateUtil.offsetDay(new Date(), 0);
        String endTime = DateUtil.format(today, "yyyy-MM-dd");
        log.info("endTime: {}", endTime);
        double live = 0.0; // 近期活跃医生数
        for (AccountConAndLoginTimeVO vo : accountConAndLoginTimeVOS) {
            // Only entries with a non-empty createTime, a deviceType of "APP" and a loginType of 0
            // can count as active.
            if (!StringUtils.isEmpty(vo.getCreateTime()) && "APP".equals(vo.getDeviceType()) && 0 == vo.getLoginType()) {
                Date createTime = DateUtil.parse(vo.getCreateTime());
                Date start = DateUtil.parse(startTime + " 00:00:00");
                Date end = DateUtil.parse(endTime + " 00:00:00");
                // Both bounds are strict. A login at exactly D-30 00:00:00 is not counted, and
                // neither is any login made today after midnight.
                if (createTime.getTime() > start.getTime() && createTime.getTime() < end.getTime()) {
                    live++;
                }
            }
        }
        log.info("accountConAndLoginTimeVOS.size() : {}", accountConAndLoginTimeVOS.size());
        log.info("live : {}", live);
        // live is a double, so the division is not truncated. For example, 7 active of 9 accounts
        // gives 77.77…, and the (long) cast below shows it as "77%".
        double per = live / accountConAndLoginTimeVOS.size() * 100;
        entity.setDepartmentCount((long) departmentVOS.size());
        entity.setDrugCount(String.valueOf(count));
        entity.setDoctorCount(String.valueOf(accountConAndLoginTimeVOS.size()));
        entity.setActiveRate((long) per + "%");
        return entity;
    }

    /**
     * Produces six ranking views for the last thirty days up to yesterday: top-ten, full and
     * not-accepted lists for departments and for doctors. The not-accepted lists are copies turned
     * into not-received figures and re-sorted by that count.
     */
    @Override
    public ServiceQualityDTO getServiceQuality() {
        ServiceQualityDTO entity = new ServiceQualityDTO();
        // startTime is thirty days ago and endTime is yesterday; these bound both ranking queries.
        // startTime1 (thirty-one days ago) and endTime1 (sixty days ago) are only written to the
        // log.
        DateTime dateTime = DateUtil.offsetDay(new Date(), -30);
        String startTime = DateUtil.format(dateTime, "yyyy-MM-dd");
        dateTime = DateUtil.offsetDay(new Date(), -1);
        String endTime = DateUtil.format(dateTime, "yyyy-MM-dd");
        dateTime = DateUtil.offsetDay(new Date(), -31);
        String startTime1 = DateUtil.format(dateTime, "yyyy-MM-dd");
        dateTime = DateUtil.offsetDay(new Date(), -60);
        String endTime1 = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("startTime: {}, endTime: {}", startTime, endTime);
        log.info("startTime1: {}, endTime1: {}", startTime1, endTime1);
        OrderListForCountReqVo vo = new OrderListForCountReqVo();
        vo.setAppCode(appCode);
        // ordersReceived is set to a non-empty value and sortType to "1". Both ranking methods
        // therefore sort by ordersReceived with the largest first, unless a later-checked
        // criterion field is also non-empty.
        vo.setDateType("1");
        vo.setOrdersReceived("1");
        log.info("code {},", code);
        vo.setHospitalId(code);
        vo.setServType(3);
        vo.setSortType("1");
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        // deptReceiveRanking changes vo in place. It sets deptId to null and appends " 00:00:00"
        // and " 23:59:59" to the two dates.
        DocDeptDateRankingResVO deptRanking = deptReceiveRanking(vo);
        List<DocDeptDateRankingVO> voList = deptRanking.getDocDeptDateRankingVOList();
        DepartmentDTO department = new DepartmentDTO();
        DepartmentDTO departmentAll = new DepartmentDTO();
        DepartmentDTO departmentNotAccepted = new DepartmentDTO();
        List<DataDTO> data = new ArrayList<>();
        List<DataDTO> notAccpted = new ArrayList<>();
        int count = 0;
        // Each department entry yields two DataDTOs with the same figures. The second copy is
        // needed because setNotReceive overwrites value and receiving, and the first copy must
        // keep the received figures for the full and top-ten views. The rate is already a
        // percentage with one decimal here, because deptReceiveRanking scales the same objects it
        // returns.
        for (DocDeptDateRankingVO docDeptDateRankingVO : voList) {
            DataDTO dataDTO = new DataDTO();
            dataDTO.setName(docDeptDateRankingVO.getDeptName());
            dataDTO.setValue(docDeptDateRankingVO.getOrdersReceivedRate() + "%");
            dataDTO.setReceiving(docDeptDateRankingVO.getOrdersReceived().longValue());
            dataDTO.setPlace(docDeptDateRankingVO.getNewOrderCount().longValue());
            if (5 > docDeptDateRankingVO.getNewOrderCount().intValue()) {
                count++;
            }
            log.info("接诊科室: {} ,下单量: {}, 接诊量: {},", docDeptDateRankingVO.getDeptName(), docDeptDateRankingVO.getNewOrderCount(), docDeptDateRankingVO.getOrdersReceived());
            data.add(dataDTO);
            DataDTO dataDTO1 = new DataDTO();
            dataDTO1.setName(docDeptDateRankingVO.getDeptName());
            dataDTO1.setValue(docDeptDateRankingVO.getOrdersReceivedRate() + "%");
            dataDTO1.setReceiving(docDeptDateRankingVO.getOrdersReceived().longValue());
            dataDTO1.setPlace(docDeptDateRankingVO.getNewOrderCount().longValue());
            notAccpted.add(dataDTO1);
        }
        departmentAll.setData(data);
        // subList returns a view of data, so the top ten and the full list share the same DataDTO
        // objects. With 14 departments the top view holds the first 10 in ranking order; with 6 it
        // holds all 6.
        if (data.size() >= 10) {
            department.setData(data.subList(0, 10));
        } else {
            department.setData(data);
        }
        // Each copy becomes not-accepted figures: receiving becomes place minus receiving and
        // value the matching percentage. The list is then re-sorted by that count, largest first.
        for (DataDTO datum : notAccpted) {
            setNotReceive(datum);
        }
        departmentNotAccepted.setData(sortByReceivingDesc(notAccpted));
        DoctorDTO doctor = new DoctorDTO();
        DoctorDTO doctorAll = new DoctorDTO();
        DoctorDTO doctorNotAccepted = new DoctorDTO();
        // The plain dates are set again because deptReceiveRanking left time suffixes on vo.
        // Without this reset, docDataRanking would append a second suffix to strings that already
        // have one.
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        // Criterion fields are checked in a fixed order and a later non-empty one overrides an
        // earlier one. Clearing newOrderCount and ordersReceivedRate keeps ordersReceived as the
        // sort key.
        vo.setNewOrderCount(null);
        vo.setOrdersReceived("1");
        vo.setOrdersReceivedRate(null);
        // deptId is still null from deptReceiveRanking and hospitalId holds the configured code.
        // docDataRanking therefore takes its hospital-only branch, which turns both rates into
        // percentages.
        DocDeptDateRankingResVO docRanking = docDataRanking(vo);
        List<DocDeptDateRankingVO> docVoList = docRanking.getDocDeptDateRankingVOList();
        List<DataDTO> docData = new ArrayList<>();
        List<DataDTO> notAccptedDoc = new ArrayList<>();
        double count1 = 0;
        for (DocDeptDateRankingVO docDeptDateRankingVO : docVoList) {
            DataDTO dataDTO = new DataDTO();
            dataDTO.setName(docDeptDateRankingVO.getDocName());
            dataDTO.setValue(docDeptDateRankingVO.getOrdersReceivedRate() + "%");
            dataDTO.setReceiving(docDeptDateRankingVO.getOrdersReceived().longValue());
            dataDTO.setPlace(docDeptDateRankingVO.getNewOrderCount().longValue());
            if (5 < docDeptDateRankingVO.getNewOrderCount().intValue()) {
                count1++;
            }
            log.info("医生姓名: {} ,下单量: {}, 接诊量: {},", docDeptDateRankingVO.getDocName(), docDeptDateRankingVO.getNewOrderCount(), docDeptDateRankingVO.getOrdersReceived());
            docData.add(dataDTO);
            DataDTO dataDTO1 = new DataDTO();
            dataDTO1.setName(docDeptDateRankingVO.getDocName());
            dataDTO1.setValue(docDeptDateRankingVO.getOrdersReceivedRate() + "%");
            dataDTO1.setReceiving(docDeptDateRankingVO.getOrdersReceived().longValue());
            dataDTO1.setPlace(docDeptDateRankingVO.getNewOrderCount().longValue());
            notAccptedDoc.add(dataDTO1);
        }
        doctorAll.setData(docData);
        // Same top-ten cut as for departments. doctor shares its DataDTO objects with doctorAll.
        if (docData.size() >= 10) {
            doctor.setData(docData.subList(0, 10));
        } else {
            doctor.setData(docData);
        }
        for (DataDTO datum : notAccptedDoc) {
            setNotReceive(datum);
        }
        doctorNotAccepted.setData(sortByReceivingDesc(notAccptedDoc));
        entity.setDepartment(department);
        entity.setDoctor(doctor);
        entity.setDepartmentAll(departmentAll);
        entity.setDoctorAll(doctorAll);
        entity.setDepartmentNotAccepted(departmentNotAccepted);
        entity.setDoctorNotAccepted(doctorNotAccepted);
        return entity;

    }

    /**
     * Groups the entries by newOrderCount, keeping each group where its key first appeared, and
     * orders each group of two or more by ordersReceived, largest first. Example: A(new 5,
     * received 2), B(3, 1), C(5, 4) gives groups 5:[A, C] and 3:[B], so the output is C, A, B.
     * Members of a group end up next to each other even if they were apart in the input.
     */
    public List<DocDeptDateRankingVO> sortTiesByOrdersReceived(List<DocDeptDateRankingVO> voList) {
        Map<Integer, List<DocDeptDateRankingVO>> map = new LinkedHashMap<>();
        for (DocDeptDateRankingVO vo : voList) {
            List<DocDeptDateRankingVO> docDeptDateRankingVOS = map.get(vo.getNewOrderCount());
            // map.get returns null for an unseen key; the isEmpty check treats that as the start
            // of a new group.
            if (CollectionUtils.isEmpty(docDeptDateRankingVOS)) {
                List<DocDeptDateRankingVO> list = new ArrayList<>();
                list.add(vo);
                map.put(vo.getNewOrderCount(), list);
            } else {
                docDeptDateRankingVOS.add(vo);
            }
        }
        List<DocDeptDateRankingVO> voList1 = new ArrayList<>();
        for (Integer integer : map.keySet()) {
            List<DocDeptDateRankingVO> docDeptDateRankingVOS = map.get(integer);
            if (docDeptDateRankingVOS.size() > 1) {
                docDeptDateRankingVOS = docDeptDateRankingVOS.stream().sorted(
                    Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived).reversed()).collect(Collectors.toList());
                for (DocDeptDateRankingVO docDeptDateRankingVO : docDeptDateRankingVOS) {
                    voList1.add(docDeptDateRankingVO);
                }
            } else {
                voList1.add(docDeptDateRankingVOS.get(0));
            }
        }
        return voList1;
    }

    /**
     * Same grouping as sortTiesByOrdersReceived, but the key is ordersReceived and each tied group
     * is ordered by department name. The names are compared with Chinese-locale collation rather
     * than by raw char values.
     */
    public List<DocDeptDateRankingVO> sortTiesByDeptName(List<DocDeptDateRankingVO> voList) {
        Map<Integer, List<DocDeptDateRankingVO>> map = new LinkedHashMap<>();
        for (DocDeptDateRankingVO vo : voList) {
            List<DocDeptDateRankingVO> docDeptDateRankingVOS = map.get(vo.getOrdersReceived());
            if (CollectionUtils.isEmpty(docDeptDateRankingVOS)) {
                List<DocDeptDateRankingVO> list = new ArrayList<>();
                list.add(vo);
                map.put(vo.getOrdersReceived(), list);
            } else {
                docDeptDateRankingVOS.add(vo);
            }
        }
        List<DocDeptDateRankingVO> voList1 = new ArrayList<>();
        for (Integer integer : map.keySet()) {
            List<DocDeptDateRankingVO> docDeptDateRankingVOS = map.get(integer);
            if (docDeptDateRankingVOS.size() > 1) {
                docDeptDateRankingVOS = docDeptDateRankingVOS.stream().sorted((x, y) -> {
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    return instance.compare(x.getDeptName(), y.getDeptName());
                }).collect(Collectors.toList());
                for (DocDeptDateRankingVO docDeptDateRankingVO : docDeptDateRankingVOS) {
                    voList1.add(docDeptDateRankingVO);
                }
            } else {
                voList1.add(docDeptDateRankingVOS.get(0));
            }
        }
        return voList1;
    }

    /**
     * Returns a new list sorted by receiving, largest first, and leaves the input list untouched.
     * The stream sort is stable, so entries with equal receiving keep their input order.
     */
    public List<DataDTO> sortByReceivingDesc(List<DataDTO> voList) {
        return voList.stream().sorted((x, y) -> y.getReceiving().compareTo(x.getReceiving())).collect(Collectors.toList());
    }

    /**
     * Ranks doctors: one entry per department and doctor-name pair found in the order rows. Each
     * entry carries received, new-order, average-receive-time, received-rate and completion-rate
     * figures, is sorted by the requested key, and is finally filtered by the request's hospital
     * and department scope.
     */
    @Override
    public DocDeptDateRankingResVO docDataRanking(OrderListForCountReqVo orderListForCountReqVo) {
        // The caller's request object is changed in place. Its date strings gain " 00:00:00" and "
        // 24:00:00" before the mapper reads them.
        orderListForCountReqVo.setStartTime(orderListForCountReqVo.getStartTime() + " 00:00:00");
        orderListForCountReqVo.setEndTime(orderListForCountReqVo.getEndTime() + " 24:00:00");
        DocDeptDateRankingResVO docDeptDateRankingResVO = new DocDeptDateRankingResVO();
        List<DocDeptDateRankingVO> docDeptDateRankingVOList = new ArrayList<>();
        List<DocDeptDateRankingVO> docDeptDateRankingVOLists = new ArrayList<>();
        List<OrderCountForMangVo> orderListForCountList = onlineOutpatientMapper.selectOrderDocCount(orderListForCountReqVo);
        if (!CollectionUtils.isEmpty(orderListForCountList)) {
            log.info("deptReceiveRanking.orderCount: {}", orderListForCountList.size());
        }

        // One representative row is kept for each deptId and doctorName pair, keyed on their
        // concatenation, with the first row of each key winning. The TreeSet leaves the
        // representatives sorted by that key, and rows without a department name are then dropped.
        List<OrderCountForMangVo> data = orderListForCountList.stream().collect(Collectors
            .collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getDeptId() + o.getDoctorName()))), ArrayList::new)).stream().filter(x -> x.getDeptName() != null).collect(Collectors.toList());
        for (OrderCountForMangVo doctor : data) {
            DocDeptDateRankingVO docDeptDateRankingVO = new DocDeptDateRankingVO();
            // Per-pair subsets of the same rows. newOrderCount counts rows with a start time and
            // is the divisor of the average time. orderCountForMang excludes status 65, and its
            // size becomes newOrderCount and the denominator of both rates. completeNewOrdersList
            // supplies the seconds to sum. completeOrdersList holds status 7, 8 or 9 rows with
            // both times.
            List<OrderCountForMangVo> newOrderCount =
                orderListForCountList.stream().filter(x -> x.getStartTime() != null && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList());
            List<OrderCountForMangVo> orderCountForMang =
                orderListForCountList.stream().filter(x -> x.getStatus().intValue() != 65 && x.getDoctorName() != null && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList());
            List<OrderCountForMangVo> completeNewOrdersList =
                orderListForCountList.stream().filter(x -> x.getStartTime() != null && x.getDoctorName() != null && x.getStatus().intValue() != 65 && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId()) && x.getSecondsCount() != null).collect(Collectors.toList());
            List<OrderCountForMangVo> completeOrdersList =
                orderListForCountList.stream().filter(x -> (x.getStatus().intValue() == 7 || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getStartTime() != null && x.getEndTime() != null && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList());
            // ordersReceived counts this pair's rows with status 2, 7, 8 or 9 and a start time.
            // hospitalId is copied from the request onto every entry.
            docDeptDateRankingVO.setDeptName(doctor.getDeptName()).setDeptId(doctor.getDeptId())
                .setDocName(doctor.getDoctorName())
                .setOrdersReceived(orderListForCountList.stream().filter(x -> (x.getStatus().intValue() == 2 || x.getStatus().intValue() == 7
                    || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getStartTime() != null && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList()).size())
                .setHospitalId(orderListForCountReqVo.getHospitalId())
                .setNewOrderCount(orderCountForMang.size());

            if (newOrderCount.size() == 0) {
                docDeptDateRankingVO.setAvgReceiveTime(0);
            } else {
                // Integer arithmetic: the seconds total is divided by the count of rows with a
                // start time, then by 60, giving whole minutes. Example: rows of 600 s and 300 s
                // plus one row with no seconds give 900 / 3 = 300, then 300 / 60 = 5.
                docDeptDateRankingVO.setAvgReceiveTime(completeNewOrdersList.stream().mapToInt(OrderCountForMangVo::getSecondsCount).sum() / newOrderCount.size() / 60);
            }
            if (orderCountForMang.size() == 0) {
                docDeptDateRankingVO.setOrdersReceivedRate(0d);
            } else {
                // A fraction from 0 to 1: rows with status 2, 7, 8 or 9 and both times, over the
                // non-65 rows. Example: 3 of 4 gives 0.75, which a scope branch below may turn
                // into 75.0.
                docDeptDateRankingVO.setOrdersReceivedRate((double) orderListForCountList.stream().filter(x -> (x.getStatus().intValue() == 2 || x.getStatus().intValue() == 7
                    || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getStartTime() != null && x.getEndTime() != null && x.getDoctorName().equals(doctor.getDoctorName()) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList()).size() / orderCountForMang.size());
            }
            if (orderCountForMang.size() == 0) {
                docDeptDateRankingVO.setCompletionRate(0d);
            } else {
                // completionRate is the share of non-65 rows that have status 7, 8 or 9 and both
                // times, again as a fraction before scaling.
                docDeptDateRankingVO.setCompletionRate((double) completeOrdersList.size() / orderCountForMang.size());
            }
            docDeptDateRankingVOList.add(docDeptDateRankingVO);
        }
        // When sortType is set, every non-empty criterion field re-sorts the unsorted list. The
        // effective key is therefore the last non-empty one in the order avgReceiveTime,
        // ordersReceived, completionRate, newOrderCount, ordersReceivedRate.
        if (!Objects.isNull(orderListForCountReqVo.getSortType())) {
            if (ASC.equals(orderListForCountReqVo.getSortType())) {
                if (orderListForCountReqVo.getAvgReceiveTime() != null && !"".equals(orderListForCountReqVo.getAvgReceiveTime())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getAvgReceiveTime).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceived() != null && !"".equals(orderListForCountReqVo.getOrdersReceived())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getCompletionRate() != null && !"".equals(orderListForCountReqVo.getCompletionRate())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getCompletionRate).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getNewOrderCount() != null && !"".equals(orderListForCountReqVo.getNewOrderCount())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getNewOrderCount).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceivedRate() != null && !"".equals(orderListForCountReqVo.getOrdersReceivedRate())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceivedRate).reversed()).collect(Collectors.toList());
                }
            } else if (DESC.equals(orderListForCountReqVo.getSortType())) {
                if (orderListForCountReqVo.getAvgReceiveTime() != null && !"".equals(orderListForCountReqVo.getAvgReceiveTime())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getAvgReceiveTime)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceived() != null && !"".equals(orderListForCountReqVo.getOrdersReceived())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getCompletionRate() != null && !"".equals(orderListForCountReqVo.getCompletionRate())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getCompletionRate)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getNewOrderCount() != null && !"".equals(orderListForCountReqVo.getNewOrderCount())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getNewOrderCount)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceivedRate() != null && !"".equals(orderListForCountReqVo.getOrdersReceivedRate())) {
                    docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceivedRate)).collect(Collectors.toList());
                }
            }
        } else {
            // With no sortType the doctors are sorted by ordersReceived, smallest first.
            docDeptDateRankingVOLists = docDeptDateRankingVOList.stream().sorted(Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived)).collect(Collectors.toList());
        }
        // Hospital scope only: both rates are multiplied by 100 and rounded to one decimal through
        // "%.1f" (0.8333 gives 83.3). The hospital filter compares against the hospitalId copied
        // onto each entry from this same request.
        if (Objects.nonNull(orderListForCountReqVo.getHospitalId()) && Objects.isNull(orderListForCountReqVo.getDeptId())) {
            docDeptDateRankingVOLists.forEach(x -> x.setCompletionRate(Double.parseDouble(String.format("%.1f", x.getCompletionRate() * 100))));
            docDeptDateRankingVOLists.forEach(x -> x.setOrdersReceivedRate(Double.parseDouble(String.format("%.1f", x.getOrdersReceivedRate() * 100))));
            docDeptDateRankingResVO.setDataType(1).setDocDeptDateRankingVOList(docDeptDateRankingVOLists.stream().filter(x -> x.getHospitalId().equals(orderListForCountReqVo.getHospitalId())).collect(Collectors.toList()));
            return docDeptDateRankingResVO;
        }
        // Department scope only: only completionRate is scaled to a percentage, so
        // ordersReceivedRate stays a fraction. Entries are kept only when their deptId matches.
        if (Objects.nonNull(orderListForCountReqVo.getDeptId()) && Objects.isNull(orderListForCountReqVo.getHospitalId())) {
            docDeptDateRankingVOLists.forEach(x -> x.setCompletionRate(Double.parseDouble(String.format("%.1f", x.getCompletionRate() * 100))));
            docDeptDateRankingResVO.setDataType(1).setDocDeptDateRankingVOList(docDeptDateRankingVOLists.stream().filter(x -> x.getDeptId().equals(orderListForCountReqVo.getDeptId())).collect(Collectors.toList()));
            return docDeptDateRankingResVO;
        }
        // Both hospital and department set: completionRate alone is scaled, and entries must match
        // the request's department and hospital.
        if (Objects.nonNull(orderListForCountReqVo.getHospitalId()) && Objects.nonNull(orderListForCountReqVo.getDeptId())) {
            docDeptDateRankingVOLists.forEach(x -> x.setCompletionRate(Double.parseDouble(String.format("%.1f", x.getCompletionRate() * 100))));
            docDeptDateRankingResVO.setDataType(1).setDocDeptDateRankingVOList(docDeptDateRankingVOLists.stream().filter(x -> x.getDeptId().equals(orderListForCountReqVo.getDeptId()) && x.getHospitalId().equals(orderListForCountReqVo.getHospitalId())).collect(Collectors.toList()));
            return docDeptDateRankingResVO;
        }
        // With neither scope set, the sorted list is returned with both rates still fractions.
        docDeptDateRankingResVO.setDataType(1).setDocDeptDateRankingVOList(docDeptDateRankingVOLists);
        return docDeptDateRankingResVO;
    }

    /**
     * Ranks departments. It first builds one entry per hospitalId and deptId pair from the order
     * rows, then averages those entries per deptId. It sorts the averages, converts their rates to
     * percentages, and returns them with dataType 2.
     */
    @Override
    public DocDeptDateRankingResVO deptReceiveRanking(OrderListForCountReqVo orderListForCountReqVo) {
        // deptId is cleared on the caller's object. The query therefore covers all departments,
        // and a later call with the same object (as in getServiceQuality) also sees no department.
        orderListForCountReqVo.setDeptId(null);
        // The end of the range is 23:59:59 here, whereas docDataRanking appends 24:00:00.
        orderListForCountReqVo.setStartTime(orderListForCountReqVo.getStartTime() + " 00:00:00");
        orderListForCountReqVo.setEndTime(orderListForCountReqVo.getEndTime() + " 23:59:59");
        DocDeptDateRankingResVO docDeptDateRankingResVO = new DocDeptDateRankingResVO();
        List<DocDeptDateRankingVO> docDeptDateRankingVOList = new ArrayList<>();
        List<DocDeptDateRankingVO> docDeptDateRankingVOLists = new ArrayList<>();
        List<DocDeptDateRankingVO> docDeptDateRankingVOListsort = new ArrayList<>();
        List<OrderCountForMangVo> orderCount = onlineOutpatientMapper.selectOrderDocCount(orderListForCountReqVo);
        if (!CollectionUtils.isEmpty(orderCount)) {
            log.info("deptReceiveRanking.orderCount: {}", orderCount.size());
        }
        // One representative row is kept for each hospitalId and deptId concatenation. Its
        // deptName and doctorName label the entry built for that department.
        ArrayList<OrderCountForMangVo> orderCountForMangVos = orderCount.stream().collect(Collectors
            .collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getHospitalId() + o.getDeptId()))), ArrayList::new));
        for (OrderCountForMangVo doctor : orderCountForMangVos) {
            // newOrderCount holds every row of the department regardless of status. Its size is
            // the entry's newOrderCount and the denominator of the received rate.
            // newOrderDateCount (rows with a start time) is the divisor of the average time, and
            // orderCountForMang only guards the rate against division by zero.
            List<OrderCountForMangVo> newOrderCount =
                orderCount.stream().filter(x -> x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList());
            List<OrderCountForMangVo> newOrderDateCount =
                orderCount.stream().filter(x -> x.getDeptId().equals(doctor.getDeptId()) && x.getStartTime() != null).collect(Collectors.toList());
            List<OrderCountForMangVo> orderCountForMang =
                orderCount.stream().filter(x -> x.getDoctorName() != null && x.getStatus().intValue() != 65 && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList());
            List<OrderCountForMangVo> completeNewOrdersList =
                orderCount.stream().filter(x -> x.getStartTime() != null && x.getDeptId().equals(doctor.getDeptId()) && x.getSecondsCount() != null).collect(Collectors.toList());
            // Completed rows need status 7, 8 or 9, both times, and null testOrder and
            // testPatient. The denominator, completeNewOrdersList, holds rows with a start time
            // and seconds.
            List<OrderCountForMangVo> completeOrdersList =
                orderCount.stream().filter(x -> (x.getStatus().intValue() == 7 || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getStartTime() != null && x.getEndTime() != null && x.getDeptId().equals(doctor.getDeptId())
                    && x.getTestOrder() == null && x.getTestPatient() == null).collect(Collectors.toList());
            DocDeptDateRankingVO docDeptDateRankingVO = new DocDeptDateRankingVO();
            docDeptDateRankingVO.setDeptName(doctor.getDeptName()).setDeptId(doctor.getDeptId()).setDocName(doctor.getDoctorName()).setOrdersReceived(newOrderCount.stream().filter(x -> (x.getStatus().intValue() == 2 || x.getStatus().intValue() == 7
                || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getStartTime() != null && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList()).size()).setNewOrderCount(newOrderCount.size());
            if (newOrderDateCount.size() == 0) {
                docDeptDateRankingVO.setAvgReceiveTime(0);
            } else {
                // Integer division, minutes before averaging. Example: 1,500 s over 4 rows with a
                // start time gives 1500 / 60 = 25, then 25 / 4 = 6.
                docDeptDateRankingVO.setAvgReceiveTime(completeNewOrdersList.stream().mapToInt(OrderCountForMangVo::getSecondsCount).sum() / 60 / newOrderDateCount.size());
            }
            if (orderCountForMang.size() == 0) {
                docDeptDateRankingVO.setOrdersReceivedRate(0d);
            } else {
                // The received rate counts status 2, 7, 8 or 9 regardless of times, over all the
                // department's rows. Example: 6 of 8 gives 0.75.
                docDeptDateRankingVO.setOrdersReceivedRate((double) newOrderCount.stream().filter(x -> (x.getStatus().intValue() == 2 || x.getStatus().intValue() == 7
                    || x.getStatus().intValue() == 8 || x.getStatus().intValue() == 9) && x.getDeptId().equals(doctor.getDeptId())).collect(Collectors.toList()).size() / newOrderCount.size());
            }
            if (completeNewOrdersList.size() == 0) {
                docDeptDateRankingVO.setCompletionRate(0d);
            } else {
                docDeptDateRankingVO.setCompletionRate((double) completeOrdersList.size() / completeNewOrdersList.size());
            }
            docDeptDateRankingVOList.add(docDeptDateRankingVO);
        }
        // groupingBy puts entries with the same deptId (from different hospitals) into one group.
        // The group's figures are averaged with integer division for counts and minutes. Example:
        // ordersReceived 3 and 4 give 7 / 2 = 3.
        Map<String, List<DocDeptDateRankingVO>> byDept = docDeptDateRankingVOList.stream().collect(Collectors.groupingBy(DocDeptDateRankingVO::getDeptId));
        for (List<DocDeptDateRankingVO> deptDoctors : byDept.values()) {
            DocDeptDateRankingVO docDeptDateRankingVO = new DocDeptDateRankingVO();
            // The averaged entry takes the first non-null department name in the group. It gets no
            // doctor name, deptId or hospitalId.
            docDeptDateRankingVO.setDeptName(deptDoctors.stream().map(DocDeptDateRankingVO::getDeptName).filter(Objects::nonNull).findFirst().orElse(null));
            if (deptDoctors.size() != 0) {
                docDeptDateRankingVO.setAvgReceiveTime(deptDoctors.stream().mapToInt(DocDeptDateRankingVO::getAvgReceiveTime).sum() / deptDoctors.size())
                    .setOrdersReceived(deptDoctors.stream().mapToInt(DocDeptDateRankingVO::getOrdersReceived).sum() / deptDoctors.size())
                    .setCompletionRate(deptDoctors.stream().mapToDouble(DocDeptDateRankingVO::getCompletionRate).sum() / deptDoctors.size())
                    .setOrdersReceivedRate(deptDoctors.stream().mapToDouble(DocDeptDateRankingVO::getOrdersReceivedRate).sum() / deptDoctors.size())
                    .setNewOrderCount(deptDoctors.stream().mapToInt(DocDeptDateRankingVO::getNewOrderCount).sum() / deptDoctors.size());
            } else {
                docDeptDateRankingVO.setAvgReceiveTime(0).setOrdersReceived(0).setCompletionRate(0d).setOrdersReceivedRate(0d).setNewOrderCount(0);
            }

            docDeptDateRankingVOLists.add(docDeptDateRankingVO);
        }
        // Same key selection as in docDataRanking: the last non-empty criterion wins, ASC sorts
        // largest first and DESC smallest first.
        if (!Objects.isNull(orderListForCountReqVo.getSortType())) {
            if (ASC.equals(orderListForCountReqVo.getSortType())) {
                if (orderListForCountReqVo.getAvgReceiveTime() != null && !"".equals(orderListForCountReqVo.getAvgReceiveTime())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getAvgReceiveTime).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceived() != null && !"".equals(orderListForCountReqVo.getOrdersReceived())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getCompletionRate() != null && !"".equals(orderListForCountReqVo.getCompletionRate())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getCompletionRate).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getNewOrderCount() != null && !"".equals(orderListForCountReqVo.getNewOrderCount())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getNewOrderCount).reversed()).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceivedRate() != null && !"".equals(orderListForCountReqVo.getOrdersReceivedRate())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceivedRate).reversed()).collect(Collectors.toList());
                }
            } else if (DESC.equals(orderListForCountReqVo.getSortType())) {
                if (orderListForCountReqVo.getAvgReceiveTime() != null && !"".equals(orderListForCountReqVo.getAvgReceiveTime())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getAvgReceiveTime)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceived() != null && !"".equals(orderListForCountReqVo.getOrdersReceived())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceived)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getCompletionRate() != null && !"".equals(orderListForCountReqVo.getCompletionRate())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getCompletionRate)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getNewOrderCount() != null && !"".equals(orderListForCountReqVo.getNewOrderCount())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getNewOrderCount)).collect(Collectors.toList());
                }
                if (orderListForCountReqVo.getOrdersReceivedRate() != null && !"".equals(orderListForCountReqVo.getOrdersReceivedRate())) {
                    docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(
                        Comparator.comparing(DocDeptDateRankingVO::getOrdersReceivedRate)).collect(Collectors.toList());
                }
            }
        } else {
            // With no sortType the departments are sorted by average receive time, largest first.
            // docDataRanking instead defaults to ordersReceived.
            docDeptDateRankingVOListsort = docDeptDateRankingVOLists.stream().sorted(Comparator.comparing(DocDeptDateRankingVO::getAvgReceiveTime).reversed()).collect(Collectors.toList());
        }
        // Scaling happens after sorting and on docDeptDateRankingVOLists, whose objects are the
        // same ones the sorted list holds. The returned entries therefore show percentages such as
        // 75.0, and the order is unchanged because multiplying by 100 keeps it.
        docDeptDateRankingVOLists.forEach(x -> x.setCompletionRate(Double.parseDouble(String.format("%.1f", x.getCompletionRate() * 100))));
        docDeptDateRankingVOLists.forEach(x -> x.setOrdersReceivedRate(Double.parseDouble(String.format("%.1f", x.getOrdersReceivedRate() * 100))));
        docDeptDateRankingResVO.setDataType(2).setDocDeptDateRankingVOList(docDeptDateRankingVOListsort);
        return docDeptDateRankingResVO;
    }

    /**
     * Turns a received DataDTO into its not-received counterpart in place. receiving becomes place
     * minus receiving, value becomes that difference as a percentage of place with one decimal,
     * and place is kept. Example: place 8 and receiving 6 give receiving 2 and "25.0%". A place of
     * 0 gives "0.0%" and receiving of minus the old receiving.
     */
    public void setNotReceive(DataDTO datum) {
        double v = datum.getPlace() == 0 ? 0 : (double) (datum.getPlace() - datum.getReceiving()) / datum.getPlace().longValue() * 100;
        datum.setValue(String.format("%.1f", v) + "%");
        datum.setReceiving(datum.getPlace() - datum.getReceiving());
    }

    @Override
    public void exportExcel(HttpServletResponse response) {
        // getServiceQuality runs again here, so the export queries the order rows afresh and
        // covers the same thirty-day window ending yesterday.
        ServiceQualityDTO serviceQuality = getServiceQuality();
        if (ObjectUtils.isEmpty(serviceQuality)) {
            log.info("导出数据为空，退出");
            return;
        }
        List<DataDTO> deptData = serviceQuality.getDepartmentAll().getData();
        ArrayList<ExportDepartDto> exportDepartDtos = new ArrayList<>();
        // The received columns must be read before setNotReceive, because setNotReceive rewrites
        // receiving and value on this same DTO. The not-received columns are read after it.
        // notPlace always equals place, since setNotReceive leaves place unchanged.
        deptData.forEach((dataDTO -> {
            ExportDepartDto exportDepartDto = new ExportDepartDto();
            exportDepartDto.setDeptName(dataDTO.getName());
            exportDepartDto.setReceiving(dataDTO.getReceiving().toString());
            exportDepartDto.setPlace(dataDTO.getPlace().toString());
            exportDepartDto.setValue(dataDTO.getValue());
            exportDepartDto.setNotReceiving(String.valueOf(dataDTO.getPlace() - dataDTO.getReceiving()));
            setNotReceive(dataDTO);
            exportDepartDto.setNotReceiving(dataDTO.getReceiving().toString());
            exportDepartDto.setNotPlace(dataDTO.getPlace().toString());
            exportDepartDto.setNotValue(dataDTO.getValue());
            exportDepartDtos.add(exportDepartDto);
        }));

        List<DataDTO> docData = serviceQuality.getDoctorAll().getData();
        ArrayList<ExportDotorDto> exportDotorDtos = new ArrayList<>();
        // Doctor rows follow the same read, convert, then read sequence, using the full doctor
        // list rather than the top ten.
        docData.forEach((doc -> {
            ExportDotorDto exportDotorDto = new ExportDotorDto();
            exportDotorDto.setDocName(doc.getName());
            exportDotorDto.setReceiving(doc.getReceiving().toString());
            exportDotorDto.setPlace(doc.getPlace().toString());
            exportDotorDto.setValue(doc.getValue());
            setNotReceive(doc);
            exportDotorDto.setNotReceiving(doc.getReceiving().toString());
            exportDotorDto.setNotPlace(doc.getPlace().toString());
            exportDotorDto.setNotValue(doc.getValue());
            exportDotorDtos.add(exportDotorDto);
        }));

        // The department sheet is added before the doctor sheet, which sets their order in the
        // workbook.
        List<Map<String, Object>> sheetsList = new ArrayList<>();
        addToSheetList(exportDepartDtos, ExportDepartDto.class, sheetsList, "科室接诊数据报表");
        addToSheetList(exportDotorDtos, ExportDotorDto.class, sheetsList, "医生接诊数据报表");
        // An IOException from writing the workbook is logged and not rethrown, so the caller
        // returns normally.
        try {
            ExcelUtils.exportExcel(sheetsList, "科室医生接诊数据报表", response);
        } catch (IOException e) {
            log.error("导出报错", e);
        }

    }

    /**
     * Describes one sheet with the keys easypoi's multi-sheet export reads. title holds
     * ExportParams naming the sheet, entity is the annotated row class, and data is the row list.
     */
    private void addToSheetList(List<?> list, Class<?> pojoClass, List<Map<String, Object>> sheetsList, String sheetName) {
        ExportParams deptParams = new ExportParams();
        deptParams.setSheetName(sheetName);
        Map<String, Object> deptMap = new HashMap<>();
        deptMap.put("title", deptParams);
        deptMap.put("entity", pojoClass);
        deptMap.put("data", list);
        sheetsList.add(deptMap);
    }
}
