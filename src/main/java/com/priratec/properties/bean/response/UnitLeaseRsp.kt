/*
 * Carries one unit lease record with client, comment, creator and lease period values, all
 * nullable and null by default.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.CreatedBy
import java.io.Serializable

/**
 * No SerializedName is used, so name-based mapping needs these names to match incoming keys
 * exactly; dates stay unparsed strings.
 */
data class UnitLeaseRsp(
    val Client__c: String? = null,
    val Client__r: ClientR? = null,
    val Comment__c: String? = null,
    val CreatedBy: CreatedBy? = null,
    val CreatedById: String? = null,
    val CreatedDate: String? = null,
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Lease_End_Date__c: String? = null,
    val Lease_Start_Date__c: String? = null,
    val Lease_Type__c: String? = null
) : Serializable
