/*
 * Holds the single view and the two variables of the fragment_guide_page layout for a screen that
 * reads the guide pager by field name. The constructor stores the pager once from the view a
 * subclass has located, and page and viewModel are kept for the subclass's setters. Every static
 * inflate and bind overload ends in the ViewDataBinding inflateInternal or bind helper with the
 * fragment_guide_page resource. The shorter overloads first supply DataBindingUtil's default
 * component.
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
import androidx.viewpager.widget.ViewPager;

import com.ralveza.handwriting.module.splash.GuidePageFragment;
import com.ralveza.handwriting.module.splash.GuidePageViewModel;

/**
 * Base for the fragment_guide_page layout: the guide pager, plus the bindable variables page and
 * viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpAdvertise;

  @Bindable
  protected GuidePageFragment mPage;

  @Bindable
  protected GuidePageViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots the subclass will use. vpAdvertise is stored as
   * passed and is expected to be the pager from this layout.
   */
  protected FragmentGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpAdvertise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpAdvertise = vpAdvertise;
  }

  /**
   * The subclass stores the page and schedules a rebind. getPage returns null until a page is set.
   */
  public abstract void setPage(@Nullable GuidePageFragment page);

  @Nullable
  public GuidePageFragment getPage() {
    return mPage;
  }

  /**
   * The subclass stores the value and schedules a rebind; getViewModel returns the last value
   * stored, including null.
   */
  public abstract void setViewModel(@Nullable GuidePageViewModel viewModel);

  @Nullable
  public GuidePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must
    // attach itself.
    return ViewDataBinding.<FragmentGuidePageBinding>inflateInternal(inflater, R.layout.fragment_guide_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidePageBinding>inflateInternal(inflater, R.layout.fragment_guide_page, root, attachToRoot, component);
  }

  public static FragmentGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_guide_page.
    return (FragmentGuidePageBinding)bind(component, view, R.layout.fragment_guide_page);
  }
}
