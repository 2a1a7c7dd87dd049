/*
 * Tests StringUtils.sliceLine by cutting Chinese, Latin and mixed text into width-10 lines until
 * none is left. Also tests StringUtils2.paginate by splitting 25 lines into pages.
 */
package com.ralveza.handwriting.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LineSliceTest {

    // The preview's loop: 10 half-width units is a page line of 5 Chinese characters.
    private fun slice(text: String): List<String> {
        val lines = ArrayList<String>()
        var rest = text
        do {
            // Each call must take at least one character of a non-empty rest, or rest never
            // shrinks and the loop never ends.
            val line = StringUtils.sliceLine(rest, 10, StringUtils.isNotEmpty(text))
            lines.add(line)
            rest = rest.substring(line.length)
        } while (rest.isNotEmpty())
        return lines
    }

    @Test
    fun chineseAndLatinLinesFillTheWidthAndKeepTheText() {
        assertEquals(listOf("床前明月光", "，疑是地上", "霜。举头望", "明月，低头", "思故乡。"),
            slice("床前明月光，疑是地上霜。举头望明月，低头思故乡。"))
        assertEquals(listOf("The quick ", "brown fox ", "jumps over", " the lazy ", "dog"),
            slice("The quick brown fox jumps over the lazy dog"))
        val mixed = "第一行\n2024年写的mixed文本，再加一些字"
        val lines = slice(mixed)
        assertEquals("第一行\n", lines[0])
        assertEquals(mixed, lines.joinToString(""))
        // The newline kept at a line's end is not counted against the width of 10.
        lines.forEach { assertTrue(it, DbcSbcUtils.getLength(it.trimEnd('\n')) <= 10) }
    }

    @Test
    fun paginateKeepsEveryLineInOrder() {
        val lines = (1..25).map { "line $it" }
        val pages = StringUtils2.paginate(lines, 3, 12)
        // 25 lines at 12 a page give 12, 12 and 1.
        assertEquals(listOf(12, 12, 1), (0..2).map { pages[it]!!.size })
        assertEquals(lines, (0..2).flatMap { pages[it]!! })
    }
}
