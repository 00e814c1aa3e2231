/*
 * Typed ArrayList of ListingMoreDetailFilter whose size override just returns the inherited count.
 */
package com.priratec.common.bean

class ListingMoreDetailFilterData : ArrayList<ListingMoreDetailFilter>() {
    override val size: Int
        get() = super.size
}
