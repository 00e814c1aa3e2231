/*
 * Opens a multi-select bottom dialog for a form item. The dialog gets the pick list, a copy of the
 * current selection, 100 and a MultiSelectResultCallback. The adapter and item are public because
 * that callback writes the picked ids back through them.
 */
package com.priratec.common.base.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.db.entities.PickListData
import com.priratec.common.view.BottomSelectPickMultipleDialog
import kotlin.jvm.internal.Ref

internal class MultiSelectClickListener(
    val adapter: CustomItemAdapter,
    private val items: List<PickListData>,
    private val selected: Ref.ObjectRef<List<String>>,
    val item: ItemCustomBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws ClassCastException if the adapter's context is not a FragmentActivity.
        val mContext = CustomItemAdapter.getContext(adapter) as FragmentActivity
        val fragmentManager = mContext.supportFragmentManager
        val dialog =
            BottomSelectPickMultipleDialog(items, selected.element.toMutableList(), 100, MultiSelectResultCallback(this))
        dialog.show(fragmentManager, "showFacilitiesDialog")
    }
}
