/*
 * Zips every regular file directly under sourcePath into name.zip inside zipPath, deleting each
 * source file once its entry is written, then streams the archive to the HTTP response as a
 * download and deletes it. If zipping fails, the partial archive is removed and the error is
 * rethrown as UncheckedIOException before anything is sent. If sending fails, the error is only
 * logged.
 */
package com.tormeria.service.referral.server.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zip 导出
 */
public class ZipUtils {
    private static final Logger log = LoggerFactory.getLogger(ZipUtils.class);

    /**
     * 将 sourcePath 下的文件打包为 zipPath/name.zip 并下载，打包后的源文件删除
     */
    public static void saveZip(String sourcePath, String zipPath, String name, HttpServletResponse response) {
        File zipFile = new File(zipPath, name + ".zip");
        // The File::isFile filter skips subdirectories; when sourcePath is not a readable
        // directory listFiles answers null, which the loop treats as no files, giving an empty
        // archive.
        File[] files = new File(sourcePath).listFiles(File::isFile);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files == null ? new File[0] : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), zip);
                zip.closeEntry();
                Files.delete(file.toPath());
            }
        } catch (IOException e) {
            log.error("打包zip失败", e);
            zipFile.delete();
            throw new UncheckedIOException(e);
        }
        try (OutputStream out = response.getOutputStream()) {
            response.setContentType("application/zip");
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(zipFile.getName(), StandardCharsets.UTF_8.name()));
            Files.copy(zipFile.toPath(), out);
        } catch (IOException e) {
            log.error("下载zip失败", e);
        } finally {
            zipFile.delete();
        }
    }
}
