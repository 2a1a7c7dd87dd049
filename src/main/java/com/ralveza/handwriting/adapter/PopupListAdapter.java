/*
 * Binds one text row per font-type model in a popup list, showing only the model's name, with no
 * other field or click handling set here.
 */
package com.ralveza.handwriting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.FontTypeModel;

public class PopupListAdapter extends BaseQuickAdapter<FontTypeModel, BaseViewHolder> {


    public PopupListAdapter() {
        super(R.layout.item_popup_window_listview);
    }

    @Override
    protected void convert(BaseViewHolder holder, FontTypeModel item) {
        holder.setText(R.id.tv_param_value, item.getName());
    }

}
