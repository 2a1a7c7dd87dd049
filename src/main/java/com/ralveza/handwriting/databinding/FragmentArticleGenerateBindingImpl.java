/*
 * Tracks pending work in a bitmask, mDirtyFlags, which setters, LiveData callbacks and
 * invalidateAll update under a lock. requestRebind later runs executeBindings, which takes and
 * clears the mask and touches only the views whose bits are set. The count, content and isVip
 * LiveData of the view model are observed in local slots 0, 1 and 2, and each change sets its own
 * bit through onFieldChange. Text typed into the summary field flows the other way, through an
 * inverse listener that writes it into viewModel.content. The click listeners are reused objects
 * that hold the current page and forward to its methods.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.article.ArticleGenerateFragment;
import com.ralveza.handwriting.module.article.ArticleGenerateViewModel;

/**
 * Binds the article input page: the remaining count (hidden for VIP users), the summary two-way to
 * viewModel.content, and the clear and generate buttons to page.clearContent / page.generate.
 */
@SuppressWarnings("unchecked")
public class FragmentArticleGenerateBindingImpl extends FragmentArticleGenerateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expressions to their indexes in the bindings
     * array: header 5, list 6, text-size label 7. Indexes 0 to 4 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.recycleView, 6);
        sViewsWithIds.put(R.id.tvTextSize, 7);
    }
    /**
     * The root and the three text views that only expressions use: 1 shows the count, 3 clears the
     * content, 4 starts generation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private OnClickListenerImpl mPageClearContentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageGenerateAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.value
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContent);
            ArticleGenerateViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getContent() != null) {
                viewModel.getContent().setValue(callbackArg_0);
            }
        }
    };

    public FragmentArticleGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 8 views: tagged bound views at 0 to 4, and
        // the views from sViewsWithIds at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentArticleGenerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots that executeBindings registers: count, content and
        // isVip.
        super(bindingComponent, root, 3
            , (com.ralveza.handwriting.widget.HeaderLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate bound views. setRootTag then links the
        // root view to this binding.
        this.editContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x20, but every mask tested in executeBindings includes 0x20, so
        // the first pass fills all views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which loses nothing
                // because 0x20 alone reaches every branch.
                mDirtyFlags = 0x20L;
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
        // Unknown variable ids return false, so a caller using the generic path can tell that the
        // value was ignored.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((ArticleGenerateFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ArticleGenerateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 only reaches the 0x28 branches, so a new page rebuilds the two click listeners
     * without re-reading the view model.
     */
    public void setPage(@Nullable ArticleGenerateFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads all three
     * LiveData and moves the observers to its instances.
     */
    public void setViewModel(@Nullable ArticleGenerateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration: slot 0 count → 0x1,
        // slot 1 content → 0x2, slot 2 isVip → 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only BR._all marks the bit. Any other field id returns false and leaves the mask as it
        // was.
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
        // Taking the mask and clearing it under the lock means changes that arrive while views are
        // updated set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleGenerateFragment page = mPage;
        ArticleGenerateViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageClearContent = null;
        android.view.View.OnClickListener pageGenerate = null;
        String countText = null;
        String content = null;
        int countVisibility = 0;

        // 0x28 is page (0x8) or full invalidate (0x20). With a null page both listeners stay null,
        // which removes click handling from the two buttons.
        if ((dirtyFlags & 0x28L) != 0) {
                if (page != null) {
                    // Each listener object is created once and reused; setValue swaps in the
                    // current page.
                    pageClearContent = (((mPageClearContentAndroidViewViewOnClickListener == null) ? (mPageClearContentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageClearContentAndroidViewViewOnClickListener).setValue(page));
                    pageGenerate = (((mPageGenerateAndroidViewViewOnClickListener == null) ? (mPageGenerateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageGenerateAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Integer> viewModelCount = viewModel != null ? viewModel.getCount() : null;
                // Registers slot 0 on the current LiveData, or clears it when null, so later count
                // changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelCount);
                Integer count = viewModelCount != null ? viewModelCount.getValue() : null;
                // Example: a count of 3 formats R.string.mine_count with 3. A null view model,
                // LiveData or value formats it with 0.
                countText = mboundView1.getResources().getString(R.string.mine_count, count == null ? 0 : count);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<String> viewModelContent = viewModel != null ? viewModel.getContent() : null;
                updateLiveDataRegistration(1, viewModelContent);
                content = viewModelContent != null ? viewModelContent.getValue() : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Boolean> viewModelIsVip = viewModel != null ? viewModel.isVip() : null;
                updateLiveDataRegistration(2, viewModelIsVip);
                // isVip true hides the counter with GONE. False or null shows it, since safeUnbox
                // turns null into false.
                countVisibility = safeUnbox(viewModelIsVip != null ? viewModelIsVip.getValue() : null) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only after all values are read, each behind the same mask that
        // computed its value.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView1.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, content);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidate, so the inverse listener is not re-attached on each
            // content change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView3.setOnClickListener(pageClearContent);
            this.mboundView4.setOnClickListener(pageGenerate);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ArticleGenerateFragment value;
        public OnClickListenerImpl setValue(ArticleGenerateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearContent(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ArticleGenerateFragment value;
        public OnClickListenerImpl1 setValue(ArticleGenerateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.generate(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.isVip
        flag 3 (0x8L): page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
