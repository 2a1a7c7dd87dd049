/*
 * Keeps the text field and the five command buttons in step with the bound page and view model.
 * Text flows both ways: executeBindings writes viewModel.textContent into the field, and the
 * field's text watcher sends each edit back to that LiveData through the inverse listener. The
 * setters and the LiveData callback OR bits into mDirtyFlags and request a rebind. In
 * executeBindings, mask 0xa (page or full) rebuilds the five listeners, mask 0xd (textContent,
 * viewModel or full) re-reads the text, and only bit 0x8 attaches the watcher.
 */
package com.ralveza.handwriting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.InputTextFragment;
import com.ralveza.handwriting.module.home.InputTextViewModel;

/**
 * Dirty bits: 0x1 viewModel.textContent, 0x2 page, 0x4 viewModel, 0x8 full invalidate. The text
 * field is two-way bound to viewModel.textContent; the five controls call the page.
 */
@SuppressWarnings("unchecked")
public class FragmentInputTextBindingImpl extends FragmentInputTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header and the counter are found by id at slots 7 and 8; slots 0 to 6 hold the
        // tagged root, text field and buttons.
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.tv_text_size, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mPageShowClearDialogAndroidViewViewOnClickListener;
    /**
     * Each page method has one cached listener object, created on first use and pointed at the
     * current page on every pass.
     */
    private OnClickListenerImpl1 mPagePasteFromClipboardAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOpenContentTemplateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOpenArticleGenerateAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageConfirmInputAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textContent.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editContent);
            // The view model is read when the edit happens, so text goes to whichever view model
            // is bound at that moment. With no view model or no LiveData, the edit is not stored.
            InputTextViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTextContent() != null) {
                // This updates the same LiveData the forward binding observes in slot 0, which
                // closes the two-way loop.
                viewModel.getTextContent().setValue(callbackArg_0);
            }
        }
    };

    public FragmentInputTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slot 1 the text field, slots 2 to 6 the buttons, slot 7
        // the header and slot 8 the counter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInputTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which later tracks viewModel.textContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The text field is bound by tag, so its tag is cleared here just like the other tagged
        // views.
        this.editContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits. 0x8 is in both masks, and it is also
                // the only bit that attaches the text watcher.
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
        // Any id other than page or viewModel falls through to false.
        if (BR.page == variableId) {
            setPage((InputTextFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((InputTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable InputTextFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so just the five listeners are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InputTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so the new view model's LiveData is re-read, re-observed
            // and written to the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks bit 0x1. Any other report returns false, so no rebind
        // follows.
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
            // The bits are copied and cleared inside one lock, so an edit arriving during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputTextFragment page = mPage;
        InputTextViewModel viewModel = mViewModel;
        OnClickListenerImpl pageShowClearDialogListener = null;
        OnClickListenerImpl1 pagePasteFromClipboardListener = null;
        OnClickListenerImpl2 pageOpenContentTemplateListener = null;
        OnClickListenerImpl3 pageOpenArticleGenerateListener = null;
        OnClickListenerImpl4 pageConfirmInputListener = null;
        MutableLiveData<String> viewModelTextContent = null;
        String viewModelTextContentGetValue = null;

        // For example, after setPage alone the dirty bits are 0x2: 0x2 & 0xa is nonzero but 0x2 &
        // 0xd is zero, so the listeners change and the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // Without a page the five locals stay null, and all five buttons are then given
                // null listeners below.
                if (page != null) {
                    pageShowClearDialogListener = (mPageShowClearDialogAndroidViewViewOnClickListener == null ? (mPageShowClearDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageShowClearDialogAndroidViewViewOnClickListener).setValue(page);
                    pagePasteFromClipboardListener = (mPagePasteFromClipboardAndroidViewViewOnClickListener == null ? (mPagePasteFromClipboardAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPagePasteFromClipboardAndroidViewViewOnClickListener).setValue(page);
                    pageOpenContentTemplateListener = (mPageOpenContentTemplateAndroidViewViewOnClickListener == null ? (mPageOpenContentTemplateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOpenContentTemplateAndroidViewViewOnClickListener).setValue(page);
                    pageOpenArticleGenerateListener = (mPageOpenArticleGenerateAndroidViewViewOnClickListener == null ? (mPageOpenArticleGenerateAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOpenArticleGenerateAndroidViewViewOnClickListener).setValue(page);
                    pageConfirmInputListener = (mPageConfirmInputAndroidViewViewOnClickListener == null ? (mPageConfirmInputAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPageConfirmInputAndroidViewViewOnClickListener).setValue(page);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textContent
                    viewModelTextContent = viewModel.getTextContent();
                }
                // Points slot 0 at the current LiveData, so its later values set bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelTextContent);
                if (viewModelTextContent != null) {
                    viewModelTextContentGetValue = viewModelTextContent.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, no LiveData or no value, null is what gets passed as the text.
            TextViewBindingAdapter.setText(this.editContent, viewModelTextContentGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(pageShowClearDialogListener);
            this.mboundView3.setOnClickListener(pagePasteFromClipboardListener);
            this.mboundView4.setOnClickListener(pageOpenContentTemplateListener);
            this.mboundView5.setOnClickListener(pageOpenArticleGenerateListener);
            this.mboundView6.setOnClickListener(pageConfirmInputListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full invalidate, which the constructor triggers;
            // it forwards edits to the inverse listener above.
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private InputTextFragment value;
        public OnClickListenerImpl setValue(InputTextFragment value) {
            this.value = value;
            // A null page yields a null listener rather than this object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the page's clear handler.
            this.value.showClearDialog(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private InputTextFragment value;
        public OnClickListenerImpl1 setValue(InputTextFragment value) {
            this.value = value;
            // Like every setValue here, this returns null for a null page.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the page's paste handler.
            this.value.pasteFromClipboard(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private InputTextFragment value;
        public OnClickListenerImpl2 setValue(InputTextFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the page's template handler.
            this.value.openContentTemplate(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private InputTextFragment value;
        public OnClickListenerImpl3 setValue(InputTextFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the page's article handler.
            this.value.openArticleGenerate(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private InputTextFragment value;
        public OnClickListenerImpl4 setValue(InputTextFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the page's confirm handler.
            this.value.confirmInput(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textContent
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
