/*
 * Shows a fixed hint layout whose only wired control is a close icon that dismisses the dialog.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

public class WaveHintDialog extends BaseDialog implements View.OnClickListener {
    private ImageView closeButton;

    /**
     * Attaches an empty argument bundle; it holds no values and bindView reads none.
     */
    public static WaveHintDialog newInstance() {
        WaveHintDialog dialog = new WaveHintDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wave_hint;
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        closeButton = holder.getView(R.id.ivClose);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than ivClose are ignored.
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        }
    }
}
