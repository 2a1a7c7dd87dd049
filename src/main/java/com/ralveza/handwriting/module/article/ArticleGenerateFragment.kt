/*
 * Hosts the article-generation form. The user picks an article type from a four-column grid and
 * types a summary capped at 500 characters. Selection and text live in ArticleGenerateViewModel
 * LiveData, and the grid highlight follows selectedIndex. Each onResume reloads the remaining
 * count. generate checks type, then content, then VIP status and count before handing an
 * ArticleEntity to ArticleCreateFragment and finishing the activity.
 */
package com.ralveza.handwriting.module.article

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ArticleEntity
import com.ralveza.handwriting.databinding.FragmentArticleGenerateBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.dialog.FeedBackDialog
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.ralveza.handwriting.module.mine.VipFragment
import org.koin.android.viewmodel.ext.android.viewModel
import toast.ToastUtil

class ArticleGenerateFragment : MYBaseFragment<FragmentArticleGenerateBinding, ArticleGenerateViewModel>(),
    ArticleGenerateViewModel.ViewModelAction {

    companion object {
        /**
         * Launches this fragment via IntentStarter; the caller object is passed straight through.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(ArticleGenerateFragment::class.java)
        }
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    private val mViewModel: ArticleGenerateViewModel by viewModel()

    override fun getViewModel() = mViewModel

    /**
     * Created on first use and then reused, so every menu tap shows and rewires the same dialog
     * instance.
     */
    private val feedBackDialog by lazy { FeedBackDialog.newInstance() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.setViewModelAction(this)
        // Without a lifecycle owner, LiveData used in binding expressions would not push updates
        // to the views.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = mViewModel

        binding.headerLayout.setOnLeftImageViewClickListener {
            closeFragment()
        }
        binding.headerLayout.showExit()
        binding.headerLayout.setOnRightImageViewClickListener {
            showMoreDialog()
        }

        binding.editContent.addTextChangedListener(object : TextWatcher {
            private var selectionStart = 0
            private var selectionEnd = 0
            private val max = 500
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit: updates the counter, e.g. 120/500, and trims overflow. With
            // 501 characters and the cursor at 501, the range 500 to 501 is deleted, leaving 500.
            override fun afterTextChanged(s: Editable?) {
                binding.tvTextSize.text = "${s?.length}/${max}"
                selectionStart = binding.editContent.selectionStart
                selectionEnd = binding.editContent.selectionEnd
                if (s!!.length > max) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd)
                    binding.editContent.setSelection(selectionEnd)
                }

                // Reached only when the single deletion above still leaves more than max
                // characters, as after a multi-character paste.
                if (s.length > max) ToastUtil.show(
                    this@ArticleGenerateFragment,
                    "最多只能输入${max}个汉字~"
                )
            }
        })
        setupTypeList()
    }

    /**
     * Labels shown in the grid; with four columns these 15 entries fill three full rows and three
     * cells of a fourth.
     */
    private val articleTypes = arrayListOf(
        "日报",
        "周报",
        "月报",
        "工作总结",
        "检讨书",
        "道歉信",
        "感谢信",
        "读后感",
        "参观游记",
        "观影感想",
        "记载文",
        "议论文",
        "说明文",
        "散文",
        "无类型"
    )

    private fun setupTypeList() {
        binding.recycleView.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.recycleView.adapter = object : CommonAdapter<String>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            BR.onItemClickListener,
            onItemClickListener = object : OnItemClickListener<String> {
                override fun onItemClick(
                    itemView: View,
                    view: View,
                    t: String,
                    position: Int
                ) {
                    // Stores the index for the highlight and the label that generate requires;
                    // notifyDataSetChanged rebinds every cell so the old highlight is cleared too.
                    mViewModel.selectedIndex.value = position
                    mViewModel.type.value = t
                    binding.recycleView.adapter?.notifyDataSetChanged()
                }
            },
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_article_type
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding?>, position: Int) {
                super.onBindViewHolder(holder, position)
                val rl = holder.itemView.findViewById<RelativeLayout>(R.id.layoutType)!!
                // With the initial index of -1 no cell matches, so all cells start with the normal
                // background.
                rl.setBackgroundResource(if (mViewModel.selectedIndex.value != position) R.drawable.ic_select_normal else R.drawable.ic_select_selected)
            }
        }
        (binding.recycleView.adapter as CommonAdapter<String>).submitList(articleTypes)
    }

    private fun closeFragment() {
        // Finishes the host activity rather than popping a back stack.
        activity?.finish()
    }

    private fun showMoreDialog() {
        feedBackDialog
            .setShowBottom(true)
            .setTipsRes(R.string.common_more_tips)
            .setOutCancel(false)
            .showDialog(childFragmentManager)
        // Attached after showing and set again on each call, replacing the previous listener.
        feedBackDialog.setOnViewClickListener {
            onMoreItemClick(it)
        }
    }

    private fun onMoreItemClick(v: View) {
        when (v.id) {
            R.id.tv_common_feedback -> FeedbackFragment.start(this)
            R.id.tv_common_complain -> ToastUtil.show(this, "您的投诉平台已收到，感谢您的反馈~")
            else -> return
        }
        // Ids other than the two menu items return early above, leaving the dialog open.
        feedBackDialog.dismiss()
    }

    fun clearContent(view: View) {
        val dialog = TwoBtnDialog.newInstanceWithCancel(
            "温馨提示",
            "是否立即清空所有内容？",
            "清空",
            "取消"
        )
        dialog
            .setMargin(45)
            .setOutCancel(false)
            .show(childFragmentManager, TwoBtnDialog::class.java.name)
        dialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
            override fun onSure() {
                // Emptying content makes generate stop at its content check until new text is
                // entered.
                mViewModel.content.value = ""
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Checks run in order: type, then content, then quota. A non-VIP with count 0 is blocked; with
     * count 3, or as a VIP, the user proceeds to createArticle.
     */
    fun generate(view: View) {
        if (mViewModel.type.value.isNullOrEmpty()) {
            ToastUtil.show(
                this@ArticleGenerateFragment,
                "请先选择文章类型"
            )
            return
        }
        if (mViewModel.content.value.isNullOrEmpty()) {
            ToastUtil.show(
                this@ArticleGenerateFragment,
                "请先简要输入文章内容"
            )
            return
        }
        //未订阅，且次数不够
        if (!AhzyLib.userIsVip(requireContext())
            && mViewModel.count.value!! <= 0
        ) {
            //未订阅，去开通订阅
            if (!AhzyLib.isVipHidden(requireContext())) {
                VipFragment.start(this@ArticleGenerateFragment)
            } else {
                // When the VIP page is hidden, only a toast is shown and no subscription path is
                // offered.
                ToastUtil.show(
                    this@ArticleGenerateFragment,
                    "确定次数已经用完，请明天再来~"
                )
            }
            return
        }
        createArticle()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the remaining count each time the page returns, e.g. from the VIP page, so
        // generate sees the current value.
        mViewModel.loadCount()
    }

    private fun createArticle() {
        // Passes the chosen type and summary with a fixed maxToken of 10000; the activity is then
        // finished so back navigation skips this form.
        ArticleCreateFragment.open(
            this,
            ArticleEntity(type = mViewModel.type.value, maxToken = 10000, summary = mViewModel.content.value)
        )
        activity?.finish()
    }
}
