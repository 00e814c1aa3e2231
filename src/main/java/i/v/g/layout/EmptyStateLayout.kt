/*
 * Supplies the LoadSir empty-state view. Returning false lets a tap go on to the registered reload
 * listener.
 */
package i.v.g.layout

import android.content.Context
import android.view.View

import com.baibu.netlib.R
import com.kingja.loadsir.callback.Callback

class EmptyStateLayout : Callback() {
    override fun onCreateView() = R.layout.base_layout_empty
    override fun onReloadEvent(context: Context, view: View) = false
}
