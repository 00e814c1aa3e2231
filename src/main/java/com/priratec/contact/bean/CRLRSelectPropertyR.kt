/*
 * Holds one property record decoded by Gson, mapping each JSON key named in @SerializedName to a
 * Kotlin property, with keys ending in __c becoming camelCase names ending in C.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys can decode to null; newDevelopmentC alone has no
 * default, so Kotlin callers must pass it and the class gets no no-argument constructor.
 */
data class CRLRSelectPropertyR(@SerializedName("attributes")
                                                val attributes: CRLRAttributes? = null,
                               @SerializedName("Id")
                                                val id: String? = null,
                               @SerializedName("Facilities__c")
                                                val facilitiesC: String? = null,
                               @SerializedName("Name")
                                                val name: String? = null,
                               @SerializedName("Transportation__c")
                                                val transportationC: String? = null,
                               @SerializedName("Show_Location__c")
                                                val showLocationC: String? = null,
                               @SerializedName("Phase__c")
                                                val phaseC: String? = null,
                               @SerializedName("Pet_Friendly__c")
                                                val petFriendlyC: Boolean? = null,
                               @SerializedName("New_Development__c")
                                                val newDevelopmentC: Boolean?)
