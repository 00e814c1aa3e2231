/*
 * Wraps the draft record that Gson reads from the myDraftRecord key, and prints it under its own
 * label.
 */
package app.listing.model

import com.google.gson.annotations.SerializedName

data class DraftRecordResponse(
        @SerializedName("myDraftRecord") val myDraftRecord: DraftRecord
) {
    override fun toString(): String {
        return "EU19CommercialDraftRecordRsp(" +
                "myDraftRecord=${myDraftRecord}" +
                ")"
    }
}
