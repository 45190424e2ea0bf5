/*
 * Exercises the account, preparation, node, platform, front-end, deployment and initialisation
 * endpoints over HTTP with no outside services. Results are read both from the responses and
 * straight from the database. Most tests sign in and call seed() for a fixed set of nodes, files,
 * server rows, templates and history. The sign-in test instead creates its own account and swaps
 * the token by hand. Error replies are checked through call(), which returns the whole response
 * with its code and msg, while get and post are used for their payload.
 */
package com.tormeria.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ReleaseServiceTest extends ReleaseTestSupport {

    /** a node-production node 1 with the eureka service deployed and the gateway not, and a front-end */
    void seed() {
        // Node 1 runs eureka (server status 1, v1.0) and the gateway (status 0, v1.1), and node 2
        // has no services. Node 10 runs the web-admin front-end, whose file has status 10 and no
        // port. Only files 1 and 2 get templates, and only eureka gets a history row.
        db.update("INSERT INTO node_configuration (id, app_code, node_name, view_name, label, profile, deployment_type, belongs) VALUES "
                + "(1, 'hosp1', '一号节点', 'hosp1-nodepro', 'hosp1', 'pro', 3, 4), (2, 'hosp2', '二号节点', 'hosp2-nodepro', 'hosp2', 'pro', 3, 4), "
                + "(10, 'web', '前端', 'web', 'web', 'pro', 3, 4)");
        db.update("INSERT INTO configuration_file (id, project_name, service_name, chinese_name_service, port, status) VALUES "
                + "(1, 'byh-eureka-server', 'eureka', '注册中心', '-p8761:8761', 4), (2, 'byh-gateway', 'gateway', '网关', '-p9000:9000', 4), "
                + "(3, 'web-admin', 'web-admin', '管理端', NULL, 10)");
        db.update("INSERT INTO job_server_ip (id, node_id, node_name, file_id, service_name, chinese_name_service, server_ip, tags_number, status) VALUES "
                + "(1, 1, '一号节点', 1, 'byh-eureka-server', '注册中心', '10.0.0.5', 'v1.0', 1), "
                + "(2, 1, '一号节点', 2, 'byh-gateway', '网关', '10.0.0.5', 'v1.1', 0), (3, 10, '前端', 3, 'web-admin', '管理端', '10.0.0.6', 'v2.0', 1)");
        db.update("INSERT INTO configuration_sealing_plate (file_id, profile) VALUES (1, 'eureka-pro'), (2, 'gateway-pro')");
        db.update("INSERT INTO version_history (node_id, file_id, service_name, tags_number) VALUES (1, 1, 'byh-eureka-server', 'v1.0')");
    }

    @Test
    @SuppressWarnings("unchecked")
    void signInIssuesTheTokenThatOpensTheApi() {
        // The first registration succeeds. Registering the same name again, or logging in with a
        // wrong password, returns the messages checked below.
        post("/api/registered", Map.of("userName", "ops", "password", "secret"));
        assertThat(call(HttpMethod.POST, "/api/registered", Map.of("userName", "ops", "password", "x"))).containsEntry("msg", "用户名已存在");
        assertThat(call(HttpMethod.POST, "/api/login", Map.of("userName", "ops", "password", "wrong"))).containsEntry("msg", "用户名或密码错误");
        // Without a token, and again with a made-up one, the API answers code '0' with '接口访问未授权'.
        // Assigning the token field changes what later helper calls send.
        assertThat(call(HttpMethod.GET, "/account/get_account_list?status=1", null)).containsEntry("code", "0").containsEntry("msg", "接口访问未授权");
        token = "made-up";
        assertThat(call(HttpMethod.GET, "/account/get_account_list?status=1", null)).containsEntry("msg", "接口访问未授权");

        // The login goes through rest directly so that its headers can be read. The Token header
        // equals the viewId both in the body and in the login row.
        ResponseEntity<Map> login = rest.postForEntity("/api/login", Map.of("userName", "ops", "password", "secret"), Map.class);
        Map<String, Object> dto = (Map<String, Object>) data(login.getBody());
        assertThat(dto).containsEntry("userName", "ops");
        assertThat(login.getHeaders().getFirst("Token")).isEqualTo(dto.get("viewId"));
        // The stored password is a fixed 32-character hex string, not the plain 'secret'.
        assertThat(db.queryForMap("SELECT password, view_id FROM login")).containsEntry("view_id", dto.get("viewId"))
                .containsEntry("password", "5eb65d433a752f20d1da4eb86c784c8a");
        token = (String) dto.get("viewId");
        // With the issued token the list endpoint answers, and the list is empty because no
        // account exists yet.
        assertThat(get("/account/get_account_list?status=1")).isEqualTo(List.of());
    }

    @Test
    @SuppressWarnings("unchecked")
    void accountsAreAddedUpdatedAndDeletedLogically() {
        signIn();
        post("/account/add", Map.of("name", "jenkins", "password", "p", "type", 1, "remark", "ci"));
        // A duplicate name is refused with '账号名称已存在' even though this request carries only the
        // name.
        assertThat(call(HttpMethod.POST, "/account/add", Map.of("name", "jenkins"))).containsEntry("msg", "账号名称已存在");
        post("/account/add", Map.of("name", "gitlab", "type", 2));
        // status 1 lists the live accounts, and 'jen' matches jenkins but not gitlab.
        List<Map<String, Object>> found = (List<Map<String, Object>>) get("/account/get_account_list?status=1&searchParam=jen");
        assertThat(found).extracting(a -> a.get("name")).containsExactly("jenkins");
        Object id = found.get(0).get("id");
        post("/account/update", Map.of("id", id, "remark", "ci server"));
        get("/account/delete?id=" + id);
        // Deletion is logical. The account moves to the status 0 list and keeps the remark set by
        // the update, while gitlab stays the only live account.
        assertThat((List<Map<String, Object>>) get("/account/get_account_list?status=0")).extracting(a -> a.get("remark")).containsExactly("ci server");
        assertThat((List<?>) get("/account/get_account_list?status=1")).hasSize(1);
    }

    @Test
    @SuppressWarnings("unchecked")
    void preparationListsTheNodesServicesAndTemplates() {
        signIn();
        seed();
        assertThat((List<Map<String, Object>>) get("/preparation/getListByNodeConfiguration")).extracting(n -> n.get("id")).containsExactly(1, 2, 10);
        // Node 1's files follow its job_server_ip rows. The status 4 filter leaves out the
        // front-end file of status 10, so only the two templates' profiles come back.
        assertThat((List<Map<String, Object>>) get("/preparation/getListConfiguration?nodeId=1")).extracting(f -> f.get("projectName"))
                .containsExactly("byh-eureka-server", "byh-gateway");
        assertThat((List<Map<String, Object>>) get("/preparation/getListConfigurationFile?status=4")).extracting(f -> f.get("profile"))
                .containsExactly("eureka-pro", "gateway-pro");
        // All three seeded nodes have belongs 4, so all of them are listed for nodePro.
        assertThat((List<Map<String, Object>>) get("/preparation/subordinateNode?vueType=nodePro")).hasSize(3);
        assertThat((List<?>) get("/preparation/getListNodeByConfiguration?nodeId=1")).isEmpty();
        post("/nodeVersioning/addPlatform", Map.of("nodeId", 1, "platformCode", "hosp1", "platformName", "一号医院", "type", 4));
        assertThat((List<Map<String, Object>>) get("/preparation/getListByPlatform")).extracting(p -> p.get("platformName")).containsExactly("一号医院");
    }

    @Test
    @SuppressWarnings("unchecked")
    void nodesListWithTheirServicesStatesAndHistories() {
        signIn();
        seed();
        List<Map<String, Object>> nodes = (List<Map<String, Object>>) get("/nodeVersioning/getListBySearch?searchParam=一号&searchType=4");
        assertThat(nodes).hasSize(1);
        // count 2 is node 1's two server rows. viewName reads 'hosp1' although view_name holds
        // 'hosp1-nodepro', and belongs 4 is shown as '节点生产'.
        assertThat(nodes.get(0)).containsEntry("count", 2).containsEntry("status", 0).containsEntry("belong", "节点生产").containsEntry("viewName", "hosp1");
        List<Map<String, Object>> services = (List<Map<String, Object>>) get("/nodeVersioning/getListByServiceSearch?nodeId=1&type=4");
        // port is cut from the stored mapping, so '-p8761:8761' gives '8761'. status is each
        // server row's own status.
        assertThat(services).extracting(s -> s.get("serviceName"), s -> s.get("port"), s -> s.get("status"))
                .containsExactly(org.assertj.core.groups.Tuple.tuple("eureka", "8761", 1), org.assertj.core.groups.Tuple.tuple("gateway", "9000", 0));
        assertThat((List<Map<String, Object>>) get("/nodeVersioning/getListByPlatformAndServiceSearch?nodeId=1&searchParam=网关"))
                .extracting(s -> s.get("tagsNumber")).containsExactly("v1.1");
        assertThat((List<Map<String, Object>>) get("/nodeVersioning/getListByPlatformVersionHistory?nodeId=1&fileId=1"))
                .extracting(h -> h.get("tagsNumber")).containsExactly("v1.0");
        assertThat((List<?>) get("/nodeVersioning/getListByServiceVersionHistory?fileId=1")).hasSize(1);
    }

    @Test
    void aPlatformTakesTheNodeProductionServicesAndMovesWithItsNode() {
        signIn();
        seed();
        // File 4 has status 2 and type 1, and it has no server row on any node.
        db.update("INSERT INTO configuration_file (id, project_name, service_name, status, type) VALUES (4, 'hosp1-his', 'his', 2, 1)");
        // the new platform's id (past 50) differs from the node's, so only the node's file type matches
        db.update("INSERT INTO platform_info (id, node_id) VALUES (50, 2)");
        db.update("DELETE FROM platform_info");
        // Adding the platform links it to node 1's files 1 and 2 and also to file 4, as
        // platform_outreach rows in file order.
        post("/nodeVersioning/addPlatform", Map.of("nodeId", 1, "platformCode", "hosp1", "platformName", "一号医院", "type", 4));
        Long platformId = db.queryForObject("SELECT id FROM platform_info", Long.class);
        assertThat(db.queryForList("SELECT node_id, file_id FROM platform_outreach WHERE platform_id = ? ORDER BY file_id", platformId))
                .containsExactly(Map.of("node_id", 1L, "file_id", 1L), Map.of("node_id", 1L, "file_id", 2L), Map.of("node_id", 1L, "file_id", 4L));
        // Moving the platform to node 2 rewrites every outreach row with node 2's id and name, and
        // it also renames the platform.
        post("/nodeVersioning/updatePlatform", Map.of("id", platformId, "nodeId", 2, "platformName", "一号医院新址"));
        assertThat(db.queryForList("SELECT DISTINCT node_id, node_name FROM platform_outreach")).containsExactly(Map.of("node_id", 2L, "node_name", "二号节点"));
        assertThat(db.queryForObject("SELECT platform_name FROM platform_info", String.class)).isEqualTo("一号医院新址");
    }

    @Test
    @SuppressWarnings("unchecked")
    void frontEndsListAndKeepTheirVersionHistory() {
        signIn();
        seed();
        // seed() creates no outreach rows, so web-admin and eureka are linked to platform 7 here
        // by hand.
        db.update("INSERT INTO platform_outreach (node_id, platform_id, file_id, service_name) VALUES (10, 7, 3, 'web-admin'), (1, 7, 1, 'byh-eureka-server')");
        List<Map<String, Object>> frontEnds = (List<Map<String, Object>>) get("/frontEnd/getListBySearch?searchParam=管理");
        assertThat(frontEnds).hasSize(1);
        // Only web-admin matches '管理'. jobServerId 3 and tag v2.0 come from its server row, and
        // platformId 7 comes from the outreach row.
        assertThat(frontEnds.get(0)).containsEntry("jobServerId", 3).containsEntry("tagsNumber", "v2.0").containsEntry("platformId", 7);
        post("/frontEnd/addVersionHistory", Map.of("jobServerId", 3, "tagsNumber", "v2.1", "fileId", 3, "serviceName", "web-admin", "platformId", 7));
        // Adding a history entry moves the server row to v2.1 and resets its status to 0.
        assertThat(db.queryForMap("SELECT tags_number, status FROM job_server_ip WHERE id = 3")).isEqualTo(Map.of("tags_number", "v2.1", "status", 0));
        List<Map<String, Object>> history = (List<Map<String, Object>>) get("/frontEnd/getListByVersionHistory?fileId=3");
        assertThat(history).extracting(h -> h.get("tagsNumber")).containsExactly("v2.1");
        // The entry's JSON snapshot includes the gateway at v1.1, which is the tag its server row
        // holds after seed().
        assertThat((String) history.get(0).get("versionHistoryJson")).contains("\"serviceName\":\"byh-gateway\"", "\"tagsNumber\":\"v1.1\"");
    }

    @Test
    @SuppressWarnings("unchecked")
    void deploymentsOfANodeAndService() {
        signIn();
        db.update("INSERT INTO deployment_situation (node_id, file_id, service_name, status) VALUES (1, 1, 'byh-eureka-server', 1), "
                + "(1, 2, 'byh-gateway', 2), (2, 1, 'byh-eureka-server', 0)");
        // Filtering by node 1 and file 2 leaves only the gateway row, and searching 'eureka'
        // matches its rows on nodes 1 and 2.
        assertThat((List<Map<String, Object>>) get("/deploymentSituation/deploymentSituationEntity?nodeId=1&fileId=2"))
                .extracting(d -> d.get("status")).containsExactly(2);
        assertThat((List<?>) get("/deploymentSituation/deploymentSituationEntity?searchParam=eureka")).hasSize(2);
    }

    @Test
    @SuppressWarnings("unchecked")
    void initialisationDataIsInsertedOrUpdatedById() {
        signIn();
        // The first save has no id, so it inserts and returns the id as a String. The second save
        // passes that id and changes only domainName, and name stays '一号医院'.
        String id = (String) post("/InitializeInfo/saveInitialize", Map.of("name", "一号医院", "appCode", "hosp1", "domainName", "h1.example", "type", 4));
        post("/InitializeInfo/saveInitialize", Map.of("id", id, "domainName", "h1-new.example"));
        // searchType 4 matches the stored type 4, while searchType 3 with no search term finds
        // nothing.
        List<Map<String, Object>> found = (List<Map<String, Object>>) get("/InitializeInfo/getListBySearch?searchParam=new&searchType=4");
        assertThat(found).hasSize(1);
        assertThat(found.get(0)).containsEntry("name", "一号医院").containsEntry("domainName", "h1-new.example");
        assertThat((List<?>) get("/InitializeInfo/getListBySearch?searchType=3")).isEmpty();
        // Organ rows follow the same insert-or-update-by-id rule, so the second call adds
        // accountId to the row the first call made.
        String organ = (String) post("/InitializeInfo/saveOrganInfo", Map.of("initializeId", id, "organId", 1001, "organName", "一号医院"));
        post("/InitializeInfo/saveOrganInfo", Map.of("id", organ, "accountId", "u9"));
        assertThat((List<Map<String, Object>>) get("/InitializeInfo/getListByOrgan?initializeId=" + id))
                .extracting(o -> o.get("organId"), o -> o.get("accountId")).containsExactly(org.assertj.core.groups.Tuple.tuple(1001, "u9"));
    }
}
