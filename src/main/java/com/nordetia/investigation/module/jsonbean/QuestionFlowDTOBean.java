/*
 * Holds one survey question as it moves through its handling flow. It carries the ids tying it to
 * a record, survey, department and target, its type and status codes, and the department, office
 * and leader steps with who submitted each and when. It also holds result fields, contact details
 * and the list of feedback steps. Ids, codes and timestamps are primitive longs, so they are never
 * null and 0 is their unset value; names, notes and some ids are Strings.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import java.util.List;

/**问题流转
 */
@Keep
public class QuestionFlowDTOBean {
/*"totalRow":26,
"officePlanJson":"主JSON数据",
"totalPage":1,
"list":[[{"id":"1097","onsiteId":"163","surveyId":"19","deptId":"18","targetId":"12345678","subSeq":"0001","report":"尽快","reportTime":"20170118","questionType":"0503","deptPlan":0,"deptPlanType":1,"questionStatus":"0601","masterDeptId":"18","officeSubmitUuid":"","officeSubmitTime":0,"officePlan":"1","leaderSubmitUuid":"","leaderSubmitTime":0,"leaderRemarks":"leaderRemarks","flowStatus":0,"inputDeptId":"0","inputTime":"","createdBy":"ceshi1","createdDate":1484726569000,
"surveyQuestionFlowDTOList":[],
"userName":"cesshi2","deptName":"集团公司纪委","targetTypeReadme":"目标人类型","surveyType":"现场调查","targetType":"08","targetContactPerson":"目标人类型","targetContactInfo":"手机,电话","surveyCode":"","surveyDate":"2017-01-18","rstProcedure":"发射点","rstOutcome":"不知","rstDate":"2017-01-19","rstDateTime":"20170119","rstTarget":"1438536436536"}]]*/

    public long id;
    public long onsiteId;
    public long surveyId;
    public long deptId;
    public long targetId;
    /**
     * As longs, subSeq and the code fields below keep no leading zeros, so a value written 0001 or
     * 0503 in the sample is the number 1 or 503 here.
     */
    public long subSeq;
    public String report;
    /**
     * reportTime and rstDateTime are eight-digit numbers such as 20170118 in the sample, while
     * createdDate is a far larger count. These fields are not on one scale and cannot be compared
     * directly.
     */
    public long reportTime;
    public long questionType;
    public long deptPlan;
    public long deptPlanType;
    /**
     * questionStatus is a long here, while QuestionIntfsBean keeps its statusType as text, so the
     * sample's 0601 is 601 in one and 0601 in the other.
     */
    public long questionStatus;
    public long masterDeptId;
    /**
     * officeSubmitUuid and leaderSubmitUuid are text, as adviceReadUuid in the onsite beans; they
     * are empty until the office or the leader submits.
     */
    public String officeSubmitUuid;
    /**
     * officeSubmitTime and leaderSubmitTime are 0 in the sample while the matching uuid is still
     * empty.
     */
    public long officeSubmitTime;
    public long leaderConfirm;
    public long leaderConfirmTime;
    public String leaderSubmitUuid;
    public long leaderSubmitTime;
    public long flowStatus;
    public long inputDeptId;
    /**
     * inputTime is text and may be an empty string, as in the sample, while inputDeptId beside it
     * is a long.
     */
    public String inputTime;
    /**
     * createdBy holds a user name here, unlike the long createdBy of QuestionFlowDTOList.
     */
    public String createdBy;
    public long createdDate;

    public long targetType;
    public String surveyType;
    public String deptName;
    public String targetName;
    public String surveyCode;
    public String rstProcedure;
    public String rstOutcome;
    public String rstDate;
    public long rstDateTime;

    public String deptContactInfo;
    /**
     * rstTarget is text; in the samples it carries the same value as the taskID of a
     * QuestionIntfsBean.
     */
    public String rstTarget;
    public String questionSummary;
    public String questionInfo;
    public String deptPlanExtra;
    public String auxDeptId;
    /**
     * officePlan is text even though deptPlan and deptPlanType are longs; the sample sends it as
     * 1.
     */
    public String officePlan;
    /**
     * officePlanJson is a JSON document kept as raw text; nothing in this class parses it.
     */
    public String officePlanJson;
    public String inputUser;
    public String deptContactPerson;
    public String inputPhone;
    public String leaderRemarks;
    public String targetTypeReadme;
    public String surveyDate;
    public String targetContactInfo;
    public String targetContactPerson;
    public String userName;

    /**
     * Feedback steps for this question; the sample sends an empty list.
     */
    public List<QuestionFlowDTOList> surveyQuestionFlowDTOList;

    @Override
    public String toString() {
        // report, officeSubmitUuid, leaderSubmitUuid and createdBy are printed without quotes, so
        // an empty value shows as nothing after the equals sign.
        return "QuestionFlowDTOBean{" +
                "id=" + id +
                ", onsiteId=" + onsiteId +
                ", surveyId=" + surveyId +
                ", deptId=" + deptId +
                ", targetId=" + targetId +
                ", subSeq=" + subSeq +
                ", report=" + report +
                ", reportTime=" + reportTime +
                ", questionType=" + questionType +
                ", deptPlan=" + deptPlan +
                ", deptPlanType=" + deptPlanType +
                ", questionStatus=" + questionStatus +
                ", masterDeptId=" + masterDeptId +
                ", officeSubmitUuid=" + officeSubmitUuid +
                ", officeSubmitTime=" + officeSubmitTime +
                ", leaderConfirm=" + leaderConfirm +
                ", leaderConfirmTime=" + leaderConfirmTime +
                ", leaderSubmitUuid=" + leaderSubmitUuid +
                ", leaderSubmitTime=" + leaderSubmitTime +
                ", flowStatus=" + flowStatus +
                ", inputDeptId=" + inputDeptId +
                ", inputTime='" + inputTime + '\'' +
                ", createdBy=" + createdBy +
                ", createdDate=" + createdDate +
                ", targetType=" + targetType +
                ", surveyType='" + surveyType + '\'' +
                ", deptName='" + deptName + '\'' +
                ", targetName='" + targetName + '\'' +
                ", surveyCode='" + surveyCode + '\'' +
                ", rstProcedure='" + rstProcedure + '\'' +
                ", rstOutcome='" + rstOutcome + '\'' +
                ", rstDate='" + rstDate + '\'' +
                ", rstDateTime=" + rstDateTime +
                ", deptContactInfo='" + deptContactInfo + '\'' +
                ", rstTarget='" + rstTarget + '\'' +
                ", questionSummary='" + questionSummary + '\'' +
                ", questionInfo='" + questionInfo + '\'' +
                ", deptPlanExtra='" + deptPlanExtra + '\'' +
                ", auxDeptId='" + auxDeptId + '\'' +
                ", officePlan='" + officePlan + '\'' +
                ", officePlanJson='" + officePlanJson + '\'' +
                ", inputUser='" + inputUser + '\'' +
                ", deptContactPerson='" + deptContactPerson + '\'' +
                ", inputPhone='" + inputPhone + '\'' +
                ", leaderRemarks='" + leaderRemarks + '\'' +
                ", targetTypeReadme='" + targetTypeReadme + '\'' +
                ", surveyDate='" + surveyDate + '\'' +
                ", targetContactInfo='" + targetContactInfo + '\'' +
                ", targetContactPerson='" + targetContactPerson + '\'' +
                ", userName='" + userName + '\'' +
                ", surveyQuestionFlowDTOList=" + surveyQuestionFlowDTOList +
                '}';
    }
}
