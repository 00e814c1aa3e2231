/*
 * Holds optional rental and sale listings; every property defaults to null, allowing empty
 * construction.
 */
package com.priratec.listing.bean.response

data class QueryCreateListingRsp(
    val currentListing: String? = null,
    val hasRental: Boolean? = null,
    val hasSale: Boolean? = null,
    val rentalListing: RentalListing? = null,
    val saleListing: SaleListing? = null
)
