/*
 * Groups a ServiceVersioningDTO for the back-end service and an AddFrontEndVo for the front end
 * into one object so both travel together; neither is checked here, so either may be null.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @ClassName: AddPlatformAndServiceVo
 **/
@Data
@Setter
@Getter
@NoArgsConstructor
public class AddPlatformAndServiceVo {

    @ApiModelProperty(value = "后端服务配制项")
    private ServiceVersioningDTO serviceVersioningDTO;

    @ApiModelProperty(value = "前端配制项")
    private AddFrontEndVo addFrontEndVo;
}
