/*
 * Checks how generated data bindings attach to inflated views. One binding is inflated into a
 * parent through DataBindingUtil, and the other is built with its binding class's inflate and
 * holds an included layout. Each test finds the bindings from their views, then sees
 * hasPendingBindings turn from true to false, once by idling the main looper and once by
 * executePendingBindings.
 */
package com.priratec.common.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun baseScreenLayoutIsBoundWithItsTitleBarViews() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // attachToParent is true, so the root becomes the FrameLayout's first child, as the next
        // line checks.
        val binding: ActivityBaseBinding = DataBindingUtil.inflate(inflater, R.layout.activity_base, parent, true)

        assertSame(parent.getChildAt(0), binding.root)
        assertSame(binding.root.findViewById(R.id.base_tv_title), binding.baseTvTitle)
        assertSame(binding.root.findViewById(R.id.container), binding.container)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        // findBinding starts at a child view and returns the binding of the root that holds it.
        assertSame(binding, DataBindingUtil.findBinding(binding.baseTvTitle))
        // a new binding waits for the main thread, then runs
        assertTrue(binding.hasPendingBindings())
        // Idling the main looper runs the rebind that was posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun includedLayoutGetsItsOwnBindingThatRunsWithTheParent() {
        // Inflated with no parent; the included layout's binding is exposed as layoutEmpty.
        val binding = DialogCommonSelectBinding.inflate(inflater)

        assertNotNull(binding.layoutEmpty)
        assertSame(binding.layoutEmpty, DataBindingUtil.getBinding(binding.layoutEmpty.root))
        assertTrue(binding.layoutEmpty.hasPendingBindings())
        // Running the parent's pending bindings also clears those of the included binding.
        binding.executePendingBindings()
        assertFalse(binding.layoutEmpty.hasPendingBindings())
        // binding an already bound root gives the same binding back
        assertSame(binding, DataBindingUtil.bind<DialogCommonSelectBinding>(binding.root))
    }
}
