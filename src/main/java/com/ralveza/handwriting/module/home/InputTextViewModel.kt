/*
 * Holds the input screen's state from the launch bundle. textContent starts with
 * intent_input_text, or empty, and when intent_home_open_input is true, the serialized template is
 * kept in selectedTemplate.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.module.base.MYBaseViewModel
import com.ralveza.handwriting.utils.StringUtils2

class InputTextViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    val textContent: MutableLiveData<String> =
        MutableLiveData(bundle.getString("intent_input_text", ""))

    /**
     * 是否是从首页打开 输入文字
     */
    private val openedFromHome =
        bundle.getBoolean("intent_home_open_input", false)

    /**
     * 从首页选择的模板
     */
    var selectedTemplate: ModelTypeBean? = null
        /**
         * Only init assigns it; the fragment reads it and writes the entered text into its
         * edit_cont.
         */
        private set

    init {
        if (openedFromHome) {
            selectedTemplate =
                bundle.getSerializable("intent_select_template_info") as ModelTypeBean
            // Text already saved in the template overrides intent_input_text, but only when it is
            // non-empty.
            if (StringUtils2.isNotEmpty(selectedTemplate?.edit_cont)) {
                textContent.value = selectedTemplate?.edit_cont
            }
        }
    }

}
