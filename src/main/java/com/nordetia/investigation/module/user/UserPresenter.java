/*
 * Sends login, profile and password requests through the UserInfoRepository singleton and reports
 * their results to a UserView. Each method builds its request, binds it to the view's lifecycle,
 * runs it on a new thread and delivers the response on the Android main thread. There the
 * inherited checkJsonCode chooses between the success callback and, in getLogin only, onUserError.
 * Login stores the returned id token and getUserInfo stores the user in Global, which other
 * screens such as the password screen read later.
 */
package com.nordetia.investigation.module.user;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.jsonbean.TokenBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.jsonbean.network.UserInfoRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter implements UserContract.Presenter {

    /**
     * Must also be a BaseActivity: every request casts it to one, so any other view throws
     * ClassCastException on the first call.
     */
    private UserContract.UserView mView;

    public UserPresenter(UserContract.UserView view) {
        this.mView = view;
    }

    @Override
    public void getLogin(String username, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        // rememberMe is sent as true on every login, whatever the caller passes.
        params.put("rememberMe", true);
        params.put("username", username);
        // subscribeOn puts the network work on a fresh thread and observeOn moves the callbacks to
        // the main thread, so the view methods may touch widgets.
        UserInfoRepository.getInstance().getLogin(params)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<TokenBean>>() {
                    @Override
                    public void onNext(Data<TokenBean> tokenBeanData) {
                        super.onNext(tokenBeanData);
                        // The token is saved before onLoginSuccess so the view can already use it
                        // when the callback runs; a response whose code fails the check goes to
                        // onUserError instead.
                        if (checkJsonCode(tokenBeanData, true)) {
                            Global.setIdToken(tokenBeanData.getResult().id_token);
                            mView.onLoginSuccess();
                        }else {
                            mView.onUserError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing failures reach onError, and every method here maps
                        // them to onUserError.
                        mView.onUserError();
                    }
                });
    }

    @Override
    public void getUserInfo() {
        UserInfoRepository.getInstance().getUserInfo()
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<UserBean>>() {
                    @Override
                    public void onNext(Data<UserBean> userBeanData) {
                        super.onNext(userBeanData);
                        // A failed code calls no view method, so the view hears neither success
                        // nor error; on success the user is stored in Global before onUserSuccess.
                        if (checkJsonCode(userBeanData, true)) {
                            Global.setUserInfo(userBeanData.getResult());
                            mView.onUserSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onUserError();
                    }
                });
    }

    @Override
    public void setUserInfo(long id, String cnName, long deptId, String contactPhone, String status) {
        Map<String, Object> params = new HashMap<>();
        // id and deptId go into the map as boxed longs, and the strings are put in as given, null
        // included.
        params.put("id", id);
        params.put("cnName", cnName);
        params.put("deptId", deptId);
        params.put("contactPhone", contactPhone);
        params.put("status", status);
        UserInfoRepository.getInstance().putUserInfo(params)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<UserBean>>() {
                    @Override
                    public void onNext(Data<UserBean> userBeanData) {
                        super.onNext(userBeanData);
                        if (checkJsonCode(userBeanData, true)) {
                            // Global is not updated here, so its stored user keeps the old profile
                            // until getUserInfo runs again.
                            mView.onUserSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onUserError();
                    }
                });
    }

    @Override
    public void setPassword(long userId, String password, String rawPassword) {
        Map<String, Object> params = new HashMap<>();
        // password is the new password and rawPassword the current one, the order in which
        // UpdatePassWordActivity passes them.
        params.put("userId", userId);
        params.put("password", password);
        params.put("rawPassword", rawPassword);
        UserInfoRepository.getInstance().putPassword(params)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data>() {
                    @Override
                    public void onNext(Data data) {
                        super.onNext(data);
                        if (checkJsonCode(data, true)) {
                            mView.onUserSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onUserError();
                    }
                });
    }
}
