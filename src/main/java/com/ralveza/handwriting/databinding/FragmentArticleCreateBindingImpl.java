/*
 * Concrete binding for the article page that observes two LiveData fields of the view model as
 * well as its two variables. Setting page or viewModel, or an emission from either LiveData, sets
 * a bit in mDirtyFlags and schedules a pass. executeBindings takes and clears the mask,
 * re-subscribes to whichever LiveData the current view model exposes, and updates only the views
 * whose bits are set. LiveData updates reach the binding only once a lifecycle owner has been set
 * on it.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.article.ArticleCreateFragment;
import com.ralveza.handwriting.module.article.ArticleCreateViewModel;

/**
 * Binds the article page: the generation status, the article so far through bindMD, and the next
 * button to page.onNextClick.
 */
@SuppressWarnings("unchecked")
public class FragmentArticleCreateBindingImpl extends FragmentArticleCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views have ids; the root, the status text, the article and the next
        // button are picked up by binding tags 0 to 3.
        sViewsWithIds.put(R.id.titleLeftView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    private OnClickListenerImpl mPageOnNextClickAndroidViewViewOnClickListener;

    public FragmentArticleCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: four tagged views and two id'd ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentArticleCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is statusLiveData and slot 1 is
        // resultLiveData, matching the registration indices used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It is part of every mask used below (0x14, 0x19
                // and 0x1a), so the first pass refreshes everything.
                mDirtyFlags = 0x10L;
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
        if (BR.page == variableId) {
            setPage((ArticleCreateFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ArticleCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable ArticleCreateFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Flag 0x4 is used only by the mask for the next button's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ArticleCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 belongs to both 0x19 and 0x1a, so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: slot 0 (status) maps to flag 0x1 and slot 1
        // (result) maps to flag 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // LiveData changes arrive with the field id BR._all; any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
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
            mDirtyFlags = 0;
        }
        ArticleCreateFragment page = mPage;
        ArticleCreateViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnNextClick = null;
        String status = null;
        String result = null;

        // 0x14 covers page and invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {
                if (page != null) {
                    pageOnNextClick = (((mPageOnNextClickAndroidViewViewOnClickListener == null) ? (mPageOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnNextClickAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // 0x19 covers a status emission, a replaced view model and invalidate-all. For example, a
        // new status value sets 0x1, and 0x1 & 0x19 is nonzero, so the status text updates; 0x1 &
        // 0x1a is 0, so the article is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelStatusLiveData = viewModel != null ? viewModel.getStatusLiveData() : null;
                // Re-registering slot 0 drops the observer on any earlier view model's LiveData,
                // and passing null just unregisters it.
                updateLiveDataRegistration(0, viewModelStatusLiveData);
                // If the view model, the LiveData or the value is null, status stays null and null
                // is passed to setText.
                status = viewModelStatusLiveData != null ? viewModelStatusLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelResultLiveData = viewModel != null ? viewModel.getResultLiveData() : null;
                // Same as the status block, but for slot 1 and the result value.
                updateLiveDataRegistration(1, viewModelResultLiveData);
                result = viewModelResultLiveData != null ? viewModelResultLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, status);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The article goes through the view model's static bindMarkdown rather than a plain
            // setText.
            ArticleCreateViewModel.bindMarkdown(this.content, result);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // When page is null, the next button is left with no listener.
            this.mboundView3.setOnClickListener(pageOnNextClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ArticleCreateFragment value;
        public OnClickListenerImpl setValue(ArticleCreateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's handler.
            this.value.onNextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusLiveData
        flag 1 (0x2L): viewModel.resultLiveData
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
