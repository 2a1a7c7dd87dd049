/*
 * Text view that paints its own lines glyph by glyph with a paint built from a ModelTypeBean
 * template. setModelTypeBean and setContent both go through updatePaint, which rebuilds the paint
 * and requests a redraw; onDraw then places each line at a fixed vertical step and each character
 * at a horizontal step chosen by whether it is Chinese. One random factor per character drives the
 * size, space and row waves, so the jitter differs on every redraw. The context must be an
 * Activity, because the constructor casts it and fonts are loaded through it.
 */
package com.ralveza.handwriting.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.StringUtils;
import com.ralveza.handwriting.utils.DisplayUtils;
import com.ralveza.handwriting.utils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDrawTextView extends AppCompatTextView {

    /**
     * Own copy of the lines to draw, one entry per row, refilled by setContent.
     */
    private List<String> contentLines = new ArrayList<>();
    private Activity activity;
    private TextPaint textPaint; // 自定义画笔对象
    private ModelTypeBean modelTypeBean; // 模板类型配置
    public MyDrawTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // modelTypeBean is still null here, so updatePaint builds no paint. textPaint is first set
        // once setModelTypeBean is called.
        updatePaint();
    }

    public MyDrawTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity) context;
        updatePaint();
    }

    public void setModelTypeBean(ModelTypeBean modelTypeBean) {
        this.modelTypeBean = modelTypeBean;
        updatePaint();
    }

    private void updatePaint() {

        if (StringUtils2.isNotEmpty(modelTypeBean)) {
            // 初始化自定义的画笔对象
            textPaint = new TextPaint();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(StringUtils2.isNotEmpty(modelTypeBean.getTextColor()) ? Color.parseColor(modelTypeBean.getTextColor()) : Color.BLACK);
            textPaint.setStrokeWidth(10);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setFakeBoldText(modelTypeBean.isBlod());
            // Italic is imitated by a horizontal skew of -0.5.
            textPaint.setTextSkewX(modelTypeBean.getItalic() ? -0.5f : 0);
            // The template alpha is a percentage; e.g. 80 gives 80 * 255 / 100 = 204.
            textPaint.setAlpha((int) (modelTypeBean.getAlpha() * 255 / 100));

            if (StringUtils2.isNotEmpty(modelTypeBean.getTextFamilyVal())) {
                Typeface typeface = null;
                // This one name is loaded from the app's assets; any other value is taken as a
                // file path and used only if that file exists, otherwise the paint keeps its
                // default typeface.
                if (modelTypeBean.getTextFamilyVal().equals("font_type_01.ttf")) {
                    typeface = Typeface.createFromAsset(activity.getAssets(), "font_type_01.ttf");
                } else {
                    File fontFile = new File(modelTypeBean.getTextFamilyVal());
                    if (fontFile.exists()) {
                        typeface = Typeface.createFromFile(modelTypeBean.getTextFamilyVal());
                    }
                }
                if (typeface != null) {
                    textPaint.setTypeface(typeface);
                }
            }

            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // textPaint exists once setModelTypeBean has been called.
        if (StringUtils2.isNotEmpty(contentLines) && StringUtils2.isNotEmpty(modelTypeBean)) {
            log.Logger.e("TAG => textView draw");
            // Positions and the paint size below both use dp, as the pagination does.
            float textSize = DisplayUtils.dpToPx(activity, modelTypeBean.getTextSize()), offsetYfromTop = 0;//行偏移量、textView距离顶部0
            log.Logger.e("TAG => textSize:"+textSize);
            float lineSpace = DisplayUtils.dpToPx(activity, modelTypeBean.getLineSpacing());
            float letterSpace = DisplayUtils.dpToPx(activity,modelTypeBean.getLetterSpacing());

            float itemHeight = textSize+lineSpace;
            for (int i = 0; i < contentLines.size(); i++) {
                String content = contentLines.get(i);
                if (i == 0) {
                    offsetYfromTop = textSize + lineSpace / 2;
                } else {
                    offsetYfromTop = itemHeight * (i+1);
                }
                // Each line restarts half a letter spacing from the left edge.
                float offsetXfromLeft = letterSpace/2;
                char[] charList = content.toCharArray();
                for (char c : charList) {
                boolean isChinese = StringUtils.isChinese(String.valueOf(c));
                    // One value in [0, 1) per character, shared by the size, space and row waves,
                    // so a glyph that grows more is also shifted further right and up.
                    double randomFactor = Math.random();
                    if (modelTypeBean.getSize_wave() > 0) {
                        int size_wave = modelTypeBean.getSize_wave();
                        // Truncation adds 0 to size_wave - 1 dp; e.g. size_wave 4 and factor 0.6
                        // add 2 dp.
                        int size = (int) (size_wave * randomFactor);
                        textPaint.setTextSize(DisplayUtils.dpToPx(activity, modelTypeBean.getTextSize() + size));
                    } else {
                        textPaint.setTextSize(DisplayUtils.dpToPx(activity, modelTypeBean.getTextSize()));
                    }

                    float realSx = offsetXfromLeft;
                    float realSy = offsetYfromTop;
                    if (modelTypeBean.getSpace_wave() > 0) {
                        // Moves only this glyph; offsetXfromLeft is untouched, so the shifts do
                        // not build up along the line.
                        realSx += (modelTypeBean.getSpace_wave() * randomFactor);
                    }
                    float rowOffset = (float) (modelTypeBean.getRow_wave() * randomFactor);
                    // Lifts the glyph only while the shifted baseline stays greater than zero.
                    if (realSy > rowOffset) {
                        realSy -= rowOffset;
                    }
                    canvas.drawText(String.valueOf(c), realSx, realSy, textPaint);
                    // The advance uses the base textSize, not the waved size: with textSize 20px a
                    // Chinese character moves 20 + letterSpace, any other character 10px with no
                    // letter spacing.
                    offsetXfromLeft += isChinese ? (textSize + letterSpace) : textSize/2f;
                }
            }

        }

    }

    /**
     * Copies the caller's lines, leaving its list alone, and rebuilds the paint from the current
     * modelTypeBean.
     */
    public void setContent(List<String> content) {
        // Cleared first so that a null list leaves the view with no lines rather than the previous
        // ones.
        contentLines.clear();
        if (content != null) {
            contentLines.addAll(content);
        }
        updatePaint();
    }

}
