/*
 * Base of the VIP page. It binds the view model to the layout, loads the goods, and lets the
 * recheck control show whether the user is a member. Paying needs a stored user; without one, the
 * login page opens instead. A successful payment re-reads the user and closes the activity. Back
 * goes through closePage when isNeedDefaultBack is false.
 */
package com.welsalia.common.module.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.topon.module.common.PageState

/**
 * The VIP page base: loads the goods, pays for the chosen one (signed-in users only, otherwise
 * the login page opens) and re-reads the user on the recheck control. Back goes to closePage
 * unless the default back is wanted.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    abstract val mViewModel: VM

    open var pageState = PageState.BACKGROUND

    override fun getViewModel(): VM = mViewModel

    abstract fun getViewModelId(): Int

    abstract fun getLayoutId(): Int

    abstract fun getGoodRecyclerView(): RecyclerView

    abstract fun getPrivacyTextView(): TextView

    abstract fun getRecheckVipTextView(): TextView

    open fun isNeedDefaultBack(): Boolean = true

    open fun closePage() {
        activity?.finish()
    }

    abstract fun onGoodListLoaded(success: Boolean)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the view model under the layout's variable id, so the layout's bindings can read
        // the goods and the selection.
        mViewBinding.setVariable(getViewModelId(), mViewModel)
        getRecheckVipTextView().setOnClickListener {
            mViewModel.recheckVip { user ->
                val text = if (user?.mStatus == true) "已是会员" else "未查询到会员权益"
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
        // The outcome of loading the goods is passed to the subclass as true or false.
        mViewModel.loadGoods { onGoodListLoaded(it) }
    }

    override fun onBackPressed() {
        if (isNeedDefaultBack()) super.onBackPressed() else closePage()
    }

    fun onPayClick(view: View) {
        // With no good selected, for example while the goods are still loading or the list is
        // empty, the tap does nothing.
        mViewModel.selectedGood.value?.let { pay(it.goodInfo, false) }
    }

    /** Pays for [goodInfo]; a limit-time offer pays its reduced price. */
    fun pay(goodInfo: GoodInfo, isLimitTime: Boolean) {
        // A logged-out user is sent to the login page with request code 1102, and this payment is
        // dropped; the user must tap pay again after signing in.
        if (AhzyLib.getUserInfo(requireContext()) == null) {
            WeChatLoginActivity.start(this)
            return
        }
        // A limit-time offer of realPrice 30.0 with reducedPrice 10.0 pays 20.0. A missing
        // reducedPrice pays the full 30.0.
        val price = if (isLimitTime) goodInfo.realPrice - (goodInfo.reducedPrice ?: 0.0) else goodInfo.realPrice
        // The answer may arrive after the fragment is detached; the isAdded check keeps
        // requireContext from throwing then.
        AhzyLib.pay(goodInfo.id, price) { success, msg ->
            if (!isAdded) return@pay
            Toast.makeText(requireContext(), if (success) "支付成功" else msg, Toast.LENGTH_SHORT).show()
            // The activity finishes once the recheck ends, whether it found membership or failed
            // with null.
            if (success) mViewModel.recheckVip { activity?.finish() }
        }
    }
}
