/*
 * Offers two download rows and two selectable tabs, and shows a VIP panel depending on whether the
 * user is a VIP. The two rows go to the base dialog's clickListener. Close and the tabs are
 * handled in onClick, which records selectedTab as 1 or 2 and swaps the highlight icons. onResume
 * reads the VIP status again and redraws the panel and icons from selectedTab, so the choice holds
 * across pauses. Callers read the choice through getSelectedTab and may register a
 * DownloadListener, which a tab tap calls only while the panel is hidden.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsalia.common.AhzyLib;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

/**
 * 图片下载提示窗口
 */
public class DownLoadDialog extends BaseDialog implements View.OnClickListener {
    private ImageView closeButton;
    /**
     * This listener is optional. Tab taps call it only when it is non-null and the VIP panel is
     * GONE.
     */
    DownloadListener downloadListener;
    private RelativeLayout firstOption;
    private ImageView firstTabIcon;
    private RelativeLayout firstTab;
    private RelativeLayout secondOption;
    private ImageView secondTabIcon;
    private RelativeLayout secondTab;
    /**
     * Holds 1 or 2, matching tab1 or tab2. It starts at 1, so non-VIP users see the first tab
     * highlighted on the first show.
     */
    private int selectedTab = 1;
    private LinearLayout vipPanel;

    public interface DownloadListener {
        void onDownload();
    }

    public static DownLoadDialog newInstance() {
        DownLoadDialog dialog = new DownLoadDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.closeButton = (ImageView) holder.findViewById(R.id.iv_close);
        this.firstTab = (RelativeLayout) holder.findViewById(R.id.tab1);
        this.secondTab = (RelativeLayout) holder.findViewById(R.id.tab2);
        this.firstTabIcon = (ImageView) holder.findViewById(R.id.icon1);
        this.secondTabIcon = (ImageView) holder.findViewById(R.id.icon2);
        this.firstOption = (RelativeLayout) holder.findViewById(R.id.tv_down_pic);
        this.secondOption = (RelativeLayout) holder.findViewById(R.id.tv_down_pdf);
        this.vipPanel = (LinearLayout) holder.findViewById(R.id.vip_panel);
        this.closeButton.setOnClickListener(this);
        this.firstTab.setOnClickListener(this);
        this.secondTab.setOnClickListener(this);
        // Both export rows are left to the shared clickListener, which does not tell the tabs
        // apart; getSelectedTab gives the tab that was picked.
        this.firstOption.setOnClickListener(this.clickListener);
        this.secondOption.setOnClickListener(this.clickListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
            return;
        }
        // A tab tap always stores the choice and highlights it, even for a VIP user whose panel is
        // hidden; the next onResume clears those highlights again.
        if (id == R.id.tab1) {
            this.selectedTab = 1;
            this.firstTabIcon.setImageResource(R.mipmap.add_pre);
            this.secondTabIcon.setImageResource(R.mipmap.add_nor);
            // Only notify when the VIP panel is hidden
            if (this.vipPanel.getVisibility() == View.GONE && this.downloadListener != null) {
                this.downloadListener.onDownload();
                return;
            }
            return;
        }
        // Mirrors the tab1 branch with the icons swapped; here the method ends after the listener
        // call anyway.
        if (id == R.id.tab2) {
            this.selectedTab = 2;
            this.firstTabIcon.setImageResource(R.mipmap.add_nor);
            this.secondTabIcon.setImageResource(R.mipmap.add_pre);
            if (this.vipPanel.getVisibility() == View.GONE && this.downloadListener != null) {
                this.downloadListener.onDownload();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed on every resume, so a change in VIP status since the last show
        // takes effect. Non-VIP users see the panel with the selected tab highlighted.
        boolean isVip = AhzyLib.INSTANCE.userIsVip(this.context);
        if (isVip) {
            this.vipPanel.setVisibility(View.GONE);
            this.firstTabIcon.setImageResource(R.mipmap.add_nor);
        } else {
            this.vipPanel.setVisibility(View.VISIBLE);
            this.firstTabIcon.setImageResource(this.selectedTab == 1 ? R.mipmap.add_pre : R.mipmap.add_nor);
        }
        // VIP users get both icons unhighlighted. Otherwise only the icon for selectedTab is lit;
        // for example, selectedTab 2 lights the second icon and leaves the first on add_nor.
        this.secondTabIcon.setImageResource(!isVip && this.selectedTab == 2 ? R.mipmap.add_pre : R.mipmap.add_nor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_export;
    }

    /**
     * Returns the last tab tapped, or 1 if none has been tapped. The value is kept across resumes.
     */
    public int getSelectedTab() {
        return this.selectedTab;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
