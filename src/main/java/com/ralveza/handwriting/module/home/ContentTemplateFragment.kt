/*
 * Screen that lists text templates built from two parallel string arrays, lets the user pick one
 * and returns the picked template's content to the caller as an activity result. Selecting a row
 * marks only that row, redraws the list and asks the view model to load the template by its param.
 * The loaded content then sits in the view model's essayLiveData. Confirming reads that content,
 * sets it as RESULT_OK under the key intent_text_model and finishes the host activity. The layout
 * receives this fragment as page and the view model as viewModel.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.util.IntentStarter
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTextBean
import com.ralveza.handwriting.databinding.FragmentContentTemplateBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.utils.StringUtils2
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import toast.ToastUtil

class ContentTemplateFragment : MYBaseFragment<FragmentContentTemplateBinding, ContentTemplateViewModel>() {
    private val mViewModel: ContentTemplateViewModel by viewModel()

    /**
     * Filled once by initTemplateData; the size check skips refilling, so the same items and their
     * selection survive another view creation on this instance.
     */
    private val templates = ArrayList<ModelTextBean>()

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Reads the text from the edit field, not from s, and switches the clear button between an
        // active shape when there is text and an inactive one when it is empty.
        override fun afterTextChanged(s: Editable?) {
            val textStr = mViewBinding.editTemplate.text
            if (textStr.isNotEmpty()) {
                mViewBinding.tvCleanInfo.background = resources.getDrawable(R.drawable.custom_shape_corner_shadow_btn)
            } else {
                mViewBinding.tvCleanInfo.background = resources.getDrawable(R.drawable.shape_feedback_cancle_checked)
            }
        }
    }

    override fun isNeedLoadingView(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setDarkFont(activity)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
        mViewBinding.headerLayout.setOnLeftImageViewClickListener { activity?.finish() }
        initTemplateData()
    }

    override fun getViewModel(): ContentTemplateViewModel {
        return mViewModel
    }

    fun onCleanClick(view: View) {
    }

    fun onPreviewClick(view: View) {
    }

    fun onConfirmClick(view: View) {
        val intent = Intent()
        val value = getViewModel().essayLiveData.value
        // The result is set only when the loaded content passes StringUtils2.isNotEmpty; otherwise
        // the screen stays open and shows a toast.
        if (StringUtils2.isNotEmpty(value?.content)) {
            intent.putExtra("intent_text_model", getViewModel().essayLiveData.value?.content)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            ToastUtil.show(this, "选择模板不能为空~")
        }
    }

    private fun initTemplateData() {
        if (templates.size == 0) {
            // Titles and params are paired by index: title 0 gets param 0 and starts selected. The
            // param array therefore needs at least as many entries as the title array, or the
            // indexing throws.
            val itemTitles: Array<out String> = resources.getStringArray(R.array.moni_cont_type_arr)
            val itemContents: Array<out String> = resources.getStringArray(R.array.moni_param_type_arr)
            for (iTitleIndex in itemTitles.indices) {
                val textModel = ModelTextBean()
                textModel.state = iTitleIndex == 0
                textModel.name = itemTitles[iTitleIndex]
                textModel.param = itemContents[iTitleIndex]
                templates.add(textModel)
            }
        }

        // A new adapter is created on each call. It inflates item_template and binds each item as
        // viewModel, with ItemClickListener as onItemClickListener.
        mViewBinding.recyclerView.adapter = object : CommonAdapter<ModelTextBean>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            BR.onItemClickListener,
            onItemClickListener = ItemClickListener()
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_template
            }
        }
        (mViewBinding.recyclerView.adapter as CommonAdapter<ModelTextBean>).submitList(templates)
    }

    inner class ItemClickListener : OnItemClickListener<ModelTextBean> {
        /**
         * Sets state on every item of the current list so that only the clicked position stays
         * true; for example, clicking position 2 of 4 leaves false, false, true, false. A full
         * redraw is needed because the items are changed in place rather than by submitting a new
         * list.
         */
        override fun onItemClick(itemView: View, view: View, t: ModelTextBean, position: Int) {
            (mViewBinding.recyclerView.adapter as CommonAdapter<ModelTextBean>).currentList
                .forEachIndexed { index, item -> item.state = index == position }
            (mViewBinding.recyclerView.adapter as CommonAdapter<ModelTextBean>).notifyDataSetChanged()
            // The view model loads the template by its param; onConfirmClick later reads the
            // result from essayLiveData.
            getViewModel().loadTemplate(t.param)
        }

    }

    companion object {

        /**
         * any is handed to IntentStarter as the launcher, and requestCode identifies the result
         * that onConfirmClick sends back.
         */
        fun startForResult(any: Any, requestCode: Int) {
            IntentStarter.create(any).withRequestCode(requestCode)
                .startFragment(ContentTemplateFragment::class.java)
        }

    }

}
