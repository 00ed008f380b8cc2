/*
 * Dialog built from dialog_message. setupView hides the list, edit and custom containers, leaving
 * the title, the text content and the two buttons. Both buttons dismiss by default, and the two
 * listener setters replace that behaviour. The setters write straight to Butter Knife fields,
 * which stay null until binding.
 */
package com.nordetia.investigation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.Dialog;
import com.nordetia.investigation.R;

/**
 * Text message with confirm and cancel buttons. Fill it from the OnShowListener, once the views exist.
 */
public class MessageDialog extends Dialog {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.confirm)
    Button confirmButton;
    @BindView(R.id.cancel)
    Button cancelButton;
    @BindView(R.id.content)
    TextView contentView;
    @BindView(R.id.edit)
    EditText editTextView;
    @BindView(R.id.button_divider)
    View buttonDividerView;
    @BindView(R.id.text_container)
    LinearLayout textContainer;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.edit_container)
    LinearLayout editContainer;
    @BindView(R.id.custom_container)
    LinearLayout customContainer;

    /**
     * No arguments bundle is set, so all content comes through the setters.
     */
    public static MessageDialog newInstance() {
        return new MessageDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected void setupView() {
        listContainer.setVisibility(View.GONE);
        editContainer.setVisibility(View.GONE);
        customContainer.setVisibility(View.GONE);
        // One shared listener closes the dialog from either button.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        confirmButton.setOnClickListener(dismiss);
        cancelButton.setOnClickListener(dismiss);
    }

    /**
     * GONE rather than INVISIBLE, so the title takes no space.
     */
    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmOnClickListener(View.OnClickListener listener) {
        // This replaces the default dismiss listener, so the dialog stays open unless the new
        // listener dismisses it.
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
