/*
 * Shrinks photos on a background thread into JPEG copies and reports them through a Handler.
 * LoadlocalBitmapThread is an inner class, so it needs an outer instance, as in new
 * BitmapThreedTask().new LoadlocalBitmapThread(photos, handler). In run it chooses the cache
 * folder, makes the FILENAME subfolder, and compresses each photo in turn. It then posts one
 * Message, so the handler's code runs on that handler's own looper thread.
 */
package com.nordetia.investigation.fileuploading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.module.jsonbean.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses photos to JPEG copies in the cache folder FILENAME before they are uploaded.
 */
public class BitmapThreedTask {

    public static final String FILENAME = "upload_images";
    /**
     * Decoded images end up under 2×MAX_SIDE on their longest side. Example: a 4000×3000 photo
     * gets sample 2 and decodes at 2000×1500.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Sends one message whose obj is the ArrayList<File> of copies, in photo order. A photo that
     * cannot be decoded is passed on as its original file.
     */
    public class LoadlocalBitmapThread extends Thread {

        private final List<PhotoInfo> photos;
        private final Handler handler;

        public LoadlocalBitmapThread(List<PhotoInfo> photos, Handler handler) {
            // The list is copied so that changes the caller makes during run don't affect this
            // pass.
            this.photos = new ArrayList<>(photos);
            this.handler = handler;
        }

        @Override
        public void run() {
            // getExternalCacheDir returns null when external storage is unavailable, and then
            // internal cache is used instead.
            File dir = Global.getContext().getExternalCacheDir();
            if (dir == null) {
                dir = Global.getContext().getCacheDir();
            }
            dir = new File(dir, FILENAME);
            // The result of mkdirs is ignored. If the folder is missing, FileOutputStream throws,
            // compress returns false, and the original file is sent.
            dir.mkdirs();
            ArrayList<File> files = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                File source = new File(photos.get(i).getPhotoUri());
                // The index i keeps names distinct within one run even when the millisecond clock
                // hasn't advanced.
                File target = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                files.add(compress(source, target) ? target : source);
            }
            // what stays 0, so receivers tell this message apart only by obj, which must be cast
            // to ArrayList<File>.
            Message msg = handler.obtainMessage();
            msg.obj = files;
            handler.sendMessage(msg);
        }

        private boolean compress(File source, File target) {
            // A missing path or a directory returns false, so the original path is passed on
            // unchanged.
            if (!source.isFile()) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. For an
            // undecodable file both are -1, so sample stays 1 and the second decode returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int sample = 1;
            // The sample doubles while halving again would still leave the longest side at or
            // above MAX_SIDE. A 4000 side stops at 2 because 4000/4 = 1000.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                return false;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                // The boolean from compress is returned directly, and the finally block still
                // runs.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } catch (IOException e) {
                Log.e("BitmapThreedTask", "compress failed", e);
                return false;
            } finally {
                // Pixel memory is freed before the next photo is decoded, whether writing
                // succeeded or not.
                bitmap.recycle();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
