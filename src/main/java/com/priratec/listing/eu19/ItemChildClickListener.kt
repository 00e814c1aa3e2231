/*
 * Handles taps on the remove icon of a selected-items list. The tapped element is removed from
 * both the selected list and the shared draft list. For the payment-method field, the remaining
 * selection is also written to the draft record as one semicolon-joined string.
 */
package com.priratec.listing.eu19

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.listing.form.model.FieldBinding
import com.priratec.listing.R
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

internal class ItemChildClickListener
constructor(
    private val selectedItems: List<Any?>,
    private val binding: FieldBinding,
    private val draftList: Ref.ObjectRef<MutableList<Any?>>
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.imgRemove) {
            val source = adapter.data

            // 从已选列表中移除 position 对应的元素
            val removedElement = source[position]
            (selectedItems as MutableCollection<Any?>).remove(removedElement)

            // Joined after the removal, so the stored string holds only the items still selected.
            val strings1 = StringUtil.listToStringWithSymbol(selectedItems, ";")
            val field = binding.filterData()!!.field

            if (field == "Accept_Payment_Method__c") {
                binding.draftRecord()?.acceptPaymentMethod = strings1
            }
            // draftList is a shared Ref, so this removal is seen by the code that created it.
            draftList.element.remove(removedElement)
            adapter.notifyDataSetChanged()
        }
    }

}
