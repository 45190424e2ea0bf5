/*
 * Runs the application on a random port against MySQL and three HTTP stubs for statistics, doctor
 * basedata and the doctor user centre, then checks the figures each data and mobile endpoint
 * returns. The stubs start once, while dynamic properties are resolved, and all answer from one
 * list of space-separated records. The MySQL tables are emptied before each test and refilled by
 * helpers with times counted back from now. Requests go through get, which sends appCode byh and
 * unwraps the data of a successful envelope, so a failed envelope fails the test there.
 * OtherAppTestSupport reuses platformServices to start the same stubs for other app codes.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.stubs.DoctorBasedataStub;
import com.tormeria.stubs.DoctorUsercenterStub;
import com.tormeria.stubs.StatisticsStub;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataServerTest {

    /** the statistics, basedata and user-centre stand-ins, answering from these records */
    @DynamicPropertySource
    static void platformServices(DynamicPropertyRegistry registry) throws Exception {
        // Each record is split on spaces and its first field names its kind; a daysAgo time
        // contains a space, so its date and clock time become separate fields. The "other" visit
        // and the H0002 department belong to another app and hospital.
        List<String[]> data = Stream.of("visit byh " + daysAgo(2) + " u1 home", "visit byh " + daysAgo(2) + " u1 followUp",
                "visit byh " + daysAgo(3) + " u2 home", "visit byh " + daysAgo(10) + " u3 home",
                "visit byh " + daysAgo(40) + " u4 home", "visit other " + daysAgo(2) + " u9 home",
                "dept H0001 内科", "dept H0001 外科", "dept H0002 儿科",
                "evaluation byh 53110 " + daysAgo(2) + " good", "evaluation byh 53110 " + daysAgo(3) + " bad",
                "evaluation byh zxmz " + daysAgo(20) + " good",
                "account H0001 " + daysAgo(5) + " APP 0", "account H0001 " + daysAgo(50) + " APP 0",
                "account H0001 " + daysAgo(5) + " WEB 0", "account H0001 " + daysAgo(5) + " APP 1")
                .map(line -> line.split(" ")).collect(Collectors.toList());
        // Each stub takes a free port, and the application reaches it through the property
        // registered below.
        int statistics = new StatisticsStub(data).start(0).port();
        int basedata = new DoctorBasedataStub(data).start(0).port();
        int usercenter = new DoctorUsercenterStub(data).start(0).port();
        // Only the statistics URL ends with a slash; the other two are registered without one.
        registry.add("statistics.ip", () -> "http://127.0.0.1:" + statistics + "/");
        registry.add("doctor-basedata.ip", () -> "http://127.0.0.1:" + basedata);
        registry.add("doctor-usercenter.ip", () -> "http://127.0.0.1:" + usercenter);
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    JdbcTemplate db;

    @BeforeEach
    void clean() {
        db = new JdbcTemplate(dataSource);
        // Every MySQL table the helpers write is emptied, so each test's counts cover only its own
        // rows.
        for (String table : new String[] {"byh_wisdom_medical.register_record", "byh_online_outpatient.inquiry_order",
                "byh_online_outpatient.inquiry_admission", "byh_prescription.prescription_order", "byh_user_center.uc_user",
                "byh_user_center.uc_patient_card", "byh_user_center.mobile_screen", "byh_medicalcloud.drug_order"}) {
            db.update("DELETE FROM " + table);
        }
    }

    /** the data of the envelope the job answers, header appCode byh */
    Object get(String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("appCode", "byh");
        // The body is read as a raw Map, so JSON numbers arrive as Integer or Double and strings
        // stay strings; this is why the expected values mix 1 with "1".
        Map<String, Object> res = rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), Map.class).getBody();
        assertThat(res).containsEntry("code", "1");
        return res.get("data");
    }

    static String daysAgo(int days) {
        // Trimming to whole seconds and replacing 'T' with a space gives the MySQL "yyyy-MM-dd
        // HH:mm:ss" form.
        return LocalDateTime.now().minusDays(days).withNano(0).toString().replace('T', ' ');
    }

    static String monthsAgo(int months) {
        // The first of the month at 10:00 sits well inside its month; monthsAgo(0) is the first of
        // the current month.
        return LocalDate.now().minusMonths(months).withDayOfMonth(1) + " 10:00:00";
    }

    void order(String id, String created, int servType, int status, double amount, String dept, String doctor) {
        // The dept argument fills both dept_id and dept_name, the patient id is "p-" plus the
        // order id, and the app and hospital are fixed to byh and H0001.
        db.update("INSERT INTO byh_online_outpatient.inquiry_order (x_id, x_create_time, app_code, hospital_id, dept_id, "
                + "dept_name, doctor_name, patient_id, serv_type, status, pay_amount) VALUES (?, ?, 'byh', 'H0001', ?, ?, ?, ?, ?, ?, ?)",
                id, created, dept, dept, doctor, "p-" + id, servType, status, amount);
    }

    /** an admission of the order; received when it has a start time, minutes long */
    void admission(String orderId, int status, Integer minutes) {
        // The order's creation time is read back in MySQL text form, so the admission can reuse it
        // as its own creation and start time.
        String created = db.queryForObject("SELECT DATE_FORMAT(x_create_time, '%Y-%m-%d %H:%i:%s') FROM "
                + "byh_online_outpatient.inquiry_order WHERE x_id = ?", String.class, orderId);
        // When minutes is null, both start and end stay null, because the IF yields NULL and NULL
        // plus an interval is NULL; otherwise the end is the start plus that many minutes.
        db.update("INSERT INTO byh_online_outpatient.inquiry_admission (x_id, x_create_time, order_id, serv_type, status, "
                + "start_time, end_time) VALUES (?, ?, ?, 3, ?, IF(? IS NULL, NULL, ?), ? + INTERVAL ? MINUTE)",
                "a-" + orderId, created, orderId, status, minutes, created, created, minutes);
    }

    void prescription(String created, int payStatus, double amount) {
        db.update("INSERT INTO byh_prescription.prescription_order (amount, pay_status, create_time) VALUES (?, ?, ?)",
                amount, payStatus, created);
    }

    void user(long id, String created, boolean cardBound) {
        db.update("INSERT INTO byh_user_center.uc_user (id, app_code, create_time) VALUES (?, 'byh', ?)", id, created);
        // The card row takes the user's creation time, so card counts fall in the same window as
        // the user.
        if (cardBound) {
            db.update("INSERT INTO byh_user_center.uc_patient_card (user_id, create_time) VALUES (?, ?)", id, created);
        }
    }

    @Test
    void businessTrendsCountTheLastSixDays() {
        db.update("INSERT INTO byh_wisdom_medical.register_record (create_time) VALUES (?), (?), (?)", daysAgo(1), daysAgo(1), daysAgo(7));
        order("o1", daysAgo(6), 2, 6, 0, "d1", "doc");
        prescription(daysAgo(0), 1, 0);
        Map<?, ?> data = (Map<?, ?>) get("/data/business/getBusinessTrends");
        assertThat((List<?>) data.get("months")).hasSize(6);
        // The series run oldest to newest over the six days before today. The two registrations
        // from yesterday land last, the one from seven days ago is outside, the order from six
        // days ago lands first, and today's prescription is not counted.
        assertThat(data.get("datas")).isEqualTo(List.of(List.of(0, 0, 0, 0, 0, 2), List.of(1, 0, 0, 0, 0, 0), List.of(0, 0, 0, 0, 0, 0)));
    }

    @Test
    void coreDataCountsUsersAndTotals() {
        user(1, daysAgo(1), false);
        db.update("INSERT INTO byh_wisdom_medical.register_record (create_time) VALUES (?)", daysAgo(3));
        order("o1", daysAgo(1), 2, 6, 0, "d1", "doc");
        order("o2", daysAgo(1), 3, 6, 0, "d1", "doc");
        // Serv type 2 counts as a consult and serv type 3 as a follow-up whatever its status,
        // giving 1 and 2; the unpaid prescription is still counted.
        order("o3", daysAgo(1), 3, 0, 0, "d1", "doc");
        prescription(daysAgo(2), 0, 0);
        assertThat(get("/data/core/getCoreData")).isEqualTo(Map.of("newAddUserCount", 1, "totalRegisterCount", 1,
                "totalConsultCount", 1, "totalFollowupCount", 2, "totalPrescribeCount", 1));
    }

    @Test
    void incomeIsInTenThousandYuan() {
        // The H0002 registration stays out of the figures; otherwise last month would hold 12345 +
        // 99999 rather than 12345 alone.
        db.update("INSERT INTO byh_wisdom_medical.register_record (hospital_code, amount, create_time) VALUES "
                + "('H0001', 12345, ?), ('H0002', 99999, ?)", monthsAgo(1), monthsAgo(1));
        order("o1", monthsAgo(0), 2, 6, 20000, "d1", "doc");
        order("o2", monthsAgo(0), 2, 0, 50000, "d1", "doc");
        prescription(monthsAgo(0), 1, 5000);
        prescription(monthsAgo(0), 0, 7000);
        // Amounts are divided by 10000 and kept to two places, so 12345 becomes 1.23. The status-0
        // order and the unpaid prescription are left out, leaving 20000 as 2.0 and 5000 as 0.5
        // this month.
        assertThat(get("/data/income/getIncomeStatistics")).isEqualTo(Map.of("datas", List.of(List.of(1.23, 0.0, 0.0), List.of(0.0, 2.0, 0.5))));
    }

    @Test
    void monthOnMonthMixesLastMonthsOrders() {
        // Last month's four orders split into two of status 6, one of status 5 and one of status
        // 0, giving 50%, 25% and 25%; the orders two and thirteen months back only feed the
        // comparisons.
        order("o1", monthsAgo(1), 2, 6, 0, "d1", "doc");
        order("o2", monthsAgo(1), 2, 6, 0, "d1", "doc");
        order("o3", monthsAgo(1), 2, 5, 0, "d1", "doc");
        order("o4", monthsAgo(1), 2, 0, 0, "d1", "doc");
        order("o5", monthsAgo(2), 2, 6, 0, "d1", "doc");
        order("o6", monthsAgo(13), 2, 6, 0, "d1", "doc");
        order("o7", monthsAgo(13), 2, 6, 0, "d1", "doc");
        assertThat(get("/data/month/getMonthOnMonth")).isEqualTo(Map.of("data", List.of("50%", "25%", "25%"),
                "totalOrderCount", 4, "completeOrderGrew", "0%", "completeOrderPercent", "100%"));
    }

    @Test
    void monthOnMonthWithoutOrdersIsZero() {
        // Only this month has an order, so last month is empty and every share and rate is 0% even
        // with a zero divisor.
        order("o1", monthsAgo(0), 2, 6, 0, "d1", "doc");
        assertThat(get("/data/month/getMonthOnMonth")).isEqualTo(Map.of("data", List.of("0%", "0%", "0%"),
                "totalOrderCount", 0, "completeOrderGrew", "0%", "completeOrderPercent", "0%"));
    }

    @Test
    void trafficViewRatioOfCardsFollowUpsAndPayments() {
        // One of four users has a card, whatever their age, giving 25%.
        user(1, daysAgo(3), true);
        user(2, daysAgo(60), false);
        user(3, daysAgo(60), false);
        user(4, daysAgo(60), false);
        order("o1", daysAgo(2), 3, 6, 0, "d1", "doc");
        order("o2", daysAgo(2), 3, 1, 0, "d1", "doc");
        order("o3", daysAgo(2), 3, 1, 0, "d1", "doc");
        order("o4", daysAgo(40), 3, 6, 0, "d1", "doc");
        admission("o1", 8, 10);
        prescription(daysAgo(1), 1, 0);
        prescription(daysAgo(1), 0, 0);
        // Only o1, with status 6 and a finished admission, completes among the three recent
        // follow-ups, giving 33.3% to one decimal; the order forty days back is outside the range.
        // One of two prescriptions is paid, giving 50%.
        assertThat(get("/data/traffic/getTrafficViewRatio")).isEqualTo(Map.of("bindCardPercent", "25%",
                "followupCompletePercent", "33.3%", "prescribePayPercent", "50%"));
    }

    @Test
    void whitelistSignsInOnlyItsPhonesWithThePassword() {
        db.update("INSERT INTO byh_user_center.mobile_screen (phone, name) VALUES ('13800000001', '甲')");
        assertThat(get("/data/white/getWhite")).isEqualTo(List.of(Map.of("phone", "13800000001", "name", "甲")));
        get("/data/white/addWhite?phone=13800000002&name=乙");
        // An added phone signs in with the password 123456 and gets its stored name back as
        // username; a wrong password answers code 0 with its own message.
        assertThat(get("/data/white/loginWhite?phone=13800000002&pwd=123456")).isEqualTo(Map.of("phone", "13800000002", "username", "乙"));
        assertThat(rest.getForObject("/data/white/loginWhite?phone=13800000002&pwd=654321", Map.class))
                .containsEntry("code", "0").containsEntry("msg", "密码错误！");
        get("/data/white/delWhite?phone=13800000002");
        // Only the seeded row is left, so delWhite removed just the added phone, which then fails
        // to sign in.
        assertThat(db.queryForObject("SELECT COUNT(*) FROM byh_user_center.mobile_screen", Integer.class)).isEqualTo(1);
        assertThat(rest.getForObject("/data/white/loginWhite?phone=13800000002&pwd=123456", Map.class))
                .containsEntry("code", "0").containsEntry("msg", "手机号错误！");
    }

    @Test
    void followUpPrescriptionsAndReceivingDepartmentsOfTheLastThirtyDays() {
        for (int i = 0; i < 6; i++) {
            order("in" + i, daysAgo(2), 3, 6, 0, "内科", "张医生");
            admission("in" + i, 8, 90 + i);
        }
        for (int i = 0; i < 4; i++) {
            order("out" + i, daysAgo(2), 3, 6, 0, "外科", "李医生");
            admission("out" + i, 8, 30);
        }
        order("late", daysAgo(2), 3, 1, 0, "外科", "李医生");
        order("old", daysAgo(31), 3, 6, 0, "外科", "李医生");
        // Eleven orders fall within thirty days and ten have admissions. 10/11 is 90.9% but shows
        // as 90%, and (555 + 4 × 30) / 10 is 67.5 minutes but shows as 1小时7分, so both figures are
        // cut down rather than rounded.
        assertThat(get("/mobile/business/getFollowUpPrescription")).isEqualTo(Map.of("bookOrderCount", 11,
                "receiveOrderCount", 10, "receiveRate", "90%", "averageReceiveTime", "1小时7分"));
        // Only 内科, with six received orders, is listed; 外科, with four, is not.
        assertThat(get("/mobile/business/getReceivingDepartments")).isEqualTo(List.of(Map.of("name", "内科", "value", 6)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void serviceQualityRanksDepartmentsAndDoctorsAndExportsBoth() {
        order("o1", daysAgo(2), 3, 6, 0, "内科", "张医生");
        admission("o1", 8, 20);
        order("o2", daysAgo(3), 3, 6, 0, "内科", "张医生");
        admission("o2", 2, 5);
        order("o3", daysAgo(3), 3, 6, 0, "内科", "李医生");
        admission("o3", 0, null);
        order("o4", daysAgo(4), 3, 6, 0, "外科", "王医生");
        admission("o4", 9, 10);
        order("o5", daysAgo(40), 3, 6, 0, "外科", "王医生");
        admission("o5", 9, 10);
        Map<String, Map<String, Object>> quality = (Map<String, Map<String, Object>>) get("/mobile/hospital/getServiceQuality");
        // An admission counts as received when it has a start time. 内科 has o1 and o2 out of three
        // orders, so 2/3 shows as 66.7%; the order forty days back never enters 外科.
        assertThat(quality.get("departmentAll").get("data")).isEqualTo(List.of(
                Map.of("name", "内科", "value", "66.7%", "receiving", 2, "place", 3),
                Map.of("name", "外科", "value", "100.0%", "receiving", 1, "place", 1)));
        // The expected order is 张医生 (2 of 2), then 王医生 (1 of 1), then 李医生 (0 of 1).
        assertThat(quality.get("doctorAll").get("data")).isEqualTo(List.of(
                Map.of("name", "张医生", "value", "100.0%", "receiving", 2, "place", 2),
                Map.of("name", "王医生", "value", "100.0%", "receiving", 1, "place", 1),
                Map.of("name", "李医生", "value", "0.0%", "receiving", 0, "place", 1)));
        // o3's admission, with no start time, is the one not accepted, giving 1 of 3 for 内科.
        assertThat(quality.get("departmentNotAccepted").get("data")).isEqualTo(List.of(
                Map.of("name", "内科", "value", "33.3%", "receiving", 1, "place", 3),
                Map.of("name", "外科", "value", "0.0%", "receiving", 0, "place", 1)));

        ResponseEntity<byte[]> excel = rest.getForEntity("/mobile/hospital/exportExcel", byte[].class);
        assertThat(excel.getHeaders().getFirst("Content-Disposition")).startsWith("attachment;filename=");
        // The export is an HSSF .xls workbook with the department sheet first and the doctor sheet
        // second.
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(excel.getBody()))) {
            assertThat(workbook.getSheetAt(0).getSheetName()).isEqualTo("科室接诊数据报表");
            assertThat(workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue()).isEqualTo("内科");
            assertThat(workbook.getSheetAt(1).getSheetName()).isEqualTo("医生接诊数据报表");
            // Row 0 is the header, so a last row of 3 means three doctor rows.
            assertThat(workbook.getSheetAt(1).getLastRowNum()).isEqualTo(3);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void serviceQualityWithoutOrdersIsEmpty() {
        Map<String, Map<String, Object>> quality = (Map<String, Map<String, Object>>) get("/mobile/hospital/getServiceQuality");
        // With no orders, the data list of every ranking is empty.
        assertThat(quality.values()).allSatisfy(ranking -> assertThat((List<?>) ranking.get("data")).isEmpty());
    }

    @Test
    void patientCardsOrdersAndComplaintsOfThisWeekAgainstTheLast() {
        user(1, daysAgo(2), true);
        user(2, daysAgo(3), true);
        user(3, daysAgo(10), true);
        order("o1", daysAgo(2), 3, 6, 0, "d1", "doc");
        order("o2", daysAgo(2), 2, 1, 0, "d1", "doc");
        order("o3", daysAgo(9), 2, 6, 0, "d1", "doc");
        order("o4", daysAgo(9), 2, 0, 0, "d1", "doc");
        // Two cards in the last seven days against one in the week before gives 100% growth and
        // the positive analysis text.
        assertThat(get("/mobile/patient/getPatientCardBinding")).isEqualTo(Map.of("count", 2, "rate", "100%",
                "analysisText", "数据表示近7日增长理想，建议继续保持。"));
        assertThat(get("/mobile/patient/getPatientOrder")).isEqualTo(Map.of("count", 2, "rate", "100%",
                "analysisText", "数据表示近7日增长理想，建议继续保持。"));
        // With no complaint data, the result is count 0, rate 0% and an empty text.
        assertThat(get("/mobile/patient/getPatientComplaint")).isEqualTo(Map.of("count", 0, "rate", "0%", "analysisText", ""));
    }

    @Test
    void patientCardsAndOrdersAgainstAnEmptyWeekAreFlat() {
        user(1, daysAgo(2), true);
        order("o1", daysAgo(2), 3, 6, 0, "d1", "doc");
        // Against an empty previous week, the rate is 0% and the steady-growth text is used.
        assertThat(get("/mobile/patient/getPatientCardBinding")).isEqualTo(Map.of("count", 1, "rate", "0%",
                "analysisText", "数据表示近7日波动不大，稳定增加。"));
        assertThat(get("/mobile/patient/getPatientOrder")).isEqualTo(Map.of("count", 1, "rate", "0%",
                "analysisText", "数据表示近7日波动不大，稳定增加。"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void serviceQualityNamesNoDepartmentForOrdersWithoutOne() {
        // The order is inserted without dept_name, so its department row is named null but is
        // still ranked.
        db.update("INSERT INTO byh_online_outpatient.inquiry_order (x_id, x_create_time, app_code, hospital_id, dept_id, "
                + "doctor_name, patient_id, serv_type, status) VALUES ('o1', ?, 'byh', 'H0001', 'd9', 'doc', 'p1', 3, 6)", daysAgo(2));
        admission("o1", 8, 20);
        Map<String, Map<String, Object>> quality = (Map<String, Map<String, Object>>) get("/mobile/hospital/getServiceQuality");
        List<Map<String, Object>> departments = (List<Map<String, Object>>) quality.get("departmentAll").get("data");
        assertThat(departments).singleElement().satisfies(department -> assertThat(department)
                .containsEntry("name", null).containsEntry("value", "100.0%").containsEntry("place", 1));
    }

    @Test
    void flowProfileAndHotDataPassOnTheStatisticsOfTheApp() {
        // The byh visit records give five page views by four distinct users; the "other" app's
        // visit is left out.
        assertThat(get("/data/flow/getFlowProfile")).isEqualTo(Map.of("pageViewCount", 5, "independentVisitCount", 4));
        // The seven positions run oldest to newest, ending today, so two days ago is index 4, with
        // two views by u1, and three days ago is index 3.
        assertThat(get("/data/hot/getHotData")).isEqualTo(Map.of("pageViewCounts", List.of(0, 0, 0, 1, 2, 0, 0),
                "independentVisitCounts", List.of(0, 0, 0, 1, 1, 0, 0)));
    }

    @Test
    void trafficViewComparesThisMonthsWindowWithTheLast() {
        user(1, daysAgo(3), true);
        user(2, daysAgo(40), true);
        order("o1", daysAgo(2), 3, 6, 0, "d1", "doc");
        order("o2", daysAgo(45), 3, 6, 0, "d1", "doc");
        prescription(daysAgo(1), 1, 0);
        Map<?, ?> view = (Map<?, ?>) get("/data/traffic/getTrafficView");
        assertThat(view.get("currentMonthData")).isEqualTo(List.of(3, 1, 1, 1, 1));
        assertThat(view.get("lastMonthData")).isEqualTo(List.of(1, 1, 1, 1, 0));
        // Each position compares this month's window with the one before it: 3 against 1 is 200%
        // UP, 1 against 1 is 0% FLAT, and 1 against 0 is reported as 0% but UP.
        assertThat(view.get("ratio")).isEqualTo(List.of(Map.of("percent", "200%", "type", "UP"),
                Map.of("percent", "0%", "type", "FLAT"), Map.of("percent", "0%", "type", "FLAT"),
                Map.of("percent", "0%", "type", "FLAT"), Map.of("percent", "0%", "type", "UP")));
    }

    @Test
    void hospitalManagementCountsDepartmentsDrugsAndActiveDoctors() {
        db.update("INSERT INTO byh_medicalcloud.drug_order (app_code, create_time) VALUES ('byh', NOW()), ('byh', NOW()), ('x', NOW())");
        // Only the two byh drug orders count and come back as the string "2"; the two H0001
        // departments and four H0001 accounts in the stub records supply the other figures.
        assertThat(get("/mobile/hospital/getHospitalManagement")).isEqualTo(Map.of("departmentCount", 2,
                "drugCount", "2", "doctorCount", "4", "activeRate", "25%"));
    }

    @Test
    void coreIndicatorsOfTheLastWeek() {
        user(1, daysAgo(3), true);
        order("o1", daysAgo(2), 3, 6, 0, "d1", "doc");
        @SuppressWarnings("unchecked")
        Map<String, Object> indicators = (Map<String, Object>) get("/mobile/patient/getCoreIndicators");
        assertThat(((List<?>) indicators.get("chartData")).get(0)).isEqualTo(List.of("50", "100", "0", "100", "50"));
        // Two good out of the three byh evaluations give 67%, rounded to a whole percent.
        assertThat(indicators).containsEntry("cardBindRate", "100%").containsEntry("orderRate", "100%")
                .containsEntry("favorableRate", "67%");
    }

    @Test
    void userVisitsOfThisWeekAgainstTheLast() {
        // u1 and u2 visited this week against u3 alone the week before, so the count is 2 and
        // growth is 100%.
        assertThat(get("/mobile/patient/getUserVisit")).isEqualTo(Map.of("count", 2, "rate", "100%",
                "analysisText", "数据表示近7日增长理想，建议继续保持。"));
    }
}
