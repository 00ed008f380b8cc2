// Stand-in for the LessCode helper library, which no registry here serves: a small working replacement written from this app's calls.
package com.zallavex.lesscode.core;

import android.content.Context;

public final class AppLess {
    private AppLess() {
    }

    /** versionName of this app, "" when it cannot be read. */
    public static String $vername() {
        Context ctx = $.getContext();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
