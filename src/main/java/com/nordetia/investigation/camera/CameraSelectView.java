/*
 * Shows a bottom-sheet dialog with take-photo, pick-photo and cancel buttons, and routes each
 * choice to the CameraUtil handed to showCameraDialog. That call must come first, because it
 * stores the util, the total and the remaining count that onClick reads, and it clears the shared
 * photo list. Results from either source are wrapped as PhotoInfo entries and appended to that
 * list, and the whole list is handed to the listener set through setCameraPotoListener. The
 * needResize flag from setPictureCut is passed through to both the camera call and the gallery
 * call.
 */
package com.nordetia.investigation.camera;

import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.base.IView;
import com.normelor.frame.tool.camera.CameraUtil;
import com.normelor.frame.tool.utils.ToastUtils;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.PhotoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraSelectView implements CameraView, View.OnClickListener {
    private final BaseActivity activity;
    private BottomSheetDialog sheetDialog;
    private CameraUtil cameraUtil;
    /**
     * Output files are placed under the public Downloads directory, which is resolved once when
     * the class loads.
     */
    public static String FILEPATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    public static String FILENAME = "QianbaoComment_";
    public static String SUFFIX = ".png";
    private File file;
    private int column;
    private int optionalNumber;
    /**
     * Emptied by each showCameraDialog and filled by the result callbacks; the listener receives
     * this same instance, not a copy.
     */
    private List<PhotoInfo> photoList = new ArrayList<>();
    private boolean needResize = false;
    private CameraPotoListener cameraPotoListener;

    /**
     * The view passed in must be a BaseActivity, otherwise this cast throws ClassCastException.
     */
    public CameraSelectView(IView iView) {
        this.activity = (BaseActivity) iView;
    }


    public interface CameraPotoListener {
        void onResultPotoList(List<PhotoInfo> photoList);
    }

    public void setCameraPotoListener(CameraPotoListener cameraPotoListener) {
        this.cameraPotoListener = cameraPotoListener;
    }

    /**
     * 拍照上传的照片是否需要裁剪
     *
     * @param needResize 是否需要裁剪
     */
    public void setPictureCut(boolean needResize) {
        this.needResize = needResize;
    }


    @Override
    public void showCameraDialog(CameraUtil cameraUtil,int column, int optionalNumber) {
        this.cameraUtil = cameraUtil;
        this.column=column;
        this.optionalNumber=optionalNumber;
        // Clearing here means the listener only sees results picked after this dialog was opened.
        photoList.clear();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(this);//拍照
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(this);//相册
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);//取消
        sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // A remaining count of zero means the limit is already reached, so only a toast
                // naming the total is shown and nothing is opened; the sheet is still dismissed
                // below.
                if (optionalNumber==0){
                    ToastUtils.showShortToastSafe("抱歉！最多只能选择" + column + "张图片");
                }else{
                    // The name is the Downloads path, the fixed prefix, a timestamp to the second
                    // and .png, so two requests in the same second share one name.
                    file = new File(FILEPATH + "/" + FILENAME + getSystemTime() + SUFFIX);
                    cameraUtil.openCamera(needResize, new CameraUtil.ResultCallback() {
                        @Override
                        public void getResult(List<File> photos) {
                            // Only the first returned file is used for a camera result; the
                            // listener must already be set, since it is called here without a
                            // check.
                            PhotoInfo photoInfo = new PhotoInfo(0, photos.get(0).toString(), false);
                            photoList.add(photoInfo);
                            cameraPotoListener.onResultPotoList(photoList);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {

                            ToastUtils.showShortToastSafe(errorMsg);
                        }
                    }, file);
                }
                // The sheet closes in both cases, after any camera request has been started.
                sheetDialog.dismiss();

                break;
            case R.id.btn_pick_photo:
                if (optionalNumber==0){
                    ToastUtils.showShortToastSafe("抱歉！最多只能选择" + column + "张图片");
                }else{

                    file = new File(FILEPATH + "/" + FILENAME + getSystemTime() + SUFFIX);
                    cameraUtil.openPicture(needResize, optionalNumber,new CameraUtil.ResultCallback() {
                        @Override
                        public void getResult(List<File> photos) {
                            // Each returned file becomes one PhotoInfo with the same 0 and false
                            // arguments as a camera result, kept in the order the callback lists
                            // them.
                            for (File photo : photos) {
                                PhotoInfo photoInfo = new PhotoInfo(0, photo.toString(), false);
                                photoList.add(photoInfo);

                            }
                            cameraPotoListener.onResultPotoList(photoList);

                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // On an error only the message is shown; the list and the listener are
                            // left untouched.
                            ToastUtils.showShortToastSafe(errorMsg);

                        }
                    }, file);

                }
                sheetDialog.dismiss();

                break;
            case R.id.btn_cancel:
                sheetDialog.dismiss();
                break;
        }
    }

    private String getSystemTime() {
        // The pattern gives year, month, day, hour, minute and second digits with no separators,
        // using the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyMMddHHmmss", Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));

    }
}
