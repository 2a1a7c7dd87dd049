/*
 * An activity whose creation is handed straight to WechatUtil.create.
 */
package com.ralveza.handwriting.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatUtil

//真实包名制定
internal class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the activity passed in has already finished its base
        // setup.
        WechatUtil.create(this)
    }
}
