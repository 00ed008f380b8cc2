/*
 * Shows a fixed-text update prompt with confirm and cancel buttons and reports the user's choice
 * to an optional OnSelectClickListener. newInstance sets the listener, getLayoutId names the
 * layout, and setupView fills the texts, wires both buttons and the back key, and turns off
 * cancelling. onActivityCreated makes the window transparent and sized to its content. Each path
 * that reaches the listener then dismisses the dialog.
 */
package com.nordetia.investigation.fileuploading;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.Dialog;
import com.normelor.frame.tool.utils.Util;
import com.zallavex.lesscode.core.DisplayLess;
import com.nordetia.investigation.R;

/**
 * 版本更新dialog
 *
 */
public class UpdateDialog extends Dialog {

    private String curVersion = "1.0";
    private String latestVersion;
    private String forceVersion;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_content)
    protected TextView contentView;
    @BindView(R.id.bt_ok)
    protected Button confirmButton;
    @BindView(R.id.bt_cancel)
    protected Button cancelButton;


    protected OnSelectClickListener mOnSelectClickListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both window background and decor view are made transparent so only the layout's own
        // drawing shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // WRAP_CONTENT on both axes sizes the window to the layout instead of the default dialog
        // width.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);

        // mOnShowListener belongs to the base class and is attached only when one has been set.
        if (mOnShowListener != null) {
            getDialog().setOnShowListener(mOnShowListener);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }


    @Override
    protected void setupView() {

        //设置空白位置的间距大小
        Util.setMargins(llTitle,DisplayLess.$dp2px(25),0,DisplayLess.$dp2px(25),0);

        contentView.setText("可立即下载更新~~~");

        confirmButton.setText("立即更新");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectClickListener != null) {
                    // Confirm reports true and cancel reports false; the dialog is dismissed
                    // whether or not a listener exists.
                    mOnSelectClickListener.confirmOnClickListener(true);
                }
                UpdateDialog.this.dismiss();
            }
        });


        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectClickListener != null) {
                    mOnSelectClickListener.cancelOnClickListener(false);
                }
                UpdateDialog.this.dismiss();
            }
        });

        //监听返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Only the first ACTION_DOWN of the back key is handled, so held-key repeats and
                // ACTION_UP are ignored and the listener fires once per press; returning true
                // consumes it, while other keys return false.
                if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getAction() == KeyEvent.ACTION_DOWN)
                        && (event.getRepeatCount() == 0)) {
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.onKeyListener(keyCode,event,true);
                    }
                    UpdateDialog.this.dismiss();
                    return true;
                }else return false;
            }
        });

        // With cancelling off, neither back nor an outside touch closes the dialog by default, so
        // the back key goes only through the key listener above.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

    }

    /**
     * Sets 120dp by 40dp; the button's layout params must be RelativeLayout.LayoutParams or the
     * cast throws ClassCastException.
     */
    private void setButtonWidth(Button button) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.height = DisplayLess.$dp2px(40);
        params.width = DisplayLess.$dp2px(120);
        button.setLayoutParams(params);
    }

    public interface OnSelectClickListener {
        void confirmOnClickListener(boolean Confirm);
        void cancelOnClickListener(boolean cancelClick);
        void onKeyListener(int keyCode, KeyEvent event,boolean KEYCLICK);
    }

    public OnSelectClickListener getOnSelectClickListener() {
        return mOnSelectClickListener;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        mOnSelectClickListener = onSelectClickListener;
    }

    /**
     * A null listener is allowed because every callback is null-checked.
     */
    public static UpdateDialog newInstance(OnSelectClickListener listener) {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setOnSelectClickListener(listener);
        return updateDialog;
    }
}
