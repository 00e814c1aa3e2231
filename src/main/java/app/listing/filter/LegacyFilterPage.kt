/*
 * Older page contract that works with plain name strings instead of FilterRow objects, with the
 * same add, select, title and reset roles.
 */
package app.listing.filter

@Deprecated("Replaced with IFilterPage2 For maintenability")
interface LegacyFilterPage {
    fun addName(name:String)
    fun setSelection(selection: Array<String>)
    fun getSelection():Array<String>
    fun getTitle():String
    fun setTitle(otherTitle: String)
    fun reset()
}
