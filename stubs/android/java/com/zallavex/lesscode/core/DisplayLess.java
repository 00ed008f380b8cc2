// Stand-in for the LessCode helper library, which no registry here serves: a small working replacement written from this app's calls.
package com.zallavex.lesscode.core;

import android.content.res.Resources;

public final class DisplayLess {
    private DisplayLess() {
    }

    public static int $dp2px(float dp) {
        Resources res = $.getContext() != null ? $.getContext().getResources() : Resources.getSystem();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
