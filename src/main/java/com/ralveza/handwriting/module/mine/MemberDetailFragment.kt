/*
 * Shows up to three purchasable goods that the view model loads, lets the user pick one and a pay
 * channel, and pays for it through AhzyLib. The data-binding layout reaches selectGood,
 * selectPayChannel, pay and openServicePolicy through binding.page. The fragment and the view
 * model share the good slots, selectedGood and payChannel as LiveData. When the
 * "member_count_down" switch is open, leaving the page first fetches goods again and offers any
 * time-limited good in a countdown dialog.
 */
package com.ralveza.handwriting.module.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import events.EventPoster
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.SwitchUtil
import com.welsalia.topon.module.common.PageState
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.GoodInfoWrap
import com.ralveza.handwriting.data.constant.AdConstants
import com.ralveza.handwriting.data.event.UpdateVipDataEvent
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.databinding.FragmentMemberDetailBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.dialog.MemberCountdownDialog
import toast.ToastUtil
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import com.welsalia.base.util.IntentStarter

class MemberDetailFragment : MYBaseFragment<FragmentMemberDetailBinding, MemberDetailViewModel>(),
    MemberDetailViewModel.GoodsLoadListener {

    /**
     * Fills the slots in list order: a two-item list sets the first and second slots and leaves
     * the third untouched. On success goodList must be non-null, because size!! would throw
     * otherwise. On failure it shows a toast and leaves the page.
     */
    override fun onGoodsLoaded(isSuccess: Boolean) {
        if (isSuccess) {
            if (viewModel.goodList?.size!! > 0) {
                viewModel.firstGood.value = viewModel.goodList!![0]
            }
            if (viewModel.goodList?.size!! > 1) {
                viewModel.secondGood.value = viewModel.goodList!![1]
            }
            if (viewModel.goodList?.size!! > 2) {
                viewModel.thirdGood.value = viewModel.goodList!![2]
            }
        } else {
            ToastUtil.showFailure(this@MemberDetailFragment, "加载商品信息失败，请稍后再试")
            goBack()
        }
    }

    /**
     * Koin builds the view model with this fragment's arguments Bundle as its parameter, so
     * launch-time data reaches it.
     */
    private val mViewModel: MemberDetailViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun getViewModel() = mViewModel

    companion object Launcher {
        /**
         * Opens this fragment through IntentStarter from the given page, passing the optional
         * Bundle on as the fragment's arguments.
         */
        fun launch(page: Any, arguments: Bundle? = null) {
            IntentStarter.create(page).withData(arguments).startFragment(MemberDetailFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.statusBarColor = Color.WHITE
        // The listener is registered before loadGoods is called at the end of this method, so the
        // result reaches onGoodsLoaded.
        viewModel.setGoodsLoadListener(this)
        binding.lifecycleOwner = this
        // Exposing the fragment to the layout lets click bindings call the public methods below.
        binding.page = this
        binding.viewModel = viewModel
        binding.headerLayout.setOnLeftImageViewClickListener {
            onHeaderBack()
        }
        viewModel.loadGoods()
    }

    override fun isTitleBarEnabled() = true

    fun isLazyLoad() = false

    /**
     * The system back action follows the same switch rule as the header back button in
     * onHeaderBack.
     */
    override fun onBackPressed() {
        if (SwitchUtil.isOpen("member_count_down")) {
            startCountdown()
        } else {
            activity?.finish()
        }
    }

    private fun onHeaderBack() {
        if (SwitchUtil.isOpen("member_count_down")) {
            startCountdown()
        } else {
            activity?.finish()
        }
    }

    /**
     * Runs only while the page is in the foreground, so a back action in any other state does
     * nothing. Goods are fetched with goodsQueryKey without a token. showPayDialog is called on
     * the UI thread for each good whose limitTimeSwitch is true, and all such calls reuse the one
     * dialog instance. If requireActivity throws because the fragment is detached, the exception
     * is caught and printed.
     */
    private fun startCountdown() {
        if (pageState == PageState.FOREGROUND) {
            viewModel.execute {
                AhzyLib.getGoodListWithOutToken(
                    viewModel.goodsQueryKey
                )
            }.onSuccess {
                it?.forEach { info ->
                    if (info.limitTimeSwitch == true) {
                        try {
                            requireActivity().runOnUiThread {
                                showPayDialog(info)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }.onError {
                ToastUtil.showToast(this@MemberDetailFragment, it.message.toString())
            }
        }
    }

    /**
     * 会员购买弹窗
     */
    private var purchaseDialog: MemberCountdownDialog? = null

    /**
     * The dialog is created once and reused, with its good info replaced on each call. It is shown
     * with outside cancel turned off. Close dismisses it and finishes the activity. Buy needs a
     * logged-in user and otherwise opens WeChat login. A successful payment posts
     * UpdateVipDataEvent and leaves the page.
     */
    private fun showPayDialog(info: GoodInfo) {
        if (purchaseDialog == null) {
            purchaseDialog = MemberCountdownDialog.newInstance()
        }
        purchaseDialog?.setGoodInfo(info)
        purchaseDialog?.setOutCancel(false)?.setAnimStyle(2131886409)
            ?.show(childFragmentManager, MemberCountdownDialog::class.java.name)
        purchaseDialog?.setOnViewClickListener {
            when (it.id) {
                R.id.iv_close -> {
                    purchaseDialog?.dismiss()
                    activity?.finish()
                }
                R.id.tv_buy -> {
                    if (AhzyLib.getUserInfo(requireContext()) != null) {
                        purchaseDialog?.dismiss()
                        AhzyLib.pay(
                            info.id,
                            info.realPrice
                        ) { isSuccess, msg ->
                            viewModel.hideLoading()
                            if (isSuccess) {
                                ToastUtil.showToast(this@MemberDetailFragment, "购买成功")
                                EventPoster.getInstance().post(UpdateVipDataEvent())
                                goBack()
                            } else {
                                ToastUtil.showFailure(this@MemberDetailFragment, "购买失败，请稍后再试")
                            }
                        }
                    } else {
                        WeChatLoginActivity.start(this)
                    }
                }
            }
        }
    }

    /**
     * The policy page address is looked up by the Umeng channel, and a channel with no entry falls
     * back to an empty string.
     */
    fun openServicePolicy(view: View) {
        WebPageFragment.start(
            this,
            AdConstants.SERVICE_PROTOCOL[AhzyLib.getUmengChannel(requireContext())] ?: "", "会员服务政策"
        )
    }

    fun selectGood(goodInfoWrap: GoodInfoWrap) {
        // selectedGood is set before the slot comparison, so it changes even when the tapped good
        // matches no slot.
        viewModel.selectedGood.value = goodInfoWrap
        // The tapped good is marked selected and the others are cleared; a slot left empty by a
        // shorter goods list is passed over.
        if (goodInfoWrap == viewModel.firstGood
            .value
        ) {
            viewModel.firstGood.value!!.select.set(true)
            viewModel.secondGood.value?.select?.set(false)
            viewModel.thirdGood.value?.select?.set(false)
        }
        if (goodInfoWrap == viewModel.secondGood
            .value
        ) {
            viewModel.secondGood.value!!.select.set(true)
            viewModel.firstGood.value?.select?.set(false)
            viewModel.thirdGood.value?.select?.set(false)
        }
        if (goodInfoWrap == viewModel.thirdGood
            .value
        ) {
            viewModel.thirdGood.value!!.select.set(true)
            viewModel.firstGood.value?.select?.set(false)
            viewModel.secondGood.value?.select?.set(false)
        }
    }

    fun selectPayChannel(view: View, payChannel: PayChannel) {
        // Only stores the channel; pay reads it back from the view model.
        viewModel.payChannel.value = payChannel
    }

    /**
     * Payment goes ahead only when both a good and a channel are set. The channel is only checked
     * for null, and its value is not passed to AhzyLib.pay. The loading indicator is shown before
     * the channel check.
     */
    fun pay(view: View) {
        viewModel.selectedGood.value?.let { goodInfoWrap ->
            viewModel.showLoading()
            viewModel.payChannel.value?.let {
                AhzyLib.pay(
                    goodInfoWrap.goodInfo.id,
                    goodInfoWrap.goodInfo.realPrice
                ) { isSuccess, msg ->
                    viewModel.hideLoading()
                    if (isSuccess) {
                        ToastUtil.showToast(this@MemberDetailFragment, "购买成功")
                        // After a successful payment the user info is queried again, and the page
                        // is left whether that query succeeds or fails. On failure a toast is
                        // shown first.
                        viewModel.execute {
                            AhzyLib.queryUserInfo(requireContext())
                        }.onSuccess {
                            goBack()
                        }.onError {
                            ToastUtil.showFailure(this@MemberDetailFragment, "用户信息获取失败，请稍后再试")
                            goBack()
                        }
                    } else {
                        ToastUtil.showFailure(this@MemberDetailFragment, "购买失败，请稍后再试")
                    }
                }
            }
        }
    }
}
