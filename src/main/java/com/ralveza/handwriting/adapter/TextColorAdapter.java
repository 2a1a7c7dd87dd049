/*
 * Binds color swatches from color strings, marking the row at currentPosition with a visible
 * select layer in the item's color. The "#FFFFFFFF" entry gets "#FFEAECFF" on its line background
 * in both states instead of its own color.
 */
package com.ralveza.handwriting.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;

public class TextColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first swatch is drawn as selected until setCurrentPosition is called.
     * Changing it does not redraw rows by itself.
     */
    private int currentPosition;

    public TextColorAdapter() {
        super(R.layout.item_text_type_font_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        View view = holder.getView(R.id.view_select_bg);
        RelativeLayout linear_bg = holder.getView(R.id.view_line_bg);
        View normal_bg_view = holder.getView(R.id.view_normal_bg);
        // Every item goes through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse.
        if (currentPosition == holder.getAdapterPosition()) {
            view.setVisibility(View.VISIBLE);
            if (item.equals("#FFFFFFFF")) {
                linear_bg.setBackgroundColor(Color.parseColor("#FFEAECFF"));
                normal_bg_view.setBackgroundColor(Color.parseColor("#FFEAECFF"));
            } else {
                normal_bg_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linear_bg.setBackgroundColor(Color.parseColor(item));
            }
            view.setBackgroundColor(Color.parseColor(item));
        } else {
            view.setVisibility(View.GONE);
            if (item.equals("#FFFFFFFF")) {
                linear_bg.setBackgroundColor(Color.parseColor("#FFEAECFF"));
            } else {
                linear_bg.setBackgroundColor(Color.parseColor(item));
            }
            normal_bg_view.setBackgroundColor(Color.parseColor(item));
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
