/*
 * Static converters that turn a multi-value request parameter map, each name mapped to a String
 * array, into one of five instance request objects: new instance, renewal, expiry, release and
 * upgrade. Each converter creates a fresh object and copies string fields through
 * getPropertyFromMap, so a parameter that is absent leaves its field null. Numeric fields are
 * parsed with Integer.parseInt or new BigDecimal only when the text is non-empty. A malformed
 * number throws NumberFormatException out of the converter, and no value is otherwise validated.
 */
package com.tormeria.controller.huawei;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ParamConverter {

    /**
     * 华为云通知 申请创建实例请求参数转换为 NewInstanceReq
     */
    public static NewInstanceReq convertNewInstanceReq(Map<String, String[]> paramsMap){
        // Time values such as timeStamp, expireTime and acceptanceTime are copied as raw strings
        // here and never parsed.
        NewInstanceReq newInstanceReq = new NewInstanceReq();
        newInstanceReq.setAuthToken(getPropertyFromMap("authToken", paramsMap));
        newInstanceReq.setTimeStamp(getPropertyFromMap("timeStamp", paramsMap));
        newInstanceReq.setCustomerId(getPropertyFromMap("customerId", paramsMap));
        newInstanceReq.setCustomerName(getPropertyFromMap("customerName", paramsMap));
        newInstanceReq.setUserId(getPropertyFromMap("userId", paramsMap));
        newInstanceReq.setUserName(getPropertyFromMap("userName", paramsMap));
        newInstanceReq.setMobilePhone(getPropertyFromMap("mobilePhone", paramsMap));
        newInstanceReq.setEmail(getPropertyFromMap("email", paramsMap));
        newInstanceReq.setBusinessId(getPropertyFromMap("businessId", paramsMap));
        newInstanceReq.setOrderId(getPropertyFromMap("orderId", paramsMap));
        newInstanceReq.setSkuCode(getPropertyFromMap("skuCode", paramsMap));
        newInstanceReq.setProductId(getPropertyFromMap("productId", paramsMap));
        newInstanceReq.setTestFlag(getPropertyFromMap("testFlag", paramsMap));
        newInstanceReq.setTrialFlag(getPropertyFromMap("trialFlag", paramsMap));
        newInstanceReq.setExpireTime(getPropertyFromMap("expireTime", paramsMap));
        newInstanceReq.setChargingMode(getPropertyFromMap("chargingMode", paramsMap));
        newInstanceReq.setSaasExtendParams(getPropertyFromMap("saasExtendParams", paramsMap));

        // isNotEmpty treats both null and "" as absent, giving null; "12" becomes 12, but " 12" or
        // "1.5" throws NumberFormatException, because parseInt neither trims spaces nor accepts
        // decimals.
        String amount = getPropertyFromMap("amount", paramsMap);
        newInstanceReq.setAmount(StringUtils.isNotEmpty(amount) ? Integer.parseInt(amount): null);
        String diskSize = getPropertyFromMap("diskSize", paramsMap);
        newInstanceReq.setDiskSize(StringUtils.isNotEmpty(diskSize) ? Integer.parseInt(diskSize): null);
        String bandWidth = getPropertyFromMap("bandWidth", paramsMap);
        newInstanceReq.setBandWidth(StringUtils.isNotEmpty(bandWidth) ? Integer.parseInt(bandWidth) :null);
        newInstanceReq.setPeriodType(getPropertyFromMap("periodType", paramsMap));
        String periodNumber = getPropertyFromMap("periodNumber",paramsMap);
        newInstanceReq.setPeriodNumber(StringUtils.isNotEmpty(periodNumber) ? Integer.parseInt(periodNumber) :null);
        String orderAmount = getPropertyFromMap("orderAmount", paramsMap);
        // new BigDecimal keeps the text's scale, so "99.50" stays 99.50 with two decimals, while a
        // value such as "abc" throws NumberFormatException.
        newInstanceReq.setOrderAmount(StringUtils.isNotEmpty(orderAmount) ? new BigDecimal(orderAmount) : null);
        String provisionType = getPropertyFromMap("provisionType", paramsMap);
        newInstanceReq.setProvisionType(StringUtils.isNotEmpty(provisionType) ? Integer.parseInt(provisionType) :null);
        newInstanceReq.setAcceptanceTime(getPropertyFromMap("acceptanceTime", paramsMap));

        return newInstanceReq;
    }

    /**
     * 华为云通知 续定请求参数转换为 RefreshInstanceReq
     */
    public static RefreshInstanceReq convertRefreshInstanceReq(Map<String, String[]> paramsMap){
        // Renewal reads instanceId, which the new-instance conversion does not, plus
        // trialToFormal; the only numbers parsed are periodNumber and orderAmount.
        RefreshInstanceReq refreshInstanceReq = new RefreshInstanceReq();
        refreshInstanceReq.setOrderId(getPropertyFromMap("orderId", paramsMap));
        refreshInstanceReq.setInstanceId(getPropertyFromMap("instanceId", paramsMap));
        refreshInstanceReq.setProductId(getPropertyFromMap("productId", paramsMap));
        refreshInstanceReq.setExpireTime(getPropertyFromMap("expireTime", paramsMap));
        refreshInstanceReq.setTestFlag(getPropertyFromMap("testFlag", paramsMap));
        refreshInstanceReq.setTrialToFormal(getPropertyFromMap("trialToFormal", paramsMap));
        refreshInstanceReq.setAuthToken(getPropertyFromMap("authToken", paramsMap));
        refreshInstanceReq.setTimeStamp(getPropertyFromMap("timeStamp", paramsMap));
        refreshInstanceReq.setPeriodType(getPropertyFromMap("periodType", paramsMap));
        String periodNumber = getPropertyFromMap("periodNumber", paramsMap);
        refreshInstanceReq.setPeriodNumber(StringUtils.isNotEmpty(periodNumber) ? Integer.parseInt(periodNumber) :null);
        String orderAmount = getPropertyFromMap("orderAmount", paramsMap);
        refreshInstanceReq.setOrderAmount(StringUtils.isNotEmpty(orderAmount) ? new BigDecimal(orderAmount) :null);


        return refreshInstanceReq;
    }

    /**
     * 华为云通知 到期删除请求参数转换为 ExpireInstanceReq
     */
    public static ExpireInstanceReq convertExpireInstanceReq(Map<String, String[]> paramsMap){
        // Expiry copies only IDs, the test flag, authToken and timeStamp, and does no numeric
        // parsing, so a missing field just stays null.
        ExpireInstanceReq expireInstanceReq = new ExpireInstanceReq();
        expireInstanceReq.setInstanceId(getPropertyFromMap("instanceId", paramsMap));
        expireInstanceReq.setOrderId(getPropertyFromMap("orderId", paramsMap));
        expireInstanceReq.setTestFlag(getPropertyFromMap("testFlag", paramsMap));
        expireInstanceReq.setAuthToken(getPropertyFromMap("authToken", paramsMap));
        expireInstanceReq.setTimeStamp(getPropertyFromMap("timeStamp", paramsMap));
        return expireInstanceReq;
    }

    /**
     * 华为云通知 退订请求参数转换为 ReleaseInstanceReq
     */
    public static ReleaseInstanceReq convertReleaseInstanceReq(Map<String, String[]> paramsMap){
        // Release matches expiry except for orderAmount, which is parsed into a BigDecimal when
        // present.
        ReleaseInstanceReq releaseInstanceReq = new ReleaseInstanceReq();
        releaseInstanceReq.setInstanceId(getPropertyFromMap("instanceId", paramsMap));
        releaseInstanceReq.setOrderId(getPropertyFromMap("orderId", paramsMap));
        releaseInstanceReq.setTestFlag(getPropertyFromMap("testFlag", paramsMap));
        releaseInstanceReq.setAuthToken(getPropertyFromMap("authToken", paramsMap));
        releaseInstanceReq.setTimeStamp(getPropertyFromMap("timeStamp", paramsMap));
        String orderAmount = getPropertyFromMap("orderAmount", paramsMap);
        releaseInstanceReq.setOrderAmount(StringUtils.isNotEmpty(orderAmount) ? new BigDecimal(orderAmount): null);

        return releaseInstanceReq;
    }

    /**
     * 华为云通知 升级请求参数转换为 UpgradeReq
     */
    public static UpgradeReq convertUpgradeReq(Map<String, String[]> paramsMap){
        // Upgrade parses amount and bandWidth the same way as the new-instance conversion, so the
        // same NumberFormatException cases apply.
        UpgradeReq upgradeReq = new UpgradeReq();
        upgradeReq.setAuthToken(getPropertyFromMap("authToken", paramsMap));
        upgradeReq.setInstanceId(getPropertyFromMap("instanceId", paramsMap));
        upgradeReq.setTestFlag(getPropertyFromMap("testFlag", paramsMap));
        upgradeReq.setOrderId(getPropertyFromMap("orderId", paramsMap));
        upgradeReq.setSkuCode(getPropertyFromMap("skuCode", paramsMap));
        upgradeReq.setProductId(getPropertyFromMap("productId", paramsMap));
        upgradeReq.setTimeStamp(getPropertyFromMap("timeStamp", paramsMap));
        String amount = getPropertyFromMap("amount", paramsMap);
        upgradeReq.setAmount(StringUtils.isNotEmpty(amount) ? Integer.parseInt(amount) : null);
        String bandWidth = getPropertyFromMap("bandWidth", paramsMap);
        upgradeReq.setBandWidth(StringUtils.isNotEmpty(bandWidth) ? Integer.parseInt(bandWidth) : null);

        return upgradeReq;
    }


    /**
     * Shared lookup for every converter. It returns null for a null map, a missing name or a
     * zero-length array, and otherwise returns only the first value: {"3","5"} gives "3". An empty
     * string is returned as is, and the numeric callers then treat it as absent.
     */
    public static String getPropertyFromMap(String property, Map<String, String[]> paramsMap ){
        if (null != paramsMap &&
                null != paramsMap.get(property) &&
                paramsMap.get(property).length > 0 ){

            return paramsMap.get(property)[0];
        }else {
            return null;
        }
    }
}
