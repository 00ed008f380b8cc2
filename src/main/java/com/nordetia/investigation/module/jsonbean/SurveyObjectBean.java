/*
 * Survey object id and name. The no-argument constructor leaves surveyId at 0 and surveyName null.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class SurveyObjectBean {
    public int surveyId;
    public String surveyName;

    public SurveyObjectBean() {
    }

    public SurveyObjectBean(int surveyId, String surveyName) {
        this.surveyId = surveyId;
        this.surveyName = surveyName;
    }
}
