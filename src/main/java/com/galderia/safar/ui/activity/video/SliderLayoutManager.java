package com.galderia.safar.ui.activity.video;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scroll lands the first item at the start and the other
 * targets by centerOffset.
 */
public class SliderLayoutManager extends LinearLayoutManager {

    /**
     * This sets the scroll speed. At 480 dpi it is 25/480 ≈ 0.052 ms per pixel when true and
     * 150/480 ≈ 0.31 ms per pixel when false, so true is six times faster.
     */
    boolean fastScroll;
    private boolean scrollEnabled = true;
    private RecyclerView recyclerView;

    public SliderLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        this.recyclerView = view;
        super.onAttachedToWindow(view);
    }

    @Override
    public boolean canScrollVertically() {
        // Returns false whenever scrollEnabled is false, whatever the base class would allow.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //This controls the direction in which smoothScroll looks for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SliderLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (fastScroll) ? (float) 25 / displayMetrics.densityDpi : (float) 150 / displayMetrics.densityDpi;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // 1234 is a private marker returned by getVerticalSnapPreference() below, not a base-class snap constant.
                // Any other value keeps the standard fit.
                if (snapPreference == 1234) {
                    return centerOffset(viewStart, viewEnd, boxEnd);
                } else {
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                }
            }

            // Distance that leaves the view's end half its size short of the box end
            private int centerOffset(int viewStart, int viewEnd, int boxEnd) {
                // Example: a view spanning 100..300 (size 200) in a box ending at 1000 gives start
                // 900 and a result of 600. Its end moves to 900.
                int childSize = viewEnd - viewStart;
                int start = boxEnd - childSize / 2;
                return start - viewEnd;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return position == 0 ? SNAP_TO_START : 1234;// the first item snaps to the start, 1234 selects centerOffset
            }
        };
        // The target must be set before the scroller starts.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
