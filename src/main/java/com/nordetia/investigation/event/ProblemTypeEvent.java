/*
 * Event wrapping one ProblemTypeBean, stored as given, in a public field.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;

public class ProblemTypeEvent {
    public ProblemTypeBean problemTypeBean;

    public ProblemTypeEvent(ProblemTypeBean problemTypeBean) {
        this.problemTypeBean = problemTypeBean;
    }
}
