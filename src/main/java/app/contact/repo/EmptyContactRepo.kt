/*
 * Wraps each contact, lead, profile and lookup endpoint of the injected API in a suspend method
 * that reports its outcome through a caller-supplied StateLiveData instead of a return value. Each
 * hand-written method follows the same path: check connectivity, call the service for a raw JSON
 * string, scan it for a session-expiry marker, parse it with Gson into BaseResp of the endpoint's
 * result type, then map the parsed code and data onto a DataState. Each such method posts exactly
 * one value, either the not-connected response or the one from its finally block, and calls
 * handleError right after posting. Session loss is detected in two ways, by marker text in a body
 * or by an HTTP 401, and both lead to postTurnToLogin.
 */
package app.contact.repo

import app.api.ContactApiEu19
import com.priratec.common.bean.OppoFilterData
import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.LeadDetailsResp
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.SaveContactResp
import com.priratec.contact.bean.eu19.EU19CommercialContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.bean.eu19.EU19ContactInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.contact.bean.eu19.EU19LeadDetailsResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Holds no state other than the API service. Each method builds its own BaseResp and Gson
 * instance, so concurrent calls never share a response object. Results reach observers only
 * through the StateLiveData passed to each call.
 */
class EmptyContactRepo(private val service: ContactApiEu19) : BaseRepository() {
    /**
     * Sends a commercial profile insert and reports a BaseResp<String> through stateLiveDate. The
     * function returns Unit, so callers must observe the live data to learn the outcome.
     */
    suspend fun saveContactCommercialProfileAsync(
        body: CommercialContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        // Declared as var because a successful parse replaces this placeholder. If the service
        // call or the parse throws, this placeholder is what gets marked as an error and posted.
        var response = BaseResp<String>()
        // LOADING is set only on this local object and is never posted. The only posts are the
        // not-connected one below and the one in finally, and every path that reaches finally
        // assigns a new state first.
        response.dataState = DataState.STATE_LOADING
        // Offline short-circuit: posts STATE_NOT_CONNECT and returns before the try. The finally
        // block therefore does not run, and no second post follows.
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            // Passes the placeholder's error field, which this method has not assigned at this
            // point.
            handleError(response.error)
            return
        }
        try {
            // The Retrofit call returns the raw body as a String. A non-2xx HTTP status arrives as
            // an HttpException in the catch below, not as a body.
            val json = service.saveCommercialContactProfile(body)

            // This is a plain substring test on the whole body text, so the marker anywhere in it,
            // even inside a data value, triggers the login redirect. Processing still continues,
            // so the parsed result is also posted. If such a body does not fit the BaseResp shape,
            // Gson throws and STATE_ERROR is posted after the redirect.
            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Builds the reflective type BaseResp<String> so Gson fills data with the right type.
            // A plain class token would lose the generic argument to erasure.
            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            response =
                Gson().fromJson<BaseResp<String>>(json, type)

            // code is the value parsed from the body, not the HTTP status, which was already 2xx
            // to get here. For example, a parsed code of 500 on an HTTP 200 reply ends as
            // STATE_FAILED, with data ignored.
            if (response.code == 200) {
                // With code 200, null data gives STATE_EMPTY. A String payload is never a List, so
                // here any non-null string gives STATE_SUCCESS.
                if (response.data != null)
                    // Only a payload that deserializes to a java.util.List has its size counted:
                    // size 0 gives STATE_EMPTY, and any larger size gives STATE_SUCCESS.
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            // A 401 from the HTTP layer is treated the same as the session marker text. Any other
            // exception, such as a Gson parse failure or an I/O error from the call, only yields
            // STATE_ERROR.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            // Marks whichever object response holds now. The assignment from fromJson happens only
            // after a successful parse, so this is still the placeholder when the call or the
            // parse threw.
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            // Runs on every path after the connectivity check, so each call that gets past it
            // posts exactly once, with the final state.
            stateLiveDate.postValue(response)
            // Also runs on success paths, passing whatever error field the posted response
            // carries.
            handleError(response.error)
        }

    }

    /**
     * Follows the same flow as the commercial profile save, but sends a standard profile body. The
     * result is again a String, so success needs only code 200 and non-null data.
     */
    suspend fun saveContactProfileAsync(
        body: ContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var response = BaseResp<String>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Calls saveContactProfile. Its raw body goes through the same marker scan and parse
            // as every other method here.
            val json = service.saveContactProfile(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            response =
                Gson().fromJson<BaseResp<String>>(json, type)

            // The same code-then-data decision as before: 200 with null data gives STATE_EMPTY,
            // 200 with a string gives STATE_SUCCESS, and any other code gives STATE_FAILED.
            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            // An HTTP 401 on a profile save sends the user to login, and the save is still
            // reported as STATE_ERROR with the exception attached.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /** The lines of the form of a screen of [type]. */
    suspend fun getScreenDataByType(type: String, stateLiveData: StateLiveData<Array<OppoFilterData>>) =
        executeGenericResp({ service.getScreenDataByType(mapOf("Type" to type)) }, stateLiveData)

    /**
     * Creates a contact and posts a SaveContactResp. The payload is a single object, so code 200
     * with non-null data gives STATE_SUCCESS, and missing data gives STATE_EMPTY.
     */
    suspend fun saveContactAsync(
        body: ContactInsertReqData,
        stateLiveDate: StateLiveData<SaveContactResp>
    ) {

        var response = BaseResp<SaveContactResp>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Calls saveContact with the insert body. The response text is parsed below against
            // SaveContactResp.
            val json = service.saveContact(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // The generic argument here is SaveContactResp. Changing the live data's type
            // parameter requires changing this token and the fromJson type argument together.
            val type = TypeToken.getParameterized(BaseResp::class.java, SaveContactResp::class.java).type
            response =
                Gson().fromJson<BaseResp<SaveContactResp>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            // The caller's observer sees either the created-contact payload or a failure state. It
            // never sees both, because only one post happens per call.
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Reads lead details through queryLeadDetail, the same endpoint queryEU19LeadDetailsAsync
     * uses. Only the parse target differs: here it is LeadDetailsResp.
     */
    suspend fun queryLeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<LeadDetailsResp>
    ) {

        var response = BaseResp<LeadDetailsResp>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The request type is ContactDetailReqData, shared with the contact detail queries,
            // even though the endpoint is the lead one.
            val json = service.queryLeadDetail(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // A single object model, so the List branch below never applies, and non-null data
            // with code 200 always gives STATE_SUCCESS.
            val type = TypeToken.getParameterized(BaseResp::class.java, LeadDetailsResp::class.java).type
            response =
                Gson().fromJson<BaseResp<LeadDetailsResp>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Runs a lookup search through lookupFieldSearchAlt and parses data as an array of
     * RelatedCompResp. queryLookupFieldsAsync takes the same request type but calls
     * lookupFieldSearch and parses OwnerSearchResp.
     */
    suspend fun querySourceLookupFieldsAsync(
        body: LookupFieldSearchReqData,
        stateLiveDate: StateLiveData<Array<RelatedCompResp>>
    ) {

        var response = BaseResp<Array<RelatedCompResp>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            val json = service.lookupFieldSearchAlt(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Array<RelatedCompResp>::class.java is the JVM array class, so Gson builds a Java
            // array here, not a List.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<RelatedCompResp>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    // An array is not a List, so this check is false for this method's data. An
                    // empty result array is non-null and still yields STATE_SUCCESS; only null
                    // data yields STATE_EMPTY.
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }


    /**
     * Searches lookup records through lookupFieldSearch and posts an array of OwnerSearchResp.
     * Otherwise it has the same connectivity, session and state handling as the other methods.
     */
    suspend fun queryLookupFieldsAsync(
        body: LookupFieldSearchReqData,
        stateLiveDate: StateLiveData<Array<OwnerSearchResp>>
    ) {

        var response = BaseResp<Array<OwnerSearchResp>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Differs from the source-lookup variant only in the service method called and the
            // element type parsed.
            val json = service.lookupFieldSearch(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, Array<OwnerSearchResp>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<OwnerSearchResp>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    // For example, a body whose data is an empty list parses to a zero-length
                    // OwnerSearchResp array. It is non-null and not a List, so the state becomes
                    // STATE_SUCCESS with no owners.
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Deletes related records through deleteObjRecords and posts a ContactDeleteResp. A code-200
     * body without data is posted as STATE_EMPTY, not STATE_SUCCESS.
     */
    suspend fun deleteContactObjectAsync(
        body: DeleteContactRelatedReqData,
        stateLiveDate: StateLiveData<ContactDeleteResp>
    ) {

        var response = BaseResp<ContactDeleteResp>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // A delete request is sent only when the connectivity check passes. Offline, the
            // method posts STATE_NOT_CONNECT without contacting the service.
            val json = service.deleteObjRecords(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, ContactDeleteResp::class.java).type
            response =
                Gson().fromJson<BaseResp<ContactDeleteResp>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            // A 401 here redirects to login. The deletion outcome is reported as STATE_ERROR, with
            // the HttpException stored in error.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Uses queryContactDetail, which queryContactDetailsAsync also uses, but parses the reply into
     * EU19ContactDetailResp. Which model the reply is read into depends only on which of the two
     * methods is called.
     */
    suspend fun queryeu19ContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<EU19ContactDetailResp>>
    ) {

        var response =

            BaseResp<Array<EU19ContactDetailResp>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The request type is ContactDetailReqData, the same one the non-EU19 detail query
            // sends.
            val json = service.queryContactDetail(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Parses into an array of EU19ContactDetailResp. Fields missing from the body are left
            // at Gson's defaults rather than failing the parse.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<EU19ContactDetailResp>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<EU19ContactDetailResp>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Creates a contact through saveEu19Contact with the EU19 insert body. It reuses
     * SaveContactResp as its result type, just like saveContactAsync.
     */
    suspend fun saveEU19ContactAsync(
        body: EU19ContactInsertReqData,
        stateLiveDate: StateLiveData<SaveContactResp>
    ) {

        var response = BaseResp<SaveContactResp>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Only the endpoint and request body differ from saveContactAsync. The state mapping
            // and error handling are identical.
            val json = service.saveEu19Contact(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, SaveContactResp::class.java).type
            response =
                Gson().fromJson<BaseResp<SaveContactResp>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Saves an EU19 commercial profile through saveEu19CommercialContactProfile. The result is a
     * BaseResp<String>, as in the non-EU19 commercial save.
     */
    suspend fun saveEU19ContactCommercialProfileAsync(
        body: EU19CommercialContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var response = BaseResp<String>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The posted live data carries only a string payload, so a caller can tell success
            // from failure only through dataState and code.
            val json = service.saveEu19CommercialContactProfile(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            response =
                Gson().fromJson<BaseResp<String>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // An expired session on this save is reported twice: the redirect from
                // postTurnToLogin, and a STATE_ERROR post to the caller's live data.
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Reads profiles through queryContactProfile, which queryContactProfileDetailsAsync also
     * calls, parsing them into EU19ContactProfileR elements.
     */
    suspend fun queryEU19ContactProfileDetailsAsync(
        body: ContactDetailProfileReqData,
        stateLiveDate: StateLiveData<Array<EU19ContactProfileR>>
    ) {

        var response = BaseResp<Array<EU19ContactProfileR>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Takes ContactDetailProfileReqData, the same request type as the non-EU19 profile
            // query.
            val json = service.queryContactProfile(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, Array<EU19ContactProfileR>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<EU19ContactProfileR>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    // With an array payload this branch is never taken, so the outcome depends
                    // only on whether data is null.
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Saves an EU19 contact profile through saveEu19ContactProfile and reports a string result
     * through stateLiveDate.
     */
    suspend fun saveEU19ContactProfileAsync(
        body: EU19ContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var response = BaseResp<String>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The body type is EU19ContactProfileInsertReqData. Beyond that, the flow matches
            // saveContactProfileAsync step for step.
            val json = service.saveEu19ContactProfile(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            response =
                Gson().fromJson<BaseResp<String>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Calls the same queryLeadDetail endpoint as queryLeadDetailsAsync, but parses into
     * EU19LeadDetailsResp.
     */
    suspend fun queryEU19LeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<EU19LeadDetailsResp>
    ) {

        var response = BaseResp<EU19LeadDetailsResp>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Both lead queries send ContactDetailReqData, so the only thing that selects the
            // model is which method the caller invokes.
            val json = service.queryLeadDetail(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, EU19LeadDetailsResp::class.java).type
            response =
                Gson().fromJson<BaseResp<EU19LeadDetailsResp>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Reads contact profiles through queryContactProfile and parses them as an array of
     * ContactProfileR.
     */
    suspend fun queryContactProfileDetailsAsync(
        body: ContactDetailProfileReqData,
        stateLiveDate: StateLiveData<Array<ContactProfileR>>
    ) {

        var response = BaseResp<Array<ContactProfileR>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // Shares this endpoint with the EU19 profile query. A change to the service method's
            // path affects both.
            val json = service.queryContactProfile(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactProfileR>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<ContactProfileR>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        // Any non-null ContactProfileR array, empty or not, ends here as
                        // STATE_SUCCESS.
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Reads contact details through queryContactDetail and posts an array of ContactDetailResp.
     */
    suspend fun queryContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<ContactDetailResp>>
    ) {

        var response =

            BaseResp<Array<ContactDetailResp>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The same service call as the EU19 detail query. The result types differ only in the
            // TypeToken below.
            val json = service.queryContactDetail(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // Parses into an array of ContactDetailResp. The type token and the live data's type
            // parameter must name the same element class.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactDetailResp>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<ContactDetailResp>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

    /**
     * Runs a contact query through queryContact with a QueryContactReqData body and posts an array
     * of ContactResp.
     */
    suspend fun queryContactsAsync(
        body: QueryContactReqData,
        stateLiveDate: StateLiveData<Array<ContactResp>>
    ) {

        var response =

            BaseResp<Array<ContactResp>>()
        response.dataState = DataState.STATE_LOADING
        if (!NetworkUtils.isConnected()) {
            response.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(response)
            handleError(response.error)
            return
        }
        try {
            // The whole reply is loaded as one string before parsing, so a large result list is
            // held in memory twice, once as text and once as objects.
            val json = service.queryContact(body)

            if (json.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactResp>::class.java).type
            response =
                Gson().fromJson<BaseResp<Array<ContactResp>>>(json, type)

            if (response.code == 200) {
                if (response.data != null)
                    // Here too the array payload is never a List, so a query that matches no
                    // contacts arrives as STATE_SUCCESS with a zero-length array, not as
                    // STATE_EMPTY.
                    if (response.data is List<*>) {
                        response.dataState =
                            if ((response.data as List<*>).size == 0)
                                DataState.STATE_EMPTY
                            else
                                DataState.STATE_SUCCESS
                    } else {
                        response.dataState = DataState.STATE_SUCCESS
                    }
                else response.dataState = DataState.STATE_EMPTY
            } else response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            response.dataState = DataState.STATE_ERROR
            response.error = e
        } finally {
            // Like every method above, posts once and then calls handleError. Observers receive
            // the final state, never LOADING.
            stateLiveDate.postValue(response)
            handleError(response.error)
        }

    }

}
