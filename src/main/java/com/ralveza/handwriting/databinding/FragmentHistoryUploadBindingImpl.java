/*
 * Resolves the history screen's views and stores the page and view model without binding either of
 * them to a view. The constructor finds the header, the content container and the list by id.
 * invalidateAll then marks a pending pass, which executeBindings simply clears, because no
 * expression reads the variables.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.HistoryUploadFragment;
import com.ralveza.handwriting.module.home.HistoryUploadViewModel;

/**
 * The history list page binds no expressions; its views are found by id.
 */
public class FragmentHistoryUploadBindingImpl extends FragmentHistoryUploadBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All three views are found by id at slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.contentLay, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentHistoryUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentHistoryUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The contentLay view at slot 2 becomes appPageStateContainer. There are zero observable
        // slots.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 only records a pending pass, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both known ids still return true, so a caller setting page or viewModel sees the
        // variable as accepted.
        if (BR.page == variableId) {
            setPage((HistoryUploadFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HistoryUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable HistoryUploadFragment Page) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested, since no
        // view reads it.
        this.mPage = Page;
    }
    public void setViewModel(@Nullable HistoryUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without reading a variable or touching a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
