package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.SaveContactResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Needed for the unchecked cast of data to List in the empty check.
 */
@Suppress("UNCHECKED_CAST")
class ContactsRepo : BaseRepository() {

    /**
     * 保存更换联系人的负责人
     */
    suspend fun saveChangeOwner(
        body: ChangeOwnerReqData,
        stateLiveDate: StateLiveData<ChangeOwnerResp>
    ) {
        var baseResp = BaseResp<ChangeOwnerResp>()

        try {
            baseResp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                baseResp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val response = service.changeContactOrLeadOwner(body)
            // A session-expired marker in the body triggers the login redirect but does not stop
            // processing; the body is still parsed and its code decides the posted state.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val gson = Gson()
            // The parameterized type is built explicitly so Gson deserializes data as
            // ChangeOwnerResp instead of a generic map.
            baseResp = gson.fromJson<BaseResp<ChangeOwnerResp>>(
                response, TypeToken.getParameterized(
                    BaseResp::class.java,
                    ChangeOwnerResp::class.java
                ).type
            )
            when (baseResp.code) {
                200 -> {
                    if (baseResp.data == null) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else if (baseResp.data is List<*> && (baseResp.data as List<*>).size == 0) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else {
                        baseResp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                else -> {
                    baseResp.setDataState(DataState.STATE_FAILED)
                }
            }
        } catch (e: Exception) {
            // An HTTP 401 redirects to login and is still reported as ERROR with the exception.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            baseResp.setDataState(DataState.STATE_ERROR)
            baseResp.setError(e)
        } finally {
            // Runs on every exit path, including the not-connected early return, so observers
            // always get a state; a parse failure posts the initial LOADING object with the
            // exception attached.
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.getError())
        }
    }

    /**
     * 保存联系人
     */
    suspend fun saveContactAsync(
        body: ContactInsertReqData,
        stateLiveDate: StateLiveData<SaveContactResp>
    ) {
        var baseResp = BaseResp<SaveContactResp>()

        try {
            baseResp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                baseResp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val response = service.saveContact(body)
            // Same flow as saveChangeOwner: the session check only redirects, and parsing
            // continues.
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val gson = Gson()
            baseResp = gson.fromJson<BaseResp<SaveContactResp>>(
                response, TypeToken.getParameterized(
                    BaseResp::class.java,
                    SaveContactResp::class.java
                ).type
            )
            when (baseResp.code) {
                200 -> {
                    if (baseResp.data == null) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else if (baseResp.data is List<*> && (baseResp.data as List<*>).size == 0) {
                        baseResp.setDataState(DataState.STATE_EMPTY)
                    } else {
                        baseResp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                else -> {
                    baseResp.setDataState(DataState.STATE_FAILED)
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            baseResp.setDataState(DataState.STATE_ERROR)
            baseResp.setError(e)
        } finally {
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.getError())
        }
    }

}
