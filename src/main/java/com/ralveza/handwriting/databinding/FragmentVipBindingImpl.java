/*
 * Binds one screen's 24 views to a VipFragment page and a VipViewModel. It shows up to three
 * GoodInfoWrap entries (name, original and current price, a selected look) and two payment channel
 * tiles. Setters and observed-field callbacks OR bits into mDirtyFlags under a lock and ask for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the value groups whose
 * bits are set, and writes them into the views. Taps on goods and channel tiles go through
 * numbered ClickCallbacks into _internalCallbackOnClick, which calls the view model; the pay and
 * privacy taps use listener stubs that call the page.
 */
package com.ralveza.handwriting.databinding;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.data.bean.GoodInfo;
import com.ralveza.handwriting.data.bean.GoodInfoWrap;
import com.welsalia.common.data.bean.PayChannel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.module.mine.VipFragment;
import com.ralveza.handwriting.module.mine.VipViewModel;
import com.ralveza.handwriting.widget.HeaderLayout;

import binding.CommonBindingAdapter;
import callback.ClickCallback;
import pricing.PriceBindingAdapter;

import java.util.List;

public class FragmentVipBindingImpl extends FragmentVipBinding implements ClickCallback.Listener {

    /**
     * No included sub-layouts; null tells mapBindings there is nothing to inflate into separate
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two id-based views land in slots 22 and 23, the last two of the 24 slots passed to
        // mapBindings; the super constructor receives slot 23 as a HeaderLayout and slot 22 as a
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363362, 22);
        sViewsWithIds.put(2131362309, 23);
    }

    /**
     * Each callback carries a fixed source number (1 to 5) that selects a case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bit layout: 0x1 to 0x20 are the six observed fields with local ids 0 to 5; 0x40 is the page;
     * 0x80 is the view model; 0x100 means rebind everything. Starting at -1L marks everything
     * pending before invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views from binding slots 0 to 20; each field name's number matches the slot it was cast
     * from.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final QMUIRoundLinearLayout mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final QMUIRoundLinearLayout mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    /**
     * Created lazily on the first rebind that has a page and then reused, with only their target
     * page swapped.
     */
    private OnClickListenerImpl mPageOnClickPayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickMemberPrivacyAndroidViewViewOnClickListener;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor hands the root view to mapBindings, which walks the layout and returns
        // one entry per slot. That array feeds the private constructor, so the two constructors
        // must run in this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (HeaderLayout) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag once the view has been captured into its field, so the tag is not left on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (QMUIRoundLinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (QMUIRoundLinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAppPrivacy.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback3 = new ClickCallback(this, 3);
        // Schedules the first full bind; every mask tested in executeBindings includes 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone already makes every block in
            // executeBindings run.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set; executeBindings resets the flags to 0
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so a caller can tell the variable does not belong to
        // this layout.
        if (BR.page == variableId) {
            setPage((VipFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable VipFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Only the page bit 0x40 is set. A page change therefore refreshes just the two
            // listeners under mask 0x140 (0x100 | 0x40).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        // The page and view model setters both mark their bit under the lock before requesting a
        // rebind, so the pass that runs always sees the new bit.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. 0, 3 and 5 are the select flags of
        // entries 0, 1 and 2; 1 is the goods LiveData; 2 is the pay channel LiveData; 4 is the
        // enabled channel list. Any other id returns false and nothing is marked.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGoodInfoListGetInt0Select((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelGoodInfoList((MutableLiveData<List<GoodInfoWrap>>) object, fieldId);
            case 2:
                return onChangeViewModelPayChannel((MutableLiveData<PayChannel>) object, fieldId);
            case 3:
                return onChangeViewModelGoodInfoListGetInt1Select((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelPayChannelEnableList((ObservableArrayList<PayChannel>) object, fieldId);
            case 5:
                return onChangeViewModelGoodInfoListGetInt2Select((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGoodInfoListGetInt0Select(androidx.databinding.ObservableBoolean ViewModelGoodInfoListGetInt0Select, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; returning true makes the
        // base binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodInfoList(MutableLiveData<List<GoodInfoWrap>> ViewModelGoodInfoList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPayChannel(MutableLiveData<PayChannel> ViewModelPayChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodInfoListGetInt1Select(androidx.databinding.ObservableBoolean ViewModelGoodInfoListGetInt1Select, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPayChannelEnableList(ObservableArrayList<PayChannel> ViewModelPayChannelEnableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodInfoListGetInt2Select(androidx.databinding.ObservableBoolean ViewModelGoodInfoListGetInt2Select, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change arriving during this pass
        // therefore sets fresh bits in mDirtyFlags and is handled by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works on a single page and view
        // model even if a setter runs concurrently.
        VipFragment page = mPage;
        VipViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickPay = null;
        OnClickListenerImpl1 pageOnClickMemberPrivacy = null;

        // goods at index 0
        Drawable viewModelGoodInfoListGetInt0Drawable = null;
        int viewModelGoodInfoListGetInt0NameColor = 0;
        int viewModelGoodInfoListGetInt0PriceColor = 0;
        GoodInfo viewModelGoodInfoListGetInt0GoodInfo = null;
        String viewModelGoodInfoListGetInt0GoodInfoName = null;
        String viewModelGoodInfoListGetInt0OriginalPriceText = null;

        // goods at index 1
        Drawable viewModelGoodInfoListGetInt1Drawable = null;
        int viewModelGoodInfoListGetInt1NameColor = 0;
        int viewModelGoodInfoListGetInt1PriceColor = 0;
        GoodInfo viewModelGoodInfoListGetInt1GoodInfo = null;
        String viewModelGoodInfoListGetInt1GoodInfoName = null;
        boolean viewModelGoodInfoListGetInt1NotNull = false;
        boolean viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitch = false;

        // goods at index 2
        Drawable viewModelGoodInfoListGetInt2Drawable = null;
        int viewModelGoodInfoListGetInt2NameColor = 0;
        int viewModelGoodInfoListGetInt2PriceColor = 0;
        GoodInfo viewModelGoodInfoListGetInt2GoodInfo = null;
        String viewModelGoodInfoListGetInt2GoodInfoName = null;
        String viewModelGoodInfoListGetInt2OriginalPriceText = null;
        boolean viewModelGoodInfoListGetInt2GoodInfoNotNull = false;
        boolean viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitch = false;

        // pay channels
        Drawable viewModelPayChannelAliPayDrawable = null;
        Drawable viewModelPayChannelWePayDrawable = null;
        boolean viewModelPayChannelEnableListContainsAliPay = false;
        boolean viewModelPayChannelEnableListContainsWePay = false;

        // Mask 0x140 is the page or full-rebind bit. When page is null both listeners stay null
        // and null is passed to the views.
        if ((dirtyFlags & 0x140L) != 0 && page != null) {
            if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                mPageOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the stub itself for a non-null page, so the same listener object
            // stays attached across rebinds.
            pageOnClickPay = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickMemberPrivacyAndroidViewViewOnClickListener == null) {
                mPageOnClickMemberPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickMemberPrivacy = mPageOnClickMemberPrivacyAndroidViewViewOnClickListener.setValue(page);
        }

        // 0x1bf is every bit except the page bit. A change that touches only the page skips all
        // view-model lookups.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x1abL) != 0) {
                LiveData<List<GoodInfoWrap>> viewModelGoodInfoList = null;
                if (viewModel != null) {
                    viewModelGoodInfoList = viewModel.getGoodInfoList();
                }
                // Re-points observation to the current view model's goods LiveData on each pass. A
                // replaced view model therefore stops driving this binding, and null removes the
                // registration.
                updateLiveDataRegistration(1, viewModelGoodInfoList);
                List<GoodInfoWrap> viewModelGoodInfoListValue = null;
                if (viewModelGoodInfoList != null) {
                    viewModelGoodInfoListValue = viewModelGoodInfoList.getValue();
                }

                // 0x183 is full, view model, goods list or entry 0's select flag (0x1). A toggle
                // of entry 1's flag alone (0x8) does not reach this block.
                if ((dirtyFlags & 0x183L) != 0) {
                    GoodInfoWrap viewModelGoodInfoListGetInt0 = null;
                    if (viewModelGoodInfoListValue != null) {
                        // get(0), get(1) and get(2) in the three blocks require that a non-null
                        // list holds at least three entries.
                        viewModelGoodInfoListGetInt0 = viewModelGoodInfoListValue.get(0);
                    }
                    ObservableBoolean viewModelGoodInfoListGetInt0Select = null;
                    if (viewModelGoodInfoListGetInt0 != null) {
                        viewModelGoodInfoListGetInt0Select = viewModelGoodInfoListGetInt0.getSelect();
                    }
                    // The select flag is observed under local id 0. If entry 0 is replaced, the
                    // registration moves to the new entry's flag.
                    updateRegistration(0, viewModelGoodInfoListGetInt0Select);
                    boolean viewModelGoodInfoListGetInt0SelectGet = false;
                    if (viewModelGoodInfoListGetInt0Select != null) {
                        viewModelGoodInfoListGetInt0SelectGet = viewModelGoodInfoListGetInt0Select.get();
                    }
                    // These bits are set only in the local copy; mDirtyFlags was already cleared,
                    // so they do not carry over to the next pass.
                    if (viewModelGoodInfoListGetInt0SelectGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                    if (viewModelGoodInfoListGetInt0SelectGet) {
                        viewModelGoodInfoListGetInt0Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), 2131231680);
                    } else {
                        viewModelGoodInfoListGetInt0Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), 2131231679);
                    }
                    // Selected entries get the first color in each pair; unselected entries get
                    // black for both name and price. The name color's 8-digit form puts the alpha
                    // byte first.
                    viewModelGoodInfoListGetInt0PriceColor = Color.parseColor(viewModelGoodInfoListGetInt0SelectGet ? "#FF6400" : "#000000");
                    viewModelGoodInfoListGetInt0NameColor = Color.parseColor(viewModelGoodInfoListGetInt0SelectGet ? "#FFDA9E4E" : "#000000");
                    // 0x182 (full, view model or goods list) gates the name and price data. A
                    // select toggle alone recolors the entry without touching its text; for
                    // example, 0x1 fails this mask.
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelGoodInfoListGetInt0 != null) {
                            viewModelGoodInfoListGetInt0GoodInfo = viewModelGoodInfoListGetInt0.getGoodInfo();
                        }
                        Double viewModelGoodInfoListGetInt0GoodInfoOriginalPrice = null;
                        if (viewModelGoodInfoListGetInt0GoodInfo != null) {
                            viewModelGoodInfoListGetInt0GoodInfoOriginalPrice = viewModelGoodInfoListGetInt0GoodInfo.getOriginalPrice();
                            viewModelGoodInfoListGetInt0GoodInfoName = viewModelGoodInfoListGetInt0GoodInfo.getName();
                        }
                        viewModelGoodInfoListGetInt0OriginalPriceText = "\u00a5" + viewModelGoodInfoListGetInt0GoodInfoOriginalPrice;
                    }
                }

                // Entry 2 follows the same steps as entry 0, observing its select flag under local
                // id 5 and keyed by bit 0x20. It also derives a non-null flag and a limit-time
                // flag for its views.
                if ((dirtyFlags & 0x1a2L) != 0) {
                    GoodInfoWrap viewModelGoodInfoListGetInt2 = null;
                    if (viewModelGoodInfoListValue != null) {
                        viewModelGoodInfoListGetInt2 = viewModelGoodInfoListValue.get(2);
                    }
                    ObservableBoolean viewModelGoodInfoListGetInt2Select = null;
                    if (viewModelGoodInfoListGetInt2 != null) {
                        viewModelGoodInfoListGetInt2Select = viewModelGoodInfoListGetInt2.getSelect();
                    }
                    updateRegistration(5, viewModelGoodInfoListGetInt2Select);
                    boolean viewModelGoodInfoListGetInt2SelectGet = false;
                    if (viewModelGoodInfoListGetInt2Select != null) {
                        viewModelGoodInfoListGetInt2SelectGet = viewModelGoodInfoListGetInt2Select.get();
                    }
                    if (viewModelGoodInfoListGetInt2SelectGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                    viewModelGoodInfoListGetInt2PriceColor = Color.parseColor(viewModelGoodInfoListGetInt2SelectGet ? "#FF6400" : "#000000");
                    viewModelGoodInfoListGetInt2NameColor = Color.parseColor(viewModelGoodInfoListGetInt2SelectGet ? "#FFDA9E4E" : "#000000");
                    if (viewModelGoodInfoListGetInt2SelectGet) {
                        viewModelGoodInfoListGetInt2Drawable = AppCompatResources.getDrawable(mboundView11.getContext(), 2131231680);
                    } else {
                        viewModelGoodInfoListGetInt2Drawable = AppCompatResources.getDrawable(mboundView11.getContext(), 2131231679);
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelGoodInfoListGetInt2 != null) {
                            viewModelGoodInfoListGetInt2GoodInfo = viewModelGoodInfoListGetInt2.getGoodInfo();
                        }
                        Boolean viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitchBoxed = null;
                        Double viewModelGoodInfoListGetInt2GoodInfoOriginalPrice = null;
                        if (viewModelGoodInfoListGetInt2GoodInfo != null) {
                            viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitchBoxed = viewModelGoodInfoListGetInt2GoodInfo.getLimitTimeSwitch();
                            viewModelGoodInfoListGetInt2GoodInfoOriginalPrice = viewModelGoodInfoListGetInt2GoodInfo.getOriginalPrice();
                            viewModelGoodInfoListGetInt2GoodInfoName = viewModelGoodInfoListGetInt2GoodInfo.getName();
                        }
                        viewModelGoodInfoListGetInt2GoodInfoNotNull = viewModelGoodInfoListGetInt2GoodInfo != null;
                        // safeUnbox maps a null Boolean to false, so a missing GoodInfo or a
                        // missing switch hides the limit-time view.
                        viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitch = ViewDataBinding.safeUnbox(viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitchBoxed);
                        viewModelGoodInfoListGetInt2OriginalPriceText = "\u00a5" + viewModelGoodInfoListGetInt2GoodInfoOriginalPrice;
                    }
                }

                // Worked case: entry 1's select flips, onChange sets 0x8. 0x8 passes 0x1bf, 0x1ab
                // and 0x18a but fails 0x183, 0x1a2 and 0x182, so only entry 1's drawable and
                // colors are recomputed and applied.
                if ((dirtyFlags & 0x18aL) != 0) {
                    GoodInfoWrap viewModelGoodInfoListGetInt1 = null;
                    if (viewModelGoodInfoListValue != null) {
                        viewModelGoodInfoListGetInt1 = viewModelGoodInfoListValue.get(1);
                    }
                    // Unlike entries 0 and 2, entry 1 reads its GoodInfo before its select flag
                    // and builds no original-price text.
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelGoodInfoListGetInt1 != null) {
                            viewModelGoodInfoListGetInt1GoodInfo = viewModelGoodInfoListGetInt1.getGoodInfo();
                        }
                        // The presence check is on the wrapper here. Entry 2 checks its GoodInfo
                        // instead.
                        viewModelGoodInfoListGetInt1NotNull = viewModelGoodInfoListGetInt1 != null;
                        Boolean viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitchBoxed = null;
                        if (viewModelGoodInfoListGetInt1GoodInfo != null) {
                            viewModelGoodInfoListGetInt1GoodInfoName = viewModelGoodInfoListGetInt1GoodInfo.getName();
                            viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitchBoxed = viewModelGoodInfoListGetInt1GoodInfo.getLimitTimeSwitch();
                        }
                        viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitch = ViewDataBinding.safeUnbox(viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitchBoxed);
                    }
                    ObservableBoolean viewModelGoodInfoListGetInt1Select = null;
                    if (viewModelGoodInfoListGetInt1 != null) {
                        viewModelGoodInfoListGetInt1Select = viewModelGoodInfoListGetInt1.getSelect();
                    }
                    updateRegistration(3, viewModelGoodInfoListGetInt1Select);
                    boolean viewModelGoodInfoListGetInt1SelectGet = false;
                    if (viewModelGoodInfoListGetInt1Select != null) {
                        viewModelGoodInfoListGetInt1SelectGet = viewModelGoodInfoListGetInt1Select.get();
                    }
                    if (viewModelGoodInfoListGetInt1SelectGet) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    if (viewModelGoodInfoListGetInt1SelectGet) {
                        viewModelGoodInfoListGetInt1Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), 2131231680);
                    } else {
                        viewModelGoodInfoListGetInt1Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), 2131231679);
                    }
                    viewModelGoodInfoListGetInt1NameColor = Color.parseColor(viewModelGoodInfoListGetInt1SelectGet ? "#FFDA9E4E" : "#000000");
                    viewModelGoodInfoListGetInt1PriceColor = Color.parseColor(viewModelGoodInfoListGetInt1SelectGet ? "#FF6400" : "#000000");
                }
            }

            // 0x184 covers full, view model or the pay channel LiveData (local id 2).
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<PayChannel> viewModelPayChannelData = null;
                if (viewModel != null) {
                    viewModelPayChannelData = viewModel.getPayChannel();
                }
                updateLiveDataRegistration(2, viewModelPayChannelData);
                PayChannel viewModelPayChannel = null;
                if (viewModelPayChannelData != null) {
                    viewModelPayChannel = viewModelPayChannelData.getValue();
                }
                // Identity comparison against enum constants; a null channel matches neither, so
                // both tiles show the second drawable.
                boolean viewModelPayChannelAliPay = viewModelPayChannel == PayChannel.ALIPAY;
                boolean viewModelPayChannelWePay = viewModelPayChannel == PayChannel.WEPAY;
                if (viewModelPayChannelAliPay) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                if (viewModelPayChannelWePay) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                if (viewModelPayChannelAliPay) {
                    viewModelPayChannelAliPayDrawable = AppCompatResources.getDrawable(mboundView17.getContext(), 2131231189);
                } else {
                    viewModelPayChannelAliPayDrawable = AppCompatResources.getDrawable(mboundView17.getContext(), 2131231190);
                }
                if (viewModelPayChannelWePay) {
                    viewModelPayChannelWePayDrawable = AppCompatResources.getDrawable(mboundView19.getContext(), 2131231189);
                } else {
                    viewModelPayChannelWePayDrawable = AppCompatResources.getDrawable(mboundView19.getContext(), 2131231190);
                }
            }

            // 0x190 covers full, view model or a change to the enabled channel list (local id 4).
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableArrayList<PayChannel> viewModelPayChannelEnableList = null;
                if (viewModel != null) {
                    viewModelPayChannelEnableList = viewModel.getPayChannelEnableList();
                }
                // With no view model both contains-flags stay false, and both channel tiles are
                // passed false in the 0x190 block below.
                updateRegistration(4, viewModelPayChannelEnableList);
                if (viewModelPayChannelEnableList != null) {
                    viewModelPayChannelEnableListContainsAliPay = viewModelPayChannelEnableList.contains(PayChannel.ALIPAY);
                    viewModelPayChannelEnableListContainsWePay = viewModelPayChannelEnableList.contains(PayChannel.WEPAY);
                }
            }
        }

        // Applying runs in a second phase from the locals computed above. Each block repeats its
        // compute mask, so views whose inputs did not change are not written.
        if ((dirtyFlags & 0x183L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelGoodInfoListGetInt0Drawable);
            this.mboundView2.setTextColor(viewModelGoodInfoListGetInt0NameColor);
            this.mboundView4.setTextColor(viewModelGoodInfoListGetInt0PriceColor);
        }
        // One-time setup on a full rebind. Callbacks and strike-through paint flags do not depend
        // on data and are not reapplied later.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingAdapter.setClickListener(this.mboundView1, mCallback1, null);
            CommonBindingAdapter.setClickListener(this.mboundView11, mCallback3, null);
            // Strike-through goes on the original-price text of entries 2 and 0 (views 13 and 3);
            // entry 1 has no original-price view.
            CommonBindingAdapter.setPaintFlags(this.mboundView13, Paint.STRIKE_THRU_TEXT_FLAG);
            CommonBindingAdapter.setClickListener(this.mboundView16, mCallback4, null);
            CommonBindingAdapter.setClickListener(this.mboundView18, mCallback5, null);
            CommonBindingAdapter.setPaintFlags(this.mboundView3, Paint.STRIKE_THRU_TEXT_FLAG);
            CommonBindingAdapter.setClickListener(this.mboundView6, mCallback2, null);
        }
        // Writes text, prices and visibility for all three entries together, because each depends
        // on the list itself rather than on select flags.
        if ((dirtyFlags & 0x182L) != 0) {
            // Entry 2's container uses the gone variant while entry 1 uses the invisible variant;
            // the choice is passed through to CommonBindingAdapter.
            CommonBindingAdapter.setVisibleOrGone(this.mboundView10, viewModelGoodInfoListGetInt2GoodInfoNotNull, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelGoodInfoListGetInt2GoodInfoName);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelGoodInfoListGetInt2OriginalPriceText);
            PriceBindingAdapter.setGoodPrice(this.mboundView14, viewModelGoodInfoListGetInt2GoodInfo, "\u00a5", null);
            CommonBindingAdapter.setVisibleOrInvisible(this.mboundView15, viewModelGoodInfoListGetInt2GoodInfoLimitTimeSwitch, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodInfoListGetInt0GoodInfoName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodInfoListGetInt0OriginalPriceText);
            PriceBindingAdapter.setGoodPrice(this.mboundView4, viewModelGoodInfoListGetInt0GoodInfo, "\u00a5", null);
            CommonBindingAdapter.setVisibleOrInvisible(this.mboundView5, viewModelGoodInfoListGetInt1NotNull, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodInfoListGetInt1GoodInfoName);
            PriceBindingAdapter.setGoodPrice(this.mboundView8, viewModelGoodInfoListGetInt1GoodInfo, "\u00a5", null);
            CommonBindingAdapter.setVisibleOrInvisible(this.mboundView9, viewModelGoodInfoListGetInt1GoodInfoLimitTimeSwitch, null, null, null);
        }
        // Entry 2's selected look is applied to container 11 and texts 12 and 14, matching the
        // context used for its drawable.
        if ((dirtyFlags & 0x1a2L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView11, viewModelGoodInfoListGetInt2Drawable);
            this.mboundView12.setTextColor(viewModelGoodInfoListGetInt2NameColor);
            this.mboundView14.setTextColor(viewModelGoodInfoListGetInt2PriceColor);
        }
        // Each channel tile is visible only when its channel is in the enabled list.
        if ((dirtyFlags & 0x190L) != 0) {
            CommonBindingAdapter.setVisibleOrGone(this.mboundView16, viewModelPayChannelEnableListContainsAliPay, null, null, null);
            CommonBindingAdapter.setVisibleOrGone(this.mboundView18, viewModelPayChannelEnableListContainsWePay, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, viewModelPayChannelAliPayDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelPayChannelWePayDrawable);
        }
        // The pay button and tvAppPrivacy get the page listeners, or null when no page is set.
        if ((dirtyFlags & 0x140L) != 0) {
            CommonBindingAdapter.setClickListener(this.mboundView20, pageOnClickPay, null);
            CommonBindingAdapter.setClickListener(this.tvAppPrivacy, pageOnClickMemberPrivacy, null);
        }
        // Entry 1's selected look is applied to container 6 and texts 7 and 8.
        if ((dirtyFlags & 0x18aL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, viewModelGoodInfoListGetInt1Drawable);
            this.mboundView7.setTextColor(viewModelGoodInfoListGetInt1NameColor);
            this.mboundView8.setTextColor(viewModelGoodInfoListGetInt1PriceColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each ClickCallback: 1 to 3 select entries 0 to 2, and 4
        // and 5 pick the ALIPAY and WEPAY channels.
        switch (sourceId) {
            case 1: {
                // The view model is read at tap time, so callbacks attached once on the first full
                // bind still reach a view model set later. A tap is ignored while it is null.
                VipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectGood(0);
                }
                break;
            }
            case 2: {
                VipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectGood(1);
                }
                break;
            }
            case 3: {
                VipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectGood(2);
                }
                break;
            }
            case 4: {
                VipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectPayChannel(PayChannel.ALIPAY);
                }
                break;
            }
            case 5: {
                VipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectPayChannel(PayChannel.WEPAY);
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VipFragment value;
        public OnClickListenerImpl setValue(VipFragment value) {
            this.value = value;
            // Returning null for a null page lets executeBindings pass no listener at all instead
            // of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Forwards the tapped view to the page's pay handler.
        this.value.onPayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VipFragment value;
        public OnClickListenerImpl1 setValue(VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Forwards the tap on tvAppPrivacy to the page's showServicePolicy.
        this.value.showServicePolicy(arg0); 
        }
    }
}
