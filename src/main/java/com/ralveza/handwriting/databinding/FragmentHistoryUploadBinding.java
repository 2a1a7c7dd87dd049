/*
 * Declares the view fields and bindable variables for the history upload layout. The concrete
 * subclass receives the state container, the header and the list already resolved from the layout,
 * and it implements setPage and setViewModel. The static inflate and bind methods create or attach
 * a binding for the fixed fragment_history_upload resource with the default binding component.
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

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.HistoryUploadFragment;
import com.ralveza.handwriting.module.home.HistoryUploadViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Base for the fragment_history_upload layout: the header and the list with its empty-state
 * container, plus the bindable variables page and viewModel.
 */
public abstract class FragmentHistoryUploadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HistoryUploadFragment mPage;

  @Bindable
  protected HistoryUploadViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * come already found in the inflated layout.
   */
  protected FragmentHistoryUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, HeaderLayout headerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Whether storing the page also schedules a rebind is left to the subclass.
   */
  public abstract void setPage(@Nullable HistoryUploadFragment page);

  @Nullable
  public HistoryUploadFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HistoryUploadViewModel viewModel);

  @Nullable
  public HistoryUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_history_upload under the given parent with the default component,
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentHistoryUploadBinding>inflateInternal(inflater, R.layout.fragment_history_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryUploadBinding bind(@NonNull View view) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentHistoryUploadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_history_upload);
  }
}
