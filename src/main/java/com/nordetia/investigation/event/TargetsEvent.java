/*
 * Event pairing a TargetsBean with an int index, both set at construction.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.TargetsBean;

public class TargetsEvent {
    public TargetsBean targetsBean;
    public int index;

    public TargetsEvent(TargetsBean targetsBean, int index) {
        this.targetsBean = targetsBean;
        this.index = index;
    }
}
