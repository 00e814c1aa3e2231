/*
 * Serializable request body for a commercial tower selection; @SerializedName maps each property
 * to its JSON key.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Generated equals and hashCode compare the arrays by reference, so copies with equal contents are
 * unequal.
 */
data class CommercialSelectTowerR(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Tower_Type__c")
    var towerTypeC: String? = null,

    //服务设施
    @SerializedName("Facilities__c")
    var facilitiesC: Array<String?> = arrayOf(),

    //多选
      @SerializedName("Primary_Usage__c")
    var primaryUsageC: Array<String?>? = arrayOf(),

    @SerializedName("Unit_Of_Measurement__c")
    var unitOfMeasurementC: String? = null
) : Serializable
