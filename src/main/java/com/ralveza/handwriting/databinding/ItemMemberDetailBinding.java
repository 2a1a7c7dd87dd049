/*
 * Declares the binding for the item_member_detail layout. It exposes the item container and four
 * TextViews and holds one bindable GoodInfoWrap variable, which the concrete subclass applies to
 * those views. The static inflate overloads go through ViewDataBinding.inflateInternal with the
 * item_member_detail resource, and the bind overloads map an existing view from that layout.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.ralveza.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.GoodInfoWrap;

public abstract class ItemMemberDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItemCont;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMoneyMark;

  @NonNull
  public final TextView tvShowMoney;

  /**
   * Carries both the selection flag and the good info that the item displays.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * The superclass stores _localFieldCount, and the views are kept as public final fields so
   * callers can reach them directly.
   */
  protected ItemMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutItemCont, TextView tvCostPrice, TextView tvMemberName, TextView tvMoneyMark,
      TextView tvShowMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemCont = layoutItemCont;
    this.tvCostPrice = tvCostPrice;
    this.tvMemberName = tvMemberName;
    this.tvMoneyMark = tvMoneyMark;
    this.tvShowMoney = tvShowMoney;
  }

  /**
   * The implementation also marks the binding dirty, so a new wrap triggers a rebind.
   */
  public abstract void setViewModel(@Nullable GoodInfoWrap ViewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root gives only layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only because this is the layout resource tied to this binding type.
    return (ItemMemberDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are not applied at inflation.
    return (ItemMemberDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_detail, null, false, component);
  }

  public static ItemMemberDetailBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static com.ralveza.handwriting.databinding.ItemMemberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from item_member_detail.
    return (ItemMemberDetailBinding)bind(component, view, R.layout.item_member_detail);
  }
}
