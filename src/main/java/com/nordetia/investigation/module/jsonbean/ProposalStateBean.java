package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class ProposalStateBean {
    public int adviceId;
    public String adviceName;

    public ProposalStateBean(int adviceId, String adviceName) {
        this.adviceId = adviceId;
        this.adviceName = adviceName;
    }
}
