/*
 * Upload response holder with code, message and a nested UploadInfo result. fileSize is a string,
 * not a number.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class UploadResult {
    public String code;
    public String message;
    public UploadInfo result;

    @Keep
    public static class UploadInfo {
        public long onsiteId;
        public String linkURL;
        public String contentType;
        public String rawName;
        public String funName;
        public String fileSize;
    }
}
