/*
 * Registers a /sealingPlate REST controller with a Swagger tag, but it declares no handler
 * methods. No request path under that prefix is mapped by this class.
 */
package com.tormeria.service.api;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sealingPlate")
@Api(tags = {"服务封板api"})
public class ConfigurationSealingPlateController {
    private static final Logger log = LoggerFactory.getLogger(ConfigurationSealingPlateController.class);

}
