/*
 * A text view that paints a list of lines itself, one character at a time, with a TextPaint built
 * from a ModelTypeBean. setModelTypeBean and setContent both rebuild the paint and request a
 * redraw. onDraw then puts each line on its own baseline and moves x by a fixed step per character
 * rather than measuring glyphs. Nothing is drawn until both the lines and the model are set.
 */
package com.ralveza.handwriting.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welsalia.common.util.DisplayUtil;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.DbcSbcUtils;
import com.ralveza.handwriting.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDrawTextView extends AppCompatTextView {

    /**
     * The context must be an Activity, or the cast in the three-argument constructor throws; it
     * supplies assets and screen density.
     */
    private Activity activity;
    private List<String> data = new ArrayList<>(); // 全量数据，多次去重绘
    private TextPaint mPaint;
    private ModelTypeBean mModel;

    public MyDrawTextView(Context context) {
        this(context, null);
    }

    public MyDrawTextView(Context context, AttributeSet attrs) {
        this( context, attrs, 0);
        initPaint();
    }

    public MyDrawTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initPaint();
    }

    public void setContent(List<String> data) {
        this.data.clear();
        // The lines are copied, so the caller's list is left alone.
        if (data != null) {
            this.data.addAll(data);
        }
        initPaint();
    }

    /**
     * Runs from the constructors and both setters; until a model is given it returns early and
     * leaves mPaint unset.
     */
    private void initPaint() {

        if (!Utils.isNotEmpty(mModel)) {
            return;
        }

        mPaint = new TextPaint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);


        // In dp, as onDraw advances each character and the pages are cut.
        mPaint.setTextSize(DisplayUtil.dip2px(activity, mModel.getTextSize()));
        // Either branch sets the full ARGB colour, so the alpha set afterwards is what sticks.
        // getAlpha is a percentage: 50 gives 50*255/100 = 127.
        if(Utils.isNotEmpty(mModel.getTextColor())) {
            mPaint.setColor(Color.parseColor(mModel.getTextColor()));
        }else{
            mPaint.setColor(Color.BLACK);
        }
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setFakeBoldText(mModel.isBlod());
        // A negative skew leans glyphs to the right, giving a synthetic italic.
        mPaint.setTextSkewX(mModel.getItalic() ? -0.5f : 0);

        // 不透明度
        mPaint.setAlpha(mModel.getAlpha()*255/100);

        if (Utils.isNotEmpty(mModel.getTextFamilyVal())){
            Typeface mTypeface = null;
            // Only this exact name loads from the app's assets. Any other value is treated as a
            // file path, and a missing file leaves the default typeface.
            if(mModel.getTextFamilyVal().equals("font_type_04.ttf")){
                mTypeface = Typeface.createFromAsset(activity.getAssets(), mModel.getTextFamilyVal());
            }else if(new File(mModel.getTextFamilyVal()).exists()){ // 字体文件路径
                mTypeface = Typeface.createFromFile(mModel.getTextFamilyVal());
            }

            if (mTypeface != null) {
                mPaint.setTypeface(mTypeface);
            }
        }

       invalidate();
    }

    public void setModelTypeBean(ModelTypeBean model){
        this.mModel = model;
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (Utils.isNotEmpty(data) && Utils.isNotEmpty(mModel)) {
            LogUtils.e("TAG","textView draw");


            float textSizeInPix = DisplayUtil.dp2px(activity, mModel.getTextSize());
            LogUtils.e("TAG","textSize:" + textSizeInPix);

            float lineSpacingInPix = DisplayUtil.dp2px(activity, mModel.getLineSpacing());

            float letterSpacing2Pix = DisplayUtil.dp2px(activity, mModel.getLetterSpacing());

            float nowY = 0f, lineY = textSizeInPix + lineSpacingInPix;

            for (int i = 0; i < data.size(); i++) {
                String content = data.get(i);
                // The English check is made once per line and sets the step for every character in
                // it.
                boolean isEnglish = DbcSbcUtils.isEnglish(content);

                if (i == 0) {
                    nowY = lineSpacingInPix / 2 + textSizeInPix;
                } else {
                    nowY = (i + 1) * (lineY);
                }

                float itemX = 0f; // 初始化x
                itemX += letterSpacing2Pix / 2;

                char[] item = content.toCharArray();
                // Nothing wraps: characters keep moving right past the view's edge.
                for (char c : item) {
                    canvas.drawText(String.valueOf(c), itemX, nowY, mPaint);

                   // English lines step half the text size with no letter spacing, and other lines
                   // step text size plus spacing. At 20 px with 4 px spacing, characters start at
                   // 2, 26, 50, or at 2, 12, 22 on an English line.
                   itemX += isEnglish ? textSizeInPix / 2 : textSizeInPix + letterSpacing2Pix;
                }
            }

        }
    }

}
