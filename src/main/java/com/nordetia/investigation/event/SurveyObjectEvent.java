/*
 * Event wrapping one SurveyObjectBean, stored as given, in a public field.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;

public class SurveyObjectEvent {
    public SurveyObjectBean surveyObjectBean;

    public SurveyObjectEvent(SurveyObjectBean surveyObjectBean) {
        this.surveyObjectBean = surveyObjectBean;
    }
}
