package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Both save methods follow the same steps and differ only in the request body and the service
 * call.
 */
class ContactsRepo : BaseRepository() {

    suspend fun saveContactCommercialProfileAsync(
        body: CommercialContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val function: suspend () -> String = { getService(this@ContactsRepo).saveCommercialContactProfile(body) }
                val data = function.invoke()
                // An expired session is reported in the body; the response is still parsed afterwards.
                if (data.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Replacing resp drops the STATE_LOADING set above, so every path below must
                // assign dataState again.
                resp = Gson().fromJson<BaseResp<String>>(
                    data,
                    TypeToken.getParameterized(
                        BaseResp::class.java, String::class.java
                    ).type
                )

                if (resp.code == 200) {
                    resp.data?.let {
                        // Because the type parameter is String, the List branch never matches
                        // here; any non-null data ends as STATE_SUCCESS.
                        resp.dataState = if (it is List<*>)
                            if (it.isEmpty()) DataState.STATE_EMPTY
                            else DataState.STATE_SUCCESS
                        else DataState.STATE_SUCCESS
                    }
                        ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    // Any code other than 200, including other 2xx codes, is treated as a failure
                    // even when data is present.
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                // Without a connection no request is made and dataState moves from loading
                // straight to not connected.
                resp.dataState = DataState.STATE_NOT_CONNECT
            }

        } catch (e: Exception) {
            // A 401 from the HTTP layer ends the session the same way as the INVALID_SESSION_ID
            // marker in the body.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every path, so observers always get exactly one final state: success, empty,
            // failed, not connected or error.
            stateLiveDate.postValue(resp)
            // resp.error is only set in the catch block, so on the other paths this receives
            // whatever error the parsed or fresh response carries.
            handleError(resp.error)
        }
    }

    suspend fun saveContactProfileAsync(
        body: ContactProfileInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val function: suspend () -> String = { getService(this@ContactsRepo).saveContactProfile(body) }
                val data = function.invoke()
                // An expired session is reported in the body; the response is still parsed afterwards.
                if (data.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                resp = Gson().fromJson<BaseResp<String>>(
                    data,
                    TypeToken.getParameterized(
                        BaseResp::class.java, String::class.java
                    ).type
                )

                if (resp.code == 200) {
                    resp.data?.let {
                        // Because the type parameter is String, the List branch never matches
                        // here; any non-null data ends as STATE_SUCCESS.
                        resp.dataState = if (it is List<*>)
                            if (it.isEmpty()) DataState.STATE_EMPTY
                            else DataState.STATE_SUCCESS
                        else DataState.STATE_SUCCESS
                    }
                        ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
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
