/*
 * A horizontal row of evenly spaced dots, one per entry of the list given to initData, with the
 * selected dot larger and pink. The view keeps a 12dp margin at each end and divides the remaining
 * width into steps. Touches move the selection to the dot whose step is nearest the finger, and
 * the listener gets the index only on finger lift. setProgress selects a dot from code without
 * calling the listener.
 */
package com.garnevel.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A seekbar of dots, one per option of initData. A touch or drag settles on the nearest dot; the
 * dot's index is reported when the finger lifts.
 */
public class CustomSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to turn every size in this view into pixels.
     */
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Only the list's size matters here; the values themselves are never read.
     */
    private List<Integer> options = new ArrayList<>();
    private int index;
    private ResponseOnTouch responseOnTouch;

    public interface ResponseOnTouch {
        void onTouchResponse(int index);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(List<Integer> options) {
        this.options = options == null ? new ArrayList<Integer>() : options;
        // A new list always starts at the first dot.
        index = 0;
        invalidate();
    }

    public void setProgress(int index) {
        this.index = clamp(index);
        invalidate();
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    /**
     * With an empty list, size - 1 is -1 and the result is 0.
     */
    private int clamp(int i) {
        return Math.max(0, Math.min(i, options.size() - 1));
    }

    /**
     * Room at both ends for the larger selected dot.
     */
    private float edge() {
        return 12 * density;
    }

    private float step() {
        // For example, a width of 300 px at density 2 gives an edge of 24 px; with 5 options, step
        // = (300 - 48) / 4 = 63 px. It is 0 for fewer than two options.
        return options.size() < 2 ? 0 : (getWidth() - 2 * edge()) / (options.size() - 1);
    }

    /**
     * The index of the dot nearest to x, clamped to the first and last dot.
     */
    private int nearest(float x) {
        float step = step();
        // With the numbers above, x = 100 gives (100 - 24) / 63 ≈ 1.21, which rounds to index 1. A
        // negative x or an x past the last dot is clamped to the ends.
        return step <= 0 ? 0 : clamp(Math.round((x - edge()) / step));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (options.isEmpty()) {
            return false;
        }
        // Down and move events also move the selected dot, so it follows the finger while
        // dragging.
        index = nearest(event.getX());
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && responseOnTouch != null) {
            responseOnTouch.onTouchResponse(index);
        }
        // Returning true claims the gesture, so move and up events keep arriving here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the height is unconstrained, it defaults to 24dp, which fits the 18dp diameter of
        // the selected dot.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * edge()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (options.isEmpty()) {
            return;
        }
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2 * density);
        // The track runs from the first dot's center to the last; with one option it is a single
        // point.
        canvas.drawLine(edge(), cy, edge() + step() * (options.size() - 1), cy, paint);
        for (int i = 0; i < options.size(); i++) {
            boolean selected = i == index;
            paint.setColor(selected ? 0xFFFF94CC : Color.GRAY);
            canvas.drawCircle(edge() + step() * i, cy, (selected ? 9 : 5) * density, paint);
        }
    }
}
