package com.ralveza.handwriting.utils

import com.ralveza.handwriting.App
import com.ralveza.handwriting.data.bean.FontDataModel
import com.ralveza.handwriting.data.net.HandWriteApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastUtil

/**
 * Loads the server's font list and hands it to the callback on the main thread; when the list
 * cannot be loaded the user is told and the callback is not called.
 */
class FontDataLoader private constructor() {

    fun interface Callback<T> {
        fun onLoaded(data: T)
    }

    fun load(callback: Callback<FontDataModel>) {
        MainScope().launch {
            val data = try {
                KoinJavaComponent.get(HandWriteApi::class.java).getFontListData()
            } catch (e: Exception) {
                ToastUtil.show(App.context(), "字体列表加载失败，请稍后再试~")
                return@launch
            }
            callback.onLoaded(data)
        }
    }

    companion object {
        @JvmField
        val instance = FontDataLoader()
    }
}
