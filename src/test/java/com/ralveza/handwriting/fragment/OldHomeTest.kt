/*
 * Robolectric tests of HomeFragment's three-step wizard, hosted by Screens.page in
 * FragmentContainerActivity on a fresh database with the manifest permissions granted. Step 1
 * takes text, step 2 picks a built-in or photo paper, and step 3 draws pages. The page helper
 * replays a view onto a canvas and reads Robolectric's text history to check the drawn text and
 * paint. The tests cover the 10000-character limit, photo papers stored and deleted through
 * FileBeanHelper, and pickers without paths or from Downloads. They also cover Step02Fragment
 * recreation, template text, font download, font scale, size adjustment and PDF export.
 */
package com.ralveza.handwriting.fragment

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import com.ralveza.handwriting.fragment.home.Step02Fragment
import com.ralveza.handwriting.fragment.home.Step02LeftFragment
import com.welsalia.base.arch.FragmentContainerActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.activity.TemplateListActivity
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.db.DbUtils
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.utils.FontTypeDataUtils
import com.ralveza.handwriting.utils.ShareUtils
import com.ralveza.handwriting.view.MyDrawTextView
import com.welsalia.common.util.DisplayUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The older version's home wizard, hosted as its tab host did: the fragment in an activity. */
@RunWith(RobolectricTestRunner::class)
class OldHomeTest {
    /**
     * Read at instance creation so tests that start a server leave the previous host restored.
     */
    private val host = System.getProperty("api.host")

    @After
    fun restoreHost() {
        System.setProperty("api.host", host)
    }

    private lateinit var act: Activity

    @Before
    fun start() {
        DbUtils.dbManager = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Constants.MANIFEST_PERMISSIONS)
        // act is replaced by the font-scale test, so the helpers below read it at each call.
        act = Screens.page(HomeFragment::class.java).requireActivity()
    }

    /**
     * root defaults to the current activity's decor view; a missing id fails here at once.
     */
    private fun <T : View> find(id: Int, root: View = act.window.decorView): T = root.findViewById<T>(id)!!
    private fun click(id: Int, root: View = act.window.decorView) = find<View>(id, root).performClick().also { idle() }
    /**
     * Targets the dialog shown most recently.
     */
    private fun dialogClick(id: Int) = click(id, ShadowDialog.getLatestDialog().window!!.decorView)
    /**
     * Only bound view holders are found, so the position must already be laid out in the list.
     */
    private fun item(list: Int, pos: Int) = find<RecyclerView>(list).findViewHolderForAdapterPosition(pos)!!.itemView
    private fun input() = find<EditText>(R.id.edit_model_text)

    /**
     * Enters the text, goes to step 2, clicks the built-in paper at position paper, then goes to
     * step 3; each click idles the looper.
     */
    private fun toStep3(text: String, paper: Int) {
        input().setText(text)
        click(R.id.tv_sure)
        item(R.id.modelTextRecycleView, paper).performClick()
        click(R.id.tv_sure)
    }

    /** What the first preview page (or [view]) draws, and the paint it draws with. */
    private fun page(view: View = find(R.id.tv_font_cont)): Pair<String, Paint> {
        // The bitmap takes the view's current size, so the view must be laid out; a zero width or
        // height makes createBitmap throw.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val drawn = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }
        // Texts are joined in draw order, and the paint is the one used for the last draw, so a
        // page that drew nothing makes last() throw.
        return drawn.joinToString("") { it.text } to drawn.last().paint
    }

    @Test
    fun step1TextReachesStep3Pages() {
        toStep3("床前明月光疑是地上霜", 0)
        assertEquals("床前明月光疑是地上霜", page().first)
    }

    @Test
    fun step1OverLimitPasteKeepsTheFirst10000WithTheToast() {
        // 10001 characters, one over the limit.
        input().setText("床".repeat(10000) + "前")
        idle()
        assertEquals("床".repeat(10000), input().text.toString())
        assertEquals("10000/10000", find<android.widget.TextView>(R.id.tv_text_size).text.toString())
        assertEquals("最多只能输入10000个汉字~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun builtInPaperChosenInStep2ShowsInStep3() {
        toStep3("举头望明月", 1)
        val bg = find<ImageView>(R.id.iv_font_type_bg).drawable
        // createdFromResId ties the shown background to the typeId of the built-in paper at
        // position 1.
        assertEquals(FontTypeDataUtils.getModelTypeData()[1].typeId, shadowOf(bg).createdFromResId)
    }

    @Test
    fun photoAddedInStep2IsStoredListedAndLongPressDeleted() {
        input().setText("低头思故乡")
        click(R.id.tv_sure)
        // The right tab lists photo papers; with none stored it holds only the add cell, at
        // position 0.
        click(R.id.btn_tab_right)
        click(R.id.layout_add_photo, item(R.id.recyclerView, 0))
        // This choice starts a picker for result; its answer is delivered below with the file's
        // URI.
        dialogClick(R.id.tv_way_third)
        val pick = shadowOf(act).nextStartedActivityForResult
        val photo = File(act.filesDir, "paper.png").apply { writeBytes(byteArrayOf(1)) }
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        assertEquals(listOf(photo.path), FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_HISTORY).map { it.photoPath })
        assertEquals(2, find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // The new photo is now first and the add cell second; a long press shows the photo's
        // delete control.
        item(R.id.recyclerView, 0).performLongClick()
        idle()
        click(R.id.tv_handle_delete, item(R.id.recyclerView, 0))
        assertEquals(0, FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_HISTORY).size)
        assertEquals(1, find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        click(R.id.tv_sure)
        // With its only photo deleted, step 2 has no paper selected, so moving on is refused with
        // a toast.
        assertEquals("请先选择纸张!~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryPickWithoutAPathStoresNothingAndADownloadsPickStoresItsFile() {
        input().setText("低头思故乡")
        click(R.id.tv_sure)
        click(R.id.btn_tab_right)
        fun pick(uri: Uri) {
            // The add cell is the last item, so its position follows the current item count.
            click(R.id.layout_add_photo, item(R.id.recyclerView, find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount - 1))
            dialogClick(R.id.tv_way_third)
            shadowOf(act).receiveResult(shadowOf(act).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
            idle()
        }
        // Registers NoPathProvider under authority photos so the content URI below resolves to a
        // row with only a display name.
        Robolectric.buildContentProvider(NoPathProvider::class.java).create("photos")
        pick(Uri.parse("content://photos/paper.png"))
        // With no file path, nothing is stored and the list keeps only the add cell.
        assertEquals(0, FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_HISTORY).size)
        assertEquals(1, find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // the Downloads section of the system picker gives "raw:<path>" document ids
        val downloads = ComponentName("com.android.providers.downloads", "DownloadStorageProvider")
        // Registers a provider with the documents interface under the Downloads documents
        // authority, so DocumentsContract treats the picked URI as a document URI.
        shadowOf(act.packageManager).run {
            addOrUpdateProvider(ProviderInfo().apply { authority = "com.android.providers.downloads.documents"; packageName = downloads.packageName; name = downloads.className })
            addIntentFilterForProvider(downloads, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }
        val photo = File(act.filesDir, "paper.png").apply { writeBytes(byteArrayOf(1)) }
        // The document id is raw: followed by the file path, and the stored photoPath equals that
        // path.
        pick(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:" + photo.path))
        assertEquals(listOf(photo.path), FileBeanHelper().findFileList(Constants.FILE_SAVE_TYPE_HISTORY).map { it.photoPath })
    }

    @Test
    fun step2ViewRecreatedFromTheBackStackOrRotationKeepsOneLeftTab() {
        val intent = Intent(act, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, Step02Fragment::class.java.name)
        // Hosts Step02Fragment on its own so its view can be torn down and rebuilt without the
        // wizard around it.
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup()
        fun manager() = controller.get().supportFragmentManager
        fun leftTabs() = (manager().findFragmentById(android.R.id.primary) as Step02Fragment)
            .childFragmentManager.fragments.filterIsInstance<Step02LeftFragment>().size
        // Replacing and then popping back destroys and rebuilds Step02Fragment's view while the
        // fragment itself lives on; the left tab must still number one.
        manager().beginTransaction().replace(android.R.id.primary, Fragment()).addToBackStack(null).commit()
        idle()
        manager().popBackStack()
        idle()
        assertEquals(1, leftTabs())
        // Recreation restores child fragments from saved state, and the count must still be one.
        controller.recreate()
        idle()
        assertEquals(1, leftTabs())
    }

    @Test
    fun sampleTextFromTemplateListFillsStep1() {
        val server = Screens.server()
        // This control opens TemplateListActivity for a result.
        click(R.id.tv_handle_02)
        val request = shadowOf(act).nextStartedActivityForResult
        val list = Robolectric.buildActivity(TemplateListActivity::class.java, request.intent).setup().get()
        val content = find<android.widget.TextView>(R.id.tv_show_content, list.window.decorView)
        // The first text appears once the server answers, so it is awaited and kept to detect the
        // change.
        val first = Screens.await { content.text.toString().ifEmpty { null } }
        find<RecyclerView>(R.id.recycleView, list.window.decorView).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Clicking position 4 loads another text; waiting until it differs from the first one
        // shows the new text has arrived.
        val diary = Screens.await { content.text.toString().takeIf { it != first } }
        find<View>(R.id.tv_btn_use, list.window.decorView).performClick()
        // The list's result is handed to the home activity by hand, because the two activities
        // were built separately.
        shadowOf(act).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
        assertEquals(diary, input().text.toString())
        server.stop()
    }

    @Test
    fun fontChosenInSetFontDialogIsDownloadedAndRedrawsStep3() {
        val server = Screens.server()
        toStep3("夜来风雨声", 0)
        click(R.id.layout_set_font)
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The font grid fills from the server, so its first holder is awaited before it is
        // clicked.
        Screens.await { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val font = File(ShareUtils.fontDir(act), "font_type_05.ttf")
        // the loading spinner turns forever under Robolectric: let the download end before idling
        val size = File("stubs/server/data/fonts/font_type_05.ttf").length()
        // Polls until the downloaded file reaches the served file's size, then waits more so its
        // handling can finish before idling.
        while (font.length() < size) Thread.sleep(10)
        Thread.sleep(300)
        idle()
        // The paint's typeface reports the downloaded file's name as its family.
        assertEquals(font.name, shadowOf(page().second.typeface).fontDescription.familyName)
        server.stop()
    }

    @Test
    fun aPageViewGivenItsModelAfterItsLinesDrawsThemAndLeavesTheListAlone() {
        val lines = arrayListOf("春眠不觉晓", "处处闻啼鸟")
        // Laid out by hand at 300 by 300 so page() can draw it without a window.
        val view = MyDrawTextView(act).apply { layout(0, 0, 300, 300) }
        // The lines are set before the model, the reverse of the usual order.
        view.setContent(lines)
        view.setModelTypeBean(FontTypeDataUtils.getModelTypeData()[0])
        assertEquals("春眠不觉晓处处闻啼鸟", page(view).first)
        // Setting the same list again must draw the same text and leave the caller's list
        // unchanged.
        view.setContent(lines)
        assertEquals("春眠不觉晓处处闻啼鸟", page(view).first)
        assertEquals(listOf("春眠不觉晓", "处处闻啼鸟"), lines)
    }

    @Test
    fun atALargerFontScaleStep3GlyphsKeepTheSizeThePagesAreCutFor() {
        // At font scale 1.3 the drawn size must still equal dip2px of the model's textSize, the
        // size the pages were cut for.
        RuntimeEnvironment.setFontScale(1.3f)
        // A new page is built so it starts under the new scale.
        act = Screens.page(HomeFragment::class.java).requireActivity()
        toStep3("春眠不觉晓", 0)
        assertEquals(DisplayUtil.dip2px(act, FontTypeDataUtils.getModelTypeData()[0].textSize.toFloat()).toFloat(), page().second.textSize, 0f)
        RuntimeEnvironment.setFontScale(1f)
    }

    @Test
    fun adjustDialogSizeChangeRedrawsStep3() {
        toStep3("春眠不觉晓", 0)
        val size = page().second.textSize
        click(R.id.layout_set_adjustment)
        dialogClick(R.id.layout_font_size_plus)
        // One press of the plus control adds one pixel to the drawn text size.
        assertEquals(size + 1, page().second.textSize, 0.01f)
    }

    @Test
    fun exportFromStep3WritesPdfAndOpensShareDialog() {
        toStep3("处处闻啼鸟", 0)
        // In step 3, tv_sure opens the export choices.
        click(R.id.tv_sure)
        dialogClick(R.id.tv_down_pdf)
        // single() requires exactly one PDF in the export directory.
        assertNotNull(File(ShareUtils.exportDir(act)).listFiles { f -> f.name.endsWith(".pdf") }!!.single())
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_recycler))
    }
}

/** A provider whose rows have no DATA column, as many pickers give. */
class NoPathProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query returns one row holding only the URI's last segment as its display name,
     * whatever the projection or selection.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes change nothing: insert gives no URI, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
