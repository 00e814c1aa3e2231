/*
 * Models list rows as either an id-and-name value or a header; a value's toString gives name;id.
 */
package app.ui.dialog

sealed class ListItem {
    data class ValueItem(
        val id: String,
        val name: String
    ) : ListItem() {
        override fun toString(): String {
            return "$name;$id"
        }
    }

    data class HeaderItem(
        val name: String
    ) : ListItem() {
        override fun toString(): String {
            return "Header(name=$name)"
        }
    }
}
