/*
 * Supplies ViewPager pages. Each page is an inflated ui_model_text_view whose MyDrawTextView gets
 * the template's margins and that page's lines. pageContents maps page index to lines and sets the
 * page count. modelType and showWatermark are read on every instantiateItem, so setModelType must
 * be called before the pager builds any page. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page with the current values.
 */
package com.ralveza.handwriting.module.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.DisplayUtils;
import com.ralveza.handwriting.utils.StringUtils2;
import com.ralveza.handwriting.widget.MyDrawTextView;

import java.util.HashMap;
import java.util.List;

import log.Logger;

public class TextModelPagerAdapter extends PagerAdapter {

    private Activity activity;

    /**
     * Keys are page indices, but getCount uses only the map's size, so keys must run 0..n-1. For
     * example, keys {0, 2} give a count of 2, and page 1 is handed null as its content.
     */
    private HashMap<Integer, List<String>> pageContents = new HashMap<>();

    private ModelTypeBean modelType;

    private boolean showWatermark = false;

    /**
     * The activity serves as both the inflater source and the Glide context.
     */
    public TextModelPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setPageContents(HashMap<Integer, List<String>> pageContents) {
        // Stores the caller's map itself, so later changes to it show up on the next count or page
        // build.
        this.pageContents = pageContents;
    }

    public void setModelType(ModelTypeBean modelType) {
        this.modelType = modelType;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null map counts as zero pages.
        return pageContents == null ? 0 : pageContents.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as stale, so notifyDataSetChanged destroys and re-creates all
        // of them instead of keeping the old views.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null root drops the layout's root params, and addView then gives the
        // page the container's defaults.
        View view = LayoutInflater.from(activity).inflate(R.layout.ui_model_text_view,null);
        // The position tag lets the export find each page whatever the child order.
        view.setTag(position);
        container.addView(view);
        MyDrawTextView tv_model = view.findViewById(R.id.tv_model);
        RelativeLayout.LayoutParams templateParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The template paddings are in dp, converted to pixels, and applied as margins around the
        // text view.
        templateParams.setMargins(DisplayUtils.dpToPx(activity, modelType.getPaddingLeft())
                , DisplayUtils.dpToPx(activity, modelType.getPaddingTop())
                , DisplayUtils.dpToPx(activity, modelType.getPaddingRight())
                , DisplayUtils.dpToPx(activity, modelType.getPaddingBottom()));
        tv_model.setLayoutParams(templateParams);
        tv_model.setModelTypeBean(modelType);
        // Content is set only when the map is non-empty and the position falls within its size.
        // Otherwise the view keeps its default content.
        if(StringUtils2.isNotEmpty(pageContents)){
            if(position < pageContents.size()){
                tv_model.setContent(pageContents.get(position));
            }
        }
        ImageView iv_water_mark = view.findViewById(R.id.iv_water_mark);
        iv_water_mark.setVisibility(showWatermark ? View.VISIBLE : View.GONE);
        Logger.log("是否显示水印：" + showWatermark);
        ImageView iv_model_photo = view.findViewById(R.id.iv_model_photo);
        // A photo path takes precedence. Otherwise a positive typeId is used as a drawable
        // resource. If neither is present, the image view keeps what the layout gives it.
        if(StringUtils2.isNotEmpty(modelType.getPhotoPath())){
            Glide.with(activity).load(modelType.getPhotoPath()).into(iv_model_photo);
        }else if(modelType.getTypeId() > 0){
            iv_model_photo.setImageResource(modelType.getTypeId());
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, so a reference comparison is enough.
        return view == object;
    }
}
