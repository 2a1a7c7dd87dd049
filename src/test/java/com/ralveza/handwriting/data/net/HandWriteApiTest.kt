/*
 * Robolectric tests of HandWriteApi and MainApi against a StubServer that is started before each
 * test and stopped after. api.host points at the server during each test and is restored
 * afterwards. The tests check the parsed font list and that a font file downloads, an essay's
 * text, and the VIP goods names in order. They also check that 404 and 401 answers reach the
 * caller as ApiException codes.
 */
package com.ralveza.handwriting.data.net

import com.welsalia.base.net.convert.ApiException
import com.welsalia.common.AhzyLib
import com.welsalia.common.net.MainApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HandWriteApiTest {

    private lateinit var server: StubServer
    private val host = System.getProperty("api.host")

    @Before
    fun startServer() {
        server = StubServer.start()
        System.setProperty("api.host", server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.setProperty("api.host", host)
    }

    /**
     * Looked up from Koin on each use rather than held in a field.
     */
    private val api get() = get<HandWriteApi>(HandWriteApi::class.java)

    @Test
    fun fontsAndEssaysComeBackParsed() = runBlocking {
        val fonts = api.getFontListData()
        assertEquals(listOf("font_type_05.ttf", "font_type_06.ttf"), fonts.fonts)
        assertEquals(listOf("font_type_05.png", "font_type_06.png"), fonts.icons)
        // The font URL is fontPrefix plus the file name; a body over 10000 bytes shows a real file
        // was served.
        assertTrue(URL(fonts.fontPrefix + fonts.fonts!![1]).readBytes().size > 10_000)
        assertTrue(api.getModelEssay("leaveNote").content.startsWith("请假条\n王老师"))
        assertTrue(api.getModelEssay("leaveNote").content.endsWith("员工：小红"))
    }

    @Test
    fun goodListIsTheDisplayedGoodsInOrder() = runBlocking {
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), AhzyLib.getGoodList("vip").map { it.name })
    }

    @Test
    fun serverErrorReachesTheCallerAsAnError() {
        val noEssay = assertThrows(ApiException::class.java) { runBlocking { api.getModelEssay("poem") } }
        assertEquals(404, noEssay.code)
        // getUserInfo without signing in is answered with 401.
        val signedOut = assertThrows(ApiException::class.java) { runBlocking { get<MainApi>(MainApi::class.java).getUserInfo() } }
        assertEquals(401, signedOut.code)
    }
}
