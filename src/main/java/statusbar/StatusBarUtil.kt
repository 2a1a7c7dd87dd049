/*
 * Every public method ends in one of four bodies: immersive, setDarkFont, the three-argument
 * setLightStatusBar or setStatusBarColor. setup runs immersive and then setDarkFont; the other
 * names are aliases. System UI flags are OR-ed onto the existing ones, so earlier settings are
 * kept.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar looks. A null activity (a detached page) is left alone.
 */
object StatusBarUtil {

    /** Transparent status bar with the page drawn beneath it. */
    @JvmStatic
    fun immersive(activity: Activity?) {
        val window = activity?.window ?: return
        // The translucent flag is cleared because while it is set the system draws its own scrim
        // and ignores statusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN places the content under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun setTranslucent(activity: Activity?) = immersive(activity)

    @JvmStatic
    fun setTranslucentStatus(activity: Activity?) = immersive(activity)

    @JvmStatic
    fun setTransparent(activity: Activity?) = immersive(activity)

    @JvmStatic
    fun transparencyBar(activity: Activity?) = immersive(activity)

    @JvmStatic
    fun setup(activity: Activity?) {
        immersive(activity)
        setDarkFont(activity)
    }

    @JvmStatic
    fun setupStatusBar(activity: Activity?) = setup(activity)

    /** Dark icons and text on the status bar, for light pages. */
    @JvmStatic
    fun setDarkFont(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // LIGHT_STATUS_BAR takes effect from API 23.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setLightMode(activity: Activity?) = setDarkFont(activity)

    @JvmStatic
    fun setLightStatusBar(activity: Activity?) = setDarkFont(activity)

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, dark: Boolean, fullScreen: Boolean) {
        val decor = activity?.window?.decorView ?: return
        // dark sets the light-bar bit; otherwise and with inv() clears only that bit and leaves
        // the other flags as they are.
        var flags = if (dark) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        // fullScreen only adds the layout flags and never removes them.
        if (fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = flags
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        // The safe calls leave the status bar unchanged when the activity or its window is null.
        activity?.window?.statusBarColor = color
    }
}
