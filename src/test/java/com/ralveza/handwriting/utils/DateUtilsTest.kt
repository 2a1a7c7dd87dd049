package com.ralveza.handwriting.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtilsTest {

    @Test
    fun anyTimeOfTheLocalDayBeforeReadsAsYesterday() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // one of the two is on another UTC day than its local one, whatever the hour now
            val yesterday = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86400000))
            assertEquals("昨天 00:30", DateUtils.friendly_time("$yesterday 00:30:00"))
            assertEquals("昨天 23:30", DateUtils.friendly_time("$yesterday 23:30:00"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
