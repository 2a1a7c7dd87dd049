/*
 * Binds the member-detail layout to a page object and a view model. It keeps 23 view slots and
 * watches seven observable sources: a pay channel, three goods values and the select flag of each
 * goods value. Setters and observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, recomputes texts, colors, backgrounds and
 * icons for the masks that matched, and writes only those into the views. Clicks on the three
 * goods rows and two pay-channel rows go through numbered ClickCallback objects into
 * _internalCallbackOnClick, while the pay and privacy views get listener objects that call the
 * page directly.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.PayChannel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.ralveza.handwriting.BR;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.GoodInfoWrap;
import com.ralveza.handwriting.module.mine.MemberDetailFragment;
import com.ralveza.handwriting.module.mine.MemberDetailViewModel;

import binding.CommonBindingAdapter;
import callback.ClickCallback;

/**
 * Implementing ClickCallback.Listener lets the five ClickCallback instances created in the
 * constructor route every row click back into _internalCallbackOnClick with their own number.
 */
public class FragmentMemberDetailBindingImpl extends FragmentMemberDetailBinding implements ClickCallback.Listener {

    /**
     * No included layouts exist, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 22 is the only view located by id rather than by slot; the constructor casts it and
     * hands it to the superclass as the header layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerLayout, 22);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Each mboundViewN holds the view in binding slot N. For example mboundView1 is the first
     * goods row with its name, original price and real price in 2, 3 and 4; mboundView6 and 11 are
     * the second and third rows.
     */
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
    private final TextView mboundView21;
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
     * Each callback carries the number it was built with, which picks the branch in
     * _internalCallbackOnClick: 1 to 3 for the goods rows, 4 for WEPAY and 5 for ALIPAY.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mPageOnClickToPayAndroidViewViewOnClickListener;
    /**
     * Pay and privacy listeners are created lazily in executeBindings and then reused across
     * rebinds by swapping the page they point to.
     */
    private OnClickListenerImpl1 mPageOnClickMemberPrivacyAndroidViewViewOnClickListener;

    /**
     * Bits 0x1 to 0x40 equal 1 shifted by local field ids 0 to 6; 0x80 marks the page, 0x100 the
     * view model and 0x200 a full rebind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of binding slots, 0 through 22, that mapBindings fills from the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 tells the superclass how many local observable ids (0 to 6) this binding registers,
        // which must agree with the cases in onFieldChange.
        super(bindingComponent, root, 7
                , (com.ralveza.handwriting.widget.HeaderLayout) bindings[22]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 5);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 3);
        // invalidateAll makes the first executeBindings pass apply every view, including the
        // one-time click listeners and strike-through flags guarded by 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 instead of ORing is enough because every mask tested in
            // executeBindings contains 0x200, so all branches run on the next pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the branch bits added only to the local copy during
            // binding, never reaches here; only pending changes in mDirtyFlags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration, so id
        // n sets dirty bit 1 shifted by n. A true return tells the superclass to request a rebind;
        // ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMSecondGoodsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 2:
                return onChangeViewModelMFirstGoods((androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap>) object, fieldId);
            case 3:
                return onChangeViewModelMSecondGoods((androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap>) object, fieldId);
            case 4:
                return onChangeViewModelMThirdGoodsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelMFirstGoodsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelMThirdGoods((androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMFirstGoods(androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap> ViewModelMFirstGoods, int fieldId) {
        // Only a whole-object change (BR._all) marks the first goods dirty; a change reported for
        // a specific property id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMFirstGoodsSelect(androidx.databinding.ObservableBoolean ViewModelMFirstGoodsSelect, int fieldId) {
        // Bit 0x20 reaches executeBindings through mask 0x324 only, so toggling the first row's
        // flag recolors the row without re-reading its name and prices, which sit under 0x304.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMSecondGoodsSelect(androidx.databinding.ObservableBoolean ViewModelMSecondGoodsSelect, int fieldId) {
        // Bit 0x1 matches mask 0x309 but not 0x308, so a second-row select toggle refreshes
        // background and colors while leaving text, visibility and the badge alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMSecondGoods(androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap> ViewModelMSecondGoods, int fieldId) {
        // Bit 0x8 matches both 0x309 and 0x308, so a new second goods value redoes colors, text,
        // visibility and the time-limit badge.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelMPayChannel, int fieldId) {
        // Bit 0x2 matches 0x302, which reloads both pay-channel icons together.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMThirdGoodsSelect(androidx.databinding.ObservableBoolean ViewModelMThirdGoodsSelect, int fieldId) {
        // Bit 0x10 lies in 0x350 but not 0x340, so only the third row's colors and background
        // change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMThirdGoods(androidx.lifecycle.MutableLiveData<com.ralveza.handwriting.data.bean.GoodInfoWrap> ViewModelMThirdGoods, int fieldId) {
        // Bit 0x40 matches 0x350 and 0x340, refreshing the whole third row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 feeds only the listener masks 0x280. notifyPropertyChanged(BR.page) uses the same id that
     * setVariable maps to setPage.
     */
    @Override
    public void setPage(@Nullable com.ralveza.handwriting.module.mine.MemberDetailFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.page);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row end in a single binding pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ralveza.handwriting.module.mine.MemberDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every mask from 0x302 to 0x37f, so a new view model re-reads all
            // four LiveData sources and moves each observer registration onto them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.ralveza.handwriting.module.mine.MemberDetailFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.ralveza.handwriting.module.mine.MemberDetailViewModel) variable);
        } else {
            // An unknown variable id changes nothing and reports false, so a caller can tell this
            // binding lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock; a change arriving while views are being
        // updated sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Page and view model are read once into locals so a setter on another thread cannot swap
        // them partway through the pass.
        MemberDetailFragment page = mPage;
        MemberDetailViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickToPay = null;
        OnClickListenerImpl1 pageOnClickMemberPrivacy = null;

        // These defaults apply when the view model or a goods value is missing: null drawables and
        // strings, color 0 and false flags.
        Drawable firstGoodsBackground = null;
        int firstGoodsNameColor = 0;
        int firstGoodsPriceColor = 0;
        String firstGoodsName = null;
        String firstGoodsOriginalPriceText = null;
        String firstGoodsRealPriceText = null;

        Drawable secondGoodsBackground = null;
        int secondGoodsNameColor = 0;
        int secondGoodsPriceColor = 0;
        String secondGoodsName = null;
        String secondGoodsRealPriceText = null;
        boolean secondGoodsPresent = false;
        boolean secondGoodsLimitTime = false;

        Drawable thirdGoodsBackground = null;
        int thirdGoodsNameColor = 0;
        int thirdGoodsPriceColor = 0;
        String thirdGoodsName = null;
        String thirdGoodsOriginalPriceText = null;
        String thirdGoodsRealPriceText = null;
        boolean thirdGoodsPresent = false;
        boolean thirdGoodsLimitTime = false;

        Drawable wepayIcon = null;
        Drawable alipayIcon = null;

        // Listeners are rebuilt only on a page change or full rebind; with a null page both stay
        // null and the pay and privacy views receive null listeners below.
        if ((dirtyFlags & 0x280L) != 0 && page != null) {
            // page::onClickToPay
            if (mPageOnClickToPayAndroidViewViewOnClickListener == null) {
                mPageOnClickToPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null page and otherwise the same reused listener, now
            // pointing at page.
            pageOnClickToPay = mPageOnClickToPayAndroidViewViewOnClickListener.setValue(page);
            // page::onClickMemberPrivacy
            if (mPageOnClickMemberPrivacyAndroidViewViewOnClickListener == null) {
                mPageOnClickMemberPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickMemberPrivacy = mPageOnClickMemberPrivacyAndroidViewViewOnClickListener.setValue(page);
        }

        // 0x37f covers every bit except 0x80, so a page-only change skips all view model reads.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x302L) != 0) {
                // read ViewModel.mPayChannel
                LiveData<PayChannel> payChannel = viewModel != null ? viewModel.getPayChannel() : null;
                // Registers id 1 on the current LiveData, replacing any observer on a previous
                // one; a later value change comes back through onFieldChange case 1.
                updateLiveDataRegistration(1, payChannel);
                PayChannel payChannelValue = payChannel != null ? payChannel.getValue() : null;
                // Enum constants compare by identity; a null view model, LiveData or value makes
                // both flags false, so both icons show the unselected drawable.
                boolean isAlipay = payChannelValue == PayChannel.ALIPAY;
                boolean isWepay = payChannelValue == PayChannel.WEPAY;
                if ((dirtyFlags & 0x302L) != 0) {
                    // The branch bits above 0x200 go only into the local copy and are never
                    // written back to mDirtyFlags.
                    dirtyFlags |= isAlipay ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= isWepay ? 0x20000000L : 0x10000000L;
                }
                // Both icons choose between the same two drawables, taking the first when their
                // own channel is the selected one.
                alipayIcon = AppCompatResources.getDrawable(mboundView19.getContext(), isAlipay ? 2131231029 : 2131231030);
                wepayIcon = AppCompatResources.getDrawable(mboundView17.getContext(), isWepay ? 2131231029 : 2131231030);
            }

            // 0x324 covers first goods and its select flag, since either changes the row's look;
            // the text block inside is limited to 0x304 because the flag cannot change name or
            // prices.
            if ((dirtyFlags & 0x324L) != 0) {
                // read ViewModel.mFirstGoods
                LiveData<GoodInfoWrap> firstGoods = viewModel != null ? viewModel.getFirstGood() : null;
                updateLiveDataRegistration(2, firstGoods);
                GoodInfoWrap firstGoodsValue = firstGoods != null ? firstGoods.getValue() : null;
                if ((dirtyFlags & 0x304L) != 0) {
                    GoodInfo goodInfo = firstGoodsValue != null ? firstGoodsValue.getGoodInfo() : null;
                    Double originalPrice = null;
                    double realPrice = 0.0;
                    if (goodInfo != null) {
                        originalPrice = goodInfo.getOriginalPrice();
                        firstGoodsName = goodInfo.getName();
                        realPrice = goodInfo.getRealPrice();
                    }
                    // Concatenation with a boxed Double: with no goods info originalPrice stays
                    // null and the text becomes "¥null", while realPrice defaults to 0.0 and gives
                    // "¥0.0"; a real price of 19.9 gives "¥19.9".
                    firstGoodsOriginalPriceText = "¥" + originalPrice;
                    firstGoodsRealPriceText = "¥" + realPrice;
                }
                // read ViewModel.mFirstGoods.getValue().select
                ObservableBoolean firstGoodsSelect = firstGoodsValue != null ? firstGoodsValue.getSelect() : null;
                // The select observable belongs to the current goods value, so it is registered
                // again on every pass; after the LiveData emits a new wrap, id 5 moves to that
                // wrap's flag.
                updateRegistration(5, firstGoodsSelect);
                // A missing wrap or flag counts as unselected.
                boolean firstGoodsSelected = firstGoodsSelect != null ? firstGoodsSelect.get() : false;
                if ((dirtyFlags & 0x324L) != 0) {
                    if (firstGoodsSelected) {
                        dirtyFlags |= 0x2000L | 0x20000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x10000L | 0x400000L;
                    }
                }
                // The same selected flag drives three values together: price color, name color and
                // row background, each loaded from the matching view's context.
                firstGoodsPriceColor = Color.parseColor(firstGoodsSelected ? "#FF6400" : "#000000");
                firstGoodsNameColor = Color.parseColor(firstGoodsSelected ? "#FFDA9E4E" : "#000000");
                firstGoodsBackground = AppCompatResources.getDrawable(mboundView1.getContext(), firstGoodsSelected ? 2131231366 : 2131231365);
            }

            // Unlike the first row, the second computes present and limit-time flags and has no
            // original price text.
            if ((dirtyFlags & 0x309L) != 0) {
                // read ViewModel.mSecondGoods
                LiveData<GoodInfoWrap> secondGoods = viewModel != null ? viewModel.getSecondGood() : null;
                updateLiveDataRegistration(3, secondGoods);
                GoodInfoWrap secondGoodsValue = secondGoods != null ? secondGoods.getValue() : null;
                // read ViewModel.mSecondGoods.getValue().select
                ObservableBoolean secondGoodsSelect = secondGoodsValue != null ? secondGoodsValue.getSelect() : null;
                updateRegistration(0, secondGoodsSelect);
                boolean secondGoodsSelected = secondGoodsSelect != null ? secondGoodsSelect.get() : false;
                if ((dirtyFlags & 0x309L) != 0) {
                    if (secondGoodsSelected) {
                        dirtyFlags |= 0x2000000L | 0x8000000L | 0x80000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x4000000L | 0x40000000L;
                    }
                }
                secondGoodsPriceColor = Color.parseColor(secondGoodsSelected ? "#FF6400" : "#000000");
                secondGoodsBackground = AppCompatResources.getDrawable(mboundView6.getContext(), secondGoodsSelected ? 2131231366 : 2131231365);
                secondGoodsNameColor = Color.parseColor(secondGoodsSelected ? "#FFDA9E4E" : "#000000");
                if ((dirtyFlags & 0x308L) != 0) {
                    // present is false when the LiveData holds no value, which hides mboundView5
                    // below through setVisibleOrGone.
                    secondGoodsPresent = secondGoodsValue != null;
                    GoodInfo goodInfo = secondGoodsValue != null ? secondGoodsValue.getGoodInfo() : null;
                    Boolean limitTimeSwitch = null;
                    double realPrice = 0.0;
                    if (goodInfo != null) {
                        realPrice = goodInfo.getRealPrice();
                        limitTimeSwitch = goodInfo.getLimitTimeSwitch();
                        secondGoodsName = goodInfo.getName();
                    }
                    secondGoodsRealPriceText = "¥" + realPrice;
                    // safeUnbox turns a null limitTimeSwitch into false, so the badge stays hidden
                    // when goods info or the switch is missing.
                    secondGoodsLimitTime = safeUnbox(limitTimeSwitch);
                }
            }

            // 0x350 joins third goods and its select flag; the inner 0x340 part reads name,
            // prices, presence and the limit switch only when the goods value itself changed.
            if ((dirtyFlags & 0x350L) != 0) {
                // read ViewModel.mThirdGoods
                LiveData<GoodInfoWrap> thirdGoods = viewModel != null ? viewModel.getThirdGood() : null;
                updateLiveDataRegistration(6, thirdGoods);
                GoodInfoWrap thirdGoodsValue = thirdGoods != null ? thirdGoods.getValue() : null;
                if ((dirtyFlags & 0x340L) != 0) {
                    GoodInfo goodInfo = thirdGoodsValue != null ? thirdGoodsValue.getGoodInfo() : null;
                    thirdGoodsPresent = thirdGoodsValue != null;
                    Boolean limitTimeSwitch = null;
                    Double originalPrice = null;
                    double realPrice = 0.0;
                    if (goodInfo != null) {
                        originalPrice = goodInfo.getOriginalPrice();
                        thirdGoodsName = goodInfo.getName();
                        realPrice = goodInfo.getRealPrice();
                        limitTimeSwitch = goodInfo.getLimitTimeSwitch();
                    }
                    // With no goods info this yields "¥null" and "¥0.0", as in the first row.
                    thirdGoodsOriginalPriceText = "¥" + originalPrice;
                    thirdGoodsRealPriceText = "¥" + realPrice;
                    thirdGoodsLimitTime = safeUnbox(limitTimeSwitch);
                }
                // read ViewModel.mThirdGoods.getValue().select
                ObservableBoolean thirdGoodsSelect = thirdGoodsValue != null ? thirdGoodsValue.getSelect() : null;
                updateRegistration(4, thirdGoodsSelect);
                // A missing wrap or flag counts as unselected, giving the unselected colors and
                // background.
                boolean thirdGoodsSelected = thirdGoodsSelect != null ? thirdGoodsSelect.get() : false;
                if ((dirtyFlags & 0x350L) != 0) {
                    if (thirdGoodsSelected) {
                        dirtyFlags |= 0x800L | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x40000L | 0x100000L;
                    }
                }
                thirdGoodsPriceColor = Color.parseColor(thirdGoodsSelected ? "#FF6400" : "#000000");
                thirdGoodsBackground = AppCompatResources.getDrawable(mboundView11.getContext(), thirdGoodsSelected ? 2131231366 : 2131231365);
                thirdGoodsNameColor = Color.parseColor(thirdGoodsSelected ? "#FFDA9E4E" : "#000000");
            }
        }
        // Each view group below tests the same mask its values were computed under, so a value is
        // written only when it was recomputed in this pass.
        if ((dirtyFlags & 0x324L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, firstGoodsBackground);
            this.mboundView2.setTextColor(firstGoodsNameColor);
            this.mboundView4.setTextColor(firstGoodsPriceColor);
        }
        // Full-rebind-only setup: click callbacks on the three goods rows and the two pay-channel
        // rows, plus strike-through paint on the original-price texts mboundView3 and
        // mboundView13; none of it depends on data.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback3);
            CommonBindingAdapter.setPaintFlags(this.mboundView13, Paint.STRIKE_THRU_TEXT_FLAG);
            this.mboundView16.setOnClickListener(mCallback4);
            this.mboundView18.setOnClickListener(mCallback5);
            CommonBindingAdapter.setPaintFlags(this.mboundView3, Paint.STRIKE_THRU_TEXT_FLAG);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The third row uses setVisibleOrInvisible while the second row uses setVisibleOrGone,
            // so a missing value is handled by different adapters for the two rows.
            CommonBindingAdapter.setVisibleOrInvisible(this.mboundView10, thirdGoodsPresent, null, null, null);
            // read ViewModel.mThirdGoods.getValue().goodInfo.name
            TextViewBindingAdapter.setText(this.mboundView12, thirdGoodsName);
            // read "¥" + ViewModel.mThirdGoods.getValue().goodInfo.originalPrice
            TextViewBindingAdapter.setText(this.mboundView13, thirdGoodsOriginalPriceText);
            // read "¥" + ViewModel.mThirdGoods.getValue().goodInfo.realPrice
            TextViewBindingAdapter.setText(this.mboundView14, thirdGoodsRealPriceText);
            // The third row's limit-time badge shows only when the switch unboxed to true.
            CommonBindingAdapter.setVisibleOrGone(this.mboundView15, thirdGoodsLimitTime, null, null, null);
        }
        if ((dirtyFlags & 0x350L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView11, thirdGoodsBackground);
            this.mboundView12.setTextColor(thirdGoodsNameColor);
            this.mboundView14.setTextColor(thirdGoodsPriceColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // mboundView17 sits in the row clicked for WEPAY (callback 4 on mboundView16) and
            // mboundView19 in the ALIPAY row (callback 5 on mboundView18).
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, wepayIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, alipayIcon);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // read ViewModel.mFirstGoods.getValue().goodInfo.name
            TextViewBindingAdapter.setText(this.mboundView2, firstGoodsName);
            // read "¥" + ViewModel.mFirstGoods.getValue().goodInfo.originalPrice
            TextViewBindingAdapter.setText(this.mboundView3, firstGoodsOriginalPriceText);
            // read "¥" + ViewModel.mFirstGoods.getValue().goodInfo.realPrice
            TextViewBindingAdapter.setText(this.mboundView4, firstGoodsRealPriceText);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // These listeners are null whenever page was null during this pass.
            this.mboundView20.setOnClickListener(pageOnClickToPay);
            this.mboundView21.setOnClickListener(pageOnClickMemberPrivacy);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The second row's container, name, real price and badge all update together under
            // 0x308.
            CommonBindingAdapter.setVisibleOrGone(this.mboundView5, secondGoodsPresent, null, null, null);
            // read ViewModel.mSecondGoods.getValue().goodInfo.name
            TextViewBindingAdapter.setText(this.mboundView7, secondGoodsName);
            // read "¥" + ViewModel.mSecondGoods.getValue().goodInfo.realPrice
            TextViewBindingAdapter.setText(this.mboundView8, secondGoodsRealPriceText);
            CommonBindingAdapter.setVisibleOrGone(this.mboundView9, secondGoodsLimitTime, null, null, null);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            // Background and both text colors follow the second row's select flag under 0x309.
            ViewBindingAdapter.setBackground(this.mboundView6, secondGoodsBackground);
            this.mboundView7.setTextColor(secondGoodsNameColor);
            this.mboundView8.setTextColor(secondGoodsPriceColor);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The listener holds the page it forwards to; setValue replaces it on each rebind so one
         * instance serves successive pages.
         */
        private com.ralveza.handwriting.module.mine.MemberDetailFragment value;
        public OnClickListenerImpl setValue(com.ralveza.handwriting.module.mine.MemberDetailFragment value) {
            this.value = value;
            // Returning null for a null page leaves the target view with no listener rather than
            // one pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the page's pay method.
            this.value.pay(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.ralveza.handwriting.module.mine.MemberDetailFragment value;
        public OnClickListenerImpl1 setValue(com.ralveza.handwriting.module.mine.MemberDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the page's openServicePolicy method.
            this.value.openServicePolicy(arg0);
        }
    }

    /**
     * sourceId is the number each ClickCallback was created with in the constructor (1 to 5).
     * Page and view model are read once into locals, and clicks before both are set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MemberDetailFragment page = mPage;
                MemberDetailViewModel viewModel = mViewModel;
                if (page != null && viewModel != null) {
                    // The goods value is read at click time, not from the last binding pass, so
                    // the page receives whatever the LiveData holds now, possibly null.
                    LiveData<GoodInfoWrap> firstGoods = viewModel.getFirstGood();
                    if (firstGoods != null) {
                        page.selectGood(firstGoods.getValue());
                    }
                }
                break;
            }
            // Same pattern as case 1, for the second goods row.
            case 2: {
                MemberDetailFragment page = mPage;
                MemberDetailViewModel viewModel = mViewModel;
                if (page != null && viewModel != null) {
                    LiveData<GoodInfoWrap> secondGoods = viewModel.getSecondGood();
                    if (secondGoods != null) {
                        page.selectGood(secondGoods.getValue());
                    }
                }
                break;
            }
            // Same pattern as case 1, for the third goods row.
            case 3: {
                MemberDetailFragment page = mPage;
                MemberDetailViewModel viewModel = mViewModel;
                if (page != null && viewModel != null) {
                    LiveData<GoodInfoWrap> thirdGoods = viewModel.getThirdGood();
                    if (thirdGoods != null) {
                        page.selectGood(thirdGoods.getValue());
                    }
                }
                break;
            }
            // Pay-channel clicks need only the page: the view model is not consulted, and the
            // clicked view is forwarded together with the fixed channel.
            case 4: {
                MemberDetailFragment page = mPage;
                if (page != null) {
                    page.selectPayChannel(callbackArg_0, PayChannel.WEPAY);
                }
                break;
            }
            case 5: {
                MemberDetailFragment page = mPage;
                if (page != null) {
                    page.selectPayChannel(callbackArg_0, PayChannel.ALIPAY);
                }
                break;
            }
        }
    }
}
