/*
 * Declares the works-history layout's views, namely a page-state container, a header, a
 * RecyclerView and a SwipeRefreshLayout. It also declares bindable WorksHistoryFragment and
 * WorksHistoryViewModel variables whose setters a subclass supplies. Every inflate overload
 * reaches inflateInternal with the fragment_works_history layout id, and every bind overload
 * reaches ViewDataBinding.bind. Those without a component argument pass DataBindingUtil's default
 * one.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.works.WorksHistoryFragment;
import com.ralveza.handwriting.module.works.WorksHistoryViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentWorksHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected WorksHistoryFragment mPage;

  @Bindable
  protected WorksHistoryViewModel mViewModel;

  /**
   * The four views are assigned once to final fields, so code that holds the binding uses them
   * directly with no lookups.
   */
  protected FragmentWorksHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, HeaderLayout headerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * Left abstract so the subclass can mark the value dirty and request a rebind as it stores it;
   * getPage reads mPage back, which is null until assigned.
   */
  public abstract void setPage(@Nullable WorksHistoryFragment page);

  @Nullable
  public WorksHistoryFragment getPage() {
    return mPage;
  }

  /**
   * Follows the same contract as setPage; getViewModel returns mViewModel, which is null until
   * this setter runs.
   */
  public abstract void setViewModel(@Nullable WorksHistoryViewModel viewModel);

  @Nullable
  public WorksHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorksHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left detached, so the caller attaches the root
    // view.
    return ViewDataBinding.<FragmentWorksHistoryBinding>inflateInternal(inflater, R.layout.fragment_works_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWorksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorksHistoryBinding>inflateInternal(inflater, R.layout.fragment_works_history, root, attachToRoot, component);
  }

  /**
   * Binds a view inflated elsewhere through the default component.
   */
  public static FragmentWorksHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorksHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and this cast narrows it to this layout's
    // type.
    return (FragmentWorksHistoryBinding)bind(component, view, R.layout.fragment_works_history);
  }
}
