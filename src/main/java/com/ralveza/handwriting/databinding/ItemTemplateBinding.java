/*
 * Gives typed access to item_template, with no view fields and two bindable variables, a
 * ModelTextBean and a click listener. The static overloads inflate that layout or bind an existing
 * root through ViewDataBinding and cast the result to this type. The concrete binding implements
 * the setters. The getters return whatever was last stored in mViewModel and mOnItemClickListener,
 * null until set.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTextBean;

/**
 * Base for the item_template layout: one content template category, plus the bindable variables
 * viewModel (the category) and onItemClickListener.
 */
@SuppressWarnings("unchecked")
public abstract class ItemTemplateBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding reads it while binding; getViewModel hands back the same
   * reference.
   */
  @Bindable
  protected ModelTextBean mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Takes no view references, so the layout's views are reached only through binding expressions
   * or the root.
   */
  protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the concrete binding decides how and when the category reaches the views.
   */
  public abstract void setViewModel(@Nullable ModelTextBean viewModel);

  @Nullable
  public ModelTextBean getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_template layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view's layout must match.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
