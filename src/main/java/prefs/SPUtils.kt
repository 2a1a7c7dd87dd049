package prefs

import com.ralveza.handwriting.App

/**
 * The app's own preference entries, kept in the shared preferences of com.welsalia.common.util.SPUtils.
 */
object SPUtils {

    private const val KEY_INPUT_TEXT = "input_text"

    @JvmStatic
    fun saveInputText(text: String?) {
        com.welsalia.common.util.SPUtils.put(App.context(), KEY_INPUT_TEXT, text)
    }
}
