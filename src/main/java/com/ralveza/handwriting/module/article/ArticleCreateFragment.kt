/*
 * Shows an article streamed in by its view model, which calls back here on each chunk and on
 * errors. Back and next navigation are held until finishedLiveData is true. Next then copies the
 * finished text into the second template from the view model's list, opens the input screen with
 * it and closes this activity.
 */
package com.ralveza.handwriting.module.article

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.ErrorHandler
import androidx.core.os.bundleOf
import com.welsalia.base.util.IntentStarter
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ArticleEntity
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.FragmentArticleCreateBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.home.InputTextFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import prefs.SPUtils
import toast.ToastUtil

class ArticleCreateFragment : MYBaseFragment<FragmentArticleCreateBinding, ArticleCreateViewModel>(),
    ArticleCreateViewModel.GenerateCallback {

    /**
     * Koin builds the view model with this fragment's arguments, which open() fills with the
     * ArticleEntity.
     */
    private val mViewModel by viewModel<ArticleCreateViewModel>(parameters = {
        parametersOf(arguments)
    })
    override fun getViewModel(): ArticleCreateViewModel = mViewModel

    override fun isSwipeEnabled(): Boolean =
        false

    fun onNextClick(view: View) {
        val isFinished = viewModel.finishedLiveData.value

        // Only an explicit false blocks the click; a null value, never posted, lets it through.
        if (isFinished == false) {
            ToastUtil.show(this, "文章还未写完，请稍候")
            return
        }

        val templateList = viewModel.modelTypes
        if (templateList.isNotEmpty()) {
            val modelTypeBean = templateList[1]
            val arguments = Bundle()
            arguments.putBoolean(IntentConstants.INTENT_HOME_OPEN_INPUT, true)
            // The generated text is written into the bean from the view model's list and saved to
            // SPUtils before the input screen opens.
            modelTypeBean.edit_cont = viewModel.article?.result
            arguments.putSerializable(IntentConstants.INTENT_SELECT_TEMPLATE_INFO, modelTypeBean)
            SPUtils.saveInputText(modelTypeBean.edit_cont)

            InputTextFragment.navigate(this, bundle = arguments)

            activity?.finish()
        }
    }

    override fun onError() {
        ErrorHandler.handle(this)
    }

    override fun onChunk() {
        // Scrolling to the content's full height moves to the bottom, keeping newly appended text
        // visible.
        binding.scrollView.scrollTo(0, binding.content.height)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        viewModel.setGenerateCallback(this)

        // Once finished, the title icon becomes a back arrow whose click closes the activity.
        viewModel.finishedLiveData.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                binding.titleLeftView.setImageResource(R.mipmap.ic_back_v1)
                binding.titleLeftView.setOnClickListener { activity?.finish() }
            }
        }

        viewModel.loadUserCount()
    }

    override fun onBackPressed() {
        val isFinished = viewModel.finishedLiveData.value

        // As in onNextClick, only false swallows the back press; null falls through to the default
        // handling.
        if (isFinished == false) {
            return
        }

        super.onBackPressed()
    }

    companion object {
        fun open(any: Any, articleEntity: ArticleEntity) {
            IntentStarter.create(any).withData(bundleOf(
                IntentConstants.INTENT_CHATGPT to articleEntity
            )).startFragment(ArticleCreateFragment::class.java)
        }
    }

}
