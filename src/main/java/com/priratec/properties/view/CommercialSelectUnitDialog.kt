/*
 * Bottom-sheet dialog that turns commercial floors into a three-level tree of floor, created unit
 * and approved sublet unit, and shows it in a TreeSelectPage for selection. onViewCreated calls
 * setupViews, which builds the tree only once, guarded by isInitialized, and mounts a new page
 * each time the view is created. Sublet children are added only when a matching entry is found in
 * units, so units must be set before the view is created. Confirm dismisses the dialog and passes
 * the page's selection and titles to the listener.
 */
package com.priratec.properties.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommercialTowerStructSelectUnitBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.common.filter.TreeSelectPage
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.Unit

class CommercialSelectUnitDialog(
    listData: Array<CommercialFloor>,
    var listener: (Array<FilterRow>?, List<String>?) -> kotlin.Unit
) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCommercialTowerStructSelectUnitBinding


    /**
     * Stays null until setupViews runs with a context, so selection, allTitles and removeSelection
     * give null or do nothing before then.
     */
    var page: TreeSelectPage<LocationData>? = null

    val floors = listData

    /**
     * Sublet nodes are matched against this list by floorUnitC; while it is null, no sublet node
     * is ever added.
     */
    var units: MutableList<Unit>? = null

    /**
     * Stops buildTree from running again when the view is recreated, which would otherwise append
     * every floor to treeData a second time.
     */
    var isInitialized = false
    var treeData: MutableList<TreeData<LocationData>> = mutableListOf()

    override fun getSeventyPercentHeight(): Int {
        // Returns 40% of the display height, so a 2000 px display gives 800.
        return (getDisplayHeight(requireContext()) * .4).toInt()
    }

    private fun setupViews() {

        page = context?.let { TreeSelectPage(it) }

        if (!isInitialized) {
            buildTree(floors)
        }
        page?.setData(treeData.toTypedArray())

        binding.filterContent.addView(page)


        binding.confirmButton.setOnClickListener {
            dismiss()
            listener(selection, allTitles)
        }

        binding.resetButton.setOnClickListener {

            page?.reset()
        }
        isInitialized = true


    }

    // Builds the floor -> unit -> approved sublet unit tree
    private fun buildTree(locationList: Array<CommercialFloor>) {

        // Every floor becomes a root node, even if none of its units are created units.
        locationList.forEach { data ->
            val floorTreeData = TreeData<LocationData>();
            floorTreeData.value = data.aliasC
            val t = LocationData()
            t.id = data.id;

            t.value = data.aliasC
            t.label = data.aliasC
            floorTreeData.t = t

            data.floorUnitsR?.forEach { floorUnitsR ->

                if (floorUnitsR.isCreateUnit) {
                    val unitTreeData = TreeData<LocationData>();
                    unitTreeData.value = floorUnitsR.aliasC
                    val t = LocationData()
                    t.id = floorUnitsR.id;

                    t.value = floorUnitsR.aliasC
                    t.label = floorUnitsR.aliasC
                    unitTreeData.t = t


                    // This value is reassigned for each sublet entry, so it only ever holds the
                    // matches for the current one.
                    var normalUnits: List<Unit>? = null

                    if (floorUnitsR.subletFloorUnitsR != null) {
                        val subletFloorUnitsR = floorUnitsR.subletFloorUnitsR
                        if (subletFloorUnitsR?.isNotEmpty() == true) {

                            subletFloorUnitsR?.forEach { subletFloorUnitsR ->

                                normalUnits = units?.filter {
                                    it.floorUnitC == subletFloorUnitsR.id
                                }


                                // Only the first matching unit's status is checked. If two units
                                // match and the first is "Pending", the sublet is skipped even
                                // when the second is "Approved".
                                if (!normalUnits.isNullOrEmpty() && normalUnits!!.first().approvalStatusC == "Approved") {
                                    val floorTreeData = TreeData<LocationData>();
                                    floorTreeData.value = subletFloorUnitsR.aliasC
                                    val t = LocationData()
                                    t.id = subletFloorUnitsR.id;
                                    t.value = subletFloorUnitsR.aliasC
                                    t.label = subletFloorUnitsR.aliasC
                                    floorTreeData.t = t
                                    unitTreeData.child.add(floorTreeData)

                                }

                            }

                        }
                    }

                    // A unit node is attached even when none of its sublets qualified.
                    floorTreeData.child.add(unitTreeData)
                }


            }
            treeData.add(floorTreeData)

        }

    }

    val selection: Array<FilterRow>?
        get() = page?.getSelection()

    val allTitles: List<String>?
        get() = page?.getAllTitle()?.filterNotNull()

    fun removeSelection(removeData: FilterRow) {

        // Does nothing if the page has not been created yet.
        page?.removeRow(removeData)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the framework adds the returned root to the hierarchy.
        binding = DialogCommercialTowerStructSelectUnitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
