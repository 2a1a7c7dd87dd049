package com.welsalia.common.util

import com.welsalia.common.AHZYApplication
import com.welsalia.common.net.MainApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * The app's online switches (e.g. "guide_page", "member_count_down"), loaded from the server at
 * start. Until they are loaded (isReady) every switch reads off.
 */
object SwitchUtil {

    private var switches: Map<String, Boolean>? = null

    fun load(app: AHZYApplication) {
        val mainApi: MainApi by inject(MainApi::class.java)
        MainScope().launch {
            try {
                switches = mainApi.getSwitches(app.packetSha, ChannelUtil.getUmengChannel(app))
            } catch (e: Exception) {
                Timber.d("switches: ${e.message}")
            }
        }
    }

    fun isReady(): Boolean = switches != null

    fun isEnabled(): Boolean = isReady()

    fun isSwitchOn(key: String): Boolean = switches?.get(key) == true

    fun isOpen(key: String): Boolean = isSwitchOn(key)
}
