package app.listing.filter.data

/**
 * What a row of a grouped check-box list carries in FilterRow.data: a group heading, or one box.
 */
sealed class CheckBoxFilterData {
    data class CheckBoxGroup(val headerText: String) : CheckBoxFilterData()

    data class CheckBox(val id: String?, val label: String?) : CheckBoxFilterData()
}
