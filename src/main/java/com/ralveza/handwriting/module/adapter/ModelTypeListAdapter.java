/*
 * Binds ModelTypeBean templates to item_model_type cells and gives the selected background to the
 * cell whose adapter position equals selectedPosition. The selection lives only in this adapter
 * and is read only while binding. After setSelectedPosition, the list must be refreshed before the
 * backgrounds change. The thumbnail loads through Glide with a placeholder, and the free label's
 * visibility follows the bean's deleted flag.
 */
package com.ralveza.handwriting.module.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

/**
 * ================================================
 * 【模板列表】
 * ================================================
 */

public class ModelTypeListAdapter extends BaseQuickAdapter<ModelTypeBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no cell starts out selected.
     */
    private int selectedPosition = -1;

    public ModelTypeListAdapter() {
        super(R.layout.item_model_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelTypeBean item) {
        holder.setBackgroundRes(R.id.tv_model_name, holder.getAdapterPosition() == selectedPosition ? R.drawable.bg_model_type_selected : R.drawable.bg_model_type_select);
        ImageView iv = holder.getView(R.id.iv_model_img);
        // Only the entry whose typeId equals the bitmap_add_pager resource (the add tile) gets a fixed 50x50
        // size, in raw pixels. All others fill their parent.
        LinearLayout.LayoutParams layoutParams = item.getTypeId() == R.mipmap.bitmap_add_pager ? new LinearLayout.LayoutParams(50, 50) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(layoutParams);
        // The placeholder mipmap shows until the thumbnail resource has loaded.
        Glide.with(mContext).load(item.getThumbId()).placeholder(R.mipmap.placeholder).into(iv);
        // isDeleted is passed as setGone's visibility argument for the free label.
        holder.setGone(R.id.tv_free, item.isDeleted());
    }

    /**
     * Only stores the index and sends no notify call, so rows already on screen keep their old
     * background until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
