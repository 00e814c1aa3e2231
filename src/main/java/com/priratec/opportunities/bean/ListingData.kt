package com.priratec.opportunities.bean

/**
 * A listing as the listing-detail call returns it: the listing record the listing screens read
 * (ListingsResp).
 */
typealias ListingData = com.priratec.common.business.listing.bean.response.ListingsResp
