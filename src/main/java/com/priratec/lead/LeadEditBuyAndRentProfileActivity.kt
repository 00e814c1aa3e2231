/*
 * Drives a form for editing a lead's buy or rent preference profile: rows are built from a
 * field-config JSON, filled from a loaded profile and from option lists, edited through dialogs,
 * and saved. Every edit follows one path: it updates a row bean in itemTypes, writes the matching
 * property of insertReqData, and refreshes LeadProfileAdapter, so the two must always be changed
 * together. Data arrives asynchronously through view-model LiveData, with one observer each for
 * the profile, meta pick lists, pick lists and three location levels. The location setters reapply
 * the stored profile so saved location ids can be resolved once their lists arrive. Multi-value
 * fields travel as ids joined with ';', ranges as BigDecimal and importance sliders as Double.
 * Saving validates ranges, stamps type, lead, id and segment onto insertReqData, posts the result
 * on an event bus and closes the screen.
 */
package com.priratec.lead

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.base.SessionState
import app.ui.dialog.DatePickerFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.FilterProfileData
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.PickListMultipleDialog
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.LocationLevelDialog
import com.priratec.common.widget.MetaPickListMultipleDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus as LiveDataBus
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * 编辑租售线索意向档案界面
 * */

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity :
    BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(), LeadProfileAdapter.OnItemValueListener {

    /**
     * Static bridges let code that holds an activity instance read or replace its private state;
     * each one only forwards to the matching property or private method, so renaming or retyping
     * those members means changing these too.
     */
    companion object {
        const val PROFILE_TYPE_KEY = "PROFILE_TYPE"
        const val BUY_PROFILE_TYPE = "Buy"
        const val RENT_PROFILE_TYPE = "Rent"

        /**
         * Replaces itemKey, which initViews sends as contactC in the detail query and the save
         * action writes into leadC; setting it after initViews has run does not trigger a new
         * query.
         */
        fun setItemKey(
            activity: LeadEditBuyAndRentProfileActivity,
            itemKey: String?
        ) {
            activity.itemKey = itemKey
        }

        /**
         * Throws if read before initBeforeViews has assigned contactKey, because the property is
         * lateinit.
         */
        fun getContactKey(activity: LeadEditBuyAndRentProfileActivity): String? = activity.contactKey

        /**
         * Replaces the list that every fieId lookup, the range validation, setupProfileList and
         * all dialog callbacks in this activity search and mutate.
         */
        fun setItemTypes(
            activity: LeadEditBuyAndRentProfileActivity,
            itemKey: ArrayList<AddLeadItemTypeBean>
        ) {
            activity.itemTypes = itemKey
        }

        /**
         * Returns the live request object, not a snapshot, so edits made by the caller are exactly
         * what saveProfileLead later sends.
         */
        fun getInsertReqData(activity: LeadEditBuyAndRentProfileActivity): LeadProfileInsertReqData {
           return activity.insertReqData
        }

        fun getProfileId(activity: LeadEditBuyAndRentProfileActivity):String? {
            return activity.profileId
        }

        /**
         * Throws before initBeforeViews has created the dialog, since saveLoading is lateinit.
         */
        fun getSaveLoadingDialog(activity: LeadEditBuyAndRentProfileActivity):SaveLoadingDialog {
            return activity.saveLoading
        }

        /**
         * Returns the view model from the viewModel() delegate, which resolves it on first access.
         */
        fun getViewModel(activity: LeadEditBuyAndRentProfileActivity):LeadBuyAndRentViewModel {
            return activity.getViewModel()
        }

        /**
         * A null adapter is ignored and the current one kept; a non-null one receives all later
         * notifyDataSetChanged calls, but it is not attached to rvList here, so the list shown on
         * screen stays the one set in setupProfileList.
         */
        fun setAdapter(
            activity: LeadEditBuyAndRentProfileActivity,
            adapter: LeadProfileAdapter?
        ) {
            adapter?.let { activity.adapter = it }
        }

        /**
         * Runs the full save validation, including its error toasts, and returns false at the
         * first failing rule.
         */
        fun isRangeValid(activity: LeadEditBuyAndRentProfileActivity):Boolean {
            return activity.validateRanges()
        }

        /**
         * Fills insertReqData and the rows from resp exactly as a loaded profile does, but does
         * not store resp as leadProfiles, so a later location-list update reapplies the previously
         * stored profile instead of this one.
         */
        fun handleProfilesResponse(activity: LeadEditBuyAndRentProfileActivity, resp: LDRLeadProfilesR) {
            activity.applyProfileResponse(resp)
        }

        private const val AREA_TYPE = 1

        private const val BUDGET_TYPE = 2
    }

    /**
     * Profile type taken from the PROFILE_TYPE extra; initBeforeViews compares it with "Buy" to
     * choose the title, and it is sent as profileTypeC both in the detail query and on save.
     */
    private lateinit var contactKey: String
    /**
     * Lead id from the id extra; initViews loads the existing profile only when it is non-null,
     * and the save observer posts it on the event bus.
     */
    private var itemKey: String? = null
    /**
     * Created in setupProfileList; any handler that calls notifyDataSetChanged before that would
     * throw because the property is lateinit.
     */
    private lateinit var adapter: LeadProfileAdapter
    /**
     * Set only from the first entry of a successful detail query; getLeadProfiles returns null
     * until then, and that null is what makes loadFilterOptions and distributePickListData treat
     * the form as a new profile.
     */
    private lateinit var leadProfiles: LDRLeadProfilesR
    private var locations: Array<Location>? = null
    private lateinit var loadingDialog3: SaveLoadingDialog
    /**
     * Row config of the facilities dialog opened last; its fieId tells the dialog callback which
     * row and which request field to write.
     */
    var configBean: AddLeadConfigBean? = null
    /**
     * Resolved by the Koin viewModel() delegate on first access and always read through
     * getViewModel.
     */
    private val viewModelLazy: LeadBuyAndRentViewModel by viewModel()

    private var filterProfiles = mutableListOf<FilterProfileData>()
    private var itemTypes = arrayListOf<AddLeadItemTypeBean>()
    /**
     * Accumulates every edit and is sent unchanged by saveProfileLead; row beans hold display
     * text, while this object holds the stored values such as ids, joined id strings, BigDecimals
     * and Doubles.
     */
    private var insertReqData: LeadProfileInsertReqData = LeadProfileInsertReqData()
    /**
     * Channel key on which a successful save posts the profile type; nothing in this class
     * reassigns it, which the !! in the save observer relies on.
     */
    private var profileId: String? = "contactProfileSave"

    /**
     * Level 1, 2 and 3 location lists, replaced by the view-model observers and used both by
     * showLocationPicker for options and by applyProfileResponse to turn saved location ids back
     * into Location objects.
     */
    private var cityLocations = mutableListOf<Location>()
    private var districtLocations = mutableListOf<Location>()
    private var areaLocations = mutableListOf<Location>()

    // Stores the picked items on the item being edited and writes their ids, joined by ';', into the request data
    private var facilitiesDialog = FacilitiesDialog { list ->
        itemTypes.forEach { it ->
            if (it.bean.fieId == configBean?.fieId) {
                // The picked list is kept on the row so that reopening the dialog preselects these
                // items through titles in openFacilitiesDialog.
                it.bean.multiplePickListDate = list
                when (it.bean.fieId) {
                    "Inventory__c" -> {
                        // Ids are joined in the order the dialog returns them, e.g. items with ids
                        // 3 and 7 give "3;7"; a null list clears the request field to null.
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

        // Refreshed once after the loop rather than per match, and even when no row matched
        // configBean.
        adapter.notifyDataSetChanged()
    }

    /**
     * Filled by loadFilterOptions from key Listing__c,CurrencyIsoCode; offered by the
     * CurrencyIsoCode single-select and searched for the company currency when no profile exists.
     */
    private val buildingRows = mutableListOf<DefaultFilterRow>()
    /**
     * Rows for key Unit__c,Unit_Of_Measurement__c; onSingleSelect offers these, and
     * loadFilterOptions picks the default measure for new profiles from them.
     */
    private val areaFilterRows = mutableListOf<DefaultFilterRow>()
    /**
     * Rows for key Listing__c,Floor_Zone__c, after a leading "All" row with an empty id; used as
     * the radio options of Floor_Zone__c.
     */
    private val balconyRows = mutableListOf<DefaultFilterRow>()
    /**
     * Rows for key Listing__c,Segment__c, after a leading "All" row; used as the radio options of
     * Segment__c.
     */
    private val bathroomFilterRows = mutableListOf<DefaultFilterRow>()
    /**
     * Rows for key Tower__c,Tower_Type__c, after a leading "All" row; used as the radio options of
     * Tower_Type__c.
     */
    private val bathroomRows = mutableListOf<DefaultFilterRow>()
    /**
     * Rows for key Listing__c,Furnishing_Type__c, offered by the multi-select dialog in
     * onMultiSelect.
     */
    private val furnishingRows = mutableListOf<DefaultFilterRow>()
    /**
     * Fixed Irrelevant, Yes and No options for Has_Carpark__c, rebuilt by loadFilterOptions.
     */
    private val ageFilterRows = mutableListOf<DefaultFilterRow>()
    /**
     * Fixed Irrelevant, Yes and No options for New_Development__c, rebuilt by loadFilterOptions.
     */
    private val defaultFilterRows = mutableListOf<DefaultFilterRow>()
    /**
     * Fixed Irrelevant, Yes and No options for Pet_Friendly__c.
     */
    private val amenityFilterRows = mutableListOf<DefaultFilterRow>()
    /**
     * Fixed Irrelevant, Yes and No options for Internal_Staircase__c.
     */
    private val floorRows = mutableListOf<DefaultFilterRow>()
    /**
     * Fixed Irrelevant, Yes and No options for Walk_Up__c.
     */
    private val priceFilterRows = mutableListOf<DefaultFilterRow>()


    /**
     * Pick-list buckets filled by distributePickListData according to filterFieldasC; this one
     * holds Unit__cView_Types__c entries and backs the View_Types__c row.
     */
    private val towerPickList = mutableListOf<PickListData>()
    /**
     * Holds Unit__cProperty_Type__c entries, offered for Property_Type__c.
     */
    private val propertyFacilities = mutableListOf<PickListData>()
    /**
     * Holds Unit__cFacing__c entries, offered for Facing__c and used to turn a saved facing id
     * into its label.
     */
    private val facingOptions = mutableListOf<PickListData>()
    /**
     * Holds Unit__cFeatures__c entries, offered for Features__c.
     */
    private val featureOptions = mutableListOf<PickListData>()
    /**
     * Holds Property__cTransportation__c entries, offered for Transportation__c.
     */
    private val pickListOptions = mutableListOf<PickListData>()
    /**
     * Holds Listing__cFacilities__c entries, offered for Inventory__c in the facilities dialog.
     */
    private val inventoryOptions = mutableListOf<PickListData>()
    /**
     * Holds Tower__cFacilities__c entries, offered for Tower_Facilities__c in the facilities
     * dialog.
     */
    private val priorityPickList = mutableListOf<PickListData>()
    /**
     * Holds Property__cFacilities__c entries, offered for Property_Facilities__c in the facilities
     * dialog.
     */
    private val channelPickList = mutableListOf<PickListData>()
    private var pickListCache = arrayListOf<PickListData>()
    private var pickListSelection = arrayListOf<PickListData>()
    private var pickListBuffer = arrayListOf<PickListData>()

    /** 按 fieId 找到对应 item 并就地更新数据，再刷新适配器 */
    private inline fun updateItem(
        fieldName: String,
        apply: (AddLeadItemTypeBean) -> Unit
    ) {
        // Only the first row with that fieId is touched; when the config left the field out or
        // disabled it there is no row and nothing happens, so applying a profile does not depend
        // on which fields are shown.
        val item = itemTypes.firstOrNull { it.bean.fieId == fieldName } ?: return
        apply(item)
        // Every call refreshes the whole list, so applyProfileResponse issues one full refresh per
        // field it updates.
        adapter.notifyDataSetChanged()
    }

    // Copies a loaded profile response into the request data and refreshes the matching item rows.
    private fun applyProfileResponse(resp: LDRLeadProfilesR) {
        // Keeping the server id in the request ties the next save to this profile; the save action
        // also sets id from the stored leadProfiles.
        resp.id?.let {id ->  insertReqData.id = id }

        resp.newDevelopmentC?.let {new_Development_C ->
            insertReqData.newDevelopmentC = new_Development_C
            // Radio rows receive the stored value unchanged as radioText, so it has to be in the
            // same form applyRadioValue writes.
            updateItem("New_Development__c") { it.bean.radioText = new_Development_C }
        }

        resp.hasCarparkC?.let { has_Carpark__c ->
            insertReqData.hasCarparkC = has_Carpark__c
            updateItem("Has_Carpark__c") { it.bean.radioText = has_Carpark__c }
        }

        // Currency only updates the request here; the CurrencyIsoCode row label is set in
        // loadFilterOptions by looking the code up in buildingRows.
        resp.currencyIsoCode?.let { currencyIsoCode ->
            insertReqData.currencyIsoCode = currencyIsoCode
        }

        resp.budgetMinC?.let { budget_Min__c ->
            insertReqData.budgetMinC = budget_Min__c
            // Range rows show the number formatted by TextUtil.toRoomFormat while the request
            // keeps the BigDecimal itself; min and max each update the same Budget row, one
            // through minText and one through maxText.
            updateItem("Budget") { it.bean.minText = TextUtil.toRoomFormat(budget_Min__c) }
        }

        resp.budgetMaxC?.let { budget_Max__c ->
            insertReqData.budgetMaxC = budget_Max__c
            updateItem("Budget") { it.bean.maxText = TextUtil.toRoomFormat(budget_Max__c) }
        }

        resp.grossUnitPriceMinC?.let { gross_Unit_Price_Min__c ->
            insertReqData.grossUnitPriceMinC = gross_Unit_Price_Min__c
            updateItem("Gross_Unit_Price__c") { it.bean.minText = TextUtil.toRoomFormat(gross_Unit_Price_Min__c) }
        }

        resp.grossUnitPriceMaxC?.let { gross_Unit_Price_Max__c ->
            insertReqData.grossUnitPriceMaxC = gross_Unit_Price_Max__c
            updateItem("Gross_Unit_Price__c") { it.bean.maxText = TextUtil.toRoomFormat(gross_Unit_Price_Max__c) }
        }

        resp.saleableUnitPriceMinC?.let { saleable_Unit_Price_Min__c ->
            insertReqData.saleableUnitPriceMinC = saleable_Unit_Price_Min__c
            updateItem("Saleable_Unit_Price__c") { it.bean.minText = TextUtil.toRoomFormat(saleable_Unit_Price_Min__c) }
        }

        resp.saleableUnitPriceMaxC?.let { saleable_Unit_Price_Max__c ->
            insertReqData.saleableUnitPriceMaxC = saleable_Unit_Price_Max__c
            updateItem("Saleable_Unit_Price__c") { it.bean.maxText = TextUtil.toRoomFormat(saleable_Unit_Price_Max__c) }
        }

        resp.saleableMinC?.let { saleable_Min__c ->
            insertReqData.saleableMinC = saleable_Min__c
            updateItem("Saleable__c") { it.bean.minText = TextUtil.toRoomFormat(saleable_Min__c) }
        }

        resp.saleableMaxC?.let { saleable_Max__c ->
            insertReqData.saleableMaxC = saleable_Max__c
            updateItem("Saleable__c") { it.bean.maxText = TextUtil.toRoomFormat(saleable_Max__c) }
        }

        resp.grossMinC?.let { gross_Min__c ->
            insertReqData.grossMinC = gross_Min__c
            updateItem("Gross__c") { it.bean.minText = TextUtil.toRoomFormat(gross_Min__c) }
        }

        resp.grossMaxC?.let { gross_Max__c ->
            insertReqData.grossMaxC = gross_Max__c
            updateItem("Gross__c") { it.bean.maxText = TextUtil.toRoomFormat(gross_Max__c) }
        }

        resp.livingRoomMinC?.let { livingRoom_Min__c ->
            insertReqData.livingRoomMinC = livingRoom_Min__c
            updateItem("LivingRoom") { it.bean.minText = TextUtil.toRoomFormat(livingRoom_Min__c) }
        }

        resp.livingRoomMaxC?.let { livingRoom_Max__c ->
            insertReqData.livingRoomMaxC = livingRoom_Max__c
            updateItem("LivingRoom") { it.bean.maxText = TextUtil.toRoomFormat(livingRoom_Max__c) }
        }

        resp.bedroomMinC?.let { bedroom_Min__c ->
            insertReqData.bedroomMinC = bedroom_Min__c
            updateItem("Bedroom") { it.bean.minText = TextUtil.toRoomFormat(bedroom_Min__c) }
        }

        resp.bedroomMaxC?.let { bedroom_Max__c ->
            insertReqData.bedroomMaxC = bedroom_Max__c
            updateItem("Bedroom") { it.bean.maxText = TextUtil.toRoomFormat(bedroom_Max__c) }
        }

        resp.helperRoomMinC?.let { helperRoom_Min__c ->
            insertReqData.helperRoomMinC = helperRoom_Min__c
            updateItem("HelperRoom") { it.bean.minText = TextUtil.toRoomFormat(helperRoom_Min__c) }
        }

        resp.helperRoomMaxC?.let { helperRoom_Max__c ->
            insertReqData.helperRoomMaxC = helperRoom_Max__c
            updateItem("HelperRoom") { it.bean.maxText = TextUtil.toRoomFormat(helperRoom_Max__c) }
        }

        resp.bathroomMinC?.let { bathroom_Min__c ->
            insertReqData.bathroomMinC = bathroom_Min__c
            updateItem("Bathroom") { it.bean.minText = TextUtil.toRoomFormat(bathroom_Min__c) }
        }

        resp.bathroomMaxC?.let { bathroom_Max__c ->
            insertReqData.bathroomMaxC = bathroom_Max__c
            updateItem("Bathroom") { it.bean.maxText = TextUtil.toRoomFormat(bathroom_Max__c) }
        }

        resp.balconyMinC?.let { balcony_Min__c ->
            insertReqData.balconyMinC = balcony_Min__c
            updateItem("Balcony") { it.bean.minText = TextUtil.toRoomFormat(balcony_Min__c) }
        }

        resp.balconyMaxC?.let { balcony_Max__c ->
            insertReqData.balconyMaxC = balcony_Max__c
            updateItem("Balcony") { it.bean.maxText = TextUtil.toRoomFormat(balcony_Max__c) }
        }

        resp.buildingAgeMinC?.let { building_Age_Min__c ->
            insertReqData.buildingAgeMinC = building_Age_Min__c
            updateItem("Building") { it.bean.minText = TextUtil.toRoomFormat(building_Age_Min__c) }
        }

        resp.buildingAgeMaxC?.let { building_Age_Max__c ->
            insertReqData.buildingAgeMaxC = building_Age_Max__c
            updateItem("Building") { it.bean.maxText = TextUtil.toRoomFormat(building_Age_Max__c) }
        }

        resp.floorZoneC?.let { floor_Zone__c ->
            insertReqData.floorZoneC = floor_Zone__c
            updateItem("Floor_Zone__c") { it.bean.radioText = floor_Zone__c }
        }

        resp.towerTypeC?.let { tower_Type__c ->
            insertReqData.towerTypeC = tower_Type__c
            updateItem("Tower_Type__c") { it.bean.radioText = tower_Type__c }
        }

        resp.segmentC?.let { segment__c ->
            insertReqData.segmentC = segment__c
            updateItem("Segment__c") { it.bean.radioText = segment__c }
        }

        resp.petFriendlyC?.let { pet_Friendly__c ->
            insertReqData.petFriendlyC = pet_Friendly__c
            updateItem("Pet_Friendly__c") { it.bean.radioText = pet_Friendly__c }
        }

        resp.sSDC?.let { SSD__c ->
            insertReqData.ssdC = SSD__c
            // The stored date string is both the request value and the row text; onDateEdit writes
            // new values in year-month-day form.
            updateItem("SSD__c") { it.bean.dateText = SSD__c }
        }

        // These multi-value fields are only copied into the request here; their rows are filled in
        // distributePickListData, which needs the pick-list options to turn ids into labels.
        resp.viewTypesC?.let { view_Types__c ->
            insertReqData.viewTypesC = view_Types__c
        }

        resp.propertyTypeC?.let { property_Type__c ->
            insertReqData.propertyTypeC = property_Type__c
        }

        resp.furnishingTypeC?.let { furnishing_Type__c ->
            insertReqData.furnishingTypeC = furnishing_Type__c

            // Furnishing ids are split on ';' and each becomes a row whose id and label are both
            // the stored text, e.g. "A;B" gives rows (A, A) and (B, B), so the row shows ids until
            // the user picks again.
            val values = ArrayList<DefaultFilterRow>()
            itemTypes.firstOrNull { it.bean.fieId == "Furnishing_Type__c" }
                ?.let {
                    val split = furnishing_Type__c.split(";")
                    for (str in split) {
                        values.add(DefaultFilterRow(str, str, false))
                    }
                    it.bean.multipleCountDate = values
                    adapter.notifyDataSetChanged()
                }
        }

        resp.facingC?.let { facing__c ->
            insertReqData.facingC = facing__c
        }

        resp.transportationC?.let { transportation__c ->
            insertReqData.transportationC = transportation__c
        }

        resp.featuresC?.let { features__c ->
            insertReqData.featuresC = features__c
        }

        // The three facility fields are restored into rows by distributePickListData through
        // addFacilityItems, not here.
        resp.inventoryC?.let { inventory__c ->
            insertReqData.inventoryC = inventory__c
        }

        resp.towerFacilitiesC?.let { tower_Facilities__c ->
            insertReqData.towerFacilitiesC = tower_Facilities__c
        }

        resp.propertyFacilitiesC?.let { property_Facilities__c ->
            insertReqData.propertyFacilitiesC = property_Facilities__c
        }

        resp.internalStaircaseC?.let { internal_Staircase__c ->
            insertReqData.internalStaircaseC = internal_Staircase__c
            updateItem("Internal_Staircase__c") { it.bean.radioText = internal_Staircase__c }
        }

        resp.walkUpC?.let { walk_Up__c ->
            insertReqData.walkUpC = walk_Up__c
            updateItem("Walk_Up__c") { it.bean.radioText = walk_Up__c }
        }

        // Saved ids are resolved against cityLocations; if the level list has not arrived yet the
        // row gets an empty selection, and setLevel1Locations reruns this method once it does.
        resp.preferredLocationLevel1C?.let { preferred_Location_Level1__c ->
            insertReqData.preferredLocationLevel1C = preferred_Location_Level1__c
            updateItem("Preferred_Location_Level1__c") {
                // For "12;40" with cityLocations holding ids 40 then 12, the row gets [40, 12]:
                // order follows the location list and ids absent from it are dropped.
                val ids = preferred_Location_Level1__c.split(";")
                it.bean.locatoinPickListDate = cityLocations.filter { l -> l.id in ids }.toMutableList()
            }
        }

        resp.preferredLocationLevel2C?.let { preferred_Location_Level2__c ->
            insertReqData.preferredLocationLevel2C = preferred_Location_Level2__c
            updateItem("Preferred_Location_Level2__c") {
                val ids = preferred_Location_Level2__c.split(";")
                it.bean.locatoinPickListDate = districtLocations.filter { l -> l.id in ids }.toMutableList()
            }
        }

        resp.preferredLocationLevel3C?.let { preferred_Location_Level3__c ->
            insertReqData.preferredLocationLevel3C = preferred_Location_Level3__c
            updateItem("Preferred_Location_Level3__c") {
                val ids = preferred_Location_Level3__c.split(";")
                it.bean.locatoinPickListDate = areaLocations.filter { l -> l.id in ids }.toMutableList()
            }
        }

        // The slider rows are refreshed even when the value is missing.
        val priceImportanceC = resp.priceImportanceC
        priceImportanceC?.let { price_Importance__c ->
            insertReqData.priceImportanceC = price_Importance__c
        }
        // sliderText is set even when the value is null, so a profile without this importance
        // clears the slider row, while the request keeps whatever it held before.
        updateItem("Price_Importance__c") { it.bean.sliderText = priceImportanceC }

        val petImportanceC = resp.petImportanceC
        petImportanceC?.let { pet_Importance__c ->
            insertReqData.petImportanceC = pet_Importance__c
        }
        updateItem("Pet_Importance__c") { it.bean.sliderText = petImportanceC }

        val locationImportanceC = resp.locationImportanceC
        locationImportanceC?.let { location_Importance__c ->
            insertReqData.locationImportanceC = location_Importance__c
        }
        updateItem("Location_Importance__c") { it.bean.sliderText = locationImportanceC }

        val inventoryImportanceC = resp.inventoryImportanceC
        inventoryImportanceC?.let { inventory_Importance__c ->
            insertReqData.inventoryImportanceC = inventory_Importance__c
        }
        updateItem("Inventory_Importance__c") { it.bean.sliderText = inventoryImportanceC }

        val floorPlanImportanceC = resp.floorPlanImportanceC
        floorPlanImportanceC?.let { floor_Plan_Importance__c ->
            insertReqData.floorPlanImportanceC = floor_Plan_Importance__c
        }
        updateItem("Floor_Plan_Importance__c") { it.bean.sliderText = floorPlanImportanceC }

        val floorLevelImportanceC = resp.floorLevelImportanceC
        floorLevelImportanceC?.let { floor_Level_Importance__c ->
            insertReqData.floorLevelImportanceC = floor_Level_Importance__c
        }
        updateItem("Floor_Level_Importance__c") { it.bean.sliderText = floorLevelImportanceC }

        val featureImportanceC = resp.featureImportanceC
        featureImportanceC?.let { feature_Importance__c ->
            insertReqData.featureImportanceC = feature_Importance__c
        }
        updateItem("Feature_Importance__c") { it.bean.sliderText = featureImportanceC }

        val facilityImportanceC = resp.facilityImportanceC
        facilityImportanceC?.let { facility_Importance__c ->
            insertReqData.facilityImportanceC = facility_Importance__c
        }
        updateItem("Facility_Importance__c") { it.bean.sliderText = facilityImportanceC }

        val buildingAgeImportanceC = resp.buildingAgeImportanceC
        buildingAgeImportanceC?.let { building_Age_Importance__c ->
            insertReqData.buildingAgeImportanceC = building_Age_Importance__c
        }
        updateItem("Building_Age_Importance__c") { it.bean.sliderText = buildingAgeImportanceC }

        val spaceImportanceC = resp.spaceImportanceC
        spaceImportanceC?.let { space_Importance__c ->
            insertReqData.spaceImportanceC = space_Importance__c
        }
        updateItem("Space_Importance__c") { it.bean.sliderText = spaceImportanceC }

        val transportationImportanceC = resp.transportationImportanceC
        transportationImportanceC?.let { transportation_Importance__c ->
            insertReqData.transportationImportanceC = transportation_Importance__c
        }
        updateItem("Transportation_Importance__c") { it.bean.sliderText = transportationImportanceC }

        val viewImportanceC = resp.viewImportanceC
        viewImportanceC?.let { view_Importance__c ->
            insertReqData.viewImportanceC = view_Importance__c
        }
        updateItem("View_Importance__c") { it.bean.sliderText = viewImportanceC }

    }

    private lateinit var saveLoading: SaveLoadingDialog

    /**
     * Returns true when the form may be saved; each failure shows one toast and stops, so only the
     * first broken rule is reported.
     */
    private fun validateRanges():Boolean {
        // Mandatory fields are checked first; then no filled-in range may have its minimum above its maximum.
        if (!app.lead.validation.LeadValidator.validateProfile(
                this, itemTypes, insertReqData,
            )) return false

        // A range is compared only when both ends are set and format to non-empty text; then min -
        // max > 0 fails, e.g. min 500 and max 300 give 200 and block saving, equal ends pass, and
        // a one-sided range is never compared.
        if (!insertReqData.budgetMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.budgetMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.budgetMinC != null)
            && (insertReqData.budgetMaxC != null)
            && (insertReqData.budgetMinC!!.toDouble() - insertReqData.budgetMaxC!!.toDouble() > 0)
        ) {
            // The error string resource is formatted with the English field name that the toast
            // shows.
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Budget")
            )
            return false
        }else if (!insertReqData.grossUnitPriceMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.grossUnitPriceMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.grossUnitPriceMinC != null)
            && (insertReqData.grossUnitPriceMaxC != null)
            && (insertReqData.grossUnitPriceMinC!!.toDouble() - insertReqData.grossUnitPriceMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Price per unit (Gross)")
            )
            return false
        }else if (!insertReqData
                .saleableUnitPriceMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData
                .saleableUnitPriceMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.saleableUnitPriceMinC != null)
            && (insertReqData.saleableUnitPriceMaxC != null)
            && (insertReqData.saleableUnitPriceMinC!!.toDouble() - insertReqData.saleableUnitPriceMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Price per unit (Saleable)")
            )
            return false
        }else if (!insertReqData.saleableMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.saleableMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.saleableMinC != null)
            && (insertReqData.saleableMaxC != null)
            && (insertReqData.saleableMinC!!.toDouble() - insertReqData.saleableMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Saleable")
            )
            return false
        }else if (!insertReqData.grossMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.grossMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.grossMinC != null)
            && (insertReqData.grossMaxC != null)
            && (insertReqData.grossMinC!!.toDouble() - insertReqData.grossMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Gross")
            )
            return false
        }else if (!insertReqData.livingRoomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.livingRoomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.livingRoomMinC != null)
            && (insertReqData.livingRoomMaxC != null)
            && (insertReqData.livingRoomMinC!!.toDouble() - insertReqData.livingRoomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Living Room")
            )
            return false
        }else if (!insertReqData.bedroomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.bedroomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.bedroomMinC != null)
            && (insertReqData.bedroomMaxC != null)
            && (insertReqData.bedroomMinC!!.toDouble() - insertReqData.bedroomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Bedroom")
            )
            return false
        }else if (!insertReqData.helperRoomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.helperRoomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.helperRoomMinC != null)
            && (insertReqData.helperRoomMaxC != null)
            && (insertReqData.helperRoomMinC!!.toDouble() - insertReqData.helperRoomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Helper Room")
            )
            return false
        }else if (!insertReqData.bathroomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.bathroomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.bathroomMinC != null)
            && (insertReqData.bathroomMaxC != null)
            && (insertReqData.bathroomMinC!!.toDouble() - insertReqData.bathroomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Bathroom")
            )
            return false
        }else if (!insertReqData.balconyMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.balconyMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.balconyMinC != null)
            && (insertReqData.balconyMaxC != null)
            && (insertReqData.balconyMinC!!.toDouble() - insertReqData.balconyMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Balcony")
            )
            return false
        }else if (!insertReqData.buildingAgeMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.buildingAgeMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.buildingAgeMinC != null)
            && (insertReqData.buildingAgeMaxC != null)
            && (insertReqData.buildingAgeMinC!!.toDouble() - insertReqData.buildingAgeMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Building Age")
            )
            return false
        }
        // Reached only when the validator accepted the profile and every complete range has min <=
        // max.
        return true
    }

    /**
     * Only SSD__c reaches the request; other date fields change their row text but no request
     * field.
     */
    private fun setDateValue(fieId: String, date: String) {
        when (fieId) {
            "SSD__c" -> insertReqData.ssdC = date
        }
    }

    /**
     * Maps single-select results onto request fields: the four measure fields take a unit id and
     * CurrencyIsoCode a currency id, while any other fieId changes only the row text.
     */
    private fun setSelectValue(fieId: String, value: String) {
        when (fieId) {
            "Saleable_Unit_Price__c" -> insertReqData.saleableUnitPriceMeasureC = value
            "Facing__c" -> insertReqData.facingC = value
            "Gross_Unit_Price__c" -> insertReqData.grossUnitPriceMeasureC = value
            "Saleable__c" -> insertReqData.saleableMeasureC = value
            "Gross__c" -> insertReqData.grossMeasureC = value
            "CurrencyIsoCode" -> insertReqData.currencyIsoCode = value
        }
    }

    /**
     * Overlays per-company field settings from SessionState.systemInfo onto the JSON defaults;
     * setupProfileList calls it before filtering on enable, so the settings decide which rows
     * exist.
     */
    private fun applyFieldSettings() {
        filterProfiles.forEach {
            // Each config entry is compared with every company field, so with several matches the
            // last one wins; a null systemInfo or field list leaves the JSON values as they are.
            SessionState.systemInfo?.leadProfileObjectField?.forEach { field ->
                if (field.fieldC == it.field) {
                    // The label changes only for a non-empty customLabel, and required and enabled
                    // change only when set, so missing settings keep the JSON value.
                    if (field.settingC != null && !StringUtil.isEmpty(field.settingC!!.customLabel)) it.label = field.settingC?.customLabel!!
                    if (field.settingC?.required != null) it.required = field.settingC?.required!!
                    if (field.settingC?.enabled != null) it.enable = field.settingC?.enabled!!
                }
            }
        }
        // Disable a group header when none of the fields in its group is enabled
        filterProfiles.forEach { g ->
            if (g.field == "PreferredLocation") {
                // With all PreferredLocation fields disabled the filter is empty and the group
                // header is switched off as well; a single enabled field keeps the header.
                if (filterProfiles.filter { it.group == "PreferredLocation" && it.enable }.isEmpty()) g.enable = false
            }
            if (g.field == "UnitTowerPropertyInfo") {
                if (filterProfiles.filter { it.group == "UnitTowerPropertyInfo" && it.enable }.isEmpty()) g.enable = false
            }
            if (g.field == "AdvancedMatchProfile") {
                if (filterProfiles.filter { it.group == "AdvancedMatchProfile" && it.enable }.isEmpty()) g.enable = false
            }
        }
    }

    /**
     * Builds the row list once from the config; it must run before any handler touches adapter,
     * and because it appends to itemTypes a second call would add every row again.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun setupProfileList() {
        // Field definitions come through GetGsonDataUtil from form-lead-profile-fields.json, and
        // their order is kept in itemTypes.
        filterProfiles = GetGsonDataUtil.getContactFilterProfileData("form-lead-profile-fields.json", this).toMutableList()
        applyFieldSettings()
        // Only enabled entries become rows; each type string maps to a fixed integer given to
        // AddLeadItemTypeBean, "hidden" and unknown types add nothing, and only some types carry
        // multipleLimit or the min, max and isMeasure settings.
        filterProfiles.filter { it.enable }.forEach { item ->
            when (item.type) {
                "hidden" -> {}
                "select-group" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        110,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
                "radio" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        101,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "select" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        102,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "select-multiple" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        105,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "facilities" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        106,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
                "number-range" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        103,
                        AddLeadConfigBean(
                            item.label,
                            item.field,
                            item.required,
                            isMeasure = item.isMeasure,
                            min = item.min,
                            max = item.max
                        )
                    )
                )
                "date" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        104,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "line" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        108,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        109,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider2" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        112,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider3" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        113,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "location-level-multiple" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        107,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
            }
        }
        adapter = LeadProfileAdapter(this@LeadEditBuyAndRentProfileActivity)
        // The adapter is handed itemTypes, and its rows are the same bean objects the handlers
        // below mutate before calling notifyDataSetChanged.
        adapter.data = itemTypes
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this@LeadEditBuyAndRentProfileActivity)
        viewDataBinding.rvList.adapter = adapter
        // Animations are switched off because rows are refreshed after almost every edit; the !!
        // and the SimpleItemAnimator cast require the default item animator to still be installed
        // on rvList.
        viewDataBinding.rvList.itemAnimator!!.addDuration = 0
        viewDataBinding.rvList.itemAnimator!!.changeDuration = 0
        viewDataBinding.rvList.itemAnimator!!.moveDuration = 0
        viewDataBinding.rvList.itemAnimator!!.removeDuration = 0
        (viewDataBinding.rvList.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
    }

    /**
     * Saved Property_Facilities__c selections collected by addFacilityItems and handed to that
     * row.
     */
    private var propertyFacilityItems = ArrayList<PickListData>()

    /**
     * Saved Tower_Facilities__c selections collected by addFacilityItems and handed to that row.
     */
    private var featurePickList = ArrayList<PickListData>()

    /**
     * Saved Inventory__c selections collected by addFacilityItems and handed to that row.
     */
    private var selectedInventories = ArrayList<PickListData>()

    /**
     * Sorts the pick-list options by their filter field and restores the selections
     * saved in the lead profile, if there is one.
     */
    fun distributePickListData(arr : Array<PickListData>) {
        // Buckets are cleared so a repeated pick-list emission replaces the options instead of
        // appending to them.
        towerPickList.clear()
        propertyFacilities.clear()
        facingOptions.clear()
        featureOptions.clear()
        pickListOptions.clear()
        inventoryOptions.clear()
        priorityPickList.clear()
        channelPickList.clear()

        // The three facility rows get the bucket objects themselves before they are filled, so
        // they see the options added in the loop below.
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

        // Entries are bucketed by filterFieldasC; entries without it or with any other value are
        // ignored.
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

        // Selections are restored only when a profile is already stored; saved ids are matched to
        // options to recover their labels, so a pick list arriving before the profile leaves these
        // rows unselected.
        getLeadProfiles()?.apply {
            viewTypesC?.let { value ->
                val views = mutableListOf<PickListData>()
                for (item in itemTypes) {
                    if (item.bean.fieId == "View_Types__c") {
                        // For viewTypesC "a;c" with options a and b the row gets one item, id a
                        // with option a's valueC; order follows the saved ids, and with no options
                        // the row gets an empty list.
                        val split = value.split(";")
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

                        // Only the first View_Types__c row is filled; break ends the search.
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

            facingC?.let { value ->
                for (item in itemTypes) {
                    if (item.bean.fieId == "Facing__c") {
                        if(facingOptions.size > 0) {
                            facingOptions.forEach { large ->
                                if(value == large.id) {
                                    // Facing is single-valued: the row shows the valueC of the
                                    // option whose id equals facingC, and without options the row
                                    // is left unchanged.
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
                            // Facility selections go through addFacilityItems into the list kept
                            // for the field, and that list object is then assigned to the row.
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
     * Opens the shared facilities dialog for an Inventory, Tower or Property facilities row; any
     * other fieId gets an empty option list.
     */
    override fun openFacilitiesDialog(bean: AddLeadConfigBean) {
        // Stored before show because the dialog callback finds the target row and request field
        // through configBean.fieId.
        configBean = bean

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

        // The same dialog instance is reused, so mode, titles and items are reset on every open.
        facilitiesDialog.selectMode = CommonLocationDialog.SelectMode.SELECT_TEXT

        // Ids of the current selection are passed as titles so the dialog can preselect them; null
        // when nothing is selected yet.
        facilitiesDialog.titles = bean.multiplePickListDate?.map { item ->
            item.id
        }?.toMutableList()

        facilitiesDialog.items = data

        facilitiesDialog.show(supportFragmentManager, "showFacilitiesDialog")
    }

    override fun getLayoutId(): Int = R.layout.activity_lead_edit_buy_and_rent_profile

    /**
     * Writes a radio choice straight into the clicked bean and the request; fieIds not listed
     * change nothing, and no refresh is issued here.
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
     * Syncs a selection the adapter changed on the bean: the matching row takes the bean's list
     * and the request field its ids joined with ';', e.g. ids 4 and 9 give "4;9"; unlisted fieIds
     * are ignored.
     */
    override fun onPickListChanged(bean: AddLeadConfigBean) {
        itemTypes.forEach { item ->
            if (item.bean.fieId == bean.fieId) {
                when (bean.fieId) {
                    "Property_Type__c" -> {
                        item.bean.multiplePickListDate = bean.multiplePickListDate
                        insertReqData.propertyTypeC = bean.multiplePickListDate?.map { it.id }?.toList()?.joinToString(";")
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
                        // Furnishing stores ids of DefaultFilterRow items from multipleCountDate,
                        // not pick-list items.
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
                        // Location levels use locatoinPickListDate, and level 1, 2 and 3 each go
                        // to their own request field.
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
     * Opens a multi-select for one location level using the list loaded for it; an unknown fieId
     * opens with no options.
     */
    override fun showLocationPicker(bean: AddLeadConfigBean) {
        var addressLocations: List<Location> = ArrayList()
        when (bean.fieId) {
            "Preferred_Location_Level1__c" -> {
                addressLocations = cityLocations
            }

            "Preferred_Location_Level2__c" -> {
                addressLocations = districtLocations
            }

            "Preferred_Location_Level3__c" -> {
                addressLocations = areaLocations
            }
        }
        // Options and current selection are copied with toMutableList, multipleLimit caps how many
        // can be picked, and the callback's second argument is ignored.
        val locationLevelDialog =
            LocationLevelDialog(addressLocations.toMutableList(), bean.locatoinPickListDate?.toMutableList(), bean.multipleLimit) { selectedLocations, _ ->
                itemTypes.forEach { item ->
                    if (item.bean.fieId == bean.fieId) {
                        item.bean.locatoinPickListDate = selectedLocations
                        when (bean.fieId) {
                            "Preferred_Location_Level1__c" -> {
                                // Selected locations with ids 5 and 9 are stored as "5;9"; a null
                                // result sets the field to null.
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
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        locationLevelDialog.show(supportFragmentManager, "showLocationDialog")
    }

    val tenureOptions = mutableListOf<PickListData>()

    /**
     * Requests all location levels, and the existing profile when itemKey is set; results arrive
     * through the observers registered in initData.
     */
    override fun initViews() {
        getViewModel().queryLocationAll(this)
        itemKey?.let {
            showLoading()
            // Asks for the Residential profile of this type for lead itemKey; the loading
            // indicator is closed in the leadProfiles observer on success and on failure.
            getViewModel().queryLeadProfileDetailAsync(
                ContactDetailProfileReqData(
                    profileTypeC = contactKey,
                    profileSegmentC = "Residential",
                    contactC = it
                )
            )
        }
    }

    /**
     * Registers one observer per view-model stream; each handler mutates itemTypes and
     * insertReqData, so their arrival order decides which values end up shown.
     */
    override fun initData() {
        getViewModel().leadProfiles.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.let { model ->
                        val list = model.dataobj
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                // Only the first profile is used; an empty list leaves
                                // leadProfiles unset so the form behaves as a new profile.
                                setLeadProfiles(list[0])
                            }
                        }
                    }
                    // Configuration data is requested only after the profile answer, whether or
                    // not a profile was found.
                    getViewModel().queryDBConfigData(this@LeadEditBuyAndRentProfileActivity)
                    it.data?.let { model ->
                        val list = model.dataobj
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                // Applied after storing, so later location updates reapply the
                                // same profile.
                                handleProfilesResponse(list[0])
                            }
                        }
                    }
                }

                else -> {
                    // Failures show the message only when it has text.
                    if (!it.msg.isNullOrBlank()) {
                        it.msg?.let { msg ->
                            ToastUtil.showErrorUtil(this, msg)
                        }
                    }
                }
            }
        }
        // Empty emissions are skipped, so previous options stay in place.
        getViewModel().metaPickListLiveData.observe(this) { list ->
            if (list.isNotEmpty()) {
                loadFilterOptions(list)
            }
        }
        getViewModel().pickList.observe(this) { list ->
            if (list.isNotEmpty()) {
                distributePickListData(list)
            }
        }
        // Each level setter replaces its list and reapplies the stored profile to resolve saved
        // location ids.
        getViewModel().level1Locations.observe(this) {
            setLevel1Locations(it.toMutableList())
        }
        getViewModel().level2Locations.observe(this) {
            setLevel2Locations(it.toMutableList())
        }
        getViewModel().level3Locations.observe(this) {
            setLevel3Locations(it.toMutableList())
        }
        // Closes the save dialog first; on success it notifies listeners and finishes, otherwise
        // the screen stays open so the user can retry.
        getViewModel().saveResult.observe(this) {
            getSaveLoadingDialog().dismissDialog()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    ToastUtil.showSuccessUtil(
                        this@LeadEditBuyAndRentProfileActivity,
                        getString(R.string.saved_successfully)
                    )
                    // Posts the value of itemKey as a String on the channel named by profileId, so
                    // listeners on that channel learn which lead's profile was saved.
                    LiveDataBus.get().with(getProfileId()!!, String::class.java)
                        ?.postValue(getProfileType())
                    finish()
                }

                else -> {
                    if (!(it.msg.isNullOrBlank())) {
                        ToastUtil.showErrorUtil(this@LeadEditBuyAndRentProfileActivity, it.msg!!)
                    }
                }
            }
        }
    }

    /**
     * Prepares state the rest depends on: the save dialog, the extras, the title, the save action
     * and finally the row list and adapter.
     */
    override fun initBeforeViews() {
        saveLoading = SaveLoadingDialog(this)
        // PROFILE_TYPE holds the Buy or Rent value that chooses the title and is sent as
        // profileTypeC.
        contactKey = intent.getStringExtra("PROFILE_TYPE").toString()
        itemKey = intent.getStringExtra("id").toString()
        if (contactKey == "Buy") {
            setTitleText(getString(R.string.contact_edit_buy_profile))
        } else {
            setTitleText(getString(R.string.contact_edit_rent_profile))
        }
        // The save action validates first, then stamps the fields the server needs and sends
        // insertReqData; on completion the saveResult observer takes over.
        setRightText(getString(R.string.title_right_save)) {
            if (isRangeValid()) {
                getSaveLoadingDialog().showDialog(this)
                getInsertReqData().profileTypeC = getContactKey()
                getInsertReqData().leadC = getProfileType()
                // id comes from the stored profile and is null for a new one, replacing any id
                // copied in by applyProfileResponse.
                getInsertReqData().id = getLeadProfiles()?.id
                getInsertReqData().profileSegmentC = "Residential"
                getViewModel().saveProfileLead(getInsertReqData(), this)
            }
        }
        // Called last so adapter exists before any observer or handler uses it.
        setupProfileList()
    }

    /**
     * Thin accessors used by the observers and the save action; they read the same fields as the
     * companion bridges.
     */
    private fun getViewModel(): LeadBuyAndRentViewModel = viewModelLazy
    private fun getSaveLoadingDialog(): SaveLoadingDialog = saveLoading
    private fun getProfileId(): String? = profileId
    private fun getProfileType(): String? = itemKey
    private fun getContactKey(): String = contactKey
    private fun getInsertReqData(): LeadProfileInsertReqData = insertReqData
    /**
     * Returns null until a profile has been stored, which avoids the lateinit exception.
     */
    private fun getLeadProfiles(): LDRLeadProfilesR? = if (::leadProfiles.isInitialized) leadProfiles else null
    private fun setLeadProfiles(profiles: LDRLeadProfilesR) { leadProfiles = profiles }
    private fun handleProfilesResponse(resp: LDRLeadProfilesR) = applyProfileResponse(resp)
    private fun isRangeValid(): Boolean = validateRanges()
    /**
     * Replacing a level list reapplies the whole stored profile, so the other fields and request
     * values also go back to the profile values.
     */
    private fun setLevel1Locations(list: MutableList<Location>) { cityLocations = list; getLeadProfiles()?.let { applyProfileResponse(it) } }
    private fun setLevel2Locations(list: MutableList<Location>) { districtLocations = list; getLeadProfiles()?.let { applyProfileResponse(it) } }
    private fun setLevel3Locations(list: MutableList<Location>) { areaLocations = list; getLeadProfiles()?.let { applyProfileResponse(it) } }
    private fun getItemList(): ArrayList<AddLeadItemTypeBean> = itemTypes
    private fun getAdapter(): LeadProfileAdapter = adapter

    /**
     * Exposes the shared dialog instance whose callback writes facility selections into rows and
     * the request.
     */
    fun getFacilitiesDialog(): FacilitiesDialog {
        return facilitiesDialog
    }

    /**
     * Offers the unit-of-measurement rows for a measure field, shows the chosen label on the row
     * and stores its id through setSelectValue; a null result changes nothing.
     */
    override fun onSingleSelect(bean: AddLeadConfigBean) {
        val fieId = bean.fieId
        val filterRows = MetaPickListSingleSelectDialog(
            areaFilterRows.toMutableList(),
            bean.singleText
        ) {
            if (it == null) return@MetaPickListSingleSelectDialog
            getItemList().forEach { vb ->
                when (vb.bean.fieId) {
                    fieId -> {
                        vb.bean.singleText = it.label
                        getAdapter().notifyDataSetChanged()
                        // Label goes to the row and id to the request, e.g. choosing a row on
                        // Gross__c stores that row's id in grossMeasureC.
                        setSelectValue(
                            vb.bean.fieId,
                            it.id
                        )
                    }
                }
            }
        }
        filterRows.show(supportFragmentManager, "showSelectDialog")
    }

    /**
     * Config of the row whose facilities dialog was opened last, or null before any was opened.
     */
    fun getCurrentConfig(): AddLeadConfigBean? = configBean

    /**
     * Stores the typed minimum text on the row and, for the listed range fields, the parsed value
     * in the request; other fieIds only change the row.
     */
    override fun onMinValueChanged(bean: AddLeadConfigBean, value: String) {
        itemTypes.forEach { existing ->
            if (existing.bean.fieId == bean.fieId) {
                existing.bean.minText = value
            }
        }

        // Parsed only for the fields handled below.
        fun decimalValue(): BigDecimal? =
            if (!StringUtil.isEmpty(value)) {
                BigDecimal(value)
            } else {
                null
            }

        // "Budget" with "1500000" sets budgetMinC to 1500000, and clearing the box sets it to null
        // so validateRanges skips the Budget range.
        when (bean.fieId) {
            "Budget" -> insertReqData.budgetMinC = decimalValue()

            "Bedroom" -> insertReqData.bedroomMinC = decimalValue()

            "Balcony" -> insertReqData.balconyMinC = decimalValue()

            "Gross__c" -> insertReqData.grossMinC = decimalValue()

            "Saleable__c" -> insertReqData.saleableMinC = decimalValue()

            "Gross_Unit_Price__c" -> insertReqData.grossUnitPriceMinC = decimalValue()

            "Saleable_Unit_Price__c" -> insertReqData.saleableUnitPriceMinC = decimalValue()

            "Building" -> insertReqData.buildingAgeMinC = decimalValue()

            "HelperRoom" -> insertReqData.helperRoomMinC = decimalValue()

            "LivingRoom" -> insertReqData.livingRoomMinC = decimalValue()

            "Bathroom" -> insertReqData.bathroomMinC = decimalValue()

            else -> {}
        }
    }

    // Copies every entry of locationList whose id is selected into the list kept for the given field.
    fun addFacilityItems(locationId: List<String>, locationList: List<PickListData>?, fieId: String) {
        // Output follows option order, not saved order, e.g. options p, q with saved "q;p" add p
        // then q; ids with no option are dropped, and entries are appended to whatever the target
        // list already holds.
        locationList?.forEach {
            for (id in locationId) {
                if (id == it.id) {
                    when (fieId) {
                        "Property_Facilities__c" -> {
                            propertyFacilityItems.add(
                                PickListData(
                                    valueC = it.valueC,
                                    id = it.id
                                )
                            )
                        }
                        "Tower_Facilities__c" -> {
                            featurePickList.add(
                                PickListData(
                                    valueC = it.valueC,
                                    id = it.id
                                )
                            )
                        }
                        "Inventory__c" -> {
                            selectedInventories.add(
                                PickListData(
                                    valueC = it.valueC,
                                    id = it.id
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Only Furnishing_Type__c opens a dialog, backed by furnishingRows; other fieIds do nothing.
     */
    override fun onMultiSelect(bean: AddLeadConfigBean) {
        val fieId = bean.fieId
        when (fieId) {
            "Furnishing_Type__c" -> furnishingRows
            else -> {
                ArrayList<DefaultFilterRow>()
            }
        }.let {
            when (bean.fieId) {
                "Furnishing_Type__c" -> {
                    MetaPickListMultipleDialog(
                        it,
                        bean.multipleCountDate?.toMutableList()
                    ) { list ->
                        getItemList().forEach {
                            if (it.bean.fieId == bean.fieId) {
                                it.bean.multipleCountDate = list
                                // Ids are joined with ';', e.g. rows A and B become "A;B"; a null
                                // result clears the field.
                                insertReqData.furnishingTypeC =
                                    list?.map { it.id }?.toMutableList()
                                        ?.joinToString(separator = ";")
                                getAdapter().notifyDataSetChanged()
                            }
                        }
                    }.show(supportFragmentManager, "showSelectMultipleDialog")
                }

                else -> {}
            }
        }
    }

    val buildingFilterRows: List<DefaultFilterRow> = ArrayList()

    val secondaryFilterRows: List<DefaultFilterRow> = ArrayList()

    val viewTypePickList: List<PickListData> = ArrayList()

    val facingPickList: List<PickListData> = ArrayList()

    val transportationPickList: List<PickListData> = ArrayList()

    var selectedFacilityItems: ArrayList<PickListData> = ArrayList()

    /**
     * Single-select for CurrencyIsoCode, using currency rows, and Facing__c, using the facing pick
     * list; other fieIds do nothing.
     */
    override fun showSingleSelect(bean: AddLeadConfigBean) {
        val singleFieId = bean.fieId
        var singleChoiceList: List<PickListData> = arrayListOf()
        var singleChoiceMetaList: List<DefaultFilterRow> = arrayListOf()
        when (bean.fieId) {
            "CurrencyIsoCode" -> {
                singleChoiceMetaList = buildingRows
            }

            "Facing__c" -> singleChoiceList = facingOptions
        }

        when (bean.fieId) {

            "CurrencyIsoCode" -> {
                // Currency: the chosen row's label is shown and its id stored through
                // setSelectValue; a null result changes nothing.
                MetaPickListSingleSelectDialog(
                    singleChoiceMetaList.toMutableList(),
                    bean.singleText
                ) { selectedItem: DefaultFilterRow? ->
                    selectedItem?.let {

                        itemTypes.forEach {
                            if (it.bean.fieId == singleFieId) {

                                it.bean.singleText = selectedItem.label
                                adapter.notifyDataSetChanged()
                                setSelectValue(it.bean.fieId, selectedItem.id)
                            }
                        }
                    }
                }.show(supportFragmentManager, "showSelectDialog")
            }

            "Facing__c" -> {

                // Facing rows are matched by the picked option's fieldNameC rather than the opened
                // bean, so that field name must equal Facing__c for anything to change.
                PickListSingleSelectDialog(
                    singleChoiceList.toTypedArray(),
                    bean.singleText
                ) { selectedItem: PickListData? ->
                    selectedItem?.let {

                        itemTypes.forEach {
                            if (it.bean.fieId == selectedItem.fieldNameC) {

                                // 再次选择当前值时取消选择
                                if (selectedItem.valueC == it.bean.singleText) {
                                    it.bean.singleText = ""
                                    setSelectValue(it.bean.fieId, "")
                                } else {
                                    // A different choice shows the option's valueC and stores its
                                    // id in facingC.
                                    it.bean.singleText = selectedItem.valueC
                                    setSelectValue(it.bean.fieId, selectedItem.id)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }.show(supportFragmentManager, "showSelectDialog")
            }

        }

    }

    /**
     * Multi-select for the four pick-list fields, offering the bucket each was sorted into;
     * multipleLimit caps how many can be picked.
     */
    override fun showMultiPickList(bean: AddLeadConfigBean) {

        var items: List<PickListData> = arrayListOf()
        when (bean.fieId) {
            "Property_Type__c" -> {  //  房产类型
                items = propertyFacilities
            }

            "Transportation__c" -> {  //  交通
                items = pickListOptions
            }

            "Features__c" -> {  //  房产特点

                items = featureOptions
            }

            "View_Types__c" -> {  // 景观类型
                items = towerPickList

            }

        }
        // 多选对话框
        when (bean.fieId) {
            "Property_Type__c", "Transportation__c", "Features__c", "View_Types__c" -> {
                val dialog = PickListMultipleDialog(
                    items.toMutableList(),
                    bean.multiplePickListDate?.toMutableList(),
                    bean.multipleLimit
                ) { result ->

                    itemTypes.forEach { itemTypesBean ->
                        if (itemTypesBean.bean.fieId == bean.fieId) {

                            // The result replaces the row selection, and its ids joined by ';'
                            // replace the request field; a null result clears both.
                            itemTypesBean.bean.multiplePickListDate = result
                            when (bean.fieId) {

                                "Property_Type__c" -> {  //  房产类型
                                    insertReqData.propertyTypeC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "Transportation__c" -> {  //  交通
                                    insertReqData.transportationC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "Features__c" -> {  //  房产特点
                                    insertReqData.featuresC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "View_Types__c" -> {  // 景观类型
                                    insertReqData.viewTypesC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                            }


                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "showSelectGroupDialog")
            }
        }

    }

    /**
     * With isSelect true it opens a date picker seeded from the current row text; with false it
     * clears the date on the bean and in the request.
     */
    override fun onDateEdit(bean: AddLeadConfigBean, isSelect: Boolean) {
        if (isSelect) {
            val builder = DatePickerFactory(this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    itemTypes.forEach {

                        if (it.bean.fieId == bean.fieId) {
                            // DatePickerDialog months start at 0, hence month + 1; month and day
                            // are passed through TextUtil.addPrecedingZero and joined as
                            // year-month-day.
                            it.bean.dateText = "$year-${
                                TextUtil.addPrecedingZero(month + 1)
                            }-${TextUtil.addPrecedingZero(dayOfMonth)}"
                            setDateValue(it.bean.fieId, it.bean.dateText!!)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            )
            builder.createDialogFromString(
                bean.dateText.toString(),
            ).show()
        } else {
            // Clearing writes an empty string, not null, into the request for SSD__c.
            bean.dateText = ""
            setDateValue(bean.fieId, "")
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Upper-bound counterpart of onMinValueChanged: the row keeps the text, and an empty value
     * sets the request field to null.
     */
    override fun onMaxValueChanged(bean: AddLeadConfigBean, value: String) {
        itemTypes.forEach {

            if (it.bean.fieId == bean.fieId) {

                it.bean.maxText = value
            }
        }
        when (bean.fieId) {
            "Budget" -> insertReqData.budgetMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Bedroom" -> insertReqData.bedroomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Balcony" -> insertReqData.balconyMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Gross__c" -> insertReqData.grossMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Saleable__c" -> insertReqData.saleableMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Saleable_Unit_Price__c" -> insertReqData.saleableUnitPriceMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Gross_Unit_Price__c" -> insertReqData.grossUnitPriceMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "LivingRoom" -> insertReqData.livingRoomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Bathroom" -> insertReqData.bathroomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "HelperRoom" -> insertReqData.helperRoomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Building" -> insertReqData.buildingAgeMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
        }

    }

    /**
     * Slider progress is stored as a Double on both row and request, e.g. 7 becomes 7.0; unlisted
     * fieIds only change the row.
     */
    override fun onSliderChanged(bean: AddLeadConfigBean, progress: Int) {
        itemTypes.forEach {

            if (it.bean.fieId == bean.fieId) {

                it.bean.sliderText = progress.toDouble()
            }
        }
        when (bean.fieId) {
            "Location_Importance__c" -> insertReqData.locationImportanceC = progress.toDouble()
            "Price_Importance__c" -> insertReqData.priceImportanceC = progress.toDouble()
            "View_Importance__c" -> insertReqData.viewImportanceC = progress.toDouble()
            "Floor_Plan_Importance__c" -> insertReqData.floorPlanImportanceC = progress.toDouble()
            "Facility_Importance__c" -> insertReqData.facilityImportanceC = progress.toDouble()
            "Building_Age_Importance__c" -> insertReqData.buildingAgeImportanceC = progress.toDouble()
            "Inventory_Importance__c" -> insertReqData.inventoryImportanceC = progress.toDouble()
            "Feature_Importance__c" -> insertReqData.featureImportanceC = progress.toDouble()
            "Pet_Importance__c" -> insertReqData.petImportanceC = progress.toDouble()
            "Space_Importance__c" -> insertReqData.spaceImportanceC = progress.toDouble()
            "Transportation_Importance__c" -> insertReqData.transportationImportanceC = progress.toDouble()
            "Floor_Level_Importance__c" -> insertReqData.floorLevelImportanceC = progress.toDouble()
        }
    }

    /**
     * 填充各选项列表；没有意向档案时按公司设置填入默认单位和货币
     */
    fun loadFilterOptions(arr: Array<MetaPickListData>) {
        // All lists are cleared so a new emission rebuilds the options instead of appending to
        // them.
        if (!buildingRows.isNullOrEmpty()) buildingRows.clear()
        if (!areaFilterRows.isNullOrEmpty()) areaFilterRows.clear()
        if (!balconyRows.isNullOrEmpty()) balconyRows.clear()
        if (!bathroomFilterRows.isNullOrEmpty()) bathroomFilterRows.clear()
        if (!bathroomRows.isNullOrEmpty()) bathroomRows.clear()
        if (!furnishingRows.isNullOrEmpty()) furnishingRows.clear()
        if (!defaultFilterRows.isNullOrEmpty()) defaultFilterRows.clear()
        if (!ageFilterRows.isNullOrEmpty()) ageFilterRows.clear()
        if (!amenityFilterRows.isNullOrEmpty()) amenityFilterRows.clear()
        if (!floorRows.isNullOrEmpty()) floorRows.clear()
        if (!priceFilterRows.isNullOrEmpty()) priceFilterRows.clear()

        // The five radio fields without server options get fixed Irrelevant, Yes and No rows whose
        // id equals their label.
        defaultFilterRows.add(DefaultFilterRow("Irrelevant", "Irrelevant", false))
        defaultFilterRows.add(DefaultFilterRow("Yes", "Yes", false))
        defaultFilterRows.add(DefaultFilterRow("No", "No", false))
        ageFilterRows.add(DefaultFilterRow("Irrelevant", "Irrelevant", false))
        ageFilterRows.add(DefaultFilterRow("Yes", "Yes", false))
        ageFilterRows.add(DefaultFilterRow("No", "No", false))
        amenityFilterRows.add(DefaultFilterRow("Irrelevant", "Irrelevant", false))
        amenityFilterRows.add(DefaultFilterRow("Yes", "Yes", false))
        amenityFilterRows.add(DefaultFilterRow("No", "No", false))
        floorRows.add(DefaultFilterRow("Irrelevant", "Irrelevant", false))
        floorRows.add(DefaultFilterRow("Yes", "Yes", false))
        floorRows.add(DefaultFilterRow("No", "No", false))
        priceFilterRows.add(DefaultFilterRow("Irrelevant", "Irrelevant", false))
        priceFilterRows.add(DefaultFilterRow("Yes", "Yes", false))
        priceFilterRows.add(DefaultFilterRow("No", "No", false))
        // These three lists start with an "All" row whose id is empty, placed ahead of the server
        // rows for floor zone, segment and tower type.
        balconyRows.add(DefaultFilterRow("", "All", false))
        bathroomFilterRows.add(DefaultFilterRow("", "All", false))
        bathroomRows.add(DefaultFilterRow("", "All", false))

        for (data in arr) {
            // Rows for which toDefaultFilterRow returns null are skipped, and keys not listed are
            // ignored.
            val row = data.toDefaultFilterRow()
            when (data.key) {
                "Listing__c,Furnishing_Type__c" -> if (row != null) furnishingRows.add(row)
                "Unit__c,Unit_Of_Measurement__c" -> if (row != null) areaFilterRows.add(row)
                "Listing__c,Floor_Zone__c" -> if (row != null) balconyRows.add(row)
                "Listing__c,Segment__c" -> if (row != null) bathroomFilterRows.add(row)
                "Listing__c,CurrencyIsoCode" -> if (row != null) buildingRows.add(row)
                "Tower__c,Tower_Type__c" -> if (row != null) bathroomRows.add(row)
                else -> {
                }
            }
        }

        // Assigning options also presets New_Development__c to Irrelevant in row and request, as
        // the next blocks do for Has_Carpark__c, Pet_Friendly__c, Internal_Staircase__c and
        // Walk_Up__c; any value applyProfileResponse set earlier is overwritten.
        if (defaultFilterRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "New_Development__c") {
                    insertReqData.newDevelopmentC = "Irrelevant"
                    bean.bean.radioText = "Irrelevant"
                    bean.bean.radioData = defaultFilterRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (ageFilterRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Has_Carpark__c") {
                    insertReqData.hasCarparkC = "Irrelevant"
                    bean.bean.radioText = "Irrelevant"
                    bean.bean.radioData = ageFilterRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Floor zone, tower type and segment only receive their options; their selected value is
        // left as it was.
        if (balconyRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Floor_Zone__c") {
                    bean.bean.radioData = balconyRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (bathroomRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Tower_Type__c") {
                    bean.bean.radioData = bathroomRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (bathroomFilterRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Segment__c") {
                    bean.bean.radioData = bathroomFilterRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (amenityFilterRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Pet_Friendly__c") {
                    insertReqData.petFriendlyC = "Irrelevant"
                    bean.bean.radioText = "Irrelevant"
                    bean.bean.radioData = amenityFilterRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (floorRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Internal_Staircase__c") {
                    insertReqData.internalStaircaseC = "Irrelevant"
                    bean.bean.radioText = "Irrelevant"
                    bean.bean.radioData = floorRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (priceFilterRows.size > 0) {
            for (bean in itemTypes) {
                if (bean.bean.fieId == "Walk_Up__c") {
                    insertReqData.walkUpC = "Irrelevant"
                    bean.bean.radioText = "Irrelevant"
                    bean.bean.radioData = priceFilterRows
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // With no existing profile, the measure and currency fields are preset from the company
        // settings in SessionState.systemInfo.
        val profiles = getLeadProfiles()
        // No stored profile: measures and currency are preset from the company settings.
        if (profiles == null) {
            if (areaFilterRows.size > 0) {
                // The company unit is used when set and present among the rows, otherwise the
                // first row; rows A and B with company unit B pick B, while an unknown or empty
                // company unit picks A.
                val row: DefaultFilterRow =
                    if (StringUtil.isEmpty(SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC) ||
                        !areaFilterRows.map { it.id }
                            .contains(SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC)
                    ) {
                        areaFilterRows[0]
                    } else {
                        areaFilterRows.first {
                            it.id == SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC
                        }
                    }
                // The one chosen unit is applied to all four measure fields, label on the row and
                // id in the request.
                for (bean in itemTypes) {
                    when (bean.bean.fieId) {
                        "Saleable_Unit_Price__c" -> {
                            bean.bean.singleText = row.label
                            insertReqData.saleableUnitPriceMeasureC = row.id
                        }

                        "Gross_Unit_Price__c" -> {
                            bean.bean.singleText = row.label
                            insertReqData.grossUnitPriceMeasureC = row.id
                        }

                        "Saleable__c" -> {
                            bean.bean.singleText = row.label
                            insertReqData.saleableMeasureC = row.id
                        }

                        "Gross__c" -> {
                            bean.bean.singleText = row.label
                            insertReqData.grossMeasureC = row.id
                        }

                        else -> {
                        }
                    }
                }
            }
            // Currency is preset only when the company code matches a row id; otherwise the
            // request keeps its value.
            for (row in buildingRows) {
                if (row.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) {
                    insertReqData.currencyIsoCode = row.id
                    for (bean in itemTypes) {
                        if (bean.bean.fieId == "CurrencyIsoCode") {
                            bean.bean.singleText = row.label
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } else {
            // Existing profile: stored measures go into the request and are shown as stored,
            // without a label lookup, and only the first matching row is updated.
            val grossUnitPriceMeasureC = profiles.grossUnitPriceMeasureC
            if (grossUnitPriceMeasureC != null) {
                insertReqData.grossUnitPriceMeasureC = grossUnitPriceMeasureC
                for (bean in itemTypes) {
                    if (bean.bean.fieId != "Gross_Unit_Price__c") {
                        continue
                    }
                    bean.bean.singleText = grossUnitPriceMeasureC
                    adapter.notifyDataSetChanged()
                    break
                }
            }

            val saleableUnitPriceMeasureC = profiles.saleableUnitPriceMeasureC
            if (saleableUnitPriceMeasureC != null) {
                insertReqData.saleableUnitPriceMeasureC = saleableUnitPriceMeasureC
                for (bean in itemTypes) {
                    if (bean.bean.fieId != "Saleable_Unit_Price__c") {
                        continue
                    }
                    bean.bean.singleText = saleableUnitPriceMeasureC
                    adapter.notifyDataSetChanged()
                    break
                }
            }

            val saleableMeasureC = profiles.saleableMeasureC
            if (saleableMeasureC != null) {
                insertReqData.saleableMeasureC = saleableMeasureC
                for (bean in itemTypes) {
                    if (bean.bean.fieId != "Saleable__c") {
                        continue
                    }
                    bean.bean.singleText = saleableMeasureC
                    adapter.notifyDataSetChanged()
                    break
                }
            }

            val grossMeasureC = profiles.grossMeasureC
            if (grossMeasureC != null) {
                insertReqData.grossMeasureC = grossMeasureC
                for (bean in itemTypes) {
                    if (bean.bean.fieId != "Gross__c") {
                        continue
                    }
                    bean.bean.singleText = grossMeasureC
                    adapter.notifyDataSetChanged()
                    break
                }
            }

            // The currency row shows the label of the row whose id matches; this block does not
            // change the request.
            val currencyIsoCode = profiles.currencyIsoCode
            if (currencyIsoCode != null) {
                for (bean in itemTypes) {
                    if (bean.bean.fieId != "CurrencyIsoCode") {
                        continue
                    }
                    if (buildingRows.size > 0) {
                        for (row in buildingRows) {
                            if (currencyIsoCode == row.id) {
                                bean.bean.singleText = row.label
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                    break
                }
            }
        }
    }

    /**
     * Input arrives through the LeadProfileAdapter callbacks and the dialogs, so nothing is
     * registered here.
     */
    override fun initListeners() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
