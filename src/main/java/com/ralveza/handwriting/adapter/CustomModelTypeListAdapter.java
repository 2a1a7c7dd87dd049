/*
 * Binds a grid of paper templates in which a null entry is an add-photo cell and every other entry
 * shows its photo, a selection mark and a delete/cancel panel. Each bind wires the cancel, delete
 * and add-photo buttons to the registered listener, and each tap calls cancelHandle before any
 * follow-up action.
 */
package com.ralveza.handwriting.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

public class CustomModelTypeListAdapter extends BaseQuickAdapter<ModelTypeBean, BaseViewHolder> {


    public CustomModelTypeListAdapter() {
        super(R.layout.item_custom_paper_gridview);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelTypeBean item) {
        // A null item is the add-photo cell. setGone(id, true) shows a view and false removes it
        // from layout, so only layout_add_photo stays visible.
        if (item == null) {
            holder.setGone(R.id.layout_item_paper, false);
            holder.setGone(R.id.layout_handle_cont, false);
            holder.setGone(R.id.layout_add_photo, true);
        } else {
            //显示删除选项的逻辑
            View handleView = holder.getView(R.id.layout_handle_cont);
            // The pop-in animation runs on every bind, but the panel stays visible only while the
            // item reports a long click.
            showHandleFun(handleView, item.isLongClick());

            holder.setGone(R.id.layout_item_paper, true);
            holder.setGone(R.id.layout_add_photo, false);

            //是否显示选中标记
            holder.setGone(R.id.iv_type_select, item.isSelect());

            //设置背景图片
            Glide.with(mContext).load(item.getPhotoPath()).into((ImageView) holder.getView(R.id.iv_type_bg));

        }

        // Listeners are reattached on each bind so they capture the item now bound to this
        // recycled holder.
        holder.getView(R.id.tv_handle_cancel).setOnClickListener(v -> {
            if (customModelTypeListener != null) {
                customModelTypeListener.cancelHandle();
            }

        });
        holder.getView(R.id.tv_handle_delete).setOnClickListener(v -> {
            if (customModelTypeListener != null) {
                customModelTypeListener.cancelHandle();
                customModelTypeListener.deletedHandle(item);
            }
        });
        holder.getView(R.id.layout_add_photo).setOnClickListener(v -> {
            if (customModelTypeListener != null) {
                customModelTypeListener.cancelHandle();
                customModelTypeListener.addPhoto();
            }
        });
    }

    /**
     * Alpha goes 0→1 and both scales go 0.3→1.05→0.9→1, an overshoot that settles at full size.
     * Visibility is set afterwards, so a panel whose isLongClick is false ends GONE.
     */
    private void showHandleFun(View handleView, boolean isLongClick) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(handleView, "alpha", 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(handleView, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(handleView, "scaleY", 0.3f, 1.05f, 0.9f, 1f)
        );
        animatorSet.start();

        handleView.setVisibility(isLongClick ? View.VISIBLE : View.GONE);
    }

    private CustomModelTypeListener customModelTypeListener;

    public void setCustomModelTypeListener(CustomModelTypeListener customModelTypeListener) {
        this.customModelTypeListener = customModelTypeListener;
    }

    /**
     * 自定义模板条目点击事件
     */
    public interface CustomModelTypeListener {
        void deletedHandle(ModelTypeBean modelTypeBean);

        void addPhoto();

        void cancelHandle();

    }

}
