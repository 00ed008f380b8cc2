/*
 * Eager singleton that forwards read requests to RetrofitClient.api() and returns each Observable
 * as is. It adds no caching, threading or error handling, so subscribers choose their own
 * schedulers. api() is called again on every request. Nothing is sent until a returned Observable
 * is subscribed.
 */
package com.nordetia.investigation.module.jsonbean.network;

import com.normelor.frame.tool.retrofit.Data;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOBean;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class GetRepository {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final GetRepository INSTANCE = new GetRepository();

    private GetRepository() {
    }

    public static GetRepository getInstance() {
        return INSTANCE;
    }

    public Observable<Data<List<DepartmentsBean>>> getDepartments(int page, int size, String sort) {
        return RetrofitClient.api().getDepartments(page, size, sort);
    }

    public Observable<Data<List<OnsitesBean>>> getOnsites() {
        // A fresh empty filter sends the list request with no query parameters.
        return RetrofitClient.api().getOnsites(new HashMap<String, Object>());
    }

    public Observable<Data<List<OnsitesBean>>> getOnsites(Map<String, Object> filter) {
        return RetrofitClient.api().getOnsites(filter);
    }

    /**
     * Fetches a single onsite through api/onsites/{id}.
     */
    public Observable<Data<OnsitesBean>> getOnsitesId(long id) {
        return RetrofitClient.api().getOnsite(id);
    }

    public Observable<Data<List<QuestionsBean>>> getSurveyQuestions(Map<String, Object> filter) {
        return RetrofitClient.api().getSurveyQuestions(filter);
    }

    /**
     * Fetches a single question's flow detail through api/survey-questions/{id}.
     */
    public Observable<Data<QuestionFlowDTOBean>> getSurveyQuestionsId(long id) {
        return RetrofitClient.api().getSurveyQuestion(id);
    }

    public Observable<Data<List<TargetsBean>>> getTargets(int page, int size, String sort, Map<String, Object> filter) {
        return RetrofitClient.api().getTargets(page, size, sort, filter);
    }

    /**
     * Lookup by name only; no page, size or sort is sent.
     */
    public Observable<Data<List<TargetsBean>>> getTargets(String targetName) {
        return RetrofitClient.api().getTargets(targetName);
    }
}
