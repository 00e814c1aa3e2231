package com.priratec.listing.bean.response

import com.priratec.common.business.listing.bean.request.SelectUnitR
import com.priratec.common.business.listing.bean.response.ListingAgentR
import java.math.BigDecimal

/**
 * Every field defaults to null, so a response missing any key still deserializes; callers must
 * null-check each value, including the prices.
 */
data class UnitLastListingRsp(
    val Convert_Price__c: BigDecimal? = null,
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Listed_Price__c: BigDecimal? = null,
    val Listing_Agent__c: String? = null,
    val Listing_Agent__r: ListingAgentR? = null,
    val RecordTypeId: String? = null,
    val Select_Unit__c: String? = null,
    val Select_Unit__r: SelectUnitR? = null
)
