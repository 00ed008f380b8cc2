/*
 * Target id and name, kept by @Keep, that implements SearchTemporary.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import com.nordetia.investigation.module.search.SearchTemporary;

@Keep
public class TargetsBean implements SearchTemporary {
    public int id;
    public String targetName;

    @Override
    public int getmType() {
        // Constant 0 for every target.
        return 0;
    }
}
