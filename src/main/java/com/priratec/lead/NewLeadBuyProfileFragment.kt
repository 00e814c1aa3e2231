/*
 * Shows one buy or rent lead profile as a read-only list of sections. The fragment arguments give
 * the lead id and whether to show the buy or the rent profile. initViewEvent starts view-model
 * loads for pick lists, metadata pick lists and three location levels, and loadPage requests the
 * lead details. Observers copy the pick-list and location results into fields on this fragment.
 * The lead-details observer then picks one profile and calls bindProfile, which uses those fields
 * to turn stored ids into display text, applies per-field settings from SessionState.systemInfo,
 * and passes the finished sections to setPageData.
 */
package com.priratec.lead

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each adapter item is a ContactDetailAdapterBean section holding NewContactBaseInfoBean rows.
 * pageData is rebuilt from scratch each time a matching profile arrives from the lead-details
 * LiveData.
 */
class NewLeadBuyProfileFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {
    companion object {
        /**
         * Compared with profileTypeC to select a buy profile. The rent branch in initObserve
         * compares with the literal "Rent" instead of a constant.
         */
        const val PROFILE_TYPE_BUY = "Buy"

        /**
         * The keys "id" and "type" written here must match the keys initViewEvent reads. A null
         * leadId is stored unchanged, and loadPage will then throw on leadId!!.
         */
        fun newInstance(
            buyProfile: Boolean,
            leadId: String?
        ): NewLeadBuyProfileFragment {
            val fragment = NewLeadBuyProfileFragment()
            val bundle = Bundle()
            bundle.putString("id", leadId)
            bundle.putBoolean("type", buyProfile)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Obtained through Koin's viewModel delegate. All data reaches this fragment through the
     * LiveData fields observed in initObserve.
     */
    private val viewModel: LeadBuyAndRentViewModel by viewModel()

    /**
     * Stays false when the "type" argument is absent, which selects the rent profile.
     */
    private var isBuyProfile = false

    private var leadId: String? = null



    override fun registerAdapter(): NewContactDetailAdapter {

        return NewContactDetailAdapter()

    }

    /**
     * Holds the sections passed to setPageData. The lead-details observer clears it before each
     * rebuild, so sections from an earlier profile are not appended twice.
     */
    val pageData: MutableList<ContactDetailAdapterBean> = mutableListOf()

    /**
     * The arguments are read before any query starts, and the observers are registered right
     * after. Both queries are skipped when context is null, i.e. when the fragment is not
     * attached.
     */
    override fun initViewEvent() {
        isBuyProfile = this.arguments?.getBoolean("type") ?: false
        leadId = this.arguments?.getString("id")
        context?.apply {
            viewModel.queryDBConfigData(this)
            viewModel.queryLocationAll(this)
        }
        initObserve()
    }

    override fun initListener() {

    }

    /**
     * mCurrentPage is ignored, so every call reloads the whole profile. leadId!! throws if the
     * fragment was created without an "id" argument.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryLeadDetails(leadId!!)
    }


    /**
     * Each observer replaces the whole list. bindProfile resolves preferred-location ids against
     * whatever list is held at the moment it runs.
     */
    var level1Locations: List<Location> = mutableListOf()
    var level2Locations: List<Location> = mutableListOf()
    var level3Locations: List<Location> = mutableListOf()
    /**
     * Filled by bindPickList. bindProfile maps stored ids to valueC through these lists. If lead
     * details are bound before the pick lists arrive, the rows built from them come out empty
     * until the next lead-details emission.
     */
    val viewTypes = mutableListOf<PickListData>()
    val propertyTypes = mutableListOf<PickListData>()
    val facingOptions = mutableListOf<PickListData>()
    val features = mutableListOf<PickListData>()
    val transportations = mutableListOf<PickListData>()
    val listingFacilities = mutableListOf<PickListData>()
    val towerFacilities = mutableListOf<PickListData>()
    val propertyFacilities = mutableListOf<PickListData>()
    /**
     * Filled by bindMetaPickList. Of these DefaultFilterRow lists, bindProfile reads only
     * furnishingFilters, for the Furnishing Type row.
     */
    val listingCurrencyFilters = mutableListOf<DefaultFilterRow>()
    val unitMeasureFilters = mutableListOf<DefaultFilterRow>()
    val floorZoneFilters = mutableListOf<DefaultFilterRow>()


    val segmentFilters = mutableListOf<DefaultFilterRow>()
    val towerTypeFilters = mutableListOf<DefaultFilterRow>()
    val furnishingFilters = mutableListOf<DefaultFilterRow>()
    val typeFilters = mutableListOf<DefaultFilterRow>()
    val floorFilters = mutableListOf<DefaultFilterRow>()
    val facilityFilters = mutableListOf<DefaultFilterRow>()
    val featureFilters = mutableListOf<DefaultFilterRow>()
    val priceFilters = mutableListOf<DefaultFilterRow>()
    /**
     * Builds the same range text as formatRange, then appends " currency/measure" and puts "-" in
     * place of any null part. Example: min 100, max 200, currency "HKD", measure "sqft" gives the
     * two formatted numbers joined by " - ", then " HKD/sqft". With all four null it gives "-
     * -/-".
     */
    private  fun formatPriceArea(min: BigDecimal?, max: BigDecimal?, currency: String?, measure: String?): String{
        val rang = if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${ TextUtil.toRoomFormat(max)}"
        } else {
            if(min != null){
                TextUtil.toRoomFormat(min)
            } else if(max != null){
                TextUtil.toRoomFormat(max)
            } else{
                "-"
            }
        }
        return rang+" ${ currency ?: "-"}/${ measure ?: "-"}"
    }

    /**
     * Both bounds give "min - max". A single bound gives that value alone, with no sign of whether
     * it was the minimum or the maximum. Neither bound gives "-". Example: min 2, max null gives
     * only the formatted 2.
     */
    private fun formatRange(min: BigDecimal?, max: BigDecimal?): String{
        return if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${ TextUtil.toRoomFormat(max)}"
        } else {
            if(min != null){
                TextUtil.toRoomFormat(min)
            } else if(max != null){
                TextUtil.toRoomFormat(max)
            } else{
                "-"
            }
        }
    }

    /**
     * Range text as in formatRange, followed by a space and the measure, or "-" when the measure
     * is null. Example: min null, max null, measure null gives "- -".
     */
    private fun formatAreaRange(min: BigDecimal?, max: BigDecimal?,measure: String?): String{
        val rang = if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${ TextUtil.toRoomFormat(max)}"
        } else {
            if(min != null){
                TextUtil.toRoomFormat(min)
            } else if(max != null){
                TextUtil.toRoomFormat(max)
            } else{
                "-"
            }
        }
        return rang +" ${measure?: "-"}"

    }
    /**
     * Every observer uses this fragment as its lifecycle owner, so updates arrive only while the
     * fragment's lifecycle allows it.
     */
    private fun initObserve(){
        viewModel.leadDetails.observe(this, Observer {
            // If data, dataobj or the profile list is null, the current page is left untouched.
            it.data?.dataobj?.leadProfilesR?.let { profiles ->
                var profile: LDRLeadProfilesR ? = null

                // Every profile is checked, and each match overwrites the previous one, so the
                // last matching entry wins. A null profileSegmentC counts as non-Commercial.
                // Example: with isBuyProfile true and the types [Buy, Rent, Buy], all residential,
                // the third entry is shown.
                for (p in profiles) {
                    if(isBuyProfile && p.profileTypeC == PROFILE_TYPE_BUY && p.profileSegmentC != "Commercial")
                        profile = p
                    else if(!isBuyProfile && p.profileTypeC == "Rent" && p.profileSegmentC != "Commercial")
                        profile = p
                }
                // When no profile matches, neither pageData nor the adapter is cleared, so the
                // previous page stays visible.
                if(profile != null){
                    pageData.clear()
                    mAdapter?.setNewInstance(null)
                    bindProfile(profile)
                }
            }
        })

        // Empty arrays are skipped, so an empty result keeps the previous pick lists instead of
        // clearing them.
        viewModel.pickList.observe(this, Observer {
            if(it.isNotEmpty()){

                bindPickList(it)
            }

        })


        // Same empty-array guard as the pick-list observer, feeding the DefaultFilterRow lists.
        viewModel.metaPickListLiveData.observe(this, Observer {
            if(it.isNotEmpty()){
                bindMetaPickList(it)
            }
        })

        // toMutableList copies each emitted list into the field. Nothing here rebinds the page
        // when locations arrive after the profile.
        viewModel.level1Locations.observe(this, Observer {
            level1Locations = it.toMutableList()

        })
        viewModel.level2Locations.observe(this, Observer {
            level2Locations = it.toMutableList()

        })
        viewModel.level3Locations.observe(this, Observer {
            level3Locations = it.toMutableList()

        })

        // Any "contactProfileSave" event calls onRefresh, and the message itself is ignored. If
        // the bus returns null, the observer is never registered.
        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this, Observer { msg: String? ->
            this.onRefresh()
        })
    }
    /**
     * Appends sections to pageData in a fixed order: Details, Preferred Location,
     * Unit/Tower/Property Info and Advanced Match Profile, then the Inventory, Tower Facilities
     * and Property Facilities blocks. It then hands the whole list to setPageData once.
     */
    private fun bindProfile(detail: LDRLeadProfilesR) {
        // The three facility pick lists are given to the adapter before any rows are built.
        mAdapter?.firstPickList = listingFacilities
        mAdapter?.thirdPickList = propertyFacilities
        mAdapter?.secondPickList = towerFacilities

        val detailsList = mutableListOf<NewContactBaseInfoBean>()
        with(detail) {
            detailsList.add(NewContactBaseInfoBean( "Currency", "text", "CurrencyIsoCode",  currencyIsoCode))
            detailsList.add(NewContactBaseInfoBean( "Budget", "text","Budget",formatRange(budgetMinC, budgetMaxC)))
            detailsList.add(NewContactBaseInfoBean( "New Development", "text","New_Development__c",  newDevelopmentC, false))
            detailsList.add(NewContactBaseInfoBean( "Price per unit (Built-up)", "text","Saleable_Unit_Price__c", formatPriceArea(saleableUnitPriceMinC, saleableUnitPriceMaxC,currencyIsoCode,saleableUnitPriceMeasureC)))
            detailsList.add(NewContactBaseInfoBean( "Price per unit (Gross)", "text","Gross_Unit_Price__c", formatPriceArea(grossUnitPriceMinC, grossUnitPriceMaxC,currencyIsoCode,grossUnitPriceMeasureC), false))
            // This row has its own field id "Saleable__c", separate from the row above. A setting for
            // that field therefore relabels and enables or disables this row alone.
            detailsList.add(NewContactBaseInfoBean( "Built-up Area", "text","Saleable__c", formatAreaRange(saleableMinC, saleableMaxC,grossUnitPriceMeasureC) ))
            detailsList.add(NewContactBaseInfoBean( "Gross", "text","Gross__c",formatAreaRange(grossMinC, grossMaxC,grossUnitPriceMeasureC), false))
            detailsList.add(NewContactBaseInfoBean( "Tower Type", "text","Tower_Type__c",towerTypeC ?: "All"))
            // This tag row compares the whole stored field value with one id using ==. It
            // therefore yields the valueC of entries whose id equals the stored value exactly. A
            // null propertyTypeC matches only entries with a null id.
            detailsList.add(NewContactBaseInfoBean( "Property Type", "tag", "Property_Type__c", propertyTypes.filter { it.id == propertyTypeC }.map{it.valueC}.toMutableList()))
            detailsList.add(NewContactBaseInfoBean( "Segment", "text", "Segment__c",segmentC ?: "All"))
            detailsList.add(NewContactBaseInfoBean( "Transportation", "tag", "Transportation__c", transportations.filter { it.id == transportationC }.map { it.valueC }.toMutableList()))
            // Settings are matched to rows by field id. A non-empty customLabel replaces the row's
            // label, and a non-null enabled replaces its enable flag. New_Development__c also
            // appears in the importance section, so one setting for it changes both rows.
            SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
                detailsList.forEach { d ->

                    if(v.fieldC == d.fileId){
                        if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                            d.label = v.settingC?.customLabel!!
                        }
                        if(v.settingC?.enabled != null){
                            d.enable = v.settingC?.enabled!!
                        }
                    }
                }
            }
            // A section is added only when at least one row is still enabled, and only the enabled
            // rows go into it.
            if(detailsList.filter { it.enable }.isNotEmpty()) {
                pageData.add(ContactDetailAdapterBean("Details",detailsList.filter { it.enable }.toMutableList()))
            }
        }

        val locationsList = mutableListOf<NewContactBaseInfoBean>()
        // The semicolon-separated ids are resolved in order against level1Locations, and ids with
        // no match are dropped. A null field gives an empty list, and the row is added either way.
        // Example: for "a;b", if a has no parent title and b has parentTitle P and value V, the
        // row shows a's value and then "P>V".
        detail.preferredLocationLevel1C
            .let { ids ->
                val list = mutableListOf<String>()
                ids?.split(";")?.forEach { id ->
                    level1Locations.forEach { l ->
                        if(id == l.id){
                            if(StringUtil.isEmpty(l.parentTitle)){
                                list.add(l.value)
                            } else{
                                list.add("${l.parentTitle}>${l.value}")
                            }
                        }
                    }
                }
                locationsList.add(NewContactBaseInfoBean("Level 1","tag","Preferred_Location_Level1__c",list))
            }
        // Resolved the same way as Level 1, but against level2Locations.
        detail.preferredLocationLevel2C
            .let { ids ->
                val list = mutableListOf<String>()
                ids?.split(";")?.forEach { id ->
                    level2Locations.forEach { l ->
                        if(id == l.id){
                            if(StringUtil.isEmpty(l.parentTitle)){
                                list.add(l.value)
                            } else{
                                list.add("${l.parentTitle}>${l.value}")
                            }

                        }
                    }
                }
                locationsList.add(NewContactBaseInfoBean("Level 2","tag","Preferred_Location_Level2__c",list))
            }
        // Resolved the same way as Level 1, but against level3Locations.
        detail.preferredLocationLevel3C
            .let { ids ->
                val list = mutableListOf<String>()
                ids?.split(";")?.forEach { id ->
                    level3Locations.forEach { l ->
                        if(id == l.id){
                            if(StringUtil.isEmpty(l.parentTitle)){
                                list.add(l.value)
                            } else{
                                list.add("${l.parentTitle}>${l.value}")
                            }
                        }
                    }
                }
                locationsList.add(NewContactBaseInfoBean("Level 3","tag","Preferred_Location_Level3__c",list))
            }

        SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
            locationsList.forEach { d ->

                if(v.fieldC == d.fileId){
                    if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                        d.label = v.settingC?.customLabel!!
                    }
                    if(v.settingC?.enabled != null){
                        d.enable = v.settingC?.enabled!!
                    }
                }
            }
        }
        // Same rule as the Details section: the section appears only if some location row survives
        // the settings.
        if(locationsList.filter { it.enable }.isNotEmpty()) {
            pageData.add(ContactDetailAdapterBean("Preferred Location",  locationsList.filter { it.enable }.toMutableList()))
        }



        val unitDetailsList = mutableListOf<NewContactBaseInfoBean>()

        with(detail) {
            unitDetailsList.add(NewContactBaseInfoBean("Floor Zone", "text", "Floor_Zone__c",floorZoneC ?: "All"))
            unitDetailsList.add(NewContactBaseInfoBean("Internal Staircase", "text", "Internal_Staircase__c", internalStaircaseC))
            // The field ids "Building", "Bedroom", "LivingRoom", "Bathroom", "HelperRoom" and
            // "Balcony" have no __c suffix. A setting must use these exact strings to relabel or
            // hide these rows.
            unitDetailsList.add(NewContactBaseInfoBean("Building Age", "text", "Building",formatRange(buildingAgeMinC, buildingAgeMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Walk Up", "text", "Walk_Up__c", walkUpC))
            unitDetailsList.add(NewContactBaseInfoBean("Bedroom", "text", "Bedroom",formatRange(bedroomMinC, bedroomMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Living Room", "text", "LivingRoom",formatRange(livingRoomMinC, livingRoomMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Bathroom", "text", "Bathroom",formatRange(bathroomMinC, bathroomMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Spare Room", "text", "HelperRoom",formatRange(helperRoomMinC, helperRoomMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Balcony", "text","Balcony", formatRange(balconyMinC, balconyMaxC)))
            unitDetailsList.add(NewContactBaseInfoBean("Has Car Park", "text", "Has_Carpark__c", hasCarparkC))
            // Uses the same exact-match lookup as Property Type. The valueC of every options entry
            // whose id equals viewTypesC is shown as a tag.
            unitDetailsList.add(NewContactBaseInfoBean("View Types", "tag", "View_Types__c",viewTypes.filter { it.id == viewTypesC }.map { it.valueC }.toMutableList()))
            unitDetailsList.add(NewContactBaseInfoBean("Pet Friendly", "text", "Pet_Friendly__c", petFriendlyC))
            // Facing is a text row. It shows the first matching option's valueC, or an empty
            // string when none match.
            unitDetailsList.add(NewContactBaseInfoBean("Facing", "text", "Facing__c",facingOptions.filter { it.id == facingC }.map{it.valueC}.firstOrNull() ?: ""))
            unitDetailsList.add(NewContactBaseInfoBean("SSD End Date", "text", "SSD__c",sSDC))
            // Unlike the single-id tag rows, this one splits the stored value on ";" and keeps
            // every furnishingFilters entry whose id is among the parts, showing its label.
            // Example: "F1;F3" keeps the entries with ids F1 and F3, in furnishingFilters order
            // rather than stored order. A null value matches nothing.
            unitDetailsList.add(NewContactBaseInfoBean("Furnishing Type", "tag", "Furnishing_Type__c", furnishingFilters.filter { furnishingTypeC?.split(";")?.contains(it.id) == true }.map{it.label}.toMutableList()))
            unitDetailsList.add(NewContactBaseInfoBean("Features", "tag", "Features__c", features.filter { it.id == featuresC }.map {it.valueC}.toMutableList()))

            SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
                unitDetailsList.forEach { d ->

                    if(v.fieldC == d.fileId){
                        if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                            d.label = v.settingC?.customLabel!!
                        }
                        if(v.settingC?.enabled != null){
                            d.enable = v.settingC?.enabled!!
                        }
                    }
                }
            }
            if(unitDetailsList.filter { it.enable }.isNotEmpty()) {
                pageData.add(ContactDetailAdapterBean("Unit,Tower & Property Info",unitDetailsList.filter { it.enable }.toMutableList()))
            }
        }

        // Every row in this section uses the "Progress" type and passes the stored importance
        // value through unformatted.
        val importanceList = mutableListOf<NewContactBaseInfoBean>()
        importanceList.add(NewContactBaseInfoBean("Price Importance", "Progress","Price_Importance__c", detail.priceImportanceC))
        importanceList.add(NewContactBaseInfoBean("Pet Importance", "Progress", "Pet_Importance__c",detail.petImportanceC))
        importanceList.add(NewContactBaseInfoBean("Location Importance", "Progress","Location_Importance__c", detail.locationImportanceC))
        importanceList.add(NewContactBaseInfoBean("Inventory Importance", "Progress","Inventory_Importance__c", detail.inventoryImportanceC))
        importanceList.add(NewContactBaseInfoBean("Floor Plan Importance", "Progress","Floor_Plan_Importance__c", detail.floorPlanImportanceC))

        importanceList.add(NewContactBaseInfoBean("Floor Level Importance", "Progress", "Floor_Level_Importance__c",detail.floorLevelImportanceC))
        importanceList.add(NewContactBaseInfoBean("Feature Importance", "Progress","Feature_Importance__c", detail.featureImportanceC))
        importanceList.add(NewContactBaseInfoBean("Facility Importance", "Progress", "Facility_Importance__c",detail.facilityImportanceC))
        importanceList.add(NewContactBaseInfoBean("Building Age Importance", "Progress", "Building_Age_Importance__c",detail.buildingAgeImportanceC))


        importanceList.add(NewContactBaseInfoBean("Space Importance", "Progress", "Space_Importance__c",detail.spaceImportanceC))
        importanceList.add(NewContactBaseInfoBean("Transportation Importance", "Progress","Transportation_Importance__c", detail.transportationImportanceC))
        importanceList.add(NewContactBaseInfoBean("View Importance", "Progress", "View_Importance__c",detail.viewImportanceC))
        // Shares the New_Development__c field id with the row in the Details section, but uses the
        // Progress type here.
        importanceList.add(NewContactBaseInfoBean("New Development", "Progress","New_Development__c",  detail.newDevelopmentC, false))

        SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
            importanceList.forEach { d ->

                if(v.fieldC == d.fileId){
                    if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                        d.label = v.settingC?.customLabel!!
                    }
                    if(v.settingC?.enabled != null){
                        d.enable = v.settingC?.enabled!!
                    }
                }
            }
        }
        if(importanceList.filter { it.enable }.isNotEmpty()) {
            pageData.add(ContactDetailAdapterBean("Advanced Match Profile", importanceList.filter { it.enable }.toMutableList()))
        }

        // Each facilities-multiple block is its own section with one untitled row. The section is
        // added first and removed again only when its setting has enabled == false, so a missing
        // setting or a null enabled keeps it. A custom label renames the section title, not the
        // row.
        val inventoryBean = ContactDetailAdapterBean("Inventory",mutableListOf(NewContactBaseInfoBean("","facilities-multiple","Inventory__c", detail.inventoryC)))
        pageData.add(inventoryBean)
        SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
            if(v.fieldC == "Inventory__c"){
                if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                    inventoryBean.title = v.settingC?.customLabel!!
                }
                if(v.settingC?.enabled != null && v.settingC?.enabled == false){
                    pageData.remove(inventoryBean)
                }
            }
        }

        // Uses the same add-then-remove handling as Inventory, keyed by Tower_Facilities__c.
        val towerFacilitiesBean = ContactDetailAdapterBean("Tower Facilities",mutableListOf(NewContactBaseInfoBean("","facilities-multiple","Tower_Facilities__c", detail.towerFacilitiesC)))
        pageData.add(towerFacilitiesBean)

        SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
            if(v.fieldC == "Tower_Facilities__c"){
                if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                    towerFacilitiesBean.title = v.settingC?.customLabel!!
                }
                if(v.settingC?.enabled != null && v.settingC?.enabled == false){
                    pageData.remove(towerFacilitiesBean)
                }
            }
        }
        // Uses the same add-then-remove handling, keyed by Property_Facilities__c. This block is
        // the last section.
        val propertyFacilitiesBean = ContactDetailAdapterBean("Property Facilities",mutableListOf(NewContactBaseInfoBean("","facilities-multiple","Property_Facilities__c", detail.propertyFacilitiesC)))
        pageData.add(propertyFacilitiesBean)


        SessionState.systemInfo?.leadProfileObjectField?.forEach { v ->
            if(v.fieldC == "Property_Facilities__c"){
                if(!StringUtil.isEmpty(v.settingC?.customLabel)){
                    propertyFacilitiesBean.title = v.settingC?.customLabel!!
                }
                if(v.settingC?.enabled != null && v.settingC?.enabled == false){
                    pageData.remove(propertyFacilitiesBean)
                }
            }
        }
        // Called once, after every conditional add and remove, with the complete section list.
        setPageData(pageData)
    }


    /**
     * Clears all eleven DefaultFilterRow lists, then routes each converted row by its
     * "Object,Field" key. Rows whose conversion returns null are skipped, and keys not listed in
     * the when are ignored.
     */
    fun bindMetaPickList(arr: Array<MetaPickListData>) {
        if(listingCurrencyFilters.isNotEmpty()) listingCurrencyFilters.clear()
        if(unitMeasureFilters.isNotEmpty()) unitMeasureFilters.clear()
        if(floorZoneFilters.isNotEmpty()) floorZoneFilters.clear()
        if(segmentFilters.isNotEmpty()) segmentFilters.clear()
        if(towerTypeFilters.isNotEmpty()) towerTypeFilters.clear()
        if(furnishingFilters.isNotEmpty()) furnishingFilters.clear()
        if(floorFilters.isNotEmpty()) floorFilters.clear()
        if(typeFilters.isNotEmpty()) typeFilters.clear()
        if(facilityFilters.isNotEmpty()) facilityFilters.clear()
        if(featureFilters.isNotEmpty()) featureFilters.clear()
        if(priceFilters.isNotEmpty()) priceFilters.clear()

        arr.forEach {

            // Each entry is converted before its key is checked, so the conversion also runs for
            // keys that are then ignored.
            val filter = it.toDefaultFilterRow()


            when(it.key) {

                "Listing__c,Furnishing_Type__c" -> if(filter != null) furnishingFilters.add(filter)
                "Unit__c,Unit_Of_Measurement__c" -> if(filter != null) unitMeasureFilters.add(filter)
                "Listing__c,Floor_Zone__c" -> if(filter != null) floorZoneFilters.add(filter)
                "Listing__c,Segment__c" -> if(filter != null) segmentFilters.add(filter)
                "Listing__c,CurrencyIsoCode" -> if(filter != null) listingCurrencyFilters.add(filter)
                "Tower__c,Tower_Type__c" -> if(filter != null) towerTypeFilters.add(filter)

            }
        }


    }
    /**
     * Clears the eight pick lists so a repeated emission replaces them instead of appending to
     * them. Each entry is then sorted by filterFieldasC, which joins the object and field names
     * with no separator, e.g. "Unit__cFacing__c".
     */
    fun bindPickList(arr: Array<PickListData>) {
        if(viewTypes.isNotEmpty()) viewTypes.clear()
        if(propertyTypes.isNotEmpty()) propertyTypes.clear()
        if(facingOptions.isNotEmpty()) facingOptions.clear()
        if(features.isNotEmpty()) features.clear()
        if(transportations.isNotEmpty()) transportations.clear()
        if(listingFacilities.isNotEmpty()) listingFacilities.clear()
        if(towerFacilities.isNotEmpty()) towerFacilities.clear()
        if(propertyFacilities.isNotEmpty()) propertyFacilities.clear()

        arr.forEach {

            // Each entry goes into at most one list, and values not listed here are dropped.
            // Tower, property and listing facilities are kept apart because bindProfile hands them
            // to the adapter separately.
            when(it.filterFieldasC) {
                "Unit__cProperty_Type__c" -> propertyTypes.add(it)
                "Unit__cFeatures__c" -> features.add(it)
                "Tower__cFacilities__c" -> towerFacilities.add(it)
                "Unit__cFacing__c" -> facingOptions.add(it)
                "Property__cFacilities__c" -> propertyFacilities.add(it)
                "Property__cTransportation__c" -> transportations.add(it)
                "Listing__cFacilities__c" -> listingFacilities.add(it)
                "Unit__cView_Types__c" -> viewTypes.add(it)
            }
        }

    }

}
