/*
 * Base for rules where apply(TRUE) decides validity; the two methods throw a ValidationException
 * with a literal or resource message when apply returns false, which RxValidation then shows.
 */
package com.comm.lib.validate;

import com.comm.lib.app.AppContext;

import io.reactivex.functions.Function;

/**
 * 校验规则基类
 */
public abstract class ValidationRule implements Function<Boolean, Boolean> {

    public final void throwIfInvalidMsg(String message) throws Exception{
        if (!apply(Boolean.TRUE)) {
            throw new ValidationException(message);
        }
    }

    public final void throwIfInvalidRes(int messageId) throws Exception{
        if (!apply(Boolean.TRUE)) {
            throw new ValidationException(AppContext.application.getString(messageId));
        }
    }

}
