/*
 * Callback for reporting an item's move between positions or its dismissal.
 */
package opportunities.callback

interface ItemMoveListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int)

    fun onItemDismissed(position: Int)
}
