/*
 * Supplies the rows for the works history list from local records rather than the network.
 * loadItems queries FileBeanHelper with the argument 2 and returns an empty list when the query
 * yields null. The fragment registers itself through setViewModelAction before it triggers a
 * refresh.
 */
package com.ralveza.handwriting.module.works

import android.app.Application
import com.alibaba.fastjson.JSON
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.base.MYBaseListViewModel
import log.Logger

class WorksHistoryViewModel(
    private val application: Application,
    private val api: HandWriteApi
) : MYBaseListViewModel<ModelTypeBean>(application) {

    /**
     * Set only by setViewModelAction; the interface declares no methods yet.
     */
    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }

    override suspend fun loadItems(): List<ModelTypeBean> {
        Logger.log("====loadList====")
        // The query runs twice: once here only to log its result as JSON, and again for the return
        // value.
        Logger.log(JSON.toJSONString(FileBeanHelper().findFileList(2)))
        // A null result becomes an empty list, so the base list gets no rows instead of null.
        return FileBeanHelper().findFileList(2) ?: emptyList()
    }

    interface ViewModelAction {
    }
}
