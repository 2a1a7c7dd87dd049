/*
 * Shows a prompt about a deleted photo. Its keep button is sent to the base dialog's
 * clickListener, and the close text only dismisses the dialog. newInstance attaches an empty
 * argument bundle, and bindViews looks up both views through the holder and wires them.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

/**
 * 图片删除提示窗口
 */
public class DeletedPhotoDialog extends BaseDialog implements View.OnClickListener {
    private TextView closeView;
    private TextView okView;

    public static DeletedPhotoDialog newInstance() {
        DeletedPhotoDialog dialog = new DeletedPhotoDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.okView = (TextView) holder.findViewById(R.id.delete_keep);
        this.closeView = (TextView) holder.findViewById(R.id.close);
        // This class does not handle the keep action; whatever the shared clickListener does
        // decides what keeping means.
        this.okView.setOnClickListener(this.clickListener);
        this.closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this class, so close is the only id it needs to
        // check.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_deleted_photo;
    }
}
