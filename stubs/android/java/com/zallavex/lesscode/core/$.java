// Stand-in for the LessCode helper library, which no registry here serves: a small working replacement written from this app's calls.
package com.zallavex.lesscode.core;

import android.content.Context;

/** Holds the application context the other *Less helpers use. */
public final class $ {
    private static final $ INSTANCE = new $();
    private static Context sContext;

    private $() {
    }

    public static $ getInstance() {
        return INSTANCE;
    }

    public $ context(Context context) {
        sContext = context;
        return this;
    }

    static Context getContext() {
        return sContext;
    }
}
