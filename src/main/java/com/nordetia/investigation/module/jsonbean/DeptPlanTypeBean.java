/*
 * Pairs a numeric plan type code, planTyp, with its display name; the constructor sets both public
 * fields.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class DeptPlanTypeBean {
    public int planTyp;
    public String planTypName;

    public DeptPlanTypeBean(int planTyp, String planTypName) {
        this.planTyp = planTyp;
        this.planTypName = planTypName;
    }
}
