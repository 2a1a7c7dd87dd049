/*
 * Shows a feedback dialog with two choices, common feedback and complain, both handed to the base
 * dialog's clickListener. A close text dismisses the dialog. It keeps no state beyond the three
 * views found in bindViews.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

public class FeedBackDialog extends BaseDialog {
    private TextView closeView;
    private TextView firstOptionView;
    private TextView secondOptionView;

    public static FeedBackDialog newInstance() {
        FeedBackDialog dialog = new FeedBackDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.firstOptionView = (TextView) holder.findViewById(R.id.tv_common_feedback);
        this.secondOptionView = (TextView) holder.findViewById(R.id.tv_common_complain);
        this.closeView = (TextView) holder.findViewById(R.id.close);
        this.firstOptionView.setOnClickListener(this.clickListener);
        this.secondOptionView.setOnClickListener(this.clickListener);
        // Close goes through a lambda to onCloseClick rather than a View.OnClickListener on the
        // class, while the two option views stay with the shared listener.
        this.closeView.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }
}
