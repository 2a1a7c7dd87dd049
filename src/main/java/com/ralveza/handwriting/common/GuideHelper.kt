/*
 * Thin wrappers over one private SharedPreferences file, with each getter paired with a setter on
 * its own key. Writes use apply(), so they reach disk asynchronously, but later reads in the same
 * process already see them.
 */
package com.ralveza.handwriting.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags and counters kept across launches: whether the first-run guide and the first-open member
 * page are still due, the remaining AI article count and the member offer countdown.
 */
object GuideHelper {
    private const val PREFS = "guide_helper"
    private const val KEY_SHOW_GUIDE = "show_guide"
    private const val KEY_FIRST_OPEN = "first_open"
    private const val KEY_USER_COUNT = "user_count"
    private const val KEY_COUNTDOWN_SECONDS = "countdown_seconds"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Defaults to true, so the guide stays due until false is stored; isFirstOpen follows the same
     * rule.
     */
    fun shouldShowGuide(context: Context): Boolean = prefs(context).getBoolean(KEY_SHOW_GUIDE, true)

    fun setShowGuide(context: Context, show: Boolean) {
        prefs(context).edit().putBoolean(KEY_SHOW_GUIDE, show).apply()
    }

    fun isFirstOpen(context: Context): Boolean = prefs(context).getBoolean(KEY_FIRST_OPEN, true)

    fun setFirstOpen(context: Context, firstOpen: Boolean) {
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply()
    }

    /**
     * Reads the key that setUserCount writes, and returns 0 when nothing has been stored.
     */
    fun getCount(context: Context): Int = prefs(context).getInt(KEY_USER_COUNT, 0)

    fun setUserCount(context: Context, count: Int) {
        prefs(context).edit().putInt(KEY_USER_COUNT, count).apply()
    }

    /**
     * Returns 0L when nothing has been saved.
     */
    fun getCountdownSeconds(context: Context): Long = prefs(context).getLong(KEY_COUNTDOWN_SECONDS, 0L)

    fun saveCountdownSeconds(context: Context, seconds: Long) {
        prefs(context).edit().putLong(KEY_COUNTDOWN_SECONDS, seconds).apply()
    }
}
