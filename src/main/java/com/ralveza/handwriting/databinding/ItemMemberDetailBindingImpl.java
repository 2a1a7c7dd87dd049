/*
 * Binds item_member_detail using six slots and watches one observable, the view model's select
 * ObservableBoolean, registered as local field 0, so toggling it rebinds without a call to
 * setViewModel. The dirty bits are 0x1 for a select change, 0x2 for a replaced view model and 0x4
 * for a full refresh. executeBindings chooses the background and text colors from the selection
 * state under any of these bits. It sets the name and price texts only for 0x2 or 0x4, so a
 * selection toggle leaves the texts alone.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMemberDetailBindingImpl extends ItemMemberDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, the container, then the name, money-mark, show-money and cost-price
    // TextViews at slots 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves one observable listener slot, which is used for select. The cast order follows
    // the superclass parameters: slot 1, then 5, 2, 3 and 4.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.layoutItemCont.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCostPrice.setTag(null);
    this.tvMemberName.setTag(null);
    this.tvMoneyMark.setTag(null);
    this.tvShowMoney.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit and falls inside both the 0x7 and the 0x6 masks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.ralveza.handwriting.BR.viewModel == variableId) {
      setViewModel((com.ralveza.handwriting.data.bean.GoodInfoWrap) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralveza.handwriting.data.bean.GoodInfoWrap ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks the wrap as replaced; the next pass reads select again and moves the observer
      // registration to the new wrap's flag.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.ralveza.handwriting.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the slot that updateRegistration(0, ...) in executeBindings fills with
        // the select observable.
        return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
    // ObservableBoolean.set reports through notifyChange, which uses BR._all, so every toggle
    // takes this branch and sets bit 0x1.
    if (fieldId == com.ralveza.handwriting.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot is taken and the mask cleared under the lock, so a change during the view
      // writes sets bits for the next pass.
      mDirtyFlags = 0;
    }
    com.ralveza.handwriting.data.bean.GoodInfoWrap viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelSelect = null;
    boolean viewModelSelectGet = false;
    android.graphics.drawable.Drawable layoutItemContAndroidDrawableJavaLangObjectViewModelSelectAndroidDrawableSelectedDrawableDefault = null;
    com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
    java.lang.String viewModelGoodInfoOriginalPriceFloatStringJavaLangString = null;
    int tvShowMoneyViewModelSelectTvShowMoneyAndroidColorWhiteTvShowMoneyAndroidColorBlack = 0;
    java.lang.Double viewModelGoodInfoOriginalPrice = null;
    int tvMoneyMarkViewModelSelectTvMoneyMarkAndroidColorWhiteTvMoneyMarkAndroidColorBlack = 0;
    java.lang.String viewModelGoodInfoNameJavaLangString = null;
    double viewModelGoodInfoRealPrice = 0.0;
    java.lang.String viewModelGoodInfoRealPriceFloatStringJavaLangString = null;

    // 0x7 covers all three bits, so any change recomputes the colors and background.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.select
        viewModelSelect = viewModel.getSelect();
      }
      // Registers the current select observable in slot 0 and drops any earlier one; a null value
      // stops watching altogether.
      updateRegistration(0, viewModelSelect);


      // A null wrap or a null select leaves viewModelSelectGet false, so the item is drawn
      // unselected.
      if (viewModelSelect != null) {
        // read viewModel.select.get()
        viewModelSelectGet = viewModelSelect.get();
      }
      // The higher bits 0x8 to 0x100 record which branch was taken, in the local copy only; they
      // never reach mDirtyFlags.
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelSelectGet) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
      }
        // text colors and background follow the selection state
        tvShowMoneyViewModelSelectTvShowMoneyAndroidColorWhiteTvShowMoneyAndroidColorBlack = ((viewModelSelectGet) ? (getColorFromResource(tvShowMoney, 2131099748)) : (getColorFromResource(tvShowMoney, 2131099740)));
        // The background is chosen by the same flag, and both drawables are resolved through
        // AppCompatResources with the container's context.
        layoutItemContAndroidDrawableJavaLangObjectViewModelSelectAndroidDrawableSelectedDrawableDefault = ((viewModelSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItemCont.getContext(), 2131231680)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItemCont.getContext(), 2131231679)));
        // The money mark gets the same pair of colors as the show-money text, chosen by the same
        // flag.
        tvMoneyMarkViewModelSelectTvMoneyMarkAndroidColorWhiteTvMoneyMarkAndroidColorBlack = ((viewModelSelectGet) ? (getColorFromResource(tvMoneyMark, 2131099748)) : (getColorFromResource(tvMoneyMark, 2131099740)));

      // 0x6 means the wrap was replaced or a full refresh is pending. A select toggle alone gives
      // 0x1, which skips this block, so the name and prices keep their last values.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.goodInfo
          viewModelGoodInfo = viewModel.getGoodInfo();
        }
        // When goodInfo is null, the original price and name stay null and the real price stays
        // 0.0.
        if (viewModelGoodInfo != null) {
          viewModelGoodInfoOriginalPrice = viewModelGoodInfo.getOriginalPrice();
          viewModelGoodInfoNameJavaLangString = viewModelGoodInfo.getName();
          viewModelGoodInfoRealPrice = viewModelGoodInfo.getRealPrice();
        }
        // String concatenation prints the Double directly: 12.5 gives the prefix followed by
        // "12.5", and null gives the prefix followed by "null".
        viewModelGoodInfoOriginalPriceFloatStringJavaLangString = "\u539f\u4ef7:\u00a5" + viewModelGoodInfoOriginalPrice;
        // Concatenation formats the double: 30 prints as "30.0", and a missing goodInfo gives
        // "0.0".
        viewModelGoodInfoRealPriceFloatStringJavaLangString = "" + viewModelGoodInfoRealPrice;
      }
    }
    // Applies the selection-based background and text colors under any of the three bits.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItemCont, layoutItemContAndroidDrawableJavaLangObjectViewModelSelectAndroidDrawableSelectedDrawableDefault);
      this.tvMoneyMark.setTextColor(tvMoneyMarkViewModelSelectTvMoneyMarkAndroidColorWhiteTvMoneyMarkAndroidColorBlack);
      this.tvShowMoney.setTextColor(tvShowMoneyViewModelSelectTvShowMoneyAndroidColorWhiteTvShowMoneyAndroidColorBlack);
    }
    // The three texts are written only when the wrap changed or a full refresh is pending.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostPrice, viewModelGoodInfoOriginalPriceFloatStringJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, viewModelGoodInfoNameJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowMoney, viewModelGoodInfoRealPriceFloatStringJavaLangString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
