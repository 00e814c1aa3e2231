package i.v.g.layout

import android.content.Context
import android.view.View

import com.baibu.netlib.R

class EmptyStateLayout : i.p.a.c.a() {
    override fun j() = R.layout.base_layout_empty
    /**
     * Returns false, unlike the loading layout, which returns true.
     */
    override fun l(context: Context, view: View) = false
}
