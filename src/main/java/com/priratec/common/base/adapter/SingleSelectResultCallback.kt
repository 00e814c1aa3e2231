/*
 * Maps the picked index to that pick-list entry's id, stores it as valueTextAreaC and redraws the
 * list.
 */
package com.priratec.common.base.adapter

internal class SingleSelectResultCallback(private val owner: SingleSelectClickListener) : Function1<Int, Unit> {
    override fun invoke(pickId: Int) {
        owner.item.value?.valueTextAreaC = owner.items[pickId].id
        owner.adapter.notifyDataSetChanged()
    }
}
