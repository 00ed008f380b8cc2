package com.nordetia.investigation.module.query;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;

import java.util.List;

/**
 * Contract between the query screens and their presenter. The presenter does the work and reports
 * back through QueryView.
 */
public interface QueryContract {
    interface QueryView {
        /**
         * type echoes the first argument of onSelectDate, so the screen knows which date field the
         * picked date belongs to.
         */
        void onSelectDateResult(int type, String str);

        void onQuerySuccess(List<OnsitesBean> result);

        void onFail();

        void onZhuantTai(int i);

        void onProblemSuccess(List<QuestionsBean> allProblemLeaderOne);

        void onBuMen(String opinionA, int id);

        void onJieJue(String solutionA, int id);

        void onQuestionFlowDTOList(boolean flowing, List<QuestionFlowDTOList> list1);

    }

    interface CommonPresenter {
        /**
         * problem selects the query type, and ProposalQueryActivity passes 2. Times can come as
         * text or as timestamps, and ProposalQueryActivity sends timestamps.
         */
        void getQueryList(long problem, long userId, String startTimeW, String endTimeW, long organizationId, long startTimeL,
                          long endTimeL, long surveyId, String number, String type, String content, long deptId, long state);

        void getProblemList(long problem, String startTimeW, String endTimeW, String number, long organizationId, String sectionId,
                            long deptId, String s, long typeId, long typeId1);

        void getSurveyQuestionsId(boolean flowing, long id);

        void getSelectOpinion();

        void getSelectHandle();

        void onSelectDate(int i, String str);

        void onZhuangTai();

    }
}
