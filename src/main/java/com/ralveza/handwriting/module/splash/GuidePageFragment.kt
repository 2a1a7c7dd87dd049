/*
 * Shows a three-page image guide in a ViewPager and handles its next action, which either moves
 * one page forward or, on the last page, turns the guide flag off and opens the home tab screen.
 * onActivityCreated binds the fragment and its view model to the layout before initPages builds
 * the pages and attaches the pager. The pages list is filled once and shared by reference with the
 * adapter. Each page selection is copied into the view model's pageIndex so bound views can follow
 * it.
 */
package com.ralveza.handwriting.module.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welsalia.base.util.IntentStarter
import com.ralveza.handwriting.R
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.databinding.FragmentGuidePageBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.home.HomeTabActivity
import org.koin.android.viewmodel.ext.android.viewModel

class GuidePageFragment : MYBaseFragment<FragmentGuidePageBinding, GuidePageViewModel>() {
    private val pageViewModel by viewModel<GuidePageViewModel>()

    override fun getViewModel(): GuidePageViewModel = pageViewModel

    private val pages = ArrayList<ImageView>()

    /**
     * Exposed to the layout through the page binding variable. With three pages the last index is
     * 2: from page 2 it leaves the guide, and from page 0 it moves to page 1.
     */
    fun onNextClick(view: View) {
        if (getBinding().vpAdvertise.currentItem == pages.size - 1) {
            // Turns the guide flag off before leaving; SplashActivity checks
            // GuideHelper.shouldShowGuide when choosing whether to open this screen.
            GuideHelper.setShowGuide(requireContext(), false)
            HomeTabActivity.start(this)
            // Finishing the host activity keeps the back button from returning to the guide.
            activity?.finish()
        } else {
            getBinding().vpAdvertise
                .setCurrentItem(getBinding().vpAdvertise.currentItem + 1)
        }
    }

    /**
     * Only ever appends to pages, so it relies on being called once; onActivityCreated is its only
     * caller.
     */
    private fun initPages() {
        //添加swipe控件
        for (index in 0 until 3) {
            val imageView = ImageView(activity)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches each image to fill the whole page, ignoring aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(R.drawable.guide0 + index)
            pages.add(imageView)
        }

        getBinding().vpAdvertise.adapter = GuidePageAdapter(pages)
        getBinding().vpAdvertise.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Without this, pageIndex would stay at its initial 0 while the user pages.
                getViewModel().pageIndex.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A lifecycle owner is needed so the binding's LiveData expressions, such as pageIndex,
        // update the views.
        getBinding().lifecycleOwner = this
        getBinding().page = this
        getBinding().viewModel = getViewModel()
        initPages()
    }

    /**
     * Reuses the same ImageView instances rather than inflating new ones. instantiateItem returns
     * the view itself as the page key, so isViewFromObject is a plain equality check, and
     * destroyItem detaches the view at that position.
     */
    class GuidePageAdapter(private val images: ArrayList<ImageView>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = images[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(images[position])
        }
    }

    companion object {

        /**
         * Hands the given caller to IntentStarter, which opens this fragment.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(GuidePageFragment::class.java)
        }
    }
}
