/*
 * Wraps ContactApi endpoints that return raw JSON text, turning each reply into a BaseResp tagged
 * with a DataState for the UI. Every suspend method follows the same order: mark loading, check
 * connectivity, call one endpoint, call postTurnToLogin when the text holds INVALID_SESSION_ID,
 * parse with Gson, then classify by the body's code and payload. Exceptions become STATE_ERROR,
 * and an HTTP 401 also calls postTurnToLogin. Each call builds its own response and Gson, shares
 * no state with other calls, and posts exactly one result to the caller's StateLiveData before
 * passing the result's error to handleError.
 */
package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.api.ContactApi
import app.base.repo.BaseRepository
import retrofit2.HttpException
import java.lang.reflect.Type
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactRelInsertReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.ContactActivitiesResp
import com.priratec.contact.bean.ContactAdvancedMatchResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.bean.ChangeLogResp
import com.priratec.contact.bean.ContactCommercialAdvancedMatchResp
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.CDOppoNewResp
import com.priratec.contact.bean.CDOppoResaleResp
import com.priratec.contact.bean.OppoNewDevReqData
import com.priratec.contact.bean.OppoReqData
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.bean.eu19.EU19LeadDetailsResp
import com.priratec.lead.bean.LeadAIRecommendation
import com.priratec.net.bean.base.DataState.STATE_EMPTY
import com.priratec.net.bean.base.DataState.STATE_ERROR
import com.priratec.net.bean.base.DataState.STATE_FAILED
import com.priratec.net.bean.base.DataState.STATE_LOADING
import com.priratec.net.bean.base.DataState.STATE_NOT_CONNECT
import com.priratec.net.bean.base.DataState.STATE_SUCCESS
import com.priratec.contact.bean.LeadDetailsResp
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.bean.ContactRelatedRelationsReqData
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.SaveContactResp
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.NewDevOppResp
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppSaveResp

// Queries contacts (regular and EU19) through the API and posts the results to live data.
@Suppress("UNCHECKED_CAST")
class ContactsRepo(private val service: ContactApi) : BaseRepository() {

    /**
     * Posts the contact search result for body to stateLiveDate. Outcome mapping, traced through
     * the code below: no network gives NOT_CONNECT; body code 200 with null data gives EMPTY; code
     * 200 with a List of zero items gives EMPTY; code 200 with any other non-null data gives
     * SUCCESS; any other body code gives FAILED; a thrown exception gives ERROR with the exception
     * stored on the response.
     */
    suspend fun queryContactsAsync(
            body: QueryContactReqData,
            stateLiveDate: StateLiveData<Array<ContactResp>>
    ) {
        // Starts as a fresh BaseResp so the catch and finally blocks always have an object to mark
        // and post, even when the request or parsing throws before a parsed response exists.
        var resptResp: BaseResp<Array<ContactResp>> = BaseResp()
        try {
            // LOADING is overwritten on every path before the finally block posts, so this value
            // only holds while the method is still running.
            resptResp.dataState = DataState.STATE_LOADING

            // Offline, no request is sent; the else branch is skipped and the finally block posts
            // NOT_CONNECT.
            if (!NetworkUtils.isConnected()) {
                resptResp.dataState = DataState.STATE_NOT_CONNECT
            } else {

                // The endpoint hands back the raw response body as text. With Retrofit suspend
                // calls, an HTTP status outside 2xx is thrown as HttpException rather than
                // returned, so such a failure lands in the catch block.
                val responseStr = service.queryContact(body)
                // A plain substring test over the whole body, so the marker anywhere in the text
                // triggers postTurnToLogin. Processing does not stop here: the body is still
                // parsed and classified, so the caller also receives a state.
                if (responseStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Generic type arguments are erased at runtime, so Gson needs this explicitly
                // built BaseResp<ContactResp[]> type to fill data with typed ContactResp objects
                // rather than generic maps.
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ContactResp>::class.java).type
                // Replaces the initial object. If the text is not valid JSON for this type, Gson
                // throws, the assignment never happens, and the catch block marks the original
                // object as ERROR.
                resptResp = gson.fromJson<BaseResp<Array<ContactResp>>>(responseStr, type)
                when {
                    // code is the value inside the JSON body, separate from the HTTP status.
                    // Example: HTTP 200 with a body code of 500 reaches the else branch and
                    // becomes FAILED, not ERROR.
                    resptResp.code == 200 -> {
                        when {
                            resptResp.data != null -> {
                                // Only a List payload can be judged empty by its size; any other
                                // non-null payload counts as SUCCESS without its contents being
                                // inspected.
                                when (resptResp.data) {
                                    is List<*> -> {
                                        when {
                                            (resptResp.data as List<ContactResp>).size == 0 -> resptResp.dataState =
                                                DataState.STATE_EMPTY
                                            else -> resptResp.dataState = DataState.STATE_SUCCESS
                                        }
                                    }
                                    else -> resptResp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> resptResp.dataState = DataState.STATE_EMPTY
                        }
                    }
                    else -> {
                        // Covers every body code except exactly 200, so a body code of 201 or 204
                        // is also reported as FAILED.
                        resptResp.dataState = DataState.STATE_FAILED
                    }
                }
            }
        } catch (e: Exception) {
            // Example: a reply with HTTP 401 raises HttpException with code 401, which calls
            // postTurnToLogin and is still reported as ERROR; a 500 is reported as ERROR without
            // that call.
            if(e is HttpException){
                if(e.code() == 401) postTurnToLogin()
            }
            resptResp.dataState = DataState.STATE_ERROR
            // Storing the exception lets observers of the posted response and the handleError call
            // below see what went wrong.
            resptResp.error = e
        } finally {
            // Runs on every path, including the offline one, so observers receive exactly one
            // result per call.
            stateLiveDate.postValue(resptResp)
            // Called after posting, with whatever error the response carries; in this method only
            // the catch block assigns one.
            handleError(resptResp.error)
        }
    }


    /**
     * Runs the same flow as queryContactsAsync against queryEU19Contact and parses into the same
     * ContactResp array type, so one observer type can receive either search result.
     */
    suspend fun queryEU19ContactsAsync(
        body: QueryEU19ContactReqData,
        stateLiveDate: StateLiveData<Array<ContactResp>>
    ) {
        // Initial object that the catch block marks ERROR when the call or parsing throws before a
        // parsed response replaces it.
        var resptResp: BaseResp<Array<ContactResp>> = BaseResp()
        try {
            resptResp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resptResp.dataState = DataState.STATE_NOT_CONNECT
            } else {

                val responseStr = service.queryEU19Contact(body)
                // As in queryContactsAsync, postTurnToLogin does not cut the request short; the
                // parsed body is still classified and posted.
                if (responseStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ContactResp>::class.java).type
                // On malformed JSON Gson throws here, leaving resptResp as the initial object,
                // which the catch block then marks ERROR.
                resptResp = gson.fromJson<BaseResp<Array<ContactResp>>>(responseStr, type)
                when {
                    resptResp.code == 200 -> {
                        when {
                            resptResp.data != null -> {
                                when (resptResp.data) {
                                    is List<*> -> {
                                        when {
                                            (resptResp.data as List<ContactResp>).size == 0 -> resptResp.dataState =
                                                DataState.STATE_EMPTY
                                            else -> resptResp.dataState = DataState.STATE_SUCCESS
                                        }
                                    }
                                    else -> resptResp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> resptResp.dataState = DataState.STATE_EMPTY
                        }
                    }
                    else -> {
                        // Any body code other than 200 lands here; example: a body code of 401
                        // inside an HTTP 200 reply gives FAILED, and only the INVALID_SESSION_ID
                        // text check above would call postTurnToLogin for it.
                        resptResp.dataState = DataState.STATE_FAILED
                    }
                }
            }
        } catch (e: Exception) {
            if(e is HttpException){
                // Only an HTTP status of 401 calls postTurnToLogin; the state becomes ERROR for
                // every exception regardless.
                if(e.code() == 401) postTurnToLogin()
            }
            resptResp.dataState = DataState.STATE_ERROR
            resptResp.error = e
        } finally {
            // Posted from finally so that success, failure, offline and exception paths all reach
            // the observer once.
            stateLiveDate.postValue(resptResp)
            handleError(resptResp.error)
        }
    }

    /**
     * Sends the delete request built from body through deleteObjRecords and posts the parsed
     * ContactDeleteResp. Unlike the two search methods, the offline case leaves through an early
     * return.
     */
    suspend fun deleteContactObjectAsync(
        body: DeleteContactRelatedReqData,
        stateLiveDate: StateLiveData<ContactDeleteResp>
    ) {
        // Fallback object posted when the device is offline or when the call or parsing throws.
        var resp = BaseResp<ContactDeleteResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // return inside try still runs the finally block, so NOT_CONNECT is posted and
                // handleError is called before the method exits.
                return
            }
            val deleteRelatedEvent = service.deleteObjRecords(body)
            // The redirect check runs before parsing, so it fires even when the text is not valid
            // JSON for ContactDeleteResp.
            if (deleteRelatedEvent.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The parsed response is used through apply, so this inside the block is the new
            // object; nothing is assigned to resp if parsing throws.
            Gson().fromJson<BaseResp<ContactDeleteResp>>(
                deleteRelatedEvent,
                TypeToken.getParameterized(BaseResp::class.java, ContactDeleteResp::class.java).type
            ).apply {
                // Assigned before classification so that from here on resp and this are the same
                // object; the state set below is exactly what the finally block posts.
                resp = this
                // A list payload counts as empty when it has no items
                this.dataState = if (code == 200) {
                    if (data != null) {
                        if (data is List<*>) {
                            // Example: a code-200 body whose data deserialized to a List with 0
                            // items gives EMPTY; one with 3 items gives SUCCESS.
                            if ((data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        // A code-200 body without data is reported as EMPTY rather than FAILED, so
                        // EMPTY still means the server answered 200.
                        DataState.STATE_EMPTY
                    }
                } else {
                    // Any body code other than 200 gives FAILED, even when the HTTP call itself
                    // succeeded.
                    DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            // Reached for network, HTTP and JSON failures alike; the stored exception is what
            // distinguishes them for observers.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Saves a contact relationship through saveContactRelationship and posts the body's data
     * parsed as a String. A code-200 reply with any non-null string is SUCCESS; a missing data
     * field gives EMPTY, so EMPTY here still means the server answered with code 200.
     */
    suspend fun insertContactRelationshipAsync(
        body: ContactRelInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        // Posted as-is when offline or when the call or parsing throws before a parsed object is
        // assigned.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Early exit; finally still posts NOT_CONNECT and calls handleError.
                return
            }
            val saveContactRelationship = service.saveContactRelationship(body)
            // Matched as plain text before parsing; the method continues and still posts a
            // classified state.
            if (saveContactRelationship.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            Gson().fromJson<BaseResp<String>>(
                saveContactRelationship,
                TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            ).apply {
                // From this point resp is the parsed object, so a later exception would mark the
                // parsed response rather than the initial one.
                resp = this
                // A list payload counts as empty when it has no items
                this.dataState = if (code == 200) {
                    if (data != null) {
                        if (data is List<*>) {
                            if ((data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    // Body codes other than 200 are FAILED; the server's data, if any, stays on
                    // the posted response.
                    DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // HTTP 401 calls postTurnToLogin; every exception still ends as ERROR with the
            // exception stored.
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Loads activity records related to a contact through queryRelatedTasks and posts them as one
     * ContactActivitiesResp object rather than an array.
     */
    suspend fun fetchContactActivities(body: ContactRelatedReqData, stateLiveDate: StateLiveData<ContactActivitiesResp>) {
        // Initial response object; stays the posted one when offline or when the call or parsing
        // throws.
        var resp = BaseResp<ContactActivitiesResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // the finally block posts the state
                return
            }
            // An HTTP failure status throws here and skips all parsing; the catch block decides
            // the state.
            val result = service.queryRelatedTasks(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Built for a single ContactActivitiesResp, not an array, so data holds one object and
            // classification normally ends in SUCCESS or EMPTY by nullness.
            val type = TypeToken.getParameterized(BaseResp::class.java, ContactActivitiesResp::class.java).type
            // Replaces the initial object; a JSON syntax error throws before the assignment,
            // leaving the initial object for the catch block.
            resp = Gson().fromJson(result, type)
            // Subject-less when: the code-200 branch picks EMPTY or SUCCESS from data, every other
            // code is FAILED, and the chosen value is assigned once.
            resp.dataState = when {
                resp.code == 200 -> {
                    if (resp.data == null) {
                        DataState.STATE_EMPTY
                    } else {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    }
                }
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Both tests in one condition: a non-HTTP exception or any status other than 401 skips
            // postTurnToLogin.
            if ((e is HttpException) && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Single post point for all outcomes, followed by error handling.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
    /**
     * Requests matched listings for a contact from leadContactMatchListingsAI and posts them as a
     * single ContactAdvancedMatchResp; connectivity, parsing and state rules follow
     * fetchContactActivities.
     */
    suspend fun fetchContactAdvancedMatch(body: ContactRelatedReqData, stateLiveDate: StateLiveData<ContactAdvancedMatchResp>) {
        var resp = BaseResp<ContactAdvancedMatchResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // the finally block posts the state
                return
            }
            // HTTP failures throw here and are reported as ERROR by the catch block.
            val result = service.leadContactMatchListingsAI(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Parses into one ContactAdvancedMatchResp object, not an array.
            val type = TypeToken.getParameterized(BaseResp::class.java, ContactAdvancedMatchResp::class.java).type
            // A failed parse leaves resp as the initial object, which the catch block marks ERROR.
            resp = Gson().fromJson(result, type)
            resp.dataState = when {
                resp.code == 200 -> {
                    if (resp.data == null) {
                        DataState.STATE_EMPTY
                    } else {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    }
                }
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Only HTTP 401 calls postTurnToLogin; other failures just end as ERROR.
            if ((e is HttpException) && e.code() == 401) {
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
     * Fetches field change history through getConvertedFieldHistory and posts it as a
     * ChangeLogResp array. The connectivity test is the positive form here: the request runs
     * inside the if, and the trailing else sets NOT_CONNECT, so no early return is used.
     */
    suspend fun queryChangeLogAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<ChangeLogResp>>
    ) {
        var resp = BaseResp<Array<ChangeLogResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // Runs only when connected; an HTTP failure status throws out to the catch block.
                val result = service.getConvertedFieldHistory(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Explicit BaseResp<ChangeLogResp[]> type so data is filled with typed
                // ChangeLogResp elements.
                val type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        Array<ChangeLogResp>::class.java
                    ).type
                resp = Gson().fromJson(result, type)
                // The body's own code decides the outcome; example: body code 200 with null data
                // gives EMPTY, body code 403 gives FAILED.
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
                    // Reached for any body code except 200.
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                // Offline branch: no request is made and this state is what finally posts.
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // HTTP 401 calls postTurnToLogin; every exception ends as ERROR.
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
     * Requests commercial listing matches through leadContactMatchCommercialListingsAI and posts a
     * single ContactCommercialAdvancedMatchResp, using the connected-if and trailing-else layout
     * of queryChangeLogAsync.
     */
    suspend fun queryCommercialAdvProspectMatchAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<ContactCommercialAdvancedMatchResp>
    ) {
        var resp = BaseResp<ContactCommercialAdvancedMatchResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // Executed only when connected; HTTP failures throw to the catch block.
                val result = service.leadContactMatchCommercialListingsAI(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Single-object payload type, so classification turns mainly on whether data is
                // null.
                val type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        ContactCommercialAdvancedMatchResp::class.java
                    ).type
                // On malformed JSON this throws and resp remains the initial object, later marked
                // ERROR.
                resp = Gson().fromJson(result, type)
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
            } else {
                // Offline: no call, NOT_CONNECT is posted from finally.
                resp.dataState = DataState.STATE_NOT_CONNECT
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
     * Loads commercial listings related to a contact through queryContactRelatedCommercialListings
     * and posts them as a CommercialListingsResp array, using an early return when offline.
     */
    suspend fun queryCommercialListingAsync(
        body: ContactRelatedListReqData,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>
    ) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // The finally block still runs after this return, posting NOT_CONNECT.
                return
            }

            val response = service.queryContactRelatedCommercialListings(body)
            // An expired session can also show up in the body of a successful response.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialListingsResp>::class.java
            ).type

            // Replaces the initial response; nothing is reassigned if Gson throws.
            resp = Gson().fromJson(response, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        // Local copy of the cast so the size check reads from one value.
                        val list = resp.data as List<*>
                        if (list.size == 0) {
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
                // Any body code except 200 is FAILED.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Only HTTP 401 calls postTurnToLogin; the state is ERROR for any exception.
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
    
    /**
     * Same flow and result type as queryCommercialListingAsync, but reads prospect matches from
     * leadContactMatchCommercialListings using a ContactRelatedReqData body.
     */
    suspend fun queryCommercialProspectMatchAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>
    ) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Early exit; finally posts NOT_CONNECT and calls handleError.
                return
            }

            val response =
                service.leadContactMatchCommercialListings(body)
            // An expired session can also show up in the body of a successful response.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialListingsResp>::class.java
            ).type

            // Replaces the initial response; a parse failure leaves the initial object for the
            // catch block.
            resp = Gson().fromJson(response, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        val list = resp.data as List<*>
                        if (list.size == 0) {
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
                // Any body code except 200 is FAILED.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    // Holds the contact data access calls.
    //联系人关联的commercial units单元列表
    suspend fun queryContactCommercialUnitAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<CommercialPropertyUnitRsp>>
    ) {
        // Posts commercial units related to a contact, read from
        // queryContactRelatedCommercialUnits, as a CommercialPropertyUnitRsp array; offline exits
        // early and finally still posts.
        var resp = BaseResp<Array<CommercialPropertyUnitRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = service.queryContactRelatedCommercialUnits(body)
            // One-line form of the same text check; parsing continues after postTurnToLogin.
            if (result.contains("INVALID_SESSION_ID")) postTurnToLogin()
            val listType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialPropertyUnitRsp>::class.java
            ).type
            // Replaces the initial response; on a JSON error the initial object stays and is
            // marked ERROR.
            resp = Gson().fromJson(result, listType)
            if (resp.code == 200) {
                // Null is tested first here, so the List check only runs on non-null data.
                if (resp.data == null) {
                    resp.dataState = DataState.STATE_EMPTY
                } else {
                    if (resp.data is List<*>) {
                        val list = resp.data as List<*>
                        // Example: an empty List gives EMPTY, a List of two units gives SUCCESS.
                        resp.dataState = if (list.size == 0) {
                            DataState.STATE_EMPTY
                        } else
                            DataState.STATE_SUCCESS
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }
            } else {
                // Any body code except 200 is FAILED.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Only HTTP 401 calls postTurnToLogin; the state becomes ERROR for any exception.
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

    //获取联系人详情
    suspend fun queryContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<ContactDetailResp>>
    ) {
        // Posts contact detail records from queryContactDetail as a ContactDetailResp array;
        // queryeu19ContactDetailsAsync calls the same endpoint but parses into
        // EU19ContactDetailResp.
        var resp = BaseResp<Array<ContactDetailResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // HTTP failures throw here; the text check below only sees bodies of successful HTTP
            // replies.
            val result = service.queryContactDetail(body)
            if (result.contains("INVALID_SESSION_ID")) postTurnToLogin()
            val listType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<ContactDetailResp>::class.java
            ).type
            // Replaces the initial response; a parse failure skips this assignment.
            resp = Gson().fromJson(result, listType)
            if (resp.code == 200) {
                if (resp.data == null) {
                    resp.dataState = DataState.STATE_EMPTY
                } else {
                    if (resp.data is List<*>) {
                        val list = resp.data as List<*>
                        resp.dataState = if (list.size == 0) {
                            DataState.STATE_EMPTY
                        } else
                            DataState.STATE_SUCCESS
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }
            } else {
                // Any body code except 200 is FAILED.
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

    // region 1 联系人新开发机会
    suspend fun queryContactOpportunityNewAsync(
        body: OppoNewDevReqData,
        stateLiveDate: StateLiveData<Array<CDOppoNewResp>>
    ) {
        // Posts new-development opportunities for a contact, from queryNewDevOpps, as a
        // CDOppoNewResp array; offline is handled by the else branch rather than an early return.
        var resp: BaseResp<Array<CDOppoNewResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Runs only when connected; HTTP failures throw to the catch block.
                val dataStr = service.queryNewDevOpps(body)
                if (dataStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Explicit BaseResp<CDOppoNewResp[]> type so Gson fills data with typed elements.
                val type = TypeToken.getParameterized (
                    BaseResp::class.java, Array<CDOppoNewResp>::class.java
                ).type
                // Replaces the initial response; on malformed JSON the initial object remains and
                // is marked ERROR.
                resp = gson.fromJson(dataStr, type)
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
                    // Any body code except 200 is FAILED.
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
    // endregion.

    // region 3 联系人转售机会
    suspend fun queryContactOpportunityResaleAsync(
        body: OppoReqData,
        stateLiveDate: StateLiveData<Array<CDOppoResaleResp>>
    ) {
        // Posts resale opportunities for a contact, from queryOpportunities, as a CDOppoResaleResp
        // array, with the same structure as queryContactOpportunityNewAsync.
        var resp: BaseResp<Array<CDOppoResaleResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Runs only when connected; HTTP failures throw to the catch block.
                val dataStr = service.queryOpportunities(body)
                if (dataStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val type = TypeToken.getParameterized(
                    BaseResp::class.java, Array<CDOppoResaleResp>::class.java
                ).type
                // Replaces the initial response; a parse failure leaves the initial object for the
                // catch block.
                resp = gson.fromJson(dataStr, type)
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
                    // Any body code except 200 is FAILED.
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
    // endregion.

    /**
     * 请求contact数据
     */
    suspend fun queryContactProfileDetailsAsync(body: ContactDetailProfileReqData, stateLiveDate: StateLiveData<Array<ContactProfileR>>) {
        // Posts contact profile records from queryContactProfile as a ContactProfileR array;
        // offline exits early and the finally block posts.
        var resp = BaseResp<Array<ContactProfileR>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            // Checked once into a local before branching; the result decides whether any request
            // is made.
            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val request = service.queryContactProfile(body)
            if (request.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Replaces the initial response; if Gson throws, resp stays the initial object and is
            // marked ERROR.
            resp =
                Gson().fromJson(request, TypeToken.getParameterized(BaseResp::class.java, Array<ContactProfileR>::class.java).type)

            if (resp.code == 200) {
                // Reading data into a local val lets the is List<*> check smart-cast it, so
                // isEmpty() can be called without a further cast.
                val data = resp.data
                if (data != null) {
                    if (data is List<*>){
                        if (data.isEmpty()){
                            resp.dataState = DataState.STATE_EMPTY
                        }else{
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }else{
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                // Any body code except 200 is FAILED.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if(e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // the result is always posted, whatever path was taken
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 请求contact数据
     */
    suspend fun queryContactUnitAsync(body: ContactRelatedReqData, stateLiveDate: StateLiveData<Array<PropertyUnitRsp>>) {
        // Posts property units related to a contact, from queryContactRelatedUnits, as a
        // PropertyUnitRsp array, with the same layout as queryContactProfileDetailsAsync.
        var resp = BaseResp<Array<PropertyUnitRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // HTTP failures throw here and are reported as ERROR.
            val request = service.queryContactRelatedUnits(body)
            if (request.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Replaces the initial response; nothing is assigned when parsing throws.
            resp =
                Gson().fromJson(request, TypeToken.getParameterized(BaseResp::class.java, Array<PropertyUnitRsp>::class.java).type)

            if (resp.code == 200) {
                // Local val so the List check can smart-cast for isEmpty().
                val data = resp.data
                if (data != null) {
                    if (data is List<*>){
                        if (data.isEmpty()){
                            resp.dataState = DataState.STATE_EMPTY
                        }else{
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }else{
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                // Any body code except 200 is FAILED.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if(e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // the result is always posted, whatever path was taken
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryEU19LeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<EU19LeadDetailsResp>,
    ) {
        // Posts lead details from queryLeadDetail parsed as EU19LeadDetailsResp;
        // queryLeadDetailsAsync calls the same endpoint but parses into LeadDetailsResp. State is
        // set through setDataState with the imported STATE_ constants.
        var resp = BaseResp<EU19LeadDetailsResp>()
        try {
            // LOADING is replaced on every path before finally posts.
            resp.setDataState(STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(STATE_NOT_CONNECT)
                return
            }
            // HTTP failures throw here to the catch block.
            val result = service.queryLeadDetail(body)
            // An expired session sends the user back to login
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Replaces the initial response; on a parse failure the initial object stays and
            // becomes ERROR.
            resp = Gson().fromJson<BaseResp<EU19LeadDetailsResp>>(
                result,   // 待转化字符串
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    EU19LeadDetailsResp::class.java
                ).type
            )
            if (resp.getCode() == 200) {
                // Read once into a local so the when below can branch on null, List and any other
                // value in a single pass.
                val data = resp.getData()
                when (data) {
                    null -> {
                        resp.setDataState(STATE_EMPTY)
                    }

                    is List<*> -> {
                        // Example: a List of 0 items gives STATE_EMPTY, a List of 4 gives
                        // STATE_SUCCESS.
                        resp.setDataState(if (data.size == 0) STATE_EMPTY else STATE_SUCCESS)
                    }

                    else -> {
                        resp.setDataState(STATE_SUCCESS)
                    }
                }
            } else {
                // Any body code except 200 is STATE_FAILED.
                resp.setDataState(STATE_FAILED)
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.setDataState(STATE_ERROR)
            resp.setError(e)
        } finally {
            // Posts once on every path, then passes the response's error to handleError.
            stateLiveDate.postValue(resp)
            handleError(resp.getError())
        }
    }

    suspend fun queryLeadAIRecommendation(
        body: LeadAIRecommendationReqData,
        stateLiveDate: StateLiveData<Array<LeadAIRecommendation>>,
    ) {
        // Posts recommendations from leadAIRecommendation as a LeadAIRecommendation array, using
        // the same setter-style state updates and when-based classification as
        // queryEU19LeadDetailsAsync.
        var resp = BaseResp<Array<LeadAIRecommendation>>()
        try {
            resp.setDataState(STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(STATE_NOT_CONNECT)
                return
            }
            // HTTP failures throw here to the catch block.
            val result = service.leadAIRecommendation(body)
            // An expired session sends the user back to login
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Replaces the initial response; a parse failure leaves the initial object for the
            // catch block.
            resp = Gson().fromJson<BaseResp<Array<LeadAIRecommendation>>>(
                result,   // 待转化字符串
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<LeadAIRecommendation>::class.java
                ).type
            )
            if (resp.getCode() == 200) {
                val data = resp.getData()
                when (data) {
                    null -> {
                        resp.setDataState(STATE_EMPTY)
                    }

                    is List<*> -> {
                        // Zero items gives STATE_EMPTY; one or more gives STATE_SUCCESS.
                        resp.setDataState(if (data.size == 0) STATE_EMPTY else STATE_SUCCESS)
                    }

                    else -> {
                        resp.setDataState(STATE_SUCCESS)
                    }
                }
            } else {
                // Any body code except 200 is STATE_FAILED.
                resp.setDataState(STATE_FAILED)
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.setDataState(STATE_ERROR)
            resp.setError(e)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.getError())
        }
    }

    /**
     *
     * 联系人列表仓库类
     *
     **/
    /**
     * 查询 联系人数据详情
     *
     * @param body 请求body体
     * @param stateLiveDate 数据详情数据
     */
    suspend fun queryLeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<LeadDetailsResp>
    ) {
        // Initial response; it is the one posted when offline or when the call or parsing throws.
        var baseResp = BaseResp<LeadDetailsResp>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Same endpoint as queryEU19LeadDetailsAsync; only the parse target differs.
            val s = service.queryLeadDetail(body)
            if (s.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Replaces the initial response; nothing is assigned when Gson throws.
            baseResp = Gson().fromJson<BaseResp<LeadDetailsResp>>(
                s, TypeToken.getParameterized(BaseResp::class.java, LeadDetailsResp::class.java).type
            )

            if (baseResp.code == 200) {
                // The elvis branch runs only when data is null: the first block's when ends in
                // assignments, so that lambda yields Unit, which is never null.
                baseResp.data?.run {
                    // Tests baseResp.data again rather than the run receiver; both refer to the
                    // same value here.
                    when (baseResp.data) {
                        is List<*> -> {
                            if ((baseResp.data as List<*>).size == 0) {
                                baseResp.dataState = DataState.STATE_EMPTY
                            } else {
                                baseResp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                        else -> {
                            baseResp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                } ?: run {
                    baseResp.dataState = DataState.STATE_EMPTY
                }
            } else {
                // Any body code except 200 is FAILED.
                baseResp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    /**
     *
     * 查询 线索跟踪信息
     */
    suspend fun queryLeadTrackingAggregate(
        body: LeadTrackingAggregateReq,
        stateLiveDate: StateLiveData<Array<TrackingAggregateResp>>
    ) {
        // Posts lead tracking aggregates from queryLeadTrackingAggregate as a
        // TrackingAggregateResp array, using the same null-safe run and elvis classification as
        // queryLeadDetailsAsync.
        var baseResp = BaseResp<Array<TrackingAggregateResp>>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // HTTP failures throw here to the catch block.
            val s = service.queryLeadTrackingAggregate(body)
            if (s.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Replaces the initial response; if parsing throws, the initial object is marked
            // ERROR.
            baseResp = Gson().fromJson<BaseResp<Array<TrackingAggregateResp>>>(
                s,
                TypeToken.getParameterized(BaseResp::class.java, Array<TrackingAggregateResp>::class.java).type
            )

            if (baseResp.code == 200) {
                baseResp.data?.run {
                    when (baseResp.data) {
                        is List<*> -> {
                            // isEmpty() gives the same result as the size-zero test used
                            // elsewhere.
                            if ((baseResp.data as List<*>).isEmpty()) {
                                baseResp.dataState = DataState.STATE_EMPTY
                            } else {
                                baseResp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                        else -> {
                            baseResp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                } ?: run {
                    baseResp.dataState = DataState.STATE_EMPTY
                }
            } else {
                // Any body code except 200 is FAILED.
                baseResp.dataState = DataState.STATE_FAILED
            }

        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    suspend fun queryListingsAsync(body: ContactRelatedListReqData, stateLiveDate: StateLiveData<Array<ListingsResp>>) {
        // Posted as-is when offline or when the call or parsing throws before a parsed object
        // exists.
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            //设置开始加载网络数据
            resp.dataState = DataState.STATE_LOADING
            //判断有无网络
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Requests listings related to a contact; HTTP failures throw to the catch block.
                val response = service.queryContactRelatedListings(body)
                if(response.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
                // Replaces the initial response; a parse failure skips this assignment.
                resp = Gson().fromJson(response, type)
                if (resp.code == 200) {
                    // Local val so the when below can smart-cast it to List<*> and call isEmpty()
                    // through run.
                    val dataValue = resp.data
                    when (dataValue) {
                        null -> {
                            // RespData为空
                            resp.dataState = DataState.STATE_EMPTY
                        }
                        is List<*> -> {
                            // Inside run, isEmpty() is called on the List itself.
                            dataValue.run {
                                if (isEmpty()) {
                                    // list为空
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    // list不为空
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                        }
                        else -> {
                            // RespData不为空
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                }else{
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            //判断是否token过期
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            // 设置加载网络数据失败
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            //分发数据到ui层
            stateLiveDate.postValue(resp)
            //处理错误信息
            handleError(resp.error)
        }
    }


    suspend fun queryLookupCompanyFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<RelatedCompResp>>) {
        // Posted as-is when offline or when the call or parsing throws.
        var resp = BaseResp<Array<RelatedCompResp>>()
        try {
            //设置开始加载网络数据
            resp.dataState = DataState.STATE_LOADING
            //判断有无网络
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Lookup search through lookupFieldSearchAlt2, parsed into RelatedCompResp;
                // querySourceLookupFieldsAsync parses the same type from lookupFieldSearchAlt.
                val response = service.lookupFieldSearchAlt2(body)
                if(response.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
                // Replaces the initial response; nothing is assigned when Gson throws.
                resp = Gson().fromJson(response, type)
                if (resp.code == 200) {
                    // Local val so the when branches can smart-cast for the empty check.
                    val dataValue = resp.data
                    when (dataValue) {
                        null -> {
                            // RespData为空
                            resp.dataState = DataState.STATE_EMPTY
                        }
                        is List<*> -> {
                            dataValue.run {
                                if (isEmpty()) {
                                    // list为空
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    // list不为空
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                        }
                        else -> {
                            // RespData不为空
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                }else{
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            //判断是否token过期
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            // 设置加载网络数据失败
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            //分发数据到ui层
            stateLiveDate.postValue(resp)
            //处理错误信息
            handleError(resp.error)
        }
    }

    /**
     * 联系人 Lookup 查询
     * @param body 请求体
     * @param stateLiveDate 结果回调
     */
    suspend fun queryLookupFieldsAsync(
        body: LookupFieldSearchReqData,
        stateLiveDate: StateLiveData<Array<OwnerSearchResp>>
    ) {
        // Posted as-is when offline or when the call or parsing throws.
        var resp = BaseResp<Array<OwnerSearchResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Lookup search through lookupFieldSearch, parsed into OwnerSearchResp; HTTP
                // failures throw to the catch block.
                val t = service.lookupFieldSearch(body)
                // Parsing continues after postTurnToLogin, so a state is still posted.
                if (t.contains("INVALID_SESSION_ID")) postTurnToLogin()

                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OwnerSearchResp>::class.java
                ).type
                // Replaces the initial response; a parse failure leaves the initial object for the
                // catch block.
                resp = Gson().fromJson(t, type)
                if (resp.code == 200) {
                    // The elvis branch runs only for null data: the let block ends in an if used
                    // as a statement, so it yields Unit.
                    resp.data?.let {
                        // Only list payloads can be empty; anything else counts as success
                        if (it is List<*>) {
                            if (it.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Only HTTP 401 calls postTurnToLogin; every exception still ends as ERROR.
            if (e is HttpException && e.code() == 401) postTurnToLogin()
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 联系人 Prospect Match 查询
     */
    suspend fun queryProspectMatchAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<ListingsResp>>
    ) {
        // Posted as-is when offline or when the call or parsing throws.
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Uses leadContactMatchListings, whereas fetchContactAdvancedMatch uses
                // leadContactMatchListingsAI and parses a different type.
                val t = service.leadContactMatchListings(body)
                if (t.contains("INVALID_SESSION_ID")) postTurnToLogin()

                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<ListingsResp>::class.java
                ).type
                // Replaces the initial response; nothing is assigned when Gson throws.
                resp = Gson().fromJson(t, type)
                if (resp.code == 200) {
                    resp.data?.let {
                        // Only list payloads can be empty; anything else counts as success
                        if (it is List<*>) {
                            if (it.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) postTurnToLogin()
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    // Contact relationship and source lookup queries: each fetches a list,
    // sets the data state and posts the result.
    suspend fun queryRelatedList(body: ContactRelatedRelationsReqData, stateLiveDate: StateLiveData<Array<ContactRelationResp>>) {
        // Initial response for the relationship list; posted when offline or when the call or
        // parsing throws.
        var temp = BaseResp<Array<ContactRelationResp>>()
        try {
            temp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                temp.dataState = DataState.STATE_NOT_CONNECT
                // Early exit; finally still posts NOT_CONNECT.
                return
            }
            // HTTP failures throw here to the catch block.
            val s = service.queryContactRelationship(body)
            if(s.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactRelationResp>::class.java).type
            // Replaces the initial response; on malformed JSON the initial object is marked ERROR
            // instead.
            temp = Gson().fromJson(s, type)

            // Keyed on the body code: only exactly 200 can yield EMPTY or SUCCESS, every other
            // code is FAILED.
            temp.dataState = when (temp.code) {
                // Checks run left to right: null gives EMPTY, an empty List gives EMPTY, anything
                // else gives SUCCESS.
                200 -> if (temp.data == null) DataState.STATE_EMPTY else if ((temp.data as Any?) is List<*> && (temp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            temp.dataState = DataState.STATE_ERROR
            temp.error = e
        } finally {
            stateLiveDate.postValue(temp)
            handleError(temp.error)
        }
    }

    /**
     * Posts lookup matches from lookupFieldSearchAlt as a RelatedCompResp array, classified by the
     * same one-line rule as queryRelatedList.
     */
    suspend fun querySourceLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<RelatedCompResp>>) {
        var temp = BaseResp<Array<RelatedCompResp>>()
        try {
            temp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                temp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // HTTP failures throw here to the catch block.
            val s = service.lookupFieldSearchAlt(body)
            if(s.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
            // Replaces the initial response; nothing is assigned when Gson throws.
            temp = Gson().fromJson(s, type)

            temp.dataState = when (temp.code) {
                // Null and empty List both give EMPTY; any other data with body code 200 gives
                // SUCCESS.
                200 -> if (temp.data == null) DataState.STATE_EMPTY else if ((temp.data as Any?) is List<*> && (temp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            temp.dataState = DataState.STATE_ERROR
            temp.error = e
        } finally {
            stateLiveDate.postValue(temp)
            handleError(temp.error)
        }
    }

    /**
     * Each request posts exactly one BaseResp to the supplied StateLiveData, with dataState telling
     * the UI how the call ended.
     */
    //请求eu19联系人详情
    suspend fun queryeu19ContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<EU19ContactDetailResp>>
    ) {
        // Initial response; stays the posted one when offline or when the call or parsing throws.
        var baseResp = BaseResp<Array<EU19ContactDetailResp>>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Same endpoint as queryContactDetailsAsync; the EU19ContactDetailResp parse
                // target is the difference.
                val resp = service.queryContactDetail(body)
                if (resp.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // The anonymous TypeToken subclass records the full generic type at compile time,
                // giving Gson the same information that getParameterized builds elsewhere.
                val userBeans =
                    Gson().fromJson<BaseResp<Array<EU19ContactDetailResp>>>(
                        resp,
                        object : TypeToken<BaseResp<Array<EU19ContactDetailResp>>>() {}.type
                    )
                // Assigned before classification, so the state set on userBeans below is the one
                // posted.
                baseResp = userBeans
                if (userBeans.code == 200) {
                    // Inside run, this is the data value; the elvis branch runs only when data is
                    // null, because the assignment makes the lambda yield Unit.
                    userBeans.data?.run {
                        userBeans.dataState = if (this is List<*>) {
                            if (isEmpty()) {
                                DataState.STATE_EMPTY
                            } else DataState.STATE_SUCCESS
                        } else
                            DataState.STATE_SUCCESS
                    } ?: run {
                        userBeans.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // Any body code except 200 is FAILED.
                    userBeans.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // The state is always posted, whichever way the request ended
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    suspend fun saveActivityAsync(
        body: SaveContactActReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        // Initial response for the save; posted when offline or when the call or parsing throws.
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // Sends the activity through saveTaskRecord; HTTP failures throw to the catch
                // block.
                val resp = service.saveTaskRecord(body)
                if (resp.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Parses the reply with data as a String, using an anonymous TypeToken for the
                // generic type.
                val userBeans =
                    Gson().fromJson<BaseResp<String>>(
                        resp,
                        object : TypeToken<BaseResp<String>>() {}.type
                    )
                // From here baseResp and userBeans are the same object, so the states set below
                // are what finally posts.
                baseResp = userBeans
                if (userBeans.code == 200) {
                    // A non-null string is never a List, so any returned string gives SUCCESS;
                    // only a missing data field reaches the EMPTY branch.
                    userBeans.data?.run {
                        userBeans.dataState = if (this is List<*>) {
                            if (isEmpty()) {
                                DataState.STATE_EMPTY
                            } else DataState.STATE_SUCCESS
                        } else
                            DataState.STATE_SUCCESS
                    } ?: run {
                        userBeans.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // Any body code except 200 is FAILED.
                    userBeans.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // The state is always posted, whichever way the request ended
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    /**
     * 保存更换联系人的负责人
     */
    suspend fun saveChangeOwner(
        body: ChangeOwnerReqData,
        stateLiveDate: StateLiveData<ChangeOwnerResp>
    ) {
        // Initial response; posted when offline or when the change-owner call or parsing throws.
        var baseResp = BaseResp<ChangeOwnerResp>()

        try {
            baseResp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                baseResp.setDataState(DataState.STATE_NOT_CONNECT)
                // Early exit; finally still posts NOT_CONNECT and calls handleError.
                return
            }
            // Sends body through changeContactOrLeadOwner; HTTP failures throw to the catch block.
            val response = service.changeContactOrLeadOwner(body)
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val gson = Gson()
            // Replaces the initial response with the parsed ChangeOwnerResp reply; nothing is
            // assigned when Gson throws.
            baseResp = gson.fromJson<BaseResp<ChangeOwnerResp>>(
                response, TypeToken.getParameterized(
                    BaseResp::class.java,
                    ChangeOwnerResp::class.java
                ).type
            )
            // when on the body code: only exactly 200 reaches the EMPTY or SUCCESS decision.
            when (baseResp.code) {
                200 -> {
                    // Null data is checked first; the following branch covers an empty List, and
                    // anything else is SUCCESS.
                    if (baseResp.data == null) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else if (baseResp.data is List<*> && (baseResp.data as List<*>).size == 0) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else {
                        baseResp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                else -> {
                    // Any body code except 200 is FAILED.
                    baseResp.setDataState(DataState.STATE_FAILED)
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            baseResp.setDataState(DataState.STATE_ERROR)
            baseResp.setError(e)
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.getError())
        }
    }

    /**
     * 保存联系人
     */
    suspend fun saveContactAsync(
        body: ContactInsertReqData,
        stateLiveDate: StateLiveData<SaveContactResp>
    ) {
        // Initial response for the contact save; posted when offline or when the call or parsing
        // throws.
        var baseResp = BaseResp<SaveContactResp>()

        try {
            baseResp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                baseResp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            // Sends body through saveContact; HTTP failures throw to the catch block.
            val response = service.saveContact(body)
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val gson = Gson()
            // Replaces the initial response with the parsed SaveContactResp reply.
            baseResp = gson.fromJson<BaseResp<SaveContactResp>>(
                response, TypeToken.getParameterized(
                    BaseResp::class.java,
                    SaveContactResp::class.java
                ).type
            )
            // Same classification as saveChangeOwner: body code 200 with null data or an empty
            // List gives EMPTY, other data gives SUCCESS, other codes give FAILED.
            when (baseResp.code) {
                200 -> {
                    if (baseResp.data == null) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else if (baseResp.data is List<*> && (baseResp.data as List<*>).size == 0) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else {
                        baseResp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                else -> {
                    baseResp.setDataState(DataState.STATE_FAILED)
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            baseResp.setDataState(DataState.STATE_ERROR)
            baseResp.setError(e)
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.getError())
        }
    }

    /**
     * Saves a commercial contact profile and posts the reply's data as a String; the request runs
     * inside the connected branch and the trailing else sets NOT_CONNECT.
     */
    suspend fun saveContactCommercialProfileAsync(
        body: CommercialContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // Wrapping the call in a suspend lambda and invoking it right away yields the same
                // string as calling the service directly; exceptions propagate the same way.
                val function: suspend () -> String = { service.saveCommercialContactProfile(body) }
                val data = function.invoke()
                // An expired session is reported in the body; the response is still parsed afterwards.
                if (data.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Replaces the initial response; if Gson throws, the initial object is marked
                // ERROR.
                resp = Gson().fromJson<BaseResp<String>>(
                    data,
                    TypeToken.getParameterized(
                        BaseResp::class.java, String::class.java
                    ).type
                )

                if (resp.code == 200) {
                    // Assigns the state only when data is non-null; the let block yields Unit, so
                    // the elvis branch runs only for null data.
                    resp.data?.let {
                        resp.dataState = if (it is List<*>)
                            if (it.isEmpty()) DataState.STATE_EMPTY
                            else DataState.STATE_SUCCESS
                        else DataState.STATE_SUCCESS
                    }
                        ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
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
     * Same flow as saveContactCommercialProfileAsync, sending a ContactProfileInsertReqData
     * through saveContactProfile.
     */
    suspend fun saveContactProfileAsync(
        body: ContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // The suspend lambda is invoked at once; its result is the raw reply text.
                val function: suspend () -> String = { service.saveContactProfile(body) }
                val data = function.invoke()
                // An expired session is reported in the body; the response is still parsed afterwards.
                if (data.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Replaces the initial response; nothing is assigned when Gson throws.
                resp = Gson().fromJson<BaseResp<String>>(
                    data,
                    TypeToken.getParameterized(
                        BaseResp::class.java, String::class.java
                    ).type
                )

                if (resp.code == 200) {
                    resp.data?.let {
                        resp.dataState = if (it is List<*>)
                            if (it.isEmpty()) DataState.STATE_EMPTY
                            else DataState.STATE_SUCCESS
                        else DataState.STATE_SUCCESS
                    }
                        ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any body code except 200 is FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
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
     * Saves an EU19 contact profile through saveEu19ContactProfile and posts the reply's data as a
     * String, exiting early when offline.
     */
    suspend fun saveEU19ContactProfileAsync(body: EU19ContactProfileInsertReqData, stateLiveDate: StateLiveData<String>) {
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            // 检测网络
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // HTTP failures throw here to the catch block.
            val responseBody = service.saveEu19ContactProfile(body)

            if (responseBody.contains("INVALID_SESSION_ID")) postTurnToLogin()

            val jsonObj = Gson().fromJson<BaseResp<String>>(
                responseBody, TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
            )
            // From here baseResp and jsonObj are the same object, so the state set on jsonObj is
            // what finally posts.
            baseResp = jsonObj

            if (jsonObj.code == 200) {
                // Branches are tried in order and the first true one wins: null gives EMPTY, an
                // empty List gives EMPTY, a non-empty List gives SUCCESS, and any other value
                // gives SUCCESS.
                jsonObj.dataState = when {
                    jsonObj.data == null -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> && (jsonObj.data as List<*>).isEmpty() -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> -> DataState.STATE_SUCCESS
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                jsonObj.dataState = DataState.STATE_FAILED
            }
        } catch (error: Exception) {
            // Only HTTP 401 calls postTurnToLogin; the state is ERROR for every exception.
            if (error is HttpException && error.code() == 401) postTurnToLogin()
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = error
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    /**
     * Saves a to-do through saveToDoNormal, sending an EU19TodoListRsp as the request body, and
     * posts the reply's data as a String with the same rules as saveEU19ContactProfileAsync.
     */
    suspend fun saveEU19ToDoNormal(body: EU19TodoListRsp, stateLiveDate: StateLiveData<String>) {
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            // 检测网络
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // HTTP failures throw here to the catch block.
            val responseBody = service.saveToDoNormal(body)

            if (responseBody.contains("INVALID_SESSION_ID")) postTurnToLogin()

            val jsonObj = Gson().fromJson<BaseResp<String>>(
                responseBody, TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
            )
            // baseResp now points at the parsed reply, so later state changes land on the posted
            // object.
            baseResp = jsonObj

            if (jsonObj.code == 200) {
                // First true branch wins: null or an empty List gives EMPTY, any other value gives
                // SUCCESS.
                jsonObj.dataState = when {
                    jsonObj.data == null -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> && (jsonObj.data as List<*>).isEmpty() -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> -> DataState.STATE_SUCCESS
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                jsonObj.dataState = DataState.STATE_FAILED
            }
        } catch (error: Exception) {
            if (error is HttpException && error.code() == 401) postTurnToLogin()
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = error
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    /**
     * 保存机会
     */
    suspend fun saveNewDevOpp(body: NewDevOppInsertReqData, stateLiveDate: StateLiveData<NewDevOppResp>) {
        // Posts the result of saving a new-development opportunity. Unlike the other methods, try
        // covers only the connected branch, and the offline branch posts and calls handleError
        // itself.
        var resp = BaseResp<NewDevOppResp>()
        // Set before the connectivity check and outside try; every path below replaces it before
        // posting.
        resp.dataState = DataState.STATE_LOADING
        if (NetworkUtils.isConnected()) {
            try {
                // let exposes the reply text as it for the session check and parsing.
                service.saveNewDevOpp(body).let {
                    if (it.contains("INVALID_SESSION_ID")) {
                        postTurnToLogin()
                    }
                    // typeof is a reserved word in Kotlin, so the backticks are needed to use it
                    // as a variable name.
                    val `typeof` = TypeToken.getParameterized(BaseResp::class.java, NewDevOppResp::class.java).type
                    // Replaces the initial response; on malformed JSON nothing is assigned and the
                    // catch block marks the initial object.
                    resp = Gson().fromJson(it, `typeof`)
                    // when on the body code: 200 leads to the EMPTY or SUCCESS decision, any other
                    // code gives FAILED.
                    when (resp.code) {
                        200 -> {
                            when {
                                resp.data != null -> {
                                    when (resp.data) {
                                        is List<*> -> {
                                            if ((resp.data as List<*>).size == 0) {
                                                resp.dataState = DataState.STATE_EMPTY
                                            } else {
                                                resp.dataState = DataState.STATE_SUCCESS
                                            }
                                        }
                                        else -> resp.dataState = DataState.STATE_SUCCESS
                                    }
                                }
                                else -> resp.dataState = DataState.STATE_EMPTY
                            }
                        }
                        else -> resp.dataState = DataState.STATE_FAILED
                    }
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 401) {
                        postTurnToLogin()
                    }
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = e
            } finally {
                // Posts once for the connected path, whether it succeeded, failed or threw.
                stateLiveDate.postValue(resp)
                handleError(resp.error)
            }
        } else {
            // Offline path: no request is made, NOT_CONNECT is posted directly, and handleError
            // receives whatever error the untouched response carries.
            resp.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 保存机会
     */
    suspend fun saveOpportunity(body: OppSaveReq, stateLiveDate: StateLiveData<OppSaveResp>) {
        // Posts the result of saveOpportunity, with the same split as saveNewDevOpp: try covers
        // only the connected branch.
        var resp = BaseResp<OppSaveResp>()
        resp.dataState = DataState.STATE_LOADING
        if (NetworkUtils.isConnected()) {
            try {
                // The reply text arrives as it; HTTP failures throw before the let block runs.
                service.saveOpportunity(body).let {
                    if (it.contains("INVALID_SESSION_ID")) {
                        postTurnToLogin()
                    }
                    val `typeof` = TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
                    // Replaces the initial response; a parse failure leaves the initial object for
                    // the catch block.
                    resp = Gson().fromJson(it, `typeof`)
                    // Body code 200 with null data or an empty List gives EMPTY, other data gives
                    // SUCCESS, and any other code gives FAILED.
                    when (resp.code) {
                        200 -> {
                            when {
                                resp.data != null -> {
                                    when (resp.data) {
                                        is List<*> -> {
                                            if ((resp.data as List<*>).size == 0) {
                                                resp.dataState = DataState.STATE_EMPTY
                                            } else {
                                                resp.dataState = DataState.STATE_SUCCESS
                                            }
                                        }
                                        else -> resp.dataState = DataState.STATE_SUCCESS
                                    }
                                }
                                else -> resp.dataState = DataState.STATE_EMPTY
                            }
                        }
                        else -> resp.dataState = DataState.STATE_FAILED
                    }
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 401) {
                        postTurnToLogin()
                    }
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = e
            } finally {
                stateLiveDate.postValue(resp)
                handleError(resp.error)
            }
        } else {
            // Offline path: the response is posted and handled here, since no finally block covers
            // this branch.
            resp.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
