/*
 * Builds the filter pages for residential property search from the bundled
 * form-property-fields.json and maps the user's choices into the propertyC part of a
 * PropertyRequest. Construction applies custom labels from the session's property search-field
 * mapping but does not read its enabled flag, so only rows typed "hidden" in the JSON are dropped.
 * It also keeps the select-group, facilities and developer pages, which start empty.
 * setPickListItems later splits one pick-list array by filterFieldasC and fills all three.
 * applyFilters then reads collectSelections and overwrites the matching request fields.
 */
package app.property.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import app.listing.filter.PickListFilterBuilder
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.toFilterRows
import com.priratec.common.filter.TreeSelectPage
import com.priratec.common.filter.YesNoFilterPage
import com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.filter.multicheckwcountpage.LabelSingleCheckFilterPage
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import com.priratec.common.utils.DataUnit
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.properties.bean.request.PropertyRequest

/**
 * The Builder builds Filter Pairs according to Metadata.
 *
 */
internal class PropertyFilterBuilder(
    context: Context,
    private val mediator: FilterMediator,
) : FilterPageGroup() {
    /**
     * If the JSON has several "select-group" rows, this keeps the last one built, and only that
     * one receives the contact-tag items.
     */
    private var selectGroupPage: MultiCheckwCountFilterPage? = null

    /**
     * Like selectGroupPage, this holds the last "facilities-multiple" page; it stays null if there
     * is none.
     */
    private var facilitiesPage: TreeSelectPage<PickListData>? = null
    private var developerPage: MultiCheckFilterPage? = null

    /**
     * This runs after the page properties above are set to null, so the references assigned during
     * createFilterPages survive.
     */
    init {
        pairs = createFilterPages(context)
    }

    private fun createFilterPages(context: Context): List<Pair<String, View>> {
        val data = GetGsonDataUtil.getSearchListingFilterData("form-property-fields.json",context)
        data.forEach {
            SessionState.systemInfo?.searchFieldsMappingC?.searchProperty?.forEach { s ->
                if(it.field == s.field) {
                    // A label is replaced only by a non-empty custom label; a null or empty one
                    // keeps the JSON label.
                    if (s.setting?.customLabel != null && !s.setting!!.customLabel.isNullOrEmpty()) {
                        it.label = s.setting!!.customLabel!!
                    }
                }
            }
        }
        return data.filterNot {
            it.type == "hidden"
        }.map { data ->
            when (data.type) {
                "single-group" -> {
                    data.label to LabelSingleCheckFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                    }
                }

                "select-group" -> {
                    data.label to MultiCheckwCountFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        selectGroupPage = this
                    }
                }

                "checkbox-list" -> {
                    data.label to MultiCheckFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        if (data.field == "Developer")
                            developerPage = this
                    }
                }

                "YesNoradio" -> {
                    data.label to YesNoFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        initOptions()
                    }
                }

                "facilities-multiple" -> {
                    data.label to TreeSelectPage<PickListData>(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        facilitiesPage = this
                    }
                }

                else -> "" to View(context)
            }
        }
    }

    fun applyFilters(req: PropertyRequest): PropertyRequest {
        collectSelections().forEach {
            // Yes/no fields become true only for a first row with id "Yes". The swimming-pool
            // count takes the first row's id as is, and Developer and Facilities take all selected
            // ids.
            when (it.key.field) {
                "New_Development__c" -> it.value.firstOrNull()?.let { row -> req.propertyC.newDevelopmentC = row.id == "Yes" }
                "Is_New_Launch__c" -> it.value.firstOrNull()?.let { row -> req.propertyC.isNewLaunchC = row.id == "Yes" }
                "Developer" -> req.propertyC.developerC = it.value.map { r -> r.id }.toTypedArray()
                "Property__cNumber_of_Swimming_Pool__c" -> it.value.firstOrNull()?.let { row -> req.propertyC.numberOfSwimmingPoolC = row.id }
                "Facilities__c" -> req.propertyC.facilitiesC = it.value.map { r -> r.id }.toTypedArray()
                "Tags__c" -> {
                    // An empty Tags__c selection leaves any earlier tagsC in place, while empty
                    // Developer or Facilities selections set empty arrays.
                    if (it.value.isNotEmpty())
                        req.propertyC.tagsC = it.value.map { r -> r.id }.toTypedArray()
                }
            }
        }
        return req
    }

    /**
     * Particular Part [Contact Tags]
     */
    private fun buildContactTagItems(pickList: Array<PickListData>) {
        val list = mutableListOf<FilterRow>()
        // Maps each group key to its checkboxes; groupData fills it from one pick-list entry per
        // call.
        val dataMap = hashMapOf<String, MutableList<CheckBoxFilterData>>()
        pickList.filter {
            it.filterFieldasC == "ContactTags__c"
        }.forEach {
            PickListFilterBuilder.groupData(it, dataMap)
        }
        // Each group adds a header row, with an empty id and the group key as its label, followed
        // by its checkbox rows. HashMap key order is unspecified, so the order of the groups can
        // differ between runs.
        dataMap.keys.forEach { key ->
            val group = CheckBoxFilterData.CheckBoxGroup(key)
            list.add(FilterRow(id = "", key, data = group))
            dataMap[key]?.forEach {
                // The cast expects groupData to store only CheckBox entries; any other subtype
                // throws.
                val chk = it as CheckBoxFilterData.CheckBox
                // A null id or label becomes an empty string in the row.
                list.add(chk.run { FilterRow(id ?: "", label ?: "", data = it) })
            }
        }
        // Nothing is shown if the JSON produced no "select-group" page.
        selectGroupPage?.setItems(list.toTypedArray())
    }

    /**
     * Distributes pick list data to the facilities, contact tags and developer pages.
     */
    fun setPickListItems(arr: Array<PickListData>) {
        val contactTagsList = mutableListOf<PickListData>()
        val facilitiesList = mutableListOf<PickListData>()
        val developerList = mutableListOf<PickListData>()
        arr.forEach {
            // Entries with a null filterFieldasC or any other value are ignored.
            it.filterFieldasC?.let { f ->
                when (f) {
                    "Property__cFacilities__c" -> {
                        facilitiesList.add(it)
                    }

                    "Property__cDeveloper__c" -> {
                        developerList.add(it)
                    }

                    "ContactTags__c" -> {
                        contactTagsList.add(it)
                    }
                }
            }
        }
        // The facilities page gets both a tree built by DataUnit's toTreeData and the flat
        // facilities list.
        facilitiesPage?.setData(DataUnit.run { facilitiesList.toTreeData() })
        facilitiesPage?.setAllPickListData(facilitiesList)

        // The contact-tag entries are filtered again by ContactTags__c inside
        // buildContactTagItems, which they already match here.
        buildContactTagItems(contactTagsList.toTypedArray())
        // With no "checkbox-list" Developer row in the JSON, developerPage is null and the
        // developer entries are dropped.
        developerPage?.setLabels(developerList.toFilterRows())
    }
}
