/*
 * Sends debug and error messages to logcat under one fixed tag; a null message prints as "null".
 */
package log

import android.util.Log

object Logger {

    private const val TAG = "handwriting"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
