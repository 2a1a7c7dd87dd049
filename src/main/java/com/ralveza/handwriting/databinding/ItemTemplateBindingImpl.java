/*
 * Data-binding glue for a one-TextView list item. Each setter stores its value, sets a dirty bit
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * and pushes only the changed values into the root TextView. invalidateAll sets a third bit that
 * both update branches accept, so a full invalidation redraws everything.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTextBean;

/**
 * Shows a category's name, marked while it is the chosen one, and passes clicks on it to
 * onItemClickListener.
 */
@SuppressWarnings("unchecked")
public class ItemTemplateBindingImpl extends ItemTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * mapBindings is asked for one view with no includes and no id'd views, so slot 0 of the
     * result is the root TextView.
     */
    public ItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so a fresh binding shows its values without waiting for a setter
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both masks in executeBindings (0x6 and 0x5). Assigning it instead
                // of OR-ing is enough, because it already triggers every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Adapters that set variables by BR id land here. An id this layout does not declare
        // returns false instead of throwing.
        if (BR.viewModel == variableId) {
            setViewModel((ModelTextBean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModelTextBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's viewModel property are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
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
            // The bits are read and zeroed in one locked step. A setter that runs during this pass
            // then marks a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelTextBean viewModel = mViewModel;
        View.OnClickListener onItemClickListener = mOnItemClickListener;

        // 0x6 is the listener bit 0x2 or the full bit 0x4. A null listener is passed through as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(onItemClickListener);
        }
        // 0x5 is the viewModel bit 0x1 or the full bit 0x4. With a null viewModel the view keeps
        // its last text and background. Example: isState() true picks bg_model_type_selected.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModel.getName());
            this.mboundView0.setBackgroundResource(viewModel.isState() ? R.drawable.bg_model_type_selected : R.drawable.bg_model_type_select);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
