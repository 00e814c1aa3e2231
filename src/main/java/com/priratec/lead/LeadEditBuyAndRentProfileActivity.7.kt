package com.priratec.lead

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.MetaPickListMultipleDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.StringUtil
import core.base.event.bus.LiveDataBus
import java.math.BigDecimal

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(),
    LeadProfileAdapter.OnProfileItemListener {

    private val viewModelLazy by viewModels<LeadBuyAndRentViewModel>()
    private lateinit var contactKey: String
    private lateinit var itemKey: String

    private var locations: Array<Location>? = null
    private lateinit var loadingDialog3: SaveLoadingDialog
    private var configBean: AddLeadConfigBean? = null
    private var itemTypes: ArrayList<AddLeadItemTypeBean> = ArrayList()
    private lateinit var insertReqData: LeadProfileInsertReqData
    private lateinit var profileId: String
    private lateinit var facilitiesDialog: FacilitiesDialog
    val buildingRows = mutableListOf<DefaultFilterRow>()
    private val areaFilterRows = mutableListOf<DefaultFilterRow>()
    val balconyRows = mutableListOf<DefaultFilterRow>()
    val ageFilterRows = mutableListOf<DefaultFilterRow>()
    val bathroomRows = mutableListOf<DefaultFilterRow>()
    val furnishingRows = mutableListOf<DefaultFilterRow>()
    val featureOptions = mutableListOf<DefaultFilterRow>()
    val floorRows = mutableListOf<DefaultFilterRow>()
    val propertyFacilities = mutableListOf<PickListData>()
    val tenureOptions = mutableListOf<PickListData>()
    val inventoryOptions = mutableListOf<PickListData>()
    private var propertyFacilityItems: ArrayList<PickListData> = arrayListOf()
    private var featurePickList: ArrayList<PickListData> = arrayListOf()
    private var selectedInventories: ArrayList<PickListData> = arrayListOf()

    companion object

    override fun initViews() {
        getViewModel().bindLifecycle(this)
        // itemKey is a non-null String, so this block always runs and the profile query is always
        // issued, even when no id was passed.
        itemKey?.let {
            showLoading()
            getViewModel().queryLeadProfileDetailAsync(
                ContactDetailProfileReqData(
                    profileTypeC = contactKey,
                    profileSegmentC = "Residential",
                    contactC = it
                )
            )
        }
    }

    override fun initData() {
        getViewModel().getLeadProfiles().observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.let { model ->
                        val list = model.dataobj
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                // Only the first profile in dataobj is used; further entries are
                                // ignored, and an empty or null list leaves the screen unfilled.
                                setLeadProfiles(list[0])
                            }
                        }
                    }
                    // Placed between setLeadProfiles and handleProfilesResponse, so the config
                    // query starts after the first profile is applied and before the response
                    // handling. It also runs when the list is empty or data is null.
                    getViewModel().queryDBConfigData(this@LeadEditBuyAndRentProfileActivity)
                    it.data?.let { model ->
                        val list = model.dataobj
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                handleProfilesResponse(list[0])
                            }
                        }
                    }
                }

                else -> {
                    // Blank or missing messages show no toast, so a failure without a message
                    // passes silently apart from the dismissed loading state.
                    if (!it.msg.isNullOrBlank()) {
                        it.msg?.let { msg ->
                            ToastUtil.showErrorUtil(this, msg)
                        }
                    }
                }
            }
        }
        getViewModel().getMetaPickListLiveData().observe(this) { list ->
            if (list.isNotEmpty()) {
                loadFilterOptions(list)
            }
        }
        getViewModel().getPickList().observe(this) { list ->
            if (list.isNotEmpty()) {
                distributePickListData(list)
            }
        }
        getViewModel().getLevel1Locations().observe(this) {
            setLevel1Locations(it.toMutableList())
        }
        getViewModel().getLevel2Locations().observe(this) {
            setLevel2Locations(it.toMutableList())
        }
        getViewModel().getLevel3Locations().observe(this) {
            setLevel3Locations(it.toMutableList())
        }
        getViewModel().getSaveResult().observe(this) {
            getSaveLoadingDialog().dismissDialog()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    ToastUtil.showSuccessUtil(
                        this@LeadEditBuyAndRentProfileActivity,
                        getString(R.string.saved_successfully)
                    )
                    // The channel key is getProfileId() and the posted value is getProfileType();
                    // a listener must subscribe under that same key to receive the update before
                    // this screen finishes.
                    LiveDataBus.get().with(getProfileId(), String::class.java)
                        ?.postValue(getProfileType())
                    // Finishes only on success; on failure the screen stays open so the user can
                    // retry the save.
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

    override fun initBeforeViews() {
        loadingDialog3 = SaveLoadingDialog(this)
        // getStringExtra returns null when the extra is absent, and toString() turns that into the
        // text "null", so contactKey is never null and any value other than "Buy" selects the rent
        // title.
        contactKey = intent.getStringExtra("PROFILE_TYPE").toString()
        // Same as contactKey: a missing "id" extra becomes the string "null", so itemKey is always
        // set and the let in initViews always runs.
        itemKey = intent.getStringExtra("id").toString()
        if (contactKey == "Buy") {
            setTitleText(getString(R.string.contact_edit_buy_profile))
        } else {
            setTitleText(getString(R.string.contact_edit_rent_profile))
        }
        setRightText(getString(R.string.title_right_save)) {
            // Nothing is sent and no dialog appears unless the ranges pass, so an invalid range
            // gives no save request.
            if (isRangeValid()) {
                getSaveLoadingDialog().showDialog(this)
                getInsertReqData().profileTypeC = getContactKey()
                getInsertReqData().leadC = getProfileType()
                // Copies the loaded profile's id, so the save targets that profile; if no profile
                // was loaded this is null.
                getInsertReqData().id = getLeadProfiles()?.id
                // Matches the segment used by the detail query in initViews.
                getInsertReqData().profileSegmentC = "Residential"
                getViewModel().saveLeadProfile(getInsertReqData(), this)
            }
        }
        setupProfileList()
    }

    fun getFacilitiesDialog(): FacilitiesDialog {
        return facilitiesDialog
    }

    override fun onSingleSelect(bean: AddLeadConfigBean) {
        val fieId = bean.fieId
        // The options always come from areaFilterRows, whatever field bean is; a copy is passed so
        // changes made by the dialog do not touch the stored list.
        val filterRows = MetaPickListSingleSelectDialog(
            areaFilterRows.toMutableList(),
            bean.singleText
        ) {
            // A null result means nothing was picked, so the field text and the request are left
            // unchanged.
            if (it == null) return@MetaPickListSingleSelectDialog
            getItemList().forEach { vb ->
                when (vb.bean.fieId) {
                    fieId -> {
                        vb.bean.singleText = it.label
                        getAdapter().notifyDataSetChanged()
                        // Passes the picked row's id, not its label, to the request; the label is
                        // only shown in the list.
                        forwardMeasureField(
                            vb.bean.fieId,
                            it.id
                        )
                    }
                }
            }
        }
        filterRows.show(supportFragmentManager, "showSelectDialog")
    }

    fun getCurrentConfig(): AddLeadConfigBean? = configBean


    override fun onMinValueChanged(bean: AddLeadConfigBean, value: String) {
        // Every item whose field matches gets the new text, so the list shows what was typed even
        // for fields with no branch below.
        itemTypes.forEach { existing ->
            if (existing.bean.fieId == bean.fieId) {
                existing.bean.minText = value
            }
        }

        // Parsed only for the fields handled below.
        fun decimalValue(): BigDecimal? =
            if (!StringUtil.isEmpty(value)) {
                // BigDecimal throws NumberFormatException on text that is not a number, such as
                // "1,000" or a lone "-", so callers must supply only numeric input.
                BigDecimal(value)
            } else {
                // Empty input clears the minimum to null rather than setting it to zero.
                null
            }

        // Field ids without a branch, such as an unknown id, only update the displayed text and
        // never reach insertReqData.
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
        // Nested loops cost locationList size times locationId size. Entries are appended without
        // clearing or checking for duplicates, so calling this twice for the same field adds the
        // same items again. Ids that match nothing are skipped.
        locationList?.forEach {
            for (id in locationId) {
                if (id == it.id) {
                    // Any fieId other than the three listed still walks the loops but adds
                    // nothing.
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

    override fun onMultiSelect(bean: AddLeadConfigBean) {
        val fieId = bean.fieId
        // Only furnishing has options; every other field receives an empty list that the second
        // when then ignores.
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
                        bean.multipleCountDate
                    ) { list ->
                        getItemList().forEach {
                            if (it.bean.fieId == bean.fieId) {
                                it.bean.multipleCountDate = list
                                // Selected ids are joined with ";", for example ids a and b give
                                // "a;b". A null selection sets the field to null, and an empty
                                // selection gives "".
                                insertReqData.furnishingTypeC =
                                    list?.map { it.id }?.toMutableList()
                                        ?.joinToString(separator = ";")
                                // Called once for each matching item, so fields with the same id
                                // each trigger a full refresh.
                                getAdapter().notifyDataSetChanged()
                            }
                        }
                    }.show(supportFragmentManager, "showSelectMultipleDialog")
                }

                else -> {}
            }
        }
    }
}
