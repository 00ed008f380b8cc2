// Stand-in for the Sophix hot-fix library, which no registry here serves: a small working replacement written from this app's calls.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
