/*
 * Gives typed access to item_home_model, one entry of the home list. It holds the image view and
 * two bindable variables, a ModelTypeBean and a click listener, which ItemHomeModelBindingImpl
 * stores and applies. The static overloads create the binding by inflating the layout or by
 * binding an existing root. A caller sets both variables for each item, and the implementation
 * draws the image only when the bean is non-null.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import androidx.databinding.Bindable;
import android.widget.ImageView;

import com.ralveza.handwriting.data.bean.ModelTypeBean;

/**
 * Base for the item_home_model layout: one paper of the home list, plus the bindable variables
 * viewModel (the paper) and onItemClickListener.
 */
@SuppressWarnings("unchecked")
public abstract class ItemHomeModelBinding extends ViewDataBinding {
  /**
   * Its picture is set by MainAdapterKt.showModelBg from the bean during binding.
   */
  @NonNull
  public final ImageView ivModelImg;

  @Bindable
  protected ModelTypeBean mViewModel;

  /**
   * ItemHomeModelBindingImpl puts this listener on the item's root layout, so a tap anywhere on
   * the item fires it.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemHomeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivModelImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModelImg = ivModelImg;
  }

  /**
   * ItemHomeModelBindingImpl stores the bean and schedules a rebind rather than redrawing the
   * image at once.
   */
  public abstract void setViewModel(@Nullable ModelTypeBean viewModel);

  @Nullable
  public ModelTypeBean getViewModel() {
    return mViewModel;
  }

  /**
   * A null listener removes the item's click handler at the next binding pass.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<ItemHomeModelBinding>inflateInternal(inflater, R.layout.item_home_model, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a list item, attachToRoot is normally false so that the list adds the view itself.
    return ViewDataBinding.<ItemHomeModelBinding>inflateInternal(inflater, R.layout.item_home_model, root, attachToRoot, component);
  }

  public static ItemHomeModelBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_home_model layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (ItemHomeModelBinding)bind(component, view, R.layout.item_home_model);
  }
}
