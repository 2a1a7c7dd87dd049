/*
 * Single shared logger that writes each message at debug level under one fixed tag.
 */
package adlog

import android.util.Log

class AdLogger private constructor() {

    fun log(msg: String) {
        Log.d("TopOn", msg)
    }

    companion object {
        val instance = AdLogger()
    }
}
