/*
 * Builds request URLs for a remote imaging web service from one configured base URL, calls that
 * service over HTTP with RestTemplate, and turns its text replies into links or values. initUrls
 * must run first, after baseUrl is injected, because the other methods read the URL fields it
 * derives. The key-issuing methods share convertToMap to pull the e and key values out of a reply,
 * and deleteDcm uses convertToInt. encodeParam escapes each caller-supplied value before it enters
 * a query string.
 */
package com.tormeria.service.impl;

import com.tormeria.service.WpacsService;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class WpacsServiceImpl implements WpacsService{
    private static final Logger log = LoggerFactory.getLogger(WpacsServiceImpl.class);

    @Autowired
    private RestTemplate restTemplate;

    @Value("${wpacs.base-url}")
    String baseUrl;
    //直接查看分享链接的key的链接
    String sharekeyurl;

    //检查密码的接口，表示能够调用下面的图像查看接口的最长时间和最终分享链接
    String authkeyurl;

    //图像查看的URL
    String lookurl;

    //数据上传的URL，需要用调用上面的AuthorizeKey接口生成上传权限后才能访问（另外需要注意时间）
    String uploadurl;

    //删除文件URL
    String deleteurl;

    //从stuuid直接拿到png格式图像的地址
    String stuuidImageUrl;

    /**
     * This runs once after injection, when baseUrl is already set; field initializers would still
     * see it as null. The base is prefixed as-is, so a base ending in a slash produces a doubled
     * slash.
     */
    @PostConstruct
    void initUrls() {
        sharekeyurl = baseUrl + "/webpacs/wpswsd.asmx/ShareKey";
        authkeyurl = baseUrl+ "/webpacs/wpswsd.asmx/AuthorizeKey";
        lookurl = baseUrl+ "/wpacs.aspx";
        uploadurl = baseUrl+"/webpacs/wpsudp.aspx";
        deleteurl = baseUrl + "/webpacs/wpswsd.asmx/DeleteDcm";
        stuuidImageUrl = baseUrl + "/webpacs/wpswado.aspx?requesttype=WADO&contenttype=image/png";
    }

    public String getShareKey(String expired,String stuuid)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(sharekeyurl);
        sb.append("?expired=");
        sb.append(encodeParam(expired));
        sb.append("&stuuid=");
        sb.append(encodeParam(stuuid));
        //内部固定的用户名和密码
        sb.append("&user=");
        sb.append("viewer-user");
        sb.append("&pswd=");
        sb.append("VIEWER_PASSWORD");

        // Passing a URI rather than a String keeps RestTemplate from treating the already-encoded
        // query as a template and encoding it a second time.
        String response = restTemplate.getForObject(URI.create(sb.toString()),String.class);
        Map<String, String> keys = convertToMap(response);
        // The viewer link carries the encoded study id plus the e and key values parsed from the
        // reply.
        return lookurl+"?stuuid="+encodeParam(stuuid) + "&e=" +keys.get("e")+"&key="+keys.get("key");

    }

    public String getAuthorizeKey(String expired)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(authkeyurl);
        sb.append("?expired=");
        sb.append(encodeParam(expired));
        sb.append("&user=");
        sb.append("upload-user");
        sb.append("&pswd=");
        sb.append("UPLOAD_PASSWORD");

        String response = restTemplate.getForObject(URI.create(sb.toString()),String.class);
        Map<String, String> keys = convertToMap(response);
        return lookurl+"?user=viewer-user&e="+keys.get("e")+"&key="+keys.get("key");

    }

    @Override
    public String getUploadAuthorizeKey(String expired) {
        StringBuilder sb = new StringBuilder();
        sb.append(authkeyurl);
        sb.append("?expired=");
        sb.append(encodeParam(expired));
        sb.append("&user=");
        sb.append("upload-user");
        sb.append("&pswd=");
        sb.append("UPLOAD_PASSWORD");

        String response = restTemplate.getForObject(URI.create(sb.toString()),String.class);
        Map<String, String> keys = convertToMap(response);
        return uploadurl+"?user=viewer-user&e="+keys.get("e")+"&key="+keys.get("key");
    }

    @Override
    public String deleteDcm(String stuuid) {
        StringBuilder sb = new StringBuilder();
        sb.append(deleteurl);
        sb.append("?user=");
        sb.append("admin-user");
        sb.append("&pswd=");
        sb.append("ADMIN_PASSWORD");
        sb.append("&stuuid=");
        sb.append(encodeParam(stuuid));
        // The series and image ids are sent empty, so the request names only the study.
        sb.append("&srsuid=");
        sb.append("&imguid=");

        // The log line shows only the delete URL and the study id, leaving out the credential part
        // of the query.
        log.info("删除链接====="+deleteurl+"?stuuid="+stuuid);

        String response = restTemplate.getForObject(URI.create(sb.toString()),String.class);
        log.info("response====="+response);

        // Returns the text inside the reply's int element, for example 1 from a reply whose
        // element reads 1, and keeps it as a String.
        return convertToInt(response);
    }

    @Override
    public String getStuuidImage(String stuuid) {

        // Only builds a link, with no remote call; '&' joins the study id because the image URL
        // already carries a query.
        StringBuilder sb = new StringBuilder();
        sb.append(stuuidImageUrl);
        sb.append("&stuuid=");
        sb.append(encodeParam(stuuid));

        return sb.toString();
    }

    private static String encodeParam(String value) {
        try {
            // String.valueOf turns null into the text "null". Java always supports UTF-8, so the
            // catch exists only to satisfy the checked exception.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 从接口返回内容中取出e和key（key取32位）
     *
     * @param xmlStr
     * @return 包含e和key的map
     */
    private Map<String,String> convertToMap(String xmlStr)
    {
        log.info("xmlstr===="+xmlStr);
        Map<String,String> map = new HashMap<>();
        // For a reply containing e=1700&key= followed by at least 32 characters, e becomes 1700
        // (the text up to the next '&') and key becomes the first 32 characters after the first
        // key= that follows e=. A reply without e= or key=, or with a shorter key, throws an index
        // exception.
        String [] eParts = xmlStr.split("e=");
        String [] keyParts = eParts[1].split("key=");

        String e = eParts[1].split("&")[0];
        String key = keyParts[1].substring(0,32);

        log.info("e===="+e);
        log.info("key===="+key);
        map.put("e",e);
        map.put("key",key);
        return map;
    }

    private String convertToInt(String xmlStr){
        log.info("xmlstr===="+xmlStr);
        // Splitting on the opening tag and then on the closing tag leaves the element's text; a
        // reply without the opening tag throws ArrayIndexOutOfBoundsException.
        String [] afterOpenTag = xmlStr.split("<int xmlns=\"http://wpacs.cn/\">");
        String res = afterOpenTag[1].split("</int>")[0];

        log.info("res===="+res);
        return res;
    }

}
