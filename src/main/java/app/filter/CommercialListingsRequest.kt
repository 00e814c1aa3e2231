/*
 * Holds a commercial listings query as Gson-mapped fields for custom options, a listing filter
 * object, pagination and an optional sort list, each under its annotated JSON key.
 */
package app.filter

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.bean.request.ListingsCustom
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import listing.search.bean.commercial.EU19CommercialListingC

/**
 * Pagination has no default, so Kotlin callers must pass it, while the other fields fall back to
 * new objects or null.
 */
data class CommercialListingsRequest(
        @SerializedName("Custom") var custom: ListingsCustom = ListingsCustom(),
        @SerializedName("Commercial_Listing__c") var commercialListingC: EU19CommercialListingC = EU19CommercialListingC(),
        @SerializedName("Pagination") var pagination: Pagination,
        @SerializedName("Sortable") var sortable: Array<ListingFilterResp>? =  null,
) {
        /**
         * Sortable is printed with contentToString so its elements show, and a null array prints
         * as null.
         */
        override fun toString(): String =
                "QueryEU19CommercialListingsReqData(custom=$custom, commercialListingC=$commercialListingC" +
                        ", pagination=$pagination, Sortable=" + sortable.contentToString() + ")"
}
