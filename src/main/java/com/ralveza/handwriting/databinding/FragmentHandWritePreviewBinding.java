/*
 * Declares the view fields and bindable variables for the hand-write preview layout. The concrete
 * subclass receives the views already resolved from the layout through the constructor, and it
 * implements setPage and setViewModel, which decide whether a variable change schedules a rebind.
 * The static inflate and bind methods create or attach a binding for the fixed
 * fragment_hand_write_preview resource, always using the default binding component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.HandWritePreviewFragment;
import com.ralveza.handwriting.module.home.HandWritePreviewViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Base for the fragment_hand_write_preview layout: the header, the page pager and its arrows, plus
 * the bindable variables page and viewModel.
 */
public abstract class FragmentHandWritePreviewBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HandWritePreviewFragment mPage;

  @Bindable
  protected HandWritePreviewViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track; the
   * four views arrive already found in the inflated layout.
   */
  protected FragmentHandWritePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout, ImageView ivArrowLeft, ImageView ivArrowRight, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.viewPager = viewPager;
  }

  /**
   * Each subclass decides whether storing the page also marks dirty bits and requests a rebind.
   */
  public abstract void setPage(@Nullable HandWritePreviewFragment page);

  @Nullable
  public HandWritePreviewFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HandWritePreviewViewModel viewModel);

  @Nullable
  public HandWritePreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHandWritePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_hand_write_preview under the given parent with the default component,
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentHandWritePreviewBinding>inflateInternal(inflater, R.layout.fragment_hand_write_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHandWritePreviewBinding bind(@NonNull View view) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentHandWritePreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hand_write_preview);
  }
}
