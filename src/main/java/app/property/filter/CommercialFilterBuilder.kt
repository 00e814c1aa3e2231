/*
 * Builds the filter pages for commercial property search from the bundled
 * form-commercial_property-fields.json and writes the user's choices into a PropertyRequest.
 * Construction reads the JSON rows, applies the session's commercial search-field mapping to
 * rename or hide fields, and makes one page per remaining row. It also keeps the estate-type and
 * developer pages. Those two pages start with no options: setEstateTypeItems and setDeveloperItems
 * fill them later from pick-list data. applyFilters reads collectSelections and sets the matching
 * commercialPropertyC fields.
 */
package app.property.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.toFilterRows
import com.priratec.common.filter.InputFilterPage
import com.priratec.common.filter.SingleCheckFilterPage
import com.priratec.common.filter.YesNoFilterPage
import com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.properties.bean.request.PropertyRequest

/**
 * Builder tủ filter cho màn hình tìm kiếm Commercial Property.
 * Đọc SIRSearch để đổi label và ẩn các field bị tắt.
 */
internal class CommercialFilterBuilder(
    context: Context,
    private val mediator: FilterMediator,
) : FilterPageGroup() {

    /**
     * Set only for a "select" row whose field is Estate_Type__c, so it stays null if the JSON
     * lacks that row or the mapping hid it; setEstateTypeItems then does nothing.
     */
    private var estateTypePage: SingleCheckFilterPage? = null
    private var developerPage: MultiCheckFilterPage? = null
    /**
     * The two page properties are declared above this block, so they are initialised to null
     * before createFilterPages assigns them; declared below it, they would be reset to null
     * afterwards.
     */
    init { pairs = createFilterPages(context) }

    private fun createFilterPages(context: Context): List<Pair<String, View>> {
        val fieldsData = GetGsonDataUtil.getSearchListingFilterData("form-commercial_property-fields.json", context)
        fieldsData.forEach {
            // Every mapping entry with the same field name is applied in turn, so a later match
            // overrides an earlier label. A null systemInfo or mapping leaves the JSON rows
            // untouched.
            SessionState.systemInfo?.searchFieldsMappingC?.searchCommercialProperty?.forEach { s ->
                if (it.field == s.field) {
                    if (s.setting?.customLabel != null && !s.setting!!.customLabel.isNullOrEmpty()) {
                        it.label = s.setting!!.customLabel!!
                    }
                    // Only an explicit false hides the field; a missing setting or a null enabled
                    // keeps it.
                    if (s.setting?.enabled == false) {
                        it.type = "hidden"
                    }
                }
            }
        }
        // Drops rows hidden in the JSON as well as rows hidden by the mapping just above.
        return fieldsData.filter {
            it.type != "hidden"
        }.map { data ->
            when (data.type) {
                "select" -> {
                    data.label to SingleCheckFilterPage(context).apply {
                        if (data.field == "Estate_Type__c")
                            estateTypePage = this
                        // The tag holds the JSON field name, the same strings applyFilters matches
                        // on.
                        tag = data.field
                        data.label?.let { title = it }
                    }
                }

                "YesNoradio" -> {
                    data.label to YesNoFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        initOptions()
                    }
                }

                "text" -> {
                    data.label to InputFilterPage(context).apply {
                        tag = data.field
                        data.label?.let { title = it }
                        data.hint?.let { hint = it }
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

                else -> "" to View(context)
            }
        }
    }

    /** Ghi selections vào [req]. */
    fun applyFilters(req: PropertyRequest): PropertyRequest {
        // Keys whose field is not listed are ignored. For Is_New_Launch__c, a first row with id
        // "Yes" gives true, any other id gives false, and no row leaves the request value
        // unchanged.
        collectSelections().forEach {
            when (it.key.field) {
                "Estate_Type__c" -> req.commercialPropertyC.estateTypeC = it.value.firstOrNull()?.id
                "Street_Address__c" -> req.commercialPropertyC.streetAddressC = it.value.firstOrNull()?.id
                "Is_New_Launch__c" -> it.value.firstOrNull()?.let { row -> req.commercialPropertyC.isNewLaunchC = row.id == "Yes" }
                "Developer" -> req.commercialPropertyC.developerNewC = it.value.map { r -> r.id }.toTypedArray()
            }
        }
        // The same request instance is returned, now mutated.
        return req
    }

    fun setEstateTypeItems(arr: Array<MetaPickListData>) {
        // toFilterRow runs for every entry, but takeIf returns null unless the key equals the
        // exact string, and mapNotNull drops those nulls.
        val list = arr.mapNotNull { metaPickListData ->
            metaPickListData.toFilterRow().takeIf { metaPickListData.key == "Commercial_Property__c,Estate_Type__c" }
        }
        estateTypePage?.setLabels(list.toTypedArray())
    }

    fun setDeveloperItems(arr: Array<PickListData>) {
        // Only rows tagged Commercial_Property__cDeveloper__c become developer options.
        developerPage?.setLabels(arr.filter {
            it.filterFieldasC != null && it.filterFieldasC == "Commercial_Property__cDeveloper__c"
        }.toFilterRows())
    }
}
