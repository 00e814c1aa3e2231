package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import app.api.ContactApi
import app.base.repo.BaseRepository
import retrofit2.HttpException
import java.lang.reflect.Type

// Queries contacts (regular and EU19) through the API and posts the results to live data.
class ContactsRepo(private val service: ContactApi) : BaseRepository() {

    /**
     * Builds one response object, sets its state and posts it exactly once, from the finally
     * block, whatever path is taken.
     */
    suspend fun queryContactsAsync(
            body: QueryContactReqData,
            stateLiveDate: StateLiveData<Array<ContactResp>>
    ) {
        var resptResp: BaseResp<Array<ContactResp>> = BaseResp()
        try {
            // LOADING is never posted on its own. It stays only if parsing throws, and the catch
            // then replaces it with ERROR.
            resptResp.dataState = DataState.STATE_LOADING

            // When offline, no request is made and the posted state is NOT_CONNECT with no data.
            if (!NetworkUtils.isConnected()) {
                resptResp.dataState = DataState.STATE_NOT_CONNECT
            } else {

                val responseStr = service.queryContact(body)
                // A session-expired marker sends the user to login, but parsing still continues,
                // so the caller also gets the parsed state.
                if (responseStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // A parameterized TypeToken is needed because generic type arguments are erased at
                // runtime. Without it, Gson would not deserialize data as an array of ContactResp.
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ContactResp>::class.java).type
                resptResp = gson.fromJson<BaseResp<Array<ContactResp>>>(responseStr, type)
                when {
                    // Only a body code of 200 counts as success. Any other code, even inside an
                    // HTTP 200 reply, becomes FAILED.
                    resptResp.code == 200 -> {
                        when {
                            resptResp.data != null -> {
                                when (resptResp.data) {
                                    is List<*> -> {
                                        when {
                                            (resptResp.data as List<ContactResp>).size == 0 -> resptResp.dataState =
                                                DataState.STATE_EMPTY
                                            else -> resptResp.dataState = DataState.STATE_SUCCESS
                                        }
                                    }
                                    else -> resptResp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> resptResp.dataState = DataState.STATE_EMPTY
                        }
                    }
                    else -> {
                        resptResp.dataState = DataState.STATE_FAILED
                    }
                }
            }
        } catch (e: Exception) {
            // An HTTP 401 redirects to login, just like the session marker in the body, and still
            // results in ERROR.
            if(e is HttpException){
                if(e.code() == 401) postTurnToLogin()
            }
            resptResp.dataState = DataState.STATE_ERROR
            resptResp.error = e
        } finally {
            // Posting in finally means observers are always updated, even after an exception. The
            // posted error is then passed to handleError.
            stateLiveDate.postValue(resptResp)
            handleError(resptResp.error)
        }
    }


    /**
     * Same flow as queryContactsAsync, but with the EU19 request and endpoint. The result has the
     * same type and is posted to the same kind of live data.
     */
    suspend fun queryEU19ContactsAsync(
        body: QueryEU19ContactReqData,
        stateLiveDate: StateLiveData<Array<ContactResp>>
    ) {
        var resptResp: BaseResp<Array<ContactResp>> = BaseResp()
        try {
            resptResp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resptResp.dataState = DataState.STATE_NOT_CONNECT
            } else {

                val responseStr = service.queryEU19Contact(body)
                if (responseStr.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ContactResp>::class.java).type
                resptResp = gson.fromJson<BaseResp<Array<ContactResp>>>(responseStr, type)
                when {
                    resptResp.code == 200 -> {
                        when {
                            resptResp.data != null -> {
                                when (resptResp.data) {
                                    is List<*> -> {
                                        when {
                                            (resptResp.data as List<ContactResp>).size == 0 -> resptResp.dataState =
                                                DataState.STATE_EMPTY
                                            else -> resptResp.dataState = DataState.STATE_SUCCESS
                                        }
                                    }
                                    else -> resptResp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> resptResp.dataState = DataState.STATE_EMPTY
                        }
                    }
                    else -> {
                        resptResp.dataState = DataState.STATE_FAILED
                    }
                }
            }
        } catch (e: Exception) {
            if(e is HttpException){
                if(e.code() == 401) postTurnToLogin()
            }
            resptResp.dataState = DataState.STATE_ERROR
            resptResp.error = e
        } finally {
            stateLiveDate.postValue(resptResp)
            handleError(resptResp.error)
        }
    }
}
