/*
 * An activity with the same body as WXEntryActivity, which also passes itself to WechatUtil.create
 * when created.
 */
package com.ralveza.handwriting.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatUtil

//真实包名制定
internal class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Follows super.onCreate, because Android requires the base call to run first.
        WechatUtil.create(this)
    }

}
