package app.listing.model

import com.google.gson.annotations.SerializedName

/** queryMyDraftRecord's answer for an EU19 residential listing: the agent's listing as the form left it, if any. */
data class DraftSubmitRsp(
    @SerializedName("myDraftRecord")
    val myDraftRecord: EU19ListingData? = null
)
