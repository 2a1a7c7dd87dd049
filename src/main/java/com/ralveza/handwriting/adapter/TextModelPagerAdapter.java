/*
 * Builds one ViewPager page per entry of a map from page index to text lines, drawing the lines
 * with MyDrawTextView over a paper background taken from the current ModelTypeBean.
 * setModelTypeBean must be called before pages are created, because instantiateItem reads its
 * margins and background without a null check. getItemPosition returns POSITION_NONE, so after
 * notifyDataSetChanged every page is rebuilt and picks up the new data, template and watermark
 * flag.
 */
package com.ralveza.handwriting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welsalia.common.util.DisplayUtil;
import com.welsalia.common.util.Utils;
import com.bumptech.glide.Glide;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.LogUtils;
import com.ralveza.handwriting.view.MyDrawTextView;

import java.util.HashMap;
import java.util.List;

public class TextModelPagerAdapter extends PagerAdapter {

    /**
     * Keys are looked up as page indices from 0 to size()-1, the same range getCount reports.
     */
    private HashMap<Integer, List<String>> mData = new HashMap<>();
    private Activity activity;
    private ModelTypeBean currModel;

    public TextModelPagerAdapter(Activity activity) {
        this.activity = activity;
    }


    public void setData(HashMap<Integer, List<String>> mData) {
        this.mData = mData;
    }


    public void setModelTypeBean(ModelTypeBean currModel) {
        this.currModel = currModel;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        // The page is inflated with a null root, so layout params declared on the item's root are
        // not applied, and addView gives the page default params.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_viewpage_textmodel, null);
        // The position tag lets the export find each page whatever the child order.
        itemView.setTag(position);
        viewGroup.addView(itemView);
        MyDrawTextView tv_font_cont = itemView.findViewById(R.id.tv_font_cont);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The template padding values are in dp. They are converted to pixels and applied as
        // margins that inset the text area from the paper edges.
        layoutParams.setMargins(DisplayUtil.dip2px(activity, currModel.getPaddingLeft()),
                DisplayUtil.dip2px(activity, currModel.getPaddingTop()),
                DisplayUtil.dip2px(activity, currModel.getPaddingRight()),
                DisplayUtil.dip2px(activity, currModel.getPaddingBottom()));
        tv_font_cont.setLayoutParams(layoutParams);
        tv_font_cont.setModelTypeBean(currModel);
        // Content is set only when the map is non-empty and has more entries than this position.
        // Otherwise the text view keeps its inflated state.
        if (Utils.isNotEmpty(mData)&&position<mData.size()) {
            tv_font_cont.setContent(mData.get(position));
        }
        itemView.findViewById(R.id.iv_watermark_bg).setVisibility(waterMarkFlag ? View.VISIBLE : View.GONE);
        LogUtils.e("TAG", "是否显示水印：" + waterMarkFlag);
        ImageView iv_font_type_bg = itemView.findViewById(R.id.iv_font_type_bg);
        //显示宣纸类型
        if (currModel.getTypeId() > 0) {
            iv_font_type_bg.setImageResource(currModel.getTypeId());
        } else if (Utils.isNotEmpty(currModel.getPhotoPath())) {
            Glide.with(activity).load(currModel.getPhotoPath()).into(iv_font_type_bg);
        }


        return itemView;
    }

    /**
     * The flag is read only when a page is created, so a change takes effect after the adapter is
     * refreshed.
     */
    private boolean waterMarkFlag = true;

    public void setWaterMarkFlag(boolean flag) {
        waterMarkFlag = flag;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


}
