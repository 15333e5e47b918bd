// Stand-in for willy's BaseRatingBar (com.willy.ratingbar, library not served here): a small
// rating view of srb_numStars stars (five unless the layout gives another count) drawn as circles
// (the empty ones with the drawable set by setEmptyDrawableRes when there is one). A touch or drag, while enabled, sets the rating to the
// touched position rounded up to the step and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reads only srb_numStars from the layout, while the library also reads its other srb_ attributes
 * such as srb_rating and srb_stepSize. It draws whole circles, so a rating of 2.5 fills three,
 * where the library draws star drawables with the last one partly filled.
 */
public class BaseRatingBar extends View {
    private final int numStars;
    private static final int STAR_SIZE_DP = 24;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private float stepSize = 1f;
    private Drawable emptyDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int numStarsAttr = context.getResources().getIdentifier("srb_numStars", "attr", context.getPackageName());
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {numStarsAttr});
        numStars = a.getInt(0, 5);
        a.recycle();
        // Filled circles always use this fixed amber paint; the library draws its own filled
        // drawable instead.
        filledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        emptyPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    /** Values outside 0..the star count are clamped, e.g. -1 shows no stars. */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(numStars, rating));
        if (clamped == this.rating) {
            return;
        }
        this.rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, clamped);
        }
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setEmptyDrawableRes(int resId) {
        emptyDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float star = width / numStars;
        float radius = Math.min(star, getHeight() - getPaddingTop() - getPaddingBottom()) / 2 * 0.8f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + star * i + star / 2;
            if (i < rating) {
                canvas.drawCircle(cx, cy, radius, filledPaint);
            } else if (emptyDrawable != null) {
                emptyDrawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                emptyDrawable.draw(canvas);
            } else {
                canvas.drawCircle(cx, cy, radius, emptyPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        float touched = (event.getX() - getPaddingLeft()) / width * numStars;
        float stepped = (float) Math.ceil(touched / stepSize) * stepSize;
        setRating(Math.max(stepSize, stepped));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }
}
