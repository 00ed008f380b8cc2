// Stand-in for the photo picker/gallery library, which no registry here serves: a small working replacement written from this app's calls.
package com.android.photocameralib.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Shows an image unscaled (fit by its scale type), so each touch starts at the image's border. */
public class ImagePreviewView extends ImageView {
    private OnReachBorderListener onReachBorderListener;

    public ImagePreviewView(Context context) {
        super(context);
    }

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReachBorderListener(OnReachBorderListener listener) {
        onReachBorderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onReachBorderListener != null) {
            onReachBorderListener.onReachBorder(true);
        }
        return super.onTouchEvent(event);
    }

    public interface OnReachBorderListener {
        void onReachBorder(boolean isLeft);
    }
}
