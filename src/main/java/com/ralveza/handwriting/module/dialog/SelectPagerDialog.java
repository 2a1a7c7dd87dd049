/*
 * Shows a grid of page models, three per row, with the model passed to newInstance marked as
 * selected. Picking a model marks it in the adapter and posts an UpdatePageModelEvent through
 * EventPoster, and the dialog stays open. Picking the add-pager entry instead closes the dialog
 * and calls the PagerSelectListener. The expand icon lets the grid take the full height; the
 * shrink icon first brings it back to 300 dp and closes the dialog only when it is already that
 * short or shorter.
 */
package com.ralveza.handwriting.module.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.event.UpdatePageModelEvent;
import com.ralveza.handwriting.module.adapter.ModelTypeListAdapter;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.DisplayUtils;
import com.ralveza.handwriting.utils.ModelTypeDataSource;

import events.EventPoster;
import viewholder.DialogViewHolder;

public class SelectPagerDialog extends BaseDialog implements View.OnClickListener {
    private ImageView expandView;
    private LinearLayout headerLayout;
    private ImageView shrinkView;
    private ModelTypeListAdapter pagerAdapter;
    private RecyclerView pagerListView;
    /**
     * -1 means no model was passed, so no cell starts marked.
     */
    private int selectedIndex = -1;
    private PagerSelectListener selectListener;
    /**
     * Starts as the passed model and is replaced by each model the user taps.
     */
    private ModelTypeBean selectedModel;

    public interface PagerSelectListener {
        void onSelected();
    }

    public static SelectPagerDialog newInstance(ModelTypeBean model) {
        SelectPagerDialog dialog = new SelectPagerDialog();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        dialog.setArguments(args);
        return dialog;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModelTypeBean item = (ModelTypeBean) adapter.getItem(position);
        if (item != null) {
            // The add-pager entry is recognised by its type id, which equals that icon's resource
            // id; it is not treated as a selectable model.
            if (item.getTypeId() == R.mipmap.bitmap_add_pager) {
                // The dialog is dismissed before the listener is called. With no listener set, the
                // tap only closes the dialog.
                dismiss();
                if (this.selectListener != null) {
                    this.selectListener.onSelected();
                    return;
                }
                return;
            }
            this.selectedModel = item;
            // notifyDataSetChanged redraws every cell, so the previous selection loses its mark.
            this.pagerAdapter.setSelectedPosition(position);
            this.pagerAdapter.notifyDataSetChanged();
            EventPoster.getInstance().post(new UpdatePageModelEvent(this.selectedModel));
        }
    }

    public void setSelectListener(PagerSelectListener listener) {
        this.selectListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        Bundle args = getArguments();
        if (args != null) {
            this.selectedModel = (ModelTypeBean) args.getSerializable("model");
            if (this.selectedModel != null) {
                // List position is the type id's offset from the first page model resource
                this.selectedIndex = this.selectedModel.getTypeId() - 2131624009;
            }
        }
        this.headerLayout = (LinearLayout) holder.findViewById(R.id.container);
        this.expandView = (ImageView) holder.findViewById(R.id.iv_expand);
        this.shrinkView = (ImageView) holder.findViewById(R.id.iv_shrink);
        this.pagerListView = (RecyclerView) holder.findViewById(R.id.pager_list);
        this.pagerListView.setLayoutManager(new GridLayoutManager(this.context, 3));
        RecyclerView.ItemAnimator itemAnimator = this.pagerListView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The adapter is reused if the dialog is bound again instead of being created anew.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new ModelTypeListAdapter();
        }
        // The position is set before the data arrives, so the first drawn grid already shows the
        // selection.
        this.pagerAdapter.setSelectedPosition(this.selectedIndex);
        this.pagerListView.setAdapter(this.pagerAdapter);
        this.pagerAdapter.setNewData(ModelTypeDataSource.getModelTypes());
        this.pagerAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        this.expandView.setOnClickListener(this);
        this.shrinkView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_expand) {
            this.expandView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = this.pagerListView.getLayoutParams();
            // The grid takes the full height and the expand icon is hidden.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.pagerListView.setLayoutParams(layoutParams);
            return;
        }
        if (id == R.id.iv_shrink) {
            int showHeight = DisplayUtils.dpToPx(this.context, 300);
            // Compares the laid-out height with 300 dp. For example, if 300 dp is 600 px and the
            // grid is 800 px tall, it shrinks to 600 px and the expand icon comes back; at 600 px
            // or less the dialog closes.
            if (this.pagerListView.getHeight() > showHeight) {
                this.expandView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = this.pagerListView.getLayoutParams();
                layoutParams.height = showHeight;
                this.pagerListView.setLayoutParams(layoutParams);
                return;
            }
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pager_select;
    }
}
