/*
 * Checks generated data-binding classes against freshly inflated layouts. Each test inflates a
 * layout with no parent, wraps its root in the binding implementation built with a null component,
 * and asserts with assertSame that the binding's fields are the very views findViewById finds. The
 * second test also inflates a ViewStub through its proxy, to show the proxy follows the inflation.
 */
package com.priratec.properties.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.priratec.properties.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyBindingsTest {
    /**
     * Built from the application context, so the layouts inflate without any activity or parent
     * view.
     */
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun moreDetailScreenBindsTheViewsTheScreenFills() {
        val root = inflater.inflate(R.layout.activity_property_more_detail, null)
        val binding = ActivityPropertyMoreDetailBindingImpl(null, root)

        // assertSame compares identity, so a binding that held a different view with the same id
        // would fail.
        assertSame(root.findViewById<RecyclerView>(R.id.rv_base_info), binding.rvBaseInfo)
        assertSame(root.findViewById<RecyclerView>(R.id.rv_custom_fields), binding.rvCustomFields)
        assertSame(root.findViewById(R.id.tv_desc_content), binding.tvDescContent)
        assertSame(root.findViewById(R.id.cl_facilities), binding.clFacilities)
    }

    @Test
    fun createHouseRowHandsEachFieldKindItsOwnStub() {
        val root = inflater.inflate(R.layout.item_create_house, null)
        val binding = ItemCreateHouseBindingImpl(null, root)

        // the proxies follow the field kinds in order: input, input area, ..., switch
        assertSame(root.findViewById(R.id.viewInput), binding.firstStub.viewStub)
        assertSame(root.findViewById(R.id.viewInputArea), binding.secondStub.viewStub)
        // The fifteenth proxy is the last field kind, the switch, so the first, second and last
        // stubs together pin down the order.
        assertSame(root.findViewById(R.id.viewSwitch), binding.fifteenthStub.viewStub)
        // A ViewStub cannot inflate without a layout resource, so one is set first. Afterwards the
        // proxy must report itself inflated, and its root must be the very view that inflate
        // returned.
        val inflated = binding.firstStub.viewStub!!.apply { layoutResource = R.layout.item_flex_tag }.inflate()
        assertTrue(binding.firstStub.isInflated)
        assertSame(inflated, binding.firstStub.root)
    }
}
