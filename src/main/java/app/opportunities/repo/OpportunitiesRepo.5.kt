package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.listing.bean.response.OppoShortListResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.ShortListReq
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    suspend fun queryOpportunityDetail(
        recordId: NewDevOppDetailReq,
        stateLiveDate: StateLiveData<Array<OpportunityDetailResp>>
    ) {
        var resp = BaseResp<Array<OpportunityDetailResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            // With no connection the service is never called, and the caller gets the
            // not-connected state with no error set.
            if (NetworkUtils.isConnected()) {
                val result = getService().queryOpportunityDetail(recordId)
                // The session check runs on the raw body before parsing, and processing does not
                // stop here, so the parsed response is still posted after the login redirect.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // The type is built at runtime because the generic argument of BaseResp is erased;
                // a plain class token would not tell Gson the element type of data.
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OpportunityDetailResp>::class.java
                ).type
                resp = Gson().fromJson(result, type)
                // Only code 200 counts as a result. Null data maps to empty, and any other code
                // maps to failed even when data is present.
                resp.dataState = if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).isEmpty()) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // A 401 from the HTTP layer triggers the same redirect as the session marker in the
            // body. Every exception still ends as an error state.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // The response is posted exactly once, whatever the path. The loading state set at the
            // start is overwritten before this, so observers never receive it from here.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    /**
     * This follows the same flow and state rules as queryOpportunityDetail.
     */
    suspend fun queryShortListAsync(
        body: ShortListReq,
        stateLiveDate: StateLiveData<Array<OppoShortListResp>>
    ) {
        var resp = BaseResp<Array<OppoShortListResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = getService().queryShortlist(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OppoShortListResp>::class.java
                ).type
                resp = Gson().fromJson(result, type)
                resp.dataState = if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).isEmpty()) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    DataState.STATE_FAILED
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


}
