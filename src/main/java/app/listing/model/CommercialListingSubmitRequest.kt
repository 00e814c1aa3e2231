/*
 * Request body pairing one commercial listing with its file array, serialised under the keys
 * commercialListing and listingFile.
 */
package app.listing.model

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.listing.bean.CreateCommercialListingReqBean

data class CommercialListingSubmitRequest (
    @SerializedName("commercialListing")
    var commercialListing: CreateCommercialListingReqBean? = null,       //listing object data

    @SerializedName("listingFile")
    var listingFile: Array<CommercialFileBean>? = null,
){
    /**
     * contentToString prints the file elements instead of the array's identity; the label reads
     * EU19CreateCommercialListingReq.
     */
    override fun toString(): String = "EU19CreateCommercialListingReq(commercialListing=$commercialListing, listingFile=${listingFile.contentToString()})"

}
