/*
 * A filter page that allows one choice among fixed distance ranges, grouped under Airport, Ocean,
 * School and Transportation headers. The constructor inflates the layout, attaches a
 * LabelledSingleCheckAdapter and then loads the built-in rows, in that order. `updateRows` needs
 * the adapter in place or it skips updating the list. The choice is kept in the adapter's
 * `selectedRow`, so `setSelection`, `removeRow` and `getSelection` all read or write that single
 * value. `reset` creates a new adapter, which drops the choice, and reloads the cached `rows`.
 */
package com.priratec.common.filter.multicheckwcountpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.databinding.FilterSinglecheckPageBinding
import com.priratec.common.db.FilterRow

class LabelSingleCheckFilterPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterPage {

    private var adapter: LabelledSingleCheckAdapter? = null
    lateinit var binding: FilterSinglecheckPageBinding
    /**
     * Caches the last list given to `updateRows`, which `reset` uses to reload the new adapter.
     */
    private var rows: Array<FilterRow> = arrayOf()

    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflateBinding()
    }

    /**
     * Builds four groups of rows. Each group starts with a CheckBoxGroup row whose id is empty and
     * which serves as its header. The ranges follow under it. A range id is made of a field, a
     * lower bound and an upper bound, separated by semicolons. For example,
     * "Distance_To_Airport__c;5;10" holds the 5-10km airport range.
     */
    private fun populateRows() {
        val list = mutableListOf<FilterRow>()
        list.add(FilterRow("", "Airport", data = CheckBoxFilterData.CheckBoxGroup("Airport")))
        list.add(FilterRow("Distance_To_Airport__c;0;5", "0-5km", "Distance", CheckBoxFilterData.CheckBox("0-5km", "0-5km")))
        list.add(FilterRow("Distance_To_Airport__c;5;10", "5-10km", "Distance", CheckBoxFilterData.CheckBox("5-10km", "5-10km")))
        list.add(FilterRow("Distance_To_Airport__c;10;20", "10-20km", "Distance", CheckBoxFilterData.CheckBox("10-20km", "10-20km")))
        list.add(FilterRow("Distance_To_Airport__c;20;30", "20-30km", "Distance", CheckBoxFilterData.CheckBox("20-30km", "20-30km")))
        list.add(FilterRow("Distance_To_Airport__c;30;40", "30-40km", "Distance", CheckBoxFilterData.CheckBox("30-40km", "30-40km")))
        list.add(FilterRow("Distance_To_Airport__c;40;50", "40-50km", "Distance", CheckBoxFilterData.CheckBox("40-50km", "40-50km")))
        // The open-ended top range has only a lower bound in its id. "Distance_To_Airport__c;50"
        // stands for 50+km.
        list.add(FilterRow("Distance_To_Airport__c;50", "50+km", data = CheckBoxFilterData.CheckBox("50+km", "50+km")))

        list.add(FilterRow("", "Ocean", data = CheckBoxFilterData.CheckBoxGroup("Ocean")))
        list.add(FilterRow("Distance_To_Ocean__c;0;100", "0-100m", "Distance", CheckBoxFilterData.CheckBox("0-100m", "0-100m")))
        list.add(FilterRow("Distance_To_Ocean__c;100;500", "100-500m", "Distance", CheckBoxFilterData.CheckBox("100-500m", "100-500m")))
        list.add(FilterRow("Distance_To_Ocean__c;500;1000", "500-1000m", "Distance", CheckBoxFilterData.CheckBox("500-1000m", "500-1000m")))
        list.add(FilterRow("Distance_To_Ocean__c;1000;2000", "1000-2000m", "Distance", CheckBoxFilterData.CheckBox("1000-2000m", "1000-2000m")))
        list.add(FilterRow("Distance_To_Ocean__c;2000;5000", "2000-5000m", "Distance", CheckBoxFilterData.CheckBox("2000-5000m", "2000-5000m")))
        list.add(FilterRow("Distance_To_Ocean__c;5000", "5000+m", data = CheckBoxFilterData.CheckBox("5000+m", "5000+m")))

        // The School group stops after 10-20km and ends with a single 20+km range.
        list.add(FilterRow("", "School", data = CheckBoxFilterData.CheckBoxGroup("School")))
        list.add(FilterRow("Distance_To_International_School__c;0;5", "0-5km", "Distance", CheckBoxFilterData.CheckBox("0-5km", "0-5km")))
        list.add(FilterRow("Distance_To_International_School__c;5;10", "5-10km", "Distance", CheckBoxFilterData.CheckBox("5-10km", "5-10km")))
        list.add(FilterRow("Distance_To_International_School__c;10;20", "10-20km", "Distance", CheckBoxFilterData.CheckBox("10-20km", "10-20km")))

        list.add(FilterRow("Distance_To_International_School__c;20", "20+km", "Distance", CheckBoxFilterData.CheckBox("20+km", "20+km")))

        // The Ocean and Transportation ranges are in metres and end at 5000+m. The Airport and
        // School ranges are in kilometres.
        list.add(FilterRow("", "Transportation", data = CheckBoxFilterData.CheckBoxGroup("Transportation")))
        list.add(FilterRow("Distance_To_Transportation__c;0;100", "0-100m", "Distance", CheckBoxFilterData.CheckBox("0-100m", "0-100m")))
        list.add(FilterRow("Distance_To_Transportation__c;100;500", "100-500m", "Distance", CheckBoxFilterData.CheckBox("100-500m", "100-500m")))
        list.add(FilterRow("Distance_To_Transportation__c;500;1000", "500-1000m", "Distance", CheckBoxFilterData.CheckBox("500-1000m", "500-1000m")))
        list.add(FilterRow("Distance_To_Transportation__c;1000;2000", "1000-2000m", "Distance", CheckBoxFilterData.CheckBox("1000-2000m", "1000-2000m")))
        list.add(FilterRow("Distance_To_Transportation__c;2000;5000", "2000-5000m", "Distance", CheckBoxFilterData.CheckBox("2000-5000m", "2000-5000m")))
        list.add(FilterRow("Distance_To_Transportation__c;5000", "5000+m", "Distance", CheckBoxFilterData.CheckBox("5000+m", "5000+m")))

        // Routing through `setRows` stores the list in `rows` as well, so `reset` can restore it.
        setRows(list.toTypedArray())
    }

    private fun setupAdapter() {
        adapter = LabelledSingleCheckAdapter()
        binding.recyclerview.adapter = adapter
    }

    private fun inflateBinding() {
        binding = FilterSinglecheckPageBinding.inflate(LayoutInflater.from(context), this, true)
        setupAdapter()
        populateRows()
    }

    private fun updateRows(rows: Array<FilterRow>) {

        this.rows = rows
        adapter?.rows = rows
        adapter?.notifyDataSetChanged()
    }

    override fun setSelection(selection: Array<FilterRow>) {
        // Only one row can be selected, so only the first element is kept and the rest are
        // ignored. An empty array clears the choice.
        adapter?.selectedRow = if(selection.isEmpty()) null else selection.first()
        adapter?.notifyDataSetChanged()
    }


    /**
     * The argument is not used. Whatever row is selected is cleared, because only one can be.
     */
    override fun removeRow(row: FilterRow) {
        adapter?.selectedRow = null
        adapter?.notifyDataSetChanged()
    }

    /**
     * The given rows replace the whole list, including the built-in distance rows, rather than
     * being added to it.
     */
    override fun addRows(rowData: Array<FilterRow>) {
        updateRows(rowData)
    }

    /**
     * The inner `return` leaves `getSelection` at once with a one-element array. When nothing is
     * selected, the elvis operator returns an empty array instead.
     */
    override fun getSelection(): Array<FilterRow> {
        return adapter?.selectedRow?.let {
            return  arrayOf(it)
        } ?: arrayOf()
    }

    fun setRows(rows: Array<FilterRow>) {
        updateRows(rows)
    }

    /**
     * A new adapter starts with no selected row, so `reset` clears the choice but keeps the
     * current rows.
     */
    override fun reset() {
        setupAdapter()
        updateRows(rows)
    }
}
