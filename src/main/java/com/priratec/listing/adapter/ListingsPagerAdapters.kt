/*
 * Supplies a ViewPager with fragments and tab titles from two parallel arrays matched by index. It
 * also holds listing values that callers store with setListingDetails and read back through its
 * public properties.
 */
package com.priratec.listing.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ListingsPagerAdapters(
    tabNameList: Array<String>,
    fragmentList: Array<Fragment>,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {
    val tabNames: Array<String> = tabNameList
    val fragments: Array<Fragment> = fragmentList

    /**
     * The page count comes from tabNames, so fragments needs at least as many entries or getItem
     * throws for the later positions.
     */
    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        println("position Destory$position")
    }

    var unitNumber: String? = null
    var floor: String? = null
    var listingName: String? = null
    var price: String? = null
    var streetAddress: String? = null
    var shareAbles: Boolean = false
    /**
     * Overwrites all six properties at once, so a null argument clears the earlier value.
     */
    fun setListingDetails(
        unitNumberC: String?, floorC: String?,
        listingNameC: String?, priceC: String?, streetAddressC: String?,shareAbles: Boolean
    ) {
        this.unitNumber = unitNumberC
        this.floor = floorC
        this.listingName = listingNameC
        this.price = priceC
        this.streetAddress = streetAddressC
        this.shareAbles = shareAbles
    }
}
