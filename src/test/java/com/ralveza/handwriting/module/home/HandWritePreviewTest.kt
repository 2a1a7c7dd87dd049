/*
 * Tests the handwriting preview as the text input opens it: a template whose text spreads over
 * several pager pages. setUp starts the stub server, replaces EventBus's default bus and enables
 * real view animations; open builds the template and opens the fragment through Screens. drawn
 * paints each page onto a small bitmap and reads Robolectric's canvas shadow for the text and the
 * last paint. That lets tests compare the whole text and the colour, bold, italic, size and
 * typeface after the dialogs change them. Other tests cover the paging arrows, font downloads,
 * size and spacing, and paper from templates, gallery, camera, the Downloads provider or saved
 * works.
 */
package com.ralveza.handwriting.module.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.dialog.ProgressDialog
import com.ralveza.handwriting.module.dialog.SelectPagerDialog
import com.ralveza.handwriting.module.dialog.SelectWayDialog
import com.ralveza.handwriting.module.dialog.SetFontDialog
import com.ralveza.handwriting.module.dialog.SetParamDialog
import com.ralveza.handwriting.module.dialog.WaveHintDialog
import com.ralveza.handwriting.utils.ModelTypeDataSource
import com.ralveza.handwriting.utils.DisplayUtils
import com.ralveza.handwriting.utils.ShareUtils
import com.ralveza.handwriting.widget.MyDrawTextView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The preview as the input screen opens it: a template carrying a text of several pages. */
@RunWith(RobolectricTestRunner::class)
class HandWritePreviewTest {

    /**
     * 100 numbered sentences, enough for at least three pages at default settings.
     */
    protected val text = (1..100).joinToString("") { "第${it}句话写在纸上。" }
    protected lateinit var server: StubServer
    protected lateinit var page: HandWritePreviewFragment

    @Before
    fun setUp() {
        server = Screens.server()
        // a fresh bus: view models of earlier tests stay registered on the default one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // the progress dialog's endless spin would otherwise run inside every idle
        ShadowView.setUseRealViewAnimations(true)
    }

    @After
    fun tearDown() = ShadowView.setUseRealViewAnimations(false)

    protected fun open(text: String = this.text, extras: Bundle? = null) {
        val template = ModelTypeDataSource.getModelTypes()[0].apply { edit_cont = text }
        // When given, extras replaces the whole argument bundle; otherwise the template goes under
        // the key the preview reads.
        val args = extras ?: Bundle().apply { putSerializable("intent_select_template_info", template) }
        page = Screens.page(HandWritePreviewFragment::class.java, args)
    }

    protected val pager get() = page.getBinding().viewPager
    /**
     * The template the view model holds now; throws if it holds none.
     */
    protected val model get() = page.getViewModel().templateInfo.value!!

    /** Taps the control showing [label]. */
    protected fun tap(label: String) = Screens.click(page.requireView(), label)

    /**
     * last() returns the newest dialog of that type and throws if none is showing.
     */
    protected inline fun <reified D : DialogFragment> dialog(): D = page.childFragmentManager.fragments.filterIsInstance<D>().last()

    protected fun <V : View> DialogFragment.find(id: Int): V = requireView().findViewById<V>(id)!!

    protected fun DialogFragment.tap(id: Int) {
        find<View>(id).performClick()
        Screens.idle()
    }

    protected fun RecyclerView.tapItem(position: Int) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for items that are
        // not laid out.
        scrollToPosition(position)
        Screens.idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.idle()
    }

    /** What each page draws, text and paint, as the pager holds the pages. */
    protected fun drawn(): List<Pair<String, Paint>> = (0 until pager.childCount).map { i -> drawn(pager.getChildAt(i).findViewById(R.id.tv_model)!!) }

    protected fun drawn(view: View): Pair<String, Paint> {
        // A 10x10 bitmap is enough, because the canvas shadow records draw calls regardless of
        // bounds.
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val c = shadowOf(canvas)
        // Joins the text of every draw event in order, and the last event's paint stands for the
        // page.
        return (0 until c.textHistoryCount).joinToString("") { c.getDrawnTextEvent(it).text } to c.getDrawnTextEvent(c.textHistoryCount - 1).paint
    }

    /**
     * Opens the font dialog and waits until its list has loaded.
     */
    private fun fontList(): RecyclerView {
        tap("字体")
        val list = dialog<SetFontDialog>().find<RecyclerView>(R.id.font_list)
        Screens.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        return list
    }

    @Test
    fun pagesHoldTheWholeTextInOrderAndTheArrowsPageThroughIt() {
        open()
        val count = pager.adapter!!.count
        // At least three pages, so the clicks below can reach page 2.
        assertTrue(count >= 3)
        assertEquals(text, drawn().joinToString("") { it.first })
        val left = page.getBinding().ivArrowLeft
        val right = page.getBinding().ivArrowRight
        assertEquals(View.VISIBLE, right.visibility)
        right.performClick(); right.performClick()
        assertEquals(2, pager.currentItem)
        // Clicking right past the end stops on the last page.
        repeat(count) { right.performClick() }
        assertEquals(count - 1, pager.currentItem)
        left.performClick()
        assertEquals(count - 2, pager.currentItem)
        // Set directly, like a swipe; the arrows must follow the pager's current item.
        pager.currentItem = 0 // a swipe
        right.performClick()
        assertEquals(1, pager.currentItem)

        open("一页就够。")
        // A short text gives one page with both arrows hidden.
        assertEquals(1, pager.adapter!!.count)
        assertEquals(View.GONE, page.getBinding().ivArrowLeft.visibility)
        assertEquals(View.GONE, page.getBinding().ivArrowRight.visibility)
    }

    @Test
    fun aPageViewGivenItsTemplateAfterItsLinesDrawsThemAndLeavesTheListAlone() {
        open()
        val lines = arrayListOf("床前明月光", "疑是地上霜")
        val view = MyDrawTextView(page.requireActivity(), null)
        // Content is set before the template; the view must still draw it, and setting it again
        // must neither repeat lines nor change the caller's list.
        view.setContent(lines)
        view.setModelTypeBean(model)
        assertEquals("床前明月光疑是地上霜", drawn(view).first)
        view.setContent(lines)
        assertEquals("床前明月光疑是地上霜", drawn(view).first)
        assertEquals(listOf("床前明月光", "疑是地上霜"), lines)
    }

    @Test
    fun atALargerFontScaleGlyphsKeepTheSizeThePagesAreCutFor() {
        // At a 1.3 font scale the paint size must still equal the template's dp size in pixels.
        RuntimeEnvironment.setFontScale(1.3f)
        open()
        assertEquals(DisplayUtils.dpToPx(page.requireContext(), model.textSize).toFloat(), drawn()[0].second.textSize, 0f)
        RuntimeEnvironment.setFontScale(1f)
    }

    @Test
    fun aServerFontIsDownloadedOnceAndThePagesUseIt() {
        open()
        // Item 0 is a server font, stored under fontDir as font_type_05.ttf.
        fontList().tapItem(0)
        val path = ShareUtils.fontDir(page.requireContext()) + "font_type_05.ttf"
        Screens.await { model.textFamilyVal.takeIf { it == path } }
        assertTrue(File(path).length() > 0)
        assertTrue(page.childFragmentManager.fragments.none { it is ProgressDialog })
        // The typeface shadow records the file it was built from.
        assertEquals("font_type_05.ttf", shadowOf(drawn()[0].second.typeface).fontDescription.familyName)
        assertEquals(text, drawn().joinToString("") { it.first })

        // picked again on a fresh page with the server gone: the stored file is used
        open()
        val list = fontList()
        // Stopped after the list has loaded, so only the font download could need the server.
        server.stop()
        list.tapItem(0)
        // Set at once with no wait, because the stored file is reused.
        assertEquals(path, model.textFamilyVal)
        assertEquals("font_type_05.ttf", shadowOf(drawn()[0].second.typeface).fontDescription.familyName)
    }

    @Test
    fun aFailedFontDownloadSaysSoAndKeepsTheFont() {
        open()
        val list = fontList()
        server.stop()
        // Item 1 needs a download that the stopped server cannot serve.
        list.tapItem(1)
        Screens.await { ShadowToast.getTextOfLatestToast() }
        assertEquals("下载失败，请检查网络后重试~", ShadowToast.getTextOfLatestToast())
        // The template keeps font_type_01.ttf.
        assertEquals("font_type_01.ttf", model.textFamilyVal)
        assertTrue(page.childFragmentManager.fragments.none { it is ProgressDialog })
        // No partial file is left behind.
        assertFalse(File(ShareUtils.fontDir(page.requireContext()) + "font_type_06.ttf").exists())
    }

    @Test
    fun aFontDialogClosedBeforeItsListArrivesLeavesThePreviewWorking() {
        open()
        // Opens the font dialog directly and closes it before its list request has been idled.
        page.onFontClick(page.requireView())
        page.childFragmentManager.executePendingTransactions()
        dialog<SetFontDialog>().find<View>(R.id.iv_close).performClick()
        page.childFragmentManager.executePendingTransactions()
        assertTrue(page.childFragmentManager.fragments.none { it is SetFontDialog })
        // on a device an uncaught exception on the main thread ends the app
        val thread = Thread.currentThread()
        val crashes = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        // Captures exceptions reported to this thread's handler, so a crash from the closed
        // dialog's callback fails the test.
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // the closed dialog's list answers while the next one's is loading
            fontList().tapItem(0)
            val path = ShareUtils.fontDir(page.requireContext()) + "font_type_05.ttf"
            Screens.await { model.textFamilyVal.takeIf { it == path } }
        } finally {
            // Restored even when the wait throws.
            thread.uncaughtExceptionHandler = crashes
        }
        assertEquals(null, crash)
    }

    @Test
    fun colourBoldAndItalicChangeTheDrawnText() {
        open()
        fontList()
        val fonts = dialog<SetFontDialog>()
        fonts.tap(R.id.color_tv)
        fonts.find<RecyclerView>(R.id.color_list).tapItem(9)
        // Page 1 is checked, so the colour reaches pages beyond the first.
        assertEquals(Color.parseColor("#FFB91C1C"), drawn()[1].second.color)
        fonts.tap(R.id.iv_bold)
        assertTrue(model.isBlod) // fake bold lives in native paint state, which Robolectric does not keep
        fonts.tap(R.id.iv_italic)
        // Italic sets a skew of -0.5 on the paint.
        assertEquals(-0.5f, drawn()[0].second.textSkewX, 0f)
        assertEquals(text, drawn().joinToString("") { it.first })
    }

    @Test
    fun textSizeAndLineSpacingChangeThePageCount() {
        open()
        val pages = pager.adapter!!.count
        tap("参数")
        val params = dialog<SetParamDialog>()
        // Five steps up spread the text over more pages, and five steps down restore the count.
        repeat(5) { params.tap(R.id.rlTextSizeIncrease) }
        val bigger = pager.adapter!!.count
        assertTrue(bigger > pages)
        repeat(5) { params.tap(R.id.rlTextSizeDecrease) }
        assertEquals(pages, pager.adapter!!.count)
        // Forty spacing steps down bring the count below the starting count.
        repeat(40) { params.tap(R.id.rlLineSpacingDecrease) }
        assertTrue(pager.adapter!!.count < pages)
        assertEquals(text, drawn().joinToString("") { it.first })
        params.tap(R.id.tvHelp)
        // Help opens a hint dialog nested in the params dialog.
        assertTrue(params.childFragmentManager.fragments.any { it is WaveHintDialog })
    }

    @Test
    fun dialogsLeftWithoutAChangeChangeNothing() {
        open()
        // A per-page snapshot of the text and of every paint property the dialogs touch.
        fun look() = drawn().map { (t, p) -> listOf(t, p.color, p.isFakeBoldText, p.textSkewX, p.textSize, p.typeface) }
        val before = look()
        fontList()
        dialog<SetFontDialog>().tap(R.id.iv_close)
        tap("参数")
        dialog<SetParamDialog>().tap(R.id.ivClose)
        assertEquals(before, look())
        // Guards against an empty snapshot, which would make the comparison pass trivially.
        assertNotEquals(0, before.size)
    }

    /**
     * The paper image of the first pager child.
     */
    private fun paper() = pager.getChildAt(0).findViewById<ImageView>(R.id.iv_model_photo)!!

    private fun image(name: String) = File(page.requireContext().cacheDir, name).also {
        // Writes an 8x12 PNG with ImageIO, so picked files are real images.
        ImageIO.write(BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** Paper dialog, its add tile, then [way] in the way dialog; what the preview started for a result. */
    private fun addPaper(way: Int): ShadowActivity.IntentForResult {
        tap("纸张")
        val papers = dialog<SelectPagerDialog>().find<RecyclerView>(R.id.pager_list)
        // The add tile is the last item in the paper list.
        papers.tapItem(papers.adapter!!.itemCount - 1)
        dialog<SelectWayDialog>().tap(way)
        // The intent the preview started for a result once the way was chosen.
        return shadowOf(page.requireActivity()).nextStartedActivityForResult
    }

    private fun answer(started: ShadowActivity.IntentForResult, data: Intent?) {
        // Delivers RESULT_OK with data to the page's activity, as the started app would.
        shadowOf(page.requireActivity()).receiveResult(started.intent, Activity.RESULT_OK, data)
        Screens.idle()
    }

    @Test
    fun anotherTemplateRedrawsThePagesOnItWithTheSameFontColourAndText() {
        open()
        fontList()
        // Picks colour 9 and closes the dialog, so a template change must keep that colour.
        dialog<SetFontDialog>().run { tap(R.id.color_tv); find<RecyclerView>(R.id.color_list).tapItem(9); tap(R.id.iv_close) }
        tap("纸张")
        val papers = dialog<SelectPagerDialog>()
        papers.tap(R.id.iv_expand)
        // Expanding makes the paper list fill its parent.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, papers.find<RecyclerView>(R.id.pager_list).layoutParams.height)
        papers.find<RecyclerView>(R.id.pager_list).tapItem(3)
        // Item 3 sets the paper image from model_text_09.
        assertEquals(R.mipmap.model_text_09, shadowOf(paper().drawable).createdFromResId)
        assertEquals(text, drawn().joinToString("") { it.first })
        assertEquals(Color.parseColor("#FFB91C1C"), drawn()[0].second.color)
        assertEquals("font_type_01.ttf", model.textFamilyVal)
    }

    @Test
    fun aPhotoFromTheGalleryOrTheCameraIsThePaperAtOnce() {
        open()
        val picked = image("picked.png")
        val gallery = addPaper(R.id.tv_way_third)
        // The gallery way asks for any image via GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        assertEquals("image/*", gallery.intent.type)
        answer(gallery, Intent().setData(Uri.fromFile(picked)))
        assertEquals(picked.path, model.photoPath)
        // Waits until the paper is no longer the template's own image.
        Screens.await { paper().drawable?.takeIf { shadowOf(it).createdFromResId != R.mipmap.model_text_06 } }

        val camera = addPaper(R.id.tv_way_first)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera gets a provider URI to write into.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.ralveza.handwriting.provider", output.authority)
        // the camera app writes the photo through the provider
        page.requireContext().contentResolver.openOutputStream(output)!!.use { picked.inputStream().copyTo(it) }
        // The paper view shown before the result; a new view must replace it.
        val shown = paper()
        answer(camera, null)
        // The camera photo is copied into the app's photo directory at the same size.
        assertTrue(model.photoPath.startsWith(ShareUtils.photoDir(page.requireContext())))
        assertEquals(picked.length(), File(model.photoPath).length())
        assertNotSame(shown, paper())

        // the Downloads provider of recent versions names a file by "raw:" and its path
        val downloads = ProviderInfo().apply { authority = "com.android.providers.downloads.documents"; packageName = "com.android.providers.downloads"; name = "DownloadStorageProvider" }
        shadowOf(page.requireContext().packageManager).run {
            addOrUpdateProvider(downloads)
            addIntentFilterForProvider(ComponentName(downloads.packageName, downloads.name), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }
        // A raw: document id from the Downloads provider resolves back to the plain file path.
        answer(addPaper(R.id.tv_way_third), Intent().setData(DocumentsContract.buildDocumentUri(downloads.authority, "raw:" + picked.path)))
        assertEquals(picked.path, model.photoPath)
    }

    @Test
    fun aSavedWorkPickedFromHistoryIsThePaper() {
        open()
        val photo = image("work.png")
        // A saved work of type 2 with a photo, the one entry the history list should show.
        FileBeanHelper().insertFileBean(ModelTypeDataSource.getModelTypes()[1].apply { type = 2; photoPath = photo.path; edit_cont = "旧作" })
        val started = addPaper(R.id.tv_way_second)
        // This extra tells the history page which type to list.
        assertEquals(1000002, started.intent.getIntExtra("intent_select_history_model_type", 0))
        val history = Screens.page(HistoryUploadFragment::class.java, started.intent.extras)
        Screens.await { history.getBinding().recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        history.getBinding().recyclerView.tapItem(0)
        // Picking a work finishes the history page with a result.
        assertTrue(history.requireActivity().isFinishing)
        // That result intent is handed back to the preview as the answer.
        answer(started, shadowOf(history.requireActivity()).resultIntent)
        assertEquals(photo.path, model.photoPath)
        // The text survives the paper change.
        assertEquals(text, drawn().joinToString("") { it.first })
    }
}
