/*
 * Binds membership product rows with name, real price, a struck-through original price and
 * optional bottom text, and highlights the row whose adapter position equals mCurrIndex.
 * setCurrIndex only stores the index, so the caller has to refresh the list for the highlight to
 * move.
 */
package com.ralveza.handwriting.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.welsalia.common.util.Utils;
import com.welsalia.common.data.bean.GoodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;

public class MemberListAdapter extends BaseQuickAdapter<GoodInfo, BaseViewHolder> {

    /**
     * Starts at -1 before any row is chosen, so no row bound at a real position is highlighted.
     */
    private int mCurrIndex = -1;

    public MemberListAdapter() {
        super(R.layout.item_member_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodInfo item) {
        holder.setText(R.id.tv_member_name, item.getName());
        holder.setText(R.id.tv_show_money, String.valueOf(item.getRealPrice()));
        //显示带删除线的原价
        TextView mCostPrice = holder.getView(R.id.tv_cost_price);
        mCostPrice.setText("原价:" + item.getOriginalPrice());
        // setFlags replaces the whole flag set and drops anti-aliasing, which is why anti-aliasing
        // is switched back on next.
        mCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mCostPrice.getPaint().setAntiAlias(true);
        // setVisible hides with INVISIBLE, so a row with empty bottom text still keeps that space.
        holder.setVisible(R.id.tv_bottom_info, !Utils.isEmpty(item.getBottomCopy()));
        holder.setText(R.id.tv_bottom_info, item.getBottomCopy());

        if (mCurrIndex == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.layout_item_cont, R.drawable.shape_item_member_detail_bg_selected);
            holder.setTextColor(R.id.tv_money_mark, Color.parseColor("#FFE5901E"));
            holder.setTextColor(R.id.tv_show_money, Color.parseColor("#FFE5901E"));
        } else {
            holder.setBackgroundRes(R.id.layout_item_cont, R.drawable.shape_item_member_detail_bg);
            holder.setTextColor(R.id.tv_money_mark, Color.parseColor("#FF333333"));
            holder.setTextColor(R.id.tv_show_money, Color.parseColor("#FF333333"));
        }

    }

    public int getCurrIndex() {
        return mCurrIndex;
    }

    public void setCurrIndex(int mCurrIndex) {
        this.mCurrIndex = mCurrIndex;
    }
}
