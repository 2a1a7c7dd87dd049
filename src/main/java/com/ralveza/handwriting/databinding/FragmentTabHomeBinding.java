/*
 * Gives typed access to the fragment_tab_home layout, with three view references and no bindable
 * variables. The static overloads inflate or bind that layout through ViewDataBinding and cast the
 * result to this type. The constructor stores the views found by the concrete binding. With
 * nothing to bind, a caller uses it only to reach the pager container, the content frame and the
 * tab group.
 */
package com.ralveza.handwriting.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.widget.HomeTabGroup;

/**
 * Base for the fragment_tab_home layout: the pages' container and the tab bar; no variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPagerContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HomeTabGroup tabGroupLayout;

  /**
   * Each view argument goes into a final field, so these references stay fixed for the life of the
   * binding.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPagerContainer, FrameLayout content, HomeTabGroup tabGroupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPagerContainer = flPagerContainer;
    this.content = content;
    this.tabGroupLayout = tabGroupLayout;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false match the one-argument inflate.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent at once.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_tab_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view's layout must match.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
