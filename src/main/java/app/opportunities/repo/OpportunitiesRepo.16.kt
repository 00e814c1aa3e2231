package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.AdvancedMatchListReq
import com.priratec.opportunities.bean.AdvancedMatchListResp
import com.priratec.opportunities.bean.GetBelowUsersReqData
import com.priratec.opportunities.bean.GetBelowUsersResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    suspend fun queryAdvProspectMatchAsync(body: AdvancedMatchListReq, stateLiveDate: StateLiveData<AdvancedMatchListResp>) {
        var resp = BaseResp<AdvancedMatchListResp>().apply {
            dataState = DataState.STATE_LOADING
        }
        try {
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Returning here still runs the finally block, so observers receive the
                // STATE_NOT_CONNECT response before the method exits.
                return
            }
            val response = getService().leadContactMatchListingsAI(body)
            // A session-expiry marker in the body triggers the login redirect, but parsing and
            // state mapping still continue afterwards.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val parserType = TypeToken.getParameterized(
                BaseResp::class.java,
                AdvancedMatchListResp::class.java).type
            // This replaces the loading placeholder. If parsing throws, the catch block marks that
            // placeholder as STATE_ERROR instead.
            resp = Gson().fromJson(response, parserType)
            with(resp) {
                if (code == 200) {
                    if (data != null) {
                        // Only a List payload can be STATE_EMPTY by size. Any other non-null
                        // payload counts as success.
                        if ((data as Any?) is List<*>) {
                            if ((data as List<*>).isEmpty()) {
                                dataState = DataState.STATE_EMPTY
                            } else {
                                dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        // A 200 response with null data is reported as empty, not failed.
                        dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any code other than 200, even one inside the 2xx range, maps to
                    // STATE_FAILED.
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (t: Exception) {
            if (t is HttpException) {
                // Only an HTTP 401 redirects to login here. Other HTTP and IO errors just become
                // STATE_ERROR.
                if (t.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = t
        } finally {
            // the response is always posted, whatever the outcome
            stateLiveDate.postValue(resp)
            // This runs after posting, so error handling cannot delay delivery to observers. The
            // error is null on every non-exception path.
            handleError(resp.error)
        }
    }

    suspend fun queryBelowUsersAsync(body: GetBelowUsersReqData, stateLiveDate: StateLiveData<Array<GetBelowUsersResp>>) {
        var resp = BaseResp<Array<GetBelowUsersResp>>().apply {
            dataState = DataState.STATE_LOADING
        }
        try {
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // As above, the early return still posts the response through the finally block.
                return
            }
            val response = getService().getBelowUsers(body)
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val parserType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<GetBelowUsersResp>::class.java).type
            resp = Gson().fromJson(response, parserType)
            with(resp) {
                if (code == 200) {
                    if (data != null) {
                        // The data here is parsed as an Array, so this List check does not apply
                        // to it.
                        if ((data as Any?) is List<*>) {
                            if ((data as List<*>).isEmpty()) {
                                dataState = DataState.STATE_EMPTY
                            } else {
                                dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        dataState = DataState.STATE_EMPTY
                    }
                } else {
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (t: Exception) {
            if (t is HttpException) {
                if (t.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = t
        } finally {
            // the response is always posted, whatever the outcome
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
