/*
 * Sets all four margins and requests a layout. It does nothing when the layout params hold no
 * margins, including when the view has no params yet.
 */
package com.normelor.frame.tool.utils;

import android.view.View;
import android.view.ViewGroup;

public class Util {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
