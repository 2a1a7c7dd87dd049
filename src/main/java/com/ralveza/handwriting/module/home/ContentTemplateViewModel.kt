/*
 * Fetches an essay text template through HandWriteApi and publishes it via LiveData. onCreate
 * loads the "reviewBook" template, and loadTemplate stores the result in essayModel before copying
 * it into essayLiveData on success. On failure it logs the error and shows a toast instead.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.ModelTextBean
import com.ralveza.handwriting.data.bean.TextEssayModel
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.base.MYBaseViewModel
import log.Logger
import toast.ToastUtil

class ContentTemplateViewModel(
    app: Application,
    private val handWriteApi: HandWriteApi,
) : MYBaseViewModel(app) {

    val essayLiveData = MutableLiveData<TextEssayModel>()//模版数据

    var essayModel: TextEssayModel? = null//模版数据

    private val modelTextsLiveData = MutableLiveData<ArrayList<ModelTextBean>>()//模版下所有的小模版


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        loadTemplate("reviewBook")
    }

    fun loadTemplate(paramValue:String){
        execute {
            // The result lands in the field, not the return value, because the success handler
            // reads essayModel afterwards.
            essayModel = handWriteApi.getModelEssay(paramValue)
        }.onSuccess {
            essayLiveData.value = essayModel//文本模版数据回填
        }.onError {
            Logger.log("loadData error: ${it.message}")
            ToastUtil.show(getApp(), "获取模板信息失败")
        }
    }


}
