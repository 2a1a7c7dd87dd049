/*
 * Holds the views and variables of the fragment_content_template layout for a screen that reads
 * the essay field, header, category list and clean control by field name. The constructor fills
 * the four public view fields once from views a subclass has located. page and viewModel are
 * stored by the subclass's setters, which also schedule a rebind. All static inflate and bind
 * overloads end in the ViewDataBinding inflateInternal or bind helper with the
 * fragment_content_template resource. The shorter ones first supply DataBindingUtil's default
 * component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.ContentTemplateFragment;
import com.ralveza.handwriting.module.home.ContentTemplateViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Base for the fragment_content_template layout: the header, the category list, the essay field
 * and its clean control, plus the bindable variables page and viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentContentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTemplate;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCleanInfo;

  @Bindable
  protected ContentTemplateFragment mPage;

  @Bindable
  protected ContentTemplateViewModel mViewModel;

  /**
   * The view parameters come in the order editTemplate, headerLayout, recyclerView, tvCleanInfo,
   * and a subclass must pass them in that order from its bindings array. _localFieldCount sizes
   * the observable slots.
   */
  protected FragmentContentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTemplate, HeaderLayout headerLayout, RecyclerView recyclerView,
      TextView tvCleanInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTemplate = editTemplate;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.tvCleanInfo = tvCleanInfo;
  }

  /**
   * The subclass stores the page and marks it dirty, so the text watcher and click listeners taken
   * from it are applied. getPage returns null until then.
   */
  public abstract void setPage(@Nullable ContentTemplateFragment page);

  @Nullable
  public ContentTemplateFragment getPage() {
    return mPage;
  }

  /**
   * The subclass stores the view model and marks it dirty so the essay text is re-read.
   * getViewModel returns the last value, including null.
   */
  public abstract void setViewModel(@Nullable ContentTemplateViewModel viewModel);

  @Nullable
  public ContentTemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must add
    // to a container.
    return ViewDataBinding.<FragmentContentTemplateBinding>inflateInternal(inflater, R.layout.fragment_content_template, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentTemplateBinding>inflateInternal(inflater, R.layout.fragment_content_template, root, attachToRoot, component);
  }

  public static FragmentContentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_content_template.
    return (FragmentContentTemplateBinding)bind(component, view, R.layout.fragment_content_template);
  }
}
