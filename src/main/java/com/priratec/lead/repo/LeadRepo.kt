/*
 * Wraps each lead, contact, lookup and EU19 to-do call on LeadTodoApi in one repeated pattern.
 * Each method checks connectivity, fetches the raw response text, looks for a session-expired
 * marker, parses the text with Gson into a BaseResp of the expected data type, and classifies the
 * result into a DataState. Each method receives the StateLiveData it reports to and posts to it
 * from its finally block, so the loading state set at the start is never posted separately.
 * Session expiry is detected in two ways, by the INVALID_SESSION_ID text in the body and by an
 * HTTP 401 from Retrofit, and both call postTurnToLogin from BaseRepository. The methods share no
 * state besides the injected service.
 */
package com.priratec.lead.repo

import app.base.repo.BaseRepository
import app.lead.network.LeadTodoApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.bean.SaveLeadResp
import com.priratec.lead.bean.eu19.EU19LeadDetailsResp
import com.priratec.lead.bean.eu19.QueryEU19LeadsReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Holds only the injected API service; each method builds its own BaseResp and Gson instance, so
 * concurrent calls share no parsing state.
 */
class LeadRepo(private val service: LeadTodoApi) :BaseRepository(){

    // Query lead list
    suspend fun queryLeadAsync(body: QueryLeadsReqData, stateLiveDate: StateLiveData<Array<LeadResp>>) {
        // Starts as an empty BaseResp so the finally block has an object to post even when the
        // connectivity check returns early; it is a var because the parsed response replaces it.
        var d = BaseResp<Array<LeadResp>>()
        try {
            // The loading state exists only on this local object and is overwritten before the
            // post in finally, so observers never receive it from this method.
            d.dataState = DataState.STATE_LOADING
            // Returning here still runs the finally block, so the observer receives
            // STATE_NOT_CONNECT and no request is sent.
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The reply is handled as text rather than as a typed object, which lets the session
            // check below scan the body before Gson parses it.
            val body1 = service.searchLead(body)
            // This is a plain substring match, so the marker anywhere in the body triggers
            // postTurnToLogin; parsing still continues afterwards and the parsed state is still
            // posted.
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // Builds the runtime type BaseResp<Array<LeadResp>> so Gson fills data with LeadResp
            // objects; with the raw BaseResp class, Gson could not see the element type because of
            // erasure.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<LeadResp>::class.java).type
            d = Gson().fromJson<BaseResp<Array<LeadResp>>>(body1 as String?, type)
            // Only a code of 200 in the JSON body counts as success. Any other code, for example a
            // 401 or 500 inside a reply that arrived over HTTP 200, becomes STATE_FAILED and does
            // not call postTurnToLogin.
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    // A 200 code with null data, for example {"code":200}, is posted as
                    // STATE_EMPTY rather than STATE_SUCCESS.
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Retrofit raises HttpException for non-2xx HTTP replies, and a 401 there is handled
            // like the session marker; network errors and Gson parse errors only become
            // STATE_ERROR.
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            // If the request or the parsing threw, d is still the initial object here, so the
            // posted response carries only the state and the exception.
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            // Posting from finally means every exit path reports to the observer before the error
            // is handed to handleError: early return, success, failure or exception.
            stateLiveDate.postValue(d!!)
            // On the error path handleError receives the caught exception; otherwise it receives
            // whatever error field the parsed or initial response holds.
            handleError(d!!.error)
        }
    }

    // Query lead list
    suspend fun queryEU19LeadAsync(body: QueryEU19LeadsReqData, stateLiveDate: StateLiveData<Array<LeadResp>>) {
        // Follows the same flow as queryLeadAsync, but sends the EU19 query body to
        // searchEU19Leads; the results are still parsed as LeadResp entries.
        var d = BaseResp<Array<LeadResp>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.searchEU19Leads(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<LeadResp>::class.java).type
            d = Gson().fromJson<BaseResp<Array<LeadResp>>>(body1 as String?, type)
            // The classification is the same as in queryLeadAsync: code 200 with data is success,
            // code 200 without data is empty, and any other code is failed.
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Exceptions thrown by the suspend call and by Gson both end up here, so the
            // STATE_ERROR set below does not tell a transport failure from malformed JSON; only
            // error does.
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Lead detail interface
    suspend fun queryLeadDetailsAsync(body: ContactDetailReqData,
                                   stateLiveDate:
                                   StateLiveData<LeadDetailsResp>) {
        // Fetches one lead's details. The data is a single LeadDetailsResp object and never
        // deserializes as a List, so any non-null data with code 200 counts as success.
        var d = BaseResp<LeadDetailsResp>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.queryLeadDetail(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // The compiler does not check this Type object against the fromJson type argument, so
            // the two must be kept in step by hand; a mismatch shows up only when the data is
            // read.
            val type = TypeToken.getParameterized(BaseResp::class.java, LeadDetailsResp::class.java).type
            d = Gson().fromJson<BaseResp<LeadDetailsResp>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Lead detail interface
    suspend fun queryEU19LeadDetailsAsync(body: ContactDetailReqData,
                                   stateLiveDate:
                                   StateLiveData<EU19LeadDetailsResp>) {
        // Calls the same queryLeadDetail endpoint as queryLeadDetailsAsync and differs only in
        // parsing the data as EU19LeadDetailsResp, which is why both take a ContactDetailReqData
        // body.
        var d = BaseResp<EU19LeadDetailsResp>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.queryLeadDetail(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // This is the only step that separates this method from queryLeadDetailsAsync; fields
            // of the reply that EU19LeadDetailsResp does not declare are dropped by Gson.
            val type = TypeToken.getParameterized(BaseResp::class.java, EU19LeadDetailsResp::class.java).type
            d = Gson().fromJson<BaseResp<EU19LeadDetailsResp>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Query contact details
    suspend fun queryContactDetailsAsync(body: ContactDetailReqData,
                                   stateLiveDate:
                                   StateLiveData<Array<ContactDetailResp>>) {
        // Fetches contact details for the given body through queryContactDetail and parses the
        // data as an array of ContactDetailResp.
        var d = BaseResp<Array<ContactDetailResp>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.queryContactDetail(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // An array type token is used, so the reply's data must be a JSON array; a single JSON
            // object there makes Gson throw, and the observer receives STATE_ERROR.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactDetailResp>::class.java).type
            d = Gson().fromJson<BaseResp<Array<ContactDetailResp>>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }



    // Query contact details
    suspend fun queryEU19ContactDetailsAsync(body: ContactDetailReqData,
                                    stateLiveDate:
                                    StateLiveData<Array<EU19ContactDetailResp>>) {
        // Mirrors queryContactDetailsAsync on the same queryContactDetail endpoint and differs
        // only in the element type, EU19ContactDetailResp, used for parsing.
        var d = BaseResp<Array<EU19ContactDetailResp>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // This is the same request as in queryContactDetailsAsync, so both methods send an
            // identical body for a given ContactDetailReqData.
            val body1 = service.queryContactDetail(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<EU19ContactDetailResp>::class.java).type
            d = Gson().fromJson<BaseResp<Array<EU19ContactDetailResp>>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Delete contact-related object records
    suspend fun deleteContactObjectAsync(body: DeleteContactRelatedReqData,
                                   stateLiveDate:
                                   StateLiveData<ContactDeleteResp>) {
        // Sends a delete request for contact-related records and posts the server's
        // ContactDeleteResp. STATE_SUCCESS needs code 200 plus non-null data, and code 200 with no
        // data is posted as STATE_EMPTY.
        var d = BaseResp<ContactDeleteResp>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The request is sent once and is not retried here, so a failure reaches the observer
            // as STATE_ERROR or STATE_FAILED and any retry is up to the caller.
            val body1 = service.deleteObjRecords(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, ContactDeleteResp::class.java).type
            d = Gson().fromJson<BaseResp<ContactDeleteResp>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    // An empty state from a delete call means only that the reply carried code 200
                    // and no data; it is not one of the failure states.
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Query lead profile details
    suspend fun queryLeadProfileDetailsAsync(body: ContactDetailProfileReqData,
                                   stateLiveDate:
                                   StateLiveData<Array<LDRLeadProfilesR>>) {
        // Reads lead profiles through the queryContactProfile endpoint and parses the data as an
        // array of LDRLeadProfilesR entries.
        var d = BaseResp<Array<LDRLeadProfilesR>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The endpoint takes the ContactDetailProfileReqData body as given; this method adds
            // no lead-specific fields to it.
            val body1 = service.queryContactProfile(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<LDRLeadProfilesR>::class.java).type
            d = Gson().fromJson<BaseResp<Array<LDRLeadProfilesR>>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Search lookup field values
    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData,
                                   stateLiveDate:
                                   StateLiveData<Array<OwnerSearchResp>>) {
        // Searches candidate values for a lookup field through lookupFieldSearch and parses each
        // entry as OwnerSearchResp.
        var d = BaseResp<Array<OwnerSearchResp>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.lookupFieldSearch(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<OwnerSearchResp>::class.java).type
            // If the JSON is syntactically valid but does not match OwnerSearchResp, Gson leaves
            // the unmatched fields at their defaults instead of failing, so the state can still be
            // success.
            d = Gson().fromJson<BaseResp<Array<OwnerSearchResp>>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Query contact-related company objects
    suspend fun querySourceLookupFieldsAsync(body: LookupFieldSearchReqData,
                                  stateLiveDate:
                                  StateLiveData<Array<RelatedCompResp>>) {
        // Takes the same LookupFieldSearchReqData body as queryLookupFieldsAsync, but calls
        // lookupFieldSearchSecond and parses the results as RelatedCompResp.
        var d = BaseResp<Array<RelatedCompResp>>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.lookupFieldSearchSecond(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
            // Each call builds a new Gson instance, so no custom adapters or settings apply to
            // this parse beyond Gson's defaults.
            d = Gson().fromJson<BaseResp<Array<RelatedCompResp>>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Save or create lead
    suspend fun saveLeadAsync(body:
                             LeadInsertReqData,
                           stateLiveDate:
                           StateLiveData<SaveLeadResp>) {
        // Creates or saves a lead through saveLead and posts the returned SaveLeadResp when the
        // reply code is 200 and data is present.
        var d = BaseResp<SaveLeadResp>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.saveLead(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, SaveLeadResp::class.java).type
            d = Gson().fromJson<BaseResp<SaveLeadResp>>(body1 as String?, type)
            // For a save, STATE_FAILED means the server answered with a body code other than 200,
            // while STATE_ERROR means no usable reply was parsed at all.
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }


    // Save or create lead profile
    suspend fun saveLeadProfileAsync(body:
                           LeadProfileInsertReqData,
                         stateLiveDate:
                         StateLiveData<String>) {
        // Saves a lead profile through the saveContactProfile endpoint and expects the data field
        // to be a plain string.
        var d = BaseResp<String>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val body1 = service.saveContactProfile(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            // With String as the type argument, Gson reads the data field as a string; a JSON
            // object or array there throws, and the observer receives STATE_ERROR.
            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            d = Gson().fromJson<BaseResp<String>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    // A 200 reply whose data is null or missing is posted as STATE_EMPTY, so
                    // observers of a save must handle that state as well as success.
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }

    // Save an EU19 to-do
    suspend fun saveEU19ToDoNormal(body:
                             EU19TodoListRsp,
                         stateLiveDate:
                         StateLiveData<String>) {
        // Sends the EU19TodoListRsp object itself as the request body to saveToDoNormal and, like
        // saveLeadProfileAsync, expects a string in data.
        var d = BaseResp<String>()
        try {
            d.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                d.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The session marker check that follows also applies to this save, so an expired
            // session triggers postTurnToLogin while the parsed result is still posted.
            val body1 = service.saveToDoNormal(body)
            if(body1.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            d = Gson().fromJson<BaseResp<String>>(body1 as String?, type)
            if (d!!.code == 200) {
                if (d!!.data != null) {
                    if (d!!.data is List<*>) {
                        if ((d!!.data as List<*>).isEmpty()) {
                            d!!.dataState = DataState.STATE_EMPTY
                        } else {
                            d!!.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        d!!.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    d!!.dataState = DataState.STATE_EMPTY
                }
            } else {
                d!!.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // The catch runs before finally, so for a 401 the redirect call is made before the
            // observer receives STATE_ERROR.
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    postTurnToLogin()
                }
            }
            d!!.dataState = DataState.STATE_ERROR
            d!!.error = e
        } finally {
            // This is the only place the method writes to stateLiveDate, so the observer sees one
            // final state per call from this method.
            stateLiveDate.postValue(d!!)
            handleError(d!!.error)
        }
    }
}
