/*
 * Splash screen that waits briefly, requests storage and location permissions, and then routes to
 * login or home. setupData starts an observable that emits once after 400 ms; on either success or
 * error it triggers the permission request. When the permission stream completes, an empty stored
 * token opens login; otherwise user info is fetched behind a loading dialog. On success a 1200 ms
 * animator runs and its end opens home; on failure a toast is shown and login opens. The grant
 * results themselves are not read, so routing happens whether permissions are granted or refused.
 */
package com.nordetia.investigation.module.user;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.normelor.frame.tool.utils.ToastUtils;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.home.HomeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity implements UserContract.UserView {


    /**
     * Kept in a field so onDestroy can detach its listeners and cancel it.
     */
    private ValueAnimator mValueAnimator;
    private UserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void setupView() {
        setFullScreen(this, true);
        hideNavigationBar(this);//隐藏底部虚拟键
        // Created in setupView, so the presenter already exists when the delayed permission chain
        // calls getUserInfo.
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        delayShowAnimate();
    }

    private void delayShowAnimate() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                // The emitted value is ignored; this single event exists only to be delayed by 400
                // ms.
                e.onNext("");
                e.onComplete();
            }
        }).delay(400, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulersLifeCycle(this))
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        requestAppPermiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also moves on to the permission request, so this step does not
                        // halt the splash.
                        requestAppPermiss();
                    }

                });
    }

    private void requestAppPermiss() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Boolean o) {
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    // Routing runs in onComplete rather than onNext, so it happens once after all
                    // permission results arrive, and not at all if the stream errors, because
                    // onError is empty.
                    @Override
                    public void onComplete() {
                        // Both null and an empty token count as no session; LoginActivity.start
                        // sets the token to null before opening login.
                        if (TextUtils.isEmpty(Global.getIdToken())) {
                            LoginActivity.start(StartActivity.this);
                            finish();
                        } else {
                            showLoadingDialog();
                            userPresenter.getUserInfo();
                        }
                    }
                });
    }

    private void gotoActivity() {
        // Values from 1.0 to 1.1 are produced, but the update listener is empty, so the animator
        // serves only as a 1200 ms delay before opening home.
        mValueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                HomeActivity.start(StartActivity.this);
                finish();
                // Called right after finish so the given enter and exit animations apply to this
                // switch to home.
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        mValueAnimator.setDuration(1200);
        mValueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            // cancel() ends the animator, and its end listener would open home from this screen.
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
        }
    }


    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onUserSuccess() {
        closeLoadingDialog();
        // The dialog closes first; home opens about 1.2 s later, when the animator ends.
        gotoActivity();
    }

    @Override
    public void onUserError() {
        closeLoadingDialog();
        // Any failure to load user info sends the user back to log in, and this screen finishes.
        ToastUtils.showShortToastSafe("获取用户信息失败,请重新登录");
        LoginActivity.start(this);
        finish();
    }

    /**
     * 全屏显示，隐藏状态栏
     *
     * @param activity
     * @param fullScreen
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar; the opposing force-not-fullscreen flag is
            // cleared so it cannot keep the bar visible.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 隐藏底部虚拟键
     *
     * @param activity
     */
    public static void hideNavigationBar(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // This assignment replaces any earlier systemUiVisibility value instead of combining
            // with it. With sticky immersive mode, a swipe shows the navigation bar briefly before
            // it hides again.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.setAttributes(params);
        }
    }

}
