package com.balysv.materialripple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for balysv's MaterialRippleLayout, with only the members this app reaches (under their shrunk names):
 * a FrameLayout around one child, to which it passes taps. It draws no ripple.
 */
public class MaterialRippleLayout extends FrameLayout {
    public boolean u;   // the ripple stays after the tap
    public int r = 51;  // the ripple's alpha
    public boolean s = true;  // the click runs after the ripple
    public View A;      // the child
    public float radius;

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        A = child;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        A.setOnClickListener(listener);
    }

    @Override
    public boolean performClick() {
        return A.performClick();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRippleAlpha(int alpha) {
        this.r = alpha;
        invalidate();
    }
}
