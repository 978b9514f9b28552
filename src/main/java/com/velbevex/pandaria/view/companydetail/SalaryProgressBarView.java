/*
 * Draws a horizontal bar: a track rectangle over the whole view, then a fill rectangle whose width
 * is progress times the view width. setProgress stores the value and requests a redraw, and
 * onSizeChanged supplies the size onDraw uses.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velbevex.pandaria.R;

public class SalaryProgressBarView extends View {
    private Paint trackPaint;
    private Paint progressPaint;
    private int trackColor;
    private int progressColor;
    private int viewWidth;
    private int viewHeight;
    /**
     * A fraction of the width: 0.5 on a view 200 pixels wide fills 100 pixels.
     */
    private double progress;

    public SalaryProgressBarView(Context context) {
        super(context);
        initPaints();
    }

    public SalaryProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SalaryProgressbar);
        try {
            // Colours are read from the styleable. Only this constructor reads them; the others
            // leave both at 0, a fully transparent colour.
            this.trackColor = a.getColor(R.styleable.SalaryProgressbar_emptyBarColor, 0);
            this.progressColor = a.getColor(R.styleable.SalaryProgressbar_fillBarColor, 0);
        } finally {
            a.recycle();
        }

        initPaints();
    }

    public SalaryProgressBarView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * The paints take the colour fields as they are at the time of the call, so the two-argument
     * constructor reads the colours first.
     */
    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
    }
    
    public final void setProgress(double value)
    {
        this.progress = value;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        this.postInvalidate();
    }
    
    @Override 
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, viewWidth, viewHeight, trackPaint);
        // Drawn second, so the fill covers the left part of the track.
        canvas.drawRect(0, 0, (float)(viewWidth * progress), viewHeight, progressPaint);
    }
    
    @Override   
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first size change, so nothing visible is drawn before layout.
        viewWidth = w;
        viewHeight = h;
    }

}
