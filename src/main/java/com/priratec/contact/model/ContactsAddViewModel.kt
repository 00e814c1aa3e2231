/*
 * Backs a screen that adds or edits a contact, and can fill that contact from a lead. Server calls
 * go through the repo, which writes its result into one of the StateLiveData fields passed to it.
 * Local lookups go through DatabaseUtil, and their results are set on plain LiveData fields. The
 * form itself lives in linesData: setAllItems builds it first, and updateItems (only after leadId
 * is set) fills its shared request from the lead. The location methods choose a level from session
 * settings, keep only the requested ids and publish labels such as "parent>value".
 */
package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.contact.repo.ContactsRepo
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.priratec.common.bean.OppoFilterData
import com.priratec.contact.FormLinesItem
import com.priratec.contact.LineItems
import com.priratec.contact.bean.CIRDContact
import com.priratec.net.bean.base.BaseResp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.LeadDetailsResp
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.NewDevOppResp
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppSaveResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.StringUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most methods return nothing; callers observe the field the method writes, because the repo
 * methods publish through the StateLiveData they are given.
 */
class ContactsAddViewModel(private val repo: ContactsRepo) : ViewModel() {

    /**
     * Set by queryPickListFromDB, which queryDBConfigData calls for the contact config lists.
     */
    val pickList = MutableLiveData<Array<PickListData>>()
    /**
     * Set by queryMetaPickListFromDB, so queryMetaPickList and queryDBConfigData share it and
     * whichever finishes last wins.
     */
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    /**
     * Written by both loadContactDetail and queryContactDetailsAsync.
     */
    val contactDetails = StateLiveData<Array<ContactDetailResp>>()
    /**
     * Filled by search, while relatedCompsSource below is filled by searchSource.
     */
    val relatedComps = StateLiveData<Array<RelatedCompResp>>()
    val relatedCompsSource = StateLiveData<Array<RelatedCompResp>>()
    /**
     * getTagsNameFromDB and getTagsNameFromDB2 run the same query, but write tags and tagNames
     * respectively.
     */
    val tags = MutableLiveData<Array<PickListData>>()
    val tagNames = MutableLiveData<Array<PickListData>>()
    /**
     * Filled by queryLeadDetails; updateItems reads it once, through a self-removing observer.
     */
    val leadDetails = StateLiveData<LeadDetailsResp>()
    val profileSaveResult = StateLiveData<String>()
    /**
     * Set by queryPickListFromDB2, and metaPickListDb below by queryMetaPickListFromDB2, which are
     * the targets of queryFacilityAndMetaData.
     */
    val pickListByFields = MutableLiveData<Array<PickListData>>()
    val metaPickListDb = MutableLiveData<Array<MetaPickListData>>()
    /**
     * Maps each field to its pick list values; each "Contact" call of queryPickList adds or
     * replaces one field and republishes the same map.
     */
    private val _contactPickListMap = MutableLiveData<HashMap<String, Array<PickListData>>>()
    val contactPickListMap: LiveData<HashMap<String, Array<PickListData>>> get() = _contactPickListMap
    private val _leadPickListMap = MutableLiveData<HashMap<String, Array<PickListData>>>()
    val leadPickListMap: LiveData<HashMap<String, Array<PickListData>>> get() = _leadPickListMap
    /**
     * One output per level (1 to 3) and module, written by getFullLocations, getFullLocations2 and
     * getFullLocations3 in turn.
     */
    private val _locationsLevel1Lead = MutableLiveData<Array<String>>()
    val locationsLevel1Lead: LiveData<Array<String>> get() = _locationsLevel1Lead
    private val _locationsLevel2Lead = MutableLiveData<Array<String>>()
    val locationsLevel2Lead: LiveData<Array<String>> get() = _locationsLevel2Lead
    private val _locationsLevel3Lead = MutableLiveData<Array<String>>()
    val locationsLevel3Lead: LiveData<Array<String>> get() = _locationsLevel3Lead
    private val _locationsLevel1Contact = MutableLiveData<Array<String>>()
    val locationsLevel1Contact: LiveData<Array<String>> get() = _locationsLevel1Contact
    private val _locationsLevel2Contact = MutableLiveData<Array<String>>()
    val locationsLevel2Contact: LiveData<Array<String>> get() = _locationsLevel2Contact
    /**
     * Written by getFullLocations3 for the "Contact" module.
     */
    val locationsLevel3Contact = MutableLiveData<Array<String>>()
    /**
     * Results of saveNewDevOpp and saveOpportunity.
     */
    val newDevOpp = StateLiveData<NewDevOppResp>()
    val oppSaveResult = StateLiveData<OppSaveResp>()
    /**
     * Set by getCustomUnitsFromDB.
     */
    val customPickList = MutableLiveData<Array<PickListData>>()

    /** The cover form: its lines as it starts (none), then as set and filled; its images. */
    val originalLineItems = LineItems()
    /**
     * Stays null until setAllItems runs; updateItems and getCheckList do nothing useful before
     * then.
     */
    val linesData = MutableLiveData<LineItems>()
    /**
     * Starts as an empty list rather than null.
     */
    val imagesDataGroup = MutableLiveData<ArrayList<String>>(arrayListOf())

    /** The lead that the cover form is filled from. */
    var leadId: String? = null

    /** The form's lines, one for each enabled field, over the form's one request. */
    fun setAllItems(fields: Array<OppoFilterData>?) {
        // Reuses the request of the current lines, so calling this again keeps values already
        // entered; the first call takes the request from originalLineItems.
        val request = (linesData.value ?: originalLineItems).request
        // A null array gives no lines; for example, three fields with one disabled give two lines,
        // and both point at the same request object.
        linesData.value = LineItems(ArrayList(fields.orEmpty().filter { it.enable }.map { FormLinesItem(it, request) }), request)
    }

    /**
     * Edit mode means only that a lead id has been set, not that any data has loaded.
     */
    fun isEdit() = leadId != null

    /** Fills the form's contact with the lead's values, then shows the lines again. */
    fun updateItems() {
        // The observer is registered before the query starts, so the response can't be missed; it
        // removes itself on its first value, so later lead loads don't refill the form.
        leadDetails.observeForever(object : Observer<BaseResp<LeadDetailsResp>> {
            override fun onChanged(value: BaseResp<LeadDetailsResp>) {
                leadDetails.removeObserver(this)
                // If setAllItems hasn't run yet, the response is dropped, and because the observer
                // is already removed, a later response won't be applied either.
                val items = linesData.value ?: return
                // A Gson round trip copies the lead's dataobj into a CIRDContact by matching JSON
                // names, and the id is cleared so the contact carries no lead id; a null dataobj
                // leaves the contact unchanged.
                value.data?.dataobj?.let { items.request.contact = Gson().fromJson(Gson().toJson(it), CIRDContact::class.java).apply { id = null } }
                // Setting the same object again still notifies observers, so the lines redraw with
                // the filled values.
                linesData.value = items
            }
        })
        // Throws if leadId is null, so call this only when isEdit() is true.
        queryLeadDetails(leadId!!)
    }

    /** The labels of the form's required lines that have no value. */
    fun getCheckList(): List<String> {
        // With no lines there is nothing to check, so the list is empty.
        val items = linesData.value ?: return emptyList()
        // The contact is turned into a JSON object so that each line's field name can look up its
        // value; a null contact checks as an empty one, so every required line is reported.
        val values = Gson().toJsonTree(items.request.contact ?: CIRDContact()).asJsonObject
        // Lines without a key are skipped. A required line is reported when its value is absent,
        // null, not a primitive (an array or object) or a blank string; for example, "LastName": "
        // " is reported.
        return items.lines.mapNotNull { it.key }.filter { key ->
            key.required && values.get(key.field)?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()
        }.map { it.label }
    }

    // Level numbers are shifted by the company's location level or starting position, if set
    private fun filterLocationsByLevel(locationList: Array<Location>, level: Int): Array<Location> {
        // Defaults are levels 1, 2 and 3, unless the company settings below change them.
        var level1: Int
        var level2: Int
        var level3: Int

        // When the company's location level is 3 or more, the three levels end at it; for example,
        // 5 gives 3, 4 and 5.
        if ((app.common.base.SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) >= 3) {
            val defaultSelectedLevelC = app.common.base.SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!
            level1 = defaultSelectedLevelC - 2
            level2 = defaultSelectedLevelC - 1
            level3 = defaultSelectedLevelC
        } else {
            level1 = 1
            level2 = 2
            level3 = 3
        }

        // When a starting position is set, it overrides both cases above; for example, 2 gives 2,
        // 3 and 4.
        val startingPositionC = app.common.base.SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC
        if (startingPositionC != null) {
            level1 = startingPositionC
            level2 = startingPositionC + 1
            level3 = startingPositionC + 2
        }

        // levelNewC counts from zero, so level n matches levelNewC n - 1; with starting position
        // 2, the first list holds locations whose levelNewC is 1.
        val locationLevel1 = locationList.filter { it.levelNewC == level1 - 1 }.toTypedArray()
        val locationLevel2 = locationList.filter { it.levelNewC == level2 - 1 }.toTypedArray()
        val locationLevel3 = locationList.filter { it.levelNewC == level3 - 1 }.toTypedArray()

        // Any requested level other than 2 or 3 returns the first list.
        return when (level) {
            2 -> locationLevel2
            3 -> locationLevel3
            else -> locationLevel1
        }
    }

    fun getTagsNameFromDB2(context: Context, tags: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListData(context, tags, "Tags")
            tagNames.value = data
        }
    }

    /**
     * Runs the repo call on the scope's main dispatcher; queryContactDetailsAsync below runs the
     * same call on the IO dispatcher.
     */
    fun loadContactDetail(id: String) {
        viewModelScope.launch {
            repo.queryContactDetailsAsync(ContactDetailReqData(id), contactDetails)
        }
    }

    /**
     * Loads the facility pick lists into pickListByFields and the meta lists into metaPickListDb,
     * apart from the outputs that queryDBConfigData uses.
     */
    fun queryFacilityAndMetaData(context: Context) {
        // Pick list keys join object and field with no separator, while meta keys separate them
        // with a comma.
        val pickListDataFileds: Array<String> = arrayOf(
            "Listing__cFacilities__c",
            "Tower__cFacilities__c",
            "Property__cFacilities__c"
        )
        queryPickListFromDB2(context, pickListDataFileds)

        val metaPickListDataFields: Array<String> = arrayOf(
            "Listing__c,CurrencyIsoCode",
            "Contact,RecordTypeId"
        )
        queryMetaPickListFromDB2(context, metaPickListDataFields)
    }

    /**
     * Writes the same LiveData as queryDBConfigData's meta query.
     */
    fun queryMetaPickList(context: Context) {
        val fields = arrayOf(
            "Contact,RecordTypeId",
            "Contact,Contact_Roles__c",
            "Listing__c,CurrencyIsoCode"
        )
        queryMetaPickListFromDB(context, fields)
    }


    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repo.queryLeadDetailsAsync(
                ContactDetailReqData(id), leadDetails
            )
        }
    }

    /**
     * A module other than "Contact" or "Lead" does nothing.
     */
    fun queryPickList(context: Context, module: String, field: String, ids: Array<String>) {
        when (module) {
            "Contact" -> {
                viewModelScope.launch {
                    val values = DatabaseUtil.queryDBPickListByIdsAsync(context, field, ids)
                    // The map is read after the query returns, on the main thread, so calls for
                    // different fields all end up in it; a repeated field replaces its old values.
                    val mapValue = _contactPickListMap.value ?: HashMap()
                    mapValue[field] = values
                    // Reassigning the same map is what notifies observers of the added field.
                    _contactPickListMap.value = mapValue
                }
            }

            "Lead" -> {
                viewModelScope.launch {
                    val values = DatabaseUtil.queryDBPickListByIdsAsync(context, field, ids)
                    val mapValue = _leadPickListMap.value ?: HashMap()
                    mapValue[field] = values
                    _leadPickListMap.value = mapValue
                }
            }
        }
    }

    fun queryPickListFromDB2(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListByFields(context, field)
            pickListByFields.value = data
        }

    }


    /**
     * The repo publishes the result in newDevOpp.
     */
    fun saveNewDevOpp(request: NewDevOppInsertReqData, context: Context) {
        viewModelScope.launch {
            repo.saveNewDevOpp(request, newDevOpp)
        }
    }

    fun saveOpportunity(oppSaveReq: OppSaveReq) {
        viewModelScope.launch {
            repo.saveOpportunity(oppSaveReq, oppSaveResult)
        }
    }

    fun saveProfileContact(request: ContactProfileInsertReqData, context: Context) {
        viewModelScope.launch {
            repo.saveContactProfileAsync(request, profileSaveResult)
        }

    }

    /**
     * Returns the launched Job, so a caller can cancel an earlier search.
     */
    fun search(lookupFieldSearchReqData: LookupFieldSearchReqData) = viewModelScope.launch {
        repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData, relatedComps)
    }

    fun searchSource(lookupFieldSearchReqData: LookupFieldSearchReqData) = viewModelScope.launch {
        repo.querySourceLookupFieldsAsync(lookupFieldSearchReqData, relatedCompsSource)
    }

    fun getTagsNameFromDB(context: Context, tags: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListData(context, tags, "Tags")
            this@ContactsAddViewModel.tags.value = data
        }
    }

    /**
     * Loads the contact's config pick lists into pickList and its meta lists into
     * metaPickListLiveData.
     */
    fun queryDBConfigData(context: Context) {
        val tabName = arrayOf(
            "ContactTags__c",
            "ContactLanguage__c",
            "ContactNationality__c",
            "ContactIndustry__c",
            "ContactPreference_Way__c",
            "ContactType__c",
            "ContactContact_Source__c"
        )
        // Like queryFacilityAndMetaData, these keys join object and field with no separator.
        queryPickListFromDB(context, tabName)

        val metaTabName = arrayOf(
            "Contact,Contact_Roles__c",
            "Contact,Gender__c",
            "Contact,Rating__c",
            "Contact,Phone",
            "Contact,Salutation",
            "Contact,Category__c",
            "Contact,Agreement__c",
            "Contact,Buyer_Type__c",
            "Contact,Inspection__c",
            "Contact,Viewed_Properties__c",
            "Contact,Lead_Status__c",
            "Contact,LeadSource",
            "Contact,RecordTypeId"
        )
        queryMetaPickListFromDB(context, metaTabName)
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListByFields(context, field)
            pickList.value = data
        }

    }


    /**
     * Looks up the given names in the "Picklist" category.
     */
    fun getCustomUnitsFromDB(context: Context, custom: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
            customPickList.value = data
        }
    }

    fun getFullLocations(context: Context, module: String, ids: Array<String>?, key: String) {
        // A null id array launches nothing and leaves the outputs unchanged.
        ids ?: return

        viewModelScope.launch {
            val dataList = DatabaseUtil.getLocationAll(context)
            // Reads every location, then keeps the first of the three levels worked out by
            // filterLocationsByLevel.
            val level1Locations = filterLocationsByLevel(dataList, 1)

            when (module) {
                "Lead" -> {
                    // Keeps database order, not the order of ids, and ids with no match at this
                    // level are dropped.
                    val filteredLocations = level1Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    _locationsLevel1Lead.value = values
                }

                "Contact" -> {
                    val filteredLocations = level1Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    _locationsLevel1Contact.value = values
                }
            }
        }


    }

    /**
     * Same as getFullLocations, but for the second level, writing the Level2 outputs.
     */
    fun getFullLocations2(context: Context, module: String, ids: Array<String>?, key: String) {
        ids ?: return

        viewModelScope.launch {
            val dataList = DatabaseUtil.getLocationAll(context)
            val level2Locations = filterLocationsByLevel(dataList, 2)

            when (module) {
                "Lead" -> {
                    val filteredLocations = level2Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    _locationsLevel2Lead.value = values
                }

                "Contact" -> {
                    val filteredLocations = level2Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    _locationsLevel2Contact.value = values
                }
            }
        }
    }

    /**
     * Same as getFullLocations, but for the third level, writing the Level3 outputs.
     */
    fun getFullLocations3(context: Context, module: String, ids: Array<String>?, key: String) {
        ids ?: return

        viewModelScope.launch {
            val dataList = DatabaseUtil.getLocationAll(context)
            val level3Locations = filterLocationsByLevel(dataList, 3)

            when (module) {
                "Lead" -> {
                    val filteredLocations = level3Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    _locationsLevel3Lead.value = values
                }

                "Contact" -> {
                    val filteredLocations = level3Locations.filter { ids.contains(it.id) }
                    val values = filteredLocations.map { location ->
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            location.value
                        } else {
                            "${location.parentTitle}>${location.value}"
                        }
                    }.toTypedArray()
                    locationsLevel3Contact.value = values
                }
            }
        }
    }


    /**
     * Runs the repo call on the IO dispatcher, writing contactDetails like loadContactDetail does.
     */
    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactDetailsAsync(
                    ContactDetailReqData(id),
                    contactDetails
                )
            }
        }
    }

    /**
     * postValue is required here because this runs on an IO thread, where setValue would throw.
     */
    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(data)
            }
        }
    }

    /**
     * Same as queryMetaPickListFromDB, but it publishes to metaPickListDb.
     */
    fun queryMetaPickListFromDB2(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListDb.postValue(data)
            }
        }
    }
}
