package com.priratec.lead

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.FilterProfileData
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this path so the router can open the screen by path string instead of by class
 * reference.
 */
@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity :
    BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(), LeadProfileAdapter.OnItemValueListener {

    /**
     * PROFILE_TYPE_KEY names the extra that carries BUY_PROFILE_TYPE or RENT_PROFILE_TYPE; the
     * values are compared as exact, case-sensitive strings.
     */
    companion object {
        const val PROFILE_TYPE_KEY = "PROFILE_TYPE"
        const val BUY_PROFILE_TYPE = "Buy"
        const val RENT_PROFILE_TYPE = "Rent"
    }

    private lateinit var contactKey: String
    private lateinit var itemKey: String
    private lateinit var adapter: LeadProfileAdapter
    private lateinit var leadProfiles: LDRLeadProfilesR
    private var locations: Array<Location>? = null
    private lateinit var loadingDialog3: SaveLoadingDialog
    var configBean: AddLeadConfigBean? = null
    private val viewModelLazy: BuyAndRentViewModel by viewModel()

    private var filterProfiles = mutableListOf<FilterProfileData>()
    private var itemTypes = arrayListOf<AddLeadItemTypeBean>()
    /**
     * One request object is filled in place as fields change, so values from earlier picks stay
     * until they are overwritten.
     */
    private var insertReqData: LeadProfileInsertReqData = LeadProfileInsertReqData()
    /**
     * Starts as a non-null string, so code that tests for null sees a profile id even before a
     * real one is assigned.
     */
    private var profileId: String? = "contactProfileSave"

    private var cityLocations = mutableListOf<Location>()
    private var districtLocations = mutableListOf<Location>()
    private var areaLocations = mutableListOf<Location>()

    // Stores the picked items on the item being edited and writes their ids, joined by ';', into the request data
    private var facilitiesDialog = FacilitiesDialog { list ->
        itemTypes.forEach { it ->
            if (it.bean.fieId == configBean?.fieId) {
                // The picked list is kept on the bean so the adapter can show the current
                // selection when rebound.
                it.bean.multiplePickListDate = list
                // Only these three field ids are written into the request; any other multi-pick
                // field updates just its bean.
                when (it.bean.fieId) {
                    "Inventory__c" -> {
                        // Ids are joined with ';', so two picks "a" and "b" become "a;b"; a null
                        // list leaves the field null, while an empty list gives an empty string.
                        insertReqData.inventoryC = list?.joinToString(";") { it2 -> it2.id }
                    }

                    "Tower_Facilities__c" -> {
                        insertReqData.towerFacilitiesC = list?.joinToString(";") { it2 -> it2.id }
                    }

                    "Property_Facilities__c" -> {
                        insertReqData.propertyFacilitiesC = list?.joinToString(";") { it2 -> it2.id }
                    }
                }


            }
        }

        // A full refresh is used because the edited row's position is not tracked here.
        adapter.notifyDataSetChanged()
    }

    private val buildingRows = mutableListOf<DefaultFilterRow>()
    private val areaFilterRows = mutableListOf<DefaultFilterRow>()
    private val balconyRows = mutableListOf<DefaultFilterRow>()
    private val bathroomFilterRows = mutableListOf<DefaultFilterRow>()
    private val bathroomRows = mutableListOf<DefaultFilterRow>()
    private val furnishingRows = mutableListOf<DefaultFilterRow>()
    private val ageFilterRows = mutableListOf<DefaultFilterRow>()
    private val defaultFilterRows = mutableListOf<DefaultFilterRow>()
    private val amenityFilterRows = mutableListOf<DefaultFilterRow>()
    private val floorRows = mutableListOf<DefaultFilterRow>()
    private val priceFilterRows = mutableListOf<DefaultFilterRow>()


    private val towerPickList = mutableListOf<PickListData>()
    private val propertyFacilities = mutableListOf<PickListData>()
    private val facingOptions = mutableListOf<PickListData>()
    private val featureOptions = mutableListOf<PickListData>()
    private val pickListOptions = mutableListOf<PickListData>()
    private val inventoryOptions = mutableListOf<PickListData>()
    private val priorityPickList = mutableListOf<PickListData>()
    private val channelPickList = mutableListOf<PickListData>()
    private var pickListCache = arrayListOf<PickListData>()
    private var pickListSelection = arrayListOf<PickListData>()
    private var pickListBuffer = arrayListOf<PickListData>()

}
