/*
 * Gson request body holding an opportunity id and stage field entries, which are sent under the
 * key StageFields.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class NewDevSaveFieldReq(
    @SerializedName("Opportunity__c") val opportunityC: String? = null,
    @SerializedName("StageFields") val stageFieldsR: List<StageFieldsRLong>? = null
)
