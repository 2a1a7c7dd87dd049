/*
 * Shows share targets from ShareUtils in a four-column grid and reports the tapped one to a
 * listener set by the caller. bindView builds the grid, fills the adapter and makes the cancel
 * button dismiss the dialog; onItemClick passes on the item at the tapped position.
 */
package com.ralveza.handwriting.module.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ShareBean;
import com.ralveza.handwriting.module.adapter.ShareListAdapter;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.ShareUtils;

import viewholder.DialogViewHolder;

import java.util.List;

public class ShareDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView shareRecyclerView;
    /**
     * Created on the first bindView and reused if bindView runs again; its data is replaced with a
     * freshly fetched list each time.
     */
    private ShareListAdapter shareAdapter = null;
    private List<ShareBean> shareList = null;
    private ShareSelectListener shareListener;

    @Override
    public int getLayoutId() {
        return R.layout.close_share_list;
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        shareRecyclerView = holder.getView(R.id.recyclerShareView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        shareRecyclerView.setLayoutManager(layoutManager);

        if (shareAdapter == null) {
            shareAdapter = new ShareListAdapter();
        }
        shareRecyclerView.setAdapter(shareAdapter);
        shareList = ShareUtils.getShareList(context);
        shareAdapter.setNewData(shareList);
        shareAdapter.setOnItemClickListener(this);
        // The cancel view closes the dialog without notifying the listener.
        holder.getView(R.id.cancel).setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setShareListener(ShareSelectListener listener) {
        shareListener = listener;
    }

    public interface ShareSelectListener {
        void onShareSelected(ShareBean bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (shareListener != null) {
            shareListener.onShareSelected((ShareBean) adapter.getItem(position));
        }
    }
}
