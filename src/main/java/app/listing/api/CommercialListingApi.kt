/*
 * Declares Retrofit calls that post commercial-listing requests (lookup search, draft and
 * existing-record queries, saves and submission) as Gson JSON bodies to one Apex REST endpoint,
 * where the methodName query value picks the server operation. Every call is a suspend function
 * returning the raw reply body as a nullable String, so parsing is left to the caller.
 */
package app.listing.api

import app.listing.model.CommercialListingSubmitRequest
import app.listing.model.EU19ListingData
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.CreateListingRequest
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.DraftRecordRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Two server operations are reached through two methods each with different bodies:
 * saveListingData by saveListingData and saveCreateListing, saveCommercialListing by
 * saveCommercialListing and submitCommercialListing.
 */
interface CommercialListingApi {
    /**
     * The relative path resolves against the Retrofit instance's base URL.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body request: LookupFieldSearchReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftCommercialListing")
    suspend fun queryMyDraftCommercialListing(@Body request: DraftRecordRequest): String?

    @POST("services/apexrest/MobileApp?methodName=saveListingData")
    suspend fun saveListingData(@Body request: EU19ListingData): String?

    @POST("services/apexrest/MobileApp?methodName=findExistingCommercialListing")
    suspend fun findExistingCommercialListing(@Body request: QueryListingDetailReq): String?

    //新建商铺
    @POST("services/apexrest/MobileApp?methodName=saveCommercialListing")
    suspend fun saveCommercialListing(@Body request: CreateCommercialListingReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveListingData")
    suspend fun saveCreateListing(@Body request: CreateListingRequest): String?

    @POST("services/apexrest/MobileApp?methodName=saveCommercialListing")
    suspend fun submitCommercialListing(@Body request: CommercialListingSubmitRequest): String?


}
