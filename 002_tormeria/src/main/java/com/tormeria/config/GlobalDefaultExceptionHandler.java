/*
 * Spring controller advice that turns exceptions escaping controller methods into a BaseResponse
 * body, always with HTTP status 200, so callers must read failure from the body rather than the
 * status. A BusinessException keeps its own code and description, and any other exception is
 * reduced to its message via BaseResponse.error. Spring picks the most specific matching handler,
 * so bean-validation failures reach the second method instead of the generic one.
 */
package com.tormeria.config;

import com.tormeria.common.execption.BusinessException;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @ClassName GlobalDefaultExceptionHandler
 * @Description 拦截所有自定义异常信息
 **/
@ControllerAdvice
public class GlobalDefaultExceptionHandler {
    private static final Logger logger = LoggerFactory.getLogger(GlobalDefaultExceptionHandler.class);

    @ExceptionHandler(Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public BaseResponse handleException(HttpServletRequest req, Exception ex) {
        // Logged before branching, so every exception reaching this method is logged; a
        // BusinessException ends up logged twice, since its constructor already logged it.
        logger.error("系统错误！uri:{},错误信息:{}", req.getRequestURI(), ex);
        if (ex instanceof BusinessException){
            BusinessException businessException = (BusinessException) ex;
            return new BaseResponse(businessException.getCode(),businessException.getDesc(),null);
        }else {
            // Only the message survives; an exception built without one yields a null
            // getMessage(), and that null is passed on as is.
            return BaseResponse.error(ex.getMessage());
        }
    }

    /**
     * 参数校验异常
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public BaseResponse handleParamCheckExcepion(HttpServletRequest req, MethodArgumentNotValidException ex) {
        BindingResult bindingResult = ex.getBindingResult();
        StringBuilder paramErrorMsg = new StringBuilder();
        // With no errors the builder stays empty, so an empty message is logged and returned.
        if (bindingResult.hasErrors()) {
            List<ObjectError> allErrors = bindingResult.getAllErrors();
            for (ObjectError objectError : allErrors) {
                String msg = objectError.getDefaultMessage();
                // Messages are joined by a bare comma with no space: errors "name empty" and "age
                // too small" give "name empty,age too small".
                if (paramErrorMsg.length() == 0) {
                    paramErrorMsg.append(msg);
                } else {
                    paramErrorMsg.append(',');
                    paramErrorMsg.append(msg);
                }
            }
        }
        logger.error("参数校验失败! uri:{},错误信息:{}", req.getRequestURI(), paramErrorMsg.toString());
        return BaseResponse.error(IError.PARAM_CHECK_FAILD, paramErrorMsg.toString());
    }
}
