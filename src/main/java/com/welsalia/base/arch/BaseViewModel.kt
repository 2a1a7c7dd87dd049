package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines started on a view model end when it is cleared. A view model that enables the event
 * bus is registered while it lives.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    init {
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
    }

    open fun isEventBusEnabled(): Boolean = false

    /** Called by the page with its arguments (a fragment's arguments, an activity's extras). */
    open fun onCreate(bundle: Bundle?) {
    }

    fun getApp(): Application = getApplication()

    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineTask<T> = CoroutineTask(this, block)

    override fun onCleared() {
        super.onCleared()
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
    }
}
