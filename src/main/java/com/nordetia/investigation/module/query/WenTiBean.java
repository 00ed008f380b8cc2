/*
 * Holds two public strings set by the constructor; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.nordetia.investigation.module.query;

import android.support.annotation.Keep;

@Keep
public class WenTiBean {
    public String preliminaryStr;

    public String setUpStr;

    public WenTiBean(String preliminaryStr, String setUpStr){
        this.preliminaryStr = preliminaryStr;
        this.setUpStr = setUpStr;
    }
}
