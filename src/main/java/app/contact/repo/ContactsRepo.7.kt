package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import app.base.repo.BaseRepository

/**
 * Each request posts exactly one BaseResp to the supplied StateLiveData, with dataState telling
 * the UI how the call ended.
 */
class ContactsRepo : BaseRepository() {

    //请求eu19联系人详情
    suspend fun queryeu19ContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<EU19ContactDetailResp>>
    ) {
        var baseResp = BaseResp<Array<EU19ContactDetailResp>>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val resp = contactApiService.queryContactDetail(body)
                // The login redirect is posted but the body is still parsed, so the caller also
                // gets a state from this response.
                if (resp.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val userBeans =
                    Gson().fromJson<BaseResp<Array<EU19ContactDetailResp>>>(
                        resp,
                        object : TypeToken<BaseResp<Array<EU19ContactDetailResp>>>() {}.type
                    )
                // From here the parsed response replaces the local one, so the finally block posts
                // the server's code and data, and an exception raised after this point marks that
                // parsed object as errored.
                baseResp = userBeans
                if (userBeans.code == 200) {
                    userBeans.data?.run {
                        userBeans.dataState = if (this is List<*>) {
                            if (isEmpty()) {
                                DataState.STATE_EMPTY
                            } else DataState.STATE_SUCCESS
                        } else
                            DataState.STATE_SUCCESS
                    } ?: run {
                        // A 200 response without data counts as empty, not as success.
                        userBeans.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // Any non-200 body code is a failure, even though the HTTP call itself
                    // succeeded.
                    userBeans.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // Only a 401 sends the user to login; other HTTP errors just end in STATE_ERROR.
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // The state is always posted, whichever way the request ended
            stateLiveDate.postValue(baseResp)
            // error is null unless an exception was caught, so handleError also runs on success.
            handleError(baseResp.error)
        }
    }

    /**
     * Same flow as the detail query: network check, session check, parse, then map the body code
     * and data to a state.
     */
    suspend fun saveActivityAsync(
        body: SaveContactActReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var baseResp = BaseResp<String>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val resp = contactApiService.saveTaskRecord(body)
                if (resp.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val userBeans =
                    Gson().fromJson<BaseResp<String>>(
                        resp,
                        object : TypeToken<BaseResp<String>>() {}.type
                    )
                baseResp = userBeans
                if (userBeans.code == 200) {
                    userBeans.data?.run {
                        userBeans.dataState = if (this is List<*>) {
                            if (isEmpty()) {
                                DataState.STATE_EMPTY
                            } else DataState.STATE_SUCCESS
                        } else
                            DataState.STATE_SUCCESS
                    } ?: run {
                        userBeans.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    userBeans.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    // A 401 from the save call also forces a new login.
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // The state is always posted, whichever way the request ended
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }




}
