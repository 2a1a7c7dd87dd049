/*
 * Binds font-style cells, showing a VIP badge and a selection mark from the model's flags and
 * loading the cover image through Glide from the model's name value.
 */
package com.ralveza.handwriting.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.FontTypeModel;

public class FontTypeGirdAdapter extends BaseQuickAdapter<FontTypeModel, BaseViewHolder> {

    public FontTypeGirdAdapter() {
        super(R.layout.item_font_type_gridview);
    }

    @Override
    protected void convert(BaseViewHolder holder, FontTypeModel item) {
        // setGone(id, true) shows the badge and false removes it from layout.
        holder.setGone(R.id.iv_isvip, item.isVip());
        holder.setGone(R.id.iv_select, item.isSelected());
        //设置封面
        Glide.with(mContext).load(item.getName()).into((ImageView) holder.getView(R.id.iv_font_img));
    }
}
