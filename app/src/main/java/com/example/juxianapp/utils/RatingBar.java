/*
 * Draws starCount stars from three drawables and, when clickable, turns touch positions into a
 * rating. The constructor reads every attribute once. setStar and touches store the rating in star
 * and invalidate the view. onMeasure sizes the row from star size and gap, and onDraw chooses a
 * full, half or empty image for each slot from star. The listener fires only for touch-driven
 * changes, never from setStar.
 */
package com.example.juxianapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.juxianapp.R;

/**
 * A row of stars showing a rating; when clickable, a tap or drag sets the rating.
 * Attributes: clickable, starCount, starEmpty/starFill/starHalf (images), starImageSize,
 * starPadding, starStep (initial rating) and stepSize (0 = half stars, 1 = whole stars).
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private final boolean mClickable;
    private final int starCount;
    private final Drawable starEmpty, starFill, starHalf;
    private final int starImageSize, starPadding;
    private final boolean halfStep;
    private float star;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        mClickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        Drawable half = a.getDrawable(R.styleable.RatingBar_starHalf);
        // With no half image, a half rating draws the full star in that slot.
        starHalf = half != null ? half : starFill;
        float density = getResources().getDisplayMetrics().density;
        starImageSize = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, (int) (16 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.RatingBar_starPadding, (int) (4 * density));
        star = a.getFloat(R.styleable.RatingBar_starStep, 0);
        // Only stepSize 0 enables halves; the default 1 and any other value snap to whole stars.
        halfStep = a.getInt(R.styleable.RatingBar_stepSize, 1) == 0;
        a.recycle();
    }

    public void setStar(float star) {
        // Only capped above, e.g. setStar(7) on five stars stores 5.
        this.star = Math.min(star, starCount);
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 32px stars with 8px gaps need 5*32 + 4*8 = 192px plus horizontal padding;
        // resolveSize then respects an exact or at-most parent spec.
        int width = getPaddingLeft() + getPaddingRight() + starCount * starImageSize + (starCount - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + starImageSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            // For star = 2.5, slots 0 and 1 are full, slot 2 is half (2.5 >= 2.5), and slots 3 and
            // 4 are empty.
            Drawable drawable = star >= i + 1 ? starFill : star >= i + 0.5f ? starHalf : starEmpty;
            // A missing drawable leaves its slot blank, while the later stars keep their
            // positions.
            if (drawable == null) {
                continue;
            }
            int left = getPaddingLeft() + i * (starImageSize + starPadding);
            drawable.setBounds(left, getPaddingTop(), left + starImageSize, getPaddingTop() + starImageSize);
            drawable.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        // Adding starPadding makes the gap before a star count toward that star. With 32px stars,
        // 8px gaps and no padding, x = 50 gives (50 + 8) / 40 = 1.45.
        float stars = (event.getX() - getPaddingLeft() + starPadding) / (starImageSize + starPadding);
        // 1.45 rounds up to 2 for whole stars, or to ceil(2.9) / 2 = 1.5 for half stars.
        float rating = halfStep ? (float) Math.ceil(stars * 2) / 2 : (float) Math.ceil(stars);
        // The lower clamp is one step, so a touch left of the first star still selects it.
        rating = Math.max(halfStep ? 0.5f : 1, Math.min(starCount, rating));
        if (rating != star) {
            setStar(rating);
            if (mListener != null) {
                mListener.onRatingChange(rating);
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps move events arriving, so dragging
        // keeps updating the rating.
        return true;
    }
}
