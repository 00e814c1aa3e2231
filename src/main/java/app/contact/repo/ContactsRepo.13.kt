package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactActivitiesResp
import com.priratec.contact.bean.ContactAdvancedMatchResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Every fetch in this repository posts exactly one final state per call, from its finally block,
 * whichever way the call ends.
 */
class ContactsRepo : BaseRepository() {
    suspend fun fetchContactActivities(body: ContactRelatedReqData, stateLiveDate: StateLiveData<ContactActivitiesResp>) {
        var resp = BaseResp<ContactActivitiesResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // the finally block posts the state
                return
            }
            val result = getService(this).queryRelatedTasks(body)
            // The session marker is checked on the raw response text before parsing, and parsing
            // still goes on after the login redirect is posted.
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The parameterized type keeps the payload class at runtime, so Gson builds data as
            // the response class rather than a generic map.
            val type = TypeToken.getParameterized(BaseResp::class.java, ContactActivitiesResp::class.java).type
            resp = Gson().fromJson(result, type)
            // Only code 200 can give SUCCESS or EMPTY. A null data or an empty list counts as
            // EMPTY. Any other code is FAILED even when data is present.
            resp.dataState = when {
                resp.code == 200 -> {
                    if (resp.data == null) {
                        DataState.STATE_EMPTY
                    } else {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    }
                }
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // A 401 also triggers the login redirect, but the posted state is still ERROR.
            if ((e is HttpException) && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // This runs on the early no-connection return too. The state is posted before
            // handleError sees the stored exception, which is null on non-error paths.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
    /**
     * This follows the same state flow as fetchContactActivities, against the match listing
     * endpoint.
     */
    suspend fun fetchContactAdvancedMatch(body: ContactRelatedReqData, stateLiveDate: StateLiveData<ContactAdvancedMatchResp>) {
        var resp = BaseResp<ContactAdvancedMatchResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // the finally block posts the state
                return
            }
            val result = getService(this).leadContactMatchListingsAI(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, ContactAdvancedMatchResp::class.java).type
            resp = Gson().fromJson(result, type)
            resp.dataState = when {
                resp.code == 200 -> {
                    if (resp.data == null) {
                        DataState.STATE_EMPTY
                    } else {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).size == 0) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    }
                }
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if ((e is HttpException) && e.code() == 401) {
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
