package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CDOppoNewResp
import com.priratec.contact.bean.CDOppoResaleResp
import com.priratec.contact.bean.OppoNewDevReqData
import com.priratec.contact.bean.OppoReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.base.repo.BaseRepository
import retrofit2.HttpException

class ContactsRepo : BaseRepository() {

    // region 1 联系人新开发机会
    suspend fun queryContactOpportunityNewAsync(
        body: OppoNewDevReqData,
        stateLiveDate: StateLiveData<Array<CDOppoNewResp>>
    ) {
        // Starts as an empty response so that the finally block always has something to post, even
        // when the request or parsing throws.
        var resp: BaseResp<Array<CDOppoNewResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val dataStr = service.queryNewDevOpps(body)
                // The login redirect is posted on a session error in the body, but parsing and
                // posting still continue afterwards.
                if (dataStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Generic type arguments are erased at runtime, so the parameterized type is built
                // explicitly for Gson to read the data as an array of CDOppoNewResp.
                val type = TypeToken.getParameterized (
                    BaseResp::class.java, Array<CDOppoNewResp>::class.java
                ).type
                // If parsing throws, resp keeps the earlier object, and the catch marks that
                // object as an error.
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
                        // A 200 code with null data counts as empty, not as failed.
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // An HTTP 401 sends the user to login and is also reported as an error state.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posted exactly once on every path, so observers only ever see the final state.
            stateLiveDate.postValue(resp)
            // resp.error is null on every path that did not throw, which is what handleError
            // receives then.
            handleError(resp.error)
        }
    }
    // endregion.

    // region 3 联系人转售机会
    suspend fun queryContactOpportunityResaleAsync(
        body: OppoReqData,
        stateLiveDate: StateLiveData<Array<CDOppoResaleResp>>
    ) {
        var resp: BaseResp<Array<CDOppoResaleResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val dataStr = service.queryOpportunities(body)
                if (dataStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Same parameterized-type approach as the new-opportunity query, here for arrays
                // of CDOppoResaleResp.
                val type = TypeToken.getParameterized(
                    BaseResp::class.java, Array<CDOppoResaleResp>::class.java
                ).type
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
}
