/*
 * Binds one saved-work row. Each setter stores its value, sets a dirty bit and requests a rebind,
 * and executeBindings then updates only the affected views. The listener goes to the three action
 * views; the bean's photos and time go to the thumbnail and text. invalidateAll's bit 0x4 drives
 * both updates. Unlike the template row, these setters send no property-change notice.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.data.bean.ModelTypeBean;

public class ItemWorksHistoryBindingImpl extends ItemWorksHistoryBinding {

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemWorksHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six views are mapped: the root LinearLayout at index 0, then indices 1 to 5 in the order
    // handed to super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private ItemWorksHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivThumb.setTag(null);
    this.tvTime.setTag(null);
    this.componentEditImage.setTag(null);
    this.componentDownImage.setTag(null);
    this.componentDeleteImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is accepted by both masks in executeBindings, so one full invalidation refreshes
      // listeners, thumbnail and time.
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
    // Routes BR-id based variable setting to the typed setters; an unknown id returns false.
    if (com.ralveza.handwriting.BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (com.ralveza.handwriting.BR.viewModel == variableId) {
      setViewModel((ModelTypeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only the dirty bit and the rebind request are done here; no notifyPropertyChanged is called.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ModelTypeBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
      // Reading and clearing together under the lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onItemClickListener = mOnItemClickListener;
    ModelTypeBean viewModel = mViewModel;

    // 0x5 is the listener bit 0x1 or the full bit 0x4. The same listener, possibly null, goes to
    // all three action views.
    if ((dirtyFlags & 0x5L) != 0) {
      this.componentEditImage.setOnClickListener(onItemClickListener);
      this.componentDownImage.setOnClickListener(onItemClickListener);
      this.componentDeleteImage.setOnClickListener(onItemClickListener);
    }
    // 0x6 is the bean bit 0x2 or the full bit 0x4. A null bean passes null photos to showThumbBg
    // and clears the time text.
    if ((dirtyFlags & 0x6L) != 0) {
      com.ralveza.handwriting.data.adapter.MainAdapterKt.showThumbBg(this.ivThumb, viewModel == null ? null : viewModel.getTemp_photos());
      this.tvTime.setText(viewModel == null ? null : viewModel.getTime());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
