/*
 * Gives typed access to the fragment_mine layout, exposing the version line and two bindable
 * variables, a MineFragment and a MineViewModel. The static overloads either inflate the layout or
 * bind an existing root through ViewDataBinding, and cast the result to this type.
 * FragmentMineBindingImpl implements setPage and setViewModel: it stores into mPage and mViewModel
 * and schedules a rebind.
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
import com.ralveza.handwriting.module.mine.MineFragment;
import com.ralveza.handwriting.module.mine.MineViewModel;

/**
 * Base for the fragment_mine layout: the version line, plus the bindable variables page and
 * viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * FragmentMineBindingImpl takes this view from its mapped views but never writes to it, so
   * whoever holds the binding sets its text.
   */
  @NonNull
  public final TextView tvVersionInfo;

  @Bindable
  protected MineFragment mPage;

  /**
   * Read by FragmentMineBindingImpl while binding to reach the user and count LiveData;
   * getViewModel returns null until set.
   */
  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * Implemented in FragmentMineBindingImpl, where it also marks the member-row listener for
   * rebinding.
   */
  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component installed through DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give the same result as the one-argument inflate.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_mine layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so a view from another layout will not fit.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
