/*
 * Binds each FontTypeModel to one item_font_type cell in a grid. The item's selected flag sets
 * both the downloading icon's visibility and the name's background, and Glide loads the preview
 * image.
 */
package com.ralveza.handwriting.module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.FontTypeModel;

/**
 * ================================================
 * 【字体样式列表】
 * ================================================
 */

public class FontTypeGridAdapter extends BaseQuickAdapter<FontTypeModel, BaseViewHolder> {
    public FontTypeGridAdapter() {
        super(R.layout.item_font_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FontTypeModel item) {
        // The selected flag is passed straight in as setGone's visibility argument, so the
        // downloading icon's state changes with selection.
        helper.setGone(R.id.iv_font_downloading, item.isSelected());
        helper.setBackgroundRes(R.id.tv_font_name,item.isSelected() ? R.drawable.bg_text_font_type_selected : R.drawable.bg_text_font_type_select);
        // Glide is given the model's name string itself as the image source.
        Glide.with(mContext).load(item.getName()).into((ImageView) helper.getView(R.id.iv_font_img));
    }
}
