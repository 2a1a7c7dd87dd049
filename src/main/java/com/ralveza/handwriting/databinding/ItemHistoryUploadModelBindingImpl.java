/*
 * Binds item_history_upload_model using three slots: the root FrameLayout at 0, the image at 1 and
 * the container with an ID at 2. Only setViewModel marks the binding dirty, with bit 0x4;
 * invalidateAll uses bit 0x8 for a full refresh. Each executeBindings pass reads the bean's photo
 * path when either of those bits is set and passes it to showHistoryModelBg. It also sets the
 * root's click listener on every pass.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.data.bean.ModelTypeBean;

public class ItemHistoryUploadModelBindingImpl extends ItemHistoryUploadModelBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // ll_model_cont is the only view found by ID; the root and the image are found by their
    // binding tags.
    sViewsWithIds.put(com.ralveza.handwriting.R.id.ll_model_cont, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemHistoryUploadModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, the image and the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemHistoryUploadModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are slot 1 for the image and slot 2 for the container, matching the superclass
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.ivModelBg.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit; the 0xc mask in executeBindings contains it.
      mDirtyFlags = 0x8L;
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
    if (com.ralveza.handwriting.BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (com.ralveza.handwriting.BR.onItemLongClickListener == variableId) {
      setOnItemLongClickListener((android.view.View.OnLongClickListener) variable);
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
    // Only stores the listener and sets no dirty bit. It reaches the root view on the next
    // executeBindings pass, which happens only when some other change requests a rebind.
    this.mOnItemClickListener = OnItemClickListener;
  }
  @Override
  public void setOnItemLongClickListener(@Nullable View.OnLongClickListener OnItemLongClickListener) {
    this.mOnItemLongClickListener = OnItemLongClickListener;
  }
  @Override
  public void setViewModel(@Nullable ModelTypeBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks the view model as replaced, so the photo path is read again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.ralveza.handwriting.BR.viewModel);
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
      dirtyFlags = mDirtyFlags;
      // Taking the snapshot and clearing under the lock keeps any bits set during the view writes
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.ralveza.handwriting.data.bean.ModelTypeBean viewModelData = mViewModel;
    java.lang.String viewModelPhotoPath = null;

    // 0xc is the view-model bit 0x4 plus the full-refresh bit 0x8. With a null bean the path stays
    // null, and that null is still passed on.
    if ((dirtyFlags & 0xcL) != 0) {
      if (viewModelData != null) {
        // read viewModel.photoPath
        viewModelPhotoPath = viewModelData.getPhotoPath();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Called whenever the model changes or a full refresh is pending, including with a null
      // path.
      com.ralveza.handwriting.data.adapter.MainAdapterKt.showHistoryModelBg(this.ivModelBg, viewModelPhotoPath);
    }
    // Runs on every pass with no flag check, so the latest stored click listener is always the one
    // applied.
    this.mboundView0.setOnClickListener(mOnItemClickListener);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
