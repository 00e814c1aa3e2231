package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.AddOfferReq
import com.priratec.opportunities.bean.AddOfferResp
import com.priratec.util.NetworkUtils
import java.lang.reflect.Type
import retrofit2.HttpException

// Offer-submission calls; each posts its response to a live data and reports errors.
class OpportunitiesRepo : BaseRepository() {

    /*建议价格*/
    suspend fun addListingOfferAsync(body: AddOfferReq, stateLiveDate: StateLiveData<AddOfferResp>) {
        var resp = BaseResp<AddOfferResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = getService().addListingOffer(body)
                // The session check runs on the raw text before parsing, so an expired session
                // sends the user to login even if the body then fails to parse.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Gson cannot see a Kotlin generic argument at runtime, so the full
                // BaseResp<AddOfferResp> type is built by hand for parsing.
                val theTinListBeanType: Type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        AddOfferResp::class.java
                    ).type
                // Replaces the placeholder, so a parse without an exception brings no loading
                // state over; the dataState is set again below on every path.
                resp = Gson().fromJson(result, theTinListBeanType)
                // Only code 200 counts as a result; any other code in a parsed body is a failure,
                // which differs from an exception, reported as an error.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        // A list payload with no items counts as empty; any other non-null payload
                        // counts as success.
                        when (resp.data) {
                            is List<*> -> {
                                if ((resp.data as List<*>).size == 0) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            e.run {
                // An HTTP 401 is treated like an invalid session and also leads to login.
                if (this is HttpException && code() == 401) {
                    postTurnToLogin()
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = this
            }
        } finally {
            // Runs on every path, so observers always get a final state, including not-connected
            // and error; the loading state is never posted on its own.
            stateLiveDate.postValue(resp)
            // Called even when no exception occurred, in which case resp.error holds whatever the
            // parsed body carried.
            handleError(resp.error)
        }
    }

    /*获取商品建议价格*/
    suspend fun addCommercialListingOfferAsync(body: AddOfferReq, stateLiveDate: StateLiveData<AddOfferResp>) {
        // Same flow as addListingOfferAsync, against the commercial listing endpoint.
        var resp = BaseResp<AddOfferResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = getService().addCommercialListingOffer(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val theTinListBeanType: Type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        AddOfferResp::class.java
                    ).type
                resp = Gson().fromJson(result, theTinListBeanType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        when (resp.data) {
                            is List<*> -> {
                                if ((resp.data as List<*>).size == 0) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            e.run {
                if (this is HttpException && code() == 401) {
                    postTurnToLogin()
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = this
            }
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
