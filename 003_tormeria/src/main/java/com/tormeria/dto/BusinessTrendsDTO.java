/*
 * Chart payload pairing date labels with per-series lists of Long counts.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * 业务趋势：近六日日期与智慧就医、线上问诊、处方流转数据
 */
@Data
public class BusinessTrendsDTO {
    private List<String> months;
    private List<List<Long>> datas;
}
