/*
 * Maps one contact relationship record from JSON, binding each property to its key through Gson's
 * @SerializedName.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin adds a no-argument constructor and absent keys leave
 * properties null. Each __r key holds a nested object beside a __c key holding a string; main and
 * related contacts share one type.
 */
data class ContactRelationResp(
        @SerializedName("Lead__r")
        val leadR: LDRSourceLeadR? = null,
        @SerializedName("Lead__c")
        val leadC: String? = null,
        @SerializedName("RecordAccess")
        val recordAccess: CDRRecordAccess? = null,
        @SerializedName("Relationship_Type__r")
        val relationshipTypeR: CRRRelationshipTypeR? = null,
        @SerializedName("Related_Contact__r")
        val relatedContactR: CRRRelatedContactR? = null,
        @SerializedName("Main_Contact__r")
        val mainContactR: CRRRelatedContactR? = null,
        @SerializedName("Owner")
        val owner: CDAROwner? = null,
        @SerializedName("Relationship_Type__c")
        val relationshipTypeC: String? = null,
        @SerializedName("Related_Contact__c")
        val relatedContactC: String? = null,
        @SerializedName("Main_Contact__c")
        val mainContactC: String? = null,
        @SerializedName("CreatedDate")
        val createdDate: String? = null,
        @SerializedName("OwnerId")
        val ownerId: String? = null,
        @SerializedName("Id")
        val id: String? = null
)
