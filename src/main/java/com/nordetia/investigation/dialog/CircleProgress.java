/*
 * Draws a 270-degree stroked arc that rotates while the view is attached to a window. The
 * constructor takes the stroke colour from the theme's colorAccent, or grey if it doesn't resolve,
 * and sets a 3dp stroke. onSizeChanged fits a centred square oval inside the view. An infinite
 * ValueAnimator, created on attach and discarded on detach, writes mAngle and invalidates, and
 * onDraw reads that angle.
 */
package com.nordetia.investigation.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Spinning arc in the theme's accent colour.
 */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mDefaultSize;
    private ValueAnimator mAnimator;
    private float mAngle;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Preferred size of 40dp, which is 120 px at density 3.
        mDefaultSize = (int) (40 * density);
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        mPaint.setColor(found ? value.data : Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the exact size if the parent demands one, caps the default at the
        // parent's limit under AT_MOST, and otherwise keeps the default.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float inset = mPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the stroke isn't clipped. Example: w=200, h=100,
        // stroke 9 gives inset 4.5 and size 91, so the oval is (54.5, 4.5, 145.5, 95.5).
        float size = Math.min(w, h) - 2 * inset;
        mOval.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new EaseInOutCubicInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update callbacks, so a detached view is no longer invalidated. The
        // field is rebuilt on the next attach.
        mAnimator.cancel();
        mAnimator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The -90 offset puts angle 0 at twelve o'clock. The 90-degree gap left by the 270 sweep
        // turns with mAngle.
        canvas.drawArc(mOval, mAngle - 90, 270, false, mPaint);
    }
}
