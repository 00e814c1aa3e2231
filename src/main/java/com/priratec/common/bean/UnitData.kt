package com.priratec.common.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * The unit of a property unit detail (a Unit__c record), as far as the detail screens read it:
 * areas are numbers, room counts may be fractional, Car_Park_Info__c is a JSON array as text.
 */
data class UnitData(
    val Id: String? = null,
    val Name: String? = null,
    val Select_Tower__c: String? = null,
    val Select_Tower__r: SelectTowerR? = null,
    val Select_Property__c: String? = null,
    val Floor_Type__c: String? = null,
    val Floor_Unit__r: FloorUnitR? = null,
    val Estate_Type__c: String? = null,
    val Landlord__r: LandlordR? = null,
    val Gross__c: BigDecimal? = null,
    val Gross_Measure__c: String? = null,
    val Gross_Converted__c: String? = null,
    val Saleable__c: BigDecimal? = null,
    val Saleable_Measure__c: String? = null,
    val Saleable_Converted__c: String? = null,
    val Balcony__c: Double? = null,
    val Bedroom__c: Double? = null,
    val Helpers_Room__c: Double? = null,
    val Living_Room__c: Double? = null,
    val Bathroom__c: Double? = null,
    val Car_Park_Info__c: String? = null,
    val Files__r: List<CommercialFileBean>? = null
) : Serializable
