/*
 * Drives a form screen that creates or edits one Commercial buy-or-rent profile for a contact or a
 * lead. The screen builds its rows from a bundled field config, adjusted by the session's field
 * settings, and shows them through CommercialContactProfileAdapter. It then loads the stored
 * profile, pick-list rows and location levels from the view model. Every edit made through the
 * adapter callbacks is written both to the row bean and to the shared insertRequest. On save, the
 * ranges are validated, ids and type are stamped on the request, and the result is posted on the
 * event bus before the screen closes. Subclasses can replace the adapter, the save call and the
 * bus key.
 */
package com.priratec.contact

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.FilterProfileData
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.LocationLevelDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.contact.adapter.CommercialContactProfileAdapter
import com.priratec.contact.bean.AddContactConfigBean
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityContactEditBuyAndRentProfileBinding
import com.priratec.contact.model.ContactCommercialBuyAndRentViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.contact.validation.ContactFormValidator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reached through its router path. The intent extras PROFILE_TYPE, "ContactId" and "LeadId" are
 * read in initBeforeViews, and the class is open so that subclasses can override newAdapter,
 * saveProfile and saveEventKey.
 */
@Route(path = "/contact/ContactEditCommercialBuyAndRentProfileActivity")
open class ContactEditCommercialBuyAndRentProfileActivity() :
    BaseActivity<ActivityContactEditBuyAndRentProfileBinding>(),
    CommercialContactProfileAdapter.OnItemActionListener {

    /**
     * The view model is resolved by Koin; all queries and the save go through it, and their
     * results come back on the LiveData observed in initData.
     */
    private val viewModel: ContactCommercialBuyAndRentViewModel by viewModel()

    /**
     * Holds the PROFILE_TYPE extra; it selects the title, the checked type radio and which stored
     * profile counts as existing.
     */
    protected var profileType: String? = null
    /**
     * An empty contactId makes applyFieldSettings use the lead field settings, and this value is
     * what the save event posts.
     */
    protected var contactId: String? = null
    protected var leadId   : String? = null

    private lateinit var adapter: CommercialContactProfileAdapter
    /**
     * Null until a stored Commercial profile of the same type is found; applyMetaPickLists uses it
     * to choose between company defaults and stored values.
     */
    protected var existingProfile: ContactProfileR? = null
    private var filterProfiles: List<FilterProfileData> = ArrayList()
    /**
     * The adapter's rows. Every callback finds its row by fieId, so each field id should appear at
     * most once for the first-match lookups to hit the right row.
     */
    private var itemTypeBeans: ArrayList<AddContactItemTypeBean> = ArrayList()
    protected lateinit var saveLoading: SaveLoadingDialog

    /**
     * Accumulates every edit as it happens; validateNumberRanges reads it and saveProfile sends
     * it, so any value not written here is not saved.
     */
    protected var insertRequest = CommercialContactProfileInsertReqData()
    /**
     * Bus key under which a successful save posts contactId; subclasses may change it so that a
     * different listener is notified.
     */
    protected var saveEventKey = "contactProfileSave"


    /**
     * Candidate lists for the three location levels; each emission replaces the whole list rather
     * than adding to it.
     */
    var preferredLocations1: MutableList<Location> = ArrayList()
    var preferredLocations2: MutableList<Location> = ArrayList()
    var preferredLocations3: MutableList<Location> = ArrayList()

    /**
     * Rebuilt from the pick-list data on each applyMetaPickLists run; the dialogs receive copies
     * of these lists.
     */
    private val currencyRows: MutableList<DefaultFilterRow> = ArrayList()
    private val measureRows:  MutableList<DefaultFilterRow> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_edit_buy_and_rent_profile
    }

    /**
     * Starts the location-level query every time, but the profile detail query only when a contact
     * or lead id was passed in. The config query in initData follows only from that detail
     * response.
     */
    override fun initViews() {
        viewModel.queryLocationAll(this)
        // A null profileType here would throw on the !! in the request below.
        if (contactId != null || leadId != null) {
            showLoading()
            viewModel.queryContactProfileDetailAsync(
                ContactDetailProfileReqData(contactId, profileType!!, "Commercial",leadId)
            )
        }
    }

    /**
     * Registers every observer; together they drive the load, fill and save sequence of the
     * screen.
     */
    override fun initData() {
        viewModel.contactProfileLiveData.observe(this) { resp ->
            dismissLoading()
            // On success only the Commercial profile whose type matches profileType is used; when
            // several match, the first one is used.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val data = resp.data?.dataobj
                val filtered = data?.filter {
                    it.profileSegmentC == "Commercial" && it.profileTypeC == profileType
                }
                // existingProfile is set before the pick-list query is started so that
                // applyMetaPickLists, whenever it runs, takes the stored-value branch instead of
                // writing company defaults into the request.
                if (!filtered.isNullOrEmpty()) existingProfile = filtered.first()
                // Requested even when no stored profile matched, so a new profile still gets its
                // currency and measure rows and defaults.
                viewModel.queryDBConfigData(this)
                // Copies the stored numbers, currency and locations into the request and rows; the
                // measure labels are handled separately by applyMetaPickLists.
                if (!filtered.isNullOrEmpty()) applyProfileResponse(filtered.first())
            } else {
                val msg = resp.msg
                // A failure without a message is dropped silently, with no toast and no retry.
                if (msg.isNullOrBlank()) return@observe
                ToastUtil.showErrorUtil(
                    this,
                    msg
                )
            }
        }

        // An empty array is ignored, so the earlier rows and any labels already shown stay as they
        // were.
        viewModel.metaPickListLiveData.observe(this) { arr ->
            if (arr.isNotEmpty()) applyMetaPickLists(arr)
        }

        viewModel.locationsLevel1LiveData.observe(this) { list ->
            preferredLocations1 = list.toMutableList()
        }
        viewModel.locationsLevel2LiveData.observe(this) { list ->
            preferredLocations2 = list.toMutableList()
        }
        viewModel.locationsLevel3LiveData.observe(this) { list ->
            preferredLocations3 = list.toMutableList()
        }

        // The save dialog is dismissed on both outcomes; only success posts the bus event and
        // closes the screen.
        viewModel.saveResultLiveData.observe(this) { resp ->
            saveLoading.dismissDialog()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(
                    this,
                    getString(R.string.saved_successfully)
                )
                // Posts contactId, which is null when editing a lead profile.
                LiveDataBus.get().with(saveEventKey, String::class.java)?.postValue(contactId)
                finish()
            } else {
                val msg = resp.msg
                if (msg.isNullOrBlank()) return@observe
                ToastUtil.showErrorUtil(
                    this,
                    msg
                )
            }
        }
    }

    /**
     * Rebuilds the currency and measure row lists from the pick-list data and refreshes the type
     * radio. It then either seeds new-profile defaults from the company settings or labels the
     * stored measure and currency values, and ends with one full adapter refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        // Cleared first so that a repeated emission does not append duplicate rows.
        if (currencyRows.isNotEmpty()) currencyRows.clear()
        if (measureRows.isNotEmpty()) measureRows.clear()

        val typeRows: MutableList<DefaultFilterRow> = ArrayList()
        // Only the row whose value equals profileType is marked selected; any other profileType
        // leaves both unchecked.
        typeRows.add(DefaultFilterRow("Buy",  "Buy",  profileType == BUY_TYPE))
        typeRows.add(DefaultFilterRow("Rent", "Rent", profileType == RENT_TYPE))

        // Only the two known keys are used; other keys and rows that convert to null are skipped.
        arr.forEach { data ->
            val row = data.toDefaultFilterRow()
            when (data.key) {
                "Commercial_Unit__c,Lettable_Measure__c" -> row?.let { measureRows.add(it) }
                "Commercial_Listing__c,CurrencyIsoCode"  -> row?.let { currencyRows.add(it) }
            }
        }

        // Apply profile type
        itemTypeBeans.forEach { item ->
            if (item.bean.fieId == "Profile_Type__c") {
                // The radio gets the freshly built rows and shows profileType as its text; a null
                // profileType throws here.
                item.bean.radioData = typeRows
                item.bean.radioText = profileType!!
            }
        }

        // Copied to a local so that the null check holds for the whole branch.
        val existing = existingProfile
        if (existing == null) {
            // Defaults when creating a new profile
            if (measureRows.isNotEmpty()) {
                // The company unit preference wins only if it is one of the row ids. For example,
                // with rows u1 and u2, a preference of u2 selects u2, while an empty preference or
                // u9 falls back to u1.
                val uomPref = SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC
                val row = if (StringUtil.isEmpty(uomPref) || measureRows.none { it.id == uomPref }) measureRows.first()
                else measureRows.first { it.id == uomPref }

                // The same chosen row labels all six measure fields and is written to all six
                // request measure fields.
                itemTypeBeans.forEach { item ->
                    when (item.bean.fieId) {
                        "Lettable__c" -> { item.bean.singleText = row.label; insertRequest.lettableMeasureC = row.id }
                        "Lettable_Unit_Price__c" -> { item.bean.singleText = row.label; insertRequest.lettableUnitPriceMeasureC = row.id }
                        "Saleable_Unit_Price__c" -> { item.bean.singleText = row.label; insertRequest.saleableUnitPriceMeasureC = row.id }
                        "Gross_Unit_Price__c"    -> { item.bean.singleText = row.label; insertRequest.grossUnitPriceMeasureC = row.id }
                        "Saleable__c"            -> { item.bean.singleText = row.label; insertRequest.saleableMeasureC = row.id }
                        "Gross__c"               -> { item.bean.singleText = row.label; insertRequest.grossMeasureC = row.id }
                    }
                }
            }

            // When the company currency matches no row, nothing is chosen and the currency stays
            // empty in the request.
            val curSel = currencyRows.filter { it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode }
            if (curSel.isNotEmpty()) {
                itemTypeBeans.forEach { item ->
                    if (item.bean.fieId == "CurrencyIsoCode") {
                        item.bean.singleText = curSel.first().label
                        insertRequest.currencyIsoCode = curSel.first().id
                    }
                }
            }
        } else {
            // For an existing profile the stored unit values are copied straight into the request,
            // and their row labels are shown on the item text. Null values leave both untouched.
            existing.grossUnitPriceMeasureC
                ?.let { v -> insertRequest.grossUnitPriceMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Gross_Unit_Price__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }
            existing.saleableUnitPriceMeasureC
                ?.let { v -> insertRequest.saleableUnitPriceMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable_Unit_Price__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }
            existing.lettableUnitPriceMeasureC
                ?.let { v -> insertRequest.lettableUnitPriceMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable_Unit_Price__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }
            existing.saleableMeasureC
                ?.let { v -> insertRequest.saleableMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }
            existing.grossMeasureC
                ?.let { v -> insertRequest.grossMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Gross__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }
            existing.lettableMeasureC
                ?.let { v -> insertRequest.lettableMeasureC = v; itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable__c" }?.let { it.bean.singleText = measureRows.firstOrNull { r -> r.id == v }?.label ?: v } }

            // Only the label is set here; the currency id reaches the request through
            // applyProfileResponse. A code that matches no row leaves the label unchanged.
            existing.currencyIsoCode?.let { code ->
                itemTypeBeans.firstOrNull { it.bean.fieId == "CurrencyIsoCode" }?.let { item ->
                    if (currencyRows.isNotEmpty()) {
                        // Every matching row is applied in turn, so with duplicate ids the last
                        // one's label is shown.
                        currencyRows.forEach { if (code == it.id) item.bean.singleText = it.label }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Assigns the lateinit saveLoading and adapter, so it must run before any observer or callback
     * that uses them.
     */
    override fun initBeforeViews() {
        saveLoading        = SaveLoadingDialog(this)
        // The title reads as a buy profile only for an exact "Buy"; any other value, null
        // included, gets the rent title.
        profileType        = intent.getStringExtra(PROFILE_TYPE_KEY)
        contactId          = intent.getStringExtra("ContactId")
        leadId             = intent.getStringExtra("LeadId")

        if (profileType == BUY_TYPE) setTitleText(getString(R.string.pop_edit_commercial_buy_profile))
        else                         setTitleText(getString(R.string.pop_edit_commercial_rent_profile))

        setRightText(getString(R.string.title_right_save),
            View.OnClickListener {
            // A failed validation has already shown its own toast, so nothing else happens and no
            // dialog is shown.
            if (validateNumberRanges()) {
                saveLoading.showDialog(this@ContactEditCommercialBuyAndRentProfileActivity)

                // These values are stamped on at click time rather than at load time, so the
                // request always carries the current type, segment and owner ids.
                insertRequest.profileTypeC    = profileType
                insertRequest.profileSegmentC = "Commercial"
                // Stays null when no stored profile matched, and in that case it also replaces any
                // id copied earlier by applyProfileResponse.
                insertRequest.id              = existingProfile?.id
                insertRequest.contactC        = contactId
                insertRequest.leadC           = leadId

                saveProfile()
            }
        })

        // Builds the rows and the adapter before the data observers can deliver results into them.
        setupItemsAndAdapter()
    }

    override fun initListeners() {  }

    /**
     * Hook for subclasses to supply another adapter; it must still report its callbacks to this
     * activity.
     */
    protected open fun newAdapter() = CommercialContactProfileAdapter(this)

    /**
     * Hook for subclasses to send the request elsewhere; the result is still expected on
     * saveResultLiveData for the dialog to close.
     */
    protected open fun saveProfile() = viewModel.saveCommercialProfileContact(insertRequest, this)

    @SuppressLint("NotifyDataSetChanged")
    override fun onSingleSelect(bean: AddContactConfigBean) {
        val fid = bean.fieId
        // Only the currency select opens a dialog; single-select taps on any other field do
        // nothing.
        if (fid == "CurrencyIsoCode") {
            // Receives a copy of the rows and the current label. A null row from the callback
            // changes nothing.
            MetaPickListSingleSelectDialog(currencyRows.toMutableList(), bean.singleText) { row ->
                row?.let {
                    itemTypeBeans.forEach {
                      if (it.bean.fieId == fid) {
                    it.bean.singleText = row.label
                    adapter.notifyDataSetChanged()
                    // Keeps the request in step with the shown label by storing the row id under
                    // the mapped request field.
                    setInsertField(it.bean.fieId, row.id)
                                               }
                    }
                }
            }.show(supportFragmentManager, "showSelectDialog")
        }
    }

    /**
     * Opens the measure pick list for any range row. The choice reaches the request only for the
     * six fields that setInsertField maps.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onMeasureSelect(bean: AddContactConfigBean) {
        val fid = bean.fieId
        MetaPickListSingleSelectDialog(measureRows.toMutableList(), bean.singleText) { row ->
            row?.let {
                itemTypeBeans.forEach {
                    if (it.bean.fieId == fid) {
                        it.bean.singleText = row.label
                    adapter.notifyDataSetChanged()
                    setInsertField(fid, row.id)
                }
                }
            }
        }.show(supportFragmentManager, "showSelectDialog")
    }

    /**
     * Picks the candidate list by level; an unknown field gets an empty list, and the callback
     * then updates only that row's entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onLocationSelect(bean: AddContactConfigBean) {
        val fid = bean.fieId
        val source = when (fid) {
            "Preferred_Location_Level1__c" -> preferredLocations1
            "Preferred_Location_Level2__c" -> preferredLocations2
            "Preferred_Location_Level3__c" -> preferredLocations3
            else -> ArrayList<Location>()
        }
        LocationLevelDialog(source, bean.locatoinPickListDate, bean.multipleLimit) { list, _ ->
            itemTypeBeans.forEach {
                if (it.bean.fieId == fid) {
                    // The row keeps the selected Location objects for display, while the request
                    // keeps only their ids.
                    it.bean.locatoinPickListDate = list.toMutableList()

                    // The ids are joined with ";", so a and b give "a;b", and an empty selection
                    // gives an empty string rather than null.
                    when (fid) {
                        "Preferred_Location_Level1__c" ->
                            insertRequest.preferredLocationLevel1C = list?.map { l -> l.id }?.joinToString(";")
                        "Preferred_Location_Level2__c" ->
                            insertRequest.preferredLocationLevel2C = list?.map { l -> l.id }?.joinToString(";")
                        "Preferred_Location_Level3__c" ->
                            insertRequest.preferredLocationLevel3C = list?.map { l -> l.id }?.joinToString(";")
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }.show(supportFragmentManager, "showLocationDialog")
    }

    /**
     * Called with a bean that already holds the new location list. It copies that list onto the
     * matching row and rebuilds the request string in the same ";"-joined form, so a null list
     * sets the request field to null.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onLocationsChanged(bean: AddContactConfigBean) {
        itemTypeBeans.forEach {
            if (it.bean.fieId == bean.fieId) {
                when (bean.fieId) {
                    "Preferred_Location_Level1__c" -> {
                        it.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertRequest.preferredLocationLevel1C = bean.locatoinPickListDate?.map { l -> l.id }?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }
                    "Preferred_Location_Level2__c" -> {
                        it.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertRequest.preferredLocationLevel2C = bean.locatoinPickListDate?.map { l -> l.id }?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }
                    "Preferred_Location_Level3__c" -> {
                        it.bean.locatoinPickListDate = bean.locatoinPickListDate
                        insertRequest.preferredLocationLevel3C = bean.locatoinPickListDate?.map { l -> l.id }?.joinToString(";")
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Keeps the raw typed text on the row for redisplay, then parses a copy for the request. For
     * example, "1,250.5" becomes 1250.5. Field ids not listed below update only the text.
     */
    override fun onMinValueChanged(bean: AddContactConfigBean, value: String) {
        itemTypeBeans.forEach {
            if (it.bean.fieId == bean.fieId) it.bean.minText = value
        }
        // An empty input clears the bound to null. Grouping commas are ignored, and text that
        // does not parse as a number, such as "." or "abc", also gives null.
        when (bean.fieId) {
            "Lettable__c"             -> insertRequest.lettableMinC          = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Lettable_Unit_Price__c"  -> insertRequest.lettableUnitPriceMinC = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Saleable_Unit_Price__c"  -> insertRequest.saleableUnitPriceMinC = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Gross_Unit_Price__c"     -> insertRequest.grossUnitPriceMinC    = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Saleable__c"             -> insertRequest.saleableMinC          = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Gross__c"                -> insertRequest.grossMinC             = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Budget"                  -> insertRequest.budgetMinC            = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
        }
    }

    /**
     * Mirrors onMinValueChanged for the upper bound, writing to the max fields of the request.
     */
    override fun onMaxValueChanged(bean: AddContactConfigBean, value: String) {
        itemTypeBeans.forEach {
            if (it.bean.fieId == bean.fieId) it.bean.maxText = value
        }
        // The same parsing rule as onMinValueChanged applies: empty gives null, and non-numeric
        // text gives null.
        when (bean.fieId) {
            "Lettable__c"             -> insertRequest.lettableMaxC          = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Lettable_Unit_Price__c"  -> insertRequest.lettableUnitPriceMaxC = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Saleable_Unit_Price__c"  -> insertRequest.saleableUnitPriceMaxC = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Gross_Unit_Price__c"     -> insertRequest.grossUnitPriceMaxC    = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Saleable__c"             -> insertRequest.saleableMaxC          = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Gross__c"                -> insertRequest.grossMaxC             = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
            "Budget"                  -> insertRequest.budgetMaxC            = if (!StringUtil.isEmpty(value)) value.replace(",", "").toBigDecimalOrNull() else null
        }
    }

    /**
     * Adjusts the loaded field config in place from the session's per-field settings. Contact or
     * lead settings are chosen by whether contactId is empty, and a null settings list leaves the
     * config unchanged.
     */
    private fun applyFieldSettings() {
        val isContactProfile = !StringUtil.isEmpty(contactId)
        val fieldRows = if (isContactProfile) {
            SessionState.systemInfo?.commercialContactProfileObjectField
        } else {
            SessionState.systemInfo?.commercialLeadProfileObjectField
        }
        // Override the local field config with the system field settings
        filterProfiles.forEach { filter ->
            fieldRows?.forEach { row ->
                if (row.fieldC == filter.field) {
                    // A custom label replaces the config label only when it is non-empty.
                    row.settingC
                        ?.takeIf { !StringUtil.isEmpty(it.customLabel) }
                        ?.let { filter.label = it.customLabel!! }
                    row.settingC?.let { setting ->
                        setting.required?.let { filter.required = it }
                        // Settings can only switch a field off; enabled = true never re-enables a
                        // field the config disabled.
                        setting.enabled?.let { if (!it) filter.enable = false }
                    }
                }
            }
        }

        // Disable location group if no enabled location fields exist
        filterProfiles.forEach { filter ->
            if (filter.field == "PreferredLocation") {
                // Checks every config entry of the PreferredLocation group after the settings have
                // been applied, so the location header is hidden when all its members were
                // switched off.
                val hasEnabled = filterProfiles.any { it.group == "PreferredLocation" && it.enable }
                if (!hasEnabled) filter.enable = false
            }
        }
    }

    /**
     * Must run once, after field settings are available in the session. Each call loads the config
     * again and appends rows to itemTypeBeans without clearing it.
     */
    private fun setupItemsAndAdapter() {
        filterProfiles = GetGsonDataUtil.getContactFilterProfileData("form-contact-commercial-profile-fields.json", this)

        // Applied before filtering, so fields that the settings disable never become rows.
        applyFieldSettings()

        // Item view types: 101 radio, 102 select, 103 number range, 107 location levels, 108 line
        val validFields = filterProfiles.filter { it.enable }
        // Each enabled config entry becomes one row, and entries whose type is not one of the five
        // listed are skipped without a row.
        validFields.forEach { filter ->
            when (filter.type) {
                "radio" ->
                    itemTypeBeans.add(
                        AddContactItemTypeBean(
                            101,
                            AddContactConfigBean(
                                lable       = filter.label,
                                fieId       = filter.field,
                                isRequired    = filter.required
                            )
                        )
                    )
                "select" ->
                    itemTypeBeans.add(
                        AddContactItemTypeBean(
                            102,
                            AddContactConfigBean(
                                lable       = filter.label,
                                fieId       = filter.field,
                                isRequired    = filter.required
                            )
                        )
                    )
                "line" ->
                    itemTypeBeans.add(
                        AddContactItemTypeBean(
                            108,
                            AddContactConfigBean(
                                lable       = filter.label,
                                fieId       = filter.field,
                                isRequired    = filter.required
                            )
                        )
                    )
                "number-range" ->
                    itemTypeBeans.add(
                        AddContactItemTypeBean(
                            103,
                            AddContactConfigBean(
                                lable       = filter.label,
                                fieId       = filter.field,
                                isRequired    = filter.required,
                                isMeasure   = filter.isMeasure,
                                min         = filter.min,
                                max         = filter.max
                            )
                        )
                    )
                "location-level-multiple" ->
                    itemTypeBeans.add(
                        AddContactItemTypeBean(
                            107,
                            AddContactConfigBean(
                                lable           = filter.label,
                                fieId           = filter.field,
                                isRequired        = filter.required,
                                multipleLimit   = filter.multipleLimit
                            )
                        )
                    )
            }
        }

        // Built through the overridable hook, then given the row list and attached to the
        // RecyclerView.
        adapter = newAdapter()
        adapter.data = itemTypeBeans
        viewDataBinding.recyclerView.layoutManager  = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter        = adapter
    }

    /**
     * Copies every non-null stored value into the request and onto its row text. Null values leave
     * both untouched, so company defaults or earlier edits stay in place. Numbers are shown
     * through TextUtil.toRoomFormat, and each update refreshes the whole adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    protected fun applyProfileResponse(resp: ContactProfileR) {
        // A stored id is copied here as well, but the save click later sets the id from
        // existingProfile.
        resp.id?.let { insertRequest.id = it }
        resp.currencyIsoCode?.let { insertRequest.currencyIsoCode = it }

        resp.budgetMinC?.let { v ->
            insertRequest.budgetMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Budget" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.budgetMaxC?.let { v ->
            insertRequest.budgetMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Budget" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.grossUnitMinC?.let { v ->
            insertRequest.grossUnitPriceMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Gross_Unit_Price__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.grossUnitMaxC?.let { v ->
            insertRequest.grossUnitPriceMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Gross_Unit_Price__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.saleableUnitPriceMinC?.let { v ->
            insertRequest.saleableUnitPriceMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable_Unit_Price__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.saleableUnitPriceMaxC?.let { v ->
            insertRequest.saleableUnitPriceMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable_Unit_Price__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.lettableUnitPriceMinC?.let { v ->
            insertRequest.lettableUnitPriceMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable_Unit_Price__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.lettableUnitPriceMaxC?.let { v ->
            insertRequest.lettableUnitPriceMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable_Unit_Price__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.saleableMinC?.let { v ->
            insertRequest.saleableMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.saleableMaxC?.let { v ->
            insertRequest.saleableMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Saleable__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.grossMinC?.let { v ->
            insertRequest.grossMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Gross__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.grossMaxC?.let { v ->
            insertRequest.grossMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Gross__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.lettableMinC?.let { v ->
            insertRequest.lettableMinC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable__c" }?.let { it.bean.minText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }
        resp.lettableMaxC?.let { v ->
            insertRequest.lettableMaxC = v
            itemTypeBeans.firstOrNull { it.bean.fieId == "Lettable__c" }?.let { it.bean.maxText = TextUtil.toRoomFormat(v); adapter.notifyDataSetChanged() }
        }

        resp.preferredLocationLevel1C?.let { s ->
            insertRequest.preferredLocationLevel1C = s
            // The location items show the saved entries of the loaded level list, and the raw
            // ";"-joined string is kept in the request.
            itemTypeBeans.firstOrNull { it.bean.fieId == "Preferred_Location_Level1__c" }?.let { val ids = s.split(";"); it.bean.locatoinPickListDate = preferredLocations1.filter { l -> ids.contains(l.id) }.toMutableList(); adapter.notifyDataSetChanged() }
        }
        // Same as level 1: if the level list has not arrived yet, the row shows no entries while
        // the request still holds the stored string.
        resp.preferredLocationLevel2C?.let { s ->
            insertRequest.preferredLocationLevel2C = s
            itemTypeBeans.firstOrNull { it.bean.fieId == "Preferred_Location_Level2__c" }?.let { val ids = s.split(";"); it.bean.locatoinPickListDate = preferredLocations2.filter { l -> ids.contains(l.id) }.toMutableList(); adapter.notifyDataSetChanged() }
        }
        resp.preferredLocationLevel3C?.let { s ->
            insertRequest.preferredLocationLevel3C = s
            itemTypeBeans.firstOrNull { it.bean.fieId == "Preferred_Location_Level3__c" }?.let { val ids = s.split(";"); it.bean.locatoinPickListDate = preferredLocations3.filter { l -> ids.contains(l.id) }.toMutableList(); adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Maps a row's field id to its request field. Ids not listed, such as Budget or location
     * fields, are ignored, and a null value clears the field.
     */
    private fun setInsertField(fid: String, value: String?) {
        when (fid) {
            "Lettable__c"             -> insertRequest.lettableMeasureC          = value
            "Lettable_Unit_Price__c"  -> insertRequest.lettableUnitPriceMeasureC = value
            "Saleable_Unit_Price__c"  -> insertRequest.saleableUnitPriceMeasureC = value
            "Gross_Unit_Price__c"     -> insertRequest.grossUnitPriceMeasureC    = value
            "Saleable__c"             -> insertRequest.saleableMeasureC          = value
            "Gross__c"                -> insertRequest.grossMeasureC             = value
            "CurrencyIsoCode"         -> insertRequest.currencyIsoCode           = value
        }
    }

    /**
     * Returns true only when the required-field check passes and, for every range where both ends
     * are set, min is not above max. The first failing check shows a toast and stops.
     */
    fun validateNumberRanges(): Boolean {
        // Required-field validation first
        if (!ContactFormValidator.validateCommercialProfile(this, itemTypeBeans, insertRequest)) {
            // Required-field problems are reported before any range problem, so only one error
            // shows per attempt.
            return false
        }

        // Then check that no range has its min above its max
        val budgetMin = insertRequest.budgetMinC
        val budgetMax = insertRequest.budgetMaxC
        // Compared as doubles. For example, min 500 and max 300 gives 200 > 0, which fails; equal
        // ends pass, and a range with either end null is not checked.
        if (budgetMin != null && budgetMax != null && budgetMin.toDouble() - budgetMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Budget")
            )
            return false
        }

        val grossUnitMin = insertRequest.grossUnitPriceMinC
        val grossUnitMax = insertRequest.grossUnitPriceMaxC
        // Same min-above-max rule for the gross unit price range.
        if (grossUnitMin != null && grossUnitMax != null && grossUnitMin.toDouble() - grossUnitMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Gross Unit Price")
            )
            return false
        }

        val saleableUnitMin = insertRequest.saleableUnitPriceMinC
        val saleableUnitMax = insertRequest.saleableUnitPriceMaxC
        // The toast for the saleable unit price range names it "Net Unit Price".
        if (saleableUnitMin != null && saleableUnitMax != null && saleableUnitMin.toDouble() - saleableUnitMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Net Unit Price")
            )
            return false
        }

        val lettableUnitMin = insertRequest.lettableUnitPriceMinC
        val lettableUnitMax = insertRequest.lettableUnitPriceMaxC
        // Same min-above-max rule for the lettable unit price range.
        if (lettableUnitMin != null && lettableUnitMax != null && lettableUnitMin.toDouble() - lettableUnitMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Lettable Unit Price")
            )
            return false
        }

        val saleableMin = insertRequest.saleableMinC
        val saleableMax = insertRequest.saleableMaxC
        // The toast for the saleable range names it "Net".
        if (saleableMin != null && saleableMax != null && saleableMin.toDouble() - saleableMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Net")
            )
            return false
        }

        val grossMin = insertRequest.grossMinC
        val grossMax = insertRequest.grossMaxC
        // Same min-above-max rule for the gross range.
        if (grossMin != null && grossMax != null && grossMin.toDouble() - grossMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Gross")
            )
            return false
        }

        val lettableMin = insertRequest.lettableMinC
        val lettableMax = insertRequest.lettableMaxC
        // Same min-above-max rule for the lettable range.
        if (lettableMin != null && lettableMax != null && lettableMin.toDouble() - lettableMax.toDouble() > 0) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error, "Lettable")
            )
            return false
        }

        // Reached only when every range passed or was skipped because an end was null.
        return true
    }

    /**
     * PROFILE_TYPE_KEY is the intent extra name for the profile type. BUY_TYPE and RENT_TYPE are
     * compared against that extra for the title and the type radio.
     */
    companion object {
        const val PROFILE_TYPE_KEY = "PROFILE_TYPE"
        const val BUY_TYPE  = "Buy"
        const val RENT_TYPE = "Rent"
    }
}
