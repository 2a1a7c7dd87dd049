/*
 * Account management screen that asks for confirmation before logging out or cancelling the
 * account, using a two-button dialog for each. After confirmation it runs AhzyLib.logout() through
 * the view model's execute chain. On success it shows a toast and leaves through goBack; on
 * failure it only shows a toast. The fragment and view model are bound into the layout, so the
 * layout can call these dialog methods.
 */
package com.ralveza.handwriting.module.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.common.AhzyLib
import com.ralveza.handwriting.databinding.FragmentAccountManageBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import toast.ToastUtil

class AccountManageFragment : MYBaseFragment<FragmentAccountManageBinding, AccountManageViewModel>() {

    companion object

    /**
     * Koin creates the view model lazily; getViewModel hands it to the base class and the binding.
     */
    private val mViewModel: AccountManageViewModel by viewModel()

    override fun getViewModel(): AccountManageViewModel {
        return mViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        // This runs after the StatusBarUtil calls, so white is the colour left in place even if
        // they set one too.
        activity?.window?.statusBarColor = Color.WHITE
        // With a lifecycle owner set, LiveData bound in the layout follows this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = getViewModel()
        binding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }
    }

    fun showLogoutDialog(view: View) {
        val tipsDialog =
            TwoBtnDialog.newInstance("温馨提示", "是否确认退出当前账号？", "退出")
        // Outside taps cannot close the dialog, so only its buttons end it; the listener is
        // attached after the dialog is shown.
        tipsDialog.setMargin(30).setOutCancel(false).showDialog(childFragmentManager)
        tipsDialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
            override fun onSure() {
                // onSure never dismisses the dialog itself; only a successful logout leaves the
                // screen through goBack.
                getViewModel().execute {
                    AhzyLib.logout()
                }.onSuccess {
                    ToastUtil.showSuccess(this@AccountManageFragment, "已退出当前账号")
                    goBack()
                }.onError {
                    ToastUtil.show(this@AccountManageFragment, "退出失败，请稍后再试")
                }
            }

            override fun cancel() {
                tipsDialog.dismiss()
            }
        })
    }

    fun showCancelAccountDialog(view: View) {
        val tipsDialog =
            TwoBtnDialog.newInstance(
                "温馨提示",
                "是否确认注销该账号，注销后该账号所有信息将丢失？",
                "注销"
            )
        tipsDialog.setMargin(30).setOutCancel(false).showDialog(childFragmentManager)
        tipsDialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
            override fun onSure() {
                // This makes the same AhzyLib.logout() call as the logout path; only the toast
                // texts differ.
                getViewModel().execute {
                    AhzyLib.logout()
                }.onSuccess {
                    ToastUtil.show(this@AccountManageFragment, "该账号已注销")
                    goBack()
                }.onError {
                    ToastUtil.show(this@AccountManageFragment, "注销失败，请稍后再试")
                }
            }

            override fun cancel() {
                tipsDialog.dismiss()
            }
        })
    }

    /**
     * Returns false because the layout has its own header with a back button.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }
}
