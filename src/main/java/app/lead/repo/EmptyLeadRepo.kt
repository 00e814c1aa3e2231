/*
 * Wraps a set of lead and contact calls on LeadApi so that each result reaches the screen as a
 * BaseResp carrying a DataState, posted into a StateLiveData the caller passes in. Every method
 * follows the same path: check connectivity, call a suspend API method that returns a raw JSON
 * string, watch that string and any 401 HttpException for a lost session, parse the string with
 * Gson into the typed BaseResp, then derive the state from the body's code and data. Whichever
 * path runs, the finally block posts the response and hands its error to handleError, so callers
 * observe results only through the live data and never through a return value. The methods keep no
 * state between calls apart from the service given to the constructor.
 */
package app.lead.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadAIRecommendation
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.bean.SaveLeadResp
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.lead.bean.eu19.EU19LeadInsertReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.base.repo.BaseRepository
import app.lead.network.LeadApi
import retrofit2.HttpException

/**
 * Holds only the injected LeadApi; postTurnToLogin and handleError come from BaseRepository, and
 * every method here must be called from a coroutine because each API call suspends.
 */
class EmptyLeadRepo(private val service: LeadApi): BaseRepository() {
    /**
     * Fetches contact details as an array. The caller's StateLiveData receives one value per call:
     * NOT_CONNECT when offline, FAILED, EMPTY or SUCCESS from the parsed body, or ERROR when the
     * request or parsing throws. The states below are decided the same way in every other method
     * of this class, so a change to these rules has to be repeated in each.
     */
    suspend fun queryContactDetailsAsync(body: ContactDetailReqData,
                                  stateLiveDate: StateLiveData<Array<ContactDetailResp>>) {
        // Starts as a fresh BaseResp so that the offline and exception paths still have an object
        // to post; a successful parse replaces it entirely, dropping the LOADING state set just
        // below.
        var resp: BaseResp<Array<ContactDetailResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            // The connectivity check comes before any request, so when offline no network call is
            // made and NOT_CONNECT is the state the caller receives.
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The API returns the body as a raw String rather than a typed object, which is why
            // the session check and the Gson parse below work on text.
            val response = service!!.queryContactDetail(body)
            // A session problem can arrive inside a normal reply body rather than as an HTTP
            // error; this check only triggers postTurnToLogin and does not return, so the body is
            // still parsed and its code still sets the state.
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // The anonymous TypeToken subclass keeps the full generic type, including the array
            // element type, at runtime; a plain class literal would lose it to erasure and Gson
            // could not build the typed data.
            val dataType = object : TypeToken<BaseResp<Array<ContactDetailResp>>>() {}.type
            // Malformed JSON makes Gson throw, which lands in the catch below and yields
            // STATE_ERROR rather than STATE_FAILED.
            resp = Gson().fromJson<BaseResp<Array<ContactDetailResp>>>(response, dataType)
            // The code checked here is the one inside the JSON body, not the HTTP status: a body
            // with code 500 sent over HTTP 200 ends as FAILED, and a body with code 200 and data
            // null ends as EMPTY.
            if (resp.code == 200) {
                if (resp.data != null) {
                    // Only data that is a List is counted; a list with zero items means EMPTY and
                    // one with items means SUCCESS.
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState =
                                DataState.STATE_SUCCESS
                        }
                    } else {
                        // Any other non-null data, whatever its contents, is taken as SUCCESS.
                        resp.dataState =
                            DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Retrofit throws HttpException for a non-2xx status on a suspend call; 401 is treated
            // as a lost session just like the text marker above, and the state is still set to
            // ERROR afterwards.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // Keeping the exception on the response lets observers of the live data inspect the
            // cause, and handleError below reads it from here.
            resp.error = e
        } finally {
            // the final state is always published, also when offline
            stateLiveDate.postValue(resp)
            // Runs after postValue, so observers are given the response before the base class
            // handles any error; handleError receives whatever resp.error holds, which is the
            // caught exception on the ERROR path.
            handleError(resp.error)
        }
    }

    /**
     * Loads profile entries for a lead into an array of LDRLeadProfilesR; offline, session, 401
     * and state handling match queryContactDetailsAsync.
     */
    suspend fun queryLeadProfileDetailsAsync(body: ContactDetailProfileReqData,
                                          stateLiveDate: StateLiveData<Array<LDRLeadProfilesR>>) {
        var resp: BaseResp<Array<LDRLeadProfilesR>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Uses the contact profile endpoint, so the request is a ContactDetailProfileReqData
            // while the reply is parsed as lead profiles.
            val response = service!!.queryContactProfile(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<LDRLeadProfilesR>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<LDRLeadProfilesR>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState =
                                DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState =
                            DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Fetches the details of one lead as a single LeadDetailsResp. It takes the same
     * ContactDetailReqData body as queryContactDetailsAsync but calls queryLeadDetail; data null
     * with body code 200 gives EMPTY.
     */
    suspend fun queryLeadDetailsAsync(body: ContactDetailReqData,
                                      stateLiveDate: StateLiveData<LeadDetailsResp>) {
        var resp: BaseResp<LeadDetailsResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.queryLeadDetail(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // The token names a single object, not an array; if the server sends an array in data,
            // Gson throws and the state becomes ERROR.
            val dataType = object : TypeToken<BaseResp<LeadDetailsResp>>() {}.type
            resp = Gson().fromJson<BaseResp<LeadDetailsResp>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState =
                                DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState =
                            DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Requests AI recommendations for a lead via leadAIRecommendation and posts them as an array
     * of LeadAIRecommendation; despite lacking the Async suffix, it suspends and publishes through
     * the live data like the other methods.
     */
    suspend fun queryLeadAIRecommendation(body: LeadAIRecommendationReqData, stateLiveDate: StateLiveData<Array<LeadAIRecommendation>>) {
        var resp: BaseResp<Array<LeadAIRecommendation>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.leadAIRecommendation(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<LeadAIRecommendation>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<LeadAIRecommendation>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState =
                                DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState =
                            DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Searches leads through searchLead and posts the result array. For example, a body with code
     * 401 over HTTP 200 ends as FAILED, with a login redirect only if the text marker is present,
     * whereas an HTTP 401 status ends as ERROR after postTurnToLogin.
     */
    suspend fun queryLeadAsync(body: QueryLeadsReqData,
                               stateLiveDate: StateLiveData<Array<LeadResp>>) {
        var resp: BaseResp<Array<LeadResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.searchLead(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<LeadResp>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<LeadResp>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState =
                                DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState =
                            DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Creates a lead from LeadInsertReqData via saveLead and posts the server's SaveLeadResp; a
     * reply with body code 200 but data null is reported as EMPTY, not SUCCESS.
     */
    suspend fun saveLeadAsync(body: LeadInsertReqData,
                               stateLiveDate: StateLiveData<SaveLeadResp>) {
        var resp: BaseResp<SaveLeadResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.saveLead(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<SaveLeadResp>>() {}.type
            resp = Gson().fromJson<BaseResp<SaveLeadResp>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posting happens even if saveLead threw, so a failed save reaches observers as ERROR
            // with the exception attached rather than being lost.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Same flow as saveLeadAsync, but the body is EU19LeadInsertReqData sent through saveEU19Lead;
     * the reply is parsed into the same SaveLeadResp type, so both save paths feed observers of
     * one result type.
     */
    suspend fun saveEU19LeadAsync(body: EU19LeadInsertReqData,
                              stateLiveDate: StateLiveData<SaveLeadResp>) {
        var resp: BaseResp<SaveLeadResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.saveEU19Lead(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<SaveLeadResp>>() {}.type
            resp = Gson().fromJson<BaseResp<SaveLeadResp>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Saves lead profile data through saveContactProfile and posts a BaseResp<String>; with body
     * code 200, any non-null string yields SUCCESS and null yields EMPTY.
     */
    suspend fun saveLeadProfileAsync(body: LeadProfileInsertReqData,
                              stateLiveDate: StateLiveData<String>) {
        var resp: BaseResp<String> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.saveContactProfile(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // A String type argument tells Gson to read data as a JSON string; a JSON object in
            // that field makes parsing throw and the call ends as ERROR.
            val dataType = object : TypeToken<BaseResp<String>>() {}.type
            resp = Gson().fromJson<BaseResp<String>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Deletes contact-related records described by DeleteContactRelatedReqData via
     * deleteObjRecords and posts the resulting ContactDeleteResp; nothing here queues or retries
     * the request after NOT_CONNECT, so that is left to the caller.
     */
    suspend fun deleteContactObjectAsync(body: DeleteContactRelatedReqData,
                               stateLiveDate: StateLiveData<ContactDeleteResp>) {
        var resp: BaseResp<ContactDeleteResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.deleteObjRecords(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<ContactDeleteResp>>() {}.type
            resp = Gson().fromJson<BaseResp<ContactDeleteResp>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Fetches aggregated tracking figures for a lead via queryLeadTrackingAggregate into an array
     * of TrackingAggregateResp, under the same connectivity, session and state rules.
     */
    suspend fun queryLeadTrackingAggregate(body: LeadTrackingAggregateReq,
                                         stateLiveDate: StateLiveData<Array<TrackingAggregateResp>>) {
        var resp: BaseResp<Array<TrackingAggregateResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.queryLeadTrackingAggregate(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<TrackingAggregateResp>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<TrackingAggregateResp>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Searches lookup-field values with LookupFieldSearchReqData through lookupFieldSearch and
     * parses each match as OwnerSearchResp.
     */
    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData,
                                   stateLiveDate: StateLiveData<Array<OwnerSearchResp>>) {
        var resp: BaseResp<Array<OwnerSearchResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.lookupFieldSearch(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<OwnerSearchResp>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<OwnerSearchResp>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Takes the same LookupFieldSearchReqData as queryLookupFieldsAsync but calls
     * lookupFieldSearchSecond and parses matches as RelatedCompResp, so the two lookups differ
     * only in endpoint and result type.
     */
    suspend fun querySourceLookupFieldsAsync(body: LookupFieldSearchReqData,
                                  stateLiveDate: StateLiveData<Array<RelatedCompResp>>) {
        var resp: BaseResp<Array<RelatedCompResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if(!NetworkUtils.isConnected()){
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service!!.lookupFieldSearchSecond(body)
            if(response.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val dataType = object : TypeToken<BaseResp<Array<RelatedCompResp>>>() {}.type
            resp = Gson().fromJson<BaseResp<Array<RelatedCompResp>>>(response, dataType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            // Any exception type ends here, including Gson parse failures and non-401 HTTP errors
            // such as 500, which set ERROR without calling postTurnToLogin.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
