/*
 * Wires the preview screen's six tap targets to methods of the bound page fragment. setPage stores
 * the fragment, marks bit 0x1 and requests a rebind. executeBindings then installs all six
 * listeners as method references whenever bit 0x1 or the full-invalidate bit 0x4 is pending and a
 * page is present. The view model is only stored, and with no LiveData read, there is nothing to
 * observe.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.HandWritePreviewFragment;
import com.ralveza.handwriting.module.home.HandWritePreviewViewModel;

/**
 * Binds the preview page's clicks: the arrows to page.onPrevPage/onNextPage, the bottom controls
 * to page.onInputTextClick, onFontClick, onPagerClick and onParamClick.
 */
public class FragmentHandWritePreviewBindingImpl extends FragmentHandWritePreviewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the pager are found by id at slots 7 and 8; slots 1 to 6 hold the tagged
        // arrows and bottom controls.
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;

    public FragmentHandWritePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 and 2 the arrows, slots 3 to 6 the bottom
        // controls, slot 7 the header and slot 8 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentHandWritePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no expression here reads a LiveData.
        super(bindingComponent, root, 0
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (View) bindings[4];
        this.mboundView5 = (View) bindings[5];
        this.mboundView6 = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only bit 0x4, which mask 0x5 in executeBindings includes.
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
        if (BR.page == variableId) {
            setPage((HandWritePreviewFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HandWritePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable HandWritePreviewFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so the next pass reinstalls all six listeners for this
            // page.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HandWritePreviewViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, because no
        // binding reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandWritePreviewFragment page = mPage;
        // For example, after invalidateAll the dirty bits are 0x4, and 0x4 & 0x5 = 0x4, so the
        // listeners are installed if a page is bound; with no page, this block is skipped
        // entirely.
        if ((dirtyFlags & 0x5L) != 0 && page != null) {
            // Each pass creates fresh method-reference listeners that capture the current page.
            this.ivArrowLeft.setOnClickListener(page::onPrevPage);
            this.ivArrowRight.setOnClickListener(page::onNextPage);
            this.mboundView3.setOnClickListener(page::onInputTextClick);
            this.mboundView4.setOnClickListener(page::onFontClick);
            this.mboundView5.setOnClickListener(page::onPagerClick);
            this.mboundView6.setOnClickListener(page::onParamClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
