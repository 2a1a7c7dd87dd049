/*
 * Feedback page: a WebPageFragment opened in the container activity with the feedback URL and its
 * title.
 */
package com.welsalia.common.module.mine.feedback

import com.ralveza.handwriting.utils.Urls
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.web.WebPageFragment

/**
 * The feedback page: the server's feedback form.
 */
class FeedbackFragment : WebPageFragment() {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).withData(args(Urls.feedbackUrl, "意见反馈")).startFragment(FeedbackFragment::class.java)
        }
    }
}
