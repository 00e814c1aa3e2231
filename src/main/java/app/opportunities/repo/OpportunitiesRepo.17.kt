package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    /**
     * Queries listings and reports progress only through stateLiveDate; nothing is returned or
     * thrown.
     */
    suspend fun queryCommercialListingAsync(body: OppoListingsReqData,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>) {
        // Declared as var because a successful parse replaces this object.
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.queryCommercialListing(body)
                // The session check scans the raw text before parsing, and parsing still goes on
                // afterwards, so the parsed response is posted even when login is requested.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Builds BaseResp<Array<CommercialListingsResp>> at runtime, because generic
                // erasure would otherwise leave Gson without the element type for data.
                val objType = TypeToken.getParameterized(BaseResp::class.java,
                    Array<CommercialListingsResp>::class.java).type
                // The parsed response replaces the loading one and is what gets posted
                resp = gson.fromJson(result, objType)
                // This is the code inside the response body, separate from the HTTP status; HTTP
                // failures arrive as HttpException instead.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        // A successful response with no data counts as empty rather than failed.
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // A 401 also requests login, but the state is still reported as an error.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every path, including no connection and exceptions, so exactly one state is
            // posted per call. The initial loading state is always overwritten before this point.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Same flow as queryCommercialListingAsync, but for offers, with a plain string map as the
     * request body.
     */
    suspend fun queryCommercialListingOfferAsync(body: HashMap<String, String>,
               stateLiveDate: StateLiveData<Array<OfferListingRsp>>) {
        var resp = BaseResp<Array<OfferListingRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.queryCommercialListingOffer(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val objType = TypeToken.getParameterized(BaseResp::class.java,
                    Array<OfferListingRsp>::class.java).type
                // The parsed response replaces the loading one and is what gets posted
                resp = gson.fromJson(result, objType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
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


}
