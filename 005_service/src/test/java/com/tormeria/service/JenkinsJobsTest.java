/*
 * Drives the node, service, front-end and middleware endpoints over HTTP against one JenkinsStub
 * that every configured Jenkins URL points at. It then checks the views, job configs, build
 * parameters and database rows that result. The stub is started once for the class and its job map
 * outlives each test, so @BeforeEach clears the jobs earlier tests created and seeds two service
 * files and their templates. Most tests call node() first, and the tests advance deployment states
 * by calling TimingTask.refreshDeploymentStatus after awaitBuilds has let the expected build
 * appear.
 */
package com.tormeria.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.service.task.TimingTask;
import com.tormeria.stubs.JenkinsStub;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class JenkinsJobsTest extends ReleaseTestSupport {

    /**
     * node() posts the view name 'hosp1', yet the tests expect this Jenkins view and job names of
     * the form project + '_' + view, for example 'byh-gateway_hosp1-nodepro'.
     */
    static final String VIEW = "hosp1-nodepro";

    static JenkinsStub jenkins;

    @Autowired
    TimingTask timingTask;

    /** the Jenkins stand-in, with the middleware and automated-test jobs that exist beforehand */
    @DynamicPropertySource
    static void jenkins(DynamicPropertyRegistry registry) throws IOException {
        // Each entry is split on spaces into a kind and a job name, so 'jenkinsjob byh_mysql_pro'
        // becomes [jenkinsjob, byh_mysql_pro]. These four jobs exist before any test runs, and the
        // middleware and automated-test endpoints build them.
        jenkins = new JenkinsStub(500, Stream.of("jenkinsjob byh_mysql_pro", "jenkinsjob byh_rabbitmq_pro", "jenkinsjob byh_redis_pro",
                "jenkinsjob Autotest_all_YJBS_TT").map(line -> line.split(" ")).collect(Collectors.toList())).start(0);
        // All three Jenkins types resolve to the same base URL, so whichever instance the
        // application picks for a node, its calls arrive here.
        for (String type : new String[] {"huabei2", "local", "aliyun"}) {
            registry.add("jenkins." + type, () -> "http://127.0.0.1:" + jenkins.port() + "/");
        }
    }

    @BeforeEach
    void services() {
        signIn();
        // Drops the jobs made by earlier tests and keeps the ones that existed beforehand.
        // 'byh-gateway_hosp1-nodepro' goes, while 'byh_mysql_pro' and 'Autotest_all_YJBS_TT' stay.
        // The kept jobs also keep their builds, so their build counts add up across tests.
        jenkins.jobs().keySet().removeIf(name -> !name.startsWith("byh_") && !name.startsWith("Autotest"));
        // Files 1 and 2 are what idLists '1,2' in node() and the later fileId values refer to.
        // Their git addresses and port mappings reappear in the job configs asserted below.
        db.update("INSERT INTO configuration_file (id, project_name, service_name, chinese_name_service, git_address, port, "
                + "build_configuration_pro, docker_file_pro, status) VALUES (1, 'byh-eureka-server', 'eureka', '注册中心', 'git@git:byh/eureka.git', "
                + "'-p8761:8761', 'mvn package', 'Dockerfile', 4), (2, 'byh-gateway', 'gateway', '网关', 'git@git:byh/gw.git', '-p9000:9000', "
                + "'mvn package', 'Dockerfile', 4)");
        db.update("INSERT INTO configuration_sealing_plate (file_id, profile) VALUES (1, 'v1.0'), (2, 'v1.0')");
        db.update("INSERT INTO node_configuration (id, node_name, view_name, label, profile, status, deployment_type, type, belongs) "
                + "VALUES (10, '前端', 'web', 'web', 'pro', 4, 3, 10, 4)");
    }

    /** a node-production node with both services, answering its id */
    Long node() {
        // Status 4 with belongs 4 and deploymentType 3 is the node-production combination.
        // tagsNumber 'v1.0' becomes each service's first tag.
        post("/nodeVersioning/addNodeVersioning", Map.of("appCode", "hosp1", "nodeName", "一号节点", "viewName", "hosp1", "serverIp", "10.0.0.5",
                "status", 4, "deploymentType", 3, "tagsNumber", "v1.0", "idLists", "1,2", "belongs", 4));
        // queryForObject throws unless exactly one row matches, so calling node() a second time in
        // the same test would fail here.
        return db.queryForObject("SELECT id FROM node_configuration WHERE node_name = '一号节点'", Long.class);
    }

    /**
     * Polls every 50 ms for at most 100 rounds, which is about 5 seconds, and returns quietly on
     * timeout, leaving the next assertion to fail. A job name that is absent from the map throws a
     * NullPointerException.
     */
    void awaitBuilds(String job, int count) throws InterruptedException {
        for (int i = 0; i < 100 && jenkins.jobs().get(job).builds.size() < count; i++) {
            Thread.sleep(50);
        }
    }

    List<Integer> deploymentStates() {
        return db.queryForList("SELECT status FROM deployment_situation ORDER BY id", Integer.class);
    }

    @Test
    void aNodeGetsItsViewAndJobsAndADeploymentBuildsThemUntilTheCheckSeesThemDone() throws InterruptedException {
        Long nodeId = node();
        assertThat(jenkins.views()).contains(VIEW);
        JenkinsStub.Job gateway = jenkins.jobs().get("byh-gateway_" + VIEW);
        assertThat(gateway.views).containsExactly(VIEW);
        assertThat(gateway.config).contains("<url>git@git:byh/gw.git</url>", "root@10.0.0.5", "-p9000:9000", "SPRING_PROFILES_ACTIVE=pro",
                "gateway:${POM_VERSION}");
        assertThat(jenkins.jobs().get("byh-eureka-server_" + VIEW).config).contains("git@git:byh/eureka.git");

        get("/nodeVersioning/nodeVersioningAndDeployment?nodeId=" + nodeId);
        // Deploying the whole node writes one row per service, eureka and gateway, and both stay
        // at 0 until a check runs.
        assertThat(deploymentStates()).containsExactly(0, 0);
        awaitBuilds("byh-gateway_" + VIEW, 1);
        // Only the gateway's build is awaited. After the check both rows read 1, and every
        // job_server_ip row of the node is at 1 too.
        timingTask.refreshDeploymentStatus();
        assertThat(deploymentStates()).containsExactly(1, 1);
        assertThat(gateway.parameters).containsEntry(1, "v1.0");
        assertThat(db.queryForList("SELECT status FROM job_server_ip WHERE node_id = ?", Integer.class, nodeId)).containsOnly(1);

        Long gatewayServer = db.queryForObject("SELECT id FROM job_server_ip WHERE file_id = 2", Long.class);
        get("/serviceVersioning/deployment?jobServerId=" + gatewayServer + "&tagsNumber=fail-1.1");
        timingTask.refreshDeploymentStatus();
        // Checking before build 2 exists leaves the new row at 0 and does not disturb the two rows
        // already at 1.
        assertThat(deploymentStates()).as("a deployment waits for its own build").containsExactly(1, 1, 0);
        awaitBuilds("byh-gateway_" + VIEW, 2);
        timingTask.refreshDeploymentStatus();
        assertThat(deploymentStates()).containsExactly(1, 1, 2);
        // This single-service deployment passed 'origin/fail-1.1' to build 2, and its row ends at
        // state 2 rather than 1.
        assertThat(gateway.parameters).containsEntry(2, "origin/fail-1.1");

        // These rows are inserted without a status and carry only a service name and a build
        // number. 'byh-unbuilt' has no job in this view, so its row stays 0, yet the gateway row
        // after it is still updated to 2.
        db.update("INSERT INTO deployment_situation (node_id, service_name, job_number) VALUES (?, 'byh-unbuilt', 0)", nodeId);
        db.update("INSERT INTO deployment_situation (node_id, service_name, job_number) VALUES (?, 'byh-gateway', 1)", nodeId);
        timingTask.refreshDeploymentStatus();
        assertThat(deploymentStates()).as("a job that never built is passed over").containsExactly(1, 1, 2, 0, 2);
    }

    @Test
    void aLocalNodeHasNoJobTemplate() {
        // A node with deployment type 1 is refused with '参数模板不存在' and gets no job. call returns
        // the whole response map, so its msg can be read.
        assertThat(call(HttpMethod.POST, "/nodeVersioning/addNodeVersioning", Map.of("appCode", "hosp1", "nodeName", "本地节点", "viewName", "local",
                "serverIp", "10.0.0.5", "status", 4, "deploymentType", 1, "idLists", "1,2", "belongs", 4))).containsEntry("msg", "参数模板不存在");
        assertThat(jenkins.jobs().keySet()).noneMatch(name -> name.contains("local"));
    }

    @Test
    void updatingANodeRewritesItsJobs() {
        Long nodeId = node();
        db.update("UPDATE job_server_ip SET server_ip = '10.0.0.9'");
        post("/nodeVersioning/updateNodeVersioning", Map.of("nodeId", nodeId, "appCode", "hosp1", "nodeName", "一号节点", "viewName", "hosp1",
                "deploymentType", 3, "belongs", 4));
        assertThat(jenkins.jobs().get("byh-gateway_" + VIEW).config).contains("root@10.0.0.9");
    }

    @Test
    @SuppressWarnings("unchecked")
    void servicesOnANodeGetJobsVersionsAndDependencies() throws InterruptedException {
        Long nodeId = node();
        post("/nodeVersioning/addNodeVersioningAndService", Map.of("nodeId", nodeId, "projectName", "byh-his", "serviceName", "his",
                "chineseNameService", "HIS", "gitAddress", "git@git:his.git", "port", "-p8080:8080", "serverIp", "10.0.0.7", "tagsNumber", "v3.0"));
        assertThat(jenkins.jobs().get("byh-his_" + VIEW).config).contains("git@git:his.git", "root@10.0.0.7");
        Long his = db.queryForObject("SELECT id FROM configuration_file WHERE project_name = 'byh-his'", Long.class);
        Long hisServer = db.queryForObject("SELECT id FROM job_server_ip WHERE file_id = ?", Long.class, his);

        // Updating the service rewrites the job it already has with the new git address and IP.
        post("/nodeVersioning/updateNodeVersioningAndService", Map.of("nodeId", nodeId, "fileId", his, "projectName", "byh-his",
                "gitAddress", "git@git:his2.git", "serverIp", "10.0.0.8", "tagsNumber", "v3.1"));
        assertThat(jenkins.jobs().get("byh-his_" + VIEW).config).contains("git@git:his2.git", "root@10.0.0.8");

        get("/nodeVersioning/ServiceAndDeployment?jobServerId=" + hisServer + "&tagsNumber=v3.2");
        awaitBuilds("byh-his_" + VIEW, 1);
        assertThat(jenkins.jobs().get("byh-his_" + VIEW).parameters).containsEntry(1, "v3.2");

        post("/nodeVersioning/iterationVersionHistory", Map.of("fileId", his, "tagsNumber", "v3.3"));
        post("/nodeVersioning/addByServiceVersionHistory", Map.of("fileId", his, "nodeId", nodeId, "tagsNumber", "v3.4"));
        // The history is listed newest first. v3.4 and v3.3 come from the two calls above, and
        // v3.2 comes from the deployment. The tags given when the service was added and updated,
        // v3.0 and v3.1, do not appear.
        assertThat((List<Map<String, Object>>) get("/serviceVersioning/getListByVersionHistory?fileId=" + his))
                .extracting(h -> h.get("tagsNumber")).containsExactly("v3.4", "v3.3", "v3.2");
        // Adding history through the node endpoint also sets the server row's tag to v3.4 and
        // resets its status to 0.
        assertThat(db.queryForMap("SELECT tags_number, status FROM job_server_ip WHERE id = ?", hisServer)).isEqualTo(Map.of("tags_number", "v3.4", "status", 0));

        // The same parent and dependency are posted twice, first with v1.0 and then with v1.1. The
        // list holds a single entry at v1.1, so the second call replaces the first. The entry is
        // named by its project, 'byh-eureka-server'.
        post("/nodeVersioning/addByServiceRely", List.of(Map.of("parentId", his, "fileId", 1, "tagsNumber", "v1.0")));
        post("/serviceVersioning/addRely", List.of(Map.of("parentId", his, "fileId", 1, "tagsNumber", "v1.1")));
        assertThat((List<Map<String, Object>>) get("/nodeVersioning/getListDependencyManagement?fileId=" + his))
                .extracting(d -> d.get("serviceName"), d -> d.get("tagsNumber")).containsExactly(org.assertj.core.groups.Tuple.tuple("byh-eureka-server", "v1.1"));
        assertThat(get("/serviceVersioning/getListDependencyManagement?fileId=" + his)).isEqualTo(get("/nodeVersioning/getListDependencyManagement?fileId=" + his));

        post("/nodeVersioning/addPlatform", Map.of("nodeId", nodeId, "platformCode", "hosp1", "platformName", "一号医院", "type", 4));
        Long platformId = db.queryForObject("SELECT id FROM platform_info", Long.class);
        // The service fields are nested under the serviceVersioningDTO key. The outreach rows
        // store service names, so the list has 'eureka' rather than 'byh-eureka-server'.
        post("/nodeVersioning/addPlatformAndService", Map.of("serviceVersioningDTO", Map.of("nodeId", nodeId, "platformId", platformId,
                "projectName", "byh-pay", "serviceName", "pay", "chineseNameService", "支付")));
        assertThat(db.queryForList("SELECT service_name FROM platform_outreach WHERE platform_id = ? ORDER BY id", String.class, platformId))
                .as("the node's files of type 2 join too when the platform's id is 2").contains("eureka", "gateway", "pay");
    }

    @Test
    @SuppressWarnings("unchecked")
    void serviceVersionsAreListedAddedUpdatedAndDeployed() throws InterruptedException {
        Long nodeId = node();
        // The add endpoint returns the new file id as a String, while search results report fileId
        // as a JSON number, hence Integer.valueOf(id) below.
        String id = (String) post("/serviceVersioning/add", Map.of("projectName", "byh-his", "serviceName", "his", "chineseNameService", "HIS",
                "port", "-p8080:8080", "status", 4));
        post("/serviceVersioning/update", Map.of("fileId", id, "chineseNameService", "医院信息系统", "status", 4));
        List<Map<String, Object>> found = (List<Map<String, Object>>) get("/serviceVersioning/getListBySearch?searchParam=医院信息");
        // Searching the updated Chinese name finds the file, and status 4 is shown as the label
        // '节点生产'.
        assertThat(found).extracting(s -> s.get("fileId"), s -> s.get("belongs")).containsExactly(org.assertj.core.groups.Tuple.tuple(Integer.valueOf(id), "节点生产"));
        assertThat((List<Map<String, Object>>) get("/serviceVersioning/getListBySearch?searchParam=gateway")).extracting(s -> s.get("count")).containsExactly(1);

        // serviceDetails gives one row per node running file 2, with the node id, the server IP
        // and the jobServerId used for deploying.
        List<Map<String, Object>> details = (List<Map<String, Object>>) get("/serviceVersioning/serviceDetails?fileId=2");
        assertThat(details).extracting(s -> s.get("nodeId"), s -> s.get("serverIp")).containsExactly(org.assertj.core.groups.Tuple.tuple(nodeId.intValue(), "10.0.0.5"));
        get("/serviceVersioning/deployment?jobServerId=" + details.get(0).get("jobServerId") + "&tagsNumber=v1.5");
        post("/serviceVersioning/addIteration", Map.of("fileId", 2, "tagsNumber", "v1.6"));
        // v1.0 comes from node creation, v1.5 from the deployment and v1.6 from addIteration. The
        // history is already written when these requests return, before the build is awaited.
        assertThat((List<Map<String, Object>>) get("/serviceVersioning/getListByVersionHistory?fileId=2")).extracting(h -> h.get("tagsNumber"))
                .containsExactly("v1.6", "v1.5", "v1.0");
        awaitBuilds("byh-gateway_" + VIEW, 1);
        assertThat(jenkins.jobs().get("byh-gateway_" + VIEW).parameters).containsEntry(1, "v1.5");
    }

    @Test
    void frontEndsGetAJobInTheirEnvironmentsView() throws InterruptedException {
        Long nodeId = node();
        // Map.of takes at most ten pairs and this call uses all ten, so one more field would need
        // Map.ofEntries. vueType 'nodePro' becomes both the view and the job suffix, which gives
        // 'admin_web-admin_nodePro'.
        String fileId = (String) post("/frontEnd/add", Map.of("chineseNameService", "管理端", "serviceName", "web-admin", "serverIp", "10.0.0.6",
                "tagsNumber", "v2.0", "packagingOrders", "npm run build", "gitAddress", "git@git:web.git", "nodeId", nodeId, "vueType", "nodePro",
                "hospitalName", "一号医院", "appCode", "hosp1"));
        JenkinsStub.Job job = jenkins.jobs().get("admin_web-admin_nodePro");
        assertThat(job.views).containsExactly("nodePro");
        assertThat(job.config).contains("npm run build", "root@10.0.0.6");
        Long server = db.queryForObject("SELECT id FROM job_server_ip WHERE file_id = ?", Long.class, fileId);
        // The add call also links the front-end to a platform through a platform_outreach row, and
        // the update below needs that platform id.
        Long platformId = db.queryForObject("SELECT platform_id FROM platform_outreach WHERE file_id = ?", Long.class, fileId);
        post("/frontEnd/update", Map.of("fileId", fileId, "jobServerId", server, "platformId", platformId, "serviceName", "web-admin",
                "chineseNameService", "管理后台", "gitAddress", "git@git:web2.git", "serverIp", "10.0.0.16", "tagsNumber", "v2.1", "packagingOrders", "npm run build"));
        assertThat(jenkins.jobs().get("admin_web-admin_nodePro").config).contains("git@git:web2.git", "root@10.0.0.16");
        // containsOnly shows that every history row of the file now carries the updated Chinese
        // name.
        assertThat(db.queryForList("SELECT chinese_name_service FROM version_history WHERE file_id = ?", String.class, fileId)).containsOnly("管理后台");
        get("/frontEnd/deployment?jobServerId=" + server);
        // The deployment passes no tag, yet build 1 receives 'origin/v2.1', which is the tag set
        // by the update. The server row reads 1 once the build exists.
        awaitBuilds("admin_web-admin_nodePro", 1);
        assertThat(jenkins.jobs().get("admin_web-admin_nodePro").parameters).containsEntry(1, "origin/v2.1");
        assertThat(db.queryForObject("SELECT status FROM job_server_ip WHERE id = ?", Integer.class, server)).isEqualTo(1);
    }

    @Test
    void redeployMiddlewareAutomatedTestsAndJobDeletion() throws InterruptedException {
        Long nodeId = node();
        get("/deploymentSituation/redeploy?nodeId=" + nodeId + "&fileId=1");
        // Redeploying file 1 builds the eureka job and writes a single deployment row, which stays
        // 0 because no check has run.
        awaitBuilds("byh-eureka-server_" + VIEW, 1);
        assertThat(deploymentStates()).containsExactly(0);

        String initId = (String) post("/InitializeInfo/saveInitialize", Map.of("name", "一号医院", "appCode", "hosp1", "type", 4, "dbPort", 3307,
                "dbPassword", "pw", "dbIntranetIp", "10.0.1.1"));
        get("/InitializeInfo/deployment?initializeId=" + initId + "&middlewareType=2");
        // middlewareType 2 builds only the MySQL job. The saved port, password and intranet IP
        // appear in its config, and the Redis job stays unbuilt.
        awaitBuilds("byh_mysql_pro", 1);
        assertThat(jenkins.jobs().get("byh_mysql_pro").config).contains("-p 3307:3306", "MYSQL_ROOT_PASSWORD=pw", "root@10.0.1.1");
        assertThat(jenkins.jobs().get("byh_redis_pro").builds).isEmpty();

        get("/callJmeter/callJmeter?appCode=hosp1&type=1");
        // services() keeps this job from test to test, so hasSize(1) holds only while no other
        // test builds it.
        awaitBuilds("Autotest_all_YJBS_TT", 1);
        assertThat(jenkins.jobs().get("Autotest_all_YJBS_TT").builds).hasSize(1);

        get("/InitializeInfo/deleteJob?nodeId=" + nodeId);
        // Deleting the node's jobs removes every job in its view.
        assertThat(jenkins.jobs().keySet()).noneMatch(name -> name.endsWith(VIEW));
    }
}
