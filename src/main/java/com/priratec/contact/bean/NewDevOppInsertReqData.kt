/*
 * Insert request whose Kotlin names map to the JSON keys Name, Client__c and Listing__c; every
 * field starts null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class NewDevOppInsertReqData(
    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Client__c")
    var clientC: String? = null,

    @SerializedName("Listing__c")
    var listingC: String? = null
)
