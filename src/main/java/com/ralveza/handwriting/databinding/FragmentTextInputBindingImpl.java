/*
 * Connects the text-input layout to a TextInputFragment page and a TextInputViewModel. The page
 * supplies the click handlers and a text watcher, and the view model's text LiveData supplies the
 * editor contents. Edits flow back into that LiveData through an inverse listener. Setters and
 * LiveData changes OR bits into mDirtyFlags and request a rebind; executeBindings then takes the
 * flags, zeroes them under the lock and reapplies only the groups whose bits are set. The LiveData
 * is registered as local field 0, so its changes return through onFieldChange to set bit 0x1.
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
import com.ralveza.handwriting.module.home.TextInputFragment;
import com.ralveza.handwriting.module.home.TextInputViewModel;

import binding.CommonBindingAdapter;

@SuppressWarnings("unchecked")
public class FragmentTextInputBindingImpl extends FragmentTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound values are found by id into slots 6 to 9; slots 1 to 5 hold the
        // views that receive bound values.
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.layout_bottom_menu, 7);
        sViewsWithIds.put(R.id.tvTextSize, 8);
        sViewsWithIds.put(R.id.layout_bottom_tab, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mPageOnClickTemplateAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first pass that has a page and is reused afterwards;
     * only its page reference is replaced.
     */
    private OnClickListenerImpl1 mPageOnClickPasteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickCleanInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickSaveAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editHandwriteContandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Registered under flag 0x8, this copies the editor's current text into viewModel.text on
        // each change, so the view model sees every edit. It does nothing when either the view
        // model or its text LiveData is null, and it reads mViewModel at call time, so it follows
        // a later setViewModel without being registered again.
        @Override
        public void onChange() {
            // Inverse of viewModel.text.value
            //         is viewModel.text.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editHandwriteCont);
            // localize variables for thread safety
            // viewModel
            com.ralveza.handwriting.module.home.TextInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentTextInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0, the five views holding bound values in slots 1 to 5, and
        // the four id-mapped views in slots 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot used by
        // updateLiveDataRegistration(0, ...) and by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the views that take bound values once mapBindings has placed them in
        // their slots.
        this.editHandwriteCont.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBtnPaste.setTag(null);
        this.tvBtnSave.setTag(null);
        this.tvCleanCont.setTag(null);
        setRootTag(root);
        // Must come after the fields are set: it sets bit 0x8, so the first pass applies every
        // group, including the one-time inverse text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still reaches every group, because the masks 0xa and 0xd and
                // the watcher check all include bit 0x8.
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
        // BR.page and BR.viewModel are the same property ids setPage and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (BR.page == variableId) {
            setPage((com.ralveza.handwriting.module.home.TextInputFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralveza.handwriting.module.home.TextInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralveza.handwriting.module.home.TextInputFragment Page) {
        // The page is stored before the bit is set, so the requested rebind reads the new page.
        // Bit 0x2 selects the listener and watcher group under mask 0xa.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralveza.handwriting.module.home.TextInputViewModel ViewModel) {
        // Bit 0x4 falls in mask 0xd, so the rebind re-reads viewModel.text, moves the LiveData
        // registration to the new view model's text and reloads the editor.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewModel.text LiveData; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true reports the field as
        // changed.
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass, so that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // page
        TextInputFragment page = mPage;
        // viewModel
        TextInputViewModel viewModel = mViewModel;
        // page.getTextWatcher()
        TextWatcher pageGetTextWatcher = null;
        OnClickListenerImpl pageOpenTemplateChooserListener = null;
        OnClickListenerImpl1 pagePasteTextListener = null;
        OnClickListenerImpl2 pageClearTextListener = null;
        OnClickListenerImpl3 pageSubmitTextListener = null;
        // viewModel.text
        MutableLiveData<String> viewModelText = null;
        // viewModel.text.value
        String viewModelTextGetValue = null;

        // Mask 0xa is bit 0x2 (page) or bit 0x8 (full invalidate). For example, after setPage
        // alone dirtyFlags is 0x2; 0x2 & 0xa = 0x2, so this block runs, while 0x2 & 0xd = 0 skips
        // the text block.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null page all five locals stay null, so the later block hands a null
                // watcher and null listeners to the views.
                if (page != null) {
                    // read page.getTextWatcher()
                    pageGetTextWatcher = page.getTextWatcher();

                    if (mPageOnClickTemplateAndroidViewViewOnClickListener == null) {
                        mPageOnClickTemplateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null page, setValue returns the listener itself, so the shared
                    // instance now forwards clicks to this page.
                    pageOpenTemplateChooserListener = mPageOnClickTemplateAndroidViewViewOnClickListener.setValue(page);

                    if (mPageOnClickPasteAndroidViewViewOnClickListener == null) {
                        mPageOnClickPasteAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pagePasteTextListener = mPageOnClickPasteAndroidViewViewOnClickListener.setValue(page);

                    if (mPageOnClickCleanInfoAndroidViewViewOnClickListener == null) {
                        mPageOnClickCleanInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    pageClearTextListener = mPageOnClickCleanInfoAndroidViewViewOnClickListener.setValue(page);

                    if (mPageOnClickSaveAndroidViewViewOnClickListener == null) {
                        mPageOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    pageSubmitTextListener = mPageOnClickSaveAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // Mask 0xd is bit 0x1 (text LiveData), bit 0x4 (view model) or bit 0x8. For example, a
        // text change sets 0x1; 0x1 & 0xd = 0x1 and 0x1 & 0xa = 0, so only the editor text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // This runs even when viewModelText is null, which drops the observer on any
                // earlier LiveData; slot 0 is the same local field id that onFieldChange checks.
                updateLiveDataRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.value
                    viewModelTextGetValue = viewModelText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value from a missing view model or text is passed through unchanged.
            TextViewBindingAdapter.setText(this.editHandwriteCont, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Adds the page's watcher on each pass that has bit 0x2 or bit 0x8 set.
            this.editHandwriteCont.addTextChangedListener(pageGetTextWatcher);
            // mboundView1 (slot 1) gets the template-chooser listener; the paste, save and clear
            // listeners go to their named views below.
            CommonBindingAdapter.setClickListener(this.mboundView1, pageOpenTemplateChooserListener, null);
            CommonBindingAdapter.setClickListener(this.tvBtnPaste, pagePasteTextListener, null);
            CommonBindingAdapter.setClickListener(this.tvBtnSave, pageSubmitTextListener, null);
            CommonBindingAdapter.setClickListener(this.tvCleanCont, pageClearTextListener, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 is set only by invalidateAll, so the inverse listener is attached on the
            // first pass and on later full invalidates, not on each setter call.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHandwriteCont, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editHandwriteContandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that onClick calls; it is replaced on each bind pass that has a page.
         */
        private com.ralveza.handwriting.module.home.TextInputFragment value;
        public OnClickListenerImpl setValue(com.ralveza.handwriting.module.home.TextInputFragment value) {
            this.value = value;
            // A null page yields a null listener, so the view gets no click handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's template-chooser method.
            this.value.openTemplateChooser(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to pasteText.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralveza.handwriting.module.home.TextInputFragment value;
        public OnClickListenerImpl1 setValue(com.ralveza.handwriting.module.home.TextInputFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pasteText(arg0); 
        }
    }
    /**
     * Follows the same pattern but forwards to clearText.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralveza.handwriting.module.home.TextInputFragment value;
        public OnClickListenerImpl2 setValue(com.ralveza.handwriting.module.home.TextInputFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearText(arg0); 
        }
    }
    /**
     * Follows the same pattern but forwards to submitText.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ralveza.handwriting.module.home.TextInputFragment value;
        public OnClickListenerImpl3 setValue(com.ralveza.handwriting.module.home.TextInputFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitText(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
