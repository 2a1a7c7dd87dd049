/*
 * A page that shows the URL and title from its arguments in a WebView. JavaScript is enabled and
 * the header's back arrow finishes the host activity. start packs the URL and title with args and
 * opens this fragment in the container activity through IntentStarter.
 */
package com.welsalia.common.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ralveza.handwriting.R
import com.ralveza.handwriting.widget.HeaderLayout
import com.welsalia.base.util.IntentStarter

/**
 * A web page (agreements, policies, the feedback form) shown in a WebView under the header with its
 * title; the header's back arrow closes the page.
 */
open class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_page, container, false).apply {
            findViewById<HeaderLayout>(R.id.headerLayout)!!.setOnLeftImageViewClickListener { activity?.finish() }
            // requireArguments throws if the page is created without arguments; args and start
            // supply them.
            findViewById<TextView>(R.id.tv_header_title)!!.text = requireArguments().getString(KEY_TITLE)
            findViewById<WebView>(R.id.web_view)!!.apply {
                settings.javaScriptEnabled = true
                // A plain WebViewClient keeps links loading inside this WebView instead of handing
                // them to a browser.
                webViewClient = WebViewClient()
                loadUrl(requireArguments().getString(KEY_URL, ""))
            }
        }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        /**
         * Packs the URL and title under the keys onCreateView reads back.
         */
        fun args(url: String, title: String) = Bundle().apply { putString(KEY_URL, url); putString(KEY_TITLE, title) }

        fun start(any: Any, url: String, title: String) {
            IntentStarter.create(any).withData(args(url, title)).startFragment(WebPageFragment::class.java)
        }
    }
}
