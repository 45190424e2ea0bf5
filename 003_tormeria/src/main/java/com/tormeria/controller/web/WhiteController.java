package com.tormeria.controller.web;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.entity.MobileScreenEntity;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.mapper.db4.UserCenterMapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 用户白名单 账号密码登录
 */
@RestController
@RequestMapping(value = "data/white", produces = {"application/json;charset=UTF-8"})
@Api(tags = "移动端白名单")
@CrossOrigin(origins = "*")
public class WhiteController {

    private static final Logger log = LoggerFactory.getLogger(WhiteController.class);

    @Autowired
    private UserCenterMapper userCenterMapper;

    // Static, so one phone-to-name map is shared by every instance. loginWhite checks this map,
    // not the database, so rows changed elsewhere are seen only after getWhite runs again.
    public static Map<String, String> map = Collections.synchronizedMap(new HashMap<>());

    @Value("${white.password}")
    private String password;

    /**
     * @Description 初始化白名单
     *
     */
    @PostConstruct
    @GetMapping("/getWhite")
    @ApiOperation("获取白名单")
    public BaseResponse getWhite(){
        // Runs once at startup through @PostConstruct and again on each GET. It only puts and
        // never clears, so phones removed from the table by other means stay in the map; duplicate
        // phones keep the last name read.
        log.info("初始化白名单...");
        List<MobileScreenEntity> list = userCenterMapper.selectAllWhiteList();
        if (!CollectionUtils.isEmpty(list)){
            for (MobileScreenEntity obj : list){
                map.put(obj.getPhone(), obj.getName());
            }
        }
        return BaseResponse.success(list);
    }
    @GetMapping("/addWhite")
    @ApiOperation("新增白名单")
    public BaseResponse addWhite(@RequestParam String phone, @RequestParam String name){
        MobileScreenEntity mobileScreenEntity = new MobileScreenEntity();
        mobileScreenEntity.setName(name);
        mobileScreenEntity.setPhone(phone);
        // The table is written before the map, so if the mapper throws, the map is left unchanged.
        userCenterMapper.addWhite(mobileScreenEntity);
        map.put(phone, name);
        return BaseResponse.success();
    }
    @GetMapping("/delWhite")
    @ApiOperation("删除白名单")
    public BaseResponse delWhite(@RequestParam String phone){
        // Same order as addWhite: if the delete throws, the phone stays in the map and can still
        // log in.
        userCenterMapper.deleteWhite(phone);
        map.remove(phone);
        return BaseResponse.success();
    }

    @GetMapping("/loginWhite")
    @ApiOperation("白名单登录")
    public BaseResponse<JSONObject> loginWhite(@RequestParam String phone, @RequestParam String pwd){
        String name = map.get(phone);
        // An unknown phone and a phone mapped to an empty name both fail here, before the password
        // is checked.
        if (StringUtils.isEmpty(name)){
            return BaseResponse.error("手机号错误！");
        }else if (!password.equals(pwd)){
            return BaseResponse.error("密码错误！");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone",phone);
        jsonObject.put("username",name);
        return BaseResponse.success(jsonObject);
    }

}
