/*
 * Checks that a scan result passed to QrConfigHandler.handleScanResult rewrites the stored server
 * settings from a JSON NetworkConfig, returns false when the same code comes again, and leaves the
 * settings alone with a toast when the text does not parse. JUnit builds a new instance for each
 * test, so the field initialisers read the four keys fresh before every test. putBack writes those
 * values back afterwards, so later tests in the same process see the settings they started with.
 */
package app.qr

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * An organisation's QR code points the app at its servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrConfigHandlerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The process keeps its settings for the tests after this one: the scanned ones are put back as found.
    private val keys = listOf("BASE_URL", "BASE_SALESFORCE_URL", "KEY-NETWORK", "skinCompanyName")
    /**
     * A null entry means the key was absent before the test, and putBack removes such a key
     * instead of storing null.
     */
    private val found = keys.map { SpUtils.getString(it) }

    @After
    fun putBack() = keys.zip(found).forEach { (key, value) -> if (value == null) SpUtils.removeValue(key) else SpUtils.put(key, value) }

    /**
     * Wraps the text the way the scanner hands it back: the zxing request code, RESULT_OK, and the
     * text under the SCAN_RESULT extra, parsed back into a result whose contents are that text.
     */
    private fun scan(contents: String) = QrConfigHandler.handleScanResult(
        IntentIntegrator.parseActivityResult(
            IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", contents)
        ), app
    )

    @Test
    fun aScannedOrganisationCodeChangesTheServerSettings() {
        SpUtils.put("BASE_URL", "http://127.0.0.1:1")
        // The constructor's first URL ends up under BASE_SALESFORCE_URL and its second under
        // BASE_URL, as the assertions below show.
        val code = Gson().toJson(NetworkConfig("http://127.0.0.1:2", "http://127.0.0.1:3", "Raptor", "eu19_001"))

        assertTrue(scan(code))
        assertEquals("http://127.0.0.1:3", SpUtils.getString("BASE_URL"))
        assertEquals("http://127.0.0.1:2", SpUtils.getString("BASE_SALESFORCE_URL"))
        assertEquals(code, SpUtils.getString("KEY-NETWORK"))
        assertEquals("eu19_001", SpUtils.getString("skinCompanyName"))

        // The same code again changes nothing new.
        assertFalse(scan(code))
    }

    @Test
    fun anUnreadableCodeKeepsTheSettingsAndSaysSo() {
        SpUtils.put("BASE_URL", "http://127.0.0.1:1")

        assertFalse(scan("not a config"))
        assertEquals("http://127.0.0.1:1", SpUtils.getString("BASE_URL"))
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast())
    }
}
