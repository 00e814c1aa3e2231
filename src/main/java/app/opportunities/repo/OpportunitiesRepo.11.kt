package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OppoSaveFieldResp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    suspend fun saveOpportunity(
        body: SaveOppoReqData,
        stateLiveDate: StateLiveData<OppSaveResp>
    ) {
        var resp: BaseResp<OppSaveResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val line = service.saveOppoData(body)
            // A session failure can come back as a normal response body, so the raw text is
            // checked before parsing. Parsing still goes on afterwards and the result is posted as
            // usual.
            if (line.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val gsonBuilder = Gson()
            // Builds the runtime type BaseResp<OppSaveResp>, so Gson fills data with the concrete
            // class instead of a generic map.
            val type = TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
            // This replaces the placeholder resp, so a parse failure leaves the placeholder's
            // LOADING state to be overwritten in the catch block.
            resp = gsonBuilder.fromJson<BaseResp<OppSaveResp>>(line, type)
            if (resp.code == 200) {
                val data = resp.data
                if (data != null) {
                    // An empty list counts as EMPTY. Any other non-null payload, including an
                    // object, counts as SUCCESS.
                    if (data is List<*>) {
                        if ((data as List<*>).size == 0) {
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
                // A parsed body whose code is not 200 is FAILED, which is kept apart from ERROR
                // for exceptions.
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // An HTTP 401 also sends the user to login, but the state is still ERROR and the
            // exception is kept for handleError.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every path, including the early return when offline, so observers always get
            // exactly one final state; the LOADING state set earlier is never posted on its own.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Follows the same steps and state rules as saveOpportunity, but for field values.
     */
    suspend fun saveOpportunityFieldValue(body: OppoSaveFieldReq, stateLiveDate: StateLiveData<OppoSaveFieldResp>){
        var resp: BaseResp<OppoSaveFieldResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val line = service.saveOppoField(body)
            if (line.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val gsonBuilder = Gson()
            val type = TypeToken.getParameterized(BaseResp::class.java, OppoSaveFieldResp::class.java).type
            resp = gsonBuilder.fromJson<BaseResp<OppoSaveFieldResp>>(line, type)
            if (resp.code == 200) {
                val data = resp.data
                if (data != null) {
                    if (data is List<*>) {
                        if ((data as List<*>).size == 0) {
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
