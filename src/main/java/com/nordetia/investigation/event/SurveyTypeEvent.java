/*
 * Event carrying a list of survey types and a display name.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyTypeEvent {
    public List<SurveyTypeBean> surveyType;
    public String showTypeName;

    public SurveyTypeEvent(List<SurveyTypeBean> surveyType, String showTypeName) {
        // The list is copied, so later changes to the caller's list don't reach receivers. A null
        // list throws NullPointerException.
        this.surveyType = new ArrayList<>(surveyType);
        this.showTypeName = showTypeName;
    }
}
