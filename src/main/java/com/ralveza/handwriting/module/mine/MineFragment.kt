/*
 * Builds the "mine" settings page on top of AhzyMineFragment by binding the layout to itself and
 * MineViewModel, then giving each row its own click action. The actions open the login screen,
 * feedback, web pages or account management, or copy a contact address. Rows that need an account
 * check AhzyLib.getUserInfo first and open the login activity when it returns null. The version
 * text follows viewModel.hasNewVersion. On resume, a logged-in user's count is refreshed through
 * the view model.
 */
package com.ralveza.handwriting.module.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.welsalia.common.AhzyLib
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.ChannelUtil
import com.ralveza.handwriting.App
import com.ralveza.handwriting.R
import com.ralveza.handwriting.databinding.FragmentMineBinding
import log.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import toast.ToastUtil

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Koin creates this lazily, and getViewModel returns it to the base class.
     */
    private val viewModelLazy: MineViewModel by viewModel()

    override val storeType: StoreType
        get() = StoreType.ERMA
    override fun getViewModel(): MineViewModel =
        viewModelLazy
    override val versionInfoView: TextView
        get() = mViewBinding.tvVersionInfo

    override fun isAdEnabled(): Boolean {
        return false
    }

    /**
     * A null userLiveData value is treated as logged out, so the login screen opens instead of the
     * VIP page.
     */
    fun onVipClick(view: View) {
        if (viewModel.userLiveData.value == null) {
            WeChatLoginActivity.start(this)
        } else {
            VipFragment.start(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout update on their own,
        // and page and viewModel fill the binding variables.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        // The common rows do what the other version's Mine page does for the same ids.
        val root = mViewBinding.root
        // The !! makes a missing row id fail at once; a tap while logged in does nothing here.
        root.findViewById<View>(R.id.layout_login)!!.setOnClickListener {
            if (AhzyLib.getUserInfo(requireContext()) == null) {
                ToastUtil.show(this, "请先登录")
                WeChatLoginActivity.start(this)
            }
        }
        root.findViewById<View>(R.id.layout_feedback)!!.setOnClickListener { FeedbackFragment.start(this) }
        root.findViewById<View>(R.id.layout_user)!!.setOnClickListener {
            WebPageFragment.start(this, ChannelUtil.getUserUrl(requireContext()), "用户协议")
        }
        root.findViewById<View>(R.id.layout_privacy_policy)!!.setOnClickListener {
            WebPageFragment.start(this, ChannelUtil.getPrivacyUrl(requireContext()), "隐私政策")
        }
        // Copies a fixed contact address to the clipboard and confirms with a long toast.
        root.findViewById<View>(R.id.layout_constact)!!.setOnClickListener {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = "service@mail.example"
            Toast.makeText(requireContext(), "邮箱已复制!", Toast.LENGTH_LONG).show()
        }
        root.findViewById<View>(R.id.layout_account)!!.setOnClickListener {
            if (AhzyLib.getUserInfo(requireContext()) != null) {
                IntentStarter.create(this).startFragment(AccountManageFragment::class.java)
            } else {
                ToastUtil.show(this, "请先登录~")
                WeChatLoginActivity.start(this)
            }
        }
        // Passes the tap on to the version text, so this row runs whatever click handling is set
        // on versionInfoView.
        root.findViewById<View>(R.id.layout_version)!!.setOnClickListener { versionInfoView.performClick() }

        // The observer follows the view's lifecycle, so it stops with the page's views.
        viewModel.hasNewVersion.observe(viewLifecycleOwner) {
            // With true the text shows the update notice; with false it shows this package's
            // versionName, e.g. "1.2.0", followed by the up-to-date text.
            mViewBinding.tvVersionInfo.text = if (it) "有新版本可用"
            else App.context().packageManager.getPackageInfo(App.context().packageName, 0).versionName + "已是最新版"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode:$requestCode")
        Logger.log("resultCode:$resultCode")

        // Only login results are checked, and any result code other than RESULT_OK is reported as
        // cancelled.
        if (requestCode == WeChatLoginActivity.REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK)
                ToastUtil.show(this, "登录取消")
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when logged out, so no count request is made without a user.
        if (AhzyLib.getUserInfo(requireContext()) != null) {
            viewModel.refreshUserCount()
        }
    }
}
