/*
 * Declares the Retrofit contract for opportunity, listing, offer and shortlist calls. Every method
 * is a suspending POST to one Apex REST path, and the methodName query parameter picks the server
 * routine. Each request object or map is written as the body by the Retrofit instance's converter,
 * and each reply comes back as a String that callers parse themselves. Several methods share one
 * methodName with different body types.
 */
package app.opportunities.service

import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.opportunities.bean.AddOfferReq
import com.priratec.opportunities.bean.AdvancedMatchListReq
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.bean.FuzzyQueryReq
import com.priratec.opportunities.bean.GetBelowUsersReqData
import com.priratec.opportunities.bean.ListingDetailReq
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.NewDevSaveFieldReq
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.opportunities.bean.OppoReqByIDReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.bean.SaveViewSheetReqData
import com.priratec.opportunities.bean.ShortListReq
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.bean.ViewingReq

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Results are plain String rather than Response, so
 * a non-2xx reply is thrown as an HttpException from the suspending call instead of being
 * returned.
 */
interface OpportunitiesApi {

    /**
     * First of four methods posting to saveOpportunity. This one takes OppSaveReq, while
     * saveOppoData, saveOppoRecord and saveOppoField send other body types to the same routine.
     */
    @POST("services/apexrest/MobileApp?methodName=saveOpportunity")
    suspend fun saveOpportunity(@Body body: OppSaveReq): String

    @POST("services/apexrest/MobileApp?methodName=queryShortlist")
    suspend fun queryShortlist(@Body body: ShortListReq): String

    /**
     * Same route and SaveOppoReqData body as saveOppoRecord below, so the two send identical
     * requests.
     */
    @POST("services/apexrest/MobileApp?methodName=saveOpportunity")
    suspend fun saveOppoData(@Body body: SaveOppoReqData): String

    @POST("services/apexrest/MobileApp?methodName=updateListingOffer")
    suspend fun updateListingOffer(@Body body: UpdateListingOfferReq): String

    @POST("services/apexrest/MobileApp?methodName=queryListing")
    suspend fun queryListing(@Body body: OppoListingsReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveOpportunity")
    suspend fun saveOppoRecord(@Body body: SaveOppoReqData): String

    /**
     * Two methods here reach lookupFieldSearch: this one posts LookupFieldSearchReqData, and
     * lookupFieldSearchBasic posts the common-package LookupFieldSearchReq.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchData(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchListingsAI")
    suspend fun leadContactMatchListingsAI(@Body body: AdvancedMatchListReq): String

    /**
     * Takes the same OppoListingsReqData body as queryListing but names a different server
     * routine.
     */
    @POST("services/apexrest/MobileApp?methodName=queryCommercialListing")
    suspend fun queryCommercialListing(@Body body: OppoListingsReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveOppViewingActivity")
    suspend fun saveOppViewingActivity(@Body body: ViewingReq): String

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchBasic(@Body body: LookupFieldSearchReq): String

    @POST("services/apexrest/MobileApp?methodName=fuzzyQuery")
    suspend fun fuzzyQuery(@Body body: FuzzyQueryReq): String

    /**
     * Both this and queryOppViewSheetHistoryByMap hit the same routine, one with
     * OppoReqByIDReqData and the other with a string map.
     */
    @POST("services/apexrest/MobileApp?methodName=queryOppViewSheetHistory")
    suspend fun queryOppViewSheetHistory(@Body body: OppoReqByIDReqData): String

    /**
     * The map's entries form the whole request body, so the caller's keys must match what the
     * server routine reads; nothing here checks them.
     */
    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingOffer")
    suspend fun queryCommercialListingOffer(@Body body: HashMap<String, String>): String

    /**
     * Shares OppSaveReq with saveOpportunity but targets the saveNewDevOpp routine.
     */
    @POST("services/apexrest/MobileApp?methodName=saveNewDevOpp")
    suspend fun saveNewDevOpp(@Body body: OppSaveReq): String

    @POST("services/apexrest/MobileApp?methodName=removeFromShortlist")
    suspend fun removeFromShortlist(@Body body: OppoRemoveShortlistReq): String

    @POST("services/apexrest/MobileApp?methodName=addListingOffer")
    suspend fun addListingOffer(@Body body: AddOfferReq): String

    @POST("services/apexrest/MobileApp?methodName=getBelowUsers")
    suspend fun getBelowUsers(@Body body: GetBelowUsersReqData): String

    /**
     * Uses the same NewDevOppDetailReq body as queryNewDevOppDetail while calling
     * queryOpportunityDetail on the server.
     */
    @POST("services/apexrest/MobileApp?methodName=queryOpportunityDetail")
    suspend fun queryOpportunityDetail(@Body body: NewDevOppDetailReq): String

    /**
     * CloseNewDevOppReq also serves closeCommercialOpportunity and closeOpportunity, so one
     * request shape drives all three close routines.
     */
    @POST("services/apexrest/MobileApp?methodName=closeNewDevOpp")
    suspend fun closeNewDevOpp(@Body body: CloseNewDevOppReq): String

    /**
     * Fourth sender to the saveOpportunity routine, this time with an OppoSaveFieldReq body.
     */
    @POST("services/apexrest/MobileApp?methodName=saveOpportunity")
    suspend fun saveOppoField(@Body body: OppoSaveFieldReq): String

    @POST("services/apexrest/MobileApp?methodName=queryNewDevOppDetail")
    suspend fun queryNewDevOppDetail(@Body body: NewDevOppDetailReq): String

    @POST("services/apexrest/MobileApp?methodName=closeCommercialOpportunity")
    suspend fun closeCommercialOpportunity(@Body body: CloseNewDevOppReq): String

    @POST("services/apexrest/MobileApp?methodName=addCommercialListingOffer")
    suspend fun addCommercialListingOffer(@Body body: AddOfferReq): String

    @POST("services/apexrest/MobileApp?methodName=queryOppViewSheetHistory")
    suspend fun queryOppViewSheetHistoryByMap(@Body body: HashMap<String, String>): String

    /**
     * Each map value is an array of strings, so one key mapped to two ids sends both ids in a
     * single request. queryCommercialListingByListingIds and deleteAllShortlist take the same
     * shape.
     */
    @POST("services/apexrest/MobileApp?methodName=queryListingByListingIds")
    suspend fun queryListingByListingIds(@Body body: HashMap<String, Array<String>>): String

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingByListingIds")
    suspend fun queryCommercialListingByListingIds(@Body body: HashMap<String, Array<String>>): String

    @POST("services/apexrest/MobileApp?methodName=queryNewDevOpps")
    suspend fun queryNewDevOpps(@Body body: OpportunitiesReqData): String

    @POST("services/apexrest/MobileApp?methodName=closeOpportunity")
    suspend fun closeOpportunity(@Body body: CloseNewDevOppReq): String

    /**
     * Same string-map body as queryCommercialListingOffer, but a different methodName.
     */
    @POST("services/apexrest/MobileApp?methodName=queryListingOffer")
    suspend fun queryListingOffer(@Body body: HashMap<String, String>): String

    /**
     * Shares OpportunitiesReqData with queryNewDevOpps; only the methodName differs.
     */
    @POST("services/apexrest/MobileApp?methodName=queryOpportunities")
    suspend fun queryOpportunities(@Body body: OpportunitiesReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveNewDevOppStageFieldValue")
    suspend fun saveNewDevOppStageFieldValue(@Body body: NewDevSaveFieldReq): String

    @POST("services/apexrest/MobileApp?methodName=saveOppViewSheetHistory")
    suspend fun saveOppViewSheetHistory(@Body body: SaveViewSheetReqData): String

    /**
     * Takes the same UpdateListingOfferReq body as updateListingOffer, sent to the
     * updateCommercialListingOffer routine.
     */
    @POST("services/apexrest/MobileApp?methodName=updateCommercialListingOffer")
    suspend fun updateCommercialListingOffer(@Body body: UpdateListingOfferReq): String

    @POST("services/apexrest/MobileApp?methodName=deleteAllShortlist")
    suspend fun deleteAllShortlist(@Body body: HashMap<String, Array<String>>): String

    @POST("services/apexrest/MobileApp?methodName=queryListingDetail")
    suspend fun queryListingDetail(@Body body: ListingDetailReq): String

}
