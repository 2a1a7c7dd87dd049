/*
 * A text view that draws a stored string onto its canvas after the normal text view drawing.
 * setContent stores the string and calls invalidate, which schedules onDraw. onDraw then lays the
 * string out with a StaticLayout, using a font size scaled to the screen size.
 */
package com.ralveza.handwriting.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welsalia.common.util.DisplayUtil;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

public class ReadView extends AppCompatTextView {
    ModelTypeBean typeBean;
    String content;
    Activity activity;

    public ReadView(@NonNull Context context) {
        super(context);
        // The context must be an Activity, because the screen size is read from it on every draw;
        // any other context makes this cast throw ClassCastException.
        activity = (Activity) context;
    }

    public ReadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;

    }

    public ReadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);


        int widthPixels = DisplayUtil.getWidthPx(activity); //获取宽度
        int heightPixels = DisplayUtil.getHeightPx(activity); //获取高度
        // The smaller of the two ratios sets the scale, so the text fits the tighter dimension.
        // For example, a 1080 by 2340 screen gives 0.81 and 3.12, so 0.81 is used.
        float rateWidth = widthPixels / 1334f;
        float rateHeight = heightPixels / 750f;
        //原始字体大小
        float fontTextSize = 26;
        //得出调整后的字体大小
        float rate = Math.min(rateHeight, rateWidth);
        // Continuing that example, 0.8096 × 26 × 2 is about 42.1, which rounds to a text size of
        // 42.
        float adjustTextSize = (rate * fontTextSize * 2);
        textPaint.setTextSize(Math.round(adjustTextSize));

        // Lines wrap at the full canvas width with single spacing, so view padding does not narrow
        // this text.
        StaticLayout staticLayout = new StaticLayout(content, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        staticLayout.draw(canvas);
    }

    public void setContent(ModelTypeBean typeBean, String content) {
        this.content = content;
        this.typeBean = typeBean;
        // Calling invalidate makes the view redraw with the new content.
        invalidate();

    }

    public String getContent() {
        return content;
    }
}
