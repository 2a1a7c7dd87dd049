/*
 * Keeps the guide screen's single button in step with two bound variables: a fragment that handles
 * the click, and a view model whose pageIndex LiveData picks the label. The setters and the
 * LiveData callback only OR bits into mDirtyFlags and ask for a rebind. Later, executeBindings
 * takes and clears those bits under the lock and updates only what they cover. Bit 0x2 covers the
 * listener, bits 0x1 and 0x4 cover the label, and the full-invalidate bit 0x8 covers both.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.splash.GuidePageFragment;
import com.ralveza.handwriting.module.splash.GuidePageViewModel;

/**
 * Binds the guide's button: a click goes to page.onNextClick, and its text turns to the start
 * text on the last of the three pages (viewModel.pageIndex 2).
 */
@SuppressWarnings("unchecked")
public class FragmentGuidePageBindingImpl extends FragmentGuidePageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the pager's id to slot 1 of the bindings array, so mapBindings finds that view by
        // id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_advertise, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private OnClickListenerImpl mPageOnNextClickAndroidViewViewOnClickListener;

    public FragmentGuidePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root frame, slot 1 the pager and slot 2 the button text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGuidePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which later tracks viewModel.pageIndex.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidate replaces any pending bits
                // with 0x8, and both masks in executeBindings include 0x8.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id falls through to false, which tells the caller this layout has no
        // such variable.
        if (BR.page == variableId) {
            setPage((GuidePageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GuidePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable GuidePageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so the next pass rebuilds the click listener and
            // leaves the label alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GuidePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so the next pass re-reads the new view model's pageIndex
            // and recomputes the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(MutableLiveData<Integer> ViewModelPageIndex, int fieldId) {
        // Only a whole-value change report marks bit 0x1; any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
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
            // The bits are copied and then cleared inside one lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuidePageFragment page = mPage;
        GuidePageViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnNextClick = null;
        String nextText = null;

        if ((dirtyFlags & 0xaL) != 0) {
                if (page != null) {
                    // One listener object is created lazily and reused on every pass; setValue
                    // points it at the current page.
                    pageOnNextClick = (((mPageOnNextClickAndroidViewViewOnClickListener == null) ? (mPageOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnNextClickAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Integer> viewModelPageIndex = null;
                if (viewModel != null) {
                    viewModelPageIndex = viewModel.getPageIndex();
                }
                // Moves the observation in slot 0 to the current view model's pageIndex, so its
                // later values reach onFieldChange.
                updateLiveDataRegistration(0, viewModelPageIndex);
                Integer pageIndex = viewModelPageIndex != null ? viewModelPageIndex.getValue() : null;
                // For example, pageIndex 2 gives guide_start, while 0, 1 or no value gives
                // guide_next. The Integer is unboxed only after the null check.
                nextText = mboundView2.getResources().getString(pageIndex != null && pageIndex == 2 ? R.string.guide_start : R.string.guide_next);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no page bound, pageOnNextClick stays null and the button is left with no click
            // handler.
            this.mboundView2.setOnClickListener(pageOnNextClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nextText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GuidePageFragment value;
        public OnClickListenerImpl setValue(GuidePageFragment value) {
            this.value = value;
            // A null page yields a null listener rather than this object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the page's handler.
            this.value.onNextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageIndex
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
