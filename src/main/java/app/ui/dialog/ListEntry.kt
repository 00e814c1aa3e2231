/*
 * Models list rows as either a value with an id and name or a header; a value's toString gives
 * name;id.
 */
package app.ui.dialog

sealed class ListEntry {
    data class ValueEntry(
        val id: String,
        val name: String
    ) : ListEntry() {
        override fun toString(): String {
            return "$name;$id"
        }
    }

    data class HeaderEntry(
        val name: String
    ) : ListEntry() {
        override fun toString(): String {
            return "Header(name=$name)"
        }
    }
}
