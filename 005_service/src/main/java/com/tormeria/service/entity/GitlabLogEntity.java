/*
 * Holds one GitLab commit for the gitlab_log table and its spreadsheet export. Each @Excel
 * orderNum fixes the column position, so the commit description lands at column index 4 after the
 * project id, project name, branch and committer. The commit time is exported in yyyy-MM-dd
 * HH:mm:ss form.
 */
package com.tormeria.service.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * GitLab每日提交记录(gitlab_log)
 */
@Data
public class GitlabLogEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("项目id")
    @Excel(name = "项目id", orderNum = "0")
    private String projectId;

    @ApiModelProperty("项目名称")
    @Excel(name = "项目名称", orderNum = "1", width = 30)
    private String projectName;

    @ApiModelProperty("分支")
    @Excel(name = "分支", orderNum = "2", width = 20)
    private String branch;

    @ApiModelProperty("提交人")
    @Excel(name = "提交人", orderNum = "3", width = 15)
    private String personnel;

    @ApiModelProperty("提交说明")
    @Excel(name = "提交说明", orderNum = "4", width = 40)
    private String uploadName;

    @ApiModelProperty("提交代码量")
    @Excel(name = "提交代码量", orderNum = "5")
    private Long submitAmount;

    @ApiModelProperty("提交时间")
    @Excel(name = "提交时间", orderNum = "6", format = "yyyy-MM-dd HH:mm:ss", width = 20)
    private Date time;
}
