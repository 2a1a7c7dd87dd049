/*
 * Declares the list field and the bindable page and view-model variables for the home layout. The
 * concrete subclass receives the list already resolved from the layout and implements setPage and
 * setViewModel. Every inflate and bind overload funnels into inflateInternal or the base bind for
 * the fixed fragment_home_model resource. The overloads without a component argument pass the
 * default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.module.home.HomeFragment;
import com.ralveza.handwriting.module.home.HomeViewModel;

/**
 * Base for the fragment_home_model layout: the paper list, plus the bindable variables page and
 * viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the list
   * arrives already found in the inflated layout.
   */
  protected FragmentHomeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Whether storing the page also schedules a rebind is left to the subclass.
   */
  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout params from a container.
    return ViewDataBinding.<FragmentHomeModelBinding>inflateInternal(inflater, R.layout.fragment_home_model, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeModelBinding>inflateInternal(inflater, R.layout.fragment_home_model, root, attachToRoot, component);
  }

  public static FragmentHomeModelBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentHomeModelBinding)bind(component, view, R.layout.fragment_home_model);
  }
}
