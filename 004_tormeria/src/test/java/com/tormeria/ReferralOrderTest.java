/*
 * Exercises the referral order jobs over HTTP against the real database. It covers creation with
 * pictures, patient signatures, doctors' paged in and out lists, who may read a detail, a
 * patient's records, admin status changes and arrangements, and rejection into a copy. Assertions
 * check both the JSON answers and the referral_order and referral_picture_info rows.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ReferralOrderTest extends ReferralTestSupport {

    /**
     * Creation stores one picture row per material under the order's order_seq, and the detail
     * reads them back in the request's shape. An order whose doctor's advice is empty or absent is
     * refused with code 0 and nothing is stored.
     */
    @Test
    @SuppressWarnings("unchecked")
    void createStoresTheOrderWithItsPicturesAndRefusesOneWithout() {
        Map<String, Object> order = order("p1", "doc2");
        order.put("videoMaterialVo", Map.of("urls", List.of("{\"name\":\"CT\",\"url\":\"http://pacs/ct.dcm\"}")));
        long id = create(order);
        Map<String, Object> row = row(id);
        assertThat(row).containsEntry("patient_name", "患者p1").containsEntry("referral_status", 1)
                .containsEntry("status", 1).containsEntry("reject_status", 0);
        // The two advice addresses are joined with a comma into one row of item type 1; the video
        // JSON text is stored verbatim as a row of item type 6.
        assertThat(db.queryForList("SELECT item_type_code, url FROM referral_picture_info WHERE order_seq = ? ORDER BY id",
                row.get("order_seq"))).containsExactly(Map.of("item_type_code", 1, "url", "http://img/a.png,http://img/b.png"),
                Map.of("item_type_code", 6, "url", "{\"name\":\"CT\",\"url\":\"http://pacs/ct.dcm\"}"));

        Map<String, Object> detail = (Map<String, Object>) data(rest.postForObject(API + "getReferralOrderDetailForApp?id=" + id, null, Map.class));
        // The detail echoes the encrypted id; the cast to int matches how the JSON reader answers
        // a number that fits an int.
        assertThat(((Map<String, Object>) detail.get("referralOrderResVo")).get("id")).isEqualTo((int) id);
        // The comma-joined row is split back into a list of two urls, and the stored video JSON is
        // parsed into dcomVoList.
        assertThat(detail.get("doctorAdviceVo")).isEqualTo(Map.of("urls", List.of("http://img/a.png", "http://img/b.png"), "description", "医嘱"));
        assertThat(((Map<String, Object>) detail.get("videoMaterialVo")).get("dcomVoList")).isEqualTo(List.of(Map.of("name", "CT", "url", "http://pacs/ct.dcm")));
        // The v1 variant takes the id as a string in a JSON body and must answer the same detail.
        assertThat(data(post("v1/getReferralOrderDetailForApp", Map.of("id", String.valueOf(id))))).isEqualTo(detail);
        assertThat((List<?>) data(rest.postForObject("/pictureInfo/getReferralPictureDetailByOrderSeq?OrderSeq=" + row.get("order_seq"),
                null, Map.class))).hasSize(2);

        Map<String, Object> noPicture = order("p2", "doc2");
        // An empty url list fails with the generic creation message, while an absent
        // doctorAdviceVo fails validation with its own message; both answer code 0.
        noPicture.put("doctorAdviceVo", Map.of("urls", List.of()));
        assertThat(post("createReferralOrder", noPicture)).containsEntry("code", "0").containsEntry("msg", "创建转诊单失败！");
        noPicture.remove("doctorAdviceVo");
        assertThat(post("createReferralOrder", noPicture)).containsEntry("code", "0").containsEntry("msg", "医嘱信息不能为空");
        assertThat(db.queryForObject("SELECT COUNT(*) FROM referral_order", Integer.class)).isEqualTo(1);
    }

    /**
     * Both signature routes move the order to status 2 and turn checkPatientHavaSign from 0 to 1.
     * Type 1 stores the electronic signature url, and type 2 through savePatientSignature stores
     * the picture and the signatory relationship.
     */
    @Test
    void thePatientSignsAnOrderElectronicallyOrWithAPicture() {
        long id = create(order("p1", "doc2"));
        assertThat(data(get("checkPatientHavaSign?id=" + id))).isEqualTo(0);
        data(post("patientSign", Map.of("id", id, "signatorRelationship", 1, "patientSignatureType", 1, "patientSignatureUrl", "http://img/s.png")));
        assertThat(data(get("checkPatientHavaSign?id=" + id))).isEqualTo(1);
        assertThat(row(id)).containsEntry("referral_status", 2).containsEntry("patient_electronic_signature", "http://img/s.png");

        long other = create(order("p2", "doc2"));
        data(post("savePatientSignature", Map.of("id", other, "patientSignatureType", 2, "patientPictureSignature", "http://img/p.png",
                "signatorRelationship", 2)));
        assertThat(row(other)).containsEntry("referral_status", 2).containsEntry("patient_picture_signature", "http://img/p.png")
                .containsEntry("signator_relationship", 2);
        assertThat(data(get("checkPatientHavaSign?id=" + other))).isEqualTo(1);
    }

    /**
     * doc1 at H1 launches both orders, one to doc2 and one to doc3, and only doc2's order is moved
     * to status 3 before listing.
     */
    @Test
    @SuppressWarnings("unchecked")
    void doctorsListTheirOrdersInAndOut() {
        long toDoc2 = create(order("p1", "doc2"));
        create(order("p2", "doc3"));
        data(post("updateReferralStatus", Map.of("id", toDoc2, "referralStatus", 3)));

        List<Map<String, Object>> doc1 = (List<Map<String, Object>>) data(post("getReferralOrderListForAppDoctor",
                Map.of("hospitalId", "H1", "doctorId", "doc1")));
        // doc1 sees both orders with referralSort 1, the sort its own launched orders get.
        assertThat(doc1).extracting(o -> o.get("referralSort")).containsExactly(1, 1);
        List<Map<String, Object>> doc2 = (List<Map<String, Object>>) data(post("getReferralOrderListForAppDoctor",
                Map.of("hospitalId", "H2", "doctorId", "doc2")));
        // doc2 sees only the order addressed to it, with referralSort 2, so filtering that list to
        // sort 1 leaves nothing.
        assertThat(doc2).extracting(o -> o.get("id"), o -> o.get("referralSort")).containsExactly(org.assertj.core.groups.Tuple.tuple((int) toDoc2, 2));
        assertThat((List<?>) data(post("getReferralOrderListForAppDoctor", Map.of("hospitalId", "H2", "doctorId", "doc2", "referralSort", List.of(1))))).isEmpty();
        assertThat(post("getReferralOrderListForAppDoctor", Map.of("doctorId", "doc2"))).containsEntry("msg", "医院的编号不能为空");

        // Page 2 of size 1 over doc1's two outgoing orders gives total 2, totalPages 2 and one row
        // of content. Both orders have referralType 1, so both count as upper and none as under.
        Map<String, Object> out = (Map<String, Object>) data(post("getOutReferralOrderListForWebDoctor",
                Map.of("currentPage", 2, "pageSize", 1, "queryData", Map.of("hospitalId", "H1", "doctorId", "doc1"))));
        assertThat(out.get("doctorReferralRecordCountResVo")).isEqualTo(Map.of("totalRecord", 2, "upperRecordTotal", 2, "underRecordTotal", 0));
        Map<String, Object> page = (Map<String, Object>) out.get("pageResult");
        assertThat(page).containsEntry("total", 2).containsEntry("totalPages", 2).containsEntry("pageNum", 2);
        assertThat((List<?>) page.get("content")).hasSize(1);
        Map<String, Object> in = (Map<String, Object>) data(post("getInReferralOrderListForWebDoctor",
                Map.of("currentPage", 1, "pageSize", 10, "queryData", Map.of("hospitalId", "H2", "doctorId", "doc3"))));
        // doc3 gets an empty incoming page although one order names it as receiver; that order is
        // still in status 1.
        assertThat(((Map<String, Object>) in.get("pageResult")).get("total")).isEqualTo(0);
    }

    /**
     * Without a doctorId header the detail is refused as not the caller's own. Type 2 lets the
     * receiving doctor read it, and no type lets the launching doctor read it.
     */
    @Test
    @SuppressWarnings("unchecked")
    void onlyTheReceivingOrLaunchingDoctorSeesTheDetailAsTheirOwn() {
        long id = create(order("p1", "doc2"));
        assertThat(get("getReferralROrderDetail?id=" + id + "&type=2")).containsEntry("msg", "非本人订单");
        HttpHeaders headers = new HttpHeaders();
        headers.set("doctorId", "doc2");
        Map<String, Object> own = rest.exchange(API + "getReferralROrderDetail?id=" + id + "&type=2", HttpMethod.GET,
                new HttpEntity<>(headers), Map.class).getBody();
        Map<String, Object> detail = (Map<String, Object>) data(own);
        // Sensitive fields come back masked: the id card keeps only its first 3 and last 4 digits,
        // and the 11-digit phone keeps its first 3 and last 4 around 4 stars.
        assertThat((Map<String, Object>) detail.get("mgrReferralInfoResVo")).containsEntry("patientIdCard", "110***********1234")
                .containsEntry("patientPhone", "138****1111");
        assertThat(((List<Map<String, Object>>) detail.get("mgrReferralCaseInfoResVoList")).get(0).get("medicalInformationResVo"))
                .isEqualTo(Map.of("url", List.of("http://img/a.png", "http://img/b.png"), "description", "医嘱"));
        assertThat(get("getReferralROrderDetail?id=" + id)).containsEntry("msg", "非本人订单");
        headers.set("doctorId", "doc1");
        assertThat(data(rest.exchange(API + "getReferralROrderDetail?id=" + id, HttpMethod.GET, new HttpEntity<>(headers), Map.class).getBody())).isNotNull();
        assertThat(get("getReferralROrderDetail?id=0")).containsEntry("msg", "查询错误，id为空");
    }

    /**
     * Records are filtered by patientId and answer the encrypted referralId; a blank patientId
     * answers an empty list rather than an error.
     */
    @Test
    @SuppressWarnings("unchecked")
    void theRecordsOfAPatient() {
        long id = create(order("p1", "doc2"));
        create(order("p2", "doc2"));
        List<Map<String, Object>> records = (List<Map<String, Object>>) data(post("getPatientReferralRecord", Map.of("patientId", "p1")));
        assertThat(records).extracting(r -> r.get("referralId")).containsExactly((int) id);
        assertThat((List<?>) data(post("getPatientReferralRecord", Map.of("patientId", " ")))).isEmpty();
    }

    /**
     * A bare status update sets referral_status as given. An arrangement stores the receiving
     * department and doctor and sets status 3, and each job refuses a request missing its key
     * field.
     */
    @Test
    void theAdminUpdatesTheStatusAndArrangesTheReceivingDoctor() {
        long id = create(order("p1", "doc2"));
        data(post("updateReferralStatus", Map.of("id", id, "referralStatus", 4)));
        assertThat(row(id)).containsEntry("referral_status", 4);
        assertThat(post("updateReferralStatus", Map.of("id", id))).containsEntry("msg", "更新后的状态码不能为空");
        data(post("MgrReferralArrangement", Map.of("id", id, "receiveDepartmentId", "d3", "receiveDepartmentName", "外科",
                "receiveDoctorId", "doc3", "receiveDoctorName", "周医生")));
        assertThat(row(id)).containsEntry("receive_doctor_id", "doc3").containsEntry("receive_department_name", "外科")
                .containsEntry("referral_status", 3);
        assertThat(post("MgrReferralArrangement", Map.of("id", id))).containsEntry("msg", "接诊科室id不能为空");
    }

    /**
     * Rejecting closes the order at status 7 with reject_status 1. It answers, as a string, the
     * encrypted id of a copy at status 4 with no receiving doctor and the same order_seq.
     */
    @Test
    void aRejectClosesTheOrderAndOpensACopyForANewDoctor() {
        long id = create(order("p1", "doc2"));
        long copy = Long.parseLong((String) data(rest.postForObject(API + "rejectReferralOrder?id=" + id, null, Map.class)));
        assertThat(copy).isNotEqualTo(id);
        assertThat(row(id)).containsEntry("referral_status", 7).containsEntry("reject_status", 1);
        assertThat(row(copy)).containsEntry("referral_status", 4).containsEntry("reject_status", 0)
                .containsEntry("receive_doctor_id", "").containsEntry("order_seq", row(id).get("order_seq"));

        Map<String, Object> arrangement = new HashMap<>(Map.of("id", copy, "receiveDepartmentId", "d3", "receiveDoctorId", "doc3",
                "receiveDoctorName", "周医生"));
        // The copy gets doc3 as receiving doctor, so a second reject, through the v1 body variant,
        // lists doc3 after doc2 among the rejecting doctors.
        data(post("MgrReferralArrangement", arrangement));
        long second = Long.parseLong((String) data(post("v1/rejectReferralOrder", Map.of("id", copy))));
        assertThat(row(second)).containsEntry("referral_status", 4);
        assertThat(data(get("getRejectDoctors?id=" + second))).isEqualTo(List.of("doc2", "doc3"));
    }

    @Test
    void checkHealthReadsTheDatabase() {
        assertThat(get("check_health")).containsEntry("code", "1");
    }
}
