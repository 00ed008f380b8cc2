// Stand-in for the LessCode helper library, which no registry here serves: a small working replacement written from this app's calls.
package com.zallavex.lesscode.core;

import java.io.File;

public final class FileLess {
    private FileLess() {
    }

    /** Deletes a file or a folder with all its content. */
    public static boolean $del(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                $del(child);
            }
        }
        return file.delete();
    }
}
