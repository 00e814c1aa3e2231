/*
 * Gson maps the listsize count and the dataobj array of recommendations.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class  LeadAIRecommendationResp(
    @SerializedName("listsize")   val size: Int,
    @SerializedName("dataobj")   val dataObj:Array<LeadAIRecommendation> = arrayOf(),

)
