/*
 * Lets the user type, paste or pick template text, up to a length limit, and hands the text back
 * to the calling activity as its result. The layout is bound to this fragment as page and to the
 * view model, whose text LiveData holds the content that paste and the template result set. Once
 * attached to the edit field, textWatcher trims any edit past maxLength and updates the counter
 * and the clear button's background. Submitting puts the text under "intent_input_text" and
 * finishes the activity.
 */
package com.ralveza.handwriting.module.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.FragmentTextInputBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.utils.StringUtils2
import log.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtil

class TextInputFragment :
    MYBaseFragment<FragmentTextInputBinding, TextInputViewModel>() {

    /**
     * Koin passes the fragment arguments to the view model's Bundle parameter, which seeds the
     * initial text.
     */
    private val mViewModel: TextInputViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel() = mViewModel

    val textWatcher = object : TextWatcher {
        private var selectionStart = 0
        private var selectionEnd = 0

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable?) {
            // This is set before trimming, so it briefly holds the over-limit length until the
            // re-entrant call below corrects it.
            viewModel.textLength.value = s?.length ?: 0
            selectionStart = binding.editHandwriteCont.selectionStart
            selectionEnd = binding.editHandwriteCont.selectionEnd
            if (s!!.length > viewModel.maxLength.value!!) {
                // Over the limit: drop what was just typed (the end when the text was set whole, cursor
                // at 0) and keep the cursor in place
                val over = s.length - viewModel.maxLength.value!!
                // Example: limit 10000 and three characters typed at the end give length 10003 and
                // over 3, so 10000..10003 is deleted. Deleting here fires afterTextChanged again,
                // which then takes the else branch and refreshes the counter.
                if (selectionStart >= over) s.delete(selectionStart - over, selectionEnd) else s.delete(s.length - over, s.length)
                binding.editHandwriteCont.setSelection(selectionEnd)
                ToastUtil.show(this@TextInputFragment, "最多只能输入" + viewModel.maxLength.value + "个汉字~")
            } else {
                // Only reached within the limit, for example "12 / 10000".
                binding.tvTextSize.text = "${s.length} / ${viewModel.maxLength.value}"
                binding.tvCleanCont.background =
                    resources.getDrawable(if (s.isNotEmpty()) 2131231649 else 2131231648)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    //清空输入文本
    fun clearText(view: View) {
        // Setting null empties the field and fires the watcher, which resets the counter.
        if (viewModel.text.value != null && viewModel.text.value!!.isNotEmpty()) {
            binding.editHandwriteCont.setText(null)
        }
    }

    fun pasteText(view: View) {
        val clipboardText = StringUtils2.getClipboardText(activity)
        if (StringUtils2.isNotEmpty(clipboardText)) {
            val nowText = binding.editHandwriteCont.text.toString()
            // The clipboard text goes after the current field text, not at the cursor, and the
            // total may exceed the limit.
            viewModel.text.value = nowText + clipboardText
        } else
            ToastUtil.show(this, "请先复制内容至剪切板~")

    }

    fun submitText(view: View) {
        if (StringUtils2.isNotEmpty(viewModel.text.value)) {
            val intent = Intent()
            // The same key the view model reads its initial text from, so the caller can send and
            // receive text under one name.
            intent.putExtra("intent_input_text", viewModel.text.value)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else
            ToastUtil.show(this, "请输入文本内容~")
    }


    fun openTemplateChooser(view: View) {
        // The same request code is checked in onActivityResult.
        ContentTemplateFragment.startForResult(this@TextInputFragment, IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setupStatusBar(activity)

        // Needed so LiveData changes reach the bound views.
        binding.lifecycleOwner = this
        binding.page = this@TextInputFragment
        binding.viewModel = viewModel

        binding.headerLayout.setOnLeftImageViewClickListener { activity?.finish() }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves the text unchanged; a template
        // replaces the whole text rather than appending.
        if (requestCode == IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE && resultCode == Activity.RESULT_OK) {
            val textModelStr = data?.getStringExtra("intent_text_model")
            Logger.log("textModelStr:$textModelStr")
            viewModel.text.value = textModelStr
        }
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    companion object

}
