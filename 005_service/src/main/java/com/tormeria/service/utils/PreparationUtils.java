/*
 * Calls the platform over HTTP to manage a gateway whitelist and to set up an organization's
 * permissions. Each method builds a new RestTemplate and a base URL from
 * PlatformConfiguration.url(domainName). The whitelist methods send the gateway id and Token
 * headers, read entries with status=1 through getAllByStatus, and then add entries by name or
 * delete them by id using GET requests. The appCode variants handle a fixed set of five names
 * taken from ActivationEnum, while the "cloud/" variants handle one name given by the caller.
 * postWhitelisted wraps a single POST between getActivation and delectActivation.
 * processingPermissions runs its platform calls in a fixed order.
 */
package com.tormeria.service.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.PlatformConfiguration;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.enums.ActivationEnum;
import com.tormeria.service.entity.OrganInfoEntity;
import com.tormeria.service.vo.external.IgnoreVo;
import com.tormeria.service.vo.external.OrganManageDetailVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class PreparationUtils {

    private static final Logger log = LoggerFactory.getLogger(PreparationUtils.class);


    /**
     * The presence check uses only the activation name. If activation is already listed, none of
     * the five names are added, even if the other four are missing. If it is absent, all five are
     * added, whether or not some of them already exist.
     */
    public static void dealWhite(String domainName, String appCode) {
        // 添加白名单
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        String getAllUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/getAllByStatus?status=1";
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("id",PlatformConfiguration.getGatewayId());
        httpHeaders.set("Token",PlatformConfiguration.getGatewayToken());

        // This header-only entity, with no body, is reused for the list call and for every add
        // call below.
        HttpEntity<String> requestEntity = new HttpEntity<>(null, httpHeaders);
        log.info("==getAllUrl==>{}", JSON.toJSONString(getAllUrl));
        ResponseEntity<BaseResponse> responseEntity = restTemplate.exchange(getAllUrl, HttpMethod.GET, requestEntity, BaseResponse.class);

        // The untyped data payload is serialised back to JSON and parsed again so that it becomes
        // a typed List<IgnoreVo>.
        List<IgnoreVo> ignoreVoList = JSONObject.parseObject(JSONObject.toJSONString(responseEntity.getBody().getData()), new TypeReference<List<IgnoreVo>>() {});

        String activation = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_ONE);
        String associated = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_TWO);
        String findall = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_THREE);
        String save = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_FOUR);
        String savebyroleids = ActivationEnum.getDomainValue(ConfigurationConstant.STATUS_INVALID);

        boolean listed = false;
        // The loop does not break, so duplicate entries with the same name leave the result
        // unchanged. The comparison is made on the constant side, so an entry with a null name
        // just fails to match.
        for (IgnoreVo ignoreVo : ignoreVoList) {
            if (activation.equals(ignoreVo.getName())) {
                listed = true;
            }
        }

        if (!listed) {
            String addActivationUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/add?status=1&name=" + activation;
            String addAssociatedUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/add?status=1&name=" + associated;
            String addFindAllUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/add?status=1&name=" + findall;
            String addSaveUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/add?status=1&name=" + save;
            String addSaveByRoleIdsUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/add?status=1&name=" + savebyroleids;

            // The five add calls are made in sequence, and their responses are not read.
            restTemplate.exchange(addActivationUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            restTemplate.exchange(addAssociatedUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            restTemplate.exchange(addFindAllUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            restTemplate.exchange(addSaveUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            restTemplate.exchange(addSaveByRoleIdsUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
        }
    }

    /**
     * Works like dealWhite but under the fixed "cloud/" path and for a single caller-given name,
     * which is added only if no entry with status=1 already has that name.
     */
    public static void getActivation(String domainName, String activation) {
        // 添加白名单
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        String getAllUrl = PlatformConfiguration.url(domainName) + "/" + "cloud/"+ "/gateway/api/v1/getAllByStatus?status=1";
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("id",PlatformConfiguration.getGatewayId());
        httpHeaders.set("Token",PlatformConfiguration.getGatewayToken());

        HttpEntity<String> requestEntity = new HttpEntity<>(null, httpHeaders);
        log.info("==getAllUrl==>{}", JSON.toJSONString(getAllUrl));
        ResponseEntity<BaseResponse> responseEntity = restTemplate.exchange(getAllUrl, HttpMethod.GET, requestEntity, BaseResponse.class);

        List<IgnoreVo> ignoreVoList = JSONObject.parseObject(JSONObject.toJSONString(responseEntity.getBody().getData()), new TypeReference<List<IgnoreVo>>() {});

        boolean listed = false;
        for (IgnoreVo ignoreVo : ignoreVoList) {
            if (activation.equals(ignoreVo.getName())) {
                listed = true;
            }
        }




        if (!listed) {

            String getAddUrl = PlatformConfiguration.url(domainName) + "/" + "cloud/"+ "/gateway/api/v1/add?status=1&name=" + activation;
            log.info("==getAddUrl==>{}", JSON.toJSONString(getAddUrl));
            restTemplate.exchange(getAddUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
        }


    }

    /**
     * Lists entries under the appCode path and deletes every entry whose name equals any of the
     * five names used by dealWhite. Duplicates are deleted one by one, by their own ids.
     */
    public static void    deleteWhite(String domainName, String appCode) {
        // 删除白名单
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        String getAllUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/getAllByStatus?status=1";
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("id",PlatformConfiguration.getGatewayId());
        httpHeaders.set("Token",PlatformConfiguration.getGatewayToken());

        HttpEntity<String> requestEntity = new HttpEntity<>(null, httpHeaders);
        log.info("==getAllUrl==>{}", JSON.toJSONString(getAllUrl));
        ResponseEntity<BaseResponse> responseEntity = restTemplate.exchange(getAllUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
        log.info("==responseEntity==>{}", JSON.toJSONString(responseEntity.getBody()));

        List<IgnoreVo> ignoreVoList = JSONObject.parseObject(JSONObject.toJSONString(responseEntity.getBody().getData()), new TypeReference<List<IgnoreVo>>() {});

        String activation = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_ONE);
        String associated = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_TWO);
        String findall = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_THREE);
        String save = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_FOUR);
        String savebyroleids = ActivationEnum.getDomainValue(ConfigurationConstant.STATUS_INVALID);

        for (IgnoreVo ignoreVo : ignoreVoList) {
            if (activation.equals(ignoreVo.getName()) || associated.equals(ignoreVo.getName())
                    || findall.equals(ignoreVo.getName()) || save.equals(ignoreVo.getName()) || savebyroleids.equals(ignoreVo.getName())) {

                // Entries are deleted by the id from the listing, not by name.
                String getDelectUrl = PlatformConfiguration.url(domainName) + "/" + appCode + "/gateway/api/v1/delete?id=" + ignoreVo.getId();
                log.info("==getDelectUrl==>{}", JSON.toJSONString(getDelectUrl));
                restTemplate.exchange(getDelectUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            }
        }
    }

    /**
     * Under the "cloud/" path, deletes every entry whose name equals activation, so duplicate
     * entries added earlier are all removed.
     */
    public static void delectActivation(String domainName, String activation) {
        // 删除白名单
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        String getAllUrl = PlatformConfiguration.url(domainName) + "/" + "cloud/"+ "/gateway/api/v1/getAllByStatus?status=1";
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("id",PlatformConfiguration.getGatewayId());
        httpHeaders.set("Token",PlatformConfiguration.getGatewayToken());

        HttpEntity<String> requestEntity = new HttpEntity<>(null, httpHeaders);
        log.info("==getAllUrl==>{}", JSON.toJSONString(getAllUrl));
        ResponseEntity<BaseResponse> responseEntity = restTemplate.exchange(getAllUrl, HttpMethod.GET, requestEntity, BaseResponse.class);

        List<IgnoreVo> ignoreVoList = JSONObject.parseObject(JSONObject.toJSONString(responseEntity.getBody().getData()), new TypeReference<List<IgnoreVo>>() {});
        for (IgnoreVo ignoreVo : ignoreVoList) {
            if( ignoreVo.getName().equals(activation)){
                String getDelectUrl = PlatformConfiguration.url(domainName) + "/" + "cloud/"+ "/gateway/api/v1/delete?id=" + ignoreVo.getId();
                log.info("==getDelectUrl==>{}", JSON.toJSONString(getDelectUrl));
                restTemplate.exchange(getDelectUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
            }
        }
    }

    /**
     * Sets up a new organization in a fixed sequence. It calls the activation and associated
     * endpoints, loads the roles, gives the account the admin role, and finally saves the
     * organization. The role step needs the role list returned by the find-all call. Each endpoint
     * URL is the base URL, then the appCode, then the path from ActivationEnum, with no separator
     * added between the last two.
     */
    public static  void processingPermissions(String domainName,  OrganInfoEntity organInfoEntity)  {

        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        // 激活基础权限
        String activation = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_ONE);
        String associated = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_TWO);
        String findall = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_THREE);
        String save = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_FOUR);
        String savebyroleids = ActivationEnum.getDomainValue(ConfigurationConstant.STATUS_INVALID);


        // The activation and associated calls are plain GETs with appCode as a query parameter,
        // and their responses are ignored.
        String activationUrl =  PlatformConfiguration.url(domainName)+"/"+organInfoEntity.getAppCode() + activation +"?appCode=" + organInfoEntity.getAppCode();

        log.info("==activationUrl==>{}",JSON.toJSONString(activationUrl));

        restTemplate.getForObject(activationUrl, BaseResponse.class);
        // 更新关联机构
        String associatedUrl =   PlatformConfiguration.url(domainName)+"/" +organInfoEntity.getAppCode() + associated  +"?appCode=" + organInfoEntity.getAppCode();
        log.info("==associatedUrl==>{}",JSON.toJSONString(associatedUrl));
        restTemplate.getForObject(associatedUrl, BaseResponse.class);



        String findallUrl =  PlatformConfiguration.url(domainName)+"/" +organInfoEntity.getAppCode() + findall;
        String savebyroleidsUrl = PlatformConfiguration.url(domainName)+"/" +organInfoEntity.getAppCode() + savebyroleids;
        String saveUrl = PlatformConfiguration.url(domainName)+"/" +organInfoEntity.getAppCode() + save;


        // 查询角色
        MultiValueMap<String, Object> paramMap = new LinkedMultiValueMap<>();
        paramMap.add("appCode", organInfoEntity.getAppCode());
        log.info("==findallUrl==>{}",JSON.toJSONString(findallUrl));
        log.info("==paramMap==>{}",JSON.toJSONString(paramMap));

        BaseResponse baseResponse = restTemplate.postForObject(findallUrl, paramMap, BaseResponse.class);

        log.info("==baseResponse==>{}",JSON.toJSONString(baseResponse));

        // The data is expected to be a list of JSON strings, one per role, and each string is
        // parsed again into a Map.
        List<String> roleInfoList = JSONObject.parseObject(JSONObject.toJSONString(baseResponse.getData()), new TypeReference<List<String>>() {
        } );
        // A one-element array is used because the lambda can only capture effectively final
        // variables, yet the role id must be written from inside it. If no role is named "管理员",
        // the value stays 0 and 0 is sent as roleIds. If several roles match, the last one wins.
        Integer[] roleId = {0};
        roleInfoList.stream().forEach(r -> {
            Map roleMap = JSON.parseObject(r, Map.class);
            if (roleMap.get("roleName").equals("管理员")) {
                roleId[0] = (Integer) roleMap.get("id");
            }
        });

        // 赋予管理员权限
        MultiValueMap<String, Object> roleidMap = new LinkedMultiValueMap<>();
        // The admin role id and the organization's account id are posted as form fields.
        roleidMap.add("roleIds", roleId[0]);
        roleidMap.add("userId", organInfoEntity.getAccountId());


        log.info("==savebyroleidsUrl==>{}",JSON.toJSONString(savebyroleidsUrl));
        log.info("==roleidMap==>{}",JSON.toJSONString(roleidMap));
        restTemplate.postForObject(savebyroleidsUrl, roleidMap, BaseResponse.class);


        // 新增机构
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The organization is sent as a JSON array holding one object, for example
        // [{"organId":…,"organName":…,"userId":…}], serialised to a string with a JSON UTF-8
        // content type.
        List<Object> objects = new ArrayList<>();
        Map organMap = new HashMap<>();
        organMap.put("organId", organInfoEntity.getOrganId());
        organMap.put("organName", organInfoEntity.getOrganName());
        organMap.put("userId", organInfoEntity.getAccountId());
        objects.add(organMap);
        HttpEntity<String> organRequest = new HttpEntity(JSON.toJSONString(objects), headers);
        log.info("==saveUrl==>{}",JSON.toJSONString(saveUrl));
        log.info("==organRequest==>{}",JSON.toJSONString(organRequest));
        restTemplate.postForObject(saveUrl, organRequest, BaseResponse.class);
    }

    /**
     * Posts {"id": platformTypeId} to the TYPE_FIVE path, which is appended directly to the base
     * URL. Only an errCode equal to STATUS_FAILURE, as a string, is turned into an error carrying
     * the platform's msg. Any other errCode is reported as a plain success with no data. A null
     * platformTypeId throws a NullPointerException at toString().
     */
    public static BaseResponse addActivation(String domainName, Long platformTypeId) {
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());

        // 激活基础权限
        String activation = ActivationEnum.getDomainValue(ConfigurationConstant.TYPE_FIVE);
        String activationUrl =  PlatformConfiguration.url(domainName)+ activation;

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", platformTypeId.toString());
        log.info("==activationUrl==>{}",JSON.toJSONString(activationUrl));

        log.info("==paramMap==>{}",JSON.toJSONString(paramMap));
        BaseResponse baseResponse =  restTemplate.postForObject(activationUrl, paramMap, BaseResponse.class);
        log.info("==baseResponse==>{}",JSON.toJSONString(baseResponse));
        if (baseResponse.getErrCode().equals(ConfigurationConstant.STATUS_FAILURE.toString())) {
            return BaseResponse.error(baseResponse.getMsg());
        } else {
            return BaseResponse.success();
        }
    }

    /**
     * Loads an organization's detail by organId, adjusts it, and posts it to the associated path
     * under the base URL.
     */
    public static void addAssociated(String domainValue, String organDetail, String associated, Long organId, String platformCode) {
        RestTemplate restTemplate = (new RestConfiguration().restTemplate());
        // 更新关联机构
        String organDetailUrl = PlatformConfiguration.url(domainValue) + organDetail + "?organId=" + organId.toString();

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);

        HttpEntity<String> requestEntity = new HttpEntity<>(null, httpHeaders);
        log.info("==getAllUrl==>{}", JSON.toJSONString(organDetailUrl));
        ResponseEntity<BaseResponse> responseEntity = restTemplate.exchange(organDetailUrl, HttpMethod.GET, requestEntity, BaseResponse.class);
        log.info("==responseEntity==>{}", JSON.toJSONString(responseEntity.getBody()));
        OrganManageDetailVo organManageDetailVo = JSONObject.parseObject(JSONObject.toJSONString(responseEntity.getBody().getData()), OrganManageDetailVo.class);
        // The detail is reshaped before it is posted. organAddress is copied into address, organId
        // is parsed into the numeric id, and appCode is set to platformCode. For example, organId
        // "1024" becomes id 1024. A non-numeric organId throws a NumberFormatException before
        // anything is posted.
        organManageDetailVo.setAddress(organManageDetailVo.getOrganAddress());
        organManageDetailVo.setId(Integer.valueOf(organManageDetailVo.getOrganId()));
        organManageDetailVo.setAppCode(platformCode);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<OrganManageDetailVo> request = new HttpEntity<>(organManageDetailVo, headers);


        String associatedUrl = PlatformConfiguration.url(domainValue) + "/" + associated  ;
        log.info("==associatedUrl==>{}", JSON.toJSONString(associatedUrl));
        log.info("==request==>{}", JSON.toJSONString(request));
        restTemplate.postForObject(associatedUrl, request, BaseResponse.class);
    }

    /**
     * 经 cloud 网关调用平台接口：先加入白名单，调用后再删除；平台的失败以其 msg 返回
     */
    public static BaseResponse<String> postWhitelisted(String domainName, String path, Object body) {
        // path serves both as the whitelist name and as the endpoint suffix. This call sits
        // outside the try, so if it throws, neither the POST nor the delete runs.
        getActivation(domainName, path);
        try {
            BaseResponse baseResponse = new RestConfiguration().restTemplate().postForObject(PlatformConfiguration.url(domainName) + path, body, BaseResponse.class);
            log.info("==baseResponse==>{}", JSON.toJSONString(baseResponse));
            // Only success or failure is passed back. Any data in the platform's response is
            // dropped.
            return baseResponse.isSuccess() ? BaseResponse.success() : BaseResponse.error(baseResponse.getMsg());
        } finally {
            // Runs even when the POST throws, so the temporary whitelist entry is removed whatever
            // the outcome.
            delectActivation(domainName, path);
        }
    }
}
