/*
 * Flat holder of survey question fields, all strings except the long id. @Keep preserves the class
 * and field names when the code is shrunk. It also implements QueryTemporary with a fixed type
 * code.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import com.nordetia.investigation.module.query.adapter.QueryTemporary;

@Keep
public class QuestionsBean implements QueryTemporary {
    public long id;
    public String surveyCode;
    public String deptId;
    public String deptContactPerson;
    public String deptContactInfo;
    public String targetName;
    public String targetContactPerson;
    public String targetContactInfo;
    public String userName;
    public String deptName;
    public String surveyDate;
    public String targetType;
    public String surveyType;
    public String questionType;
    public String questionSummary;
    public String questionInfo;
    public String rstProcedure;
    public String rstOutcome;
    public String rstDate;
    public String rstTarget;
    public String deptPlan;
    public String deptPlanType;
    public String deptPlanExtra;
    public String questionStatus;
    public String flowStatus;
    public String masterDeptId;
    public String auxDeptId;
    public String leaderConfirm;
    public String leaderRemarks;
    public String officePlan;
    public String officePlanJson;
    public String inputUser;
    public String inputPhone;
    public String inputTime;

    /**
     * Constant 1 for every instance; no field affects it.
     */
    @Override
    public int getmType() {
        return 1;
    }
}
