package com.ralveza.handwriting.view;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line the same height, the text height alone, without the font's inner line spacing.
 */
public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {
    private final int height;

    public ExcludeInnerLineSpaceSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        if (originHeight <= 0) {
            return;
        }
        float ratio = height * 1.0f / originHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - height;
    }
}
