/*
 * Wraps one match result parsed by Gson, with the matched record's details nested under
 * Match_Data.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class can also be built with no arguments.
 */
data class AdvancedMatch(
    @SerializedName("Match_Des"  ) val matchDes  : String?           = null,
    @SerializedName("Match_Level"  ) val matchSeq  : String?            = null,
    @SerializedName("Relaxed_Filter"  ) val relaxedFilter  : Array<String>?     = null,
    @SerializedName("Match_Data"  ) val matchData  : AdvancedMatchData?    = null
)
