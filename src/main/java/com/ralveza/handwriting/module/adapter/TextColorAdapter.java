/*
 * Binds color strings to item_text_color swatches, and selectedPosition picks the swatch that
 * shows the underline bar. Each item must be a string Color.parseColor accepts, or binding throws
 * IllegalArgumentException. An opaque white item gets the background #FFEAECFF in place of its own
 * color.
 */
package com.ralveza.handwriting.module.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;

/**
 * 文字颜色列表
 */
public class TextColorAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Defaults to 0, so the first color shows as selected until another position is set.
     */
    private int selectedPosition;

    public TextColorAdapter() {
        super(R.layout.item_text_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View tv_line = helper.getView(R.id.tv_text_color_line);
        RelativeLayout rl_text_view = helper.getView(R.id.rl_text_color);
        View tv_text_color = helper.getView(R.id.tv_text_color);

        if(selectedPosition == helper.getAdapterPosition()){
            tv_line.setVisibility(View.VISIBLE);
            // This is an exact string match, so "#ffffffff" or "#FFFFFF" take the other branch
            // even though they parse to the same white.
            if(item.equals("#FFFFFFFF")){
                rl_text_view.setBackgroundColor(Color.parseColor("#FFEAECFF"));
                tv_text_color.setBackgroundColor(Color.parseColor("#FFEAECFF"));
            }else{
                // For a selected non-white color, the outer box takes the color, the inner view
                // turns white, and the bar below takes the color too.
                tv_text_color.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rl_text_view.setBackgroundColor(Color.parseColor(item));
            }
            tv_line.setBackgroundColor(Color.parseColor(item));
        }else{
            tv_line.setVisibility(View.GONE);
            // When unselected, only the outer box swaps white for #FFEAECFF. The inner view always
            // takes the item's own color.
            rl_text_view.setBackgroundColor(item.equals("#FFFFFFFF") ? Color.parseColor("#FFEAECFF") : Color.parseColor(item));
            tv_text_color.setBackgroundColor(Color.parseColor(item));
        }
    }

    /**
     * Stores the index without a notify call, so the caller must refresh the list to redraw the
     * bars.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
