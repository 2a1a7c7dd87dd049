/*
 * Concrete binding created by the mapper. The constructor collects four views through mapBindings,
 * clears their plain tags and schedules a first pass. Changes are tracked as bits in mDirtyFlags:
 * setPage sets a bit and requests a rebind, and executeBindings snapshots and clears the mask
 * under the lock, then rebuilds both click listeners from page. The listener objects are cached
 * and reused across passes, and only their target page changes.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.mine.AccountManageFragment;
import com.ralveza.handwriting.module.mine.AccountManageViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

/**
 * Binds the account page: the logout row to page.showLogoutDialog and the cancel-account row to
 * page.showCancelAccountDialog.
 */
public class FragmentAccountManageBindingImpl extends FragmentAccountManageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header is found by id, and it takes slot 3; the root and the two rows fill
        // slots 0 to 2 through their binding tags.
        sViewsWithIds.put(R.id.headerLayout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private OnClickListenerImpl mPageShowLogoutDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageShowCancelAccountDialogAndroidViewViewOnClickListener;

    public FragmentAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the slot array, one slot per tagged or id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeaderLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Plain tags are cleared once the views are mapped. setRootTag then records this binding
        // on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Because 0x4 & 0x5 is nonzero, the first pass
                // still wires the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.page == variableId) {
            setPage((AccountManageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AccountManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable AccountManageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Lets outside observers of this binding see the change; requestRebind only schedules
        // executeBindings and does not run it now.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AccountManageViewModel ViewModel) {
        // No expression in this layout reads viewModel, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, nothing can dirty this binding this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so if setPage races with
            // this pass, its bit is set again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountManageFragment page = mPage;
        android.view.View.OnClickListener pageShowLogoutDialog = null;
        android.view.View.OnClickListener pageShowCancelAccountDialog = null;

        // 0x5 covers page (0x1) and invalidate-all (0x4); any other bit skips the rewiring.
        if ((dirtyFlags & 0x5L) != 0) {
                // When page is null, both listeners stay null and the rows' click listeners are
                // removed.
                if (page != null) {
                    // The cached listener is pointed at page, so each row reuses one object across
                    // passes.
                    pageShowLogoutDialog = (((mPageShowLogoutDialogAndroidViewViewOnClickListener == null) ? (mPageShowLogoutDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageShowLogoutDialogAndroidViewViewOnClickListener).setValue(page));
                    pageShowCancelAccountDialog = (((mPageShowCancelAccountDialogAndroidViewViewOnClickListener == null) ? (mPageShowCancelAccountDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageShowCancelAccountDialogAndroidViewViewOnClickListener).setValue(page));
                }
            this.mboundView1.setOnClickListener(pageShowLogoutDialog);
            this.mboundView2.setOnClickListener(pageShowCancelAccountDialog);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountManageFragment value;
        public OnClickListenerImpl setValue(AccountManageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's handler.
            this.value.showLogoutDialog(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AccountManageFragment value;
        public OnClickListenerImpl1 setValue(AccountManageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCancelAccountDialog(arg0);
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
