/*
 * Reacts to a pick-list array by keeping the entries whose id appears in the semicolon-separated
 * selectedIds, then hands all entries plus those selections to the activity's filterPickLists. It
 * installs a tree-shaped FacilitiesAdapter on rvFacilities only when that call filled parentIds.
 */
package com.priratec.properties

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit.toTreeData

internal class FacilitiesObserver(
    private val selectedIds: String,
    private val activity: PropertyMoreDetailActivity,
    private val extra: String
) : Observer<Array<PickListData>> {
    override fun onChanged(t: Array<PickListData>) {
        val parentIds = mutableListOf<String>()
        val args = mutableListOf<PickListData>()
        t.forEach {
            // Ids must equal a segment exactly: with selectedIds "3;7", ids 3 and 7 are kept but
            // 37 is not.
            if (selectedIds.split(";").contains(it.id)) args.add(it)
        }
        val packList = activity.filterPickLists(t, args.toTypedArray(), parentIds)
        // When parentIds stays empty, the existing adapter and list are left untouched.
        if (parentIds.isNotEmpty()) {
            activity.setFacilitiesAdapter(
                FacilitiesAdapter(
                    R.layout.adapter_item_facilities,
                    packList.toMutableList().toTreeData().toMutableList()
                )
            )
            activity.getFacilitiesAdapter().apply {
                val recyclerView = activity.viewDataBinding.rvFacilities
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = this
            }
        }
    }
}
