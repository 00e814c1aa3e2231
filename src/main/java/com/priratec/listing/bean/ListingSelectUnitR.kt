/*
 * Holds one unit record parsed from JSON, where Gson maps each @SerializedName key onto a nullable
 * Kotlin property, so a key missing from the payload leaves its property null. Counts and areas
 * arrive as BigDecimal, which keeps decimal values exact, while the matching Measure fields are
 * plain strings. Two nested related records reuse the TransactionClientData type.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.TransactionClientData
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property except transactionClientR and tenantR defaults to null, so Kotlin callers must
 * pass those two explicitly. Java serialization succeeds only if each non-null
 * TransactionClientData is itself Serializable. The generated equals compares BigDecimal values by
 * scale too, so units holding 1.0 and 1.00 differ.
 */
data class ListingSelectUnitR(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Car_Park_Number__c") val carParkNumberC: BigDecimal? = null,
    @SerializedName("Helpers_Room__c") val helpersRoomC: BigDecimal? = null,
    @SerializedName("Living_Room__c") val livingRoomC: BigDecimal? = null,
    @SerializedName("Features__c") val FeaturesC: String? = null,
    @SerializedName("Features_Add1__c") val FeaturesAdd1C: String? = null,
    @SerializedName("Bedroom__c") val bedroomC: BigDecimal? = null,
    @SerializedName("Saleable__c") val saleableC: BigDecimal? = null,
    @SerializedName("Bathroom__c") val bathroomC: BigDecimal? = null,
    @SerializedName("Unit_Number__c") val unitNumberC: String? = null,
    @SerializedName("Floor_Type__c") val floorTypeC: String? = null,
    @SerializedName("Name__c") val nameC: String? = null,
    @SerializedName("Fullname__c") val fullnameC: String? = null,
    @SerializedName("Estate_Type__c") val estateTypeC: String? = null,
    @SerializedName("Street_Address__c") val streetAddressC: String? = null,
    @SerializedName("Unit_Of_Measurement__c") val unitOfMeasurementC: String? = null,
    @SerializedName("Saleable_Converted__c") val saleableConvertedC: BigDecimal? = null,
    @SerializedName("Lot_Measure__c") val LotMeasureC: String? = null,
    @SerializedName("Saleable_Measure__c") val saleableMeasureC: String? = null,
    @SerializedName("Gross_Measure__c") val GrossMeasureC: String? = null,
    @SerializedName("Gross__c") val GrossC: BigDecimal? = null,
    @SerializedName("Gross_Converted__c") val GrossConvertedC: BigDecimal? = null,
    @SerializedName("Common_Area_Measure__c") val CommonAreaMeasureC: String? = null,
    @SerializedName("Land_Size_Measure__c") val LandSizeMeasureC: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("AreaGLN__c") val areaGLN: String? = null,
    @SerializedName("Unit_Area__c") val unitAreaC: BigDecimal? = null,
    @SerializedName("Transaction_Client__r") val transactionClientR: TransactionClientData?,
    @SerializedName("Tenant__r") val tenantR: TransactionClientData?,
    @SerializedName("Unit_Area_Measure__c") val unitAreaMeasureC: String? = null
) : Serializable
