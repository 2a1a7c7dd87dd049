/*
 * Declares the binding for the item_article_type layout. It exposes the layout's RelativeLayout
 * and holds two bindable variables, a String and a click listener, whose setters the concrete
 * subclass supplies. Every static inflate and bind factory reaches ViewDataBinding.inflateInternal
 * or bind with the fixed item_article_type resource. The overloads that take no component pass in
 * DataBindingUtil's default component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;

public abstract class ItemArticleTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutType;

  @Bindable
  protected String mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the superclass uses
   * it to size its listener slots.
   */
  protected ItemArticleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutType = layoutType;
  }

  public abstract void setViewModel(@Nullable String ViewModel);

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only to supply layout parameters, and the returned
    // view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because item_article_type is the layout this binding class is built for.
    return (ItemArticleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes of the root element get no LayoutParams until the
    // caller adds the view to a parent.
    return (ItemArticleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_type, null, false, component);
  }

  public static ItemArticleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemArticleTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_article_type, or the cast to this type fails.
    return (ItemArticleTypeBinding)bind(component, view, R.layout.item_article_type);
  }
}
