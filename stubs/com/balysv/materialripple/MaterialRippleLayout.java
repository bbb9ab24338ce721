package com.balysv.materialripple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for balysv's MaterialRippleLayout, with only the members this app reaches:
 * a FrameLayout around one child, to which it passes taps. It draws no ripple.
 */
public class MaterialRippleLayout extends FrameLayout {
    public boolean ripplePersistent;
    public int rippleAlpha = 51;
    public boolean rippleDelayClick = true;
    public View childView;
    public float radius;

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // This accepts a second child, unlike the library, which throws IllegalStateException.
        super.addView(child, index, params);
        childView = child;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        childView.setOnClickListener(listener);
    }

    @Override
    public boolean performClick() {
        return childView.performClick();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRippleAlpha(int alpha) {
        this.rippleAlpha = alpha;
        invalidate();
    }
}
