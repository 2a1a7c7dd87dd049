/*
 * Supplies the home screen's template list: loadModelTypes seeds modelTypes with the defaults from
 * ModelTypeDataSource, then merges the locally saved file records fetched through execute, and
 * reports the outcome to the ViewModelAction registered beforehand with setViewModelAction, which
 * stays silent if none was set.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.base.MYBaseViewModel
import com.ralveza.handwriting.utils.ModelTypeDataSource
import log.Logger

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

    interface ViewModelAction {
        fun onSuccess()
        fun onError()
    }

    private var viewModelAction: ViewModelAction? = null

    /**
     * 大模板数据
     */
    var modelTypes: MutableLiveData<ArrayList<ModelTypeBean>> = MutableLiveData()

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }

    fun loadModelTypes() {
        modelTypes.value = ModelTypeDataSource.getModelTypes()
        execute { FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_LOCAL) }.onSuccess {
            if (null != it) {
                for (modelBean in it) {
                    // Each record goes in at index 1, right after the first default, so found
                    // records end up in reverse order: defaults [A, B] with records [x, y] become
                    // [A, x, B] and then [A, y, x, B]. The list is changed in place, so LiveData
                    // observers are not notified by this; the onSuccess callback is the signal.
                    modelTypes.value?.add(1, modelBean)
                }
            }

            Logger.log("================")
            Logger.log(JSON.toJSONString(modelTypes.value))
            viewModelAction?.onSuccess()
        }.onError {
            // A failed lookup resets the list to the defaults before the error is reported.
            modelTypes.value = ModelTypeDataSource.getModelTypes()
            viewModelAction?.onError()
        }
    }
}
