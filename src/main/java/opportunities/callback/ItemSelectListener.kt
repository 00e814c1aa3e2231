/*
 * Callback reporting which item was selected, by id and position.
 */
package opportunities.callback

interface ItemSelectListener {
    fun onItemSelected(id: String, position: Int)
}
