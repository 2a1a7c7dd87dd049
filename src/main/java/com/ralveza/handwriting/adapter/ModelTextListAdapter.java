/*
 * Binds text-template chips, each showing its name and switching both background drawable and text
 * color on the item's state flag, so a true state draws the selected style.
 */
package com.ralveza.handwriting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTextBean;

public class ModelTextListAdapter extends BaseQuickAdapter<ModelTextBean, BaseViewHolder> {

    public ModelTextListAdapter() {
        super(R.layout.item_model_text_listview);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelTextBean item) {
        holder.setText(R.id.tv_model_name, item.getName());
        if (item.isState()) {
            // The style is set in both branches because recycled holders keep the previous item's
            // background and color.
            holder.setBackgroundRes(R.id.tv_model_name, R.drawable.shape_model_text_span_bg_selected);
            holder.setTextColor(R.id.tv_model_name, 0xFF8273FB);
        } else {
            holder.setBackgroundRes(R.id.tv_model_name, R.drawable.shape_model_text_span_bg_normal);
            holder.setTextColor(R.id.tv_model_name, 0xFF929298);
        }
    }

}
