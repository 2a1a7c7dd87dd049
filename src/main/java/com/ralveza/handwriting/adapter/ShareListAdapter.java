/*
 * Binds share targets, showing each name and resolving its icon at run time from the item's icon
 * name.
 */
package com.ralveza.handwriting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ShareBean;

/**
 * 分享列表
 */
public class ShareListAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {


    public ShareListAdapter() {
        super(R.layout.item_list_share);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean item) {
        holder.setText(R.id.tv_share_name, item.getShareName());
        //根据资源名字获取资源id
        int resourceId = mContext.getResources().getIdentifier("icon_share_" + item.getIconName(), "mipmap", mContext.getPackageName());
        if (resourceId == 0) {
            holder.setImageResource(R.id.iv_share_icon, R.mipmap.icon_share_no);
        } else {
            holder.setImageResource(R.id.iv_share_icon, resourceId);
        }
    }


}
