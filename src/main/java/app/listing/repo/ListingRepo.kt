/*
 * Turns each listing screen's request into one call on ListingApi through the private request
 * helper. The public methods differ only in request body, ListingApi method and the class the
 * reply's data is parsed into. request runs the call, builds BaseResp<T> with Gson, sets a
 * DataState and posts it. Losing the session, seen as INVALID_SESSION_ID in the body or as an HTTP
 * 401, also triggers postTurnToLogin from BaseRepository.
 */
package app.listing.repo

import app.listing.model.CommercialListingDetailResponse
import app.listing.model.ListingDetailResponse
import app.base.repo.BaseRepository
import app.listing.api.ListingApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.listing.bean.CommercialListingDetailResp
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.OppoAddShortlistResp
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
import com.priratec.listing.bean.response.ProspectMatchRespData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.request.ModifyListingFollowReqData
import com.priratec.listing.bean.request.ModifyListingUnFollowReqData
import com.priratec.listing.bean.request.QueryListingActReqData
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.request.QueryListingOffersReq
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.DeleteMemoRep
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.bean.response.FuzzyQueryResp
import com.priratec.listing.bean.response.HasSubmitRecord
import com.priratec.listing.bean.response.ListingCommentResp
import com.priratec.listing.bean.response.ListingsActResp
import com.priratec.listing.bean.response.ListingsAdvancedMatchResp
import com.priratec.listing.bean.response.ListingsDistributionResp
import com.priratec.listing.bean.response.ListingsFollowResp
import com.priratec.listing.bean.response.ListingsMemosResp
import com.priratec.listing.bean.response.OffersResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import java.lang.reflect.Type

/**
 * The listing screens' calls to the server. Each follows the flow of ListingEmptyRepo: check
 * connectivity, call the endpoint for the raw JSON text, parse it into BaseResp, pick a DataState,
 * and post exactly one final value to the given StateLiveData.
 */
class ListingRepo(private val service: ListingApi) : BaseRepository() {

    /**
     * String::class.java makes Gson read data as text; saveMemo, modifyListingsFollow and
     * modifyListingUnFollowAsync all parse their reply this way.
     */
    suspend fun saveMemo(body: SaveMemoReqData, stateLiveDate: StateLiveData<String>) =
        request(stateLiveDate, String::class.java) { service.saveMemo(body) }

    suspend fun queryListingsAct(body: QueryListingActReqData, stateLiveDate: StateLiveData<ListingsActResp>) =
        request(stateLiveDate, ListingsActResp::class.java) { service.queryRelatedTasks(body) }

    suspend fun deleteListingActObjectAsync(body: DeleteObjRelatedRecordData, stateLiveDate: StateLiveData<DeleteObjRelatedRecordResp>) =
        request(stateLiveDate, DeleteObjRelatedRecordResp::class.java) { service.deleteObjRelatedRecords(body) }

    suspend fun queryListingsAdvancedMatch(body: ListingProspectMatchAIReqData, stateLiveDate: StateLiveData<ListingsAdvancedMatchResp>) =
        request(stateLiveDate, ListingsAdvancedMatchResp::class.java) { service.listingMatchContactsAI(body) }

    /**
     * Array<X>::class.java is the array class, so request builds BaseResp<ProspectMatchRespData[]>
     * and Gson fills data with an array, not a List.
     */
    suspend fun queryListingRecommendedContacts(body: ListingProspectMatchReqData, stateLiveDate: StateLiveData<Array<ProspectMatchRespData>>) =
        request(stateLiveDate, Array<ProspectMatchRespData>::class.java) { service.queryListingRecommendedContacts(body) }

    /**
     * Residential change logs come from getMergedFieldHistory, while
     * queryCommercialListingsChangeLogsAsync below uses getConvertedFieldHistory with the same
     * request type.
     */
    suspend fun queryListingsChangeLogs(body: ListingChangeLogsReqData, stateLiveDate: StateLiveData<Array<ChangeLogsResp>>) =
        request(stateLiveDate, Array<ChangeLogsResp>::class.java) { service.getMergedFieldHistory(body) }

    suspend fun queryCommercialListingsChangeLogsAsync(body: ListingChangeLogsReqData, stateLiveDate: StateLiveData<Array<ChangeLogsResp>>) =
        request(stateLiveDate, Array<ChangeLogsResp>::class.java) { service.getConvertedFieldHistory(body) }

    /**
     * queryListingDetail and queryEU19ListingDetail call the same queryListingDetail endpoint with
     * the same body; only the class the data is parsed into differs (ListingDetailResp versus
     * ListingDetailResponse). The two commercial detail methods below pair up the same way.
     */
    suspend fun queryListingDetail(body: QueryListingDetailReq, stateLiveDate: StateLiveData<ListingDetailResp>) =
        request(stateLiveDate, ListingDetailResp::class.java) { service.queryListingDetail(body) }

    suspend fun queryCommercialListingDetail(body: QueryListingDetailReq, stateLiveDate: StateLiveData<CommercialListingDetailResp>) =
        request(stateLiveDate, CommercialListingDetailResp::class.java) { service.queryCommercialListingDetail(body) }

    suspend fun queryEU19ListingDetail(body: QueryListingDetailReq, stateLiveDate: StateLiveData<ListingDetailResponse>) =
        request(stateLiveDate, ListingDetailResponse::class.java) { service.queryListingDetail(body) }

    suspend fun queryEU19CommercialListingDetail(body: QueryListingDetailReq, stateLiveDate: StateLiveData<CommercialListingDetailResponse>) =
        request(stateLiveDate, CommercialListingDetailResponse::class.java) { service.queryCommercialListingDetail(body) }

    suspend fun queryUnitDetail(body: QueryListingDetailReq, stateLiveDate: StateLiveData<com.priratec.listing.bean.response.UnitDetailRsp>) =
        request(stateLiveDate, com.priratec.listing.bean.response.UnitDetailRsp::class.java) { service.queryUnitDetail(body) }

    suspend fun queryUnitLatestListing(body: QueryListingDetailReq, stateLiveDate: StateLiveData<com.priratec.listing.bean.response.Rental>) =
        request(stateLiveDate, com.priratec.listing.bean.response.Rental::class.java) { service.queryUnitLatestListing(body) }

    suspend fun findExistingListing(body: QueryListingDetailReq, stateLiveDate: StateLiveData<com.priratec.listing.bean.response.QueryCreateListingRsp>) =
        request(stateLiveDate, com.priratec.listing.bean.response.QueryCreateListingRsp::class.java) { service.findExistingListing(body) }

    /**
     * queryMyDraftRecord and queryEU19MyDraftRecord share the queryMyDraftRecord endpoint; the
     * EU19 one parses data as DraftSubmitRsp, whose myDraftRecord is nullable.
     */
    suspend fun queryMyDraftRecord(body: DraftRecordRequest, stateLiveDate: StateLiveData<com.priratec.listing.bean.response.DraftRecordRsp>) =
        request(stateLiveDate, com.priratec.listing.bean.response.DraftRecordRsp::class.java) { service.queryMyDraftRecord(body) }

    suspend fun queryEU19MyDraftRecord(body: DraftRecordRequest, stateLiveDate: StateLiveData<app.listing.model.DraftSubmitRsp>) =
        request(stateLiveDate, app.listing.model.DraftSubmitRsp::class.java) { service.queryMyDraftRecord(body) }

    suspend fun queryHasSubmittedRecord(body: DraftRecordRequest, stateLiveDate: StateLiveData<HasSubmitRecord>) =
        request(stateLiveDate, HasSubmitRecord::class.java) { service.queryHasSubmittedRecord(body) }

    suspend fun queryListingCommentAsync(body: ListingCommentReq, stateLiveDate: StateLiveData<ListingCommentResp>) =
        request(stateLiveDate, ListingCommentResp::class.java) { service.commentOnListing(body) }

    suspend fun modifyListingsFollow(body: ModifyListingFollowReqData, stateLiveDate: StateLiveData<String>) =
        request(stateLiveDate, String::class.java) { service.modifyListingFollow(body) }

    suspend fun modifyListingUnFollowAsync(body: ModifyListingUnFollowReqData, stateLiveDate: StateLiveData<String>) =
        request(stateLiveDate, String::class.java) { service.modifyListingUnfollow(body) }

    /**
     * addToShortlist and removeShortlist take the same OppoRemoveShortlistReq body and expect the
     * same array reply; only the endpoint differs.
     */
    suspend fun addToShortlist(body: OppoRemoveShortlistReq, stateLiveDate: StateLiveData<Array<OppoAddShortlistResp>>) =
        request(stateLiveDate, Array<OppoAddShortlistResp>::class.java) { service.addToShortlist(body) }

    suspend fun removeShortlist(body: OppoRemoveShortlistReq, stateLiveDate: StateLiveData<Array<OppoAddShortlistResp>>) =
        request(stateLiveDate, Array<OppoAddShortlistResp>::class.java) { service.removeFromShortlist(body) }

    suspend fun queryListingsDistributionAsync(body: ListingDistributionReqData, stateLiveDate: StateLiveData<ListingsDistributionResp>) =
        request(stateLiveDate, ListingsDistributionResp::class.java) { service.queryListingDistributionInfo(body) }

    suspend fun queryCommercialListingsDistribution(body: ListingDistributionReqData, stateLiveDate: StateLiveData<ListingsDistributionResp>) =
        request(stateLiveDate, ListingsDistributionResp::class.java) { service.queryCommercialListingDistributionInfo(body) }

    /**
     * queryListingsFollowAsync posts to followListing and reads the reply as an array of
     * ListingsFollowResp; the follow and unfollow changes are modifyListingsFollow and
     * modifyListingUnFollowAsync above.
     */
    suspend fun queryListingsFollowAsync(body: ListingFollowReqData, stateLiveDate: StateLiveData<Array<ListingsFollowResp>>) =
        request(stateLiveDate, Array<ListingsFollowResp>::class.java) { service.followListing(body) }

    suspend fun queryListingsMemosAsync(body: QueryListingMemosReqData, stateLiveDate: StateLiveData<ListingsMemosResp>) =
        request(stateLiveDate, ListingsMemosResp::class.java) { service.queryMemos(body) }

    /**
     * deleteObjRecords sends DeleteMemoReqData to the deleteMemo endpoint;
     * deleteListingActObjectAsync above is the one that calls deleteObjRelatedRecords.
     */
    suspend fun deleteObjRecords(body: DeleteMemoReqData, stateLiveDate: StateLiveData<DeleteMemoRep>) =
        request(stateLiveDate, DeleteMemoRep::class.java) { service.deleteMemo(body) }

    suspend fun queryListingOffersAsync(body: QueryListingOffersReq, stateLiveDate: StateLiveData<Array<OffersResp>>) =
        request(stateLiveDate, Array<OffersResp>::class.java) { service.queryListingOffer(body) }

    suspend fun queryCommercialListingOffer(body: QueryListingOffersReq, stateLiveDate: StateLiveData<Array<OffersResp>>) =
        request(stateLiveDate, Array<OffersResp>::class.java) { service.queryCommercialListingOffer(body) }

    suspend fun queryListings(body: QueryListingsReqData, stateLiveDate: StateLiveData<Array<ListingsResp>>) =
        request(stateLiveDate, Array<ListingsResp>::class.java) { service.queryListing(body) }

    suspend fun queryFuzzyQueryAsync(body: ListFilterConditionReqData, stateLiveDate: StateLiveData<Array<FuzzyQueryResp>>) =
        request(stateLiveDate, Array<FuzzyQueryResp>::class.java) { service.fuzzyQuery(body) }

    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<AgentSearchResp>>) =
        request(stateLiveDate, Array<AgentSearchResp>::class.java) { service.lookupFieldSearch(body) }

    /**
     * T ties the posted BaseResp to the caller's StateLiveData, while dataType carries the runtime
     * class Gson needs, because T is erased at run time. The two must describe the same type; a
     * mismatch is not caught here and only shows when an observer reads data as T.
     */
    private suspend fun <T> request(
        stateLiveDate: StateLiveData<T>,
        dataType: Type,
        call: suspend () -> String?
    ) {
        // Starts as an empty BaseResp so a non-null value can be posted even when the call fails
        // before any parse; a successful parse replaces this object.
        var resp = BaseResp<T>()
        try {
            // LOADING is never posted by this method: every path overwrites it before the finally
            // block, and a parsed reply replaces this object altogether.
            resp.dataState = DataState.STATE_LOADING
            // With no network there is no call and no parse; the caller gets NOT_CONNECT with data
            // left unset.
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // A null body becomes an empty string so the token check below can run on text.
                val respString = call() ?: ""
                // The session check reads the raw text before parsing and does not stop the flow:
                // the body is still parsed and posted with whatever state its code gives.
                if (respString.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Builds the generic type at run time, e.g. BaseResp<ChangeLogsResp[]> for
                // queryListingsChangeLogs, because a plain Class cannot express the wrapper with
                // its type argument.
                val type = TypeToken.getParameterized(BaseResp::class.java, dataType).type
                resp = Gson().fromJson(respString, type)
                // Only code 200 can lead to SUCCESS or EMPTY; any other code, say 500 carried in a
                // well-formed body, posts FAILED with the parsed resp as it came.
                if (resp.code == 200) {
                    // An empty list counts as empty data, as in ListingEmptyRepo.
                    val data: Any? = resp.data
                    // data is read as Any? so the List check compiles whatever T is; null or a
                    // List with no elements gives EMPTY, anything else SUCCESS.
                    resp.dataState = when {
                        data == null -> DataState.STATE_EMPTY
                        data is List<*> && data.isEmpty() -> DataState.STATE_EMPTY
                        else -> DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // A 401 from Retrofit's HttpException redirects to login just as INVALID_SESSION_ID
            // does; other exceptions, e.g. a timeout or a Gson syntax error, only mark the result
            // ERROR.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // The exception rides along in resp.error, the only place this method assigns it, so
            // observers can tell ERROR causes apart.
            resp.error = e
        } finally {
            // Posting in finally means the live data gets a value on every path, including the
            // early NOT_CONNECT one.
            stateLiveDate.postValue(resp)
            // handleError runs after the post and receives resp.error, which this method fills
            // only when an exception was caught.
            handleError(resp.error)
        }
    }
}
