package com.priratec.lead

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(),
    LeadProfileAdapter.Listener {

    private lateinit var adapter: LeadProfileAdapter

    private var leadProfiles: LDRLeadProfilesR? = null

    private lateinit var itemTypes: ArrayList<AddLeadItemTypeBean>

    private lateinit var insertReqData: LeadProfileInsertReqData

    private lateinit var facilitiesDialog: FacilitiesDialog

    private var configBean: AddLeadConfigBean? = null

    private val bathroomRows = mutableListOf<DefaultFilterRow>()
    private val towerPickList = mutableListOf<PickListData>()
    private val propertyFacilities = mutableListOf<PickListData>()
    private val facingOptions = mutableListOf<PickListData>()
    private val featureOptions = mutableListOf<PickListData>()
    private val pickListOptions = mutableListOf<PickListData>()
    private val inventoryOptions = mutableListOf<PickListData>()
    private val priorityPickList = mutableListOf<PickListData>()
    private val channelPickList = mutableListOf<PickListData>()
    private var propertyFacilityItems = ArrayList<PickListData>()
    private var featurePickList = ArrayList<PickListData>()
    private var selectedInventories = ArrayList<PickListData>()

    /**
     * Sorts the pick-list options by their filter field and restores the selections
     * saved in the lead profile, if there is one.
     */
    fun distributePickListData(arr : Array<PickListData>) {
        // The lists are cleared in place rather than replaced, because the beans bound below and
        // the dialog in openFacilitiesDialog hold references to these same instances.
        towerPickList.clear()
        propertyFacilities.clear()
        facingOptions.clear()
        featureOptions.clear()
        pickListOptions.clear()
        inventoryOptions.clear()
        priorityPickList.clear()
        channelPickList.clear()

        // These three beans get a reference to the live list, not a copy, so they must be bound
        // after the clears and before the fill below. The options added in the next loop then show
        // up in the beans without being assigned again.
        itemTypes.forEach {
            when(it.bean.fieId) {
                "Inventory__c" -> {
                    it.bean.allPickListDate = inventoryOptions
                }

                "Tower_Facilities__c" -> {
                    it.bean.allPickListDate = priorityPickList
                }

                "Property_Facilities__c" -> {
                    it.bean.allPickListDate = channelPickList
                }
            }
        }

        // The filter key is the object name joined directly to the field name, for example
        // "Unit__c" + "Facing__c" gives "Unit__cFacing__c". Rows with a null key or an unlisted
        // key are dropped.
        arr.forEach {
            it.filterFieldasC?.let { value ->
                when(value) {
                    "Unit__cProperty_Type__c" -> {
                        propertyFacilities.add(it)
                    }
                    "Property__cFacilities__c" -> {
                        channelPickList.add(it)
                    }
                    "Unit__cFeatures__c" -> {
                        featureOptions.add(it)
                    }
                    "Property__cTransportation__c" -> {
                        pickListOptions.add(it)
                    }
                    "Tower__cFacilities__c" -> {
                        priorityPickList.add(it)
                    }
                    "Unit__cView_Types__c" -> {
                        towerPickList.add(it)
                    }
                    "Unit__cFacing__c" -> {
                        facingOptions.add(it)
                    }
                    "Listing__cFacilities__c" -> {
                        inventoryOptions.add(it)
                    }
                    else -> { }
                }
            }
        }

        // Selections are restored only after the option lists are filled, because each saved id is
        // looked up in those lists to recover its display text.
        leadProfiles?.apply {
            viewTypesC?.let { value ->
                val views = mutableListOf<PickListData>()
                for (item in itemTypes) {
                    if (item.bean.fieId == "View_Types__c") {
                        // Saved multi-select values are ids joined by ";". For example, "a;b" with
                        // options a and b gives two entries. An id with no matching option is
                        // dropped, and a duplicate id in the saved text adds the entry twice.
                        val split = value.split(";")
                        // With no options loaded, the field still gets an empty selection list.
                        // That clears whatever it showed before.
                        if(towerPickList.size > 0) {
                            split.forEach { short ->
                                towerPickList.forEach { large ->
                                    if (large.id == short) {
                                        views.add(
                                            PickListData(
                                                valueC = large.valueC,
                                                id = short
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        item.bean.multiplePickListDate = views
                        adapter.notifyDataSetChanged()

                        // Only the first item with this field id is updated.
                        break
                    }
                }
            }

            propertyTypeC?.let { value ->
                val propertyTypeItems = mutableListOf<PickListData>()
                for (item in itemTypes) {
                    if (item.bean.fieId == "Property_Type__c") {
                        val split = value.split(";")
                        if(propertyFacilities.size > 0) {
                            split.forEach { short ->
                                propertyFacilities.forEach { large ->
                                    if(large.id == short) {
                                        propertyTypeItems.add(PickListData(
                                            valueC = large.valueC,
                                            id = short
                                        ))
                                    }
                                }
                            }
                        }
                        item.bean.multiplePickListDate =  propertyTypeItems
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }

            // Facing is single-select. The whole saved value is compared with each option id. The
            // last match wins, and with no match the previous text stays.
            facingC?.let { value ->
                for (item in itemTypes) {
                    if (item.bean.fieId == "Facing__c") {
                        // With no facing options, the adapter is not refreshed for this field.
                        if(facingOptions.size > 0) {
                            facingOptions.forEach { large ->
                                if(value == large.id) {
                                    item.bean.singleText = large.valueC
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }

                        break
                    }
                }
            }

            transportationC?.let { value ->
                val transportationList = mutableListOf<PickListData>()
                for (item in itemTypes) {
                    if (item.bean.fieId == "Transportation__c") {
                        val split = value.split(";")
                        if(pickListOptions.size > 0) {
                            split.forEach { short ->
                                pickListOptions.forEach { large ->
                                    if(large.id == short) {
                                        transportationList.add(PickListData(
                                            valueC = large.valueC,
                                            id = short
                                        ))
                                    }
                                }
                            }
                        }
                        item.bean.multiplePickListDate =  transportationList
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }

            featuresC?.let { value ->
                val featureList = mutableListOf<PickListData>()
                for (item in itemTypes) {
                    if (item.bean.fieId == "Features__c") {
                        val features = value.split(";")
                        if(featureOptions.size > 0) {
                            features.forEach { short ->
                                featureOptions.forEach { large ->
                                    if(large.id == short) {
                                        featureList.add(PickListData(
                                            valueC = large.valueC,
                                            id = short
                                        ))
                                    }
                                }
                            }
                        }
                        item.bean.multiplePickListDate = featureList
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }

            inventoryC?.let { value ->
                for (item in itemTypes) {
                    if(item.bean.fieId == "Inventory__c") {
                        val split = value.split(";")
                        if(inventoryOptions.size > 0) {
                            // The selection for these three fields comes from addFacilityItems,
                            // and the bean is then pointed at the shared list kept on the
                            // activity: selectedInventories, featurePickList or
                            // propertyFacilityItems.
                            addFacilityItems(split, inventoryOptions, "Inventory__c")
                        }

                        item.bean.multiplePickListDate = selectedInventories
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }

            towerFacilitiesC?.let { value ->
                for (item in itemTypes) {
                    if(item.bean.fieId == "Tower_Facilities__c") {
                        val split = value.split(";")
                        if(priorityPickList.size > 0) {
                            addFacilityItems(split, priorityPickList, "Tower_Facilities__c")
                        }

                        // The Tower_Facilities__c selection is read from featurePickList, which is
                        // not the list its options come from (priorityPickList).
                        item.bean.multiplePickListDate = featurePickList
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }

            propertyFacilitiesC?.let { value ->
                for (item in itemTypes) {
                    if (item.bean.fieId == "Property_Facilities__c") {
                        val split = value.split(";")
                        if(channelPickList.size > 0) {
                            addFacilityItems(split, channelPickList, "Property_Facilities__c")
                        }

                        item.bean.multiplePickListDate = propertyFacilityItems
                        adapter.notifyDataSetChanged()

                        break
                    }
                }
            }
        } ?: kotlin.run {
            // This branch runs only when there is no lead profile. Each block only acts if its
            // list is non-empty, and then writes the joined ids into insertReqData and the bean.
            itemTypes.forEach {
                if (it.bean.fieId == "View_Types__c") {
                    val views = mutableListOf<PickListData>()
                    if(views.size > 0) {
                        insertReqData.viewTypesC = views.map { information ->
                            information.id
                        }.toList().joinToString(";")

                        it.bean.multiplePickListDate = views
                        adapter.notifyDataSetChanged()
                    }

                    // return@forEach only skips to the next item. It does not stop the loop, so
                    // every item with a matching id is visited.
                    return@forEach
                }
            }

            itemTypes.forEach {
                if (it.bean.fieId == "Property_Type__c") {
                    val propertyType = mutableListOf<PickListData>()
                    if(propertyType.size > 0) {
                        insertReqData.propertyTypeC = propertyType.map { information ->
                            information.id
                        }.toList().joinToString(";")

                        it.bean.multiplePickListDate = propertyType
                        adapter.notifyDataSetChanged()
                    }

                    return@forEach
                }
            }

            itemTypes.forEach {
                if (it.bean.fieId == "Features__c") {
                    val features = mutableListOf<PickListData>()
                    if(features.size > 0) {
                        insertReqData.featuresC = features.map { information ->
                            information.id
                        }.toList().joinToString(";")

                        it.bean.multiplePickListDate = features
                        adapter.notifyDataSetChanged()
                    }

                    return@forEach
                }
            }

            itemTypes.forEach {
                if (it.bean.fieId == "Transportation__c") {
                    val transportation = mutableListOf<PickListData>()
                    if(transportation.size > 0) {
                        insertReqData.transportationC = transportation.map { information ->
                            information.id
                        }.toList().joinToString(";")

                        it.bean.multiplePickListDate = transportation
                        adapter.notifyDataSetChanged()
                    }

                    return@forEach
                }
            }
        }
    }

    /**
     * The dialog shows the options for the tapped field, with its current selection passed in as
     * ids. configBean remembers which field the dialog result belongs to.
     */
    override fun openFacilitiesDialog(bean: AddLeadConfigBean) {
        configBean = bean

        // Any field other than these three gets an empty, unshared list, so the dialog opens with
        // no options.
        val data = when(bean.fieId) {
            "Tower_Facilities__c" -> {
                priorityPickList
            }

            "Property_Facilities__c" -> {
                channelPickList
            }

            "Inventory__c" -> {
                inventoryOptions
            }

            else -> {
                ArrayList<PickListData>()
            }
        }

        facilitiesDialog.setSelectable(false)
        facilitiesDialog.setSelectMode(CommonLocationDialog.SelectMode.SELECT_TEXT)

        // A field with no selection passes null here, not an empty list.
        facilitiesDialog.setTitles(bean.multiplePickListDate?.map { item ->
            item.id
        }?.toMutableList())

        // The shared option list is handed over as is, the same instance filled in
        // distributePickListData.
        facilitiesDialog.setItems(data)

        // The tag "showFacilitiesDialog" identifies this dialog in supportFragmentManager.
        facilitiesDialog.show(supportFragmentManager, "showFacilitiesDialog")
    }
}
