package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.NewDevSaveFieldReq
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.StageFieldsR
import com.priratec.util.NetworkUtils

class OpportunitiesRepo : BaseRepository() {

    /**
     * 新开发商机录入界面 保存
     * @param body
     * @param stateLiveDate return success request, failure or exception
     */
    suspend fun saveNewDevOpp(body: OppSaveReq, stateLiveDate: StateLiveData<OppSaveResp>) {
        var resp = BaseResp<OppSaveResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            // With no connection no request is made, and the result is posted right away as not
            // connected.
            if (NetworkUtils.isConnected()) {
                val result = getService().saveNewDevOpp(body)
                // A session-expired body still falls through to parsing, so the caller receives a
                // posted result as well as the login redirect.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Gson cannot see the generic argument at runtime, so the full
                // BaseResp<OppSaveResp> type is built explicitly for parsing.
                val collectionType =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        OppSaveResp::class.java
                    ).type
                // This replaces the pre-built resp. The state assigned below overrides whatever
                // the body carried.
                resp = Gson().fromJson(result, collectionType)
                // Only code 200 is success. Any other code is a failure even when the body parsed.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            val list = resp.data as List<*>
                            if (list.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        // A 200 with no data is reported as empty, not as failed.
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // A 401 also sends the user to login, in addition to the error state set below.
            if (e is retrofit2.HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            // The exception is kept on resp so the posted value carries it and handleError can act
            // on it after posting.
            resp.error = e
        } finally {
            // Runs on every path, so the observer always gets exactly one value: parsed,
            // not-connected, or error.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    /**
     * 新商机阶段数据tab字段值 录入
     * @param body NewDevSaveFieldReq
     * @param stateLiveDate return success request, failure or exception
     */
    suspend fun saveNewDevOppStageFieldValue(
        body: NewDevSaveFieldReq,
        stateLiveDate: StateLiveData<Array<StageFieldsR>>
    ) {
        var resp = BaseResp<Array<StageFieldsR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = getService().saveNewDevOppStageFieldValue(body)
                // As in saveNewDevOpp, parsing continues after the login redirect.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // The array class is passed so the data field parses as Array<StageFieldsR>.
                val collectionType =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        arrayOf<StageFieldsR>().javaClass
                    ).type
                resp = Gson().fromJson(result, collectionType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            val list = resp.data as List<*>
                            if (list.isEmpty()) {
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
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is retrofit2.HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // This posts once on every path, including after an exception.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
