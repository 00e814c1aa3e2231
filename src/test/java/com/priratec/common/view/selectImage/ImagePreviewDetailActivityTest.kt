/*
 * Checks that the image preview opens at the image the caller asked for and keeps its position
 * label in step with paging. `launch` is called from a bare activity, and the intent it starts is
 * captured and used to build the preview. The pager is then moved by hand to check the label and
 * the toolbar.
 */
package com.priratec.common.view.selectImage

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePreviewDetailActivityTest {

    @Test
    fun previewOpensAtTheTappedImageAndPagesThroughTheRest() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ImagePreviewDetailActivity.launch(caller, listOf("file:///a.png", "file:///b.png", "file:///c.png"), 1, true)
        // Robolectric records the started intent instead of opening the screen, so the test builds
        // the preview from that very intent.
        val intent = shadowOf(caller).nextStartedActivity

        val preview = Robolectric.buildActivity(ImagePreviewDetailActivity::class.java, intent).setup().get()
        val pager = preview.findViewById<TouchEventViewPager>(R.id.view_pager)
        val position = preview.findViewById<TextView>(R.id.tv_pos)

        assertEquals(1, pager.currentItem)
        // The label is the one-based page over the count: index 1 of three images reads "2/3".
        assertEquals("2/3", position.text.toString())
        // Setting the page changes the label at once, with no looper idling in between.
        pager.currentItem = 2
        assertEquals("3/3", position.text.toString())
        pager.currentItem = 0
        assertEquals("1/3", position.text.toString())
        // The launch passed `true` as its last argument, and with it the bottom toolbar is
        // expected to be shown.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.bottom_toolbar).visibility)
        assertEquals(app.packageName, intent.component!!.packageName)
    }
}
