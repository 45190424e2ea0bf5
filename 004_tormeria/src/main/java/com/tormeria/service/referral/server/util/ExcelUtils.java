/*
 * Builds an .xls workbook from a list of beans, taking its columns from the class's EasyPOI @Excel
 * annotations, and streams it as a download. An IOException is logged and swallowed, so callers
 * cannot tell whether the file reached the client.
 */
package com.tormeria.service.referral.server.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel 导出
 */
public class ExcelUtils {
    private static final Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 以 pojoClass 的 @Excel 注解导出 list 为 fileName.xls 下载
     */
    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass, String fileName,
                                   boolean isCreateHeader, HttpServletResponse response) {
        ExportParams exportParams = new ExportParams(title, sheetName);
        exportParams.setCreateHeadRows(isCreateHeader);
        exportParams.setType(ExcelType.HSSF);
        try (Workbook workbook = ExcelExportUtil.exportExcel(exportParams, pojoClass, list)) {
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.ms-excel");
            // URL-encoding in UTF-8 keeps non-ASCII names intact in the header; spaces come out as
            // plus signs.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName + ".xls", StandardCharsets.UTF_8.name()));
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            // Only IOException is caught here; runtime exceptions from EasyPOI still propagate.
            log.error("导出excel失败", e);
        }
    }
}
