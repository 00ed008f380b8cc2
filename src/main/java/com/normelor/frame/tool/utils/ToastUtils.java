/*
 * Shows short toasts from any thread, always with the context stored in Global.
 */
package com.normelor.frame.tool.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.normelor.frame.tool.config.Global;

public class ToastUtils {

    /**
     * Shows a short toast; may be called from any thread.
     */
    public static void showShortToastSafe(final String msg) {
        // On the main thread the toast shows at once. Elsewhere it is posted to the main looper,
        // because a Toast needs a Looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Global.getContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Global.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
