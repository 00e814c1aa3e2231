/*
 * Supplies the LoadSir error-state view and keeps the default reload handling.
 */
package i.v.g.layout

import com.baibu.netlib.R
import com.kingja.loadsir.callback.Callback

class ErrorStateLayout : Callback() {
    override fun onCreateView() = R.layout.base_layout_error

}
