/*
 * Binds item_article_type using two slots: the RelativeLayout at 0, which is the root, and an
 * untagged TextView at 1. Each setter sets its own bit in mDirtyFlags, notifies property observers
 * and requests a rebind. executeBindings then takes a snapshot of the mask and clears it under
 * lock, and it updates only the views whose bits are set: 0x1 for the text, 0x2 for the listener
 * and 0x4 for both.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArticleTypeBindingImpl extends ItemArticleTypeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemArticleTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemArticleTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.layoutType.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 means a full refresh; the 0x6 and 0x5 masks in executeBindings both contain it, so
      // both views are updated.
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
      setViewModel((String) variable);
    }
    else if (com.ralveza.handwriting.BR.onItemClickListener == variableId) {
      setOnItemClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable String ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 marks only the text as stale.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.ralveza.handwriting.BR.viewModel);
    // Requests are merged, so several setter calls before the next frame lead to a single
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.ralveza.handwriting.BR.onItemClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs during the view
      // writes sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTypeName = mViewModel;
    // 0x6 is the listener bit 0x2 plus the full-refresh bit 0x4. For example, after only
    // setViewModel the mask is 0x1, so the listener is skipped and only the text is set.
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutType.setOnClickListener(mOnItemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // 0x5 is the text bit 0x1 plus the full-refresh bit 0x4.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeName);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
