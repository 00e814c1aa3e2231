package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.FuzzyQueryReq
import com.priratec.opportunities.bean.FuzzyQueryResp
import com.priratec.opportunities.bean.ListingDetailReq
import com.priratec.opportunities.bean.ListingDetailResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    suspend fun queryFuzzyQueryAsync(
        body: FuzzyQueryReq, stateLiveDate: StateLiveData<Array<FuzzyQueryResp>>
    ) {
        var resp: BaseResp<Array<FuzzyQueryResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = getService().fuzzyQuery(body)
            // The session check is a raw substring test on the body, done before parsing, so the
            // login redirect still fires when the JSON would not parse; the response is still
            // parsed and posted afterwards.
            if (result.contains("INVALID_SESSION_ID")) { //tosken过期
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<FuzzyQueryResp>::class.java).type
            // Replaces the loading-state object, so its dataState is lost and must be set again
            // from code below.
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                val data = resp.data
                resp.dataState = when {
                    data == null -> DataState.STATE_EMPTY
                    // Array<FuzzyQueryResp> is not a List, so an empty array falls through to
                    // STATE_SUCCESS; only a null data field gives STATE_EMPTY here.
                    data is List<*> && data.isEmpty() -> DataState.STATE_EMPTY
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // An HTTP 401 is treated like the session-id text: it triggers the login redirect, and
            // the state still becomes STATE_ERROR.
            if (e is HttpException && e.code() == 401) {  //token失效
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every exit path, including the early return when offline, so observers
            // always get a final state such as STATE_NOT_CONNECT instead of being left at
            // STATE_LOADING.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryListingDetail(
        recordId: ListingDetailReq, stateLiveDate: StateLiveData<ListingDetailResp>
    ) {
        var resp: BaseResp<ListingDetailResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = getService().queryListingDetail(recordId)
            if (result.contains("INVALID_SESSION_ID")) { //tosken过期
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, ListingDetailResp::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                val data = resp.data
                resp.dataState = when {
                    data == null -> DataState.STATE_EMPTY
                    data is List<*> && data.isEmpty() -> DataState.STATE_EMPTY
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {  //token失效
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // As above, posting in finally covers the offline return and every failure.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
