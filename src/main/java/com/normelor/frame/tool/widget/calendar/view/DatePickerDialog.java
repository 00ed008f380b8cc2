/*
 * A platform dialog built in code, with a DatePicker above a full-width confirm button. setDate
 * preloads the picker from a dash-separated string. Confirming reports the picked day to the
 * listener as decimal strings with a 1-based month and then dismisses the dialog. Closing it any
 * other way reports nothing.
 */
package com.normelor.frame.tool.widget.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * Date picker dialog; the listener gets unpadded parts, e.g. "2019", "3", "5".
 */
public class DatePickerDialog extends Dialog {

    DatePicker datePicker;
    Button confirmButton;
    private OnDatePickListener mOnDatePickListener;

    public DatePickerDialog(Context context) {
        super(context);
        // Title removal has to come before setContentView, which is the last call of this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDatePickListener != null) {
                    // DatePicker months are 0-based, so March reads 2 and is sent as "3".
                    mOnDatePickListener.onClick(String.valueOf(datePicker.getYear()),
                            String.valueOf(datePicker.getMonth() + 1),
                            String.valueOf(datePicker.getDayOfMonth()));
                }
                // Dismisses after notifying, and also when no listener is set.
                dismiss();
            }
        });
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Only mode 1 (year, month, day) exists.
     */
    public void setDialogMode(int mode) {
    }

    /**
     * "yyyy-MM-dd" or "yyyy-M-d"; anything else keeps today.
     */
    public void setDate(String date) {
        // "2019-03-05" splits into three parts. "2019/03/05" gives one part and is ignored, as are
        // null and an empty string.
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            // The month is turned back into a 0-based value, so "03" becomes 2. Ranges are not
            // checked here. A non-numeric part, as in "2019-xx-05", throws before updateDate and
            // leaves the picker unchanged.
            datePicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                    Integer.parseInt(parts[2]));
        } catch (NumberFormatException ignored) {
        }
    }

    public void setDatePickListener(OnDatePickListener listener) {
        mOnDatePickListener = listener;
    }

    public interface OnDatePickListener {
        void onClick(String year, String month, String day);
    }
}
