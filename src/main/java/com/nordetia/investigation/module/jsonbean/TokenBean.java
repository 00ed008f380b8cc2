/*
 * Holds the single id_token string, kept by @Keep.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class TokenBean {
    public String id_token;
}
