/*
 * Gives typed access to the fragment_member_detail layout. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with that layout id. The binding built there
 * supplies headerLayout and implements the two setters. The mPage and mViewModel fields hold state
 * that the setters write and the getters read back, so a caller sets both before bindings run.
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
import com.ralveza.handwriting.module.mine.MemberDetailFragment;
import com.ralveza.handwriting.module.mine.MemberDetailViewModel;

/**
 * Base for the fragment_member_detail layout: the header, plus the bindable variables page and
 * viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMemberDetailBinding extends ViewDataBinding {
  /**
   * Header view, assigned once in the constructor and fixed for the life of the binding.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * Protected so the concrete binding can read it while binding; getPage returns the last value
   * stored, null until set.
   */
  @Bindable
  protected MemberDetailFragment mPage;

  @Bindable
  protected MemberDetailViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the concrete binding may
   * watch.
   */
  protected FragmentMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract here, so what setting the page changes on screen is decided by the concrete binding.
   */
  public abstract void setPage(@Nullable MemberDetailFragment page);

  @Nullable
  public MemberDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MemberDetailViewModel viewModel);

  @Nullable
  public MemberDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which matches the single-argument inflate.
    return ViewDataBinding.<FragmentMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_member_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent as it is inflated.
    return ViewDataBinding.<FragmentMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_member_detail, root, attachToRoot, component);
  }

  public static FragmentMemberDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_member_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view's layout has to match.
    return (FragmentMemberDetailBinding)bind(component, view, R.layout.fragment_member_detail);
  }
}
