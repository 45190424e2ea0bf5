/*
 * Runs the application under app code "other", whose only shared stub record is one visit two days
 * ago, with one user and one follow-up order seeded in MySQL. With nothing in the week before,
 * each week-on-week rate is 0% and the register trend is FLAT.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/** the indicators of an app with visitors this week, none the week before, and no follow-up visits or evaluations */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "hospital.appCode=other")
class NewAppTest extends OtherAppTestSupport {

    @Test
    void ratesOverAnEmptyWeekAreZero() {
        oneUserAndOrder("other");
        assertThat(data("/mobile/patient/getUserVisit")).isEqualTo(Map.of("count", 1,
                "rate", "0%", "analysisText", "数据表示近7日波动不大，稳定增加。"));
        Map<String, Object> indicators = data("/mobile/patient/getCoreIndicators");
        // In both chart rows only the last indicator reaches 100; the others stay 0.
        assertThat(indicators.get("chartData")).isEqualTo(List.of(List.of("0", "0", "0", "0", "100"), List.of("0", "0", "0", "0", "100")));
        assertThat(indicators.get("register")).isEqualTo(Map.of("count", 1, "trend", "FLAT", "trendRate", "0%"));
    }
}
