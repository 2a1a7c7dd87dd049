/*
 * Asks how to get a picture: take a photo, pick from history, or pick from the gallery. Each
 * choice dismisses the dialog and then calls the matching WaySelectListener method, so
 * setSelectListener has to be called before the dialog is shown. Close only dismisses. All clicks
 * are handled in onClick; none go to the base dialog's clickListener.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

public class SelectWayDialog extends BaseDialog implements View.OnClickListener {
    private ImageView closeView;
    private TextView firstOptionView;
    private TextView secondOptionView;
    private WaySelectListener selectListener;
    private TextView thirdOptionView;

    /**
     * One method per option, in the order of the first, second and third option views.
     */
    public interface WaySelectListener {
        void onTakePhoto();

        void onPickFromHistory();

        void onPickFromGallery();
    }

    public static SelectWayDialog newInstance() {
        SelectWayDialog dialog = new SelectWayDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.closeView = (ImageView) holder.findViewById(R.id.iv_close);
        this.firstOptionView = (TextView) holder.findViewById(R.id.tv_way_first);
        this.secondOptionView = (TextView) holder.findViewById(R.id.tv_way_second);
        this.thirdOptionView = (TextView) holder.findViewById(R.id.tv_way_third);
        this.closeView.setOnClickListener(this);
        this.firstOptionView.setOnClickListener(this);
        this.secondOptionView.setOnClickListener(this);
        this.thirdOptionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
            return;
        }
        // Each option asks for dismissal first, so the listener call always follows the dismiss
        // request.
        if (id == R.id.tv_way_first) {
            dismiss();
            this.selectListener.onTakePhoto();
        } else if (id == R.id.tv_way_second) {
            dismiss();
            this.selectListener.onPickFromHistory();
        } else if (id == R.id.tv_way_third) {
            dismiss();
            this.selectListener.onPickFromGallery();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_way;
    }

    public void setSelectListener(WaySelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
