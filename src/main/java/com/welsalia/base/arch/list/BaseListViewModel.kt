package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel

/**
 * A list page's view model: refresh runs loadItems off the main thread and publishes the result;
 * a failed load leaves the list as it was.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    val items = MutableLiveData<List<T>>()

    val refreshing = MutableLiveData(false)

    abstract suspend fun loadItems(): List<T>

    fun refresh() {
        refreshing.value = true
        execute { loadItems() }.onSuccess {
            items.value = it ?: emptyList()
            refreshing.value = false
        }.onError {
            refreshing.value = false
        }
    }
}
