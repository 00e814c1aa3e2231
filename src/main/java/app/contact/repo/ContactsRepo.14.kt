package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ChangeLogResp
import com.priratec.contact.bean.ContactCommercialAdvancedMatchResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Each query reports its outcome through a StateLiveData instead of returning it.
 */
class ContactsRepo : BaseRepository() {
    suspend fun queryChangeLogAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<ChangeLogResp>>
    ) {
        var resp = BaseResp<Array<ChangeLogResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = getService().getConvertedFieldHistory(body)
                // The check looks at the raw body text, and a match does not stop the flow: the
                // body is still parsed below and given a state from its code.
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        Array<ChangeLogResp>::class.java
                    ).type
                // This replaces the LOADING response, so the dataState set above never reaches
                // observers, and a parse failure leaves that LOADING object to the catch block.
                resp = Gson().fromJson(result, type)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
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
            // An HTTP 401 is sent to login as well as the session-error text; any other exception
            // only marks the response STATE_ERROR.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // This runs on every path, including failure, so observers always receive exactly one
            // value per call and the last dataState set is the one they see.
            stateLiveDate.postValue(resp)
            // The error is set only in the catch block, so on every other path this passes
            // whatever the parsed body holds.
            handleError(resp.error)
        }
    }

    /**
     * This follows the same flow as queryChangeLogAsync, differing only in the service call and
     * the parsed data type.
     */
    suspend fun queryCommercialAdvProspectMatchAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<ContactCommercialAdvancedMatchResp>
    ) {
        var resp = BaseResp<ContactCommercialAdvancedMatchResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = getService().leadContactMatchCommercialListingsAI(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        ContactCommercialAdvancedMatchResp::class.java
                    ).type
                resp = Gson().fromJson(result, type)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        // The response type is an Array, never a List, so this branch never runs
                        // for it and a non-null empty array ends as STATE_SUCCESS.
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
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
