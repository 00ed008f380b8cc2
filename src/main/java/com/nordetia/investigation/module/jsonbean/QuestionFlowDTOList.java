/*
 * One feedback step in a question flow: who submitted it and from which department, the remark, a
 * confirmation flag, the question id and creation data. It is the element type of the onsite
 * classes' process lists and of surveyQuestionFlowDTOList in QuestionFlowDTOBean.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class QuestionFlowDTOList {
    public int index;
    public long id;
    public String submitUser;
    //反馈内容
    public String remarks;
    //是否需要确认
    public long confirm;
    public long questionId;
    public long createdBy;
    /**
     * createdBy is a long here but a String in QuestionFlowDTOBean.
     */
    public long createdDate;
    public String deptName;

    @Override
    public String toString() {
        return "QuestionFlowDTOList{" +
                "index=" + index +
                ", id=" + id +
                ", submitUser='" + submitUser + '\'' +
                ", remarks='" + remarks + '\'' +
                ", confirm=" + confirm +
                ", questionId=" + questionId +
                ", createdBy=" + createdBy +
                ", createdDate=" + createdDate +
                ", deptName='" + deptName + '\'' +
                '}';
    }
}
