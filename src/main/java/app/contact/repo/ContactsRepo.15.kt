package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class ContactsRepo : BaseRepository() {

    suspend fun queryCommercialListingAsync(
        body: ContactRelatedListReqData,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>
    ) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Returning here still runs the finally block, so observers receive
                // STATE_NOT_CONNECT and handleError still runs.
                return
            }

            val response = getService().queryContactRelatedCommercialListings(body)
            // An expired session can also show up in the body of a successful response.
            if (response.contains("INVALID_SESSION_ID")) {
                // Parsing continues after this call, so the response is still posted with whatever
                // state its code yields.
                postTurnToLogin()
            }

            // Generic types are erased at runtime, so Gson needs the full
            // BaseResp<Array<CommercialListingsResp>> type built explicitly to deserialize data as
            // an array.
            val type = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialListingsResp>::class.java
            ).type

            // This replaces the LOADING instance. If the JSON is malformed, the exception leaves
            // resp as the earlier instance, which the catch marks STATE_ERROR.
            resp = Gson().fromJson(response, type)
            // Only code 200 counts as success. Any other code in a parsed body becomes
            // STATE_FAILED rather than STATE_ERROR.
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
                    // A 200 response with null data is reported as empty, not failed.
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // A 401 sends the user to login but is still posted as STATE_ERROR along with the
                // exception.
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Every path, including the early return and errors, posts exactly one value per call.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
    
    /**
     * This follows the same state flow as queryCommercialListingAsync, differing only in the
     * request type and the endpoint called.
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
                return
            }

            val response =
                getService().leadContactMatchCommercialListings(body)
            // An expired session can also show up in the body of a successful response.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialListingsResp>::class.java
            ).type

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

}
