/*
 * Checks that PdfUtils.savePdfFileToLocal turns three blank JPEGs (portrait, landscape and square)
 * into a three-page PDF, read back with PdfReader, and that it shows its success toast.
 */
package com.ralveza.handwriting.utils

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lowagie.text.pdf.PdfReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PdfUtilsTest {

    @Test
    fun writesOnePagePerImage() {
        // A nanoTime suffix gives every run a fresh directory under the system temp dir.
        val dir = File(System.getProperty("java.io.tmpdir"), "pdf-" + System.nanoTime()).apply { mkdirs() }
        val images = listOf(600 to 800, 800 to 400, 300 to 300).mapIndexed { i, (w, h) ->
            File(dir, "page$i.jpg").also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val pdf = File(dir, "out.pdf").path

        PdfUtils.savePdfFileToLocal(RuntimeEnvironment.getApplication(), images, pdf)

        assertEquals(3, PdfReader(pdf).numberOfPages)
        // Runs what is queued on the main looper before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("保存pdf成功!~", ShadowToast.getTextOfLatestToast())
    }
}
