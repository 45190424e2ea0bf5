/*
 * Declares an empty Spring configuration class with no beans.
 */
package com.tormeria.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class GlobalConfig {

}
