package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class ProblemTypeBean {
    public int typeIndex;
    public String typeName;

    public ProblemTypeBean(int typeIndex, String typeName) {
        this.typeIndex = typeIndex;
        this.typeName = typeName;
    }
}
