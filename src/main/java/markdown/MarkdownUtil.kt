package markdown

import android.text.Html
import android.widget.TextView
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * Markdown to styled text: commonmark renders it to HTML, which Html.fromHtml turns into spans.
 */
object MarkdownUtil {
    private val parser = Parser.builder().build()
    private val renderer = HtmlRenderer.builder().build()

    @JvmStatic
    fun parse(markdown: String, imageGetter: Html.ImageGetter?, textView: TextView): CharSequence =
        Html.fromHtml(renderer.render(parser.parse(markdown)), Html.FROM_HTML_MODE_COMPACT, imageGetter, null).trimEnd()
}
