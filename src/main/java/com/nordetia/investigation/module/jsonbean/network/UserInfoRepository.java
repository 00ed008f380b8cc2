/*
 * Passes each request map or id unchanged to the matching ApiService method and returns its
 * Observable, with no mapping or threading of its own. Callers subscribe and unwrap the Data
 * envelope themselves, for example with RxObserver.checkJsonCode.
 */
package com.nordetia.investigation.module.jsonbean.network;

import com.normelor.frame.tool.retrofit.Data;
import com.nordetia.investigation.module.jsonbean.CheckUpdate;
import com.nordetia.investigation.module.jsonbean.TokenBean;
import com.nordetia.investigation.module.jsonbean.UserBean;

import java.util.Map;

import io.reactivex.Observable;

public class UserInfoRepository {
    /**
     * Eager single instance; the private constructor means getInstance is the only way to reach
     * it.
     */
    private static final UserInfoRepository INSTANCE = new UserInfoRepository();

    private UserInfoRepository() {
    }

    public static UserInfoRepository getInstance() {
        return INSTANCE;
    }

    public Observable<Data<TokenBean>> getLogin(Map<String, Object> body) {
        return RetrofitClient.api().authenticate(body);
    }

    public Observable<Data<UserBean>> getUserInfo() {
        return RetrofitClient.api().getAccount();
    }

    public Observable<Data<UserBean>> putUserInfo(Map<String, Object> body) {
        return RetrofitClient.api().putAccount(body);
    }

    /**
     * Raw Data leaves the result untyped, so callers have only the code and message to check.
     */
    public Observable<Data> putPassword(Map<String, Object> body) {
        return RetrofitClient.api().putPassword(body);
    }

    public Observable<Data<CheckUpdate>> getVersionUpdate(long appId) {
        return RetrofitClient.api().getLatestVersion(appId);
    }
}
