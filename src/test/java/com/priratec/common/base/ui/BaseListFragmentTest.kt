/*
 * Checks BaseListFragment's paging with RowsFragment, whose loadPage records each page number it
 * is asked for and answers with limit rows for pages 1 and 2 and three rows for page 3. Attaching
 * the fragment triggers the first load, each loadMore asks for the next page, and onRefresh goes
 * back to page 1 and replaces the rows.
 */
package com.priratec.common.base.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.databinding.ActivityBaseListBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListFragmentTest {

    /** Pages of `limit` rows; page 3 is the last and shorter. */
    class RowsFragment : BaseListFragment<String, RowsFragment.RowAdapter, ActivityBaseListBinding>() {
        /**
         * Page numbers in the order loadPage was called.
         */
        val pagesAsked = mutableListOf<Int>()

        class RowAdapter : BaseAdapter<String>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }

        override fun getContentView() = R.layout.activity_base_list
        override fun registerAdapter() = RowAdapter()
        override fun initViewEvent() {}
        override fun loadPage(mCurrentPage: Int) {
            pagesAsked += mCurrentPage
            val size = if (mCurrentPage < 3) limit else 3
            // Rows are named p, page, dash, index, so the last row of page 3 is p3-2.
            setPageData(MutableList(size) { "p$mCurrentPage-$it" })
        }
    }

    /**
     * Moves the looper clock forward, so delayed work due within ms also runs.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun listLoadsRefreshesAndLoadsMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RowsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Two seconds of looper time lets the first load run, including any delayed start-up work.
        idle(2000)

        assertEquals(listOf(1), fragment.pagesAsked)
        // The first page's size shows that limit is 10 here.
        assertEquals(10, fragment.mAdapter!!.data.size)

        fragment.loadMore()
        fragment.loadMore()
        // Each loadMore asks for the next page at once, giving 10 + 10 + 3 = 23 rows.
        assertEquals(listOf(1, 2, 3), fragment.pagesAsked)
        assertEquals(23, fragment.mAdapter!!.data.size)
        assertEquals("p3-2", fragment.mAdapter!!.data.last())

        fragment.onRefresh()
        idle(2000)
        // Refresh resets mCurrentPage to 1, and the adapter again holds only page 1's ten rows.
        assertEquals(1, fragment.mCurrentPage)
        assertEquals(10, fragment.mAdapter!!.data.size)
        assertEquals("p1-0", fragment.mAdapter!!.data.first())
    }
}
