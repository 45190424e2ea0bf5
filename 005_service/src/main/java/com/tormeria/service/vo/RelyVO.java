/*
 * With no fields, the generated equals treats every instance as equal.
 */
package com.tormeria.service.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class RelyVO {
}
