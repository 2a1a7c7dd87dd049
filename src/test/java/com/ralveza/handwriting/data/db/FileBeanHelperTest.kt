/*
 * Robolectric test of FileBeanHelper on a fresh database. Beans of two types are inserted.
 * findFileList returns only the requested type, newest time first, with photos and text kept.
 * Deleting one work leaves the other work and the paper.
 */
package com.ralveza.handwriting.data.db

import com.ralveza.handwriting.data.bean.ModelTypeBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileBeanHelperTest {

    @Before
    fun freshDb() {
        // Cleared before each test so it does not start with the manager a previous test left
        // behind.
        DbUtils.dbManager = null
    }

    private fun bean(type: Int, time: String, photos: String) = ModelTypeBean().apply {
        this.type = type
        this.time = time
        temp_photos = photos
        edit_cont = "text $time"
    }

    @Test
    fun worksAndPapersAreKeptListedByTypeAndDeleted() {
        val helper = FileBeanHelper()
        val older = bean(2, "2026-12-01 10:00:00", "/a.jpg,/b.jpg")
        val newer = bean(2, "2026-12-02 10:00:00", "/c.jpg")
        val paper = bean(1, "2026-12-03 10:00:00", "/paper.jpg").apply { photoPath = "/paper.jpg" }
        listOf(older, newer, paper).forEach(helper::insertFileBean)

        val works = helper.findFileList(2)
        // Newest time first: the later work is listed before the earlier one.
        assertEquals(listOf("/c.jpg", "/a.jpg,/b.jpg"), works.map { it.temp_photos })
        assertEquals("text 2026-12-01 10:00:00", works[1].edit_cont)
        assertEquals(listOf("/paper.jpg"), helper.findFileList(1).map { it.photoPath })

        helper.deleteFileBean(works[0])
        assertEquals(listOf("/a.jpg,/b.jpg"), helper.findFileList(2).map { it.temp_photos })
        assertEquals(1, helper.findFileList(1).size)
    }
}
