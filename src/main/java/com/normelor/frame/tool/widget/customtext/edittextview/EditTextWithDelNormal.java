package com.normelor.frame.tool.widget.customtext.edittextview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Plain input field used by the login, password and query forms.
 */
public class EditTextWithDelNormal extends AppCompatEditText {

    public EditTextWithDelNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
