/*
 * Renders Jenkins job XML from FreeMarker templates through one static Configuration. init must
 * run before process. Until it has run, configuration is null and process fails inside its try,
 * logging and returning an empty string.
 */
package com.tormeria.service.utils;

import freemarker.core.XMLOutputFormat;
import freemarker.template.Configuration;

import java.io.StringWriter;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * jenkins job 的 config.xml 模板(FreeMarker，类路径 templates/jenkins/{name}.xml)
 */
public class XmlTemplateKit {
    private static final Logger log = LoggerFactory.getLogger(XmlTemplateKit.class);

    private static Configuration configuration;

    public static void init() {
        // Calling init again replaces the shared configuration and drops its template cache.
        configuration = new Configuration(Configuration.VERSION_2_3_31);
        configuration.setClassForTemplateLoading(XmlTemplateKit.class, "/templates/jenkins");
        configuration.setDefaultEncoding("UTF-8");
        // XML output format escapes values inserted with ${} into XML, so a value with < or &
        // cannot break the document.
        configuration.setOutputFormat(XMLOutputFormat.INSTANCE);
        // The "computer" number format writes numbers without grouping, so a port of 8080 renders
        // as 8080, not 8,080.
        configuration.setNumberFormat("computer");
    }

    /**
     * 以 model 填充模板，失败时返回空串
     */
    public static String process(String templateName, Map model) {
        try {
            StringWriter writer = new StringWriter();
            // ".xml" is appended to the name, so "pipeline" loads templates/jenkins/pipeline.xml
            // from the classpath.
            configuration.getTemplate(templateName + ".xml").process(model, writer);
            return writer.toString();
        } catch (Exception e) {
            log.error("模板{}生成失败", templateName, e);
            return "";
        }
    }
}
