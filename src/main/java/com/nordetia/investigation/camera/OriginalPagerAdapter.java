/*
 * Supplies ViewPager pages that each show one image from a list of URL or path strings, with a
 * loading indicator and a fallback image. instantiateItem inflates each page and passes its views
 * to loadImage. loadImage first has Glide download the full original and reads its pixel size
 * inside a worker runnable. It then derives a size cap from the cached screen size and, back on
 * the UI thread, starts the real Glide load into the preview view. Border events from every page's
 * preview go to the same PagerAdapterView.
 */
package com.nordetia.investigation.camera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.photocameralib.media.utils.AppOperator;
import com.android.photocameralib.media.widget.ImagePreviewView;
import com.android.photocameralib.media.widget.Loading;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordetia.investigation.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

public class OriginalPagerAdapter extends PagerAdapter implements ImagePreviewView.OnReachBorderListener {

    /**
     * Used for Glide requests, the window service, posting back to the UI thread and the destroyed
     * check before loading.
     */
    private Activity activity;

    /**
     * Indexed by position in getCount and instantiateItem, so it must be non-null.
     */
    private List<String> mImageSources;
    /**
     * Receives border events from the preview view of every page.
     */
    private OriginalContract.PagerAdapterView pagerAdapter;
    OriginalPagerAdapter(Activity context, List<String> imageSources,
                         OriginalContract.PagerAdapterView pagerAdapter) {
        this.activity = context;
        mImageSources = imageSources;
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Replaces the list rather than appending to it; notifyDataSetChanged makes the ViewPager
     * re-query getCount.
     */
    public void addData(List<String> imageSources){
        mImageSources = imageSources;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageSources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the layout params come from the container, while addView
        // below does the attaching.
        final View itemView =
                LayoutInflater.from(container.getContext()).inflate(
                        R.layout.lay_gallery_page_item_contener, container, false);
        ImagePreviewView imagePV = itemView.findViewById(R.id.iv_preview);
        imagePV.setOnReachBorderListener(this);

        Loading loading = itemView.findViewById(R.id.loading);
        ImageView ivDefault = itemView.findViewById(R.id.iv_default);
        // Starts the load, which completes asynchronously after this method has returned the page.
        loadImage(position, mImageSources.get(position), imagePV, ivDefault, loading);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onReachBorder(boolean isLeft) {
            pagerAdapter.onReached(isLeft);
    }

    /**
     * Generic in the model type so the same source goes to the download step and to the display
     * request; this adapter passes strings.
     */
    private <T> void loadImage(int position, final T urlOrPath, final ImageView imagePV,
                               final ImageView ivDefault, final Loading l) {

        loadImageDoDownAndGetOverrideSize(urlOrPath,
                new OriginalContract.DoOverrideSizeCallback() {
                    @Override
                    public void onDone(int overrideWidth, int overrideHeight, boolean
                            isNeedOverrideSize) {
                        // The gallery may have closed while the original was downloading.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        // SOURCE keeps the downloaded original on disk rather than resized
                        // results.
                        DrawableRequestBuilder resourceRequestBuilder = Glide.with(activity).load(
                                urlOrPath)
                                .listener(
                                        new RequestListener<T, GlideDrawable>() {
                                            @Override
                                            public boolean onException(Exception e, T model, Target
                                                    <GlideDrawable> target, boolean isFirstResource) {
                                                // On failure the spinner is hidden and the fallback
                                                // image shown; returning false leaves Glide's own
                                                // error handling in place.
                                                if (e != null) {
                                                    e.printStackTrace();
                                                }

                                                l.stop();
                                                l.setVisibility(View.GONE);
                                                ivDefault.setVisibility(View.VISIBLE);

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, T
                                                    model, Target<GlideDrawable> target, boolean
                                                                                   isFromMemoryCache, boolean isFirstResource) {
                                                // Returning false lets Glide set the drawable on the
                                                // preview view itself.
                                                l.stop();
                                                l.setVisibility(View.GONE);
                                                return false;
                                            }
                                        }).diskCacheStrategy(DiskCacheStrategy.SOURCE);

                        // Without a positive size from the download step, Glide sizes the image to
                        // the view instead; fitCenter keeps the aspect ratio inside the capped
                        // box.
                        if (isNeedOverrideSize && overrideWidth > 0 && overrideHeight > 0) {
                            resourceRequestBuilder
                                    .override(overrideWidth, overrideHeight)
                                    .fitCenter()
                                    .into(imagePV);
                        } else {
                            resourceRequestBuilder
                                    .into(imagePV);
                        }
                    }
                });
    }

    /**
     * Every outcome (success, unreadable bounds or an exception) reports through runOnUiThread, so
     * callback.onDone runs on the UI thread, once per call.
     */
    private <T> void loadImageDoDownAndGetOverrideSize(final T model, final
    OriginalContract.DoOverrideSizeCallback callback) {
        // The Future's get blocks until the file is ready, so it is called inside the runnable
        // handed to AppOperator.runOnThread instead of here.
        final Future<File> future = Glide.with(activity)
                .load(model)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        AppOperator.runOnThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File source = future.get();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the bounds are decoded, so no pixel memory is allocated.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(source.getAbsolutePath(), options);
                    final int iw = options.outWidth;
                    final int ih = options.outHeight;

                    // BitmapFactory leaves the sizes at -1 when the file can't be decoded, which
                    // sends it to the unsized load.
                    if (iw > 0 && ih > 0) {
                        Point screenSize = getDisplayDimens();
                        int maxTextureSize = 4098;
                        // The cap is five times the smaller screen side, capped again at
                        // maxTextureSize; on a 1080x1920 screen that is min(5400, 9600, 4098) =
                        // 4098.
                        int maximumBitmapSize = Math.min(Math.min(screenSize.y * 5, screenSize
                                .x * 5),
                                maxTextureSize);
                        final int overrideWidth;
                        final int overrideHeight;

                        // Images wider than the screen's aspect get the long cap on width and
                        // screen height: 8000x2000 on 1080x1920 gives 4098x1920. Taller ones get
                        // screen width and the long cap on height: 1000x6000 gives 1000x4098.
                        if (((float) iw / ih) > ((float) screenSize.x / screenSize.y)) {
                            overrideWidth = Math.min(iw, maximumBitmapSize);
                            overrideHeight = Math.min(ih, screenSize.y);
                        } else {
                            overrideWidth = Math.min(iw, screenSize.x);
                            overrideHeight = Math.min(ih, maximumBitmapSize);
                        }

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDone(overrideWidth, overrideHeight, true);
                            }
                        });

                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDone(0, 0, false);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDone(0, 0, false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Screen size filled lazily by getDisplayDimens and kept for the adapter's lifetime.
     */
    private Point mDisplayDimens;

    /**
     * Synchronized because it is called from the worker runnable; the first call fills the cache
     * and later calls return the same Point.
     */
    private synchronized Point getDisplayDimens() {
        if (null != mDisplayDimens) {
            return mDisplayDimens;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Activity
                .WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point screenSize;
        // Display.getSize is available from API 13; older versions use the deprecated width and
        // height getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            screenSize = new Point();
            display.getSize(screenSize);
        } else {
            screenSize = new Point(display.getWidth(), display.getHeight());
        }
        mDisplayDimens = screenSize;
        return mDisplayDimens;
    }
}
