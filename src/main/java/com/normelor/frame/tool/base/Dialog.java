/*
 * Base for dialog fragments: the title is removed, the subclass layout is inflated as the content,
 * views are bound to it and setupView runs. Views are unbound when the view is destroyed. A
 * listener stored with setOnShowListener is handed to the platform dialog in onActivityCreated, so
 * it takes effect only if it is set before that point; a later call only stores it.
 */
package com.normelor.frame.tool.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class Dialog extends DialogFragment {

    protected DialogInterface.OnShowListener mOnShowListener;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the theme that DialogFragment picks for the style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment runs embedded instead of as a dialog, hence the
        // check.
        if (mOnShowListener != null && getDialog() != null) {
            getDialog().setOnShowListener(mOnShowListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view rather than the fragment; if the view is created again, onCreateView
        // binds it again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void setupView();
}
