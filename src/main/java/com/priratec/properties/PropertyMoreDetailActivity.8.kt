package com.priratec.properties

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.properties.model.PropertyDetailViewModel
import app.common.base.SessionState

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(), PropertyMoreDetailAdapter.ItemClickListener, PropertyMoreDetailAdapter.ItemChangeListener {

    private val viewModel: PropertyDetailViewModel by viewModels()

    /**
     * These are the rows shown by adapter2. The pick-list observers change their content and tags
     * in place and then refresh the adapter.
     */
    private var moreDetailList: MutableList<MoreDetailData> = mutableListOf()

    private var clickLoc = 0
    /**
     * This is the index into the sorted propertyDetails list that selects the displayed entry.
     */
    private var position = 0
    private var propertyType: String? = null
    private var id: String? = null
    val fieldNames: MutableList<String> = mutableListOf()

    /**
     * These are keys matched against the first control's content of each row when single-choice
     * labels are resolved.
     */
    private var fieldKeys: MutableList<String> = mutableListOf()
    private var isRefresh = false

    private var tabPosition = 0

    private lateinit var adapter2: PropertyMoreDetailAdapter
    private var facilities: String? = null
    private var features: String? = null
    private var utility: String? = null
    private var upgrades: String? = null
    private var waterFront: String? = null
    private var interiorAccessibility: String? = null
    private var baseImprovements: String? = null
    private var buildingStyle: String? = null
    private var propertyTitle: String? = null
    private var buildingPermit: String? = null
    private var electricityCapacity: String? = null
    private var waterSource: String? = null
    private var basementDetail: String? = null

    private var propertyId: String? = null
    private var towerId: String? = null
    private lateinit var propertyDetail: PropertyDetailRsp
    private var unitDetail: PropertyUnitDetailRsp? = null
    private var towerDetail: TowerDetailRsp? = null

    private val propertyDetails: MutableList<PropertyDetailRsp> = ArrayList()

    /**
     * These are keys matched the same way as fieldKeys, but for multi-choice labels that become
     * tags.
     */
    private var fieldValues: MutableList<String> = mutableListOf()

    override fun initData() {
        viewModel.getPropertyDetail().observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // The payload is expected to be an array of property records, and the ordering
                    // and the indexing below depend on that.
                    val dataobj = it.data?.dataobj as Array<PropertyDetailRsp>
                    // Entries without a phase come first, phased entries follow in order
                    propertyDetails.addAll(dataobj.filter { p -> p.phase__c == null })
                    // Entries are ordered by their phase value's natural order, so phases "1", "2"
                    // and "3" come out in that order. The two filters together keep every entry
                    // exactly once.
                    propertyDetails.addAll(dataobj.filter { p -> p.phase__c != null }.sortedBy { p -> p.phase__c })
                    // The entry shown is chosen by index after the reordering above, so with
                    // position at 0 this is the first phase-less entry, or the lowest phase if
                    // every entry has one. Changing the ordering changes which record the screen
                    // displays.
                    propertyDetail = propertyDetails[position]
                    binding.clDetailRoot.visibility = View.VISIBLE
                    refreshByType(propertyDetail.name)
                    propertyDetail.description__c?.let { desc ->
                        binding.tvDescContent.text = desc
                    }

                    propertyDetail.title__c?.let { title ->
                        title?.let {
                            viewModel.fetchTitlePickListFromDb(this, it)
                        }
                    }
                    propertyDetail.building_Permit__c?.let { buildingPermit ->
                        buildingPermit?.let {
                            viewModel.fetchBuildingPermitFromDb(this, it)
                        }
                    }
                    propertyDetail.electricity_Capacity__c?.let { electricityCapacity ->
                        electricityCapacity?.let {
                            viewModel.fetchElectricityCapacityFromDb(this, it)
                        }
                    }
                    propertyDetail.waterSource__c?.let {
                        // Multi-value fields are stored as ";"-separated ids, so "a;b" becomes
                        // ["a","b"]. Each id is looked up on its own.
                        val values = it.split(";")
                        viewModel.fetchWaterSourceFromDb(this, values.toTypedArray())
                    }
                    propertyDetail.building_Style__c?.let { style ->
                        style?.let {
                            viewModel.fetchBuildingStyleFromDb(this, it)
                        }
                    }
                    // This runs after the pick-list lookups have been requested but not finished,
                    // so it must not depend on their results.
                    runBuildBaseInfo()

                    // Custom labels are applied only for these two types. Only enabled mappings
                    // are used, and an empty or missing mapping leaves the labels untouched.
                    when (propertyType) {
                        "Community" -> {
                            SessionState.systemInfo?.customFieldsMapping?.community?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    applyCustomLabels(it.toTypedArray(), propertyDetail.customFieldsC)
                                }
                            }

                        }

                        "Multi-Unit" -> {
                            SessionState.systemInfo?.customFieldsMapping?.multiUnit?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    applyCustomLabels(it.toTypedArray(), propertyDetail.customFieldsC)
                                }
                            }
                        }
                    }

                    // The unit lookups start only after propertyDetail is set, because they may
                    // read it.
                    loadUnits()
                    // Facilities are resolved against the table-qualified field name for property
                    // facilities. The tower variant uses a different key.
                    updateFacilitiesByType(propertyDetail.facilities__c, "Property__cFacilities__c")
                }

                else -> {
                    // Errors show a toast only when a message is present, and blank messages are
                    // ignored silently.
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // The unit response carries unit, property and tower data. Which part supplies the
        // facilities depends on propertyType.
        viewModel.getPropertyUnitDetail().observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    // All field lookups below are skipped when the response holds no object. The
                    // type-specific branch after this block still runs either way.
                    it.data?.dataobj?.let { rsp ->
                        binding.clDetailRoot.visibility = View.VISIBLE

                        unitDetail = rsp
                        refreshByType(unitDetail?.unitData?.name)
                        unitDetail?.unitData?.description__c?.let { desc ->
                            binding.tvDescContent.text = desc
                        }

                        unitDetail?.unitData?.building_Permit__c?.let { buildingPermit ->
                            buildingPermit?.let {
                                viewModel.fetchBuildingPermitFromDb(this, it)
                            }
                        }
                        unitDetail?.unitData?.title__c?.let { title ->
                            title?.let {
                                viewModel.fetchTitlePickListFromDb(this, it)
                            }
                        }
                        unitDetail?.unitData?.electricity_Capacity__c?.let { electricityCapacity ->
                            electricityCapacity?.let {
                                viewModel.fetchElectricityCapacityFromDb(this, it)
                            }
                        }
                        unitDetail?.unitData?.roof__c?.let { roof ->
                            roof?.let {
                                viewModel.fetchRoofFromDb(this, it)
                            }
                        }
                        unitDetail?.unitData?.waterSource__c?.let {
                            val values = it.split(";")
                            viewModel.fetchWaterSourceFromDb(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.flooring__c?.let {
                            val values = it.split(";")
                            viewModel.fetchFlooringFromDb(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.heating__c?.let {
                            val values = it.split(";")
                            viewModel.fetchHeatingFromDb(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.heating_Fuel__c?.let {
                            val values = it.split(";")
                            viewModel.fetchHeatingFuelFromDb(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.cooling__c?.let {
                            val values = it.split(";")
                            viewModel.fetchCoolingFromDb(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.common_Wall__c?.let {
                            val values = it.split(";")
                            viewModel.getCommonWallsFromDB(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.siding__c?.let {
                            val values = it.split(";")
                            viewModel.getSidingsFromDB(this, values.toTypedArray())
                        }
                        unitDetail?.unitData?.facing__c?.let { facing ->
                            facing?.let {
                                viewModel.getFacingFromDB(this, it)
                            }
                        }
                        unitDetail?.unitData?.property_Type__c?.let { propertyType ->
                            propertyType?.let {
                                viewModel.fetchPropertyTypeFromDb(this, it)
                            }
                        }

                        unitDetail?.unitData?.basement_Detail__c?.let { basement ->
                            basement?.let {
                                viewModel.getBasementDetailFromDB(this, it)
                            }
                        }
                        unitDetail?.unitData?.building_Style__c?.let { style ->
                            style?.let {
                                viewModel.fetchBuildingStyleFromDb(this, it)
                            }
                        }
                    }
                    // Each unit type loads different related data. "Single Dwelling" takes
                    // facilities from propertyData, while "House" takes them from towerData under
                    // the tower field key.
                    when (propertyType) {
                        "Single Dwelling" -> {
                            loadTowers()
                            SessionState.systemInfo?.customFieldsMapping?.singleDwelling?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    applyCustomLabels(it.toTypedArray(), unitDetail?.unitData?.customFieldsC)
                                }
                            }
                            loadTowerDetails()
                            updateFacilitiesByType(unitDetail?.propertyData?.facilities__c, "Property__cFacilities__c")
                        }

                        "Unit" -> {
                            loadUnitDetails()
                            SessionState.systemInfo?.customFieldsMapping?.unit?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    applyCustomLabels(it.toTypedArray(), unitDetail?.unitData?.customFieldsC)
                                }
                            }

                            loadTowerDetails()
                        }

                        "House" -> {
                            loadFacilities()
                            SessionState.systemInfo?.customFieldsMapping?.house?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    applyCustomLabels(it.toTypedArray(), unitDetail?.unitData?.customFieldsC)
                                }
                            }

                            loadTowerDetails()
                            updateFacilitiesByType(unitDetail?.towerData?.facilities__c, "Tower__cFacilities__c")
                        }
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        viewModel.getTowerDetail().observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    // Only the first tower in the response is used, and any others are ignored.
                    val rsp = it.data?.dataobj?.get(0)
                    binding.clDetailRoot.visibility = View.VISIBLE
                    towerDetail = rsp

                    // The title is refreshed from whichever record type was loaded, so each
                    // observer passes its own name field.
                    refreshByType(towerDetail?.name)
                    towerDetail?.description__c?.let { desc ->
                        binding.tvDescContent.text = desc
                    }

                    loadFeatures()

                    SessionState.systemInfo?.customFieldsMapping?.tower?.filter { p ->
                        p.enabled == true
                    }?.let {
                        if (it.isNotEmpty()) {
                            applyCustomLabels(it.toTypedArray(), towerDetail?.customFieldsC)
                        }
                    }
                    loadPickLists()
                    updateFacilitiesByType(towerDetail?.facilities__c, "Tower__cFacilities__c")
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // This fills single-choice pick lists. Each stored content value is split on ";" and every
        // id is looked up in the result. When an id matches, its label replaces the content, so
        // with several matches the last one wins.
        viewModel.customerPickList.observe(this) {
            if (it.isNotEmpty()) {
                fieldKeys.forEach { key ->
                    moreDetailList.forEach { moreDetail ->
                        if (key == moreDetail.contorl[0].content) {
                            val values = moreDetail.contorl[0].content?.split(";")
                            values?.forEach { value ->
                                it.forEach {
                                    if (value == it.id) {
                                        it.valueC?.let { valueC ->
                                            moreDetail.content = valueC
                                        }
                                    }
                                }
                            }
                        }
                        adapter2.notifyDataSetChanged()
                    }
                }
            }
        }

        // This fills multi-choice pick lists. Each matching id adds its label to the row's tags,
        // so "a;b" with both ids known adds two tags in the order they were split.
        viewModel.customerMulPickList.observe(this) {
            if (it.isNotEmpty()) {
                fieldValues.forEach { key ->
                    moreDetailList.forEach { moreDetail ->
                        if (key == moreDetail.contorl[0].content) {
                            val values = moreDetail.contorl[0].content?.split(";")
                            values?.forEach { value ->
                                it.forEach {
                                    if (value == it.id) {
                                        it.valueC?.let { valueC ->
                                            moreDetail.tags.add(valueC)
                                        }
                                    }
                                }
                            }
                        }
                        adapter2.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * This loads tower feature lookups, one fetch per ";"-separated field that is present. A null
     * field triggers no fetch, but an empty string still fetches with a single empty id.
     */
    private fun loadFeatures() {
        // The same featuresRequest object is reused for every table. The table name and ids must
        // be set right before each fetch, because the next block overwrites them.
        towerDetail?.features__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_INTERIOR_FEATURES
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.interiorAccessibility__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_INTERIOR_ACCESSIBILITY
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.upgrades__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_UPGRADES
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.baseImprovements__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_BASE_IMPROVEMENTS
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }

        towerDetail?.waterFront__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_WATERFRONT
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }

        when (towerDetail?.buildingStyle__c) {
            "Townhome/Rowhouse" -> {
            }
        }

        towerDetail?.slope__c?.let {
            viewModel.fetchSlopeFromDb(this, it)
        }

    }

    /**
     * This resolves the tower's pick-list and lookup fields after its detail has arrived. It reads
     * towerDetail, so it must run after that field has been assigned.
     */
    private fun loadPickLists() {
        towerDetail?.itemLyingTransferred__c?.split(";")?.let {
            viewModel.customerFieldsRequest.tableName = TABLE_CUSTOM_LABEL_C
            viewModel.customerFieldsRequest.ids = it
            viewModel.fetchCustomerPickList()
        }

        towerDetail?.auctionMode__c?.split(";")?.let {
            viewModel.customerFieldsRequest.tableName = TABLE_CUSTOM_LABEL_C
            viewModel.customerMulPickListRequest.ids = it
            viewModel.fetchMulCustomerPickList()
        }

        // floorType__c feeds two separate lookups, the flooring-type one here and the
        // product-flooring one further down. Each one splits the value again.
        towerDetail?.floorType__c?.split(";")?.let {
            viewModel.fetchFloorTypeFromDb(this, it.toTypedArray())
        }

        towerDetail?.existingFlooring__c?.split(";")?.let {
            viewModel.fetchFlooringFromDb(this, it.toTypedArray())
        }

        towerDetail?.item_Type__c?.let {
            viewModel.fetchTowerTypeFromDb(this, it)
        }

        towerDetail?.electricity__c?.let {
            viewModel.fetchTowerProvidersFromDb(this, it)
        }

        towerDetail?.floorType__c?.let { floorType ->
            val values = floorType.split(";")
            viewModel.fetchProductFlooringFromDb(this, values.toTypedArray())
        }

        towerDetail?.coverIsAvailableLocation__c?.let { coverIsAvailableLocation ->
            coverIsAvailableLocation.let {
                viewModel.fetchCoverAvailableFromDb(this, it)
            }
        }

        towerDetail?.coverDisposalLocation__c?.let { coverDisposalLocation ->
            coverDisposalLocation.let {
                viewModel.fetchCoverDisposalFromDb(this, it)
            }
        }

        towerDetail?.decontamination__c?.let { decontamination ->
            decontamination.let {
                viewModel.fetchDecontaminationFromDb(this, it)
            }
        }

        towerDetail?.poolType__c?.let { poolType ->
            poolType.let {
                viewModel.fetchPoolTypeFromDb(this, it)
            }
        }
    }

    /**
     * The intent extras decide which single detail request runs, and therefore which of the three
     * observers in initData gets data. An unknown or missing type starts no request and shows no
     * loading indicator.
     */
    override fun initBeforeViews() {
        propertyType = intent.getStringExtra("property_type")
        id = intent.getStringExtra("id")
        // The default is 0 when the caller passes no tab position.
        tabPosition = intent.getIntExtra("property_tab_position", 0)
        when (propertyType) {
            "Community", "Multi-Unit" -> {
                showLoading()
                viewModel.fetchPropertyDetail(PropertyDetailRequest(id))
            }

            "House", "Unit", "Single Dwelling" -> {
                showLoading()
                viewModel.fetchUnitDetail(PropertyDetailRequest(id))
            }

            "Tower" -> {
                showLoading()
                viewModel.fetchTowerDetail(PropertyDetailRequest(id))
            }
        }
    }

    override fun onItemClick(item: MoreDetailData, name: String) {
    }

    override fun initViews() {}

    override fun initListeners() {}

}
