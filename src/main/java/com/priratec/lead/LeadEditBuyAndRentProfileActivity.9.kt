/*
 * Edits the buy-and-rent intent profile of a lead and shows each profile field as a row in a
 * vertical RecyclerView. The lead key comes from the launching intent. The view model's LiveData
 * results drive a chain of steps: a picklist result starts the building-info query, filter options
 * go to loadFilterOptions, and a loaded profile goes to getLeadProfile. When a result is null, the
 * screen asks for the profile details again instead. Both fill methods write labels into the
 * shared itemTypes beans and raw ids into the shared insertReqData, then refresh the one adapter,
 * so what they show depends on the order in which results arrive. A successful add sets RESULT_OK
 * and closes this route.
 */
package com.priratec.lead

import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.util.StringUtil
import core.system.info.manager.SystemInfoManager

/*
 * 编辑租售线索意向档案界面
 * */

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity :
    BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(),
    LeadProfileAdapter.OnFieldChangeListener {

    /**
     * Read from the rec_ItemKey extra in initSystem and passed to the picklist and profile-detail
     * requests. It stays null when the intent lacks that extra.
     */
    private var itemKey: String? = null

    /**
     * Built in initView over itemTypes. Because it is lateinit, loadFilterOptions and
     * getLeadProfile must not run before initView, or the first notifyDataSetChanged throws.
     */
    private lateinit var adapter: LeadProfileAdapter

    /**
     * Last value emitted by profileInfo, which may be null. loadFilterOptions branches on it:
     * company defaults when it is null, the profile's stored units and currency otherwise.
     */
    private var leadProfiles: LDRLeadProfilesR? = null

    /**
     * Resolved on first use through viewModels(), so the instance comes from this activity's
     * ViewModelStore and outlives configuration changes.
     */
    private val viewModel by lazy {
        viewModels<LeadBuyAndRentViewModel>().value
    }

    /**
     * Beans backing the list rows. Each bean's fieId is the key that every fill loop below matches
     * on, and edits to a bean's texts appear only after the adapter is notified.
     */
    private var itemTypes: ArrayList<AddLeadItemTypeBean> = arrayListOf()

    /**
     * Request object under construction. The fill methods store ids here while the matching rows
     * show labels, so the row text and the stored value can differ.
     */
    private var insertReqData: LeadProfileInsertReqData = LeadProfileInsertReqData()

    /**
     * Filled from the Listing__c,CurrencyIsoCode picklist in loadFilterOptions. Both fill methods
     * use it to turn currency ids into labels for the CurrencyIsoCode row.
     */
    private val buildingRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Unit__c,Unit_Of_Measurement__c picklist rows. Its first entry is the fallback unit when the
     * company setting is empty or not among these ids.
     */
    private val areaFilterRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Options for Floor_Zone__c: a fixed All row, then the Listing__c,Floor_Zone__c picklist
     * values.
     */
    private val balconyRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Options for Segment__c: a fixed All row, then the Listing__c,Segment__c picklist values.
     */
    private val bathroomFilterRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Options for Tower_Type__c: a fixed All row, then the Tower__c,Tower_Type__c picklist values.
     */
    private val bathroomRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Listing__c,Furnishing_Type__c picklist rows, used to map the profile's multi-select
     * furnishing ids to labels.
     */
    private val furnishingRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Irrelevant/Yes/No rows for Has_Carpark__c.
     */
    private val ageFilterRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Irrelevant/Yes/No rows for New_Development__c.
     */
    private val defaultFilterRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Irrelevant/Yes/No rows for Pet_Friendly__c.
     */
    private val amenityFilterRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Irrelevant/Yes/No rows for Internal_Staircase__c.
     */
    private val floorRows: MutableList<DefaultFilterRow> = ArrayList()
    /**
     * Irrelevant/Yes/No rows for Walk_Up__c.
     */
    private val priceFilterRows: MutableList<DefaultFilterRow> = ArrayList()

    override fun initSystem() {
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so every later request may
            // receive a null key.
            itemKey = intent.getStringExtra("rec_ItemKey")
        }
    }

    override fun initView() {
        hasEventBus = true
        // A fresh list and a fresh request object are set before the adapter is built, so the
        // adapter is constructed with this same list object that the fill methods later mutate in
        // place.
        itemTypes = arrayListOf()
        insertReqData = LeadProfileInsertReqData()
        binding.apply {
            mTitle = resources.getString(R.string.leadLeadProfileTitle).toCapital()
            mBtnTxt = resources.getString(R.string.commonConfirm).toCapital()
            setSubTitleTxt(resources.getString(R.string.leadLeadForActivity).toCapital())
            recyclerView.layoutManager = LinearLayoutManager(
                this@LeadEditBuyAndRentProfileActivity,
                RecyclerView.VERTICAL, false
            )
            // The adapter is kept through also, so the fill methods can call notifyDataSetChanged
            // on it directly.
            recyclerView.adapter =
                LeadProfileAdapter(
                    itemTypes,
                    this@LeadEditBuyAndRentProfileActivity
                )
                    .also {
                        adapter = it
                    }


            // Zero durations plus disabled change animations keep the many notifyDataSetChanged
            // calls from animating or cross-fading rows. The !! and the cast rely on the
            // RecyclerView keeping its default animator, which is a SimpleItemAnimator.
            recyclerView.itemAnimator!!.addDuration = 0
            recyclerView.itemAnimator!!.changeDuration = 0
            recyclerView.itemAnimator!!.moveDuration = 0
            recyclerView.itemAnimator!!.removeDuration = 0;
            (recyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
            mClick = this@LeadEditBuyAndRentProfileActivity
        }

    }

    override fun initData() {
        // First request of the chain. Its result arrives through isPickListSuccess, which then
        // triggers the building-info query.
        viewModel.getPickListValues(itemKey)
    }

    override fun initObserve() {
        viewModelLazy = viewModels()
        // With a non-null profile, the detail button text is set and the profile values are
        // written into the rows. With a null profile, the profile-detail request is issued again
        // with itemKey.
        viewModel.profileInfo.observe(this) {
            leadProfiles = it
            if (it != null) {
                binding.includeInclude.layoutLeadDetail.newBtnTxt = "謄本訊息".toCapital()
                getLeadProfile()
            } else {
                viewModel.getItProfilesDetailV2(itemKey)
            }
        }

        // Any emission, whatever its value, sets result -1 (RESULT_OK) and closes this route, so
        // the caller sees success.
        viewModel.isAddSuccess.observe(this) {
            setResult(-1)
            closeActivity(AppRouterPath.LDR_EDITBUYANDRENTPROFILE_ACTIVITY)
        }

        // A non-null picklist result moves on to the building-info query. A null result falls back
        // to the profile-detail request.
        viewModel.isPickListSuccess.observe(this) {
            if (null != it) {
                viewModel.queryBuildingInfoList()
            } else {
                viewModel.getItProfilesDetailV2(itemKey)
            }
        }

        // A non-null option array fills the option lists and the row defaults. A null result falls
        // back to the profile-detail request.
        viewModel.isDefaultFilterSuccess.observe(this) {
            if (null != it) {
                loadFilterOptions(it)
            } else {
                viewModel.getItProfilesDetailV2(itemKey)
            }
        }

        // Any sendBuildingInfo event refreshes building locations through the view model, and its
        // payload is ignored. Observing with this owner ties the subscription to the activity
        // lifecycle.
        LiveEventBus
            .get("sendBuildingInfo")
            .observe(this, Observer { any ->
                viewModel.getItBuildingLocationsDetailV2()
            })
    }

    /**
     * 填充各选项列表；没有意向档案时按公司设置填入默认单位和货币
     */
    fun loadFilterOptions(arr: Array<MetaPickListData>) {
        // Every list is emptied first, so a second options result replaces the rows instead of
        // appending duplicates.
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

        // The five yes/no lists get the same three fixed rows, each with its id equal to its
        // label.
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
        // These three lists begin with an All row ahead of their picklist values, so index 0 is
        // always All.
        balconyRows.add(DefaultFilterRow("", "All", false))
        bathroomFilterRows.add(DefaultFilterRow("", "All", false))
        bathroomRows.add(DefaultFilterRow("", "All", false))

        // Each picklist entry goes to one list, chosen by its object,field key. Entries whose
        // conversion returns null, or whose key is not listed, are dropped. For example, a
        // Tower__c,Tower_Type__c entry lands in bathroomRows and later backs the Tower_Type__c
        // row.
        for (data in arr) {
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

        // Every size check in this run of blocks passes, since each tested list received fixed
        // rows above. Each yes/no field gets Irrelevant both in insertReqData and in its
        // radioText. If getLeadProfile already ran, these lines replace the profile's yes/no
        // values with Irrelevant.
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

        // Floor_Zone__c, Tower_Type__c and Segment__c only receive their option lists here. No
        // default value is chosen for them.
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

        // A local snapshot of leadProfiles chooses the branch. With no profile, defaults come from
        // the company settings. With a profile, its stored units and currency are used.
        val profiles = leadProfiles
        if (profiles == null) {
            if (areaFilterRows.size > 0) {
                // Unit choice: the company unitOfMeasurementC if it is set and present among the
                // areaFilterRows ids, otherwise row 0. The contains check guarantees that first
                // finds a match. Example: ids [sqft, sqm] with company sqm picks sqm; company
                // empty or acre picks sqft.
                val row: DefaultFilterRow =
                    if (StringUtil.isEmpty(SystemInfoManager.getSystemInfo()?.raw?.companyR?.unitOfMeasurementC) ||
                        !areaFilterRows.map { it.id }
                            .contains(SystemInfoManager.getSystemInfo()?.raw?.companyR?.unitOfMeasurementC)
                    ) {
                        areaFilterRows[0]
                    } else {
                        areaFilterRows.first {
                            it.id == SystemInfoManager.getSystemInfo()?.raw?.companyR?.unitOfMeasurementC
                        }
                    }
                // The chosen unit goes to all four area and unit-price rows. Each row shows the
                // label, and the id goes into the matching insertReqData field.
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
            // Currency default: only a row whose id equals the company currencyIsoCode is applied.
            // With no match, neither insertReqData nor the CurrencyIsoCode row changes.
            for (row in buildingRows) {
                if (row.id == SystemInfoManager.getSystemInfo()?.raw?.companyR?.currencyIsoCode) {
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
            // Stored measure values are shown as raw ids, not looked up in areaFilterRows. Each
            // loop stops at the first row with the matching fieId.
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

            // The currency label is looked up in buildingRows. If no row matches, the row keeps
            // its earlier text, and the adapter is refreshed only when currency options exist.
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
    加载意向档案
     */
    override fun getLeadProfile() {
        // Does nothing when leadProfiles is null. Inside apply, unqualified names resolve against
        // the profile before the activity, so only the explicit insertReqData assignments change
        // the request. Lookups here read option lists that loadFilterOptions fills. If options
        // have not arrived yet, those rows keep their earlier text.
        leadProfiles?.apply {
            // The Listing__c row shows buildingName, not the building id.
            if (buildingC.isNotEmpty()) {
                assetBuildingC = buildingC
                for (data: AddLeadItemTypeBean in itemTypes) {
                    if (data.bean.fieId == "Listing__c") {
                        data.bean.singleText = buildingName
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (furnishingTypeC.isNotEmpty()) {
                furnishingTypeHav = furnishingTypeC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Furnishing_Type__c") {
                        // Multi-select value: ids separated by ; are each mapped to a
                        // furnishingRows label and joined with ; into manyText, and ids with no
                        // matching row are skipped. Example: A;B with rows A→Full and B→Part gives
                        // Full;Part.
                        if (furnishingTypeC.contains(";")) {
                            val strings: List<String> =
                                furnishingTypeC.split(";")
                            var values = ""
                            for (i in strings.indices) {
                                for (j in furnishingRows.indices) {
                                    if (strings[i] == furnishingRows[j].id) {
                                        if (i != strings.size - 1) {
                                            values += furnishingRows[j].label + ";"
                                        } else {
                                            values += furnishingRows[j].label
                                        }
                                        break
                                    }
                                }
                            }
                            bean.bean.manyText = values
                        } else {
                            // A single furnishing id is looked up in familyBudgetComputeRows. With
                            // no match, singleText is left unchanged.
                            for (i in familyBudgetComputeRows.indices) {
                                if (furnishingTypeC == familyBudgetComputeRows[i].id) {
                                    bean.bean.singleText =
                                        familyBudgetComputeRows[i].label
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (areaC.isNotEmpty()) {
                areaHav = areaC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Area__c") {
                        // The area row joins the value, the unit and a squared sign, for example
                        // 800 with sqm gives "800 sqm²".
                        bean.bean.singleText = "$areaC ${areaMeasureC}²"
                        adapter.notifyDataSetChanged()
                    }
                }
                areaMeasureC = areaMeasureC
                // The Gross__c and Saleable__c rows first get the unit text. The gross__c and
                // saleable__c blocks further down overwrite it whenever those values are
                // non-empty.
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    when (bean.bean.fieId) {
                        "Gross__c", "Saleable__c" -> {
                            bean.bean.singleText = areaMeasureC
                        }

                        else -> {

                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            if (balconyC.isNotEmpty()) {
                floorZoneC = balconyC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Floor_Zone__c") {
                        // The label lookup keeps the last matching row. Because balconyC is
                        // non-empty here, the All row with its empty id never matches, and with no
                        // match the row text is unchanged.
                        for (i in balconyRows.indices) {
                            if (balconyC == balconyRows[i].id) {
                                bean.bean.singleText =
                                    balconyRows[i].label
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (towerTypeC.isNotEmpty()) {
                towerTypeC = towerTypeC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Tower_Type__c") {
                        for (i in bathroomRows.indices) {
                            if (towerTypeC ==
                                bathroomRows[i].id
                            ) {
                                bean.bean.singleText =
                                    bathroomRows[i].label
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (segmentC.isNotEmpty()) {
                segmentC = segmentC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Segment__c") {
                        for (i in bathroomFilterRows.indices) {
                            if (segmentC ==
                                bathroomFilterRows[i].id
                            ) {
                                bean.bean.singleText =
                                    bathroomFilterRows[i].label
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // For each yes/no field, the stored value goes into insertReqData, and the radio text
            // comes from getStringLabel over that field's fixed Irrelevant/Yes/No list.
            if (newDevelopmentC.isNotEmpty()) {
                insertReqData.newDevelopmentC = newDevelopmentC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "New_Development__c") {
                        bean.bean.radioText =
                            getStringLabel(defaultFilterRows, newDevelopmentC)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (hasCarparkC.isNotEmpty()) {
                insertReqData.hasCarparkC = hasCarparkC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Has_Carpark__c") {
                        bean.bean.radioText =
                            getStringLabel(ageFilterRows, hasCarparkC)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (petFriendlyC.isNotEmpty()) {
                insertReqData.petFriendlyC = petFriendlyC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Pet_Friendly__c") {
                        bean.bean.radioText =
                            getStringLabel(amenityFilterRows, petFriendlyC)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (internalStaircaseC.isNotEmpty()) {
                insertReqData.internalStaircaseC = internalStaircaseC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Internal_Staircase__c") {
                        bean.bean.radioText =
                            getStringLabel(floorRows, internalStaircaseC)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (walkUpC.isNotEmpty()) {
                insertReqData.walkUpC = walkUpC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Walk_Up__c") {
                        bean.bean.radioText =
                            getStringLabel(priceFilterRows, walkUpC)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Gross and saleable sizes and unit prices are copied as text, with no lookup and no
            // formatting.
            if (gross__c.isNotEmpty()) {
                grossC = gross__c
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Gross__c") {
                        bean.bean.singleText = grossC
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (saleable__c.isNotEmpty()) {
                saleableC = saleable__c
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Saleable__c") {
                        bean.bean.singleText = saleableC
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (grossUnitC.isNotEmpty()) {
                grossUnitPriceC = grossUnitC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Gross_Unit_Price__c") {
                        bean.bean.singleText = grossUnitPriceC
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (salebaleUnitC.isNotEmpty()) {
                saleableUnitPriceC = salebaleUnitC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Saleable_Unit_Price__c") {
                        bean.bean.singleText = saleableUnitPriceC
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Currency here changes only the displayed label, found by id in buildingRows. With no
            // match, the earlier text stays.
            if (currencyIsoCode.isNotEmpty()) {
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "CurrencyIsoCode") {
                        for (i in buildingRows.indices) {
                            if (currencyIsoCode == buildingRows[i].id) {
                                bean.bean.singleText =
                                    buildingRows[i].label
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Expected minimum and maximum prices are shown as stored. Nothing here checks that
            // the minimum is below the maximum.
            if (expectedPriceMaxC.isNotEmpty()) {
                expectedPriceMaxC = expectedPriceMaxC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Expected_Price_Max__c") {
                        bean.bean.singleText = "$expectedPriceMaxC"
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            if (expectedPriceMinC.isNotEmpty()) {
                expectedPriceMinC = expectedPriceMinC
                for (bean: AddLeadItemTypeBean in itemTypes) {
                    if (bean.bean.fieId == "Expected_Price_Min__c") {
                        bean.bean.singleText = "$expectedPriceMinC"
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    override fun initListeners() {

    }

    override fun initTitle() {

    }

    /*
    Details Title Close Button OnClick Event
    * */
    override fun onBack() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(view: View, i: Int) {

    }

    /**
     * Layout inflated for this screen; its name matches the generated
     * ActivityLeadEditBuyAndRentProfileBinding type that binding uses.
     */
    override fun contentLayout(): Int {
        return R.layout.activity_lead_edit_buy_and_rent_profile
    }

    companion object {
        private const val AREA_TYPE = 1
        private const val BUDGET_TYPE = 2
    }

    override fun onFieldValueChanged(fieId: String, value: String, editText: EditText) {

    }


}
