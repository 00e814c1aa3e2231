// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priratec.properties

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialPropertyDetailRsp
import com.priratec.common.bean.ControlData
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.SelectPropertyR
import com.priratec.common.bean.SelectTowerR
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.utils.DataUnit.toTreeData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialTowerDetailRsp
import com.priratec.properties.bean.response.CommercialUnitDetailRsp
import com.priratec.properties.bean.response.PropertyCommercialUnitDetailRsp
import com.priratec.properties.databinding.ActivityPropertyCommercialMoreDetailBinding
import com.priratec.properties.model.CommercialPropertyMoreDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Shows the extra detail fields of a commercial property, tower or unit, chosen by the
 * "property_type" extra. initBeforeViews starts one of three view-model queries. The observers in
 * initData take the record, fill the header, and call a build method that turns response fields
 * into MoreDetailData rows. Each row's fileId is matched against field settings in
 * SessionState.systemInfo to hide or relabel it. Rows whose text comes from pick lists are filled
 * later by LiveData observers, which change the row object and notify its adapter. Custom fields,
 * facilities and linked records have their own lists, and row taps go to onItemClick.
 */
@Route(path = "/properties/PropertyCommercialMoreDetailActivity")
class PropertyCommercialMoreDetailActivity : BaseActivity<ActivityPropertyCommercialMoreDetailBinding>(),PropertyMoreDetailAdapter.ItemClickListener,PropertyMoreDetailAdapter.ItemChangeListener {
    private var propertyId: String? = null
    /**
     * Decides every branch. "Tower" and "Unit" each get their own query, builder and links. Any
     * other value, null included, is handled as a whole property.
     */
    private var propertyType: String? = null
    private val viewModel by viewModel<CommercialPropertyMoreDetailViewModel>()
    private var propertyTabPosition: Int = 0
    /**
     * Each detail observer stores its record here so onItemClick can later read ids from the
     * record on screen.
     */
    private var towerDetail: CommercialTowerDetailRsp? = null
    private var unitDetail: CommercialUnitDetailRsp? = null
    private var propertyDetail: CommercialPropertyDetailRsp? = null
    val stringList = mutableListOf<String>()

    /**
     * Turns the one-letter area code into its word, e.g. "G" gives "Gross". Any other value,
     * including an empty string, is returned unchanged.
     */
    private fun expandAreaType(area:String): String {
        return when (area) {
            "L" -> {
                "Lettable"
            }
            "G" -> {
                "Gross"
            }
            "N" -> {
                "Net"
            }
            else -> {
                area
            }
        }
    }
    /**
     * Shortens a long unit name to its abbreviation, e.g. "Square Meter" gives "SQM". Unknown
     * names come back unchanged. Callers pass "" for a null measure, so the row text then ends
     * with the separating space.
     */
    private fun expandMeasureUnit(unit:String): String {
        return when (unit) {
            "Square Meter" -> {
                "SQM"
            }
            "Square Foot" -> {
                "SQFT"
            }
            "Hectare" -> {
                "HA"
            }
            "Acre" -> {
                "AC"
            }
            "Square Yard" -> {
                "SQ YD"
            }
            else -> {
                unit
            }
        }
    }


    /**
     * Fills the facilities grid. fac is a ";"-separated list of selected values, and pickListType
     * names the pick-list group to load from the database. The matching entries, plus all their
     * parent entries, are arranged into a tree for FacilitiesAdapter. A null or blank fac issues
     * no query, and the card is left at whatever visibility the first line gave it.
     */
    private fun loadFacilities(fac: String?, pickListType: String) {
        // Both callers run a build method first, and its field-settings loop decides
        // facilitiesVisible. When it is false, this line does nothing and the card keeps its
        // previous visibility (the tower observer has just set it to GONE).
        if(facilitiesVisible) viewDataBinding.clFacilities.visibility =View.VISIBLE
        fac?.let {
            if (!fac.isBlank()) {
                // The query and the observer are both registered on every call. Each pickList
                // emission builds a new adapter and layout manager from scratch.
                viewModel.queryPickListFromDB(this, arrayOf(pickListType))
                viewModel.pickList.observe(this, Observer {
                    facilitiesAdapter = FacilitiesAdapter(R.layout.adapter_item_facilities, listOf())
                    viewDataBinding.rvFacilities.layoutManager = GridLayoutManager(this, 3)
                    viewDataBinding.rvFacilities.adapter = facilitiesAdapter
                    // Keeps the entries whose valueC exactly equals one of the tokens in fac, e.g.
                    // "Gym;Pool" keeps entries valued "Gym" or "Pool". The comparison is
                    // case-sensitive.
                    val inventory = it.filter { data ->
                        fac.split(";").any { f -> data.valueC == f }
                    }
                    // The whole pick list is passed so collectPickListClosure can add each chosen
                    // entry's parents. The result goes through toTreeData before reaching the
                    // adapter.
                    facilitiesAdapter.setList(collectPickListClosure(it, inventory.toTypedArray(), mutableListOf()).toTreeData().toList())
                })
            }
        }
    }
    private var baseInfoItems = mutableListOf<MoreDetailData>()
    /**
     * Every adapter gets this activity as both its click and change listener; that is how taps on
     * any list reach onItemClick.
     */
    private var baseInfoAdapter = PropertyMoreDetailAdapter(this,this)
    private var unitInfoItems = mutableListOf<MoreDetailData>()
    private var unitInfoAdapter = PropertyMoreDetailAdapter(this,this)
    private var towerInfoItems = mutableListOf<MoreDetailData>()
    private var towerInfoAdapter = PropertyMoreDetailAdapter(this,this)
    private var linkItems = mutableListOf<MoreDetailData>()
    private var linkAdapter = PropertyMoreDetailAdapter(this,this)
    /**
     * Assigned only inside the pickList observer in loadFacilities, so reading it before the first
     * emission throws UninitializedPropertyAccessException.
     */
    private lateinit var facilitiesAdapter: FacilitiesAdapter
    /**
     * Starts true. Any build method's settings loop sets it to false when "Facilities__c" is
     * explicitly disabled, and nothing here sets it back. loadFacilities reads it, so the build
     * must run first.
     */
    private var facilitiesVisible = true
    /**
     * Builds the tower rows in a fixed display order. Each row gets a title, its response value
     * when non-null, and a fileId that keys into systemInfo.commercialTowerField. Building Grade
     * and Developer start empty and are filled by view-model observers. Rows are appended to
     * towerInfoItems. After the settings pass, only the enabled ones go to towerInfoAdapter, and
     * the linked-property row is bound.
     */
    private fun buildTowerInfoItems(detailRsp: CommercialTowerDetailRsp) {
        //Local name
        val localName = MoreDetailData()
        localName.title = getString(R.string.contact_more_detail_local_name)
        if (detailRsp.localNameC != null) {
            localName.content = detailRsp.localNameC
        }
        localName.fileId = "Local_Name__c"
        towerInfoItems.add(localName)
        //year built
        val buildDate = MoreDetailData()
        buildDate.title = getString(R.string.listing_more_detail_year_built)
        if (detailRsp.buildingDateC != null) {
            buildDate.content = detailRsp.buildingDateC
        }
        buildDate.fileId = "Building_Date__c"
        towerInfoItems.add(buildDate)
        //street address
        val streetAddress = MoreDetailData()
        streetAddress.title = getString(R.string.listing_more_detail_street_address)
        if (detailRsp.streetAddressC != null) {
            streetAddress.content = detailRsp.streetAddressC
        }
        streetAddress.fileId = "Street_Address__c"
        towerInfoItems.add(streetAddress)
        //floors
        val floors = MoreDetailData()
        floors.title = "Floors"
        detailRsp.numberOfFloorsC?.let {
            // Floors, stories and lift counts all go through TextUtil.toRoomFormat before display.
            floors.content = TextUtil.toRoomFormat(it)
        }
        floors.fileId = "Number_of_Floors__c"
        towerInfoItems.add(floors)
        //stories above ground
        val storiesAboveGround = MoreDetailData()
        storiesAboveGround.title = "Stories Above Ground"
        detailRsp.storiesAboveGroundC?.let {
            storiesAboveGround.content = TextUtil.toRoomFormat(it)
        }
        storiesAboveGround.fileId = "Stories_Above_Ground__c"
        towerInfoItems.add(storiesAboveGround)
        //passenger lift
        val passengerLift = MoreDetailData()
        passengerLift.title = "Passenger Lift"
        detailRsp.passergerLiftC?.let {
            passengerLift.content = TextUtil.toRoomFormat(it)
        }
        passengerLift.fileId = "Passerger_Lift__c"
        towerInfoItems.add(passengerLift)
        //service lift
        val serviceLift = MoreDetailData()
        serviceLift.title = "Service Lift"
        detailRsp.serviceLiftC?.let {
            serviceLift.content = TextUtil.toRoomFormat(it)
        }
        serviceLift.fileId = "Service_Lift__c"
        towerInfoItems.add(serviceLift)
        //cargo lift
        val cargoLift = MoreDetailData()
        cargoLift.title = "Cargo Lift"
        detailRsp.cargoLiftC?.let {
            cargoLift.content = TextUtil.toRoomFormat(it)
        }
        cargoLift.fileId = "Cargo_Lift__c"
        towerInfoItems.add(cargoLift)
        //ceiling height
        val ceilingHeight = MoreDetailData()
        ceilingHeight.title = "Ceiling Height (m)"
        detailRsp.ceilingHeightC?.let {
            ceilingHeight.content = TextUtil.toRoomFormat(it)
        }
        ceilingHeight.fileId = "Ceiling_Height__c"
        towerInfoItems.add(ceilingHeight)
        //building Grade
        val buildingGrade = MoreDetailData()
        buildingGrade.title = "Building Grade"
        // Content stays empty until viewModel.buildingGrade emits. initData requests that lookup
        // only after this method returns, and LiveData also hands an existing value to a new
        // observer, so the row fills in either order and towerInfoAdapter refreshes in place.
        viewModel.buildingGrade.observe(this, Observer {
            buildingGrade.content = it.valueC
            towerInfoAdapter.notifyDataSetChanged()
        })
        buildingGrade.fileId = "Building_Grade__c"
        towerInfoItems.add(buildingGrade)
        //developer
        val developer = MoreDetailData()
        developer.title = "Developer"
        // Developer works the same way and refreshes towerInfoAdapter. The full and basic property
        // builders register their own Developer observers on the same LiveData.
        viewModel.developer.observe(this, Observer {
            developer.content = it.valueC
            towerInfoAdapter.notifyDataSetChanged()
        })
        developer.fileId = "Developer_New__c"
        towerInfoItems.add(developer)
        //Estate management company__c
        val estateManagement = MoreDetailData()
        estateManagement.title = getString(R.string.title_estate_management)
        if (detailRsp.estateManagementCompanyR != null) {
            detailRsp.estateManagementCompanyR?.name?.let {
                estateManagement.content = it
            }
        }
        estateManagement.fileId = "Estate_Management_Company__c"
        towerInfoItems.add(estateManagement)
        //Building Landlord
        val buildingLandlord = MoreDetailData()
        buildingLandlord.title = "Building Landlord"
        if (detailRsp.buildingLandlordR != null) {
            detailRsp.buildingLandlordR?.Name?.let {
                buildingLandlord.content = it
            }
        }
        buildingLandlord.fileId = "Building_Landlord__c"
        towerInfoItems.add(buildingLandlord)
        //Sale Or Lease
        val saleOrLease = MoreDetailData()
        saleOrLease.title = "Sale Or Lease"
        detailRsp.saleOrLeaseC?.let {
            saleOrLease.content = it
        }
        saleOrLease.fileId = "Sale_Or_Lease__c"
        towerInfoItems.add(saleOrLease)
        //Floor System
        val floorSystem = MoreDetailData()
        floorSystem.title = "Floor System"
        detailRsp.floorSystemC?.let {
            floorSystem.content = it
        }
        floorSystem.fileId = "Floor_System__c"
        towerInfoItems.add(floorSystem)
        //Typical Floor Area
        val typicalFloorArea = MoreDetailData()
        typicalFloorArea.title = "Typical Floor Area"
        detailRsp.typicalFloorAreaC?.let {
            // Area rows append the unit after a space. For example, 500 with unit "SQM" gives the
            // formatted number followed by " SQM". Price and fee rows below append currencyIsoCode
            // the same way.
            typicalFloorArea.content = TextUtil.toRoomFormat(it)+" "+detailRsp.unitOfMeasurementC
        }
        typicalFloorArea.fileId = "Typical_Floor_Area__c"
        towerInfoItems.add(typicalFloorArea)
        //Minimum Unit Area
        val minimumUnitArea = MoreDetailData()
        minimumUnitArea.title = "Minimum Unit Area"
        detailRsp.unitAreaMinC?.let {
            minimumUnitArea.content = TextUtil.toRoomFormat(it)+" "+detailRsp.unitOfMeasurementC
        }
        // The minimum and maximum rows share one fileId. A single field setting therefore enables,
        // disables or relabels both, and a custom label gives both rows the same title. The sale
        // and rent price pairs below work the same way.
        minimumUnitArea.fileId = "UnitArea"
        towerInfoItems.add(minimumUnitArea)
        //Maximum Unit Area
        val maximumUnitArea = MoreDetailData()
        maximumUnitArea.title = "Maximum Unit Area"
        detailRsp.unitAreaMaxC?.let {
            maximumUnitArea.content = TextUtil.toRoomFormat(it)+" "+detailRsp.unitOfMeasurementC
        }
        maximumUnitArea.fileId = "UnitArea"
        towerInfoItems.add(maximumUnitArea)
        //Minimum Sale Listing price
        val minimumSaleListingPrice = MoreDetailData()
        minimumSaleListingPrice.title = "Minimum Sale Listing Price"
        detailRsp.salePriceMinC?.let {
            minimumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        minimumSaleListingPrice.fileId = "SaleListingPrice"
        towerInfoItems.add(minimumSaleListingPrice)
        //Maximum Sale Listing price
        val maximumSaleListingPrice = MoreDetailData()
        maximumSaleListingPrice.title = "Maximum Sale Listing Price"
        detailRsp.salePriceMaxC?.let {
            maximumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        maximumSaleListingPrice.fileId = "SaleListingPrice"
        towerInfoItems.add(maximumSaleListingPrice)
        //Minimum Rent Listing price
        val minRentRentListingPrice = MoreDetailData()
        minRentRentListingPrice.title = "Minimum Rent Listing Price"
        detailRsp.rentPriceMinC?.let {
            minRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        minRentRentListingPrice.fileId = "RentListingPrice"
        towerInfoItems.add(minRentRentListingPrice)
        //Maximum Rent Listing price
        val maxRentRentListingPrice = MoreDetailData()
        maxRentRentListingPrice.title = "Maximum Rent Listing Price"
        detailRsp.rentPriceMaxC?.let {
            maxRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        maxRentRentListingPrice.fileId = "RentListingPrice"
        towerInfoItems.add(maxRentRentListingPrice)
        //Car Monthly Fixed Fee
        val carMonthlyFixedFee = MoreDetailData()
        carMonthlyFixedFee.title = "Car Monthly Fixed Fee"
        detailRsp.carMonthlyFixedFeeC?.let {
            // The car fee rows show only the formatted number, with no currency suffix.
            carMonthlyFixedFee.content = TextUtil.toRoomFormat(it)
        }
        carMonthlyFixedFee.fileId = "Car_MonthlyFixedFee__c"
        towerInfoItems.add(carMonthlyFixedFee)
        //Car Monthly Floating Fee
        val carMonthlyFloatingFee = MoreDetailData()
        carMonthlyFloatingFee.title = "Car Monthly Floating Fee"
        detailRsp.carMonthlyFloatingFeeC?.let {
            carMonthlyFloatingFee.content = TextUtil.toRoomFormat(it)
        }
        carMonthlyFloatingFee.fileId = "Car_MonthlyFloatingFee__c"
        towerInfoItems.add(carMonthlyFloatingFee)
        //Number of Parking Lots
        val numberOfParkingLots = MoreDetailData()
        numberOfParkingLots.title = "Number of Parking Lots"
        numberOfParkingLots.content = detailRsp.parkingC
        numberOfParkingLots.fileId = "Parking__c"
        towerInfoItems.add(numberOfParkingLots)
        //Building Decoration
        val buildingDecoration = MoreDetailData()
        buildingDecoration.title = "Building Decoration"
        buildingDecoration.content = detailRsp.buildingDecoC
        buildingDecoration.fileId = "Building_Deco__c"
        towerInfoItems.add(buildingDecoration)
        //Management Type
        val managementType = MoreDetailData()
        managementType.title = "Management Type"
        detailRsp.managementTypeC?.let {
            managementType.content = it
        }
        managementType.fileId = "ManagementType__c"
        towerInfoItems.add(managementType)
        //Management Type  Fee
        val managementTypeFee = MoreDetailData()
        managementTypeFee.title = "Management Type Fee"
        detailRsp.managementTypeFeeC?.let {
            managementTypeFee.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        managementTypeFee.fileId = "ManagementType_Fee__c"
        towerInfoItems.add(managementTypeFee)
        //Standard Deposit
        val standardDeposit = MoreDetailData()
        standardDeposit.title = "Standard Deposit"
        detailRsp.standardDepositC?.let {
            standardDeposit.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        standardDeposit.fileId = "Standard_Deposit__c"
        towerInfoItems.add(standardDeposit)
        //Commission Fee
        val commissionFee = MoreDetailData()
        commissionFee.title = "Commission Fee"
        detailRsp.commissionFeeC?.let {
            commissionFee.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        commissionFee.fileId = "Commission_Fee__c"
        towerInfoItems.add(commissionFee)
        //Rebate
        val rebate = MoreDetailData()
        rebate.title = "Rebate"
        detailRsp.rebateC?.let {
            rebate.content = TextUtil.toRoomFormat(it)+" "+detailRsp.currencyIsoCode
        }
        rebate.fileId = "Rebate__c"
        towerInfoItems.add(rebate)
        // Applies the tower field settings. For each row, every configured field is scanned. A
        // field whose fieldC equals the row's fileId decides whether the row is enabled and may
        // replace its title. Rows without a matching field keep whatever enable value
        // MoreDetailData gave them. If systemInfo or its tower field list is null, no row is
        // changed and the description card and facilities flag are left alone.
        for (info in towerInfoItems) {
            if (null != SessionState.systemInfo) {
                if (null != SessionState.systemInfo?.commercialTowerField) {
                    for (field in SessionState.systemInfo?.commercialTowerField!!) {
                        if (field.fieldC.equals(info.fileId)) {
                            // A matching field with no settingC or no enabled flag counts as
                            // enabled. Only an explicit false hides the row.
                            info.enable = field.settingC?.enabled != false
                            if (!StringUtil.isEmpty(field.settingC?.customLabel)) {
                                // A custom label replaces the title. onItemClick dispatches on
                                // titles, so relabelling a tappable row such as Building Landlord
                                // stops its tap from matching.
                                info.title = field.settingC?.customLabel
                            }
                        }
                        // These two checks do not depend on the row, so they repeat once per row.
                        // They can only hide the description card or clear facilitiesVisible,
                        // never undo either.
                        if (field.fieldC == "Description__c") {
                            if (field.settingC?.enabled == false) {
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }
                        if (field.fieldC == "Facilities__c") {
                            if (field.settingC?.enabled == false) {
                                facilitiesVisible = false
                            }
                        }
                    }
                }
            }
        }
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = towerInfoAdapter
        // filter copies the list but not the rows. Observers that later set content on the same
        // MoreDetailData objects therefore show up after notifyDataSetChanged. Disabled rows are
        // dropped here and never reach the adapter.
        towerInfoAdapter.setNewInstance(towerInfoItems.filter { it.enable }.toMutableList())
        // A tower links only to its parent property; there is no tower link for a tower.
        bindLinkedItems(detailRsp.selectPropertyR,null)
    }
    /**
     * Builds the full set of property rows, used for every property type except the four handled
     * by buildBasicPropertyItems. Settings come from commercialPropertySingleDwellingField.
     * Developer, Currency, Accessibility, Industry Type, Facing, Features and the two UOM rows are
     * filled later by view-model observers; initData requests those lookups. Everything else is
     * read straight from the response.
     */
    private fun buildFullPropertyItems(propertyDetailRsp: CommercialPropertyDetailRsp) {
        //Estate Type
        val estateType = MoreDetailData()
        estateType.title = getString(R.string.title_phase_estate_type)
        if (propertyDetailRsp.estateTypeC != null) {
            estateType.content = propertyDetailRsp.estateTypeC
        }
        estateType.fileId = "Estate_Type__c"
        baseInfoItems.add(estateType)
        //Local name
        val localName = MoreDetailData()
        localName.title = getString(R.string.contact_more_detail_local_name)
        if (propertyDetailRsp.localNameC != null) {
            localName.content = propertyDetailRsp.localNameC
        }
        localName.fileId = "Local_Name__c"
        baseInfoItems.add(localName)
        //year built
        val yearBuilt = MoreDetailData()
        yearBuilt.title = getString(R.string.title_year_built)
        if (propertyDetailRsp.buildingYearC != null) {
            yearBuilt.content = propertyDetailRsp.buildingYearC
        }
        yearBuilt.fileId = "Building_Year__c"
        baseInfoItems.add(yearBuilt)
        //location
        val location = MoreDetailData()
        location.title = getString(R.string.title_location)
        location.content = propertyDetailRsp.showLocationC
        location.fileId = "Location__c"
        baseInfoItems.add(location)
        //street address
        val streetAddress = MoreDetailData()
        streetAddress.title = getString(R.string.title_street_address)
        streetAddress.content = propertyDetailRsp.streetAddressC
        streetAddress.fileId = "Street_Address__c"
        baseInfoItems.add(streetAddress)
        //developer
        val developer = MoreDetailData()
        developer.title = getString(R.string.title_developer)
        viewModel.developer.observe(this, Observer {
            developer.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        developer.fileId = "Developer_New__c"
        baseInfoItems.add(developer)
        //Estate management company__c
        val estate = MoreDetailData()
        estate.title = getString(R.string.listing_more_detail_estate)
        propertyDetailRsp.estateManagementCompanyR?.name?.let {
            estate.content = it
        }
        estate.fileId = "Estate_Management_Company__c"
        baseInfoItems.add(estate)
        //Building Landlord
        val buildingLandlord = MoreDetailData()
        buildingLandlord.title = "Building Landlord"
        propertyDetailRsp.buildingLandlordR?.Name?.let {
            buildingLandlord.content = it
        }
        buildingLandlord.fileId = "Building_Landlord__c"
        baseInfoItems.add(buildingLandlord)
        //Property Agent
        val propertyAgent = MoreDetailData()
        propertyAgent.title = "Property Agent"
        propertyDetailRsp.propertyAgentR?.name?.let {
            propertyAgent.content = it
        }
        propertyAgent.fileId = "Property_Agent__c"
        baseInfoItems.add(propertyAgent)
        //tenure
        val tenure = MoreDetailData()
        tenure.title = "Tenure"
        tenure.content = propertyDetailRsp.tenureC
        tenure.fileId = "Tenure__c"
        baseInfoItems.add(tenure)
        //Sale Or Lease
        val saleOrLease = MoreDetailData()
        saleOrLease.title = "Sale Or Lease"
        propertyDetailRsp.saleOrLeaseC?.let {
            saleOrLease.content = it
        }
        saleOrLease.fileId = "Sale_Or_Lease__c"
        baseInfoItems.add(saleOrLease)
        //Lot Size
        val lotSize = MoreDetailData()
        lotSize.title = "Lot Size"
        if (propertyDetailRsp.lotSizeC != null) {
            // The lot measure is appended as given; it does not go through expandMeasureUnit like
            // the gross, lettable and net rows.
            lotSize.content = propertyDetailRsp.lotSizeC?.let { TextUtil.toRoomFormat(it) }+" "+ propertyDetailRsp.lotMeasureC
        }
        lotSize.fileId = "Lot_Size__c"
        baseInfoItems.add(lotSize)
        //Display Area type
        val displayAreaType = MoreDetailData()
        displayAreaType.title = "Display Area Type"
        propertyDetailRsp.areaGLNC?.let {
            // E.g. areaGLNC "L" shows "Lettable".
            displayAreaType.content = expandAreaType(it)
        }
        displayAreaType.fileId = "AreaGLN__c"
        baseInfoItems.add(displayAreaType)
        //gross
        val gross = MoreDetailData()
        gross.title = "Gross"
        propertyDetailRsp.grossC?.let {
            // E.g. grossMeasureC "Square Foot" ends the text with "SQFT". A null measure is passed
            // as "", and expandMeasureUnit returns it unchanged.
            gross.content = TextUtil.toRoomFormat(it)+" "+ expandMeasureUnit(propertyDetailRsp.grossMeasureC?:"")
        }
        gross.fileId = "Gross__c"
        baseInfoItems.add(gross)
        //lettable
        val lettable = MoreDetailData()
        lettable.title = "Lettable"
        propertyDetailRsp.lettableC?.let {
            lettable.content = TextUtil.toRoomFormat(it)+" "+ expandMeasureUnit(propertyDetailRsp.lettableMeasureC?:"")
        }
        lettable.fileId = "Lettable__c"
        baseInfoItems.add(lettable)
        //saleable
        val net = MoreDetailData()
        net.title = "Net"
        // The row is titled Net but reads the saleable fields and keys its setting by
        // "Saleable__c".
        propertyDetailRsp.saleableC?.let {
            net.content = TextUtil.toRoomFormat(it)+" "+ expandMeasureUnit(propertyDetailRsp.saleableMeasureC?:"")
        }
        net.fileId = "Saleable__c"
        baseInfoItems.add(net)
        //unit of measurement
        val unitOfMeasurement = MoreDetailData()
        unitOfMeasurement.title = "Unit of Measurement"
        propertyDetailRsp.unitOfMeasurementC?.let {
            unitOfMeasurement.content = it
        }
        unitOfMeasurement.fileId = "Unit_Of_Measurement__c"
        baseInfoItems.add(unitOfMeasurement)
        //Minimum Unit Area
        val minimumUnitArea = MoreDetailData()
        minimumUnitArea.title = "Minimum Unit Area"
        propertyDetailRsp.unitAreaMinC?.let {
            minimumUnitArea.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.unitOfMeasurementC
        }
        minimumUnitArea.fileId = "UnitArea"
        baseInfoItems.add(minimumUnitArea)
        //Maximum Unit Area
        val maximumUnitArea = MoreDetailData()
        maximumUnitArea.title = "Maximum Unit Area"
        propertyDetailRsp.unitAreaMaxC?.let {
            maximumUnitArea.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.unitOfMeasurementC
        }
        maximumUnitArea.fileId = "UnitArea"
        baseInfoItems.add(maximumUnitArea)
        //Currency
        val currency = MoreDetailData()
        currency.title = "Currency"
        // Each metaPickList emission looks for entries whose value equals currencyIsoCode and
        // shows that entry's customLabel. If several match, the last one wins. If none match,
        // content stays as it was.
        viewModel.metaPickList.observe(this, Observer {
            for (i in it) {
                if(propertyDetailRsp.currencyIsoCode.equals(i.value)) {
                    currency.content = i.customLabel
                }
            }
            baseInfoAdapter.notifyDataSetChanged()
        })
        currency.fileId = "CurrencyIsoCode"
        baseInfoItems.add(currency)
        //Minimum Sale Listing price
        val minimumSaleListingPrice = MoreDetailData()
        minimumSaleListingPrice.title = "Minimum Sale Listing Price"
        propertyDetailRsp.salePriceMinC?.let {
            // Price rows show the raw currency code, not the label the Currency row resolves.
            minimumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        minimumSaleListingPrice.fileId = "SaleListingPrice"
        baseInfoItems.add(minimumSaleListingPrice)
        //Maximum Sale Listing price
        val maximumSaleListingPrice = MoreDetailData()
        maximumSaleListingPrice.title = "Maximum Sale Listing Price"
        propertyDetailRsp.salePriceMaxC?.let {
            maximumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        maximumSaleListingPrice.fileId = "SaleListingPrice"
        baseInfoItems.add(maximumSaleListingPrice)
        //Minimum Rent Listing price
        val minRentRentListingPrice = MoreDetailData()
        minRentRentListingPrice.title = "Minimum Rent Listing Price"
        propertyDetailRsp.rentPriceMinC?.let {
            minRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        minRentRentListingPrice.fileId = "RentListingPrice"
        baseInfoItems.add(minRentRentListingPrice)
        //Maximum Rent Listing price
        val maxRentRentListingPrice = MoreDetailData()
        maxRentRentListingPrice.title = "Maximum Rent Listing Price"
        propertyDetailRsp.rentPriceMaxC?.let {
            maxRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        maxRentRentListingPrice.fileId = "RentListingPrice"
        baseInfoItems.add(maxRentRentListingPrice)
        //parking
        val parking = MoreDetailData()
        parking.title = "Number of Parking Lots"
        propertyDetailRsp.parkingC?.let {
            parking.content = it
        }
        parking.fileId = "Parking__c"
        baseInfoItems.add(parking)
        //parking remark
        val parkingRemark = MoreDetailData()
        parkingRemark.title = "Parking Remark"
        propertyDetailRsp.parkingRemarkC?.let {
            parkingRemark.content = it
        }
        parkingRemark.fileId = "Parking_Remark__c"
        baseInfoItems.add(parkingRemark)
        //water supply remark
        val waterSupplyRemark = MoreDetailData()
        waterSupplyRemark.title = "Water Supply Remarks"
        propertyDetailRsp.waterSupplyRemarksC?.let {
            waterSupplyRemark.content = it
        }
        waterSupplyRemark.fileId = "Water_Supply_Remarks__c"
        baseInfoItems.add(waterSupplyRemark)
        //electricity remark
        val electricityRemark = MoreDetailData()
        electricityRemark.title = "Electricity Remarks"
        propertyDetailRsp.electricityRemarksC?.let {
            electricityRemark.content = it
        }
        electricityRemark.fileId = "Electricity_Remarks__c"
        baseInfoItems.add(electricityRemark)
        //heating remark
        val heatingRemark = MoreDetailData()
        heatingRemark.title = "Heating Remarks"
        propertyDetailRsp.heatingRemarksC?.let {
            heatingRemark.content = it
        }
        heatingRemark.fileId = "Heating_Remarks__c"
        baseInfoItems.add(heatingRemark)
        //Celling Height
        val cellingHeight = MoreDetailData()
        cellingHeight.title = "Celling Height"
        propertyDetailRsp.cellingHeightC?.let {
            cellingHeight.content = it
        }
        cellingHeight.fileId = "Celling_Height__c"
        baseInfoItems.add(cellingHeight)
        //Accessibility
        val accessibility = MoreDetailData()
        accessibility.title = "Accessibility"
        viewModel.accessibility.observe(this, Observer {
            accessibility.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        accessibility.fileId = "Accessibility__c"
        baseInfoItems.add(accessibility)
        //Industry Type
        val industryType = MoreDetailData()
        industryType.title = "Industry Type"
        viewModel.industryType.observe(this, Observer {
            industryType.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        industryType.fileId = "Industry_Type__c"
        baseInfoItems.add(industryType)
        //facing
        val facing = MoreDetailData()
        facing.title = getString(R.string.listing_more_detail_facing)
        viewModel.facing.observe(this, Observer {
            facing.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        facing.fileId = "Facing__c"
        baseInfoItems.add(facing)
        //Building Decoration
        val buildingDecoration = MoreDetailData()
        buildingDecoration.title = "Building Decoration"
        propertyDetailRsp.buildingDecoC?.let {
            buildingDecoration.content = it
        }
        buildingDecoration.fileId = "Building_Deco__c"
        baseInfoItems.add(buildingDecoration)
        //features
        val features = MoreDetailData()
        features.title = getString(R.string.listing_more_detail_features)
        viewModel.features.observe(this, Observer {
            // Entries with a null valueC are dropped. Each emission replaces the tags list instead
            // of adding to it.
            features.tags = it.filter { data -> data.valueC != null }.map { data -> data.valueC!! }.toMutableList()
            baseInfoAdapter.notifyDataSetChanged()
        })
        features.fileId = "Features__c"
        baseInfoItems.add(features)
        //Management Type
        val managementType = MoreDetailData()
        managementType.title = "Management Type"
        propertyDetailRsp.managementTypeC?.let {
            managementType.content = it
        }
        managementType.fileId = "ManagementType__c"
        baseInfoItems.add(managementType)
        //Management Type  Fee
        val managementTypeFee = MoreDetailData()
        managementTypeFee.title = "Management Type Fee"
        propertyDetailRsp.managementTypeFeeC?.let {
            managementTypeFee.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        managementTypeFee.fileId = "ManagementType_Fee__c"
        baseInfoItems.add(managementTypeFee)
        //Standard Lease Term
        val standardLeaseTerm = MoreDetailData()
        standardLeaseTerm.title = "Standard Lease Term"
        propertyDetailRsp.standardLeaseTermC?.let {
            standardLeaseTerm.content = TextUtil.toRoomFormat(it)
        }
        standardLeaseTerm.fileId = "Standard_Lease_Term__c"
        baseInfoItems.add(standardLeaseTerm)
        //Standard Lease Term UOM
        val standardLeaseTermUOM = MoreDetailData()
        standardLeaseTermUOM.title = "Standard Lease Term UOM"
        // The UOM rows show only the pick-list value. The number they go with sits in the row just
        // above.
        viewModel.standardLeaseTerm.observe(this, Observer {
            standardLeaseTermUOM.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        standardLeaseTermUOM.fileId = "Standard_Lease_Term_UOM__c"
        baseInfoItems.add(standardLeaseTermUOM)
        //Rent Free Period
        val rentFreePeriod = MoreDetailData()
        rentFreePeriod.title = "Rent Free Period"
        propertyDetailRsp.rentFreePeriodC?.let {
            rentFreePeriod.content = TextUtil.toRoomFormat(it)
        }
        rentFreePeriod.fileId = "Rent_Free_Period__c"
        baseInfoItems.add(rentFreePeriod)
        //Rent Free Period UOM
        val rentFreePeriodUOM = MoreDetailData()
        rentFreePeriodUOM.title = "Rent Free Period UOM"
        viewModel.rentFreePeriod.observe(this, Observer {
            rentFreePeriodUOM.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        rentFreePeriodUOM.fileId = "Rent_Free_Period_UOM__c"
        baseInfoItems.add(rentFreePeriodUOM)
        //Standard Deposit
        val standardDeposit = MoreDetailData()
        standardDeposit.title = "Standard Deposit"
        propertyDetailRsp.standardDepositC?.let {
            // Unlike the tower rows, deposit, commission and rebate here have no currency suffix.
            standardDeposit.content = TextUtil.toRoomFormat(it)
        }
        standardDeposit.fileId = "Standard_Deposit__c"
        baseInfoItems.add(standardDeposit)
        //Commission Fee
        val commissionFee = MoreDetailData()
        commissionFee.title = "Commission Fee"
        propertyDetailRsp.commissionFeeC?.let {
            commissionFee.content = TextUtil.toRoomFormat(it)
        }
        commissionFee.fileId = "Commission_Fee__c"
        baseInfoItems.add(commissionFee)
        //Rebate
        val rebate = MoreDetailData()
        rebate.title = "Rebate"
        propertyDetailRsp.rebateC?.let {
            rebate.content = TextUtil.toRoomFormat(it)
        }
        rebate.fileId = "Rebate__c"
        baseInfoItems.add(rebate)
        //Sublet Remarks
        val subletRemarks = MoreDetailData()
        subletRemarks.title = "Sub-let Remarks"
        propertyDetailRsp.subLetRemarks?.let {
            subletRemarks.content = it
        }
        subletRemarks.fileId = "Sub_Let_Remarks__c"
        baseInfoItems.add(subletRemarks)
        //transportation
        val transportation = MoreDetailData()
        transportation.title = getString(R.string.title_transportation)
        propertyDetailRsp.showTransportationC?.let {
            // Transportation is split on "," into tags, while the feature and view lists elsewhere
            // split on ";".
            transportation.tags = it.split(",").toMutableList()
        }
        transportation.fileId = "Transportation__c"
        baseInfoItems.add(transportation)
        // Same settings rules as the tower loop, applied with
        // commercialPropertySingleDwellingField.
        for (info in baseInfoItems) {
            if (null != SessionState.systemInfo) {
                if (null != SessionState.systemInfo?.commercialPropertySingleDwellingField) {
                    for (field in SessionState.systemInfo?.commercialPropertySingleDwellingField!!) {
                        if (field.fieldC.equals(info.fileId)) {
                            info.enable = field.settingC?.enabled != false
                            if (!StringUtil.isEmpty(field.settingC?.customLabel)) {
                                info.title = field.settingC?.customLabel
                            }
                        }
                        if (field.fieldC == "Description__c") {
                            if (field.settingC?.enabled == false) {
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }
                        if (field.fieldC == "Facilities__c") {
                            if (field.settingC?.enabled == false) {
                                facilitiesVisible = false
                            }
                        }
                    }
                }
            }
        }
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        baseInfoAdapter.setNewInstance(baseInfoItems.filter { it.enable }.toMutableList())
        // No link records are passed. For a property type, bindLinkedItems takes its else branch
        // and hides the link card.
        bindLinkedItems(null,null)
    }
    /**
     * Builds the shorter row set for "Office Space", "Logistics Building", "Shopping Mall" and
     * "Retail Building". Only Developer and Currency are filled by observers. Settings come from
     * commercialPropertyField, a separate list from the one the full builder uses, so the same
     * fileId can be configured differently for the two property kinds.
     */
    private fun buildBasicPropertyItems(propertyDetailRsp: CommercialPropertyDetailRsp) {
        //Estate Type
        val estateType = MoreDetailData()
        estateType.title = getString(R.string.title_phase_estate_type)
        if (propertyDetailRsp.estateTypeC != null) {
            estateType.content = propertyDetailRsp.estateTypeC
        }
        estateType.fileId = "Estate_Type__c"
        baseInfoItems.add(estateType)
        //property name
        val propertyName = MoreDetailData()
        propertyName.title = getString(R.string.title_property_name)
        if (propertyDetailRsp.name != null) {
            propertyName.content = propertyDetailRsp.name
        }
        propertyName.fileId = "Name"
        baseInfoItems.add(propertyName)
        //local name
        val localName = MoreDetailData()
        localName.title = getString(R.string.title_local_name)
        if (propertyDetailRsp.localNameC != null) {
            localName.content = propertyDetailRsp.localNameC
        }
        localName.fileId = "Local_Name__c"
        baseInfoItems.add(localName)
        //new launch
        val newLaunch = MoreDetailData()
        newLaunch.title = getString(R.string.listing_more_detail_new_launch)
        // Only true shows Yes. Both false and null show No, so this row always has content.
        if (propertyDetailRsp.isNewLaunchC == true) {
            newLaunch.content = getString(R.string.lb_yes)
        }else{
            newLaunch.content = getString(R.string.lb_no)
        }
        newLaunch.fileId = "Is_New_Launch__c"
        baseInfoItems.add(newLaunch)
        //year built
        val yearBuilt = MoreDetailData()
        yearBuilt.title = getString(R.string.title_year_built)
        if (propertyDetailRsp.buildingYearC != null) {
            yearBuilt.content = propertyDetailRsp.buildingYearC
        }
        yearBuilt.fileId = "Building_Year__c"
        baseInfoItems.add(yearBuilt)
        //location
        val location = MoreDetailData()
        location.title = getString(R.string.title_location)
        location.content = propertyDetailRsp.showLocationC
        location.fileId = "Location__c"
        baseInfoItems.add(location)
        //street address
        val streetAddress = MoreDetailData()
        streetAddress.title = getString(R.string.title_street_address)
        streetAddress.content = propertyDetailRsp.streetAddressC
        streetAddress.fileId = "Street_Address__c"
        baseInfoItems.add(streetAddress)
        //developer
        val developer = MoreDetailData()
        developer.title = getString(R.string.title_developer)
        viewModel.developer.observe(this, Observer {
            developer.content = it.valueC
            baseInfoAdapter.notifyDataSetChanged()
        })
        developer.fileId = "Developer_New__c"
        baseInfoItems.add(developer)
        //Estate management company__c
        val estate = MoreDetailData()
        estate.title = getString(R.string.listing_more_detail_estate)
        propertyDetailRsp.estateManagementCompanyR?.name?.let {
            estate.content = it
        }
        estate.fileId = "Estate_Management_Company__c"
        baseInfoItems.add(estate)
        //Building LanderLord
        val buildingLanderLord = MoreDetailData()
        buildingLanderLord.title = "Building Landlord"
        propertyDetailRsp.buildingLandlordR?.Name?.let {
            buildingLanderLord.content = it
        }
        buildingLanderLord.fileId = "Building_Landlord__c"
        baseInfoItems.add(buildingLanderLord)
        //Property Agent
        val propertyAgent = MoreDetailData()
        propertyAgent.title = "Property Agent"
        propertyDetailRsp.propertyAgentR?.name?.let {
            propertyAgent.content = it
        }
        propertyAgent.fileId = "Property_Agent__c"
        baseInfoItems.add(propertyAgent)
        //tenure
        val tenure = MoreDetailData()
        tenure.title = "Tenure"
        tenure.content = propertyDetailRsp.tenureC
        tenure.fileId = "Tenure__c"
        baseInfoItems.add(tenure)
        //Number of Parking Storeys
        val storeys = MoreDetailData()
        storeys.title = "Number of Parking Storeys"
        propertyDetailRsp.numStoreysC?.let {
            // Storeys and lease term are numbers formatted through TextUtil.toRoomFormat, with no
            // unit appended.
            storeys.content = TextUtil.toRoomFormat(it)
        }
        storeys.fileId = "Num_Storeys__c"
        baseInfoItems.add(storeys)
        //Sale Or Lease
        val saleOrLease = MoreDetailData()
        saleOrLease.title = "Sale Or Lease"
        propertyDetailRsp.saleOrLeaseC?.let {
            saleOrLease.content = it
        }
        saleOrLease.fileId = "Sale_Or_Lease__c"
        baseInfoItems.add(saleOrLease)
        //Standard Lease Term
        val standardLeaseTerm = MoreDetailData()
        standardLeaseTerm.title = "Standard Lease Term"
        propertyDetailRsp.standardLeaseTermC?.let {
            standardLeaseTerm.content = TextUtil.toRoomFormat(it)
        }
        standardLeaseTerm.fileId = "Standard_Lease_Term__c"
        baseInfoItems.add(standardLeaseTerm)
        //Lot Size
        val lotSize = MoreDetailData()
        lotSize.title = "Lot Size"
        if (propertyDetailRsp.lotSizeC != null) {
            lotSize.content = propertyDetailRsp.lotSizeC?.let { TextUtil.toRoomFormat(it) }+" "+ propertyDetailRsp.lotMeasureC
        }
        lotSize.fileId = "Lot_Size__c"
        baseInfoItems.add(lotSize)
        //Unit of Measurement
        val unitOfMeasurement = MoreDetailData()
        unitOfMeasurement.title = "Unit of Measurement"
        propertyDetailRsp.unitOfMeasurementC?.let {
            unitOfMeasurement.content = it
        }
        unitOfMeasurement.fileId = "Unit_Of_Measurement__c"
        baseInfoItems.add(unitOfMeasurement)
        //Minimum Unit Area
        val minimumUnitArea = MoreDetailData()
        minimumUnitArea.title = "Minimum Unit Area"
        propertyDetailRsp.unitAreaMinC?.let {
            minimumUnitArea.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.unitOfMeasurementC
        }
        minimumUnitArea.fileId = "UnitArea"
        baseInfoItems.add(minimumUnitArea)
        //Maximum Unit Area
        val maximumUnitArea = MoreDetailData()
        maximumUnitArea.title = "Maximum Unit Area"
        propertyDetailRsp.unitAreaMaxC?.let {
            maximumUnitArea.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.unitOfMeasurementC
        }
        maximumUnitArea.fileId = "UnitArea"
        baseInfoItems.add(maximumUnitArea)
        //Currency
        val currency = MoreDetailData()
        currency.title = "Currency"
        viewModel.metaPickList.observe(this, Observer {
            for (i in it) {
                if(propertyDetailRsp.currencyIsoCode.equals(i.value)) {
                    currency.content = i.customLabel
                }
            }
            baseInfoAdapter.notifyDataSetChanged()
        })
        currency.fileId = "CurrencyIsoCode"
        baseInfoItems.add(currency)
        //Minimum Rent Listing price
        val minRentRentListingPrice = MoreDetailData()
        minRentRentListingPrice.title = "Minimum Rent Listing Price"
        propertyDetailRsp.rentPriceMinC?.let {
            minRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        minRentRentListingPrice.fileId = "RentListingPrice"
        baseInfoItems.add(minRentRentListingPrice)
        //Maximum Rent Listing price
        val maxRentRentListingPrice = MoreDetailData()
        maxRentRentListingPrice.title = "Maximum Rent Listing Price"
        propertyDetailRsp.rentPriceMaxC?.let {
            maxRentRentListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        maxRentRentListingPrice.fileId = "RentListingPrice"
        baseInfoItems.add(maxRentRentListingPrice)
        //Minimum Sale Listing price
        val minimumSaleListingPrice = MoreDetailData()
        minimumSaleListingPrice.title = "Minimum Sale Listing Price"
        propertyDetailRsp.salePriceMinC?.let {
            minimumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        minimumSaleListingPrice.fileId = "SaleListingPrice"
        baseInfoItems.add(minimumSaleListingPrice)
        //Maximum Sale Listing price
        val maximumSaleListingPrice = MoreDetailData()
        maximumSaleListingPrice.title = "Maximum Sale Listing Price"
        propertyDetailRsp.salePriceMaxC?.let {
            maximumSaleListingPrice.content = TextUtil.toRoomFormat(it)+" "+propertyDetailRsp.currencyIsoCode
        }
        maximumSaleListingPrice.fileId = "SaleListingPrice"
        baseInfoItems.add(maximumSaleListingPrice)
        //parking
        val parking = MoreDetailData()
        parking.title =  "Number of Parking Lots"
        propertyDetailRsp.parkingC?.let {
            parking.content = it
        }
        parking.fileId = "Parking__c"
        baseInfoItems.add(parking)
        for (info in baseInfoItems) {
            if (null != SessionState.systemInfo) {
                // The rules match the tower loop, but they are read from commercialPropertyField.
                if (null != SessionState.systemInfo?.commercialPropertyField) {
                    for (field in SessionState.systemInfo?.commercialPropertyField!!) {
                        if (field.fieldC.equals(info.fileId)) {
                            info.enable = field.settingC?.enabled != false
                            if (!StringUtil.isEmpty(field.settingC?.customLabel)) {
                                info.title = field.settingC?.customLabel
                            }
                        }
                        if (field.fieldC == "Description__c") {
                            if (field.settingC?.enabled == false) {
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }
                        if (field.fieldC == "Facilities__c") {
                            if (field.settingC?.enabled == false) {
                                facilitiesVisible = false
                            }
                        }
                    }
                }
            }
        }
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        baseInfoAdapter.setNewInstance(baseInfoItems.filter { it.enable }.toMutableList())
        bindLinkedItems(null,null)
    }
    /**
     * Builds unit rows from unitData. A Sublet row is added only for a plain floor unit, so the
     * row count can vary between units. Facing is filled by the view-model observer; the other
     * values are read directly. View and Features become tag lists. Settings come from
     * commercialUnitField. The linked property and tower both come from the unit's selectTowerR.
     */
    private fun buildUnitInfoItems(unitDetailRsp: PropertyCommercialUnitDetailRsp) {
        // unitData may be null. Every read below is guarded, so in that case the rows are still
        // added, just with no content.
        val rsp = unitDetailRsp.unitData
        //Unit Alias
        val unitAlias = MoreDetailData()
        unitAlias.title = "Unit Alias"
        if (rsp != null) {
            rsp.floorUnitR?.floorR?.aliasC?.let {
                unitAlias.content = it
            }
        }
        // The alias is read from the floor record, but its setting is keyed by "Name".
        unitAlias.fileId = "Name"
        unitInfoItems.add(unitAlias)
        //Unit Type
        val unitType = MoreDetailData()
        unitType.title = "Unit Type"
        if (rsp != null) {
            rsp.unitTypeC?.let {
                unitType.content = it
            }
        }
        unitType.fileId = "UnitType__c"
        unitInfoItems.add(unitType)
        if (rsp != null) {
            if (rsp.floorUnitR != null) {
                // The Sublet row exists only when floorUnitR is present and the unit is neither a
                // sub-floor unit nor a group. It then reads "Yes" or "No" from isSubletC.
                if (!rsp.floorUnitR!!.isSubFloorUnitC && !rsp.floorUnitR!!.isGroupC) {
                    val sublet = MoreDetailData()
                    sublet.title = "Sublet"
                    sublet.content = if (rsp.floorUnitR!!.isSubletC) "Yes" else "No"
                    sublet.fileId = "Is_Sublet__c"
                    unitInfoItems.add(sublet)
                }
            }
        }
        //landlord
        val primaryLandlord = MoreDetailData()
        primaryLandlord.title = getString(R.string.listing_more_detail_primary_landlord)
        primaryLandlord.content = rsp?.landlordR?.Name
        primaryLandlord.fileId = "Landlord__c"
        unitInfoItems.add(primaryLandlord)
        //lot
        val lot = MoreDetailData()
        lot.title = "Lot Size"
        if (rsp != null) {
            if (null != rsp.lotC) {
                // rsp.lotC has already been checked as non-null, so the template gives the
                // formatted size, a space, then lotMeasureC as given.
                lot.content = "${rsp.lotC?.let { TextUtil.toRoomFormat(it) }} ${rsp.lotMeasureC}"
            }
        }
        lot.fileId = "Lot_Size__c"
        unitInfoItems.add(lot)
        //Display Area type
        val displayAreaType = MoreDetailData()
        displayAreaType.title = "Display Area Type"
        if (rsp != null) {
            rsp.areaGLNC?.let {
                displayAreaType.content = expandAreaType(it)
            }
        }
        displayAreaType.fileId = "AreaGLN__c"
        unitInfoItems.add(displayAreaType)
        //gross
        val gross = MoreDetailData()
        gross.title = "Gross"
        if (rsp != null) {
            rsp.grossC?.let {
                gross.content = TextUtil.toRoomFormat(it)+" "+ expandMeasureUnit(rsp.grossMeasureC?:"")
            }
        }
        gross.fileId = "Gross__c"
        unitInfoItems.add(gross)
        //lettable
        val lettable = MoreDetailData()
        lettable.title = "Lettable"
        if (rsp != null) {
            rsp.lettableC?.let {
                lettable.content = TextUtil.toRoomFormat(it)+" "+expandMeasureUnit(rsp.lettableMeasureC?:"")
            }
        }
        lettable.fileId = "Lettable__c"
        unitInfoItems.add(lettable)
        //saleable
        val net = MoreDetailData()
        net.title = "Net"
        if (rsp != null) {
            rsp.saleableC?.let {
                net.content = TextUtil.toRoomFormat(it)+" "+ expandMeasureUnit(rsp.saleableMeasureC?:"")
            }
        }
        net.fileId = "Saleable__c"
        unitInfoItems.add(net)
        //facing
        val facing = MoreDetailData()
        facing.title = getString(R.string.listing_more_detail_facing)
        // Filled from viewModel.facing, which the unit observer requests after this method's
        // caller has been set up. It refreshes only unitInfoAdapter.
        viewModel.facing.observe(this, Observer {
            facing.content = it.valueC
            unitInfoAdapter.notifyDataSetChanged()
        })
        facing.fileId = "Facing__c"
        unitInfoItems.add(facing)
        //view
        val view = MoreDetailData()
        view.title = getString(R.string.listing_more_detail_view)
        if (rsp != null) {
            rsp.showViewTypesC?.let {
                if (it.isNotEmpty()) {
                    // An empty string is skipped by the isNotEmpty check. "Sea;City" adds the tags
                    // "Sea" and "City".
                    val strings = rsp.showViewTypesC?.split(";")
                    if (strings != null) {
                        if (strings.isNotEmpty()) {
                            for (str in strings) {
                                view.tags.add(str)
                            }
                        }
                    }
                }
            }
        }
        view.fileId = "View_Types__c"
        unitInfoItems.add(view)
        //features
        val features = MoreDetailData()
        features.title = getString(R.string.listing_more_detail_features)
        if (rsp != null) {
            rsp.showFeaturesC?.let {
                if (it.isNotEmpty()) {
                    val strings = rsp.showFeaturesC?.split(";")
                    if (strings != null) {
                        if (strings.isNotEmpty()) {
                            for (str in strings) {
                                features.tags.add(str)
                            }
                        }
                    }
                }
            }
        }
        features.fileId = "Features__c"
        unitInfoItems.add(features)
        // Same settings rules as the other loops, using commercialUnitField.
        for (info in unitInfoItems) {
            if (null != SessionState.systemInfo) {
                if (null != SessionState.systemInfo?.commercialUnitField) {
                    for (field in SessionState.systemInfo?.commercialUnitField!!) {
                        if (field.fieldC.equals(info.fileId)) {
                            info.enable = field.settingC?.enabled != false
                            if (!StringUtil.isEmpty(field.settingC?.customLabel)) {
                                info.title = field.settingC?.customLabel
                            }
                        }
                        if (field.fieldC == "Description__c") {
                            if (field.settingC?.enabled == false) {
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }
                        if (field.fieldC == "Facilities__c") {
                            if (field.settingC?.enabled == false) {
                                facilitiesVisible = false
                            }
                        }
                    }
                }
            }
        }
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = unitInfoAdapter
        unitInfoAdapter.setNewInstance(unitInfoItems.filter { it.enable }.toMutableList())
        // The unit's linked property is reached through its tower, via Select_Property__r on
        // selectTowerR.
        bindLinkedItems(rsp?.selectTowerR?.Select_Property__r,rsp?.selectTowerR)
    }
    /**
     * Adds the linked-record rows for the current propertyType and binds them to rvLink. Unit gets
     * a linked property and a linked tower, Tower gets a linked property, and any other type hides
     * the link card. These rows have no fileId and skip the settings loops, so their titles always
     * equal the string resources onItemClick matches.
     */
    private fun bindLinkedItems(linkPropertyR: SelectPropertyR?, linkTowerR: SelectTowerR?) {
        if (propertyType == "Unit") {
            //Linked Property
            val propertyName = MoreDetailData()
            propertyName.title = getString(R.string.listing_more_detail_linked_property)
            if (linkPropertyR != null) {
                if (linkPropertyR.Name != null) {
                    propertyName.content = linkPropertyR.Name
                }
            }
            linkItems.add(propertyName)
            //Tower
            val tower = MoreDetailData()
            tower.title = getString(R.string.listing_more_detail_linked_tower)
            if (linkTowerR != null) {
                if (linkTowerR.Name != null) {
                    tower.content = linkTowerR.Name
                }
            }
            linkItems.add(tower)
        } else if (propertyType == "Tower") {
            //Linked Property
            val propertyName = MoreDetailData()
            propertyName.title = getString(R.string.listing_more_detail_linked_property)
            if (linkPropertyR != null) {
                if (linkPropertyR.Name != null) {
                    propertyName.content = linkPropertyR.Name
                }
            }
            linkItems.add(propertyName)
        }else{
            // The link card is hidden, but rvLink is still bound below with whatever linkItems
            // holds.
            viewDataBinding.clLink.visibility=View.GONE
        }
        viewDataBinding.rvLink.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvLink.adapter = linkAdapter
        // The adapter receives linkItems itself rather than a copy.
        linkAdapter.setNewInstance(linkItems)
    }
    /**
     * Fills the owner line and the created and last-modified lines as "name , date". Dates go
     * through DateFormatUtil.getFormatedDate. The tower and property binders below have the same
     * body for their own response types.
     */
    private fun bindUnitOwnershipAndAudit(detailRsp: CommercialUnitDetailRsp) {
        viewDataBinding.tvOwnerValue.text = detailRsp.owner?.Name
        viewDataBinding.tvCreatedByValue.text =
            String.format("%s , %s", detailRsp.createdBy?.Name, detailRsp.createdDate?.let {
                DateFormatUtil.getFormatedDate(
                    it
                )
            })
        viewDataBinding.tvLastModifiedByValue.text =
            String.format(
                "%s , %s",
                detailRsp.lastModifiedBy?.Name,
                detailRsp.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) })
    }
    private fun bindTowerOwnershipAndAudit(detailRsp: CommercialTowerDetailRsp) {
        viewDataBinding.tvOwnerValue.text = detailRsp.owner?.Name
        viewDataBinding.tvCreatedByValue.text =
            String.format("%s , %s", detailRsp.createdBy?.Name, detailRsp.createdDate?.let {
                DateFormatUtil.getFormatedDate(
                    it
                )
            })
        viewDataBinding.tvLastModifiedByValue.text =
            String.format(
                "%s , %s",
                detailRsp.lastModifiedBy?.Name,
                detailRsp.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) })
    }
    /**
     * The property observer calls this for both the basic and the full builder.
     */
    private fun bindOwnerAndAudit(detailRsp: CommercialPropertyDetailRsp) {
        viewDataBinding.tvOwnerValue.text = detailRsp.owner?.Name
        viewDataBinding.tvCreatedByValue.text =
            String.format("%s , %s", detailRsp.createdBy?.Name, detailRsp.createdDate?.let {
                DateFormatUtil.getFormatedDate(
                    it
                )
            })
        viewDataBinding.tvLastModifiedByValue.text =
            String.format(
                "%s , %s",
                detailRsp.lastModifiedBy?.Name,
                detailRsp.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) })
    }

    /**
     * Reads the "property_type", "id" and "property_tab_position" extras, with 0 as the tab
     * default, then starts the query for the type. "Tower" and "Unit" have their own queries, and
     * any other value, null included, fetches a whole property. The observers that receive these
     * results are registered in initData. LiveData delivers a value set before an observer
     * attaches, so either call order shows the result.
     */
    override fun initBeforeViews() {
        propertyType = intent.getStringExtra("property_type")
        propertyId = intent.getStringExtra("id")
        propertyTabPosition = intent.getIntExtra("property_tab_position",0)
        when (propertyType) {
            "Tower" -> {
                // Every branch shows the loading indicator. Only the matching detail observer in
                // initData dismisses it.
                showLoading()
                viewModel.queryCommercialTowerDetail(
                    PropertyDetailRequest(
                        propertyId
                    )
                )
            }
            "Unit" -> {
                showLoading()
                viewModel.queryCommercialUnitDetail(
                    PropertyDetailRequest(
                        propertyId
                    )
                )
            }
            else -> {
                showLoading()
                viewModel.getCommercialPropertyDetail(
                    PropertyDetailRequest(
                        propertyId
                    )
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_commercial_more_detail
    }

    /**
     * Views are configured by the detail observers once data arrives, not here.
     */
    override fun initViews() {
    }

    // Adds every picked item together with its parent options, recursing up the parents, then drops duplicate ids
    private fun collectPickListClosure(
        pickList: Array<PickListData>,
        inventoryData: Array<PickListData>,
        showData: MutableList<PickListData>
    ): List<PickListData> {
        // showList is the caller's list, not a copy. Additions here also change the list passed in
        // by the caller.
        var showList = showData
        var list: MutableList<PickListData> = mutableListOf()
        for (i in pickList) {
            for (j in inventoryData) {
                // A pick-list entry joins showList only when its matching inventory entry has a
                // parent. Entries without a parentConfigC are added only when some other entry
                // reaches them as its parent. Matching is by valueC; parents are found by id.
                if (j.valueC == i.valueC && j.parentConfigC != null) {
                    showList.add(i)
                    list.addAll(pickList.filter { it.id == j.parentConfigC })
                }
            }
        }
        showList.addAll(list)
        // Each recursion moves one level up, with the parents just found as the new inventory. It
        // stops when none of them has a parent. Example: B (valueC "Gym", parent a) and A (id a,
        // no parent). Round one gives [B, A]; round two finds nothing, so [B, A] is returned.
        if (list.isNotEmpty()) {
            showList = collectPickListClosure(pickList, list.toTypedArray(), showList).toMutableList()
        } else {
            // Only the deepest call removes duplicates, and it works on the shared list. Scanning
            // back from the end removes every later entry with the same id as entry i, keeping the
            // first occurrence and the original order, e.g. [B, A, A] becomes [B, A].
            for (i in showList.indices) {
                var j = showList.size - 1
                while (j >= i + 1) {
                    if (showList[i].id == showList[j].id) {
                        showList.removeAt(j)
                    }
                    j--
                }
            }
        }
        return showList
    }

    override fun initListeners() {
    }

    /**
     * Registers the observers for all three detail results and for the two custom-field pick-list
     * lookups. Only the detail query that initBeforeViews started ever feeds its observer, so one
     * builder runs per screen.
     */
    override fun initData() {
        viewModel.commercialPropertyDetails.observe(this,{
            dismissLoading()
            // Only the first record of a non-null, non-empty dataobj is used. A missing or empty
            // list leaves the screen unchanged apart from hiding the loader.
            if(it.data?.dataobj!=null){
                if(it.data?.dataobj!!.isNotEmpty()){
                    propertyDetail =it.data?.dataobj!![0]
                    setTitleText(it.data?.dataobj!![0].name)
                    // These four exact type strings get the basic builder and the
                    // commercialProperty custom-field mapping. Every other type gets the full
                    // builder, more lookups, and the commercialPropertySingleDwelling mapping.
                    if(propertyType.equals("Office Space")||propertyType.equals("Logistics Building")||propertyType.equals("Shopping Mall")||propertyType.equals("Retail Building")) {
                        if(it.data?.dataobj!![0].descriptionC != null) {
                            viewDataBinding.tvDescContent.text = it.data?.dataobj!![0].descriptionC
                        }
                        if(it.data?.dataobj!![0].developerC != null) {
                            // Lookups are requested before the build method registers their
                            // observers. LiveData hands the latest value to a newly registered
                            // observer, so a result that arrives first is still shown.
                            viewModel.loadDeveloper(this, it.data?.dataobj!![0].developerC!!)
                        }
                        viewModel.loadCurrency(this)
                        buildBasicPropertyItems(it.data?.dataobj!![0])
                        SessionState.systemInfo?.customFieldsMapping?.let {
                            it.commercialProperty?.let {
                                // Only labels whose enabled is exactly true are built, so null
                                // counts as disabled here. The row settings treat a missing flag
                                // as enabled.
                                val commercialPropertyIds = it.filter { customLabel -> customLabel.enabled==true }
                                if(commercialPropertyIds.isNotEmpty()){
                                    buildCustomFields(commercialPropertyIds.toTypedArray(),propertyDetail?.customFieldsC)
                                }
                            }
                        }
                    }else{
                        if(it.data?.dataobj!![0].descriptionC != null) {
                            viewDataBinding.tvDescContent.text = it.data?.dataobj!![0].descriptionC
                        }
                        if(it.data?.dataobj!![0].developerC != null) {
                            viewModel.loadDeveloper(this, it.data?.dataobj!![0].developerC!!)
                        }
                        if(it.data?.dataobj!![0].facingC != null) {
                            viewModel.loadFacing(this, it.data?.dataobj!![0].facingC!!)
                        }
                        if(it.data?.dataobj!![0].accessibilityC != null) {
                            viewModel.loadAccessibility(this, it.data?.dataobj!![0].accessibilityC!!)
                        }
                        if(it.data?.dataobj!![0].industryTypeC != null) {
                            viewModel.loadIndustryType(this, it.data?.dataobj!![0].industryTypeC!!)
                        }
                        if(it.data?.dataobj!![0].standardLeaseTermUOMC != null) {
                            viewModel.loadStandardLeaseTermUom(this, it.data?.dataobj!![0].standardLeaseTermUOMC!!)
                        }
                        if(it.data?.dataobj!![0].rentFreePeriodUOMC != null) {
                            viewModel.loadRentFreePeriodUom(this, it.data?.dataobj!![0].rentFreePeriodUOMC!!)
                        }
                        if(it.data?.dataobj!![0].featuresC != null) {
                            // featuresC and viewTypesC are ";"-separated lists, passed to the view
                            // model as arrays.
                            viewModel.loadFeatures(this, it.data?.dataobj!![0].featuresC!!.split(";").toTypedArray())
                        }
                        if(it.data?.dataobj!![0].viewTypesC != null) {
                            viewModel.loadViewType(this, it.data?.dataobj!![0].viewTypesC!!.split(";").toTypedArray())
                        }
                        viewModel.loadCurrency(this)
                        buildFullPropertyItems(it.data?.dataobj!![0])
                        SessionState.systemInfo?.customFieldsMapping?.let {
                            it.commercialPropertySingleDwelling?.let {
                                val commercialPropertyIds = it.filter { customLabel -> customLabel.enabled==true }
                                if(commercialPropertyIds.isNotEmpty()){
                                    buildCustomFields(commercialPropertyIds.toTypedArray(),propertyDetail?.customFieldsC)
                                }
                            }
                        }
                    }
                    bindOwnerAndAudit(it.data?.dataobj!![0])
                    // This runs after the build, so facilitiesVisible already reflects the field
                    // settings when loadFacilities reads it.
                    loadFacilities(it.data?.dataobj!![0].facilitiesC,"Commercial_Property__cFacilities__c")
                }
            }

        })
        viewModel.commercialTowerDetail.observe(this,Observer {
            dismissLoading()
            // The facilities card is hidden first; loadFacilities shows it again only when the
            // tower settings leave facilitiesVisible true.
            viewDataBinding.clFacilities.visibility = View.GONE
            when (it.dataState) {
                DataState.STATE_SUCCESS ->{
                    it.data?.dataobj?.let {
                        // The detail root is made visible only when a successful response carries
                        // data. Any other outcome leaves it untouched.
                        viewDataBinding.clDetailRoot.visibility = View.VISIBLE
                        towerDetail = it
                        setTitleText(it.name)
                        if(it.descriptionC != null) {
                            viewDataBinding.tvDescContent.text = it.descriptionC
                        }
                        buildTowerInfoItems(it)
                        bindTowerOwnershipAndAudit(it)
                        if(it.developerC != null) {
                            // Developer and building-grade lookups are requested after
                            // buildTowerInfoItems has registered their observers.
                            viewModel.loadDeveloper(this, it.developerC!!)
                        }
                        if(it.buildingGradeC != null) {
                            viewModel.loadBuildingGrade(this, it.buildingGradeC!!)
                        }
                        loadFacilities(it.facilitiesC,"Commercial_Tower__cFacilities__c")
                        SessionState.systemInfo?.customFieldsMapping?.let {
                            it.commercialTower?.let {
                                val commercialTowerrIds = it.filter { customLabel -> customLabel.enabled==true }
                                if(commercialTowerrIds.isNotEmpty()){
                                    buildCustomFields(commercialTowerrIds.toTypedArray(),towerDetail?.customFieldsC)
                                }
                            }
                        }
                    }
                }
                else->{
                    // A failure only shows a toast, and only when the message is not blank.
                    if(!it.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this,it.msg!!)
                }
            }
        })
        viewModel.commercialUnitDetail.observe(this,Observer { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS ->{
                    // The header, audit lines and facing lookup use unitData. All are skipped when
                    // unitData is null.
                    resp.data?.dataobj?.unitData?.let {
                        viewDataBinding.clDetailRoot.visibility = View.VISIBLE
                        unitDetail = it
                        setTitleText(it.name)
                        if(it.descriptionC != null) {
                            viewDataBinding.tvDescContent.text = it.descriptionC
                        }
                        bindUnitOwnershipAndAudit(it)
                        if(it.facingC != null) {
                            viewModel.loadFacing(this, it.facingC!!)
                        }
                    }
                    // Rows are built from the outer dataobj, so they are added even when unitData
                    // is null.
                    resp.data?.dataobj?.let {
                        buildUnitInfoItems(it)
                    }
                    SessionState.systemInfo?.customFieldsMapping?.let {
                        it.commercialUnit?.let {
                            val commercialUnitIds = it.filter { customLabel -> customLabel.enabled==true }
                            if(commercialUnitIds.isNotEmpty()){
                                // Custom field values for units are read from
                                // unitData.customFieldsC, the same object the header uses.
                                buildCustomFields(commercialUnitIds.toTypedArray(),resp.data?.dataobj?.unitData?.customFieldsC)
                            }
                        }
                    }
                }
                else->{
                    if(!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this,resp.msg!!)
                }
            }
        })
        // Fills single-value custom fields once their pick-list lookup returns. For each queued
        // id, it finds the rows whose first control content equals that id. It splits that content
        // on ";" and sets the row text to the valueC of each pick-list entry whose id matches. The
        // adapter is notified after each row is checked.
        viewModel.customerPickList.observe(this)
        {
            if(it.isNotEmpty()){
                for (id in customPickListIds){
                    for (field in customLabelItems) {
                        // contorl[0].content holds the raw Value_TextArea__c that
                        // buildCustomFields also queued as an id, so this equality picks out the
                        // row the lookup was made for.
                        if (id == field.contorl[0].content) {
                            field.contorl[0].content?.let { content ->
                                for (fieldId in content.split(";")) {
                                    for (pickList in it) {
                                        if (fieldId == pickList.id) {
                                            // Each match overwrites content. With content "a;b"
                                            // where both ids are found, the row ends up showing
                                            // b's value.
                                            pickList.valueC?.let { value ->
                                                field.content = value
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        customFieldAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Same matching as the single-value observer, but for ids queued as multi-select. Every
        // matched value is added to the row's tags instead of replacing content.
        viewModel.customerMulPickList.observe(this)
        {
            if(it.isNotEmpty()){
                for (id in customMulPickListIds){
                    for (field in customLabelItems) {
                        if (id == field.contorl[0].content) {
                            field.contorl[0].content?.let { content ->
                                for (fieldId in content.split(";")) {
                                    for (pickList in it) {
                                        if (fieldId == pickList.id) {
                                            pickList.valueC?.let { value ->
                                                field.tags.add(value)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        customFieldAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * One row per enabled custom label, in label order. The second pass in buildCustomFields fills
     * these same objects.
     */
    private var customLabelItems= mutableListOf<MoreDetailData>()
    /**
     * The list rvCustomFields actually displays. It gets each customLabelItems row after its
     * values are filled.
     */
    private var customFieldItems= mutableListOf<MoreDetailData>()
    private var customFieldAdapter = PropertyMoreDetailAdapter(this,this)
    /**
     * Raw Value_TextArea__c strings awaiting a single-value pick-list lookup. The multi-select
     * list below feeds the other lookup.
     */
    private val customPickListIds = mutableListOf<String>()
    private val customMulPickListIds = mutableListOf<String>()
    /**
     * Builds the custom-field card in two passes. The first creates a row for each label, with one
     * ControlData and a default value suited to its type. The second walks every response custom
     * field, copies values onto the row whose first control key matches Field__c, and queues
     * pick-list ids for later lookup. The filled rows are shown, and the queued ids start the
     * database lookups whose observers are in initData.
     */
    private fun buildCustomFields(customLabelData: Array<CustomLabel>,responseCustomFields:Array<CustomerFieldsC>?) {
        for (field in customLabelData){
            val field1 = MoreDetailData()
            field1.title = field.label
            field1.customType=field.type
            // The label type is lowercased before matching. File rows get listingType 2, image
            // rows get 3, and every other type gets 1. File and image rows also start with an
            // empty image array, and multi-select rows with empty tags.
            when(field.type?.lowercase(Locale.getDefault())){
                "file"->{
                    field1.contorl.add(ControlData(field.field,true))
                    field1.listingType= 2
                    field1.imgFile= arrayOf()
                }
                "image"->{
                    field1.contorl.add(ControlData(field.field,true))
                    field1.listingType= 3
                    field1.imgFile= arrayOf()
                }
                "inter-price"->{
                    // For inter-price rows, key2 and key3 get the field names of the price and
                    // currency parts from cpnConfig.ioConfig. The second pass appends those
                    // fields' values to the row. key3 is set only when a price field is also
                    // configured.
                    val c = ControlData(field.field,true)
                    if(field.cpnConfig!=null&&field.cpnConfig?.ioConfig!=null){
                        field.cpnConfig?.ioConfig?.fieldPrice?.let {
                            c.key2=it
                            field.cpnConfig?.ioConfig?.fieldCurrency?.let {currency->
                                c.key3=currency
                            }
                        }
                    }
                    field1.contorl.add(c)
                    field1.listingType= 1
                    field1.content= ""
                }
                "multi-select"->{
                    field1.contorl.add(ControlData(field.field,true))
                    field1.listingType= 1
                    field1.tags = ArrayList()
                }
                else->{
                    field1.contorl.add(ControlData(field.field,true))
                    field1.listingType= 1
                    field1.content= ""
                }
            }
            customLabelItems.add(field1)
        }
        // Every response field is compared with every row, so each row sees the whole response.
        for (field1 in customLabelItems) {
            responseCustomFields?.let {
                for (field2 in it) {
                    if (field2.Field__c == field1.contorl[0].key) {
                        // The raw text-area value is stored on the control whatever the type. The
                        // pick-list observers later compare it with the ids they looked up.
                        field1.contorl[0].content = field2.Value_TextArea__c
                        // The value is chosen by the response field's own Type__c. "textarea"
                        // values are then sorted further by the label's configured type.
                        when (field2.Type__c?.lowercase(Locale.getDefault())) {
                            "text" -> {
                                field1.content = field2.Value_Text__c
                            }
                            "textarea" -> {
                                when (field1.customType?.lowercase(Locale.getDefault())) {
                                    "multi-select" -> {
                                        if (field2.Value_TextArea__c != null && field2.Field__c != null) {
                                            customMulPickListIds.add(field2.Value_TextArea__c!!)
                                        }
                                    }
                                    "file" -> {
                                        field2.Value_TextArea__c?.let {
                                            // File and image values are JSON arrays of
                                            // ImageInfoResp parsed with Gson. An empty array
                                            // leaves the row's initial empty image array in place.
                                            val imgFiles = Gson().fromJson(
                                                it,
                                                Array<ImageInfoResp>::class.java
                                            )
                                            if (imgFiles.isNotEmpty()) {
                                                field1.imgFile = imgFiles
                                            }
                                        }
                                    }
                                    "image" -> {
                                        field2.Value_TextArea__c?.let {
                                            val imgFiles = Gson().fromJson(
                                                it,
                                                Array<ImageInfoResp>::class.java
                                            )
                                            if (imgFiles.isNotEmpty()) {
                                                field1.imgFile = imgFiles
                                            }
                                        }
                                    }
                                    "select","radio" -> {
                                        // select and radio values are queued for the single-value
                                        // lookup. The else branch below also queues any other
                                        // text-area type there.
                                        if (field2.Value_TextArea__c != null && field2.Field__c != null) {
                                            customPickListIds.add(field2.Value_TextArea__c!!)
                                        }
                                    }
                                    else -> {
                                        field2.Value_TextArea__c?.let {
                                            customPickListIds.add(it)
                                        }
                                    }
                                }
                            }
                            "datetime" -> {
                                // An empty datetime string is shown as is. Any other value goes to
                                // DateUtil.stampToDate with the dateFormatYMDHMS pattern.
                                if(field2.Value_DateTime__c?.isEmpty() == true){
                                    field1.content=field2.Value_DateTime__c
                                }else{
                                    field1.content=DateUtil.stampToDate(field2.Value_DateTime__c, DateUtil.dateFormatYMDHMS)
                                }
                            }
                            "date" -> {
                                field1.content=field2.Value_Date__c
                            }
                            "number" -> {
                                field1.content= field2.Value_Number__c
                            }
                            "checkbox" -> {
                                // Only true shows "Yes"; false and null both show "No".
                                val joinerRequest = if (field2.Value_Checkbox__c == true) "Yes" else "No"
                                field1.content=joinerRequest
                            }
                            else -> {

                            }
                        }
                    }
                    // This check is separate from the key match above. A response field whose name
                    // equals key2 or key3 adds its value to the matching inter-price row.
                    if (field2.Field__c==field1.contorl[0].key2||field2.Field__c==field1.contorl[0].key3) {
                        if(field1.customType?.lowercase(Locale.getDefault())=="inter-price") {
                            when(field2.Type__c?.lowercase(Locale.getDefault())){
                                "text"->{
                                    val selectSource2 = "${field2.Value_Text__c}"
                                    // A null value becomes "null" in the template and is shown as
                                    // "-". Example: price 1000 then currency "USD" turns "" into "
                                    // 1000 USD", in the order the response lists them.
                                    val selectSource = if (selectSource2.isEmpty()||selectSource2=="null") {
                                        "-"
                                    }else{
                                        selectSource2
                                    }
                                    field1.content=field1.content+" "+selectSource
                                }
                                "number"->{
                                    val selectSource2 = "${field2.Value_Number__c}"
                                    val selectSource = if (selectSource2.isEmpty()||selectSource2=="null") {
                                        "-"
                                    }else{
                                        selectSource2
                                    }
                                    field1.content=field1.content+" "+selectSource
                                }
                                else->{

                                }
                            }
                        }
                    }
                }

            }
            // The row reaches the displayed list only after every response field has been applied
            // to it.
            customFieldItems.add(field1)
            customFieldAdapter.notifyDataSetChanged()
        }
        // Lookups are issued only when some id was queued. Their results arrive through the
        // customerPickList and customerMulPickList observers.
        if(customPickListIds.size>0) {
            viewModel.queryCustomerPickListFromDB(this, customPickListIds.toTypedArray())
        }
        if(customMulPickListIds.size>0){
            viewModel.queryCustomerMulPickListFromDB(this, customMulPickListIds.toTypedArray())
        }
        // The custom-field card is shown whenever this runs, even before the pick-list values come
        // back.
        viewDataBinding.clCustomFields.visibility = View.VISIBLE
        viewDataBinding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomFields.adapter = customFieldAdapter
        // The adapter is given customFieldItems itself, the same list the loop above adds to.
        customFieldAdapter.setNewInstance(customFieldItems)
    }

    /**
     * Dispatches on the tapped row's title string. A custom label from field settings can
     * therefore make a row stop matching any branch. Contact targets open only when an id was
     * found. The linked tower route opens with whatever id was found.
     */
    override fun onItemClick(bean: MoreDetailData) {
        val bundle = Bundle()
        var ownerId: String? = null
        when(bean.title){
            // The linked property opens the property detail screen with the record id and estate
            // type of the unit or tower currently shown. Other types have no such row.
            getString(R.string.listing_more_detail_linked_property)->{
                when(propertyType){
                    "Unit" -> {
                        bundle.putString("recordId",unitDetail?.selectPropertyC)
                        bundle.putString("keyPropertyType",unitDetail?.estateTypeC)
                        ARouterUtils.navigation(
                            "/properties/PropertyCommercialDetailActivity", bundle
                        )
                    }
                    "Tower" -> {
                        bundle.putString("recordId", towerDetail?.selectPropertyC)
                        bundle.putString("keyPropertyType", towerDetail?.estateTypeC)
                        ARouterUtils.navigation(
                            "/properties/PropertyCommercialDetailActivity", bundle
                        )
                    }
                }
            }
            "Building Landlord"->{
                // Matched by the literal title. A tower reads its own landlord, and every other
                // type reads propertyDetail, which is null for a unit, so a unit tap opens
                // nothing.
                if(propertyType== "Tower"){
                    if(towerDetail!=null&&towerDetail!!.buildingLandlordR!=null){
                        ownerId = towerDetail!!.buildingLandlordR!!.Id
                    }
                }else{
                    if(propertyDetail!=null&&propertyDetail!!.buildingLandlordR!=null){
                        ownerId = propertyDetail!!.buildingLandlordR!!.Id
                    }
                }
                if (!StringUtil.isEmpty(ownerId)) {
                    bundle.putString("id", ownerId)
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }
            }
            getString(R.string.listing_more_detail_primary_landlord)->{
                // Only the unit builder creates a row with this title, so only unitDetail is
                // consulted.
                if(unitDetail!=null&&unitDetail!!.landlordR!=null){
                    ownerId = unitDetail!!.landlordR!!.Id
                }
                if (!StringUtil.isEmpty(ownerId)) {
                    bundle.putString("id", ownerId)
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }
            }
            getString(R.string.listing_more_detail_estate)->{
                // The owner id comes from the estate management company of whichever record type
                // is on screen.
                when(propertyType){
                    "Unit" -> {
                        if (null != unitDetail) {
                            if(unitDetail!!.estateManagementCompanyR!=null){
                                ownerId=unitDetail!!.estateManagementCompanyR!!.id
                            }
                        }
                    }
                    "Tower" -> {
                        if (null != towerDetail) {
                            if(towerDetail!!.estateManagementCompanyR!=null){
                                ownerId=towerDetail!!.estateManagementCompanyR!!.id
                            }
                        }
                    }
                    else -> {
                        if (null != propertyDetail) {
                            if(propertyDetail!!.estateManagementCompanyR!=null){
                                ownerId=propertyDetail!!.estateManagementCompanyR!!.id
                            }
                        }
                    }
                }
                if (!StringUtil.isEmpty(ownerId)) {
                    bundle.putString("id", ownerId)
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }
            }
            getString(R.string.listing_more_detail_linked_tower)->{
                // Unlike the contact branches, there is no emptiness check here. The tower screen
                // opens with whatever id was found.
                if (null != unitDetail) {
                    if(unitDetail!!.selectTowerR!=null){
                        ownerId = unitDetail!!.selectTowerR!!.Id
                    }
                }
                bundle.putString("id",  ownerId)
                ARouterUtils.navigation("/properties/PropertyCommercialTowerDetailActivity", bundle)
            }
        }
    }

    /**
     * Required by PropertyMoreDetailAdapter.ItemChangeListener. This screen ignores item changes.
     */
    override fun onItemChange(item: MoreDetailData, name: String) {
    }


}
