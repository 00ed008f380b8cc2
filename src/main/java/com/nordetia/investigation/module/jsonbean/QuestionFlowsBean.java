/*
 * Holds one remark on a survey question: its id, a confirmation state kept as text, the remark and
 * the question's numeric id; toString prints all four. Unlike in QuestionFlowDTOList, confirm here
 * is a String.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class QuestionFlowsBean {
   /* "confirm":"",
    "id":21,
    "remarks":"啊啊"
            ,"surveyQuestionId":1*/

    public int id;
    public String confirm;
    public String remarks;
    public int surveyQuestionId;

    @Override
    public String toString() {
        return "QuestionFlowsBean{" +
                "confirm='" + confirm + '\'' +
                ", id=" + id +
                ", remarks='" + remarks + '\'' +
                ", surveyQuestionId=" + surveyQuestionId +
                '}';
    }
}
