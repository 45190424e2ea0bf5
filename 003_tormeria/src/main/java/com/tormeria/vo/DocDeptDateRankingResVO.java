/*
 * Wraps a ranking list with a dataType flag that says whether the entries rank doctors (1) or
 * departments (2). Its chained setters let a caller build a response in one expression.
 */
package com.tormeria.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 医生|科室接诊量排行 返回信息
 */
@Data
@Accessors(chain = true)
public class DocDeptDateRankingResVO implements Serializable {

    private static final long serialVersionUID = 1L;
    List<DocDeptDateRankingVO> docDeptDateRankingVOList;

    /**
     * 1:医生数据排行  2:科室接诊量排行
     */
    @ApiModelProperty("1:医生数据排行  2:科室接诊量排行")
    private Integer dataType;

}
