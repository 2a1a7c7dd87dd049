/*
 * A title bar view that inflates R.layout.layout_header into itself and sets itself up from
 * HeaderLayout XML attributes in the constructor. Each attribute is applied only when it is
 * present, so an absent one keeps the layout's own look. The click setters wrap the small callback
 * interfaces in view click listeners, and showExit swaps the left image at run time.
 */
package com.ralveza.handwriting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveza.handwriting.R;

/**
 * A screen's title bar: a left image (back arrow unless left_image gives another), a centred
 * title, and a right image or text, shown when their attributes are given.
 */
public class HeaderLayout extends RelativeLayout {

    public interface OnLeftImageViewClickListener {
        void onClick();
    }

    public interface OnRightImageViewClickListener {
        void onClick();
    }

    private final ImageView leftImageView;
    private final TextView titleView;
    private final ImageView rightImageView;
    private final TextView rightTextView;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the inflated views children of this RelativeLayout, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_header, this, true);
        leftImageView = findViewById(R.id.iv_header_left);
        titleView = findViewById(R.id.tv_header_title);
        rightImageView = findViewById(R.id.iv_header_right);
        rightTextView = findViewById(R.id.header_htv_righttext);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderLayout);
        titleView.setText(a.getString(R.styleable.HeaderLayout_center_text));
        // Without center_textcolor, the title keeps the colour the layout gave it.
        titleView.setTextColor(a.getColor(R.styleable.HeaderLayout_center_textcolor, titleView.getCurrentTextColor()));
        Drawable background = a.getDrawable(R.styleable.HeaderLayout_head_back);
        if (background != null) {
            setBackground(background);
        }
        Drawable left = a.getDrawable(R.styleable.HeaderLayout_left_image);
        if (left != null) {
            leftImageView.setImageDrawable(left);
        }
        Drawable right = a.getDrawable(R.styleable.HeaderLayout_right_image);
        if (right != null) {
            rightImageView.setImageDrawable(right);
            // The right image is made visible only here, when right_image is set.
            rightImageView.setVisibility(VISIBLE);
        }
        String rightText = a.getString(R.styleable.HeaderLayout_right_text);
        if (rightText != null) {
            rightTextView.setText(rightText);
            // right_drawable_image may be absent, and a null drawable leaves the text with no end
            // icon.
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.HeaderLayout_right_drawable_image), null);
            rightTextView.setVisibility(VISIBLE);
        }
        // The TypedArray must be recycled after use, so no attribute may be read after this line.
        a.recycle();
    }

    /**
     * The left image becomes a close mark, for screens the left image leaves rather than steps back from.
     */
    public void showExit() {
        leftImageView.setImageResource(R.mipmap.ic_dialog_close);
    }

    public void setOnLeftImageViewClickListener(OnLeftImageViewClickListener listener) {
        // The listener must not be null, because the lambda calls it on every click.
        leftImageView.setOnClickListener(v -> listener.onClick());
    }

    /**
     * The right image and the right text do the same.
     */
    public void setOnRightImageViewClickListener(OnRightImageViewClickListener listener) {
        View.OnClickListener click = v -> listener.onClick();
        rightImageView.setOnClickListener(click);
        // Calling this again replaces the listener on both views at once.
        rightTextView.setOnClickListener(click);
    }
}
