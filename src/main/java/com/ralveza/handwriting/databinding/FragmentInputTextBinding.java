/*
 * Declares the view fields and bindable variables for the text input layout. The concrete subclass
 * receives the text field, the header and the counter already resolved from the layout, and it
 * implements setPage and setViewModel. Every inflate and bind overload funnels into
 * inflateInternal or the base bind for the fixed fragment_input_text resource. The overloads
 * without a component pass the default binding component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.InputTextFragment;
import com.ralveza.handwriting.module.home.InputTextViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Base for the fragment_input_text layout: the header, the text field and its counter, plus the
 * bindable variables page and viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentInputTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView tvTextSize;

  @Bindable
  protected InputTextFragment mPage;

  @Bindable
  protected InputTextViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * arrive already found in the inflated layout.
   */
  protected FragmentInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, HeaderLayout headerLayout, TextView tvTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.headerLayout = headerLayout;
    this.tvTextSize = tvTextSize;
  }

  /**
   * Whether storing the page also schedules a rebind is left to the subclass.
   */
  public abstract void setPage(@Nullable InputTextFragment page);

  @Nullable
  public InputTextFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable InputTextViewModel viewModel);

  @Nullable
  public InputTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<FragmentInputTextBinding>inflateInternal(inflater, R.layout.fragment_input_text, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentInputTextBinding>inflateInternal(inflater, R.layout.fragment_input_text, root, attachToRoot, component);
  }

  public static FragmentInputTextBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentInputTextBinding)bind(component, view, R.layout.fragment_input_text);
  }
}
