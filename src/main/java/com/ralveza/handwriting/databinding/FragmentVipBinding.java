/*
 * Declares the VIP page layout's three views and its bindable page and view-model variables,
 * leaving the setters to a subclass. Every inflate and bind overload resolves through
 * ViewDataBinding with the fragment_vip layout id. The shorter ones fill in DataBindingUtil's
 * default component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.mine.VipFragment;
import com.ralveza.handwriting.module.mine.VipViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView tvAppPrivacy;

  @NonNull
  public final TextView tvRecheckVip;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  /**
   * Each view is kept in a final public field; _localFieldCount tells the base class how many
   * observed fields the subclass tracks.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout, TextView tvAppPrivacy, TextView tvRecheckVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvRecheckVip = tvRecheckVip;
  }

  /**
   * getPage returns the stored field as it is, so it is null until a subclass setter assigns it.
   */
  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view by the fragment_vip layout id to this type.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
