/*
 * Base class whose helpers wrap controller results in ResultInfo.
 */
package com.tormeria.framework.api;

import com.tormeria.framework.common.ResultInfo;

/**
 * 控制器基类
 */
public abstract class BaseController {

    protected <T> ResultInfo<T> returnSucceed(T data, String msg) {
        // The data comes first in the helper but third in the ResultInfo constructor.
        return new ResultInfo<>(true, msg, data);
    }

    protected <T> ResultInfo<T> returnFailure(String msg) {
        // A failure always carries null data.
        return new ResultInfo<>(false, msg, null);
    }
}
