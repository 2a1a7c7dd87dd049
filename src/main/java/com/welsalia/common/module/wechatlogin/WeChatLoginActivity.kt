/*
 * A sign-in page with a single WeChat button. Its result starts as RESULT_CANCELED and changes to
 * RESULT_OK only when AhzyLib.login succeeds, after which the page finishes. Callers start it
 * through IntentStarter with request code 1102, so an activity or fragment starter gets the
 * result.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib

/**
 * The sign-in page: its WeChat button signs in through AhzyLib.login. Signed in, it answers
 * RESULT_OK to the starter (request 1102); left with back, RESULT_CANCELED.
 */
class WeChatLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so leaving the page by back or any other way before signing in reports
        // canceled.
        setResult(Activity.RESULT_CANCELED)
        val button = Button(this).apply {
            id = android.R.id.button1
            text = "微信一键登录"
            setOnClickListener { login() }
        }
        setContentView(LinearLayout(this).apply { gravity = Gravity.CENTER; addView(button) })
    }

    private fun login() {
        // On failure the page stays open and shows the message, so the user can try again.
        AhzyLib.login { success, _, msg ->
            if (success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, msg ?: "登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1102

        @JvmStatic
        fun start(any: Any) {
            // Passing the request code makes an activity or fragment starter receive the result in
            // onActivityResult; a plain context starter gets none.
            IntentStarter.create(any).withRequestCode(REQUEST_CODE).startActivity(WeChatLoginActivity::class.java)
        }
    }
}
