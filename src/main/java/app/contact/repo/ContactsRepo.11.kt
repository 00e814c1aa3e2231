package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.NewDevOppResp
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppSaveResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Each save method posts exactly one BaseResp to the given StateLiveData per call, carrying a
 * DataState of EMPTY, SUCCESS, FAILED, ERROR or NOT_CONNECT; the LOADING value set first is
 * overwritten before anything is posted.
 */
class ContactsRepo : BaseRepository() {

    /**
     * 保存机会
     */
    suspend fun saveNewDevOpp(body: NewDevOppInsertReqData, stateLiveDate: StateLiveData<NewDevOppResp>) {
        var resp = BaseResp<NewDevOppResp>()
        resp.dataState = DataState.STATE_LOADING
        if (NetworkUtils.isConnected()) {
            try {
                service.saveNewDevOpp(body).let {
                    // The session check runs on the raw body before parsing, so a login redirect
                    // is still posted even if the body does not parse as BaseResp.
                    if (it.contains("INVALID_SESSION_ID")) {
                        postTurnToLogin()
                    }
                    // Building the parameterized type keeps the generic data field typed as
                    // NewDevOppResp; a plain BaseResp class would leave Gson to fill data with a
                    // generic map.
                    val `typeof` = TypeToken.getParameterized(BaseResp::class.java, NewDevOppResp::class.java).type
                    resp = Gson().fromJson(it, `typeof`)
                    // Only code 200 can yield SUCCESS or EMPTY; any other code, including a parsed
                    // error body, becomes FAILED with no error set.
                    when (resp.code) {
                        200 -> {
                            when {
                                resp.data != null -> {
                                    when (resp.data) {
                                        is List<*> -> {
                                            // An empty list counts as EMPTY rather than SUCCESS,
                                            // matching a null data field.
                                            if ((resp.data as List<*>).size == 0) {
                                                resp.dataState = DataState.STATE_EMPTY
                                            } else {
                                                resp.dataState = DataState.STATE_SUCCESS
                                            }
                                        }
                                        else -> resp.dataState = DataState.STATE_SUCCESS
                                    }
                                }
                                else -> resp.dataState = DataState.STATE_EMPTY
                            }
                        }
                        else -> resp.dataState = DataState.STATE_FAILED
                    }
                }
            } catch (e: Exception) {
                // A 401 from the HTTP layer sends the user to login as well, but the response is
                // still marked ERROR and posted.
                if (e is HttpException) {
                    if (e.code() == 401) {
                        postTurnToLogin()
                    }
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = e
            } finally {
                // Posting in finally guarantees the observer leaves LOADING even when parsing
                // throws; handleError then receives null unless an exception was caught.
                stateLiveDate.postValue(resp)
                handleError(resp.error)
            }
        } else {
            // With no connection the request is never sent and error stays null.
            resp.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 保存机会
     */
    suspend fun saveOpportunity(body: OppSaveReq, stateLiveDate: StateLiveData<OppSaveResp>) {
        var resp = BaseResp<OppSaveResp>()
        resp.dataState = DataState.STATE_LOADING
        if (NetworkUtils.isConnected()) {
            try {
                service.saveOpportunity(body).let {
                    if (it.contains("INVALID_SESSION_ID")) {
                        postTurnToLogin()
                    }
                    // Same parameterized-type reasoning as above, with OppSaveResp as the data
                    // type.
                    val `typeof` = TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
                    resp = Gson().fromJson(it, `typeof`)
                    when (resp.code) {
                        200 -> {
                            when {
                                resp.data != null -> {
                                    when (resp.data) {
                                        is List<*> -> {
                                            if ((resp.data as List<*>).size == 0) {
                                                resp.dataState = DataState.STATE_EMPTY
                                            } else {
                                                resp.dataState = DataState.STATE_SUCCESS
                                            }
                                        }
                                        else -> resp.dataState = DataState.STATE_SUCCESS
                                    }
                                }
                                else -> resp.dataState = DataState.STATE_EMPTY
                            }
                        }
                        else -> resp.dataState = DataState.STATE_FAILED
                    }
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 401) {
                        postTurnToLogin()
                    }
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = e
            } finally {
                stateLiveDate.postValue(resp)
                handleError(resp.error)
            }
        } else {
            resp.dataState = DataState.STATE_NOT_CONNECT
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
