/*
 * Uploads a batch of local photos to the server one file at a time and reports progress, partial
 * failure or success to one UploaderResultListener. updateImage resets the shared lists and hands
 * the photos to a BitmapThreedTask worker thread. That thread's result comes back through handler,
 * which fills photoInfoList and starts the chained uploads. Missing paths and rejected responses
 * collect in failUrlList, and uploaderStringFile can resend such paths. All state lives in the one
 * shared instance, so a new batch or a retry overwrites the previous lists and listener.
 */
package com.nordetia.investigation.fileuploading;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.normelor.frame.tool.config.Constant;
import com.normelor.frame.tool.utils.FileUtils;
import com.google.gson.Gson;
import com.nordetia.investigation.module.jsonbean.PhotoInfo;
import com.nordetia.investigation.module.jsonbean.UploadResult;
import com.nordetia.investigation.module.jsonbean.network.PostRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 *  拍照上传文件
 *
 */
public class FileUploaderManager {

    private static FileUploaderManager instance;

    //上传成功的文件名列表
    private List<UploadResult.UploadInfo> uploadFileList = new ArrayList<>();
    //uri地址集合
    private List<PhotoInfo> photoInfoList = new ArrayList<>();
    private UploaderResultListener uploaderResult;
    private Observable<ResponseBody>[] observables;
    private long id;
    private long userId;
    //上传进度
    private int processNumer = 0;
    private List<PhotoInfo> uriList = new ArrayList<>();
    //上传失败列表
    private List<String> failUrlList = new ArrayList<>();

    public static FileUploaderManager getInstance(){
        if (instance == null){
            instance = new FileUploaderManager();
        }
        return instance;
    }

    /**
     * Copies photos into this manager's own uriList before the worker reads it; id and userId are
     * sent with every upload of this batch and of any later retry.
     */
    public void updateImage(List<PhotoInfo> photos, UploaderResultListener result,long id,long userId){

        uriList.clear();
        uriList.addAll(photos);

        this.uploaderResult = result;
        this.id = id;
        this.userId = userId;
        if (uploadFileList == null){
            uploadFileList = new ArrayList<>();
        }else {
            uploadFileList.clear();
        }
        if (photoInfoList == null){
            photoInfoList = new ArrayList<>();
        }else {
            if (photoInfoList.size() != 0)
            photoInfoList.clear();
        }
        processNumer =0;
        // Reports 0 of the full photo count before any work starts; later progress reports use the
        // count of existing files as the total instead.
        result.onUploadProcessNumber(processNumer,uriList.size());

        BitmapThreedTask.LoadlocalBitmapThread loadlocalBitmapThread = new BitmapThreedTask().new LoadlocalBitmapThread(uriList,handler);
        loadlocalBitmapThread.start();

    }

    /**
     * 监听上传结果
     */

    public interface UploaderResultListener {
        //上传成功
        void onUploaderSuccess(List<UploadResult.UploadInfo> result);
        //上传失败
        void onUploaderFail(List<String> failList, int successNumber);
        //进度
        void onUploadProcessNumber(int process, int total);
        //网络状态
        void onNetworkType(boolean type);
    }

    /**
     * Built without a Looper argument, so it delivers on the thread that created this singleton;
     * msg.obj must be an ArrayList of File, and each file becomes a PhotoInfo before the whole
     * list is uploaded.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            ArrayList<File> fileList = (ArrayList<File>) msg.obj;
            for (int i = 0 ;i <fileList.size() ; i ++){
                PhotoInfo photoInfo = new PhotoInfo(0,fileList.get(i).toString(),false);
                photoInfoList.add(photoInfo);
            }
            uploaderResult(photoInfoList);

        }
    };
    /**
     * 开启线程上传图片
     */
    private void uploaderResult(List<PhotoInfo> files){
        if (observables != null){
            observables = null;
        }
        // One slot per file; a missing file gets Observable.empty(), which emits nothing, so paths
        // lists only files that produce a response. Example: p0, p1 (missing), p2 give [upload,
        // empty, upload] and paths [p0, p2], so the two responses map to p0 and p2.
        observables = new Observable[files.size()];
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < files.size() ; i ++ ){
            String filePath = files.get(i).getPhotoUri();
            if (judgeFileExist(filePath)) {
                paths.add(filePath);
                observables[i] = PostRepository.getInstance().uploadFileWithPartMap(
                        new HashMap<String, String>(),
                        "file",
                        filePath, id,userId);
            }else {
                //已记入失败列表，其余文件照常上传
                observables[i] = Observable.empty();
            }
        }

         // concatArray starts each upload only after the previous one completes.
         Observable.concatArray(observables)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getObserverResult(paths));
    }

    /**
     * Resends paths with the ids from the last updateImage call; the counter becomes processNumer
     * minus one, so passing 3 makes the next successful upload report 3.
     */
    public void uploaderStringFile(List<String> files,int processNumer){
        this.processNumer =processNumer - 1;
        // files is the fail list itself: copy it, then let this retry refill the emptied list.
        files = new ArrayList<>(files);
        // Clearing here means onComplete sees only this retry's failures, while photoInfoList
        // still holds the whole original batch it is subtracted from.
        failUrlList.clear();
        observables = null;
        observables = new Observable[files.size()];
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < files.size() ; i ++ ){
            String filePath = files.get(i);
            if (judgeFileExist(filePath)) {
                paths.add(filePath);
                observables[i] = PostRepository.getInstance().uploadFileWithPartMap(
                        new HashMap<String, String>(),
                        "file",
                        filePath, id,userId);
            }else {
                observables[i] = Observable.empty();
            }
        }
        Observable.concatArray(observables)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserverResult(paths));
    }

    /**
     * True only for a non-empty path naming an existing file; every other case, including an
     * exception, records the path in failUrlList itself, so callers must not add it again.
     */
    private boolean judgeFileExist(String filePath){
            if (TextUtils.isEmpty(filePath)){
                failUrlList.add(filePath);
                return false;
            }
            try {
                File file = new File(filePath);
                if (file.exists()){
                    return true;
                }
                failUrlList.add(filePath);
                return false;
            }catch (Exception e){
                e.printStackTrace();
                failUrlList.add(filePath);
                return false;
            }

    }
    /**
     * len is the number of files actually sent, reported as the total with each progress step.
     */
    private Observer<ResponseBody> getObserverResult(final List<String> paths){
        final int len = paths.size();
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            //concatArray answers in file order
            private int index = 0;
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                String filePath = paths.get(index++);
                try {
                    // Reading the body can throw IOException, which marks only this file as
                    // failed; the chain goes on with the next upload.
                    String result = responseBody.string();
                    UploadResult uploadResult = new Gson().fromJson(result, UploadResult.class);
                    UploadResult.UploadInfo uploadInfo = uploadResult.result;
                    // Progress advances on any success code, even when the result is missing or
                    // has an empty linkURL; such a file is still recorded as failed.
                    if (TextUtils.equals(uploadResult.code, Constant.SUCCESS_CODE)) {
                        uploaderResult.onUploadProcessNumber(++processNumer,len);
                        if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.linkURL)) {
                            uploadFileList.add(uploadInfo);
                        }else {
                            failUrlList.add(filePath);
                        }
                    } else {
                        //记本地路径，继续上传时重传该文件
                        failUrlList.add(filePath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    failUrlList.add(filePath);
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                // An error from any upload ends the concatenated chain, so later files are not
                // sent and onComplete does not run; the listener gets a null list and zero
                // successes.
                uploaderResult.onUploaderFail(null,0);

            }
            @Override
            public void onComplete() {
                try {
                    // Example: a batch of 5 with 2 failures reports those 2 paths and 5 - 2 = 3
                    // successes, and the local photos are kept for a retry.
                    if (failUrlList != null && failUrlList.size() > 0) {
                        uploaderResult.onUploaderFail(failUrlList, photoInfoList.size() - failUrlList.size());
                    }else {
                        // Only when nothing failed are the local files passed to
                        // FileUtils.deleteImage and photoInfoList emptied, before the uploaded
                        // infos reach the listener.
                        for (PhotoInfo photoInfo : photoInfoList) {
                            FileUtils.deleteImage(photoInfo.getPhotoUri(), BitmapThreedTask.FILENAME);
                        }
                        photoInfoList.clear();
                        uploaderResult.onUploaderSuccess(uploadFileList);
                    }

                }catch (Exception e){
                    Log.e("error", e.getMessage());
                }
            }

        };
        return observer;
    }

    /**
     * Resets lists and counter for the next batch; the listener and ids from the last call stay
     * set.
     */
    public void cleanFileList(){

        uploadFileList.clear();
        photoInfoList.clear();
        failUrlList.clear();
        uriList.clear();
        processNumer = 0;
    }
}
