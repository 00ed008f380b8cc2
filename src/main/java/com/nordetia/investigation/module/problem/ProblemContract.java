/*
 * Declares a presenter and a view for submitting a problem record. postProblem takes survey,
 * target, question, resolution and input fields in one call, and the view hears the result through
 * onProblemSuccess or onFail. The presenter also has three argument-free set methods, and the view
 * has three callbacks that each receive a string and a position.
 */
package com.nordetia.investigation.module.problem;

public interface ProblemContract {

    interface Presenter {
        /**
         * Time values come in two forms: surveyDate and deptPlanTime are strings, while
         * rstDateTime and inputDateTime are longs, so callers must pass each one in its declared
         * type.
         */
        void postProblem(long reportId,long deptId,String surveyDate,
                         String deptContactPerson,
                         String deptContactInfo,
                         long targetId,String targetName,String targetContactPerson,
                         String targetContactInfo,long targetTypeId,String targetTypeExtra,
                         String surveyType,long questionTypeId,
                         String questionSummary,String questionDetail,long deptPlanId,long deptPlanSpeedId,String rstHow,String rstResult,
                         long rstDateTime,String rstExtra,String deptPlanExtra,String deptPlanTime,long inputDept,
                         String inputDeptPerson,String inputDeptLinkMethod,long inputDateTime);
        void setBuMenJieJue();
        void setJieJueType();
        void setSelectSolve();
    }

    interface ProblemView {
        void onProblemSuccess();
        void onFail();
        void onBuMen(String s,int postion);
        void onSelect(String s,int postion);
        void onJieJue(String s,int postion);
    }
}
