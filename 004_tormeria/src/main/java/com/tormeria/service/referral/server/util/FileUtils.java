/*
 * Resolves a named subfolder next to a given file and returns its path.
 */
package com.tormeria.service.referral.server.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 与 path 同目录下的子目录 dir(不存在时创建)；path 不在文件系统中(如在 jar 内)时用临时目录
     */
    public static String getPath(String path, String dir) {
        File base = path == null ? null : new File(path).getParentFile();
        // A null path, a path with no parent, or a parent that is not an existing directory all
        // fall back to a referral folder under the temp directory.
        if (base == null || !base.isDirectory()) {
            base = new File(System.getProperty("java.io.tmpdir"), "referral");
        }
        File folder = new File(base, dir);
        folder.mkdirs();
        // The returned path always ends with a separator, so callers can append file names
        // directly.
        return folder.getPath() + File.separator;
    }
}
