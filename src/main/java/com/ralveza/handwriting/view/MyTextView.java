/*
 * A text view that drops whatever text does not fit its height. setContent wraps the string in an
 * ExcludeInnerLineSpaceSpan built from the text size. Each layout pass then runs resize, which
 * keeps text only up to the end of the last line that fits and returns how many characters were
 * cut.
 */
package com.ralveza.handwriting.view;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    private Activity activity;
    private String content;

    public MyTextView(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
    }


    public void setContent(String content) {
        // Kept whole, so getContent returns the full string even after resize trims what is shown.
        this.content = content;

        int lineHeight= (int) getTextSize();

        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        ExcludeInnerLineSpaceSpan span = new ExcludeInnerLineSpaceSpan(lineHeight);
        spannable.setSpan(span, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(spannable);
        invalidate();
    }

    public String getContent() {
        return content;
    }

    /**
     * With no Layout yet, getCharNum gives 0 and the whole text is cleared.
     */
    public int resize() {
        CharSequence totalChar = getText();//获取所有文字
        int charNum = getCharNum();//获取已经显示的文字数
        CharSequence remainChar = totalChar.subSequence(0, charNum);//去掉多出屏幕的文字
        setText(remainChar);
        return totalChar.length() - remainChar.length();
    }

    //获取最后的刻度算出文字个数
    public int getCharNum() {
        Layout layout = getLayout();
        if (layout != null) {
            return layout.getLineEnd(getLineNum());//获得第n行的终止刻度
        }
        return 0;
    }

    //获取可完整显示的最后一行
    public int getLineNum() {
        Layout layout = getLayout();
        int maxHeight = getHeight() - getPaddingTop() - getPaddingBottom() - getLineHeight();
        if (layout != null) {
            return layout.getLineForVertical(maxHeight);//根据绘制空间高度计算显示多少行
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // It trims the shown text itself, so text cut here stays gone on later, larger layouts
        // until setContent runs again.
        resize();
    }

}
