package com.normelor.frame.tool.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file at path, but only when it lies in a folder named fileName.
     */
    public static void deleteImage(String path, String fileName) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && TextUtils.equals(parent.getName(), fileName) && file.isFile()) {
            file.delete();
        }
    }
}
