/*
 * Checks the endpoints and timed tasks that talk to the hospital platform, GitLab and mail. They
 * run against a PlatformStub and a GitLabStub fed from one list of data lines, and against a
 * GreenMail SMTP server, all started once for the class. Each test signs in, and @BeforeEach seeds
 * initialisation row 1, node 21 and platform 5. Afterwards the tests read the stubs' maps
 * (hospitals, organs, accounts, whitelists, files) to see what the application sent. Several tests
 * snapshot the whitelists first, to show that the calls leave them unchanged.
 */
package com.tormeria.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.tormeria.service.task.TimingTask;
import com.tormeria.stubs.GitLabStub;
import com.tormeria.stubs.PlatformStub;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PlatformJobsTest extends ReleaseTestSupport {

    /**
     * Computed once at class load from the JVM's default zone, in ISO form. Both the commit lines
     * and the expected stored time are built from it.
     */
    static final String TODAY = LocalDate.now().toString();

    static PlatformStub platform;

    static GitLabStub gitlab;

    /**
     * One SMTP server on a free port serves the whole class, and getReceivedMessages returns
     * everything it has received since start.
     */
    static GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

    @Autowired
    TimingTask timingTask;

    /** the platform, GitLab and the SMTP server, with one platform hosp1 (not activated), its organ and roles, and the day's commits */
    @DynamicPropertySource
    static void outside(DynamicPropertyRegistry registry) throws IOException {
        // Each line is split on spaces, and its first token gives the kind. A commit's date and
        // time become two tokens. A message such as '修复 挂号' spans the trailing tokens, yet it is
        // stored joined by a space. Project 91 is where the node configuration files are written.
        List<String[]> data = Stream.of("hospital 7 hosp1 一号医院 2", "organ hosp1 501 一号医院本部", "role hosp1 3 管理员", "role hosp1 4 医生",
                "white cloud /cloud/doctorbasedata/hospital_info/select_list", "white cloud /cloud/doctorbasedata/organ/select_list",
                "gitproject 3 31 ihospital/web-service 互联网医院", "gitproject 6 61 meihao/web 美好", "gitproject 20 91 byh/config 配置",
                "gitcommit 31 dev c1 " + TODAY + " 02:00:00 张三 12 修复 挂号", "gitcommit 31 dev c0 " + LocalDate.now().minusDays(3) + " 02:00:00 张三 5 旧的",
                "gitcommit 61 master c2 " + TODAY + " 03:00:00 李四 7 新增页面", "gitcommit 61 master c3 " + LocalDate.now().minusDays(1) + " 14:00:00 李四 3 晚间").map(line -> line.split(" ")).collect(Collectors.toList());
        platform = new PlatformStub(data).start(0);
        gitlab = new GitLabStub(data).start(0);
        mail.start();
        for (int type = 1; type <= 4; type++) {
            registry.add("platform.domains." + type, () -> "127.0.0.1:" + platform.port());
        }
        registry.add("gitlab.url", () -> "http://127.0.0.1:" + gitlab.port() + "/");
        registry.add("spring.mail.port", () -> mail.getSmtp().getPort());
    }

    @BeforeEach
    void rows() {
        signIn();
        db.update("DELETE FROM gitlab_log");
        db.update("DELETE FROM gitlab_log_happy");
        // The domain name holds the platform's host:port, and /deploymentSituation/application
        // later reports it back.
        db.update("INSERT INTO initialize_info (id, name, app_code, db_network_ip, db_port, db_username, db_password, domain_name, type) "
                + "VALUES (1, '一号医院', 'hosp1', '127.0.0.1', 3306, 'byh', 'byh', ?, 4)", "127.0.0.1:" + platform.port());
        db.update("INSERT INTO node_configuration (id, app_code, node_name, view_name, view, profile, belongs) "
                + "VALUES (21, 'hosp1', '一号节点', 'hosp1-nodepro', '_hosp1-nodepro', 'pro', 4)");
        db.update("INSERT INTO platform_info (id, node_id, platform_code, platform_name, type) VALUES (5, 21, 'hosp1', '一号医院', 4)");
    }

    /**
     * Type id 7 is the hospital's id in the data lines. The activation test also sends 99, which
     * matches no hospital.
     */
    Map<String, Object> platformCall(String path) {
        return call(HttpMethod.POST, path, Map.of("platformCode", "hosp1", "type", 4, "platformTypeId", 7));
    }

    @Test
    @SuppressWarnings("unchecked")
    void platformsAreListedActivatedAndAssociatedAndTheWhitelistIsLeftAsItWas() {
        assertThat((List<Map<String, Object>>) get("/preparation/informationPlatform?vueType=nodePro&appCode=hosp1"))
                .extracting(h -> h.get("hospitalName")).containsExactly("一号医院");
        assertThat((List<Map<String, Object>>) get("/preparation/subordinateOrganName?organName=本部&type=3"))
                .extracting(o -> o.get("organId")).containsExactly("501");
        // activation 2 and platformTypeId 7 are the last and first fields of the hospital line.
        assertThat((List<Map<String, Object>>) get("/nodeVersioning/getListByPlatformSearch?nodeId=21"))
                .extracting(p -> p.get("activation"), p -> p.get("platformTypeId")).containsExactly(org.assertj.core.groups.Tuple.tuple(2, 7));

        Map<String, Map<Long, String>> whitelists = copy(platform.whitelists);
        data(platformCall("/nodeVersioning/getActivation"));
        assertThat(platform.hospitals.get(7)).containsEntry("status", 1);
        assertThat(copy(platform.whitelists)).isEqualTo(whitelists);
        assertThat(call(HttpMethod.POST, "/nodeVersioning/getActivation", Map.of("platformCode", "hosp1", "type", 4, "platformTypeId", 99)))
                .containsEntry("msg", "平台不存在");
        assertThat(copy(platform.whitelists)).isEqualTo(whitelists);

        // Without an organ_info row the call answers with this message. Once the row for organ 501
        // exists, the association stamps the organ with appCode hosp1.
        assertThat(platformCall("/nodeVersioning/getAssociated")).containsEntry("msg", "中间件医院数据未找到,请配制医院数据");
        db.update("INSERT INTO organ_info (id, initialize_id, organ_id, organ_name, app_code, account_id, type) VALUES (8, 1, 501, '一号医院本部', 'hosp1', 'u1', 4)");
        data(platformCall("/nodeVersioning/getAssociated"));
        assertThat(platform.organs.get("501")).containsEntry("appCode", "hosp1");
        assertThat(copy(platform.whitelists)).isEqualTo(whitelists);
    }

    /** the gateways' whitelists, without the empty ones */
    static Map<String, Map<Long, String>> copy(Map<String, Map<Long, String>> whitelists) {
        // Copies each non-empty whitelist into a fresh map. A gateway that shows up with no
        // entries therefore does not count as a change, and later changes to the stub cannot alter
        // a snapshot.
        Map<String, Map<Long, String>> copy = new HashMap<>();
        whitelists.entrySet().stream().filter(w -> !w.getValue().isEmpty()).forEach(w -> copy.put(w.getKey(), new HashMap<>(w.getValue())));
        return copy;
    }

    @Test
    void theAdminAccountSmsServicesAndGatewayApplicationAreSetUpOnThePlatform() {
        Map<String, Map<Long, String>> whitelists = copy(platform.whitelists);
        post("/InitializeInfo/getWebAccount", Map.of("appCode", "hosp1", "type", 4, "organId", 501, "organName", "一号医院本部", "accountId", "u1"));
        assertThat(platform.activated).contains("hosp1");
        // Only role 3, the first of hosp1's two roles, is granted. Role ids arrive as strings,
        // while organ ids arrive as numbers.
        assertThat(platform.accounts.get("u1")).containsEntry("roleIds", List.of("3")).containsEntry("organs", List.of(501));
        assertThat(copy(platform.whitelists)).isEqualTo(whitelists);

        get("/InitializeInfo/configSms?appCode=hosp1&type=4");
        assertThat(platform.sms).contains("hosp1");

        // code '0' is the same code an unauthorised call gets, so here it marks a refusal because
        // organ row 8 does not exist yet. After the row is inserted, the same call opens organ
        // 501.
        assertThat(call(HttpMethod.GET, "/InitializeInfo/openOrganServiceIteration?organId=8", null)).containsEntry("code", "0");
        db.update("INSERT INTO organ_info (id, initialize_id, organ_id, organ_name, app_code, type) VALUES (8, 1, 501, '一号医院本部', 'hosp1', 4)");
        get("/InitializeInfo/openOrganServiceIteration?organId=8");
        assertThat(platform.organs.get("501")).containsEntry("opened", true);

        // The call is refused the same way until a type-3 account row exists. After that, the
        // platform holds the account with its password.
        assertThat(call(HttpMethod.GET, "/callJmeter/createAccount?type=3", null)).containsEntry("code", "0");
        db.update("INSERT INTO account (name, password, type, status) VALUES ('superadmin', 's3cret', 3, 1)");
        get("/callJmeter/createAccount?type=3");
        assertThat(platform.accounts.get("superadmin")).containsEntry("password", "s3cret");
        assertThat(copy(platform.whitelists)).isEqualTo(whitelists);

        // The answer carries the three ApplicationVo fields: the node's app code, the domain name
        // from initialize_info and the node name as the service name.
        assertThat(get("/deploymentSituation/application?nodeId=21&platformId=5"))
                .isEqualTo(Map.of("appCode", "hosp1", "domainName", "127.0.0.1:" + platform.port(), "serviceName", "一号节点"));
        post("/deploymentSituation/mercuryAdd", Map.of("applicationName", "一号节点", "appCode", "hosp1", "appPort", "9000", "ipType", 1,
                "needPrefix", 0, "belongs", 4));
        assertThat(platform.applications).extracting(a -> a.get("applicationName")).containsExactly("一号节点");
    }

    @Test
    void theNodesConfigurationFilesGoToGitLabAndTheDatabasesGetTheirTables() {
        db.update("INSERT INTO configuration_file (id, project_name, service_name, status) VALUES (1, 'byh-gateway', 'gateway', 4)");
        db.update("INSERT INTO job_server_ip (node_id, file_id, service_name, tags_number, status) VALUES (21, 1, 'byh-gateway', 'v1', 1)");
        get("/InitializeInfo/insertGitLabNodeFile?id=21");
        // The file path is view_name + '/' + service_name + '-' + profile + '.yml', and the file
        // is stored in project 91. A repeat call is refused with code '0'.
        assertThat(gitlab.files.get("91")).containsOnlyKeys("hosp1-nodepro/byh-gateway-pro.yml");
        assertThat(call(HttpMethod.GET, "/InitializeInfo/insertGitLabNodeFile?id=21", null)).containsEntry("code", "0");

        get("/InitializeInfo/insertCloudDatabase?initializeId=1");
        get("/InitializeInfo/insertNodeDatabase?initializeId=1");
        // The tables are looked up through the test's own connection in information_schema.
        assertThat(db.queryForList("SELECT CONCAT(table_schema, '.', table_name) FROM information_schema.tables "
                + "WHERE table_schema IN ('byh_doctor_basedata', 'byh_permissions')", String.class))
                .contains("byh_doctor_basedata.hospital_info", "byh_doctor_basedata.organ", "byh_permissions.user_role");
    }

    @Test
    void theDaysCommitsAreStoredOnceAndMailedAsAWorkbook() throws Exception {
        // The task runs twice to show that each commit is stored once. Only c1, today's commit on
        // project 31, lands in gitlab_log, and c0, which is three days old, is left out.
        timingTask.getGitlabLogList();
        timingTask.getGitlabLogList();
        timingTask.getGitlabLogHappyList();
        assertThat(db.queryForList("SELECT project_id, project_name, branch, personnel, upload_name, submit_amount FROM gitlab_log"))
                .containsExactly(Map.of("project_id", "c1", "project_name", "互联网医院/web-service", "branch", "dev", "personnel", "张三",
                        "upload_name", "修复 挂号", "submit_amount", 12L));
        // The commit's 02:00:00 is stored as 10:00:00, eight hours later.
        assertThat(db.queryForObject("SELECT time FROM gitlab_log", String.class)).isEqualTo(TODAY + " 10:00:00");
        // c3, at 14:00 yesterday, is 22:00 in UTC+8, which is past 21:30. c1, on project 31, is
        // not in this table.
        assertThat(db.queryForList("SELECT project_id FROM gitlab_log_happy", String.class)).as("commits after 21:30 (UTC+8) yesterday")
                .containsExactlyInAnyOrder("c2", "c3");

        timingTask.sendMail();
        MimeMessage[] messages = mail.getReceivedMessages();
        assertThat(messages).hasSize(3);
        assertThat(messages[0].getAllRecipients()[0].toString()).isEqualTo("devteam@company.example");
        MimeMultipart parts = (MimeMultipart) messages[0].getContent();
        // The workbook is the second body part. Its header row and first data row follow
        // GitlabLogEntity's @Excel orderNum, so column 4 holds the commit description.
        assertThat(parts.getBodyPart(1).getFileName()).endsWith("git提交代码统计.xlsx");
        try (Workbook workbook = WorkbookFactory.create(parts.getBodyPart(1).getInputStream())) {
            Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getRow(0).getCell(4).getStringCellValue()).isEqualTo("提交说明");
            assertThat(sheet.getRow(1).getCell(4).getStringCellValue()).isEqualTo("修复 挂号");
        }
    }
}
