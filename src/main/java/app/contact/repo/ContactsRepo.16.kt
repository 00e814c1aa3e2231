package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

// Holds the contact data access calls.
class ContactsRepo : BaseRepository() {

    //联系人关联的commercial units单元列表
    suspend fun queryContactCommercialUnitAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<CommercialPropertyUnitRsp>>
    ) {
        var resp = BaseResp<Array<CommercialPropertyUnitRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // The return still runs the finally block, so observers receive the
                // STATE_NOT_CONNECT state and no request is made.
                return
            }
            val result = getService(this).queryContactRelatedCommercialUnits(body)
            // The raw body is checked for the session marker before parsing. Parsing continues
            // afterwards, so the caller still gets a posted state.
            if (result.contains("INVALID_SESSION_ID")) postTurnToLogin()
            // Gson needs the full generic type at runtime because erasure would lose the element
            // type. This builds BaseResp<Array<CommercialPropertyUnitRsp>>.
            val listType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<CommercialPropertyUnitRsp>::class.java
            ).type
            // This replaces the response object, so the earlier STATE_LOADING value is not carried
            // over.
            resp = Gson().fromJson(result, listType)
            // This is the code field in the JSON body, separate from the HTTP status that reaches
            // the catch as HttpException.
            if (resp.code == 200) {
                if (resp.data == null) {
                    resp.dataState = DataState.STATE_EMPTY
                } else {
                    if (resp.data is List<*>) {
                        val list = resp.data as List<*>
                        resp.dataState = if (list.size == 0) {
                            DataState.STATE_EMPTY
                        } else
                            DataState.STATE_SUCCESS
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // A 401 both sends the user to login and still reports STATE_ERROR to the observer.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // This posts on every path: offline, success, failure and exception. Each call
            // therefore delivers exactly one value.
            stateLiveDate.postValue(resp)
            // resp.error is only set in the catch, so on other paths this receives the parser's
            // value or null.
            handleError(resp.error)
        }
    }

    //获取联系人详情
    suspend fun queryContactDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<Array<ContactDetailResp>>
    ) {
        var resp = BaseResp<Array<ContactDetailResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = getService(this).queryContactDetail(body)
            // This has the same session check as the commercial unit query, applied before
            // parsing.
            if (result.contains("INVALID_SESSION_ID")) postTurnToLogin()
            val listType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<ContactDetailResp>::class.java
            ).type
            resp = Gson().fromJson(result, listType)
            if (resp.code == 200) {
                if (resp.data == null) {
                    resp.dataState = DataState.STATE_EMPTY
                } else {
                    if (resp.data is List<*>) {
                        val list = resp.data as List<*>
                        resp.dataState = if (list.size == 0) {
                            DataState.STATE_EMPTY
                        } else
                            DataState.STATE_SUCCESS
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // A 401 triggers login and still falls through to STATE_ERROR.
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
