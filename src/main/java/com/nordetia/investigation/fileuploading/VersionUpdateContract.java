/*
 * Pairs the version-check request with the two results a view receives: update info or failure.
 */
package com.nordetia.investigation.fileuploading;

import com.nordetia.investigation.module.jsonbean.CheckUpdate;

/**
 * 版本更新p和v
 *
 */
public interface VersionUpdateContract {

    interface Presenter{
        void checkUpdate(long appId);
    }

    interface View{
        void OnVersionUpdate(CheckUpdate checkUpdate);
        void OnVersionUpdateError();

    }
}
