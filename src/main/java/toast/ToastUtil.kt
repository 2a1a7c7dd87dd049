/*
 * Shows toasts from any thread by posting Toast.makeText to a Handler on the main looper, using
 * the application context of the context passed in. The fragment overloads read fragment.context,
 * which is null once the fragment is detached, so nothing is shown then. Every entry point gives a
 * short toast except showLongToast.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Toasts from any thread: the toast is shown on the main thread. Calls for a fragment that is no
 * longer attached show nothing.
 */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun toast(context: Context?, msg: CharSequence?, duration: Int) {
        // A null context returns before anything is posted, and only the application context is
        // captured by the posted lambda, not the caller's activity.
        val appContext = context?.applicationContext ?: return
        mainHandler.post { Toast.makeText(appContext, msg, duration).show() }
    }

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) = toast(context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(fragment: Fragment, msg: CharSequence?) = toast(fragment.context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(fragment: Fragment, msg: CharSequence?) = show(fragment, msg)

    @JvmStatic
    fun showLongToast(fragment: Fragment, msg: CharSequence?) = toast(fragment.context, msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showMessage(fragment: Fragment, msg: CharSequence?) = show(fragment, msg)

    @JvmStatic
    fun showSuccess(fragment: Fragment, msg: CharSequence?) = show(fragment, msg)

    @JvmStatic
    fun showWarning(fragment: Fragment, msg: CharSequence?) = show(fragment, msg)

    @JvmStatic
    fun showFailure(fragment: Fragment, msg: CharSequence?) = show(fragment, msg)
}
