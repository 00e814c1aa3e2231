/*
 * Holds the fields of a view sheet as a request body, with each property bound by Gson to the key
 * in its annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * typeC is non-null and starts as "Agent", so it holds that value unless reassigned.
 */
class SaveViewSheetReqData(
    @SerializedName("Name__c")
    var nameC: String? = null,
    @SerializedName("Client__c")
    var clientC: String? = null,
    @SerializedName("Type__c")
    var typeC: String = "Agent",
    @SerializedName("Opportunity__c")
    var opportunityC: String? = null,
    @SerializedName("Filter_Json__c")
    var FilterJsonC: String? = null,
    @SerializedName("Selected_Listings__c")
    var SelectedListingsC: String? = null
)
