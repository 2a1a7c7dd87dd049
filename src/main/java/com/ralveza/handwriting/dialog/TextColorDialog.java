/*
 * Shows the colors from the model_type_text_colors string array and highlights the one whose index
 * was last saved under the "colorIndex" preference. The first tap closes the dialog. That tap
 * reports the chosen color string to the optional TextColorInterface and, only when a listener is
 * set, saves the tapped index so the next opening highlights it.
 */
package com.ralveza.handwriting.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.welsalia.common.util.SPUtils;
import com.google.gson.Gson;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.TextColorAdapter;
import com.ralveza.handwriting.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextColorDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private TextColorAdapter mColorAdapter;
    private TextColorInterface textColorInterface;

    public static TextColorDialog buildDialog() {
        TextColorDialog dialog = new TextColorDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    private List<String> mData = new ArrayList<>();

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        mRecyclerView = holder.getView(R.id.recyclerView);
        // Defaults to 0, so the first color is highlighted when nothing has been saved.
        int colorIndex = (int) SPUtils.get(context, "colorIndex", 0);
        String[] colors = context.getResources().getStringArray(R.array.model_type_text_colors);

        String color = new Gson().toJson(colors);
        LogUtils.e("TAG", "color:" + color);

        // Cleared so that rebinding does not add the colors a second time.
        mData.clear();
        Collections.addAll(mData, colors);

        String list = new Gson().toJson(mData);
        LogUtils.e("TAG", "color:" + list);

        mColorAdapter = new TextColorAdapter();
        // The highlight position is set before the data, so the first draw already shows the saved
        // choice.
        mColorAdapter.setCurrentPosition(colorIndex);
        mRecyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setNewData(mData);
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.e("TAG", "position=>" + position);
            mColorAdapter.setCurrentPosition(position);
            mColorAdapter.notifyDataSetChanged();
            if (textColorInterface != null) {
                textColorInterface.onSure(mData.get(position));
                // Saved only together with the callback, so a tap made without a listener leaves
                // the stored index unchanged.
                SPUtils.put(context, "colorIndex", position);
            }
            // Runs on every tap, whether or not a listener is set.
            dismiss();
        });
    }

    public void setTextColorListener(TextColorInterface textColorInterface) {
        this.textColorInterface = textColorInterface;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_color;
    }

    public interface TextColorInterface {
        void onSure(String textColor);
    }
}
