// Stand-in for the photo picker/gallery library, which no registry here serves: a small working replacement written from this app's calls.
package com.android.photocameralib.media.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppOperator {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AppOperator() {
    }

    public static void runOnThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
