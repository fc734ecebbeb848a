/*
 * Wraps exactly one content view, sizes it to fill this container, and can intercept touches so
 * they stop reaching that child. setContentView replaces any earlier child. Measuring and layout
 * call the child directly, so a content view must be set before the first layout pass.
 */
package com.norravan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ResideMenuLayout extends ViewGroup {

    private View contentView;

    private boolean interceptEnabled = false;

    public ResideMenuLayout(Context context) {
        this(context, null);
    }

    public ResideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View contentView) {
        if (this.contentView != null) {
            removeView(this.contentView);
        }
        this.contentView = contentView;
        addView(this.contentView);
    }

    void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the rest of each gesture to this view instead of its child; false
        // leaves normal dispatch.
        return interceptEnabled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentView.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, this takes the offered size under AT_MOST or EXACTLY and 0 when the
        // parent leaves it unspecified.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // A non-negative child size makes getChildMeasureSpec return EXACTLY that size in any
        // parent mode, so a 500-wide container measures its child at exactly 500.
        int contentWidth = getChildMeasureSpec(widthMeasureSpec, 0, width);
        int contentHeight = getChildMeasureSpec(heightMeasureSpec, 0, height);
        contentView.measure(contentWidth, contentHeight);
    }
}
