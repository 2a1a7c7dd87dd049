/*
 * Keeps one process-wide, replaceable, nullable global callback for any code to read.
 */
package adcallback

import com.welsalia.topon.TopOnGlobalCallBack

class TopOnCallbackHolder private constructor() {

    var callBack: TopOnGlobalCallBack? = null

    companion object {
        val instance = TopOnCallbackHolder()
    }
}
