package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.bean.ViewingReq
import com.priratec.opportunities.bean.ViewingResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo : BaseRepository() {

    /**
     * Every path ends in the finally block, so the LiveData always gets exactly one value, even
     * after the early return when offline.
     */
    suspend fun saveOppViewingActivityAsync(
        body: ViewingReq,
        stateLiveDate: StateLiveData<ViewingResp>
    ) {
        var resp = BaseResp<ViewingResp>()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // 使用默认的Gson对象
            val res = getService().saveOppViewingActivity(body)

            // This is a plain substring check on the raw body, done before parsing. Parsing still
            // goes on afterwards, so the caller also gets the parsed result.
            if (res.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val itemType =
                TypeToken.getParameterized(BaseResp::class.java, ViewingResp::class.java).type
            // This replaces the local BaseResp, so any state set earlier is lost. The dataState is
            // then set again from the parsed code.
            resp = Gson().fromJson(res, itemType)
            if (resp.code == 200) {

                if (resp.data != null) {
                    // A code of 200 with null data or an empty list counts as STATE_EMPTY. Any
                    // other data counts as STATE_SUCCESS.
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
        } catch (e: Exception) {
            // A 401 both sends the user to login and reports STATE_ERROR.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // 每条路径都只在这里发送一次结果
            stateLiveDate.postValue(resp)

            // On paths that did not throw, resp.error is not set here, so handleError gets
            // whatever the parsed BaseResp holds.
            handleError(resp.error)
        }
    }

    /**
     * This follows the same state flow as saveOppViewingActivityAsync, only with a different
     * endpoint and response type.
     */
    suspend fun saveOppoAsync(
        body: SaveOppoReqData,
        stateLiveDate: StateLiveData<OppSaveResp>
    ) {
        var resp = BaseResp<OppSaveResp>()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }


            // 使用默认的Gson对象
            val res = getService().saveOppoRecord(body)

            if (res.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val itemType =
                TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
            resp = Gson().fromJson(res, itemType)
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
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // 每条路径都只在这里发送一次结果
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
