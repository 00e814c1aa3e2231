/*
 * Reads, restores, resets or trims filter selections across labelled views. It acts only on views
 * that are FilterPage instances, and keys each selection by its page label.
 */
package app.listing.filter

import android.view.View
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow

abstract class FilterPageGroup {

    /**
     * Must be assigned before any method runs, since every method iterates over it.
     */
    lateinit var pairs: List<Pair<String, View>>

    var selections: HashMap<FilterData, Array<FilterRow>> = HashMap()

    /**
     * Собирает текущий выбор со всех страниц, запоминает его и возвращает.
     */
    fun collectSelections(): HashMap<FilterData, Array<FilterRow>> {

        val selectedRows = HashMap<FilterData, Array<FilterRow>>()

        pairs.forEach { (label, view) ->

            if (view is FilterPage) {

                // The key is the page label plus the view tag as a String, or an empty string when
                // the tag is null.
                selectedRows[FilterData(label, if (view.tag == null) "" else view.tag as String, null, null)] = view.getSelection()

            }

        }

        // Replaces the stored map rather than merging into it.
        selections = selectedRows

        return selectedRows

    }

    /**
     * Передаёт элемент выбора странице с совпадающим именем.
     */
    fun applyFilterRow(filterRow: FilterRow) {
        // Every view labelled with the row's pageName is cast to FilterPage and asked to remove
        // that row.
        pairs.forEach { (label, view) ->
            if (label == filterRow.pageName) (view as FilterPage).removeRow(filterRow)
        }
    }

    /**
     * Применяет переданные выборы к соответствующим страницам.
     */
    fun applySelections(map: HashMap<FilterData, Array<FilterRow>>) {

        map.forEach { (key, selectedRows) ->

            pairs.forEach { (label, view) ->

                if (label == key.label && view is FilterPage) view.setSelection(selectedRows)

            }

        }

    }

    /**
     * Сбрасывает состояние выбора на каждой странице.
     */
    fun resetAll() {

        pairs.forEach { (_, view) ->

            if (view is FilterPage) view.reset()

        }

    }

    companion object {
        /**
         * Yields element 0, or null when the array is null or empty.
         */
        fun <T> Array<T>?.firstOrNull(): T? = if ((this?.count() ?: 0) > 0) this?.get(0) else null
    }
}
