/*
 * Runs the application under app code "none". With one user and one follow-up order for that app
 * but no visits in the shared stub records, both rows of the core-indicator chart are expected to
 * be all zeros.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/** the indicators of an app without visitors */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "hospital.appCode=none")
class AppWithoutVisitorsTest extends OtherAppTestSupport {

    @Test
    void registrationAndFollowUpRatesAreZero() {
        oneUserAndOrder("none");
        assertThat(data("/mobile/patient/getCoreIndicators").get("chartData"))
                .isEqualTo(List.of(List.of("0", "0", "0", "0", "0"), List.of("0", "0", "0", "0", "0")));
    }
}
