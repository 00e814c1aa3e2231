/*
 * Watches pick-list data and keeps the entries whose id is one of the semicolon-separated ids. It
 * passes those entries and the full list to the activity's resolvePickList. If that call added
 * facilities, it builds a FacilitiesAdapter from the returned lists turned into tree data and
 * attaches it to the activity's rvFacilities list.
 */
package com.priratec.properties.eu19

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit.toTreeData
import com.priratec.properties.R

class FacilitiesObserver<T>(
    private val ids: String,
    private val activity: EU19PropertyCommercialMoreDetailActivity,
    private val tag: String
) :
    Observer<Array<PickListData>> {
    override fun onChanged(datas: Array<PickListData>) {
        val facilities = arrayListOf<Map<String, PickListData?>>()
        // The ids string is split again for every element, and an entry is kept when its id equals
        // a token, e.g. "a;b" keeps ids a and b.
        val regions = datas.filter { i ->
            ids.split(";").contains(i.id)
        }.toTypedArray()

        val pickLists = EU19PropertyCommercialMoreDetailActivity.resolvePickList(
            activity,
            datas,
            regions,
            facilities
        )

        // facilities is filled by resolvePickList; the list is only shown when it got entries
        if (facilities.isNotEmpty()) {
            activity.facilitiesAdapter =
                FacilitiesAdapter(
                    R.layout.adapter_item_facilities,
                    pickLists.toMutableList().toTreeData().toMutableList()
                )

            // The layout manager and adapter are replaced on every change, so the list always
            // shows the latest emission.
            activity.viewDataBinding.rvFacilities.layoutManager = LinearLayoutManager(activity)
            activity.viewDataBinding.rvFacilities.adapter = activity.facilitiesAdapter
        }
    }
}
