/*
 * Holds the article form's state as LiveData and fetches the remaining count from HandWriteApi;
 * the fragment observes these fields and calls loadCount on each resume.
 */
package com.ralveza.handwriting.module.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.base.MYBaseViewModel
import log.Logger

class ArticleGenerateViewModel(
    app: Application, private val mainApi: HandWriteApi
) :
    MYBaseViewModel(app) {

    private var viewModelAction: ViewModelAction? = null

    val selectedIndex = MutableLiveData<Int>(-1)

    /**
     * Starts at 0, so a non-VIP is treated as having no uses left until loadCount succeeds.
     */
    val count = MutableLiveData<Int>(0)
    val type = MutableLiveData<String>("")
    val content = MutableLiveData<String>("")
    val isVip = MutableLiveData(AhzyLib.userIsVip(app))

    interface ViewModelAction {

    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }


    fun loadCount() {
        execute {
            mainApi.getCount()
        }.onSuccess {
            count.value = it?.count
        }.onError {
            // On error only a log line is written and count keeps its previous value.
            Logger.log("loadUserCount Error:${it.message}")
        }
    }


}
