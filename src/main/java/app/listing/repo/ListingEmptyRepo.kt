/*
 * Wraps each call of the CommercialListingApi service in one repeated flow: check connectivity,
 * fetch the raw response string, start the login redirect when the session is reported invalid,
 * parse the string with Gson into a BaseResp of the call's data type, then give it a DataState.
 * Each method takes a request body and a StateLiveData, and reports only through that
 * StateLiveData. Its finally block posts one final BaseResp and then passes that BaseResp's error
 * to handleError. The methods share no state, since each builds its own BaseResp and Gson, and
 * none depends on another having run first.
 */
package app.listing.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.CreateListingRequest
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.CommercialDraftRecordRsp
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.bean.response.QueryCreateListingRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.base.repo.BaseRepository
import app.listing.api.CommercialListingApi
import app.listing.model.CommercialListingSubmitRequest
import app.listing.model.DraftRecordResponse
import app.listing.model.EU19ListingData
import retrofit2.HttpException

/**
 * All methods are suspend functions, so they must run inside a coroutine. postTurnToLogin and
 * handleError are inherited from BaseRepository.
 */
class ListingEmptyRepo(private val service: CommercialListingApi) : BaseRepository() {

    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<AgentSearchResp>>) {
        // Starts as a fresh BaseResp so the catch and finally blocks have an object to fill and
        // post even when the request or parsing throws before resp is replaced.
        var resp = BaseResp<Array<AgentSearchResp>>()
        try {
            // LOADING is only a starting value. Every branch below overwrites it before finally
            // posts, so observers never receive it from this method.
            resp.dataState = DataState.STATE_LOADING
            // Offline means no request is made; finally still posts resp with STATE_NOT_CONNECT
            // and calls handleError with whatever error the new BaseResp holds.
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // The endpoint returns the raw body as a String so it can be scanned before
                // parsing. A null body makes the !! below throw, which the catch turns into
                // STATE_ERROR.
                val respString = service.lookupFieldSearch(body)
                // This is a plain substring check on the whole body. After starting the login
                // redirect the method still parses and posts the response, so the observer also
                // receives a state for this call.
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // getParameterized builds the runtime type BaseResp<Array<AgentSearchResp>>,
                // letting Gson fill data with AgentSearchResp elements instead of generic maps.
                // Malformed JSON makes fromJson throw and lands in the catch.
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<AgentSearchResp>::class.java).type
                resp = Gson().fromJson(respString, type)

                // an empty list counts as empty data
                if (resp.code == 200) {
                    // The code checked above is the field inside the JSON body, not the HTTP
                    // status. For example, {"code":200,"data":null} gives STATE_EMPTY,
                    // {"code":200,"data":[{...}]} gives STATE_SUCCESS, and {"code":500} gives
                    // STATE_FAILED whatever data holds.
                    if (resp.data != null) {
                        // The cast to Any? lets the is check compile against the generic data
                        // type; only data that is a List at runtime reaches the size test.
                        if ((resp.data as Any?) is List<*>) {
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
                    // Any body code other than 200 is STATE_FAILED. This is kept apart from
                    // STATE_ERROR, which this method sets only for exceptions.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Retrofit raises HttpException for non-2xx HTTP statuses, and a 401 also starts the
            // login redirect. Every exception, a 401 included, is still reported as STATE_ERROR
            // with the exception attached.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every path, so each call posts once. Posting comes before handleError, so
            // the observer has the state even if handleError throws. On the error path handleError
            // receives the caught exception.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Saves a CreateListingRequest through saveCreateListing. The data is parsed as a String, so a
     * non-null string gives STATE_SUCCESS and a null or missing data field gives STATE_EMPTY.
     */
    suspend fun saveListingData(body: CreateListingRequest, stateLiveDate: StateLiveData<String>) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.saveCreateListing(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // With String as the data type, Gson expects a JSON string in data. A JSON object
                // or array there makes fromJson throw, so the call ends in STATE_ERROR rather than
                // STATE_FAILED.
                val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
     * Sends a CreateCommercialListingReq to saveCommercialListing with String data. The state
     * rules and login handling are the same as in queryLookupFieldsAsync.
     */
    suspend fun saveCommercialListing(body: CreateCommercialListingReq, stateLiveDate: StateLiveData<String>) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.saveCommercialListing(body)
                // As in every method here, the login redirect does not stop processing; the body
                // is still parsed and its state posted.
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
     * Submits a CommercialListingSubmitRequest through submitCommercialListing with String data
     * and the same state rules.
     */
    suspend fun saveEU19CommercialListing(body: CommercialListingSubmitRequest, stateLiveDate: StateLiveData<String>) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.submitCommercialListing(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                // A data field holding an object instead of a string fails here and is reported as
                // STATE_ERROR, the same as a network failure.
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
     * Sends EU19ListingData to the service's saveListingData endpoint. This is a different
     * endpoint from saveCreateListing, which the repository method saveListingData calls, so the
     * names cross; check which endpoint a caller needs.
     */
    suspend fun saveEU19ListingData(body: EU19ListingData, stateLiveDate: StateLiveData<String>) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.saveListingData(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // The observer is updated before handleError runs, so UI state does not depend on how
            // handleError treats the error.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }

    /**
     * Looks up an existing listing via findExistingCommercialListing and parses data as one
     * QueryCreateListingRsp object. Any non-null object therefore gives STATE_SUCCESS regardless
     * of its contents.
     */
    suspend fun findExistingListing(body: QueryListingDetailReq, stateLiveDate: StateLiveData<QueryCreateListingRsp>) {
        var resp = BaseResp<QueryCreateListingRsp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.findExistingCommercialListing(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // This is a plain object type, so an array in the JSON data field would make
                // parsing throw and end in STATE_ERROR.
                val type = TypeToken.getParameterized(BaseResp::class.java, QueryCreateListingRsp::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
     * Fetches draft records via queryMyDraftCommercialListing and maps data onto
     * CommercialDraftRecordRsp. Since that is not a List, a non-null data value always gives
     * STATE_SUCCESS.
     */
    suspend fun queryMyDraftCommercialRecord(body: DraftRecordRequest, stateLiveDate: StateLiveData<CommercialDraftRecordRsp>) {
        var resp = BaseResp<CommercialDraftRecordRsp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // A null body from this endpoint throws at !! and is reported as STATE_ERROR, the
                // same as a transport failure.
                val respString = service.queryMyDraftCommercialListing(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, CommercialDraftRecordRsp::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
     * Calls the same queryMyDraftCommercialListing endpoint, with the same request type, as
     * queryMyDraftCommercialRecord, but posts a DraftRecordResponse. The two methods differ only
     * in the model the JSON is mapped onto.
     */
    suspend fun queryEU19MyDraftCommercialRecord(body: DraftRecordRequest, stateLiveDate: StateLiveData<DraftRecordResponse>) {
        var resp = BaseResp<DraftRecordResponse>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val respString = service.queryMyDraftCommercialListing(body)
                if (respString!!.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // This type token is the only thing separating the two draft methods. Gson skips
                // JSON fields that DraftRecordResponse does not declare, so changing the model
                // changes what the observer sees.
                val type = TypeToken.getParameterized(BaseResp::class.java, DraftRecordResponse::class.java).type
                resp = Gson().fromJson(respString, type)

                if (resp.code == 200) {
                    if (resp.data != null) {
                        if ((resp.data as Any?) is List<*>) {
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
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // As in the other methods, the single post here is the only result the caller gets,
            // since the method returns Unit.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
