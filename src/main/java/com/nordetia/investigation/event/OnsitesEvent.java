/*
 * Event wrapping one OnsitesBean in a public field set at construction.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;

public class OnsitesEvent {
    public OnsitesBean onsitesBean;

    public OnsitesEvent(OnsitesBean onsitesBean) {
        this.onsitesBean = onsitesBean;
    }
}
