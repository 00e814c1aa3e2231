/*
 * initBeforeViews reads the extras, sets the title and save action and builds the form rows.
 * initViews then starts the location, config and profile queries, and initData observes their
 * answers. These can arrive in any order, so the profile is applied again whenever pick lists or
 * locations come after it, each time resolving its stored ids against the lists loaded so far.
 * Edits flow through the adapter callbacks into one insertRequest. Save validates it, fills in
 * type, segment, id and owner, and hands it to saveProfile; the answer returns through
 * saveProfileResult to onProfileSaved.
 */
package com.priratec.contact

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.contact.validation.ContactFormValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.PickListMultipleDialog
import com.priratec.common.widget.LocationLevelDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.contact.adapter.ContactProfileAdapter
import com.priratec.contact.bean.AddContactConfigBean
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityContactEditBuyAndRentProfileBinding
import com.priratec.contact.model.ContactBuyAndRentViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A contact's residential buy or rent profile (the PROFILE_TYPE extra), opened from the contact
 * detail's menu with the contact's "id": the saved profile of that type is filled into the form of
 * form-contact-profile-fields.json, and save writes it back (a new one when the contact has none),
 * then tells the detail on "contactProfileSave".
 */
@Route(path = "/contact/ContactEditBuyAndRentProfileActivity")
open class ContactEditBuyAndRentProfileActivity :
    BaseActivity<ActivityContactEditBuyAndRentProfileBinding>(),
    ContactProfileAdapter.OnItemActionListener {

    private val viewModel: ContactBuyAndRentViewModel by viewModel()

    protected var profileType: String? = null
    protected var contactId: String? = null
    /** With "isLead" the "id" is a lead's: its profile is saved as Lead__c. */
    protected var isLead = false
    /**
     * Null until the profile query finds a match; its id, or null, is what save puts in
     * insertRequest.id.
     */
    protected var existingProfile: ContactProfileR? = null
    private lateinit var adapter: ContactProfileAdapter
    protected lateinit var saveLoading: SaveLoadingDialog
    private val itemTypeBeans = ArrayList<AddContactItemTypeBean>()
    /**
     * One request for the whole screen: the row callbacks write each field into it as the user
     * edits, so at save it holds the latest values.
     */
    protected val insertRequest = ContactProfileInsertReqData()

    protected var preferredLocations: List<Location> = ArrayList()
    protected val propertyTypes = ArrayList<PickListData>()
    protected val facings = ArrayList<PickListData>()
    /**
     * Filled by onMetaPickList; applyDefaults and applyProfile look currency and measure ids up in
     * these rows.
     */
    protected val currencyRows = ArrayList<DefaultFilterRow>()
    protected val measureRows = ArrayList<DefaultFilterRow>()

    override fun getLayoutId(): Int = R.layout.activity_contact_edit_buy_and_rent_profile

    override fun initBeforeViews() {
        saveLoading = SaveLoadingDialog(this)
        profileType = intent.getStringExtra(PROFILE_TYPE_KEY)
        contactId = intent.getStringExtra("id")
        isLead = intent.getBooleanExtra("isLead", false)
        // Only "Buy" gets the buy title; any other type, null included, gets the rent title.
        setTitleText(getString(if (profileType == BUY_TYPE) R.string.pop_edit_buy_profile else R.string.pop_edit_rent_profile))
        setRightText(getString(R.string.title_right_save), View.OnClickListener {
            // The form validator runs first and rangesValid only when it passes; either failure
            // leaves the request unsent and shows no loading dialog.
            if (!ContactFormValidator.validateProfile(this, itemTypeBeans, insertRequest) || !rangesValid()) return@OnClickListener
            saveLoading.showDialog(this)
            insertRequest.profileTypeC = profileType
            // The segment is always "Residential", matching the detail query and the observer's
            // skipping of "Commercial" profiles.
            insertRequest.profileSegmentC = "Residential"
            insertRequest.id = existingProfile?.id
            // Exactly one of contactC and leadC holds the id and the other is null; with isLead
            // false, contactC gets it.
            insertRequest.contactC = contactId.takeUnless { isLead }
            insertRequest.leadC = contactId.takeIf { isLead }
            saveProfile()
        })
        setupItemsAndAdapter()
    }

    override fun initViews() {
        viewModel.queryLocationAll(this)
        viewModel.queryDBConfigData(this)
        // Without an id only the location and config queries run, so no loading is shown and the
        // form keeps its defaults.
        contactId?.let {
            showLoading()
            viewModel.queryContactProfileDetail(ContactDetailProfileReqData(it, profileType, "Residential"))
        }
    }

    override fun initData() {
        // Loading closes on every answer; a failure with a blank message shows nothing.
        viewModel.contactProfile.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // The first profile of this type whose segment is not "Commercial" is kept; with
                // none, existingProfile stays null and save sends a null id.
                existingProfile = resp.data?.dataobj?.firstOrNull { it.profileSegmentC != "Commercial" && it.profileTypeC == profileType }
                existingProfile?.let { applyProfile(it) }
            } else if (!resp.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, resp.msg!!)
            }
        }
        // Entries are split by filterFieldasC, and other fields' entries are dropped. Clearing
        // first keeps a repeated answer from doubling the lists.
        viewModel.pickList.observe(this) { arr ->
            propertyTypes.clear(); facings.clear()
            arr.forEach {
                when (it.filterFieldasC) {
                    "Unit__cProperty_Type__c" -> propertyTypes.add(it)
                    "Unit__cFacing__c" -> facings.add(it)
                }
            }
            // Applied again so the profile's property-type and facing ids resolve against the
            // lists just loaded.
            existingProfile?.let { applyProfile(it) }
        }
        viewModel.metaPickListLiveData.observe(this) { onMetaPickList(it) }
        viewModel.level1Locations.observe(this) { list ->
            preferredLocations = list
            existingProfile?.let { applyProfile(it) }
        }
        viewModel.saveProfileResult.observe(this) { onProfileSaved(it) }
    }

    override fun initListeners() {}

    protected open fun saveProfile() = viewModel.saveProfileContact(insertRequest, this)

    /**
     * Returns null for a field the json lacks or the settings switched off, so every write through
     * bean(...)? for it does nothing.
     */
    private fun bean(fieId: String): AddContactConfigBean? = itemTypeBeans.firstOrNull { it.bean.fieId == fieId }?.bean

    private fun setupItemsAndAdapter() {
        val fields = GetGsonDataUtil.getContactFilterProfileData("form-contact-profile-fields.json", this)
        // The company's settings of the contact profile fields relabel, require or switch off a field.
        SessionState.systemInfo?.contactProfileObjectField?.forEach { row ->
            fields.firstOrNull { it.field == row.fieldC }?.let { filter ->
                row.settingC?.customLabel?.takeIf { it.isNotEmpty() }?.let { filter.label = it }
                // required is overwritten only when the setting gives a value; enabled can only
                // switch a field off, never on.
                row.settingC?.required?.let { filter.required = it }
                if (row.settingC?.enabled == false) filter.enable = false
            }
        }
        // Rows keep the json's order; disabled fields and types outside these five are left out of
        // the form.
        fields.filter { it.enable }.forEach { filter ->
            val type = when (filter.type) {
                "select" -> AddContactItemTypeBean.PROFILE_SELECT
                "select-multiple" -> AddContactItemTypeBean.PROFILE_SELECT_MULTIPLE
                "number-range" -> AddContactItemTypeBean.PROFILE_NUMBER_RANGE
                "location-level-multiple" -> AddContactItemTypeBean.PROFILE_LOCATION_LEVEL_MULTIPLE
                "line" -> AddContactItemTypeBean.PROFILE_LINE
                else -> return@forEach
            }
            itemTypeBeans.add(AddContactItemTypeBean(type, AddContactConfigBean(lable = filter.label, fieId = filter.field,
                isRequired = filter.required, isMeasure = filter.isMeasure, multipleLimit = filter.multipleLimit)))
        }
        adapter = ContactProfileAdapter(this)
        adapter.data = itemTypeBeans
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
    }

    /** A new profile starts in the company's currency and unit of measurement, where the lists hold them. */
    @SuppressLint("NotifyDataSetChanged")
    protected fun applyDefaults() {
        val company = SessionState.systemInfo?.raw?.companyR
        // The saved profile's currency wins over the company's; when neither matches a loaded row,
        // nothing is set.
        val currency = currencyRows.firstOrNull { it.id == (existingProfile?.currencyIsoCode ?: company?.currencyIsoCode) }
        currency?.let { bean("CurrencyIsoCode")?.singleText = it.label; insertRequest.currencyIsoCode = it.id }
        // Measurement falls back one step further: when neither the saved nor the company unit
        // matches, the first loaded row's id goes into the request.
        val measure = measureRows.firstOrNull { it.id == (existingProfile?.saleableMeasureC ?: company?.unitOfMeasurementC) } ?: measureRows.firstOrNull()
        measure?.let { bean("Saleable__c")?.singleText = it.label; insertRequest.saleableMeasureC = it.id }
        adapter.notifyDataSetChanged()
    }

    /** Fills the form and the request from the saved profile, its chosen values looked up in the loaded lists. */
    @SuppressLint("NotifyDataSetChanged")
    protected fun applyProfile(p: ContactProfileR) {
        // A profile without a currency keeps what the request already holds, such as the default
        // applyDefaults set; the label shows only when that id is among the loaded rows.
        insertRequest.currencyIsoCode = p.currencyIsoCode ?: insertRequest.currencyIsoCode
        currencyRows.firstOrNull { it.id == insertRequest.currencyIsoCode }?.let { bean("CurrencyIsoCode")?.singleText = it.label }
        insertRequest.saleableMeasureC = p.saleableMeasureC ?: insertRequest.saleableMeasureC
        measureRows.firstOrNull { it.id == insertRequest.saleableMeasureC }?.let { bean("Saleable__c")?.singleText = it.label }
        // Ranges go through the same callbacks as typed input, so the shown text and the request's
        // numbers stay in step.
        setRange("Budget", p.budgetMinC, p.budgetMaxC)
        setRange("Bedroom", p.bedroomMinC, p.bedroomMaxC)
        setRange("Saleable__c", p.saleableMinC, p.saleableMaxC)
        insertRequest.propertyTypeC = p.propertyTypeC
        // Multi-values are stored as ids separated by ";": "A;B" selects the property types with
        // id A or B. Ids not yet loaded are left out of the shown list, while propertyTypeC keeps
        // the full stored string.
        val types = p.propertyTypeC?.split(";").orEmpty()
        bean("Property_Type__c")?.multiplePickListDate = propertyTypes.filter { it.id in types }.toMutableList()
        insertRequest.facingC = p.facingC
        // A facing id with no loaded entry is shown as the raw id.
        bean("Facing__c")?.singleText = facings.firstOrNull { it.id == p.facingC }?.valueC ?: p.facingC
        insertRequest.preferredLocationLevel1C = p.preferredLocationLevel1C
        val locations = p.preferredLocationLevel1C?.split(";").orEmpty()
        bean("Preferred_Location_Level1__c")?.locatoinPickListDate = preferredLocations.filter { it.id in locations }.toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun setRange(fieId: String, min: java.math.BigDecimal?, max: java.math.BigDecimal?) {
        // A missing row skips the rest; a null bound becomes empty text, which the callbacks store
        // as null.
        onMinValueChanged(bean(fieId) ?: return, min?.let { TextUtil.toRoomFormat(it) }.orEmpty())
        onMaxValueChanged(bean(fieId) ?: return, max?.let { TextUtil.toRoomFormat(it) }.orEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSingleSelect(bean: AddContactConfigBean) {
        if (bean.fieId == "CurrencyIsoCode") {
            // Only currency and facing rows open a dialog here; other field ids are ignored.
            MetaPickListSingleSelectDialog(currencyRows.toMutableList(), bean.singleText) { row ->
                row ?: return@MetaPickListSingleSelectDialog
                bean.singleText = row.label
                insertRequest.currencyIsoCode = row.id
                adapter.notifyDataSetChanged()
            }.show(supportFragmentManager, "showSelectDialog")
        } else if (bean.fieId == "Facing__c") {
            PickListSingleSelectDialog(facings.toTypedArray(), bean.singleText) { pick ->
                pick ?: return@PickListSingleSelectDialog
                // Picking the chosen value again clears it.
                val again = pick.valueC == bean.singleText
                // With "North" shown, picking "North" again leaves both the text and facingC as
                // empty strings, not null.
                bean.singleText = if (again) "" else pick.valueC
                insertRequest.facingC = if (again) "" else pick.id
                adapter.notifyDataSetChanged()
            }.show(supportFragmentManager, "showSelectDialog")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMultiSelect(bean: AddContactConfigBean) {
        // The choices come from propertyTypes; the current picks and the row's multipleLimit are
        // passed in, and the returned list replaces the picks.
        PickListMultipleDialog(propertyTypes.toMutableList(), bean.multiplePickListDate?.toMutableList(), bean.multipleLimit) { list ->
            bean.multiplePickListDate = list
            onPicksChanged(bean)
            adapter.notifyDataSetChanged()
        }.show(supportFragmentManager, "showMultipleDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMeasureSelect(bean: AddContactConfigBean) {
        MetaPickListSingleSelectDialog(measureRows.toMutableList(), bean.singleText) { row ->
            row ?: return@MetaPickListSingleSelectDialog
            bean.singleText = row.label
            insertRequest.saleableMeasureC = row.id
            adapter.notifyDataSetChanged()
        }.show(supportFragmentManager, "showSelectDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLocationSelect(bean: AddContactConfigBean) {
        // The dialog's second result is not used.
        LocationLevelDialog(preferredLocations.toMutableList(), bean.locatoinPickListDate, bean.multipleLimit) { list, _ ->
            bean.locatoinPickListDate = list.toMutableList()
            onPicksChanged(bean)
            adapter.notifyDataSetChanged()
        }.show(supportFragmentManager, "showLocationDialog")
    }

    /**
     * Joins the picked ids with ";", the reverse of applyProfile's split: ids A and B give "A;B",
     * an empty list gives "" and a null list gives null.
     */
    override fun onPicksChanged(bean: AddContactConfigBean) {
        when (bean.fieId) {
            "Property_Type__c" -> insertRequest.propertyTypeC = bean.multiplePickListDate?.joinToString(";") { it.id }
            "Preferred_Location_Level1__c" -> insertRequest.preferredLocationLevel1C = bean.locatoinPickListDate?.joinToString(";") { it.id }
        }
    }

    override fun onMinValueChanged(bean: AddContactConfigBean, value: String) {
        bean.minText = value
        // Commas are stripped before parsing, so "1,500" becomes 1500; empty or unparsable text
        // gives null, which clears that bound.
        val number = value.replace(",", "").takeIf { !StringUtil.isEmpty(it) }?.toBigDecimalOrNull()
        when (bean.fieId) {
            "Budget" -> insertRequest.budgetMinC = number
            "Bedroom" -> insertRequest.bedroomMinC = number
            "Saleable__c" -> insertRequest.saleableMinC = number
        }
    }

    override fun onMaxValueChanged(bean: AddContactConfigBean, value: String) {
        bean.maxText = value
        val number = value.replace(",", "").takeIf { !StringUtil.isEmpty(it) }?.toBigDecimalOrNull()
        when (bean.fieId) {
            "Budget" -> insertRequest.budgetMaxC = number
            "Bedroom" -> insertRequest.bedroomMaxC = number
            "Saleable__c" -> insertRequest.saleableMaxC = number
        }
    }

    /** No range may have its minimum above its maximum; the first that does is named in the error. */
    private fun rangesValid(): Boolean {
        // The first value of each pair is the name the error shows, so the saleable range is named
        // "Saleable", not by its field id.
        val ranges = listOf(
            "Budget" to (insertRequest.budgetMinC to insertRequest.budgetMaxC),
            "Bedroom" to (insertRequest.bedroomMinC to insertRequest.bedroomMaxC),
            "Saleable" to (insertRequest.saleableMinC to insertRequest.saleableMaxC))
        // A range with either bound empty is not checked. BigDecimal's > uses compareTo, so 2.0
        // and 2 count as equal; a budget of 500 to 300 fails and the error names Budget.
        val wrong = ranges.firstOrNull { (_, r) -> r.first != null && r.second != null && r.first!! > r.second!! } ?: return true
        ToastUtil.showErrorUtil(this, getString(R.string.contact_edit_number_error, wrong.first))
        return false
    }

    /**
     * PROFILE_TYPE_KEY is the extra the type is read from; BUY_TYPE is the only value that gets
     * the buy title.
     */
    companion object {
        const val PROFILE_TYPE_KEY = "PROFILE_TYPE"
        const val BUY_TYPE = "Buy"
    }

    /** The currency and measure rows from the meta pick lists, then the form's defaults. */
    protected fun onMetaPickList(arr: Array<MetaPickListData>) {
        // Cleared first so a repeated answer replaces the rows instead of adding to them.
        currencyRows.clear(); measureRows.clear()
        arr.forEach { data ->
            val row = data.toDefaultFilterRow() ?: return@forEach
            when (data.key) {
                "Listing__c,CurrencyIsoCode" -> currencyRows.add(row)
                "Unit__c,Unit_Of_Measurement__c" -> measureRows.add(row)
            }
        }
        // Defaults are applied only once the rows they are looked up in have been filled.
        applyDefaults()
    }

    /** A saved profile tells the contact's detail and closes the form; a refusal shows its message. */
    protected fun onProfileSaved(resp: BaseResp<String>) {
        // The save dialog closes on either outcome; after a failure the form stays open for
        // another try.
        saveLoading.dismissDialog()
        if (resp.dataState == DataState.STATE_SUCCESS) {
            ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
            LiveDataBus.get().with("contactProfileSave", String::class.java)?.postValue(contactId)
            finish()
        } else if (!resp.msg.isNullOrBlank()) {
            ToastUtil.showErrorUtil(this, resp.msg!!)
        }
    }
}
