package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.stubs.WpacsStub;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.util.UriComponentsBuilder;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class WpacsControllerTest {

    static WpacsStub wpacs;

    @Autowired
    TestRestTemplate rest;

    @DynamicPropertySource
    static void wpacsUrl(DynamicPropertyRegistry registry) throws Exception {
        // start(0) takes any free port; the static field is set here because the registry callback
        // runs while the context is built, before any test.
        wpacs = new WpacsStub(Map.of("1.2.840.99", 12)).start(0);
        registry.add("wpacs.base-url", () -> "http://127.0.0.1:" + wpacs.port());
    }

    @AfterAll
    static void stop() {
        wpacs.stop();
    }

    ResultInfo<String> post(String job, String... params) {
        UriComponentsBuilder uri = UriComponentsBuilder.fromPath("/api/wpacs/v1/" + job);
        // params alternate name and value, so their count must be even; for example ("expired",
        // "600", "stuuids", "x") gives ?expired=600&stuuids=x.
        for (int i = 0; i < params.length; i += 2) {
            uri.queryParam(params[i], params[i + 1]);
        }
        // encode() percent-encodes the query before toUri, so a value such as "1.2 3" arrives as
        // one parameter; the body is read as a ResultInfo envelope with String data.
        return rest.exchange(uri.encode().build().toUri(), HttpMethod.POST, null,
                new ParameterizedTypeReference<ResultInfo<String>>() { }).getBody();
    }

    /** the link's e is now + expired, and its key the 32 characters WPACS issued */
    static void assertKeyLink(String link, String prefix, long expired) {
        // The link must be the prefix followed by &e= and &key=; the prefix is quoted so its dots
        // and question mark match literally.
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "&e=(\\d+)&key=([0-9a-f]{32})").matcher(link);
        assertThat(m.matches()).as(link).isTrue();
        // e is an absolute epoch second, so subtracting the current second leaves the remaining
        // lifetime, which may be up to 60 seconds short; expired 600 accepts 540 to 600.
        assertThat(Long.parseLong(m.group(1)) - System.currentTimeMillis() / 1000).isBetween(expired - 60, expired);
    }

    @Test
    void shareKeyLinksTheViewerToTheStudies() {
        ResultInfo<String> res = post("get_sharekey", "expired", "600", "stuuids", "1.2.840.99");
        assertThat(res.isSuccess()).isTrue();
        assertKeyLink(res.getData(), "http://127.0.0.1:" + wpacs.port() + "/wpacs.aspx?stuuid=1.2.840.99", 600);
    }

    @Test
    void blankStudyIsAParameterError() {
        ResultInfo<String> res = post("get_sharekey", "expired", "600", "stuuids", " ");
        assertThat(res.isSuccess()).isFalse();
        assertThat(res.getMsg()).isEqualTo("参数错误");
        // A delete_dcm call without stuuid gets the same parameter-error message.
        assertThat(post("delete_dcm").getMsg()).isEqualTo("参数错误");
    }

    @Test
    void deleteDcmAnswersTheNumberWpacsDeleted() {
        assertThat(post("delete_dcm", "stuuid", "1.2.840.99").getData()).isEqualTo("12");
        // Deleting the same study again answers 0, so this test expects the stub's count to be
        // gone after the first call.
        assertThat(post("delete_dcm", "stuuid", "1.2.840.99").getData()).isEqualTo("0");
    }

    @Test
    void authorizeKeyLinksTheViewerToAllPatients() {
        // With no expired parameter, the link is expected to last 3600 seconds and to name the
        // viewer-user account.
        assertKeyLink(post("get_authorizekey").getData(),
                "http://127.0.0.1:" + wpacs.port() + "/wpacs.aspx?user=viewer-user", 3600);
    }

    @Test
    void uploadAuthorizeKeyLinksTheUploadPage() {
        assertKeyLink(post("get_upload_authorizekey", "expired", "7200").getData(),
                "http://127.0.0.1:" + wpacs.port() + "/webpacs/wpsudp.aspx?user=viewer-user", 7200);
    }

    @Test
    void stuuidImageIsTheWadoUrl() {
        // The space in the study id comes back as '+', so the WADO URL carries the id
        // form-encoded.
        assertThat(post("get_stuuid_image", "stuuid", "1.2 3").getData()).isEqualTo("http://127.0.0.1:" + wpacs.port()
                + "/webpacs/wpswado.aspx?requesttype=WADO&contenttype=image/png&stuuid=1.2+3");
    }
}
