/*
 * Checks for a newer app version, asks the user with UpdateDialog, and downloads the new APK once
 * storage permission is granted. The activity serves as context, fragment-manager host and
 * lifecycle provider for VersionUpdatePresenter, whose answer returns through OnVersionUpdate. The
 * download folder is cleared before a download and whenever no update is offered.
 */
package com.nordetia.investigation.fileuploading;

import android.Manifest;
import android.os.Environment;
import android.view.KeyEvent;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.ToastUtils;
import com.zallavex.lesscode.core.AppLess;
import com.zallavex.lesscode.core.FileLess;
import com.zallavex.lesscode.core.UpdateLess;
import com.nordetia.investigation.module.home.HomeContract;
import com.nordetia.investigation.module.jsonbean.CheckUpdate;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;

//版本更新
public class VersionUpdateView implements HomeContract.VersionUpdateView,VersionUpdateContract.View{

    private BaseActivity activity;
    private final VersionUpdatePresenter versionUpdatePresenter;
    private File mDownLoadApkFolde;
    private String mDownLoadApkFileName;

    public VersionUpdateView(BaseActivity activity) {
        this.activity = activity;
        // The activity doubles as the presenter's LifecycleProvider.
        versionUpdatePresenter = new VersionUpdatePresenter(this,activity);
        // External storage, then package name, then download; mkdirs also creates missing parents.
        mDownLoadApkFolde = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                + Global.getContext().getPackageName() + "/download");
        if (!mDownLoadApkFolde.exists()) {
            mDownLoadApkFolde.mkdirs();
        }
        // Example: package a.b with version name 2.0 gives a.b.2.0.apk.
        mDownLoadApkFileName = activity.getPackageName() + "." + AppLess.$vername() + ".apk";
    }

    @Override
    public void onCheckUpdate() {
        versionUpdatePresenter.checkUpdate(1);
    }

    @Override
    public void OnVersionUpdate(CheckUpdate checkUpdate) {
        checkUpdate(checkUpdate);
    }


    /**
     * Failures are ignored, so a failed check shows nothing.
     */
    @Override
    public void OnVersionUpdateError() {

    }

    private void checkUpdate(CheckUpdate checkUpdate) {
        if (checkUpdate.update){
            UpdateDialog.newInstance(new UpdateDialog.OnSelectClickListener() {
                @Override
                public void confirmOnClickListener(boolean Confirm) {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // Permission is read before cleanApk, which runs on every confirm whether or
                    // not permission is granted.
                    boolean permission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 先删除SD卡中之前已缓存的新版本APK
                    cleanApk();
                    if (!permission){
                        // Emits one Boolean that is true only if both permissions are granted, so
                        // denying either shows the toast instead of downloading.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable disposable) {

                                    }
                                    @Override
                                    public void onNext(@NonNull Boolean aBoolean) {
                                        if (aBoolean){
                                            UpdateLess.$download(activity, checkUpdate.url);
                                        }else {
                                            ToastUtils.showShortToastSafe("检查到新版本，但您的权限被拒绝，无法使用存储空间，无法下载最新版本。");
                                        }
                                    }
                                    @Override
                                    public void onError(@NonNull Throwable throwable) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }else {
                        UpdateLess.$download(activity, checkUpdate.url);
                    }
                }
                @Override
                public void cancelOnClickListener(boolean cancelClick) {
                }
                @Override
                public void onKeyListener(int keyCode, KeyEvent event, boolean KEYCLICK) {
                }
            }).show(activity.getSupportFragmentManager(),"updatedialog");
        }else {
            cleanApk();
        }

    }

    /**
     * 删除APK
     */
    private void cleanApk() {
        try {
            // Deletes the whole folder built as in the constructor, then sleeps one second on the
            // calling thread, which is the main thread when reached from a dialog click; any
            // exception is printed and ignored.
            File tmp = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                    + Global.getContext().getPackageName() + "/download");
            FileLess.$del(tmp);
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
