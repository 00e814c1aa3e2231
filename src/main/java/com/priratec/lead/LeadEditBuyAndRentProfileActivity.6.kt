package com.priratec.lead

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.LocationLevelDialog
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding

/**
 * The ARouter path that other modules use to open this screen.
 */
@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(), LeadProfileAdapter.OnItemActionListener {

    private lateinit var adapter: LeadProfileAdapter
    private lateinit var itemTypes: ArrayList<AddLeadItemTypeBean>

    /**
     * This is the request that every radio, pick-list and location change writes into. It must be
     * initialised before any adapter callback fires.
     */
    private lateinit var insertReqData: LeadProfileInsertReqData

    lateinit var cityLocations: List<Location>

    lateinit var districtLocations: List<Location>

    lateinit var areaLocations: List<Location>

    var locations: Array<Location>? = null

    lateinit var selectedInventories: ArrayList<PickListData>

    private val amenityFilterRows = mutableListOf<DefaultFilterRow>()
    lateinit var propertyFacilityItems: ArrayList<PickListData>

    lateinit var featurePickList: ArrayList<PickListData>

    lateinit var facilitiesDialog: FacilitiesDialog

    var configBean: AddLeadConfigBean? = null

    override fun getLayoutId(): Int = R.layout.activity_lead_edit_buy_and_rent_profile

    /**
     * Each radio field writes the chosen value both to the row's display text and to the matching
     * request field. A field id not listed here is ignored and changes neither.
     */
    override fun applyRadioValue(bean: AddLeadConfigBean, checkValue: String) {
        when (bean.fieId) {
            "Segment__c" -> {
                bean.radioText = checkValue
                insertReqData.segmentC = checkValue
            }

            "Walk_Up__c" -> {
                bean.radioText = checkValue
                insertReqData.walkUpC = checkValue
            }

            "Has_Carpark__c" -> {
                bean.radioText = checkValue
                insertReqData.hasCarparkC = checkValue
            }

            "Pet_Friendly__c" -> {
                bean.radioText = checkValue
                insertReqData.petFriendlyC = checkValue
            }

            "Floor_Zone__c" -> {
                bean.radioText = checkValue
                insertReqData.floorZoneC = checkValue
            }

            "Tower_Type__c" -> {
                bean.radioText = checkValue
                insertReqData.towerTypeC = checkValue
            }

            "Internal_Staircase__c" -> {
                bean.radioText = checkValue
                insertReqData.internalStaircaseC = checkValue
            }

            "New_Development__c" -> {
                bean.radioText = checkValue
                insertReqData.newDevelopmentC = checkValue
            }

        }
    }

    /**
     * Handles a multi-select change by mirroring the selection into the adapter rows and into the
     * request as a semicolon-separated id string.
     */
    override fun onPickListChanged(bean: AddLeadConfigBean) {
        // Only the row whose field id equals the changed bean's id is updated. If several rows
        // share an id, each one gets the same selection.
        itemTypes.forEach { item ->
            if (item.bean.fieId == bean.fieId) {
                when (bean.fieId) {
                    "Property_Type__c" -> {
                        // The edited selection is copied onto the matching adapter row as well as
                        // the request, so the list and the request stay in step.
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        // Stores the selected ids as one semicolon-joined string, e.g. ids "A",
                        // "B" become "A;B". An empty selection gives an empty string, and a null
                        // list leaves the field null.
                        insertReqData.propertyTypeC = bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        // Refreshes the whole list because the changed row's position is not
                        // tracked here.
                        adapter.notifyDataSetChanged()

                    }

                    "Inventory__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.inventoryC = bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()

                    }

                    "Property_Facilities__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.propertyFacilitiesC =
                            bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Tower_Facilities__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.towerFacilitiesC =
                            bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Furnishing_Type__c" -> {
                        // Furnishing type uses the count list rather than the pick list, so its
                        // ids come from multipleCountDate.
                        item.bean.multipleCountDate = bean.multipleCountDate
                        insertReqData.furnishingTypeC =
                            bean.multipleCountDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Transportation__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.transportationC =
                            bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Preferred_Location_Level1__c" -> {
                        // Preferred location levels keep their selection in locatoinPickListDate,
                        // not in the general pick list.
                        item.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertReqData.preferredLocationLevel1C =
                            bean.locatoinPickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Preferred_Location_Level2__c" -> {
                        item.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertReqData.preferredLocationLevel2C =
                            bean.locatoinPickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Preferred_Location_Level3__c" -> {
                        item.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertReqData.preferredLocationLevel3C =
                            bean.locatoinPickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "Features__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.featuresC = bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }

                    "View_Types__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.viewTypesC = bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Opens the location dialog with the candidate list for the bean's level: level 1 uses cities,
     * level 2 districts and level 3 areas.
     */
    override fun showLocationPicker(bean: AddLeadConfigBean) {
        // Any other field id leaves this empty list, so the dialog opens with no candidates.
        var addressLocations: List<Location> = ArrayList()
        when (bean.fieId) {
            "Preferred_Location_Level1__c" -> {
                // These lists are lateinit, so they must be assigned before a location field is
                // picked, or reading them throws.
                addressLocations = cityLocations
            }

            "Preferred_Location_Level2__c" -> {
                addressLocations = districtLocations
            }

            "Preferred_Location_Level3__c" -> {
                addressLocations = areaLocations
            }
        }
        // The dialog starts from the bean's current selection and is capped by bean.multipleLimit.
        val locationLevelDialog =
            LocationLevelDialog(addressLocations, bean.locatoinPickListDate, bean.multipleLimit) { selectedLocations, _ ->
                itemTypes.forEach { item ->
                    if (item.bean.fieId == bean.fieId) {
                        // The row's selection is replaced before the request field is updated. The
                        // second callback argument is not used.
                        item.bean.locatoinPickListDate = selectedLocations
                        when (bean.fieId) {
                            "Preferred_Location_Level1__c" -> {
                                // A null selection sets the level field to null, and an empty
                                // selection sets it to an empty string.
                                insertReqData.preferredLocationLevel1C =
                                    selectedLocations?.map { it.id }?.toList()?.joinToString(";")
                            }

                            "Preferred_Location_Level2__c" -> {
                                insertReqData.preferredLocationLevel2C =
                                    selectedLocations?.map { it.id }?.toList()?.joinToString(";")
                            }

                            "Preferred_Location_Level3__c" -> {
                                insertReqData.preferredLocationLevel3C =
                                    selectedLocations?.map { it.id }?.toList()?.joinToString(";")
                            }
                        }
                        // This runs once for every matching row, after that row's request field
                        // has been set.
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        // The dialog is shown through the activity's fragment manager under the tag
        // "showLocationDialog".
        locationLevelDialog.show(supportFragmentManager, "showLocationDialog")
    }
}
