/*
 * Typed base for the article layout's binding. It holds the scroll view, the article text view and
 * the title image, and it declares the page and view model variables whose setters the subclass
 * implements so it can flag them and rebind. Every inflate overload ends in inflateInternal for
 * R.layout.fragment_article_create, and every bind overload hands an inflated view to the mapper,
 * which checks its tag.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.article.ArticleCreateFragment;
import com.ralveza.handwriting.module.article.ArticleCreateViewModel;

/**
 * Base for the fragment_article_create layout: the title's left image and the scrolled article, plus
 * the bindable variables page and viewModel.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentArticleCreateBinding extends ViewDataBinding {
  /**
   * No binding expression touches this view; it is exposed for callers.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Unlike the other two views, this one is tagged, and the subclass writes the article into it
   * through ArticleCreateViewModel.bindMarkdown.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView titleLeftView;

  /**
   * Both variables are written by the subclass setters, which also flag a rebind. Each pass reads
   * page for the next button and viewModel for its two LiveData values.
   */
  @Bindable
  protected ArticleCreateFragment mPage;

  @Bindable
  protected ArticleCreateViewModel mViewModel;

  /**
   * The subclass passes 2 local fields, one for each observed LiveData.
   */
  protected FragmentArticleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView content, ImageView titleLeftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.content = content;
    this.titleLeftView = titleLeftView;
  }

  /**
   * Abstract so the concrete class can set its dirty bit and schedule a pass after storing the
   * value.
   */
  public abstract void setPage(@Nullable ArticleCreateFragment page);

  @Nullable
  public ArticleCreateFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ArticleCreateViewModel viewModel);

  @Nullable
  public ArticleCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArticleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleCreateBinding>inflateInternal(inflater, R.layout.fragment_article_create, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArticleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleCreateBinding>inflateInternal(inflater, R.layout.fragment_article_create, root, attachToRoot, component);
  }

  public static FragmentArticleCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag is not this layout's root tag.
    return (FragmentArticleCreateBinding)bind(component, view, R.layout.fragment_article_create);
  }
}
