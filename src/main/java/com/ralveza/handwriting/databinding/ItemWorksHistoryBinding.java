/*
 * Abstract binding for a saved-work row. It exposes the thumbnail, the time text and three action
 * views, and holds the click listener and the work's bean. The setters stay abstract; the
 * generated implementation stores the values and rebinds.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.data.bean.ModelTypeBean;

public abstract class ItemWorksHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView componentEditImage;

  @NonNull
  public final TextView componentDownImage;

  @NonNull
  public final TextView componentDeleteImage;

  /**
   * One listener serves all three action views, so the View passed to onClick is what tells the
   * clicks apart.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected ModelTypeBean mViewModel;

  /**
   * The view references are final and set only here, from the views the implementation found in
   * the inflated layout.
   */
  protected ItemWorksHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb, TextView tvTime, TextView componentEditImage, TextView componentDownImage,
      TextView componentDeleteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvTime = tvTime;
    this.componentEditImage = componentEditImage;
    this.componentDownImage = componentDownImage;
    this.componentDeleteImage = componentDeleteImage;
  }

  /**
   * Implementations store the listener and schedule a rebind rather than touching the views
   * directly.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  public abstract void setViewModel(@Nullable ModelTypeBean ViewModel);
}
