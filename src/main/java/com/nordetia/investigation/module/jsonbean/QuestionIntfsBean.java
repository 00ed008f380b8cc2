/*
 * Holds one handling task for a survey question. It records creation, latest handling, end and
 * overall end dates, end, return and feedback notes, the assisting and executing departments, a
 * status code and a task id. All dates are kept as text, and surveyQuestionId ties the task to a
 * question; in the samples, its value 1097 equals the id of a QuestionFlowDTOBean.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class QuestionIntfsBean {
/*"allEndTime":"20170120",
	    "assistantDeptName":"集团公司纪委",
	"banliResult":"不知",
	"createNote":"ceshi1",
	"createTime":"20170119",
	"endNote":"正好",
	    "endTime":"20170120",
	    "executeDeptName":"",
	"feedBackNote":"",
	    "id":1819,
	"lastSolvingTime":"20170121",
	    "returnNote":"",
	    "returnTime":"",
	    "solvingNote":"发射点",
	    "statusType":"0601",
	    "surveyQuestionId":1097,
	    "taskID":"1438536436536"*/

    public String allEndTime;
    public String assistantDeptName;
    //办理结果
    public String banliResult;
    // 创建人
    public String createNote;
    //创建时间
    public String createTime;
    /**
     * Date and note fields may be empty strings, as returnTime and returnNote are in the sample,
     * so check for empty before parsing a date.
     */
    public String endNote;
    public String endTime;
    public String executeDeptName;
    public String feedBackNote;

    public int id;
    public String lastSolvingTime;
    public String returnNote;
    public String returnTime;
    //问题描述
    public String solvingNote;
    /**
     * statusType stays text, keeping codes such as 0601 intact.
     */
    public String statusType;
    public int surveyQuestionId;
    /**
     * taskID is text; in the samples it matches the rstTarget of the related QuestionFlowDTOBean.
     */
    public String taskID;

    @Override
    public String toString() {
        // Prints all seventeen fields.
        return "QuestionIntfsBean{" +
                "allEndTime='" + allEndTime + '\'' +
                ", assistantDeptName='" + assistantDeptName + '\'' +
                ", banliResult='" + banliResult + '\'' +
                ", createNote='" + createNote + '\'' +
                ", createTime='" + createTime + '\'' +
                ", endNote='" + endNote + '\'' +
                ", endTime='" + endTime + '\'' +
                ", executeDeptName='" + executeDeptName + '\'' +
                ", feedBackNote='" + feedBackNote + '\'' +
                ", id=" + id +
                ", lastSolvingTime='" + lastSolvingTime + '\'' +
                ", returnNote='" + returnNote + '\'' +
                ", returnTime='" + returnTime + '\'' +
                ", solvingNote='" + solvingNote + '\'' +
                ", statusType='" + statusType + '\'' +
                ", surveyQuestionId=" + surveyQuestionId +
                ", taskID='" + taskID + '\'' +
                '}';
    }
}
