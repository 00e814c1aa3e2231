/*
 * Holds an id and two labels; toString joins them as label;label2;id.
 */
package app.listing.filter

data class FilterOption(
    var id: String,
    var label: String,
    var label2: String,
) {
    override fun toString(): String {
        return "$label;$label2;$id"
    }
}
