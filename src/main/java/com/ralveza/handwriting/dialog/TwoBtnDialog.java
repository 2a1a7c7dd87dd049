/*
 * Confirm dialog with a title, a message and two buttons whose texts come from the factory
 * arguments. Each button calls the matching method of an optional TwoBtnListener and then
 * dismisses the dialog. bindView reads those arguments, so the dialog is meant to be created
 * through buildDialog.
 */
package com.ralveza.handwriting.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;

/**
 * This dialog extends the app's module.base.BaseDialog, like the other dialogs here.
 */
public class TwoBtnDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The shorter overloads pass "" for the labels they omit, so bindView keeps the layout's own
     * button texts for them.
     */
    public static TwoBtnDialog buildDialog(String title, String msg) {
        return buildDialog(title, msg, "");
    }

    public static TwoBtnDialog buildDialog(String title, String msg, String sure) {
        return buildDialog(title, msg, sure, "");
    }

    /**
     * All four strings go into the arguments Bundle, which the fragment keeps when it is
     * recreated.
     */
    public static TwoBtnDialog buildDialog(String title, String msg, String sure, String cancel) {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    TextView tv_title, tv_show_msg, tv_sure, tv_cancel;

    TwoBtnListener twoBtnListener;

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        // getArguments is read without a check, so this relies on an instance built through
        // buildDialog.
        String title = getArguments().getString("title");
        String msg = getArguments().getString("msg");
        String sure = getArguments().getString("sure");
        String cancel = getArguments().getString("cancel");

        tv_title = holder.getView(R.id.tv_title);
        tv_show_msg = holder.getView(R.id.tv_show_msg);
        tv_sure = holder.getView(R.id.tv_sure);
        tv_cancel = holder.getView(R.id.tv_cancel);

        // Only non-empty values replace the layout's text; for example, buildDialog(title, msg)
        // keeps both default button labels.
        if (Utils.isNotEmpty(title)) {
            tv_title.setText(title);
        }
        if (Utils.isNotEmpty(msg)) {
            tv_show_msg.setText(msg);
        }

        if (Utils.isNotEmpty(sure)) {
            tv_sure.setText(sure);
        }
        if (Utils.isNotEmpty(cancel)) {
            tv_cancel.setText(cancel);
        }

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The listener is notified before dismiss, while the dialog is still showing.
                if (twoBtnListener != null) {
                    twoBtnListener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (twoBtnListener != null) {
                    twoBtnListener.sure();
                }
                dismiss();
                break;
        }
    }

    public void setTwoBtnListener(TwoBtnListener twoBtnListener) {
        this.twoBtnListener = twoBtnListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_twobtn;
    }

    /**
     * cancel is fired by tv_cancel and sure by tv_sure, each followed by dismissal.
     */
    public interface TwoBtnListener {
        void cancel();

        void sure();
    }
}
