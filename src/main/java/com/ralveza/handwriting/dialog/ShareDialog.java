/*
 * Lists the share targets from ShareUtils in a four-column grid, with a cancel button that
 * dismisses the dialog. An item tap passes the tapped ShareBean to the optional
 * OnItemClickListener. The dialog does not close itself on an item tap.
 */
package com.ralveza.handwriting.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.ShareListAdapter;
import com.ralveza.handwriting.data.bean.ShareBean;
import com.ralveza.handwriting.utils.ShareUtils;

import java.util.List;

public class ShareDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    ShareListAdapter listAdapter = null;
    List<ShareBean> data = null;
    /**
     * Optional; while it is unset, item taps do nothing.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_layout;
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        recyclerView = holder.getView(R.id.share_recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created once and reused when the view is rebuilt.
        if (listAdapter == null) {
            listAdapter = new ShareListAdapter();
        }
        recyclerView.setAdapter(listAdapter);
        // The targets are reloaded from ShareUtils each time the view is built.
        data = ShareUtils.getShareList(context);
        listAdapter.setNewData(data);
        // The dialog is its own adapter listener, so every tap goes through onItemClick below.
        listAdapter.setOnItemClickListener(this);
        holder.getView(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mItemClickListener != null) {
            // The item is read from the adapter at the tapped position, which indexes the list set
            // just above.
            mItemClickListener.onItemClick((ShareBean) adapter.getItem(position));
        }
    }

    /**
     * Receives the chosen share target; closing the dialog afterwards is up to the receiver.
     */
    public interface OnItemClickListener {
        void onItemClick(ShareBean shareBean);
    }
}
