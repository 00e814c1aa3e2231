package app.opportunities.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.bean.CloseOppResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import app.base.repo.BaseRepository

class OpportunitiesRepo : BaseRepository() {


    /**
     * 商机作废
     */
    suspend fun closeCommercialOpportunityAsync(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<CloseOppResp>
    ) {
        var resp: BaseResp<CloseOppResp> = BaseResp()
        try {
            // Loading is set on the local object and replaced once parsing succeeds, so observers
            // never receive the loading state.
            resp.dataState = DataState.STATE_LOADING

            if (NetworkUtils.isConnected()) {
                val provinceBeans = api.closeCommercialOpportunity(body)
                // A session-expired body still falls through to parsing, so the caller receives
                // the parsed result as well as the login redirect.
                if (provinceBeans.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Gson needs the runtime generic type here; a plain BaseResp class would leave
                // data untyped and skip the CloseOppResp mapping.
                resp = Gson().fromJson(
                    provinceBeans,
                    TypeToken.getParameterized(BaseResp::class.java, CloseOppResp::class.java).type
                )


                if (resp.code == 200) {
                    // An empty list counts as empty rather than success, and so does a null
                    // payload even when the code is 200.
                    when (resp.data) {
                        is List<*> -> {
                            if ((resp.data as List<*>).size == 0) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }

                        null -> resp.dataState = DataState.STATE_EMPTY

                        else -> resp.dataState = DataState.STATE_SUCCESS
                    }

                } else {
                    // Any business code other than 200 is reported as failed, which is distinct
                    // from the error state used for thrown exceptions.
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // An HTTP 401 arrives as an exception rather than a body, so the login redirect is
                // repeated here.
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posting happens in finally, so observers always get exactly one value per call,
            // including after an exception or when offline.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }


    suspend fun closeNewDevOpp(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<String>
    ) {

        var resp: BaseResp<String> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (NetworkUtils.isConnected()) {
                val provinceBeans = api.closeNewDevOpp(body)
                if (provinceBeans.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Same flow as above; the payload is typed as a plain string.
                resp = Gson().fromJson(
                    provinceBeans,
                    TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                )


                if (resp.code == 200) {
                    when (resp.data) {
                        is List<*> -> {
                            if ((resp.data as List<*>).size == 0) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }

                        null -> resp.dataState = DataState.STATE_EMPTY

                        else -> resp.dataState = DataState.STATE_SUCCESS
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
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
