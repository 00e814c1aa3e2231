/*
 * Writes one value of each type SpUtils accepts, reads each back, then removes two keys through
 * its two removal calls and checks that an unsupported type is refused.
 */
package com.priratec.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpUtilsTest {

    @Test
    fun keepsEachSupportedTypeAndForgetsRemovedKeys() {
        // The process keeps its settings for the tests after this one: the server address is put back as found.
        val found = SpUtils.getString("BASE_URL")
        SpUtils.put("BASE_URL", "http://127.0.0.1:1")
        SpUtils.put("count", 3)
        SpUtils.put("time", 5L)
        SpUtils.put("flag", true)
        SpUtils.put("rate", 1.5f)
        SpUtils.put("bytes", byteArrayOf(1, 2, 3))

        assertEquals("http://127.0.0.1:1", SpUtils.getString("BASE_URL"))
        assertEquals(3, SpUtils.getInt("count"))
        assertEquals(5L, SpUtils.getLong("time"))
        assertEquals(true, SpUtils.getBoolean("flag"))
        // A delta of 0 demands the exact float back; 1.5 is exactly representable, so this holds.
        assertEquals(1.5f, SpUtils.getFloat("rate"), 0f)
        assertArrayEquals(byteArrayOf(1, 2, 3), SpUtils.getBytes("bytes"))

        SpUtils.removeValue("BASE_URL")
        SpUtils.remove("count")
        assertNull(SpUtils.getString("BASE_URL"))
        // For a missing key getInt returns the default it is given, here 7, not the removed 3.
        assertEquals(7, SpUtils.getInt("count", 7))
        // Restores only when a value existed; when none did, BASE_URL stays removed, as it was
        // found.
        if (found != null) SpUtils.put("BASE_URL", found)
    }

    @Test(expected = IllegalStateException::class)
    fun refusesOtherTypes() {
        // A List is not among the accepted types, so put throws IllegalStateException.
        SpUtils.put("list", listOf(1))
    }
}
