package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    /**
     * Created on first use so the API proxy is built only when a query runs.
     */
    private val service: OpportunitiesApi by lazy { Network.getApiServer(this) }

    /**
     * 获取筛选对象查询
     */
    suspend fun queryCommercialListsByIdAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>
    ) {

        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            // Returning here still passes through finally, which posts STATE_NOT_CONNECT without
            // calling the service.
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val strResp = service.queryCommercialListingByListingIds(body)

            // The session marker is matched on the raw text before parsing; the login redirect is
            // posted, but parsing and state assignment still go on with the same body.
            if (strResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The parameterized type keeps the generic element type at runtime, so data is built
            // as an array of listings rather than untyped maps.
            resp = Gson().fromJson(
                strResp,
                TypeToken.getParameterized(BaseResp::class.java, Array<CommercialListingsResp>::class.java).type
            )

            // Only code 200 counts as a reply; a missing data field then means STATE_EMPTY, and
            // any other code means STATE_FAILED.
            if (resp.code == 200) {
                resp.dataState = if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    } else DataState.STATE_SUCCESS
                } else DataState.STATE_EMPTY
            } else resp.dataState = DataState.STATE_FAILED

        } catch (e: java.lang.Exception) {
            // A 401 status sends the user to login as well as marking the request STATE_ERROR.
            if (e is HttpException) {
                if (e.code() == 401) postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // This runs on every exit, including the early return when offline, so observers
            // always receive exactly one final state, and it is the state the response held at
            // that moment.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }

    /**
     * 获取筛选对象查询 历史记录
     */
    suspend fun queryFilterHistoryAsync(
        recordId: HashMap<String, String>,
        stateLiveDate: StateLiveData<Array<OppoViewSheetHistResp>>
    ) {
        var resp = BaseResp<Array<OppoViewSheetHistResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val strResp = service.queryOppViewSheetHistoryByMap(recordId)
            if (strResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            resp = Gson().fromJson(
                strResp,
                TypeToken.getParameterized(BaseResp::class.java, Array<OppoViewSheetHistResp>::class.java).type
            )

            if (resp.code == 200) {
                resp.dataState = if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    } else DataState.STATE_SUCCESS
                } else DataState.STATE_EMPTY
            } else resp.dataState = DataState.STATE_FAILED

        } catch (e: java.lang.Exception) {
            if (e is HttpException) {
                if (e.code() == 401) postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posted before error handling, so observers see the error state first.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
