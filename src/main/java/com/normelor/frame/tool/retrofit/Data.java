package com.normelor.frame.tool.retrofit;

import android.support.annotation.Keep;

/**
 * Response envelope: code "200" means success, message explains a failure.
 */
@Keep
public class Data<T> {

    private String code;
    private String message;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
