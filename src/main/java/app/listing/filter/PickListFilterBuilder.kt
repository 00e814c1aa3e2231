/*
 * Turns pick-list records into grouped data and FilterRow lists for filter pages. The grouping
 * helpers fill a caller-supplied map from group key to CheckBox entries and return that same map,
 * so repeated calls accumulate into it. The list builders flatten groups into rows in which a
 * header row with an empty id comes before its value rows. dedupeDefaultRows merges rows that
 * share an id, and toDateFilterRows turns date items into rows keyed by their value. Records
 * missing a required field are skipped.
 */
package app.listing.filter

import app.listing.filter.data.CheckBoxFilterData
import app.ui.dialog.ListEntry
import app.ui.dialog.ListItem
import com.priratec.common.bean.MetaPickListDateItem
import com.priratec.common.bean.PickListResp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData

object PickListFilterBuilder {

    /**
     * Mutates and returns the passed map; a response lacking groupC, valueC or id adds nothing.
     * Entries within a group keep their call order.
     */
    fun groupResp(
        pickListResp: PickListResp,
        map: HashMap<String, MutableList<CheckBoxFilterData>>
    ): HashMap<String, MutableList<CheckBoxFilterData>> {
        pickListResp.apply {
            if (groupC != null && valueC != null && id != null) {
                if (!map.containsKey(pickListResp.groupC)) {
                    map[pickListResp.groupC!!] = mutableListOf(CheckBoxFilterData.CheckBox(
                        pickListResp.id, pickListResp.valueC))
                } else {
                    map[pickListResp.groupC]?.add(CheckBoxFilterData.CheckBox(
                        pickListResp.id, pickListResp.valueC))
                }
            }
        }
        return map
    }
    /**
     * Works like groupResp but for stored data, where id is not checked: only groupC and valueC
     * must be non-null.
     */
    fun groupData(
        picklistData: PickListData,
        map: HashMap<String, MutableList<CheckBoxFilterData>>
    ): HashMap<String, MutableList<CheckBoxFilterData>> {
        picklistData.apply {
            if (groupC != null && valueC != null) {
                if (!map.containsKey(picklistData.groupC)) {
                    map[picklistData.groupC!!] = mutableListOf(CheckBoxFilterData.CheckBox(
                        picklistData.id, picklistData.valueC))
                } else {
                    map[picklistData.groupC]?.add(CheckBoxFilterData.CheckBox(
                        picklistData.id, picklistData.valueC))
                }
            }
        }
        return map
    }
    /**
     * Rows with a null id or label are dropped. Duplicates keep the first defaultC and join the
     * labels with a comma, e.g. (1,A) then (1,B) gives (1,"A, B"). Output order follows the
     * HashMap's key order, not the input order.
     */
    fun dedupeDefaultRows(list: List<DefaultFilterRow>): List<DefaultFilterRow> {
        val defaultResult = mutableListOf<DefaultFilterRow>()
        val map = HashMap<String, DefaultFilterRow>()
        list.forEach { row->
            row.run {
                if (id==null || label ==null) {
                    return@forEach
                }
                if (!map.containsKey(id)) {
                    map[id] = DefaultFilterRow(id = id, label = label, defaultC = defaultC)
                } else {
                    map[id]!!.let { existing ->
                        val newDefaultRow = DefaultFilterRow(id = id, label = existing.label.plus(", ${label}"), existing.defaultC)
                        map[id] = newDefaultRow
                    }
                }
            }
        }
        map.keys.forEach {
            map[it]?.let { defaultResult.add(it)
            }
        }
        return defaultResult
    }
    /**
     * Groups by groupC and sorts the groups by key, then emits for each group a HeaderItem row
     * with an empty id and the group name, followed by its ValueItem rows in input order.
     */
    fun List<PickListData>.buildTagFilterRows(): List<FilterRow> {
        val tagFilterResult = mutableListOf<FilterRow>()
        val map = HashMap<String, MutableList<ListItem>>()
        forEach { pickListData->
            pickListData.run {
                if (groupC != null && valueC != null ) {
                    if (!map.containsKey(pickListData.groupC)) {
                        map[pickListData.groupC!!] = mutableListOf(ListItem.ValueItem(
                            pickListData.id, valueC))
                    } else {
                        map[pickListData.groupC]?.add(ListItem.ValueItem(
                            pickListData.id, valueC))
                    }
                }
            }
        }

        val sortedMap = map.toSortedMap { s1, s2 ->
            s1.compareTo(s2)
        }
        sortedMap.keys.forEach { key ->
            val title = ListItem.HeaderItem(key)
            tagFilterResult.add(
                FilterRow(
                    "",
                    key,
                    data = title
                )
            )
            // The cast holds because only ValueItem entries are put into the map above.
            sortedMap[key]?.forEach { listItem ->
                listItem as ListItem.ValueItem
                tagFilterResult.add(
                    FilterRow(listItem.id, listItem.name, data = listItem)
                )
            }
        }
        return tagFilterResult
    }
    /**
     * Records with a parentConfigC are children filed under that parent id; the rest are
     * candidates keyed by their own id. Candidates without children become plain rows first; then
     * each candidate with children becomes a HeaderEntry row followed by those children. Both
     * passes run in sorted id order. Children whose parent id matches no candidate record are not
     * emitted.
     */
    fun List<PickListData>.buildTaskTypeFilterRows(): List<FilterRow> {
        val filterRows = mutableListOf<FilterRow>()
        val map = HashMap<String, ListEntry>()
        val hMap = HashMap<String, MutableList<ListEntry>>()
        forEach { pickListData->
            pickListData.run {
                if (parentConfigC != null) {
                    if (valueC != null ) {
                        if (!hMap.containsKey(pickListData.parentConfigC)) {
                            hMap[pickListData.parentConfigC!!] = mutableListOf(
                                ListEntry.ValueEntry(
                                    pickListData.id, valueC))
                        } else {
                            hMap[pickListData.parentConfigC]?.add(
                                ListEntry.ValueEntry(pickListData.id, valueC))
                        }
                    }
                } else {
                    if (valueC != null ) {
                        // A later record with the same id replaces an earlier one.
                        map[pickListData.id] = ListEntry.ValueEntry(id = id, name = valueC)
                    }
                }
            }
        }

        val sortedMap = map.toSortedMap { key, key1 ->
            key.compareTo(key1)
        }
        val sortedHMap = hMap.toSortedMap { key, key1 ->
            key.compareTo(key1) }

        //check for values which are not parents and add them as single entries without header
        sortedMap.keys.forEach { key ->
            if (sortedHMap[key] == null) {
                // Only keys without children reach here, and the entry exists because the key came
                // from sortedMap.
                sortedMap[key].let { listItem->
                    listItem as ListEntry.ValueEntry
                    filterRows.add(FilterRow(
                        listItem.id, listItem.name, data = listItem))
                }
            }
        }
        //prepare parent items with child values
        sortedMap.keys.forEach { key ->
            if (sortedHMap[key] != null) {
               val sheetTitle = (sortedMap[key] as ListEntry.ValueEntry).name
               val data = ListEntry.HeaderEntry((sortedMap[key] as ListEntry.ValueEntry).name)
                filterRows.add(FilterRow("", sheetTitle, data = data))
                sortedHMap[key]?.forEach { listEntry->
                    listEntry as ListEntry.ValueEntry
                    filterRows.add(FilterRow(
                        listEntry.id, listEntry.name, data = listEntry))
                }
            }
        }
        return filterRows
    }
    /**
     * Matches on id alone, so a row with the same id but a different label counts as present.
     */
    fun HashSet<FilterRow>.containsId(row:FilterRow): Boolean {
      return  any {
          it.id == row.id
      }
    }
    /**
     * Every row carries the given title; each group yields a CheckBoxGroup header row followed by
     * its CheckBox rows. Group order follows the HashMap, unlike buildTagFilterRows.
     */
    fun Array<PickListData>.toMultiCheckBoxRows(title: String): Array<FilterRow> {
        // Example: records (g1,a), (g1,b), (g2,c) give a g1 header, a, b, then a g2 header and c,
        // all carrying the title; g1 and g2 may swap places.
        val rows = mutableListOf<FilterRow>()
        val map = HashMap<String, MutableList<CheckBoxFilterData>>()
        forEach { pickListData->
            pickListData.run {
                if (groupC != null && valueC != null) {
                    if (!map.containsKey(pickListData.groupC)) {
                        map[pickListData.groupC!!] = mutableListOf(CheckBoxFilterData.CheckBox(
                            pickListData.id, pickListData.valueC))
                    } else {
                        map[pickListData.groupC]?.add(CheckBoxFilterData.CheckBox(
                            pickListData.id, pickListData.valueC))
                    }
                }
            }
        }
        map.keys.forEach { key ->
            val data = CheckBoxFilterData.CheckBoxGroup(key)
            rows.add(FilterRow("", key, title, data))
            map[key]?.forEach { it ->
                val entry = it as CheckBoxFilterData.CheckBox
                rows.add(FilterRow(entry.id!!, entry.label!!, title, it))
            }
        }
        return rows.toTypedArray()
    }

    /**
     * A null list yields null; items with a null value are dropped, and each remaining value
     * serves as both id and label.
     */
    fun ArrayList<MetaPickListDateItem>?.toDateFilterRows(): Array<FilterRow>? = this?.filter {
        it.value != null
    }?.map {
        FilterRow(it.value!!, it.value!!)
    }?.toTypedArray()
}
