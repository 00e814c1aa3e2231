package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.base.repo.BaseRepository
import retrofit2.HttpException

class ContactsRepo : BaseRepository() {

    suspend fun saveEU19ContactProfileAsync(body: EU19ContactProfileInsertReqData, stateLiveDate: StateLiveData<String>) {
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            // 检测网络
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val responseBody = service.saveEu19ContactProfile(body)

            // The body is scanned as raw text before parsing, so a session error triggers the
            // login redirect even if parsing then throws. Processing continues afterwards.
            if (responseBody.contains("INVALID_SESSION_ID")) postTurnToLogin()

            val jsonObj = Gson().fromJson<BaseResp<String>>(
                responseBody, TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
            )
            // The parsed object replaces the local one, so the state set below and the value
            // posted in finally belong to the server response.
            baseResp = jsonObj

            if (jsonObj.code == 200) {
                jsonObj.dataState = when {
                    jsonObj.data == null -> DataState.STATE_EMPTY
                    // With data typed as String these List checks never match. Only null counts as
                    // empty; any string, even "", is success.
                    jsonObj.data is List<*> && (jsonObj.data as List<*>).isEmpty() -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> -> DataState.STATE_SUCCESS
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                // A parsed reply whose code is not 200 becomes FAILED, not ERROR. ERROR is
                // reserved for thrown exceptions.
                jsonObj.dataState = DataState.STATE_FAILED
            }
        } catch (error: Exception) {
            // An HTTP 401 goes to login like INVALID_SESSION_ID in the body, and is still reported
            // as ERROR.
            if (error is HttpException && error.code() == 401) postTurnToLogin()
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = error
        } finally {
            // Runs on every exit, including the early return when offline, so observers always get
            // one final value (NOT_CONNECT, FAILED, EMPTY, SUCCESS or ERROR). LOADING is never
            // posted on its own.
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

    /**
     * Same flow as saveEU19ContactProfileAsync, against service.saveToDoNormal; keep the two in
     * step when changing either.
     */
    suspend fun saveEU19ToDoNormal(body: EU19TodoListRsp, stateLiveDate: StateLiveData<String>) {
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            // 检测网络
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val responseBody = service.saveToDoNormal(body)

            if (responseBody.contains("INVALID_SESSION_ID")) postTurnToLogin()

            val jsonObj = Gson().fromJson<BaseResp<String>>(
                responseBody, TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
            )
            baseResp = jsonObj

            if (jsonObj.code == 200) {
                jsonObj.dataState = when {
                    jsonObj.data == null -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> && (jsonObj.data as List<*>).isEmpty() -> DataState.STATE_EMPTY
                    jsonObj.data is List<*> -> DataState.STATE_SUCCESS
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                jsonObj.dataState = DataState.STATE_FAILED
            }
        } catch (error: Exception) {
            if (error is HttpException && error.code() == 401) postTurnToLogin()
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = error
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

}
