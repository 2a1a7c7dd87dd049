/*
 * Binds ShareBean entries to item_share rows, showing each entry's name and an icon that is looked
 * up by name at runtime.
 */
package com.ralveza.handwriting.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ShareBean;

public class ShareListAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public ShareListAdapter() {
        super(R.layout.item_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setText(R.id.tv_share_name, item.getShareName());
        // Builds the name "icon_share_" plus the bean's iconName. For example, iconName "x" looks
        // up mipmap icon_share_x. getIdentifier returns 0 when no such resource exists, and that
        // case falls back to icon_share_more.
        int iconId = mContext.getResources().getIdentifier("icon_share_" + item.getIconName(),
                "mipmap", mContext.getPackageName());
        helper.setImageResource(R.id.iv_share_icon, iconId == 0 ? R.mipmap.icon_share_more : iconId);
    }
}
