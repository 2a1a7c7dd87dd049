/*
 * Starts an activity, or a fragment page hosted by FragmentContainerActivity, through a small
 * builder: create wraps the starter, the with* calls collect flags, a request code and extras, and
 * startActivity or startFragment builds the intent and hands it to start. The starter's type
 * decides how the intent is launched. A Fragment starter must be attached, because its context
 * comes from requireContext. Starters that are neither a Fragment nor a Context throw
 * IllegalArgumentException.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.FragmentContainerActivity

/**
 * Starts an activity, or a fragment page inside [FragmentContainerActivity], from an activity, a
 * fragment or any other context. With a request code the result comes back to the starter's
 * onActivityResult.
 */
class IntentStarter private constructor(private val starter: Any) {
    private var flags = 0
    private var requestCode = -1
    private var data: Bundle? = null

    /**
     * Flags accumulate by OR, so withFlags(0x1) followed by withFlags(0x4) leaves 0x5.
     */
    fun withFlags(flags: Int): IntentStarter = apply { this.flags = this.flags or flags }

    fun withRequestCode(requestCode: Int): IntentStarter = apply { this.requestCode = requestCode }

    fun withData(data: Bundle?): IntentStarter = apply { this.data = data }

    fun startActivity(activityClass: Class<out Activity>) {
        start(Intent(context(), activityClass))
    }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        start(Intent(context(), FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name))
    }

    /**
     * A Fragment's context comes from requireContext, which throws when the fragment is detached;
     * any non-Context starter is rejected here.
     */
    private fun context(): Context = when (starter) {
        is Fragment -> starter.requireContext()
        is Context -> starter
        else -> throw IllegalArgumentException("cannot start from ${starter.javaClass.name}")
    }

    private fun start(intent: Intent) {
        data?.let { intent.putExtras(it) }
        intent.addFlags(flags)
        // Fragment is checked before Activity, and a negative code (the default -1) means no
        // result is wanted, while 0 still asks for one. A starter that is only a Context, such as
        // the application, cannot receive a result, so the request code is dropped.
        // FLAG_ACTIVITY_NEW_TASK is added because a non-activity context needs it to start an
        // activity.
        when {
            starter is Fragment && requestCode >= 0 -> starter.startActivityForResult(intent, requestCode)
            starter is Fragment -> starter.startActivity(intent)
            starter is Activity && requestCode >= 0 -> starter.startActivityForResult(intent, requestCode)
            starter is Activity -> starter.startActivity(intent)
            else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmStatic
        fun create(any: Any): IntentStarter = IntentStarter(any)
    }
}
