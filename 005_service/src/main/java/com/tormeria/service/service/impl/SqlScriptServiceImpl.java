/*
 * Creates database tables by running one of two classpath SQL scripts against the MySQL server
 * described by an initialize-info row. Both public methods delegate to execute, which is given an
 * id for that row. The connection URL names no schema, so the script itself must pick or create
 * one. Connection and script errors come back as an error response with the exception message
 * instead of propagating.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.InitializeInfoEntity;
import com.tormeria.service.mapper.InitializeInfoMapper;
import com.tormeria.service.service.SqlScriptService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptException;
import org.springframework.jdbc.datasource.init.ScriptUtils;
import org.springframework.stereotype.Service;

@Service
public class SqlScriptServiceImpl implements SqlScriptService {

    private static final Logger log = LoggerFactory.getLogger(SqlScriptServiceImpl.class);

    @Autowired
    private InitializeInfoMapper initializeInfoMapper;

    @Override
    public BaseResponse<String> insertCloudDatabase(Long nodeId) {
        // nodeId is used as an initialize-info id, the same as the argument of insertNodeDatabase.
        return execute(nodeId, "script/cloud.sql");
    }

    @Override
    public BaseResponse<String> insertNodeDatabase(Long initializeInfo) {
        return execute(initializeInfo, "script/node.sql");
    }

    /**
     * 在初始化数据所写的 MySQL(外网ip、端口、用户名、密码)上执行表结构脚本
     */
    private BaseResponse<String> execute(Long initializeId, String script) {
        // An id with no row throws NullPointerException on the next line, outside the try, so it
        // is not turned into an error response.
        InitializeInfoEntity initializeInfo = initializeInfoMapper.getById(initializeId);
        String url = "jdbc:mysql://" + initializeInfo.getDbNetworkIp() + ":" + initializeInfo.getDbPort() + "/?useUnicode=true&characterEncoding=utf8";
        // try-with-resources closes the connection on both the success and the failure path.
        try (Connection connection = DriverManager.getConnection(url, initializeInfo.getDbUsername(), initializeInfo.getDbPassword())) {
            ScriptUtils.executeSqlScript(connection, new ClassPathResource(script));
        } catch (SQLException | ScriptException e) {
            // The failure is logged at info level, with the stack trace, before the message is
            // returned.
            log.info("执行 {} 失败", script, e);
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }
}
