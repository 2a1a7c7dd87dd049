/*
 * Shows the membership purchase page on top of AhzyVipFragment and binds its layout to itself and
 * to a VipViewModel built from the fragment's arguments. Leaving the page, by the header's back
 * arrow or closePage, takes one of two paths: if the "member_count_down" switch is open, a
 * countdown offer dialog is shown; otherwise the page finishes, opening HomeTabActivity first when
 * isLookMemberInfo is set. pageState follows onResume and onPause, and the offer is fetched only
 * while the page is in the foreground.
 */
package com.ralveza.handwriting.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.SwitchUtil
import com.welsalia.topon.module.common.PageState
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.constant.AdConstants
import com.ralveza.handwriting.databinding.FragmentVipBinding
import com.ralveza.handwriting.module.dialog.MemberCountdownDialog
import com.ralveza.handwriting.module.home.HomeTabActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtil

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    /**
     * Koin builds the view model on first access, passing the fragment's arguments as the Bundle
     * from which VipViewModel reads isLookMemberInfo.
     */
    private val viewModelLazy: Lazy<VipViewModel> = viewModel<VipViewModel> { parametersOf(arguments) }

    override val mViewModel: VipViewModel
        get() = viewModelLazy.value

    /**
     * Created once and reused, so later offers fill and show the same dialog instance again.
     */
    private var countdownDialog: MemberCountdownDialog? = null

    // 渠道 ID 映射
    private val channelIds = mapOf(
        "huawei" to 3547,
        "xiaomi" to 3550,
        "vivo" to 3537,
        "oppo" to 3548,
        "qq" to 3549,
        "baidu" to 3549,
        "test" to 3551,
    )

    // 页面状态跟踪
    override var pageState = PageState.BACKGROUND

    override fun getViewModelId() = BR.viewModel

    override fun getLayoutId() = R.layout.fragment_vip

    override fun getGoodRecyclerView(): RecyclerView {
        // The base class gets a new RecyclerView that is not part of this layout.
        return RecyclerView(requireContext())
    }

    fun showServicePolicy(view: View) {
        // A channel with no entry in SERVICE_PROTOCOL opens the page with an empty URL.
        WebPageFragment.start(this,AdConstants.SERVICE_PROTOCOL[AhzyLib.getUmengChannel(requireContext())]?:"","会员服务政策",)
    }


    override fun getPrivacyTextView(): TextView {
        return mViewBinding.tvAppPrivacy
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The status bar is set up before super runs.
        StatusBarUtil.immersive(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // A lifecycle owner is needed so that LiveData such as goodInfoWraps can update the bound
        // views.
        mViewBinding.lifecycleOwner = this

        // Follows the same branches as closePage.
        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            if (SwitchUtil.isOpen("member_count_down")) {
                fetchAndShowGoodInfo()
            } else {
                if (mViewModel.isLookMemberInfo){
                    HomeTabActivity.start(this@VipFragment)
                }
                activity?.finish()
            }
        }
    }

    override fun getRecheckVipTextView(): TextView {
        return mViewBinding.tvRecheckVip
    }

    override fun isNeedDefaultBack(): Boolean {
        return false
    }

    override fun closePage() {
        if (SwitchUtil.isOpen("member_count_down")) {
            fetchAndShowGoodInfo()
        } else {
            if (mViewModel.isLookMemberInfo){
                HomeTabActivity.start(this@VipFragment)
            }
            activity?.finish()
        }
    }

    // 监听页面状态
    override fun onResume() {
        super.onResume()
        // fetchAndShowGoodInfo reads this flag, so offers are only requested while the page is
        // resumed.
        pageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onGoodListLoaded(success: Boolean) {
        if (success) {
            // goodInfoWraps is the same LiveData as the base goodInfoList, so this publishes the
            // loaded goodList.
            mViewModel.goodInfoWraps.value = mViewModel.goodList
        } else {
            ToastUtil.showFailure(this, "加载商品信息失败，请稍后再试")
            // On failure the page is left through closePage, which may show the countdown offer
            // instead of finishing.
            closePage()
        }
    }

    /**
     * 显示会员倒计时弹窗并绑定事件
     */
    private fun showCountdownDialog(goodInfo: GoodInfo) {
        if (countdownDialog == null) {
            countdownDialog = MemberCountdownDialog.newInstance()
        }
        // 填充商品信息到弹窗
        countdownDialog?.setGoodInfo(goodInfo)

        // Dismissing by touching outside is turned off, so the dialog closes only through its own
        // buttons.
        countdownDialog
            ?.setOutCancel(false)
            ?.setDialogStyle(2131886406)
            ?.show(childFragmentManager, MemberCountdownDialog::class.java.name)

        // The listener is set again on every show and captures this call's goodInfo.
        countdownDialog?.setOnViewClickListener { view ->
            when (view.id) {
                R.id.tv_buy -> {
                    // 点击购买：已登录则保存时间后购买，否则去登录
                    if (AhzyLib.getUserInfo(requireContext()) != null) {
                        // The remaining time is saved before paying, so the countdown can resume
                        // from where it stopped.
                        countdownDialog?.saveRemainingTime()
                        pay(goodInfo,true)
                    } else {
                        // With no logged-in user, the dialog stays open and WeChat login starts.
                        WeChatLoginActivity.start(this)
                    }
                }
                R.id.iv_close -> {
                    // 点击关闭：保存时间并结束当前页面
                    countdownDialog?.saveRemainingTime()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 网络请求获取商品信息
     */
    private fun fetchAndShowGoodInfo() {
        // If the page is not in the foreground, nothing happens and the page stays open.
        if (pageState != PageState.FOREGROUND) return

        mViewModel.execute {
            // The current channel must be a key of channelIds; its id is converted to Long for the
            // request.
            AhzyLib.getGoodInfo(channelIds[AhzyLib.getUmengChannel(requireContext())]!!.toLong())
        }.onSuccess { goodInfo ->
            try {
                // The dialog is shown on the UI thread; an exception from requireActivity is
                // caught and only printed.
                requireActivity().runOnUiThread {
                    showCountdownDialog(goodInfo!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.onError { exception ->
            ToastUtil.showMessage(this@VipFragment, exception.message.toString())
        }
    }

    companion object Starter {
        fun start(any: Any, bundle: Bundle? = null) {
            // bundle becomes the arguments that VipViewModel reads.
            IntentStarter.create(any).withData(bundle).startFragment(VipFragment::class.java)
        }
    }
}
