/*
 * Wraps the list of ranking rows for the doctor ranking.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * 医生排行
 */
@Data
public class DoctorDTO {
    private List<DataDTO> data;
}
