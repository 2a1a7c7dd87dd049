/*
 * setPage and setViewModel store a variable, set its bit and queue a rebind, and the observed
 * essay LiveData sets its bit through onFieldChange. executeBindings takes the mask and updates
 * only the affected views. Values taken from the page (text watcher, clean and confirm listeners)
 * are grouped under mask 0xa and the essay text under 0xd, so a page change never re-reads the
 * view model and the reverse. The clean view forwards clicks to page.onCleanClick, and the other
 * bound text view forwards them to page.onConfirmClick.
 */
package com.ralveza.handwriting.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.TextEssayModel;
import com.ralveza.handwriting.module.home.ContentTemplateFragment;
import com.ralveza.handwriting.module.home.ContentTemplateViewModel;

/**
 * Dirty bits: 0x1 viewModel.essayLiveData, 0x2 page, 0x4 viewModel, 0x8 full invalidate. The
 * essay field shows viewModel.essayLiveData.content and carries page.textWatcher.
 */
@SuppressWarnings("unchecked")
public class FragmentContentTemplateBindingImpl extends FragmentContentTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without expressions to array indexes: header 4, list 5. Indexes 0 to 3
     * hold the tagged bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mPageOnCleanClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnConfirmClickAndroidViewViewOnClickListener;

    public FragmentContentTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 entries: root 0, essay field 1, clean view 2, confirm view 3, header
        // 4, list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContentTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is needed, for essayLiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.editTemplate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCleanInfo.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which is in both 0xa and 0xd, so the first pass applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.page == variableId) {
            setPage((ContentTemplateFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ContentTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable ContentTemplateFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new page refreshes the watcher and listeners but
            // not the essay text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-reads essayLiveData and moves the
            // slot 0 observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks the essay bit. Any other combination returns false and
        // changes nothing.
        if (localFieldId == 0 && fieldId == 0) {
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
            // Take and clear the mask under the lock so that changes arriving during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentTemplateFragment page = mPage;
        ContentTemplateViewModel viewModel = mViewModel;
        TextWatcher pageTextWatcher = null;
        OnClickListenerImpl pageOnCleanClickListener = null;
        OnClickListenerImpl1 pageOnConfirmClickListener = null;
        MutableLiveData<TextEssayModel> viewModelEssayLiveData = null;
        String viewModelEssayLiveDataContent = null;

        // 0xa is page (0x2) or full invalidate (0x8). A null page leaves the watcher and both
        // listeners null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (page != null) {
                    // read page.textWatcher
                    pageTextWatcher = page.getTextWatcher();
                    pageOnCleanClickListener = (mPageOnCleanClickAndroidViewViewOnClickListener == null ? (mPageOnCleanClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnCleanClickAndroidViewViewOnClickListener).setValue(page);
                    pageOnConfirmClickListener = (mPageOnConfirmClickAndroidViewViewOnClickListener == null ? (mPageOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnConfirmClickAndroidViewViewOnClickListener).setValue(page);
                }
        }
        // 0xd is essay LiveData (0x1), view model (0x4) or full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.essayLiveData
                    viewModelEssayLiveData = viewModel.getEssayLiveData();
                }
                // Runs even with a null view model, so the old observer is dropped and the field
                // is later set to null text.
                updateLiveDataRegistration(0, viewModelEssayLiveData);
                // A null LiveData or a null TextEssayModel value leaves the content null.
                if (viewModelEssayLiveData != null && viewModelEssayLiveData.getValue() != null) {
                    // read viewModel.essayLiveData.value.content
                    viewModelEssayLiveDataContent = viewModelEssayLiveData.getValue().getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.editTemplate.addTextChangedListener(pageTextWatcher);
            // Null listeners here remove click handling when the page is null.
            this.tvCleanInfo.setOnClickListener(pageOnCleanClickListener);
            this.mboundView3.setOnClickListener(pageOnConfirmClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.editTemplate, viewModelEssayLiveDataContent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ContentTemplateFragment value;
        public OnClickListenerImpl setValue(ContentTemplateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCleanClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ContentTemplateFragment value;
        public OnClickListenerImpl1 setValue(ContentTemplateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.essayLiveData
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
