/*
 * Dialog built from dialog_loading, holding a CircleProgress, that the user cannot dismiss.
 */
package com.nordetia.investigation.dialog;

import android.os.Bundle;

import butterknife.BindView;

import com.normelor.frame.tool.base.Dialog;
import com.nordetia.investigation.R;

/**
 * Modal spinner shown by BaseActivity.showLoadingDialog().
 */
public class LoadingDialog extends Dialog {

    @BindView(R.id.progress_vie)
    CircleProgress progressVie;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void setupView() {
        // This blocks back-press and outside-touch dismissal, so code must dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs once the dialog window exists. The transparent background leaves only the
        // layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
