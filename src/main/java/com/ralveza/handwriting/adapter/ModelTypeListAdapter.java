/*
 * Binds paper-type cells. Glide loads the background image from the item's type id, and the
 * selection mark follows isSelect.
 */
package com.ralveza.handwriting.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

public class ModelTypeListAdapter extends BaseQuickAdapter<ModelTypeBean, BaseViewHolder> {

    public ModelTypeListAdapter() {
        super(R.layout.item_model_type_listview);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelTypeBean item) {
        Glide.with(mContext).load(item.getTypeId()).into((ImageView) holder.getView(R.id.iv_type_bg));
        // Passing isSelect to setGone shows the mark when true and removes it from layout when
        // false.
        holder.setGone(R.id.iv_type_select,item.isSelect());
    }

}
