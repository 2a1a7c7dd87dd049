/*
 * Binds the works-history fragment layout. The constructor maps the inflated tree into a five-slot
 * array, passes four of those views to the superclass and keeps the root FrameLayout itself. The
 * page and view-model setters only store references, and executeBindings only clears the dirty
 * mask, so this binding writes nothing into its views. invalidateAll, hasPendingBindings and
 * executeBindings share the one mDirtyFlags field and lock on this whenever they touch it.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorksHistoryBindingImpl extends FragmentWorksHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so these four
        // IDs take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralveza.handwriting.R.id.head, 1);
        sViewsWithIds.put(com.ralveza.handwriting.R.id.contentLay, 2);
        sViewsWithIds.put(com.ralveza.handwriting.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.ralveza.handwriting.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWorksHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorksHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 2 is the content
        // layout, 1 the header, 4 the recycler and 3 the refresh layout. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag once the view has been stored in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's only flag bit and stands for a full refresh; any nonzero
                // mask makes hasPendingBindings return true.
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
        if (com.ralveza.handwriting.BR.page == variableId) {
            // A value of the wrong type throws ClassCastException here; an unknown ID leaves the
            // fields untouched and returns false.
            setPage((com.ralveza.handwriting.module.works.WorksHistoryFragment) variable);
        }
        else if (com.ralveza.handwriting.BR.viewModel == variableId) {
            setViewModel((com.ralveza.handwriting.module.works.WorksHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralveza.handwriting.module.works.WorksHistoryFragment Page) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // are not refreshed by this call.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.ralveza.handwriting.module.works.WorksHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; the pass only resets the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
