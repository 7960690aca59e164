/*
 * Lets the user drag out a red stroked rectangle by touch and exposes its origin and size. A touch
 * down fixes the top-left corner at the finger, each move sets the opposite corner and redraws,
 * and onDraw strokes the shared rect with the paint from init. The public isEdit flag gates both
 * drawing and editing; clearRect zeroes the rect and turns editing off.
 */
package com.talnovex.meitu.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RectangleView extends View {
    private Paint mPaint = null;
    private int strokeWidth = 5;
    private Rect rect = new Rect(0, 0, 0, 0);
    public boolean isEdit = true;

    public RectangleView(Context context) {
        super(context);
        init();
    }

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEdit) {
            canvas.drawRect(rect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is still consumed when editing is off, so touches do not reach views
        // underneath.
        if (!isEdit) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN: {
                rect.right = rect.right + strokeWidth;
                rect.bottom = rect.bottom + strokeWidth;
                rect.left = x;
                rect.top = y;
                rect.right = rect.left;
                rect.bottom = rect.top;
                break;
            }
            // Up, cancel and other actions return here, leaving the last drawn rectangle in place.
            default:
                return true;
        }
        Rect invalidateRect = new Rect(rect.left,
                rect.top,
                rect.right + strokeWidth,
                rect.bottom + strokeWidth);
        // Both down and move reach here, and the touch becomes the bottom-right corner: down at
        // (10,20) then a move to (110,70) gives rect (10,20,110,70).
        rect.right = x;
        rect.bottom = y;
        invalidateRect.union(x, y);
        invalidate();
        return true;
    }

    public void init() {
        mPaint = new Paint();              // 获取画笔
        mPaint.setColor(Color.RED);      // 设置画笔颜色为红色
        mPaint.setAntiAlias(true);        // 设置抗锯齿
        mPaint.setStyle(Paint.Style.STROKE); //设置画框不实心
        mPaint.setStrokeWidth(strokeWidth);  //边框宽度
    }

    public int getIndexX() {
        return rect.left;
    }

    public int getIndexY() {
        return rect.top;
    }

    /**
     * The rect is not normalized, so dragging left of or above the start makes the size negative:
     * down at (100,100) and a move to (40,100) gives width -60.
     */
    public int getW() {
        return rect.right - rect.left;
    }

    public int getH() {
        return rect.bottom - rect.top;
    }

    public void clearRect() {
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        rect.bottom = 0;
        invalidate();
        isEdit = false;
    }

    public boolean isSubmit() {
        // False only when all four edges are zero, as before any touch or after clearRect; a tap
        // without movement leaves a zero-size rect away from the origin, which still counts.
        if ((rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0)) {
            return false;
        } else {
            return true;
        }
    }
}
