/*
 * Hosts three tabs in a ViewPager that edit one ModelTypeBean, parsed from the JSON argument that
 * buildDialog sets. Each tab fragment receives this same bean object and changes it in place, so
 * the bean held here carries every pick made in any tab. The confirm button posts event 1002
 * carrying that bean and the close button posts 1003 without it, and both then dismiss the dialog.
 */
package com.ralveza.handwriting.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.MyFragmentPageAdapter;
import com.ralveza.handwriting.dialog.fragment.DialogConfusionFragment;
import com.ralveza.handwriting.dialog.fragment.DialogFontFragment;
import com.ralveza.handwriting.dialog.fragment.DialogMarginFragment;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

import java.util.ArrayList;

/**
 * 说明：字体设置
 */
public class AdjustFontDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_complate;
    private ModelTypeBean typeBean;

    private TabLayout tab_layout;
    private ViewPager vp_content;
    private MyFragmentPageAdapter pageAdapter = null;
    private ArrayList<Fragment> fragmentlist = new ArrayList<>();
    private String[] titles = new String[]{"字符", "页边距", "混乱度"};

    /**
     * This is the only shown path that sets the "model" argument. bindView reads it back, so a
     * dialog built any other way has null arguments and fails in bindView.
     */
    public static AdjustFontDialog buildDialog(String model) {
        AdjustFontDialog dialog = new AdjustFontDialog();
        Bundle bundle = new Bundle();
        bundle.putString("model", model);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_adjust_font;
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        typeBean = JSON.parseObject(getArguments().getString("model"), ModelTypeBean.class);
        iv_close = holder.getView(R.id.iv_close);
        tv_complate = holder.getView(R.id.tv_complate);
        tab_layout = holder.getView(R.id.tab_layout);
        vp_content = holder.getView(R.id.vp_content);
        iv_close.setOnClickListener(this);
        tv_complate.setOnClickListener(this);

        initData();
    }

    /**
     * Builds the three tab fragments around the shared bean in the same order as titles, so each
     * tab is paired by index with its label. The adapter is made and attached only on the first
     * call. Later calls clear and refill the existing list and only relink the TabLayout.
     */
    private void initData() {
        if (fragmentlist == null) {
            fragmentlist = new ArrayList<>();
        }
        fragmentlist.clear();
        fragmentlist.add(new DialogFontFragment(typeBean));
        fragmentlist.add(new DialogMarginFragment(typeBean));
        fragmentlist.add(new DialogConfusionFragment(typeBean));
        if (pageAdapter == null) {
            pageAdapter = new MyFragmentPageAdapter(getChildFragmentManager(), fragmentlist);
            pageAdapter.setTitleList(titles);
            vp_content.setAdapter(pageAdapter);
        }
        tab_layout.setupWithViewPager(vp_content);
    }

    public ModelTypeBean getTypeBean() {
        return typeBean;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Nothing is rolled back on close: values the tabs already wrote into typeBean stay in
            // it.
            EventBusUtils.sendEvent(new BaseEvent(1003));
            dismiss();
        } else if (id == R.id.tv_complate) {
            Log.e("TAG", ">>>>>>>确认调整完参数>>>>>>>>");
            Log.e("TAG", JSON.toJSONString(typeBean));
            EventBusUtils.sendEvent(new BaseEvent(1002, typeBean));
            dismiss();
        }
    }

}
