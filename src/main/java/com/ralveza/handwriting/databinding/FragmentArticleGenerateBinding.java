/*
 * Holds the views and variables of the fragment_article_generate layout for a screen that reads
 * the header, list, summary field and counter by field name. The constructor fills the four public
 * view fields once from views that a subclass has already located. The subclass setters store page
 * and viewModel and schedule a rebind. Every static inflate and bind overload ends in the
 * ViewDataBinding inflateInternal or bind helper with the fragment_article_generate resource, so
 * callers get whichever binding class the data binding library registers for that layout. The
 * shorter overloads first fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.article.ArticleGenerateFragment;
import com.ralveza.handwriting.module.article.ArticleGenerateViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Base for the fragment_article_generate layout: header, type list, summary and its counter, plus
 * the bindable variables page and viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentArticleGenerateBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected ArticleGenerateFragment mPage;

  @Bindable
  protected ArticleGenerateViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
   * listeners in. The views are stored exactly as passed, so the caller must hand in the matching
   * non-null views from the inflated hierarchy.
   */
  protected FragmentArticleGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout, EditText editContent, TextView tvTextSize, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.editContent = editContent;
    this.tvTextSize = tvTextSize;
    this.recycleView = recycleView;
  }

  /**
   * Implemented by the subclass, which stores the value in mPage and marks it dirty so the click
   * bindings are refreshed. getPage below only reads the stored field, so it returns null until a
   * page is set.
   */
  public abstract void setPage(@Nullable ArticleGenerateFragment page);

  @Nullable
  public ArticleGenerateFragment getPage() {
    return mPage;
  }

  /**
   * As with setPage, the subclass stores the value and queues a rebind; getViewModel returns
   * whatever was last stored, including null.
   */
  public abstract void setViewModel(@Nullable ArticleGenerateViewModel viewModel);

  @Nullable
  public ArticleGenerateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArticleGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<FragmentArticleGenerateBinding>inflateInternal(inflater, R.layout.fragment_article_generate, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArticleGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleGenerateBinding>inflateInternal(inflater, R.layout.fragment_article_generate, root, attachToRoot, component);
  }

  public static FragmentArticleGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping fragment_article_generate to a subclass of this type.
    // The view passed in must come from that layout.
    return (FragmentArticleGenerateBinding)bind(component, view, R.layout.fragment_article_generate);
  }
}
