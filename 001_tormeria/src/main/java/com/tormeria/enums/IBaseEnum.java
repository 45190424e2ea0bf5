/*
 * Contract for enums that expose an integer code and a display text.
 */
package com.tormeria.enums;

public interface IBaseEnum {
    Integer getValue();

    String getDisplay();
}
