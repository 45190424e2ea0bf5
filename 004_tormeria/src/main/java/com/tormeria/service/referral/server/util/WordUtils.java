/*
 * Fills a classpath .docx template through easypoi's WordExportUtil with the entries of params.
 * The result is written either to an HTTP response as a download or to a file. Both methods close
 * the document with try-with-resources and log any failure before wrapping it in an
 * IllegalStateException. The file variant always uses the referral application template.
 */
package com.tormeria.service.referral.server.util;

import cn.afterturn.easypoi.word.WordExportUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Word 导出：以 {{key}} 占位的 .docx 模板填入参数
 */
public class WordUtils {
    private static final Logger log = LoggerFactory.getLogger(WordUtils.class);

    /**
     * 转诊申请单模板
     */
    public static final String REFERRAL_APPLY_ORDER_TEMPLATE = "template/referralApplyOrder.docx";

    /**
     * 填充模板(类路径下)并作为 fileName 下载
     * @param wordPath 临时目录
     */
    public static void exportWord(String templatePath, String wordPath, String fileName, Map<String, Object> params, HttpServletResponse response) {
        try (XWPFDocument document = WordExportUtil.exportWord07(templatePath, params)) {
            response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            // The file name is URL-encoded as UTF-8 so non-ASCII names fit in the header;
            // URLEncoder turns spaces into '+'.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
            // The document is written straight to the response stream, which this method does not
            // close.
            document.write(response.getOutputStream());
        } catch (Exception e) {
            log.error("导出word失败", e);
            throw new IllegalStateException("导出word失败", e);
        }
    }

    /**
     * 以转诊申请单模板生成 name.docx，保存到 wordPath
     */
    public static void saveWord(String wordPath, Map<String, Object> params, String name) {
        // The path is wordPath and name joined exactly as given, plus .docx, so wordPath must end
        // with its own separator.
        try (XWPFDocument document = WordExportUtil.exportWord07(REFERRAL_APPLY_ORDER_TEMPLATE, params);
             OutputStream out = new FileOutputStream(wordPath + name + ".docx")) {
            document.write(out);
        } catch (Exception e) {
            log.error("保存word失败", e);
            throw new IllegalStateException("保存word失败", e);
        }
    }
}
