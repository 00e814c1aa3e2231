/*
 * Holds one mutable UnitLastListingRsp that stays null until something assigns it.
 */
package com.priratec.listing.bean.response

data class Rental(
    var unitLastListingRsp: UnitLastListingRsp? = null
)
