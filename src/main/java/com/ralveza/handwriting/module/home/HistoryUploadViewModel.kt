/*
 * Supplies the history list and the selection mode for the history screen, reading saved beans of
 * the history type from local storage.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.base.MYBaseListViewModel

class HistoryUploadViewModel(private val app: Application, bundle: Bundle) :
    MYBaseListViewModel<ModelTypeBean>(app) {

    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    private var selectedModelType = MutableLiveData(bundle.getInt("intent_select_history_model_type"))

    fun getSelectedModelType(): MutableLiveData<Int> {
        return selectedModelType
    }

    override suspend fun loadItems(): List<ModelTypeBean> {
        // A null result from the helper becomes an empty list, so the screen shows its empty
        // layout instead of failing.
        return FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_HISTORY) ?: emptyList()
    }
}
