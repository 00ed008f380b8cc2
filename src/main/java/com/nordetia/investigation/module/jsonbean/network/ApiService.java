/*
 * Retrofit interface declaring the REST endpoints. Each path has no leading slash, so it resolves
 * against the client's base URL, and each call returns an RxJava Observable. Every response except
 * uploadFile is wrapped in Data<T>; uploadFile returns the raw ResponseBody for the caller to
 * parse. Request bodies are Map<String, Object>, serialised by the configured converter. The
 * interface is package-private, so GetRepository reaches it through RetrofitClient.api().
 */
package com.nordetia.investigation.module.jsonbean.network;

import com.normelor.frame.tool.retrofit.Data;
import com.nordetia.investigation.module.jsonbean.CheckUpdate;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOBean;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.TokenBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface ApiService {

    @POST("api/authenticate")
    Observable<Data<TokenBean>> authenticate(@Body Map<String, Object> body);

    @GET("api/account")
    Observable<Data<UserBean>> getAccount();

    @PUT("api/account")
    Observable<Data<UserBean>> putAccount(@Body Map<String, Object> body);

    /**
     * Data has no type argument here, so the payload is not mapped to a bean.
     */
    @PUT("api/account/password")
    Observable<Data> putPassword(@Body Map<String, Object> body);

    /**
     * {appId} is filled from the argument; appId 7 requests api/app-versions/7/latest.
     */
    @GET("api/app-versions/{appId}/latest")
    Observable<Data<CheckUpdate>> getLatestVersion(@Path("appId") long appId);

    @GET("api/departments")
    Observable<Data<List<DepartmentsBean>>> getDepartments(@Query("page") int page, @Query("size") int size,
                                                           @Query("sort") String sort);

    /**
     * Map entries are appended after the fixed parameters, and a null key or value in the map
     * makes Retrofit throw.
     */
    @GET("api/targets")
    Observable<Data<List<TargetsBean>>> getTargets(@Query("page") int page, @Query("size") int size,
                                                   @Query("sort") String sort, @QueryMap Map<String, Object> filter);

    /**
     * This overload, chosen by parameter type, hits the same path with only targetName as a query
     * parameter.
     */
    @GET("api/targets")
    Observable<Data<List<TargetsBean>>> getTargets(@Query("targetName") String targetName);

    /**
     * An empty map sends the request with no query string.
     */
    @GET("api/onsites")
    Observable<Data<List<OnsitesBean>>> getOnsites(@QueryMap Map<String, Object> filter);

    @GET("api/onsites/{id}")
    Observable<Data<OnsitesBean>> getOnsite(@Path("id") long id);

    @POST("api/onsites")
    Observable<Data<OnsitesBean>> postOnsite(@Body Map<String, Object> body);

    /**
     * Same path as the POST, so which onsite changes is carried only in the body.
     */
    @PUT("api/onsites")
    Observable<Data<OnsitesBean>> putOnsite(@Body Map<String, Object> body);

    @GET("api/survey-questions")
    Observable<Data<List<QuestionsBean>>> getSurveyQuestions(@QueryMap Map<String, Object> filter);

    /**
     * The detail call returns QuestionFlowDTOBean, a different type from the list's QuestionsBean.
     */
    @GET("api/survey-questions/{id}")
    Observable<Data<QuestionFlowDTOBean>> getSurveyQuestion(@Path("id") long id);

    @POST("api/survey-questions")
    Observable<Data<QuestionsBean>> postSurveyQuestion(@Body Map<String, Object> body);

    /**
     * Each PartMap entry becomes a form part named by its key. file is added as a ready-built part
     * whose name and filename were set when it was created.
     */
    @Multipart
    @POST("api/files")
    Observable<ResponseBody> uploadFile(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);
}
