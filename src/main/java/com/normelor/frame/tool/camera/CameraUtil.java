/*
 * Wraps taking a photo with the system camera and picking images through SelectImageActivity, and
 * turns each outcome into a list of files passed to a ResultCallback. openCamera and openPicture
 * store the target file, its Uri, the resize flag and the callback in fields. The host activity
 * must forward its activity results to onHandleActivityResult, which reads those fields back, so
 * one of the open methods has to run before a result is handled. Each successful branch clears and
 * refills the one shared fileList, and gallery content Uris are turned into file paths by querying
 * the media DATA column.
 */
package com.normelor.frame.tool.camera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.android.photocameralib.media.SelectImageActivity;
import com.android.photocameralib.media.config.SelectOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 拍照和图片选择的封装
 */
public class CameraUtil {
    /**
     * Callers always receive this same list instance, and its contents are replaced by the next
     * result, so a list kept from an earlier callback changes later.
     */
    ArrayList<File> fileList = new ArrayList<>();
    private Activity activity;
    /**
     * Given to the camera as EXTRA_OUTPUT; the picture branch overwrites it with the content Uri
     * the gallery returns.
     */
    private Uri imageUri;
    /**
     * The camera and resize branches report or write this file as set by an open method, while the
     * crop and picture branches replace it with the returned path.
     */
    private File file;
    /**
     * Request codes matched in onHandleActivityResult; the requestCode must reach that method
     * unchanged or no branch runs.
     */
    public static final int REQUEST_CAMERA = 111;
    public static final int REQUEST_PICTURE = 222;
    public static final int REQUEST_RESIZE = 333;
    public static final int REQUEST_CROP = 4;
    private boolean needResize;
    private ResultCallback callback;

    public CameraUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * The camera does not put the photo in the result Intent but writes it to the EXTRA_OUTPUT
     * Uri, which is why the camera branch later reports the stored file rather than reading data.
     */
    public void openCamera(boolean needResize, ResultCallback callback,File tempPath) {
        this.file = tempPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 可以直接通过方法获取
            imageUri = FileProvider.getUriForFile(activity, "com.nordetia.investigation.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        this.needResize = needResize;
        this.callback=callback;
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Results of this picker come back through doSelected rather than onHandleActivityResult; the
     * picker offers a camera entry and allows up to selectCount images.
     */
    public void openPicture(boolean needResize, int selectCount, ResultCallback callback,File imgPath) {
        this.file = imgPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 可以直接通过方法获取
            imageUri = FileProvider.getUriForFile(activity, "com.nordetia.investigation.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        this.needResize = needResize;
        this.callback=callback;

        SelectImageActivity.show(activity, new SelectOptions.Builder()
                .setHasCam(true)
                .setSelectCount(selectCount)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) { //返回拍照和选择的图片列表paths
                        // Clearing first means a pick of two images after an earlier pick of one
                        // yields a list of two, not three.
                        fileList.clear();
                        for (String path : images) {
                            File f = new File(path);
                            fileList.add(f);
                        }
                        // This is the method parameter captured by the anonymous class, not the
                        // field, although both hold the same object here.
                        callback.getResult(fileList);
                    }
                }).build());

    }

    /**
     * 处理所有返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onHandleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CROP:
                // Only a missing Intent ends the crop branch early; resultCode is not checked, and
                // the path comes from the crop_path extra.
                if (data==null){
                    return;
                }
                fileList.clear();
                String filePath = data.getStringExtra("crop_path");
                file = new File(filePath);
                fileList.add(file);
                callback.getResult(fileList);
                break;
            case REQUEST_CAMERA:
                // Any result except RESULT_CANCELED counts as success, and data is not read
                // because it may be null when EXTRA_OUTPUT was set.
                if (resultCode!=Activity.RESULT_CANCELED){
                    fileList.clear();
                    fileList.add(file);
                    callback.getResult(fileList);
                }else {
                    return;
                }
                break;
            case REQUEST_PICTURE:
                if (data==null){
                    return;
                }
                // Replaces the camera Uri with the picked content Uri before resolving it to a
                // path.
                imageUri = data.getData();
                // A provider that gives no DATA path leaves nothing to report.
                String picturePath = getRealPathFromURI(imageUri);
                if (picturePath == null) {
                    return;
                }
                fileList.clear();
                file = new File(picturePath);
                fileList.add(file);
                callback.getResult(fileList);
                break;

            case REQUEST_RESIZE:
                // A missing Intent or missing extras are both reported as error code 1 with the
                // cancel message, the only calls to onError in this class.
                if (data==null){
                    callback.onError(1,"取消");
                    return;
                }
                fileList.clear();
                Bundle bundle = data.getExtras();
                if (bundle==null){
                    callback.onError(1,"取消");
                    return;
                }
                // The bitmap from the data extra is written as PNG into the stored file, replacing
                // its contents; quality 100 has no effect on lossless PNG.
                Bitmap bitmap = bundle.getParcelable("data");
                // Try-with-resources closes the stream even when compress or flush fails; those
                // errors are only printed, and the file is still reported afterwards.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileList.add(file);
                callback.getResult(fileList);
                break;
        }
    }


    // 根据地址获得绝对路径
    private String getRealPathFromURI(Uri contentUri) {
        // Stays null unless a row with a DATA column is found.
        String res = null;
        /** 4.4及以上 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = activity.getContentResolver().query(contentUri,
                    proj, null, null, null);
            // A provider without the DATA column gives -1 here and leaves res null.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                res = cursor.getString(column_index);
            }
            cursor.close();
            /** 4.4以下 */
        } else {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = activity.managedQuery(contentUri,
                    proj, null, null, null);
            // Unlike the newer branch, a missing DATA column here throws IllegalArgumentException
            // instead of returning null.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
            cursor.close();
        }

        return res;
    }

    /**
     * getResult receives the shared fileList; onError is called only by the resize branch.
     */
    public interface ResultCallback{
        public void getResult(List<File> file);
        public void onError(int code,String msg);
    }
}
