/*
 * Runs the referral jobs that depend on platform services against local stub servers for the cloud
 * gateway, remote consultation, user centre and push. All the stubs answer from one shared table
 * of records. The tests cover department doctor lists that exclude rejecting doctors, departments
 * grouped by standard department, and admin records scoped by hospital and marked with remote
 * consultations. They also cover pushes sent after a reject, and the Word, zip and Excel exports.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.stubs.CloudGatewayStub;
import com.tormeria.stubs.PushStub;
import com.tormeria.stubs.RemoteConsultationStub;
import com.tormeria.stubs.UserCenterStub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ReferralRemoteTest extends ReferralTestSupport {

    /**
     * Static so the static property source can start it and the tests can read the pushes it
     * recorded.
     */
    static PushStub pushes;

    /**
     * The executor that sends pushes; its active count shows whether an earlier push is still
     * running.
     */
    @Autowired
    ThreadPoolTaskExecutor pushTasks;

    /** the cloud gateway, remote-consultation, user-centre and push stand-ins, answering from these records */
    @DynamicPropertySource
    static void platformServices(DynamicPropertyRegistry registry) throws IOException {
        // Each record is split on spaces and every stub gets them all. A scope record ties an
        // admin to a hospital, or with -1 to every hospital, and an organ record names a hospital.
        // Department and doctor records build the department tree. The consultation, device and
        // clientcode records feed the remote mark and the pushes.
        List<String[]> data = Stream.of("scope byh admin1 H1", "scope byh admin2 -1", "organ byh H1 县医院", "organ byh H3 乡卫生院",
                "department H2 1 内科 11 心内科", "department H2 1 内科 12 呼吸内科", "department H2 2 外科 21 骨科",
                "doctor 11 doc2 李医生 1", "doctor 11 doc3 周医生 1", "doctor 11 doc4 吴医生 0",
                "consultation byh p1 rc001 RC-001", "device u1 ANDROID token-u1", "clientcode byh android doctor dz_doctor_android")
                .map(line -> line.split(" ")).collect(Collectors.toList());
        // start(0) lets each stub take a free port; the gateway root ends in a slash, while the
        // other urls get their paths appended here.
        String gateway = "http://127.0.0.1:" + new CloudGatewayStub(data).start(0).port() + "/";
        String consultation = "http://127.0.0.1:" + new RemoteConsultationStub(data).start(0).port();
        String userCenter = "http://127.0.0.1:" + new UserCenterStub(data).start(0).port();
        pushes = new PushStub().start(0);
        String push = "http://127.0.0.1:" + pushes.port();
        registry.add("remoteurl.rootUrl", () -> gateway);
        registry.add("remoteurl.remoteConsultationUrl", () -> consultation + "/remoteConsultation/transfer/getTransferMark");
        registry.add("remoteurl.userCenterDeviceInfoUrl", () -> userCenter + "/usercenter/device/info");
        registry.add("remoteurl.configurationDetailUrl", () -> userCenter + "/usercenter/configuration/detail");
        registry.add("remoteurl.uMAndroidPushCalls", () -> push + "/umeng/android/pushMsgWithUserId");
        registry.add("remoteurl.uMIOSPullCalls", () -> push + "/umeng/ios/pushMsgWithUserId");
        registry.add("remoteurl.goeasyPushUrl", () -> push + "/goeasy/pushMsgWithUserId");
    }

    /** an order launched by H1 to H2, and one launched by H3 to H2 for patient p2 */
    List<Long> twoOrders() {
        // The order maps are mutable HashMaps, so the nested request can be overwritten with H3 as
        // launcher, referralType 2 and gender 2.
        Map<String, Object> fromH3 = order("p2", "doc2");
        ((Map<String, Object>) fromH3.get("referralOrderReqVo")).putAll(Map.of("launchHospitalId", "H3", "launchHospitalName", "乡卫生院",
                "referralType", 2, "patientName", "赵六", "patientGender", 2));
        return List.of(create(order("p1", "doc2")), create(fromH3));
    }

    /**
     * The create-order list shows all three doctors of department 11. For the copy of a rejected
     * order, doc2, who rejected it, is left out, and so is doc4, whose doctor record ends in 0.
     */
    @Test
    @SuppressWarnings("unchecked")
    void doctorsOfADepartmentLeaveOutThoseWhoRejectedTheOrder() {
        long id = create(order("p1", "doc2"));
        long copy = Long.parseLong((String) data(rest.postForObject(API + "rejectReferralOrder?id=" + id, null, Map.class)));
        assertThat((List<Map<String, Object>>) data(get("getDepartmentDoctorForCreateOrder?appCode=byh&deptId=11")))
                .extracting(d -> d.get("doctorCode")).containsExactly("doc2", "doc3", "doc4");
        assertThat((List<Map<String, Object>>) data(get("getDepartmentDoctor?appCode=byh&deptId=11&id=" + copy)))
                .extracting(d -> d.get("doctorCode")).containsExactly("doc3");
    }

    /**
     * H2's departments come back grouped under their standard departments in record order, and
     * each group lists its own departments in record order too.
     */
    @Test
    @SuppressWarnings("unchecked")
    void departmentsOfAHospitalByStandardDepartment() {
        List<Map<String, Object>> depts = (List<Map<String, Object>>) data(post("getListOrganDept", Map.of("organId", "H2", "appCode", "byh")));
        assertThat(depts).extracting(d -> d.get("firstStandDeptName")).containsExactly("内科", "外科");
        assertThat((List<Map<String, Object>>) depts.get(0).get("departmentEntities")).extracting(d -> d.get("deptName"))
                .containsExactly("心内科", "呼吸内科");
    }

    /**
     * admin1, scoped to H1, sees only the order H1 launched. It counts as upper because its
     * referralType is 1, and it is marked with consultation rc001 because p1 has a consultation
     * record.
     */
    @Test
    @SuppressWarnings("unchecked")
    void adminRecordsAreScopedCountedAndMarkedWithRemoteConsultations() {
        List<Long> ids = twoOrders();
        Map<String, Object> out = (Map<String, Object>) data(post("getMgrReferralOutRecord",
                Map.of("appCode", "byh", "userId", "admin1", "pageNum", 1, "pageSize", 10)));
        assertThat(out.get("mgrReferralRecordCountResVo")).isEqualTo(Map.of("totalRecord", 1, "upperRecordTotal", 1, "underRecordTotal", 0));
        List<Map<String, Object>> content = (List<Map<String, Object>>) ((Map<String, Object>) out.get("resMgrReferralOutRecordVo")).get("content");
        assertThat(content).hasSize(1);
        assertThat(content.get(0)).containsEntry("referralId", ids.get(0).intValue()).containsEntry("remoteConsultationMark", 2)
                .containsEntry("remoteConsultationOrderId", "rc001");

        // admin2, scoped to every hospital, sees both orders: referralType 1 counts as upper and
        // referralType 2 as under.
        Map<String, Object> allOut = (Map<String, Object>) data(post("getMgrReferralOutRecord",
                Map.of("appCode", "byh", "userId", "admin2", "pageNum", 1, "pageSize", 10)));
        assertThat(allOut.get("mgrReferralRecordCountResVo")).isEqualTo(Map.of("totalRecord", 2, "upperRecordTotal", 1, "underRecordTotal", 1));
        // No order is received by H1, so admin1's incoming counts are all 0.
        Map<String, Object> in = (Map<String, Object>) data(post("getMgrReferralInRecord",
                Map.of("appCode", "byh", "userId", "admin1", "pageNum", 1, "pageSize", 10)));
        assertThat(in.get("mgrReferralRecordCountResVo")).isEqualTo(Map.of("totalRecord", 0, "upperRecordTotal", 0, "underRecordTotal", 0));
        assertThat(post("getMgrReferralInRecord", Map.of("appCode", "byh"))).containsEntry("msg", "登陆管理员的userId不能为空");
    }

    /**
     * For admin1 the receiving side lists H2, where H1's order went, and the launching side is
     * empty because H1 received nothing; admin2 sees both launching hospitals.
     */
    @Test
    void hospitalsToFilterOnAreWithinTheAdminsScope() {
        twoOrders();
        assertThat(data(get("getReceiveHospitalList?appCode=byh&userId=admin1"))).isEqualTo(List.of(Map.of("hospitalId", "H2", "hospitalName", "市医院")));
        assertThat(data(get("getLaunchHospitalList?appCode=byh&userId=admin1"))).isEqualTo(List.of());
        assertThat(data(get("getLaunchHospitalList?appCode=byh&userId=admin2"))).isEqualTo(List.of(
                Map.of("hospitalId", "H1", "hospitalName", "县医院"), Map.of("hospitalId", "H3", "hospitalName", "乡卫生院")));
    }

    /**
     * Rejecting an order launched by u1 pushes first through the Android channel, since u1 has an
     * Android device token, and then to the web channel. A launching user without a device record
     * gets only the web push.
     */
    @Test
    @SuppressWarnings("unchecked")
    void aRejectPushesToTheLaunchingUsersDeviceAndWebPage() throws InterruptedException {
        for (int i = 0; i < 50 && pushTasks.getActiveCount() > 0; i++) {
            Thread.sleep(100); // an earlier test's reject may still be pushing
        }
        // Pushes recorded by earlier tests are cleared so the channel order can be checked
        // exactly.
        pushes.pushes().clear();
        long id = create(order("p1", "doc2"));
        data(rest.postForObject(API + "rejectReferralOrder?id=" + id, null, Map.class));
        // Pushes run on the executor, so the test polls up to 5 s for both to arrive.
        for (int i = 0; i < 50 && pushes.pushes().size() < 2; i++) {
            Thread.sleep(100);
        }
        assertThat(pushes.pushes()).extracting(p -> p.get("channel")).containsExactly("umeng/android", "goeasy");
        // The device push carries the client code from the clientcode record and the token from
        // u1's device record.
        Map<String, Object> umeng = (Map<String, Object>) pushes.pushes().get(0).get("message");
        assertThat(umeng).containsEntry("clientCode", "dz_doctor_android").containsEntry("deviceTokens", "token-u1")
                .containsEntry("userId", "u1").containsEntry("title", "转诊单重新分配");
        assertThat((Map<String, Object>) pushes.pushes().get(1).get("message")).containsEntry("userId", "u1")
                .containsEntry("busiCode", "doctor_referral_application");

        pushes.pushes().clear();
        Map<String, Object> withoutDevice = order("p1", "doc2");
        ((Map<String, Object>) withoutDevice.get("referralOrderReqVo")).put("lauchUserId", "u2");
        data(rest.postForObject(API + "rejectReferralOrder?id=" + create(withoutDevice), null, Map.class));
        for (int i = 0; i < 50 && pushes.pushes().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertThat(pushes.pushes()).extracting(p -> p.get("channel")).containsExactly("goeasy");
    }

    /**
     * Answers the plain text of a .docx held in memory, so the exports can be checked for their
     * filled values.
     */
    static String words(byte[] docx) throws IOException {
        try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(docx)))) {
            return extractor.getText();
        }
    }

    /**
     * The Word export answers 403 without a doctorId header; with one it fills every template
     * field. The zip and Excel exports carry one document or row per order.
     */
    @Test
    void exportsCarryTheOrdersValues() throws IOException {
        List<Long> ids = twoOrders();
        assertThat(rest.postForEntity(API + "exportReferralApplyOrderWord", Map.of("id", ids.get(0)), byte[].class).getStatusCodeValue()).isEqualTo(403);
        HttpHeaders doctor = new HttpHeaders();
        doctor.set("doctorId", "doc2");
        ResponseEntity<byte[]> word = rest.postForEntity(API + "exportReferralApplyOrderWord", new HttpEntity<>(Map.of("id", ids.get(0)), doctor), byte[].class);
        assertThat(word.getHeaders().getFirst("Content-Disposition")).contains(".docx");
        // Codes render as labels, with gender 1, referralProject 1 and feeType 1 each shown as
        // words, and no {{ placeholder is left unfilled.
        assertThat(words(word.getBody())).contains("患者姓名：患者p1", "性别：男", "转入医院：市医院", "转诊项目：住院", "费用类别：医疗保险")
                .doesNotContain("{{");

        byte[] zip = rest.postForObject(API + "exportReferralApplyOrderZip", Map.of("idList", ids), byte[].class);
        List<String> entries = new ArrayList<>();
        // Entry names are read as UTF-8 because each document is named after its patient; only the
        // order with gender 2 renders as female.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip), StandardCharsets.UTF_8)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.add(entry.getName() + ":" + words(in.readAllBytes()).contains("性别：女"));
            }
        }
        assertThat(entries).containsExactlyInAnyOrder("患者p1.docx:false", "赵六.docx:true");

        // The hospital name is sent percent-encoded and must appear decoded in the consent
        // sentence.
        byte[] consent = rest.postForObject(API + "exportInformedConsent", Map.of("receiveHospitalName", "%E5%B8%82%E5%8C%BB%E9%99%A2"), byte[].class);
        assertThat(words(consent)).contains("同意转诊至市医院");

        // The out export takes ids as a comma-separated query parameter, the in export as a JSON
        // list.
        byte[] out = rest.getForObject(API + "exportReferralOutRecord?idList=" + ids.get(0) + "," + ids.get(1), byte[].class);
        byte[] in = rest.postForObject(API + "exportReferralInExcel", Map.of("idList", List.of(ids.get(1))), byte[].class);
        try (HSSFWorkbook outBook = new HSSFWorkbook(new ByteArrayInputStream(out)); HSSFWorkbook inBook = new HSSFWorkbook(new ByteArrayInputStream(in))) {
            // Two orders against one give a last row index one higher, so each order takes one row
            // under the same header layout.
            assertThat(outBook.getSheetAt(0).getLastRowNum() - inBook.getSheetAt(0).getLastRowNum()).isEqualTo(1);
            // The last row begins with name, gender label and age joined by slashes.
            assertThat(inBook.getSheetAt(0).getRow(inBook.getSheetAt(0).getLastRowNum()).getCell(0).getStringCellValue()).isEqualTo("赵六/女/40");
        }
    }
}
