/*
 * Draws a circular progress ring with two centered lines of text: a title from a string resource
 * and a percentage value. initView prepares the paints and pixel sizes. onSizeChanged derives the
 * center, radius and arc bounds from the width. setProgress computes the texts, their widths and
 * the sweep angle, then requests a redraw, and onDraw only combines these cached values.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;

import java.text.DecimalFormat;

public class OverTimeCircleView extends View {
    /** 绘制进度的画笔 */
    private Paint progressPaint;

    private Paint trackPaint;

    private Paint textPaint;

    private int center;

    private int radius;

    private int strokeWidth = 4;

    private int textSize;

    private RectF arcRect;

    /** 加班-标题文字 */
    private String titleText;

    /** 加班-标题文字宽度 */
    private float titleWidth;

    /** 加班-上下文字的间隔 */
    private int verticalSpacing;

    /** 加班-数据文字 */
    private String valueText;

    /** 加班-数据文字宽度 */
    private float valueWidth;

    private float percent;

    private float sweepAngle;

    /**
     * Only the two-argument constructor reads this, from the fillCircleColor attribute. The other
     * constructors leave it 0, and that is the color progressPaint receives.
     */
    private int progressColor = 0;

    /**
     * 构造函数
     */
    public OverTimeCircleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造函数，读取进度颜色属性
     */
    public OverTimeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attribute is read before initView because initView copies progressColor into
        // progressPaint. The recycle call in finally releases the TypedArray even if reading
        // fails.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OverTimeCircleView);

        try {
            this.progressColor = ta.getColor(R.styleable.OverTimeCircleView_fillCircleColor, 0);
        } finally {
            ta.recycle();
        }

        initView(context);
    }

    /**
     * 构造函数
     */
    public OverTimeCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // 设置预览值
        if (isInEditMode()) {
            titleText = "12";
            valueText = "34";
        }

        verticalSpacing = DensityUtil.dipToPx(context, 5.0F);
        textSize = DensityUtil.dipToPx(context, 14.0F);
        strokeWidth = DensityUtil.dipToPx(context, 2.0F);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(R.color.cl_gray_c));
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);


        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setStrokeWidth(0);
        textPaint.setColor(getResources().getColor(R.color.cl_gray_5));
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.SANS_SERIF);

        arcRect = new RectF();
    }

    // 设置进度（0~1）与标题文字资源，标题为 0 时不显示
    public final void setProgress(float currentProgress, int titleResId) {
        // For example, progress 0.25 gives percent 25.0, percentInt 25 and a sweepAngle of 360 *
        // 25 / 100 = 90 degrees. The int cast truncates, so 0.256 shows 25.
        this.percent = currentProgress * 100;
        int percentInt = (int) percent;

        // 标题文字
        if (titleResId == 0) {
            titleText = "";
        } else {
            titleText = getContext().getString(titleResId);
        }
        // 标题文字宽度
        titleWidth = textPaint.measureText(titleText);

        // 值文字
        valueText = String.format(getContext().getString(R.string.overtime_circle_data), percentInt);
        new DecimalFormat("###").format(this.percent);
        // 值文字宽度
        valueWidth = textPaint.measureText(valueText);
        sweepAngle = 360 * percent / 100;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 底环
        canvas.drawCircle(center, center, radius, trackPaint);

        // 最上面文字
        canvas.drawText(titleText, center - titleWidth / 2, center, textPaint);

        // 底部数值
        canvas.drawText(valueText, center - valueWidth / 2, center + textSize + verticalSpacing,
                textPaint);

        // 百分比
        canvas.drawArc(arcRect, 270, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center = w / 2;
        radius = center - strokeWidth / 2;

        int left = center - radius;
        int right = center + radius;

        arcRect.left = left;
        arcRect.top = left;
        arcRect.right = right;
        arcRect.bottom = right;
    }
}
