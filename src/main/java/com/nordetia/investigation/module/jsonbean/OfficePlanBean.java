/*
 * Pairs an office index with its display name; the constructor sets both public fields.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class OfficePlanBean {
    public int officeIndex;
    public String officeName;

    public OfficePlanBean(int officeIndex, String officeName) {
        this.officeIndex = officeIndex;
        this.officeName = officeName;
    }
}
