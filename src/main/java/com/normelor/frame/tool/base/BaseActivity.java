/*
 * Fixes the order in which a screen is created: the layout is set, views are bound, then setupView
 * and then setupData run, so both hooks can use bound views. The activity owns at most one loading
 * dialog, opened and closed through the two public methods. On destroy it closes that dialog
 * before unbinding. As an RxAppCompatActivity it can be passed as the LifecycleProvider to
 * RxUtils.applySchedulersLifeCycle.
 */
package com.normelor.frame.tool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nordetia.investigation.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends RxAppCompatActivity implements IView {

    private static final String TAG_LOADING = "LoadingDialog";

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        setupView();
        setupData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void setupView();

    protected abstract void setupData(Bundle savedInstanceState);

    public void showLoadingDialog() {
        // Returns early when a dialog is already shown, so repeated calls stack nothing. It also
        // returns when the activity is finishing or has saved its state, where showing a fragment
        // would throw.
        if (mLoadingDialog != null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getSupportFragmentManager(), TAG_LOADING);
    }

    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            // Allowing state loss lets this run after onSaveInstanceState, as it does from
            // onDestroy. Clearing the field lets the next showLoadingDialog create a fresh dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
