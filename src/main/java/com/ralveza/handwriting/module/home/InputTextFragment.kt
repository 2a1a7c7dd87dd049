/*
 * Screen for entering the text to be written out by hand, backed by InputTextViewModel, whose
 * textContent LiveData holds the text. The binding gets this fragment as page, so the layout's
 * click handlers call the public methods that take a View. Clear, paste and the content-template
 * result each replace or extend textContent. confirmInput then either passes the text, together
 * with the template chosen on the home screen, to the preview screen, or returns it to the caller
 * as an activity result.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.FragmentInputTextBinding
import com.ralveza.handwriting.module.article.ArticleGenerateFragment
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.ralveza.handwriting.utils.StringUtils2
import log.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtil

class InputTextFragment : MYBaseFragment<FragmentInputTextBinding, InputTextViewModel>() {

    /**
     * Koin hands the fragment's arguments to InputTextViewModel as its Bundle parameter, so the
     * launch data decides the starting text and which exit confirmInput takes.
     */
    private val mViewModel: InputTextViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): InputTextViewModel {
        return mViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setup(activity)

        // A lifecycle owner is needed so the LiveData bound in the layout actually refreshes the
        // views.
        getBinding().lifecycleOwner = this
        getBinding().page = this
        getBinding().viewModel = getViewModel()

        getBinding().headerLayout.setOnLeftImageViewClickListener { finishActivity() }

        getBinding().editContent.addTextChangedListener(object : TextWatcher {

            private var selectionStart = 0
            private var selectionEnd = 0
            override fun afterTextChanged(s: Editable?) {
                // The counter shows length over the limit, for example "120/10000".
                getBinding().tvTextSize.text = "${s?.length}/10000"
                selectionStart = getBinding().editContent.selectionStart
                selectionEnd = getBinding().editContent.selectionEnd
                // Past 10000 characters, the excess just before the cursor is removed (from the end
                // when the text was set whole, which leaves the cursor at 0); editing the text here
                // fires this watcher again, so the counter is recalculated.
                if (s!!.length > 10000) {
                    // Example: a paste leaves 10005 characters with the cursor at 8000, so over is
                    // 5 and the characters from 7995 to 8000 are deleted.
                    val over = s.length - 10000
                    if (selectionStart >= over) s.delete(selectionStart - over, selectionEnd) else s.delete(10000, s.length)
                    getBinding().editContent.setSelection(selectionEnd)
                    ToastUtil.showLongToast(this@InputTextFragment, "最多只能输入10000个汉字~")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun finishActivity() {
        activity?.finish()
    }

    fun showClearDialog(view: View) {
        val dialog = TwoBtnDialog.newInstanceWithCancel(
            "温馨提示", "是否立即清空所有内容？", "清空", "取消"
        )
        // The listener is attached after show; both buttons dismiss the dialog themselves.
        dialog.setMargin(45).setOutCancel(false)
            .show(childFragmentManager, TwoBtnDialog::class.java.name)
        dialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
            override fun onSure() {
                // Clearing goes through the view model, so the bound text and the counter follow
                // it.
                getViewModel().textContent.value = ""
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })
    }

    fun confirmInput(view: View) {
        val intent = Intent()
        // The value may be null or empty, and the empty check below covers both.
        val textStr: String? = getViewModel().textContent.value
        Logger.log("输入内容：$textStr")
        if (StringUtils2.isNotEmpty(textStr)) {
            // selectedTemplate is set only when the screen was opened from the home page with a
            // template.
            if (null != getViewModel().selectedTemplate) {
                val bundle = Bundle()
                val fileBean: ModelTypeBean = getViewModel().selectedTemplate!!
                // This changes the same object the view model holds, and that object is then put
                // into the bundle, so the preview receives the template with its text.
                fileBean.edit_cont = textStr

                bundle.putSerializable("intent_select_template_info", getViewModel().selectedTemplate)
                HandWritePreviewFragment.start(this, bundle)
            } else {
                // The caller reads the text back under "intent_text_model", the key this fragment
                // also reads in onActivityResult.
                intent.putExtra("intent_text_model", textStr)
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }
            // Runs on both branches, so the input screen closes even after the preview has been
            // started.
            finishActivity()
        } else {
            ToastUtil.showToast(this, "文本输入不能为空~")
        }
    }

    fun openArticleGenerate(view: View) {
        // Article generation requires a logged-in user; without user info, the WeChat login screen
        // opens instead.
        if (com.welsalia.common.AhzyLib.getUserInfo(requireContext()) == null) {
            ToastUtil.showLongToast(this, "请先登录~")
            WeChatLoginActivity.start(this)
        } else {
            ArticleGenerateFragment.start(this)
        }
    }

    /**
     * 从剪切板粘贴
     */
    fun pasteFromClipboard(view: View) {
        val pasteStr = StringUtils2.getClipboardText(activity)
        if (StringUtils2.isNotEmpty(pasteStr)) {
            val currentContent = getViewModel().textContent.value
            if (StringUtils2.isNotEmpty(currentContent)) {
                // Pasted text is added after any existing content rather than replacing it.
                getViewModel().textContent.value = "${currentContent}${pasteStr}"
            } else {
                getViewModel().textContent.value = pasteStr
            }
        } else {
            ToastUtil.showToast(this, "请先复制内容至剪切板~")
        }
    }

    fun openContentTemplate(view: View) {
        // The same request code is checked in onActivityResult.
        ContentTemplateFragment.startForResult(this, IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE && resultCode == Activity.RESULT_OK) {
            // The chosen template text replaces the whole current content.
            val textModelStr = data?.getStringExtra("intent_text_model") as String
            getViewModel().textContent.value = textModelStr
            Logger.log("textModelStr：$textModelStr")
        }
    }

    /**
     * The fragment draws its own headerLayout instead of a title bar, and the left image of that
     * header finishes the activity.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * With no requestCode, the screen starts without a result request; with one, the caller
         * can receive the text through onActivityResult. The bundle is attached with withData.
         */
        fun navigate(any: Any, requestCode: Int? = null, bundle: Bundle? = null,) {
            (when (requestCode) {
                null -> IntentStarter.create(any)
                else -> IntentStarter.create(any).withRequestCode(requestCode)
            }).withData(bundle).startFragment(InputTextFragment::class.java)
        }
    }

}
