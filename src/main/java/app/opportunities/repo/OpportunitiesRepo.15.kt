package app.opportunities.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.bean.CloseOppResp
import com.priratec.opportunities.bean.OppoClearShortlistResp
import com.priratec.util.NetworkUtils
import app.base.repo.BaseRepository
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {


    suspend fun closeOpportunityAsync(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<CloseOppResp>
    ) {
        var resp = BaseResp<CloseOppResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val jsonResp = service.closeOpportunity(body)
            // Session expiry is detected by a raw substring match before parsing; the body is
            // still parsed afterwards, so the caller also gets the failed state.
            if (jsonResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, CloseOppResp::class.java).type
            resp = Gson().fromJson(jsonResp, type)
            // Any code other than 200 is STATE_FAILED even when data is present; a null data field
            // gives STATE_EMPTY.
            resp.dataState =
                if (resp.code != 200) DataState.STATE_FAILED else if (resp.data == null) DataState.STATE_EMPTY else if (resp.data is List<*> && (resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS

        } catch (e: Exception) {
            // A 401 goes to the login screen, like an INVALID_SESSION_ID body; other HTTP and
            // parse errors only become STATE_ERROR.
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    //token 失效
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every exit, including the early return when offline, so the LiveData always
            // receives exactly one final state, never STATE_LOADING.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    suspend fun deleteAllShortlistAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<OppoClearShortlistResp>>
    ) {
        var resp = BaseResp<Array<OppoClearShortlistResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val jsonResp =
                service.deleteAllShortlist(body)
            if (jsonResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The parameterized type keeps the generic element type, so Gson builds CloseOppResp
            // items rather than untyped maps.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<OppoClearShortlistResp>::class.java).type
            resp = Gson().fromJson(jsonResp, type)
            // Only a List counts as empty here; an empty Array still reaches STATE_SUCCESS, so
            // callers must check the array length themselves.
            resp.dataState =
                if (resp.code != 200) DataState.STATE_FAILED else if (resp.data == null) DataState.STATE_EMPTY else if (resp.data is List<*> && (resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS

        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    //token 失效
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
