/*
 * Survey type id, name and state flag. The empty constructor leaves them at 0, null and false.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class SurveyTypeBean {
    public int typeId;
    public String typeName;
    public boolean typeState;

    public SurveyTypeBean() {
    }

    public SurveyTypeBean(int typeId, String typeName, boolean typeState) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeState = typeState;
    }
}
