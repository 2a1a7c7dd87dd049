/*
 * Declares the view fields and the two bindable variables, page and view model, for the text-input
 * layout, and leaves the setters to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding with the fragment_text_input layout id. The short forms fill in
 * DataBindingUtil's default component, so callers need not pass one.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.TextInputFragment;
import com.ralveza.handwriting.module.home.TextInputViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentTextInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText editHandwriteCont;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final RelativeLayout layoutBottomTab;

  @NonNull
  public final TextView tvBtnPaste;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final TextView tvCleanCont;

  @NonNull
  public final TextView tvTextSize;

  @Bindable
  protected TextInputFragment mPage;

  @Bindable
  protected TextInputViewModel mViewModel;

  /**
   * The subclass passes the views it cast from its binding slots and its count of observed local
   * fields; each view is kept in a final field for direct access.
   */
  protected FragmentTextInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editHandwriteCont, HeaderLayout headerLayout,
      LinearLayout layoutBottomMenu, RelativeLayout layoutBottomTab, TextView tvBtnPaste,
      TextView tvBtnSave, TextView tvCleanCont, TextView tvTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editHandwriteCont = editHandwriteCont;
    this.headerLayout = headerLayout;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutBottomTab = layoutBottomTab;
    this.tvBtnPaste = tvBtnPaste;
    this.tvBtnSave = tvBtnSave;
    this.tvCleanCont = tvCleanCont;
    this.tvTextSize = tvTextSize;
  }

  /**
   * Left abstract so the subclass can mark the value dirty and request a rebind as it stores it;
   * getPage just returns mPage, which is null until assigned.
   */
  public abstract void setPage(@Nullable TextInputFragment page);

  @Nullable
  public TextInputFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TextInputViewModel viewModel);

  @Nullable
  public TextInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentTextInputBinding>inflateInternal(inflater, R.layout.fragment_text_input, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextInputBinding>inflateInternal(inflater, R.layout.fragment_text_input, root, attachToRoot, component);
  }

  public static FragmentTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the fragment_text_input layout id and
    // narrows the result to this type.
    return (FragmentTextInputBinding)bind(component, view, R.layout.fragment_text_input);
  }
}
