/*
 * Turns a list of beans into an Excel workbook with EasyPOI and saves it to disk, returning the
 * absolute path of the saved file. exportExcel builds the title, sheet and header-row settings and
 * passes them to defaultExport. defaultExport builds the workbook and, only if one is produced,
 * passes it to downLoadExcel. downLoadExcel writes it into a "download" folder and always closes
 * the workbook. The caller gets null when no workbook is produced or when the write fails before
 * the path is set.
 */
package com.tormeria.service.utils;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ResourceUtils;

public class ExcelUtils {


    private static final Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    public static String exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass,
        String fileName, boolean isCreateHeader) {

        ExportParams exportParams = new ExportParams(title, sheetName);
        exportParams.setCreateHeadRows(isCreateHeader);
        return defaultExport(list, pojoClass, fileName, exportParams);
    }


    private static String defaultExport(List<?> list, Class<?> pojoClass, String fileName,
        ExportParams exportParams) {


        // The columns come from the annotations on pojoClass. The rows come from list in order.
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, pojoClass, list);
        String studentResourcePath =null;
        if (workbook != null) {
            studentResourcePath=  downLoadExcel(fileName, workbook);
        }

        return studentResourcePath;
    }

    /**
     * Both errors and success end here. The catch only logs the error, so a failure before the
     * path is set shows up to the caller as null rather than an exception.
     */
    private static String downLoadExcel(String fileName, Workbook workbook) {
        File outputFile ;
        String studentResourcePath =null;
       // 输出文件
        try {
            // The target base is the classpath root directory. If that path does not exist on
            // disk, the empty File resolves to the process working directory instead.
            outputFile= new File(ResourceUtils.getURL("classpath:").getPath());
            if(!outputFile.exists()) {
                outputFile = new File("");
            }
            File upload = new File(outputFile.getAbsolutePath(), "download/");
            if(!upload.exists()) {
                upload.mkdirs();
            }


            // fileName is appended as given, so an existing file with that name is overwritten.
            FileOutputStream fos = new FileOutputStream(upload+"/"+fileName);

            log.info("getAbsolutePath=========>{}",upload.getAbsolutePath());

             studentResourcePath = upload.getAbsolutePath()+"/"+fileName;
            log.info("studentResourcePath==>{}",studentResourcePath);
            workbook.write(fos);
            fos.close();
        }catch (Exception e){
            log.info("写到资源文件: "+e.getMessage());
        }finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  studentResourcePath;

    }
}
