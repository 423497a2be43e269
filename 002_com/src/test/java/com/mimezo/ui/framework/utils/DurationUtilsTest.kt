/*
 * Checks that formatDuration adds a field at each step: minutes:seconds, then hours, then a
 * leading day count without padding. For example, 90061 seconds is one day, one hour, one minute
 * and one second.
 */
package com.mimezo.ui.framework.utils

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.junit.Assert.assertEquals
import org.junit.Test

/** The call screen shows its timer through formatDuration (CallActivity). */
class DurationUtilsTest {

    @Test
    fun callTimerShowsEachPartInItsOwnRange() {
        assertEquals("01:01", 61.toDuration(DurationUnit.SECONDS).formatDuration())
        assertEquals("01:01:01", 3661.toDuration(DurationUnit.SECONDS).formatDuration())
        assertEquals("1:01:01:01", 90061.toDuration(DurationUnit.SECONDS).formatDuration())
    }
}
