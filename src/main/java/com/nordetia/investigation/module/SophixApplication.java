/*
 * Hooks the Sophix patch library into startup. The nested stub carries @SophixEntry naming
 * MyBaseApplication and carries @Keep. attachBaseContext calls initSophix, which configures
 * SophixManager with the installed version name, the ids and secrets below and a load-status
 * listener, and then initializes it. Each status report becomes one text line that goes to
 * msgDisplayListener if one is set, or else is appended to cacheMsg. A listener registered later
 * must therefore read cacheMsg to see earlier reports.
 */
package com.nordetia.investigation.module;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.Log;

import com.nordetia.investigation.BuildConfig;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Sophix 热修复入口
 */
public class SophixApplication extends com.taobao.sophix.SophixApplication {
    private final String TAG = "SophixApplication";
    // 此处SophixEntry应指定真正的Application（MyBaseApplication），并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(MyBaseApplication.class)
    static class RealApplicationStub {
    }

    public static final String appId = "YOUR_APP_ID";
    public static final String rsaSecret = "YOUR_RSA_SECRET";
    public static final String appSecret = "YOUR_APP_SECRET";

    public static interface MsgDisplayListener {
        void handle(String msg);
    }

    /**
     * Static so any class can register a receiver at any time; it stays null until something
     * assigns it.
     */
    public static MsgDisplayListener msgDisplayListener = null;
    /**
     * Collects reports that arrive while no listener is set, each preceded by a newline; nothing
     * here clears it.
     */
    public static StringBuilder cacheMsg = new StringBuilder();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs right after the base context is attached, which is before onCreate of this
        // application object.
        initSophix();
        Log.i("Sophix","这里是测试的新SophixApplication");
    }

    private void initSophix() {
        SophixManager instance = SophixManager.getInstance();
        // Fallback that is kept only if reading the installed version name throws; the exception
        // itself is discarded.
        String versionName = "3.1.6.22";
        try {
            versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // setEnableDebug follows BuildConfig.DEBUG, and initialize() comes at the end of the chain
        // so it runs after the context, version, keys and listener are set.
        instance.setContext(this)
                .setAppVersion(versionName)
                .setAesKey(null)
                .setSecretMetaData(appId, appSecret, rsaSecret)
                .setEnableDebug(BuildConfig.DEBUG)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.d(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            new Exception().printStackTrace();
                            Log.e(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                        // Every report, including codes other than 1 and 12, becomes one line, for
                        // example "Mode:0 Code:1 Info:ok HandlePatchVersion:2".
                        String msg = new StringBuilder("")
                                .append("Mode:").append(mode)
                                .append(" Code:").append(code)
                                .append(" Info:").append(info)
                                .append(" HandlePatchVersion:").append(handlePatchVersion)
                                .toString();
                        if (SophixApplication.msgDisplayListener != null) {
                            SophixApplication.msgDisplayListener.handle(msg);
                        } else {
                            // The newline goes before each message, so the cached text begins with
                            // a line break.
                            SophixApplication.cacheMsg.append("\n").append(msg);
                        }
                    }
                }).initialize();
    }

}
