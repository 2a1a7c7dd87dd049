package com.welsalia.common.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter

/**
 * A web page (agreements, policies, the feedback form) shown in a WebView under its title.
 */
open class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString(KEY_URL, ""))
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = requireArguments().getString(KEY_TITLE)
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        fun args(url: String, title: String) = Bundle().apply { putString(KEY_URL, url); putString(KEY_TITLE, title) }

        fun start(any: Any, url: String, title: String) {
            IntentStarter.create(any).withData(args(url, title)).startFragment(WebPageFragment::class.java)
        }
    }
}
