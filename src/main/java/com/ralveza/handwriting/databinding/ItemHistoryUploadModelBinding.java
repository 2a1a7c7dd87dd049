/*
 * Declares the binding for the item_history_upload_model layout. It exposes an ImageView and a
 * RelativeLayout and holds three bindable variables: a click listener, a long-click listener and a
 * ModelTypeBean. The abstract setters are implemented by the concrete subclass, and the getters
 * return the stored fields. The static inflate and bind factories all resolve to the
 * item_history_upload_model resource and fall back to DataBindingUtil's default component when
 * none is given.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

public abstract class ItemHistoryUploadModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivModelBg;

  @NonNull
  public final RelativeLayout llModelCont;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected View.OnLongClickListener mOnItemLongClickListener;

  /**
   * The implementation reads this bean's photo path to decide what ivModelBg shows.
   */
  @Bindable
  protected ModelTypeBean mViewModel;

  /**
   * The view arguments arrive in this order, image first and container second, whatever slots they
   * came from.
   */
  protected ItemHistoryUploadModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivModelBg, RelativeLayout llModelCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModelBg = ivModelBg;
    this.llModelCont = llModelCont;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    // Returns whatever was last stored, which may be null.
    return mOnItemClickListener;
  }

  public abstract void setOnItemLongClickListener(@Nullable View.OnLongClickListener OnItemLongClickListener);

  @Nullable
  public View.OnLongClickListener getOnItemLongClickListener() {
    return mOnItemLongClickListener;
  }

  public abstract void setViewModel(@Nullable ModelTypeBean ViewModel);

  @Nullable
  public ModelTypeBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryUploadModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryUploadModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemHistoryUploadModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because this resource is the layout this binding class is built for.
    return (ItemHistoryUploadModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_upload_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemHistoryUploadModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the view to a container.
    return (ItemHistoryUploadModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_upload_model, null, false, component);
  }

  public static ItemHistoryUploadModelBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none is registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemHistoryUploadModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_history_upload_model, or the cast fails.
    return (ItemHistoryUploadModelBinding)bind(component, view, R.layout.item_history_upload_model);
  }
}
