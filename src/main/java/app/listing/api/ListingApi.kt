/*
 * Declares Retrofit calls for listing work: memos, list and fuzzy search, lookups, contact
 * matching, residential and commercial detail, offer and distribution queries, related tasks,
 * comments, shortlist and follow changes, field history, property, tower and unit lookups, and
 * draft checks. Each call posts its request object as JSON to the same Apex REST endpoint, and
 * only the methodName query value tells the server which operation to run. All are suspend
 * functions returning the raw reply body as a nullable String, so each caller decodes it. The
 * lookupFieldSearch, saveCommercialListing and queryMyDraftCommercialListing declarations repeat
 * CommercialListingApi's paths and body types, so either interface reaches those operations.
 */
package app.listing.api

import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.SaveMemoReqData
import com.priratec.listing.bean.request.DeleteMemoReqData
import com.priratec.listing.bean.request.ListFilterConditionReqData
import com.priratec.listing.bean.request.ListingChangeLogsReqData
import com.priratec.listing.bean.request.ListingCommentReq
import com.priratec.listing.bean.request.ListingDistributionReqData
import com.priratec.listing.bean.request.ListingFollowReqData
import com.priratec.listing.bean.request.ListingProspectMatchAIReqData
import com.priratec.listing.bean.request.ListingProspectMatchReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.request.ModifyListingFollowReqData
import com.priratec.listing.bean.request.ModifyListingUnFollowReqData
import com.priratec.listing.bean.request.PropertyHouseRequest
import com.priratec.listing.bean.request.PropertyRequest
import com.priratec.listing.bean.request.PropertyTowerRequest
import com.priratec.listing.bean.request.QueryListingActReqData
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.request.QueryListingOffersReq
import com.priratec.listing.bean.response.DraftRecordRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Several methods share one server operation and differ only in body type: deleteMemo and
 * deleteObjRelatedRecords both call deleteObjRecords, and followListing, modifyListingFollow and
 * modifyListingUnfollow all call chatterUserMethods, so the body's contents must carry whatever
 * tells those actions apart. The reverse also occurs: queryListingDetail, queryUnitDetail,
 * queryCommercialListingDetail, queryUnitLatestListing and findExistingListing all take
 * QueryListingDetailReq, and queryListingOffer and queryCommercialListingOffer share
 * QueryListingOffersReq, so the method called, not the body, selects residential, commercial or
 * unit data. queryMyDraftRecord, queryMyDraftCommercialListing and queryHasSubmittedRecord
 * likewise share DraftRecordRequest.
 */
interface ListingApi {
    /**
     * The path is relative and resolves against the base URL of the Retrofit instance that builds
     * this interface; the query string is fixed here, so changing an operation name means editing
     * the annotation. Because these are suspend calls with a body return type, Retrofit raises an
     * HttpException for a non-2xx reply rather than returning it, so callers handle failure
     * through exceptions.
     */
    @POST("services/apexrest/MobileApp?methodName=getMergedFieldHistory")
    suspend fun getMergedFieldHistory(@Body request: ListingChangeLogsReqData): String?

    @POST("services/apexrest/MobileApp?methodName=saveMemo")
    suspend fun saveMemo(@Body request: SaveMemoReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryMemos")
    suspend fun queryMemos(@Body request: QueryListingMemosReqData): String?

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteMemo(@Body request: DeleteMemoReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryListing")
    suspend fun queryListing(@Body request: QueryListingsReqData): String?

    //列表搜索
    @POST("services/apexrest/MobileApp?methodName=fuzzyQuery")
    suspend fun fuzzyQuery(@Body request: ListFilterConditionReqData): String?

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body request: LookupFieldSearchReqData): String?

    @POST("services/apexrest/MobileApp?methodName=listingMatchContactsAI")
    suspend fun listingMatchContactsAI(@Body request: ListingProspectMatchAIReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryListingRecommendedContacts")
    suspend fun queryListingRecommendedContacts(@Body request: ListingProspectMatchReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryListingDetail")
    suspend fun queryListingDetail(@Body request: QueryListingDetailReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryUnitDetail")
    suspend fun queryUnitDetail(@Body request: QueryListingDetailReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingDetail")
    suspend fun queryCommercialListingDetail(@Body request: QueryListingDetailReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryListingOffer")
    suspend fun queryListingOffer(@Body request: QueryListingOffersReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingOffer")
    suspend fun queryCommercialListingOffer(@Body request: QueryListingOffersReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryListingDistributionInfo")
    suspend fun queryListingDistributionInfo(@Body request: ListingDistributionReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingDistributionInfo")
    suspend fun queryCommercialListingDistributionInfo(@Body request: ListingDistributionReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryRelatedTasks")
    suspend fun queryRelatedTasks(@Body request: QueryListingActReqData): String?

    @POST("services/apexrest/MobileApp?methodName=chatterFeedMethods")
    suspend fun commentOnListing(@Body request: ListingCommentReq): String?

    @POST("services/apexrest/MobileApp?methodName=removeFromShortlist")
    suspend fun removeFromShortlist(@Body request: OppoRemoveShortlistReq): String?

    @POST("services/apexrest/MobileApp?methodName=addToShortlist")
    suspend fun addToShortlist(@Body request: OppoRemoveShortlistReq): String?

    @POST("services/apexrest/MobileApp?methodName=chatterUserMethods")
    suspend fun followListing(@Body request: ListingFollowReqData): String?

    @POST("services/apexrest/MobileApp?methodName=chatterUserMethods")
    suspend fun modifyListingUnfollow(@Body request: ModifyListingUnFollowReqData): String?

    @POST("services/apexrest/MobileApp?methodName=chatterUserMethods")
    suspend fun modifyListingFollow(@Body request: ModifyListingFollowReqData): String?

    @POST("services/apexrest/MobileApp?methodName=getConvertedFieldHistory")
    suspend fun getConvertedFieldHistory(@Body request: ListingChangeLogsReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryProperty")
    suspend fun queryProperty(@Body request: PropertyRequest): String?

    @POST("services/apexrest/MobileApp?methodName=saveCommercialListing")
    suspend fun saveCommercialListing(@Body request: CreateCommercialListingReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryUnitLatestListing")
    suspend fun queryUnitLatestListing(@Body request: QueryListingDetailReq): String?

    @POST("services/apexrest/MobileApp?methodName=findExistingListing")
    suspend fun findExistingListing(@Body request: QueryListingDetailReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftRecord")
    suspend fun queryMyDraftRecord(@Body request:DraftRecordRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftCommercialListing")
    suspend fun queryMyDraftCommercialListing(@Body request: DraftRecordRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryHasSubmittedRecord")
    suspend fun queryHasSubmittedRecord(@Body request: DraftRecordRequest): String?

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRelatedRecords(@Body requestBody: DeleteObjRelatedRecordData): String?

    @POST("services/apexrest/MobileApp?methodName=queryTowerRelatedUnit")
    suspend fun queryTowerRelatedUnit(@Body request: PropertyHouseRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryPropertyRelatedHouse")
    suspend fun queryPropertyRelatedHouse(@Body request: PropertyHouseRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryPropertyRelatedTower")
    suspend fun queryPropertyRelatedTower(@Body request: PropertyTowerRequest): String?
}
