/*
 * Robolectric test of the works-history page. Two works are stored through FileBeanHelper, the
 * page is opened, and its list must show them newest first by their time text. Clicking the first
 * row's download icon must end in a "保存成功" toast and exactly one content-resolver insert. Clicking
 * its edit icon must start an activity hosting HandWritePreviewFragment with that newest work as
 * its extra, and must finish the current activity.
 */
package com.ralveza.handwriting.module.works

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens.await
import com.ralveza.handwriting.Screens.page
import com.ralveza.handwriting.Screens.server
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.home.HandWritePreviewFragment
import com.welsalia.base.arch.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorksHistoryTest {

    /**
     * Builds a work of type 2 with the given time and writes a real 4×4 JPEG into the app's files
     * dir, named after the time; its path goes into temp_photos.
     */
    private fun work(time: String) = ModelTypeBean().apply {
        type = 2
        this.time = time
        val image = File(RuntimeEnvironment.getApplication().filesDir, "$time.jpg")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        temp_photos = image.path
    }

    @Test
    fun listsWorksNewestFirstAndSavesTheirImagesToTheGallery() {
        server()
        listOf("2026-12-01 10:00:00", "2026-12-02 10:00:00").forEach { FileBeanHelper().insertFileBean(work(it)) }
        val works = page(WorksHistoryFragment::class.java)
        val list = works.getBinding().recyclerView
        // Expects each row's second child to be the TextView holding that work's time.
        fun times() = (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        // The works are stored as 12-01 then 12-02, so the reversed expected order shows
        // newest-first sorting. await retries until two rows are laid out.
        assertEquals(listOf("2026-12-02 10:00:00", "2026-12-01 10:00:00"), await { times().takeIf { it.size == 2 } })

        list.getChildAt(0)!!.findViewById<View>(R.id.componentDownImage)!!.performClick()
        // Advances the main looper's clock by a second, running anything posted within it, before
        // the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(works.requireContext().contentResolver).insertStatements.size)

        list.getChildAt(0)!!.findViewById<View>(R.id.componentEditImage)!!.performClick()
        val edit = shadowOf(works.requireActivity()).nextStartedActivity
        assertEquals(HandWritePreviewFragment::class.java.name, edit.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals("2026-12-02 10:00:00", (edit.getSerializableExtra("intent_select_template_info") as ModelTypeBean).time)
        assertTrue(works.requireActivity().isFinishing)
    }
}
