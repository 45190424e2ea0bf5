/*
 * Exports several sheets into one .xls workbook and streams it as a download. Each map in the list
 * describes one sheet and goes to EasyPOI unchanged.
 */
package com.tormeria.utils;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导出
 */
public class ExcelUtils {

    /**
     * 多 sheet 导出为 .xls 下载
     * @param sheets 每个 sheet：title(ExportParams)、entity(导出类)、data(数据)
     */
    public static void exportExcel(List<Map<String, Object>> sheets, String fileName, HttpServletResponse response) throws IOException {
        try (Workbook workbook = ExcelExportUtil.exportExcel(sheets, ExcelType.HSSF)) {
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode(fileName + ".xls", StandardCharsets.UTF_8.name()));
            // An IOException from writing propagates to the caller, and try-with-resources still
            // closes the workbook.
            workbook.write(response.getOutputStream());
        }
    }
}
