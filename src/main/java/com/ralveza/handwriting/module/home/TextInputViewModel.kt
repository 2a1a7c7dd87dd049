/*
 * Holds the screen's state as LiveData: a 10000-character limit, the current length, and the text,
 * seeded from "intent_input_text".
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.module.base.MYBaseViewModel

class TextInputViewModel(app: Application, bundle: Bundle) :
    MYBaseViewModel(app) {
    val maxLength = MutableLiveData(10000)
    var textLength = MutableLiveData(0)

    //输入的文本
    val text = MutableLiveData(bundle.getString("intent_input_text"))
}
