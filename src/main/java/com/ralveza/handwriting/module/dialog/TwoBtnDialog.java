/*
 * Shows a confirm dialog whose title, message and two button labels come from the fragment
 * arguments, and tells an optional listener which button was pressed. The factories store the
 * strings, bindView applies them to the layout, and onClick calls the matching listener method
 * before dismissing.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.StringUtils2;

import viewholder.DialogViewHolder;

public class TwoBtnDialog extends BaseDialog implements View.OnClickListener {

    private ButtonClickListener buttonListener;
    private TextView titleView;
    private TextView msgView;
    private TextView sureView;
    private TextView cancelView;

    public static TwoBtnDialog newInstance(String title, String msg, String sure) {
        // Delegates to the other factory with an empty string for the cancel label.
        return newInstanceWithCancel(title, msg, sure, "");
    }

    public static TwoBtnDialog newInstanceWithCancel(String title, String msg, String sure, String cancel) {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_two_btn;
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        // Expects the dialog to come from one of the factories, which are the only code here that
        // sets the arguments.
        String title = getArguments().getString("title");
        String msg = getArguments().getString("msg");
        String sure = getArguments().getString("sure");
        String cancel = getArguments().getString("cancel");

        titleView = holder.getView(R.id.title);
        msgView = holder.getView(R.id.msg);
        sureView = holder.getView(R.id.sure);
        cancelView = holder.getView(R.id.cancel);

        // Each string replaces the layout's text only when StringUtils2.isNotEmpty accepts it;
        // otherwise the label defined in the layout is kept.
        if (StringUtils2.isNotEmpty(title)) {
            titleView.setText(title);
        }
        if (StringUtils2.isNotEmpty(msg)) {
            msgView.setText(msg);
        }
        if (StringUtils2.isNotEmpty(sure)) {
            sureView.setText(sure);
        }
        if (StringUtils2.isNotEmpty(cancel)) {
            cancelView.setText(cancel);
        }
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    public void setButtonListener(ButtonClickListener listener) {
        buttonListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener is called before dismiss. A click from any other view returns early and
        // leaves the dialog open.
        int id = view.getId();
        if (id == R.id.sure) {
            if (buttonListener != null) {
                buttonListener.onSure();
            }
        } else if (id == R.id.cancel) {
            if (buttonListener != null) {
                buttonListener.cancel();
            }
        } else {
            return;
        }
        dismiss();
    }

    /**
     * Implemented by callers to react to the two buttons; the dialog dismisses itself right after
     * either call.
     */
    public interface ButtonClickListener {
        void onSure();

        void cancel();
    }
}
