/*
 * Defines the two sides shared by the query screens: a screen implements QueryView to receive
 * picked dates, query results, failure and status choices, and a presenter implements
 * CommonPresenter to run requests built from the filters a screen collected.
 */
package com.nordetia.investigation.module.query;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;

import java.util.List;

public interface QueryContract {
    interface QueryView {
        /**
         * ProposalQueryActivity reads type 1 as the start date and any other value as the end
         * date.
         */
        void onSelectDateResult(int type, String time);

        void onQuerySuccess(List<OnsitesBean> onsites);

        void onFail();

        void onZhuantTai(int type);

        void onProblemSuccess(List<QuestionsBean> questions);

        void onBuMen(String opinion, int type);

        void onJieJue(String solution, int type);

        void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list);

    }

    interface CommonPresenter {
        /**
         * infoType selects the record type, and ProposalQueryActivity passes 2. Both times are
         * timestamps.
         */
        void getQueryList(long infoType, long report, String accompany, String onsiteAddr, long deptId, long onsiteStartTime,
                          long onsiteEndTime, long targetType, String targetName, String surveyType, String onsiteInfo, long adviceDeptId, long adviceStatus);

        /**
         * Unlike getQueryList, this request takes its start and end times as strings.
         */
        void getProblemList(long report, String surveyCode, String onsiteStartTime, String onsiteEndTime, long deptId, String targetName,
                            long targetType, String surveyType, long deptPlanType, long questionStatus);

        void getSurveyQuestionsId(boolean isQuery, long id);

        void getSelectOpinion();

        void getSelectHandle();

        void onSelectDate(int modeIndex, String date);

        void onZhuangTai();

    }
}
