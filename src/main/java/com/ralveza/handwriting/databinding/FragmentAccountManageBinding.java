/*
 * Typed base for this layout's binding. It exposes the header view and the two bindable variables,
 * and leaves setPage and setViewModel to the subclass so the subclass can update its dirty flags.
 * The getters read the protected fields that those setters write. Every inflate and bind overload
 * routes to R.layout.fragment_account_manage.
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
import com.ralveza.handwriting.widget.HeaderLayout;
import com.ralveza.handwriting.module.mine.AccountManageFragment;
import com.ralveza.handwriting.module.mine.AccountManageViewModel;

/**
 * Base for the fragment_account_manage layout: the header, plus the bindable variables page and
 * viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * Written by the subclass setter and read on each binding pass to wire the two row click
   * listeners.
   */
  @Bindable
  protected AccountManageFragment mPage;

  @Bindable
  protected AccountManageViewModel mViewModel;

  /**
   * The subclass passes 0 local fields and the view it found for headerLayout.
   */
  protected FragmentAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract so the subclass can schedule a rebind after storing the value.
   */
  public abstract void setPage(@Nullable AccountManageFragment page);

  @Nullable
  public AccountManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AccountManageViewModel viewModel);

  @Nullable
  public AccountManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same overload chain as the other bindings: DataBindingUtil's default component
    // first, then inflateInternal with this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountManageBinding>inflateInternal(inflater, R.layout.fragment_account_manage, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountManageBinding>inflateInternal(inflater, R.layout.fragment_account_manage, root, attachToRoot, component);
  }

  public static FragmentAccountManageBinding bind(@NonNull View view) {
    // The mapper rejects the view unless its tag is this layout's root tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountManageBinding)bind(component, view, R.layout.fragment_account_manage);
  }
}
