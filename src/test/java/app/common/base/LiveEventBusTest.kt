/*
 * Checks that LiveEventBus gives each observer the last value posted on a key, including values
 * posted before the observer existed. The template picker test expects the picker to stay open
 * when it starts after a value was posted, and to finish on a value posted after it subscribed.
 * The files tab test builds a tab only after its files were posted and expects to find them.
 */
package app.common.base

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.priratec.comm.chat.TemplateMessageSelectActivity
import com.priratec.comm.chat.bean.requst.TemplateInputReq
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's bus hands an observer what is posted after it comes; a tab that asks for the last
 * value gets it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * AppHarness.stop runs after every test, so an activity or value left by one test does not
     * reach the next.
     */
    @After
    fun stop() = AppHarness.stop()

    @Test
    fun theTemplatePickerOpenedAgainStaysOpenUntilATemplateIsPicked() {
        // The first template picked, as the preview screen hands it on.
        LiveEventBus.get().with("messageTemplateData", TemplateInputReq::class.java).postValue(TemplateInputReq())
        // Idling the main looper delivers the post before the picker exists, so the value is
        // already held when the picker subscribes.
        shadowOf(Looper.getMainLooper()).idle()

        val controller = Robolectric.buildActivity(TemplateMessageSelectActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker has received the earlier template, yet the test expects it to stay open.
        assertFalse(controller.get().isFinishing)

        LiveEventBus.get().with("messageTemplateData", TemplateInputReq::class.java).postValue(TemplateInputReq())
        shadowOf(Looper.getMainLooper()).idle()
        // A template posted while the picker observes makes it finish.
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }

    @Test
    fun aFilesTabMadeAfterTheDetailPostedItsFilesShowsThem() {
        val files = arrayOf(ListingFileBean("Upload Files", emptyArray()))
        // The files go out before any tab exists, the way the detail screen posts them first.
        LiveEventBus.get().with("CommercialFile", Array<ListingFileBean>::class.java).postValue(files)
        shadowOf(Looper.getMainLooper()).idle()

        val tab = CommercialFilesFragment.newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab adds one group per posted ListingFileBean, with the bean's first argument as
        // groupValue.
        assertEquals(listOf("Upload Files"), tab.mAdapter!!.data.map { it.groupValue })
    }
}
