package com.ralveza.handwriting.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.utils.DisplayUtils;

import viewholder.DialogViewHolder;

/**
 * Base of the app's dialogs: the subclass names its layout and binds its views; the host sets
 * margin, position, animation and cancel behaviour before showing it, and receives the clicks the
 * dialog hands to clickListener.
 */
public abstract class BaseDialog extends DialogFragment {
    protected Context context;
    private View.OnClickListener viewClickListener;
    /**
     * Hands a click on to the host's listener, set before or after the views are bound.
     */
    protected View.OnClickListener clickListener = v -> {
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }
    };
    private int margin;
    private boolean showBottom;
    private boolean outCancel = true;
    private int animStyle;
    private int dialogStyle = R.style.BaseDialogStyle;
    private int tipsRes;
    private int width;
    private int height;

    public abstract int getLayoutId();

    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
    }

    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, dialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (tipsRes != 0 && view.findViewById(R.id.tv_tips) instanceof TextView) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(tipsRes);
        }
        DialogViewHolder holder = new DialogViewHolder(view);
        bindViews(holder, this);
        bindView(holder, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(outCancel);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - 2 * DisplayUtils.dpToPx(context, margin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (width > 0) {
            params.width = DisplayUtils.dpToPx(context, width);
        }
        if (height > 0) {
            params.height = DisplayUtils.dpToPx(context, height);
        }
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    /**
     * Margin in dp on each side of the dialog.
     */
    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * Width and height in dp; 0 keeps the default (the screen less the margins, the content).
     */
    public BaseDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * Whether a tap outside or the back key closes the dialog.
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialog setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    /**
     * Text shown in the layout's tv_tips view, if it has one.
     */
    public BaseDialog setTipsRes(int tipsRes) {
        this.tipsRes = tipsRes;
        return this;
    }

    public BaseDialog showDialog(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, getClass().getName());
        }
        return this;
    }

    public void setOnViewClickListener(View.OnClickListener clickListener) {
        this.viewClickListener = clickListener;
    }
}
