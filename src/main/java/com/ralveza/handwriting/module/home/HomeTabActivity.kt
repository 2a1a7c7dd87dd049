/*
 * Main screen that hosts a home tab and a mine tab, switched by FragmentTabController inside
 * R.id.content with the binding's tab group. On creation, when SwitchUtil is enabled and the guide
 * switch is on, a first launch clears the first-open flag and opens the VIP page with a flag
 * asking it to show member info. The tabs are set up afterwards in every case, and a listener
 * keeps currentTabIndex in step with the selected tab. start brings an existing instance to the
 * front rather than stacking a new one.
 */
package com.ralveza.handwriting.module.home

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.SwitchUtil
import com.ralveza.handwriting.R
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.data.constant.AdConstants
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.FragmentTabHomeBinding
import com.ralveza.handwriting.module.mine.MineFragment
import com.ralveza.handwriting.module.mine.VipFragment
import com.ralveza.handwriting.widget.FragmentTabController
import java.util.ArrayList
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class HomeTabActivity : AhzyMainActivity<FragmentTabHomeBinding, HomeTabViewModel>() {

    private var tabFragments: ArrayList<Fragment>? = null
    private var tabController: FragmentTabController? = null
    /**
     * Starts at 0 and then follows the tab listener.
     */
    private var currentTabIndex: Int = 0

    private val mViewModel by viewModel<HomeTabViewModel>()

    override fun getViewModel(): HomeTabViewModel {
        return mViewModel
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucent(this)
        getBinding().setLifecycleOwner(this)

        if (SwitchUtil.isEnabled()) {
            if (GuideHelper.isFirstOpen(this) && SwitchUtil.isSwitchOn(AdConstants.GUIDE_PAGE)) {//新用户引导会员页面
                // The first-open flag is cleared before the VIP page opens, so the guide shows at
                // most once.
                GuideHelper.setFirstOpen(this, false)
                val bundle = Bundle()
                bundle.putBoolean(IntentConstants.INTENT_LOOK_MEMBER_INFO, true)
                VipFragment.start(this@HomeTabActivity, bundle)
            }
        }
        setupTabs()
    }

    private fun setupTabs() {
        initFragments()
        // initFragments must run first because the controller receives tabFragments, whose order
        // (home, then mine) sets the tab indices.
        tabController = FragmentTabController(
            this,
            tabFragments,
            R.id.content,
            getBinding().tabGroupLayout,
            0
        )
        tabController?.setOnTabChangedListener(object : FragmentTabController.OnTabChangedListener() {
            override fun onTabChanged(view: ViewGroup?, checkedId: Int, index: Int) {
                super.onTabChanged(view, checkedId, index)
                currentTabIndex = index
            }
        })
    }

    private fun initFragments() {
        tabFragments = ArrayList()
        // Each tab is looked up by tag first, so a fragment the manager already holds is reused
        // instead of creating a second instance.
        var home: Fragment? = supportFragmentManager.findFragmentByTag("homeFragment")
        if (home == null) {
            home = HomeFragment()
        }
        tabFragments?.add(home)
        var mine: Fragment? = supportFragmentManager.findFragmentByTag("mineFragment")
        if (mine == null) {
            mine = MineFragment()
        }
        tabFragments?.add(mine)
    }

    companion object {

        fun start(any: Any) {
            IntentStarter.create(any)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(HomeTabActivity::class.java)
        }
    }
}
