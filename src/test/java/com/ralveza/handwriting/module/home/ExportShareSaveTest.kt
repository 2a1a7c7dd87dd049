/*
 * Drives export, share and save-on-exit from the handwriting preview. setUp starts the stub
 * server, clears EventBus's default instance by reflection, turns real view animations on and logs
 * in; tearDown turns animations off again. open puts a long text into the first built-in template
 * and opens the preview. export walks the header button, the download dialog's tab and option,
 * then waits for the share dialog. Results are checked as files in the export directory, as
 * intents on the application's shadow and as saved works through FileBeanHelper.
 */
package com.ralveza.handwriting.module.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lowagie.text.pdf.PdfReader
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.dialog.DownLoadDialog
import com.ralveza.handwriting.module.dialog.ProgressDialog
import com.ralveza.handwriting.module.dialog.ShareDialog
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.ralveza.handwriting.module.mine.VipFragment
import com.ralveza.handwriting.module.works.WorksHistoryFragment
import com.ralveza.handwriting.utils.ModelTypeDataSource
import com.ralveza.handwriting.utils.ShareUtils
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import stubserver.StubServer
import java.io.File

/** Export, share and save on exit from the preview, signed in through the stand-in as a non-VIP user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportShareSaveTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val exportDir get() = File(ShareUtils.exportDir(app))
    private lateinit var page: HandWritePreviewFragment
    private lateinit var server: StubServer
    /**
     * The preview pager's page count, which every export must match.
     */
    private val pages get() = page.getBinding().viewPager.adapter!!.count

    @Before
    fun setUp() {
        server = Screens.server()
        // Sets the static default to null so EventBus.getDefault() builds a new bus, and
        // subscribers registered in earlier tests no longer get events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        ShadowView.setUseRealViewAnimations(true)
        Screens.login()
    }

    @After
    fun tearDown() = ShadowView.setUseRealViewAnimations(false)

    /**
     * Default text of 100 numbered sentences, long enough to fill several pages.
     */
    private fun open(text: String = (1..100).joinToString("") { "第${it}句话写在纸上。" }) {
        val template = ModelTypeDataSource.getModelTypes()[0].apply { edit_cont = text }
        page = Screens.page(HandWritePreviewFragment::class.java, Bundle().apply { putSerializable("intent_select_template_info", template) })
    }

    /**
     * The newest dialog of type D among the page's child fragments, or null.
     */
    private inline fun <reified D : DialogFragment> dialog(): D? = page.childFragmentManager.fragments.filterIsInstance<D>().lastOrNull()

    /**
     * Clicks a view of the dialog and idles so the click's effects land.
     */
    private fun DialogFragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The header's export button, the [tab] (R.id.tab1 PDF, R.id.tab2 images), then the watermark [option]. */
    private fun export(tab: Int, option: Int): ShareDialog? {
        page.getBinding().headerLayout.findViewById<View>(R.id.iv_header_right)!!.performClick()
        idle()
        dialog<DownLoadDialog>()!!.run { tap(tab); tap(option) }
        // tv_down_pic does not export for a non-VIP user, so there is no share dialog to wait for;
        // any other option waits until the share dialog is visible.
        return if (option == R.id.tv_down_pic) null else Screens.await { dialog<ShareDialog>()?.takeIf { it.isVisible } }
    }

    private fun ShareDialog.choose(name: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerShareView)!!
        // The share list fills after the dialog shows, with three targets in a fixed order.
        Screens.await { list.childCount.takeIf { it == 3 } }
        assertEquals(listOf("微信", "QQ", "微博"), (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.tv_share_name)!!.text.toString() })
        // Picks a target by its position in that order.
        list.getChildAt(listOf("微信", "QQ", "微博").indexOf(name))!!.performClick()
        idle()
    }

    @Test
    fun pdfExportWritesOnePagePerPreviewPageAndSharesItToAnInstalledApp() {
        open()
        // Registers the first target's package so sharing to it starts an activity instead of
        // showing the not-installed toast.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        export(R.id.tab1, R.id.tv_down_pdf)!!.choose("微信")
        val pdf = exportDir.listFiles()!!.single { it.name.endsWith(".pdf") }
        // The com.lowagie PdfReader counts the pages actually written.
        assertEquals(pages, PdfReader(pdf.path).numberOfPages)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through the app's provider authority, and the URI path ends in the
        // file name.
        assertEquals("com.ralveza.handwriting.provider", uri.authority)
        assertTrue(uri.path!!.endsWith(pdf.name))
    }

    @Test
    fun imageExportWritesOneImagePerPageAndAMissingAppGivesItsToast() {
        open()
        // Images tab with the same option as the PDF test; no package is installed for the chosen
        // target.
        export(R.id.tab2, R.id.tv_down_pdf)!!.choose("QQ")
        assertEquals(pages, exportDir.listFiles()!!.count { it.name.endsWith(".jpg") })
        // The progress dialog is gone once the export has ended.
        assertNull(dialog<ProgressDialog>())
        assertEquals("未安装QQ客户端,请先安装~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pagesAreCapturedOnTheMainThreadInPageOrderFromAnyPage() {
        open()
        val pager = page.getBinding().viewPager
        // Starting from page 2 checks that capture order does not depend on the current page.
        pager.currentItem = 2
        idle()
        page.getBinding().headerLayout.findViewById<View>(R.id.iv_header_right)!!.performClick()
        idle()
        // Clicks without idling so the drawing hooks below are in place before the capture runs.
        dialog<DownLoadDialog>()!!.run { tap(R.id.tab2); requireView().findViewById<View>(R.id.tv_down_pdf)!!.performClick() }
        // the export has rebuilt the pages; each capture notes its thread and the page's place
        val captured = ArrayList<Pair<Thread, Int>>()
        for (i in 0 until pager.childCount) pager.getChildAt(i)!!.let { child ->
            child.background = object : ColorDrawable(Color.WHITE) {
                // Records the thread and left edge only while the drawing cache is on, that is,
                // during capture.
                override fun draw(canvas: Canvas) = super.draw(canvas).also { if (child.isDrawingCacheEnabled) captured.add(Thread.currentThread() to child.left) }
            }
        }
        Screens.await { dialog<ShareDialog>()?.takeIf { it.isVisible } }
        // Every capture ran on the test's thread, one per page.
        assertEquals(List(pages) { Thread.currentThread() }, captured.map { it.first })
        // Left edges come in rising order, so pages were drawn first to last.
        assertEquals(captured.map { it.second }.sorted(), captured.map { it.second })
    }

    @Test
    fun aNonVipAskingForNoWatermarkGetsTheVipPageAndNoExport() {
        open()
        export(R.id.tab1, R.id.tv_down_pic)
        assertEquals(VipFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        // No file was written.
        assertTrue(exportDir.listFiles().isNullOrEmpty())
    }

    @Test
    fun aVipUserSeesNoPanelAndATabExportsAtOnce() {
        // The stub now reports VIP, and queryUserInfo refreshes the local user before the page
        // opens.
        server.setVip(true)
        runBlocking { AhzyLib.queryUserInfo(app) }
        open()
        page.getBinding().headerLayout.findViewById<View>(R.id.iv_header_right)!!.performClick()
        idle()
        val download = dialog<DownLoadDialog>()!!
        // With the panel hidden, tapping a tab alone starts the export.
        assertEquals(View.GONE, download.requireView().findViewById<View>(R.id.vip_panel)!!.visibility)
        download.tap(R.id.tab2)
        Screens.await { dialog<ShareDialog>()?.takeIf { it.isVisible } }
        assertEquals(pages, exportDir.listFiles()!!.count { it.name.endsWith(".jpg") })
    }

    @Test
    fun saveOnExitAddsAWorkTheHistoryListsAndDeleteRemovesIt() {
        open()
        // Back asks whether to save; sure saves and closes the page.
        page.requireActivity().onBackPressed()
        idle()
        dialog<TwoBtnDialog>()!!.tap(R.id.sure)
        Screens.await { page.requireActivity().isFinishing.takeIf { it } }
        // Saved works are type 2, and exactly one must exist.
        val saved = FileBeanHelper().findFileList(2).single()
        // temp_photos lists page images separated by commas; one per page must exist on disk.
        assertEquals(pages, saved.temp_photos.split(",").count { File(it).exists() })

        val works = Screens.page(WorksHistoryFragment::class.java)
        val list = works.getBinding().recyclerView
        // Waits for the history list's first row to be bound.
        val row = Screens.await { list.getChildAt(0) as ViewGroup? }
        // The row's second child shows the saved time.
        assertEquals(saved.time, (row.getChildAt(1) as TextView).text.toString())
        row.findViewById<View>(R.id.componentDeleteImage)!!.performClick()
        idle()
        (works.childFragmentManager.findFragmentByTag(TwoBtnDialog::class.java.name) as TwoBtnDialog).tap(R.id.sure)
        assertTrue(FileBeanHelper().findFileList(2).isEmpty())
        // The list empties after the database does.
        Screens.await { list.adapter!!.itemCount.takeIf { it == 0 } }
    }

    @Test
    fun withNoTextExportAsksForTextAndLeavingClosesAtOnceSavingNothing() {
        // Empty text: export is refused with a toast, the input page opens, and back closes at
        // once with no save dialog.
        open("")
        page.getBinding().headerLayout.findViewById<View>(R.id.iv_header_right)!!.performClick()
        idle()
        assertEquals("请先输入文本信息~", ShadowToast.getTextOfLatestToast())
        assertEquals(InputTextFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        page.requireActivity().onBackPressed()
        idle()
        assertNull(dialog<TwoBtnDialog>())
        assertTrue(page.requireActivity().isFinishing)
        assertTrue(FileBeanHelper().findFileList(2).isEmpty())
    }
}
