/*
 * Keeps the Mine page's views in step with a MineFragment and a MineViewModel. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. Later, executeBindings
 * takes and clears those bits under the lock, recomputes only the values whose bits are set, and
 * then writes them to the views. The view model's user and count LiveData are observed as local
 * fields 0 and 1, so a new value of either marks its bit and refreshes the matching text.
 */
package com.ralveza.handwriting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.mine.MineFragment;
import com.ralveza.handwriting.module.mine.MineViewModel;
import com.welsalia.common.data.bean.User;

/**
 * Binds the Mine page: the user's name (or the login hint while logged out), the remaining AI
 * article count, the member expiry line (shown for a member only), and the member row's click to
 * page.onVipClick.
 */
@SuppressWarnings("unchecked")
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view with an id but no binding expression is placed by id; here the version line lands
        // in slot 4 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_version_info, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    private OnClickListenerImpl mPageOnVipClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root at 0, name, member row and count at 1 to 3, the version
        // line at 4 and the expiry text at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the two LiveData objects watched below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so every view is filled before anything is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so this
                // bit alone reruns each section.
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
            setPage((MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an id this layout does not declare, so a caller can tell the value
            // was ignored.
            return variableSet;
    }

    public void setPage(@Nullable MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Page bit; only the member-row listener depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // View-model bit; both the user and count sections test it. For example, setViewModel
            // alone leaves 0x8: 0x8 & 0x19 and 0x8 & 0x1a are non-zero, but 0x8 & 0x14 is zero, so
            // both LiveData are re-read and re-registered while the listener is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user LiveData and field 1 the count LiveData, as registered by
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag; any other field id is ignored and
        // returns false.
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
        // Snapshots and clears the bits under the lock, so changes that arrive while binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment page = mPage;
        MineViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnVipClick = null;
        String userName = null;
        User user = null;
        boolean userMStatus = false;
        String countText = null;

        // 0x14 means the page changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
                if (page != null) {
                    // One listener object is reused: setValue points it at the page and returns
                    // it. A null page leaves pageOnVipClick null, which removes the click handler
                    // below.
                    pageOnVipClick = (((mPageOnVipClickAndroidViewViewOnClickListener == null) ? (mPageOnVipClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnVipClickAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // 0x19 means the user LiveData, the view model, or everything changed.
        if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<User> viewModelUserLiveData = null;
                if (viewModel != null) {
                    viewModelUserLiveData = viewModel.getUserLiveData();
                }
                // Moves the field-0 observer to the current LiveData, or drops it when the view
                // model is null.
                updateLiveDataRegistration(0, viewModelUserLiveData);
                user = viewModelUserLiveData != null ? viewModelUserLiveData.getValue() : null;
                // With no user, including a null view model, the name shows the mine_login string
                // and the status stays false, which hides the expiry line through isShow.
                userName = user != null ? user.getNickName() : mboundView1.getResources().getString(R.string.mine_login);
                userMStatus = user != null && user.getMStatus();
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Integer> viewModelCountLiveData = null;
                if (viewModel != null) {
                    viewModelCountLiveData = viewModel.getCountLiveData();
                }
                // Moves the field-1 observer the same way as the user LiveData above.
                updateLiveDataRegistration(1, viewModelCountLiveData);
                Integer count = viewModelCountLiveData != null ? viewModelCountLiveData.getValue() : null;
                // A missing count is formatted as 0, so mine_count never receives null.
                countText = mboundView3.getResources().getString(R.string.mine_count, count == null ? 0 : count);
        }
        // All values are computed above before any view is touched, and each view write reuses the
        // mask of its computation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setOnClickListener(pageOnVipClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
            com.ralveza.handwriting.data.adapter.MainAdapterKt.showExpireTime(this.mboundView5, user);
            com.ralveza.handwriting.data.adapter.MainAdapterKt.isShow(this.mboundView5, userMStatus);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target; onClick calls it directly, relying on setValue having installed a non-null
         * page first.
         */
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            // Returning null for a null page gives no listener at all rather than one whose click
            // would hit a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVipClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLiveData
        flag 1 (0x2L): viewModel.countLiveData
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
