/*
 * Plain Lombok data holder for a dns value, appCode, organisation id and name, and a web account
 * number and password, all strings.
 */
package com.tormeria.service.vo;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @ClassName: CallJmeter
 **/
@Data
@Setter
@Getter
@NoArgsConstructor
public class CallJmeter {


    private String dns;

    private String appCode;

    private String organId;

    private String organName;

    private String webaccountNo;

    private String webpassword;
}
