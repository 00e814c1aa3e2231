package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class ContactsRepo : BaseRepository() {

    /**
     * 请求contact数据
     */
    suspend fun queryContactProfileDetailsAsync(body: ContactDetailProfileReqData, stateLiveDate: StateLiveData<Array<ContactProfileR>>) {
        var resp = BaseResp<Array<ContactProfileR>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Returning here still runs the finally block, so observers receive
                // STATE_NOT_CONNECT rather than no update at all.
                return
            }

            val request = getService().queryContactProfile(body)
            // The login redirect does not stop the request; the body is still parsed and its state
            // posted below.
            if (request.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // This replaces the earlier object, so the LOADING state set above is lost and must be
            // set again below from the parsed code. If parsing throws, the original object is kept
            // and marked ERROR in the catch.
            resp =
                Gson().fromJson(request, TypeToken.getParameterized(BaseResp::class.java, Array<ContactProfileR>::class.java).type)

            // Any code other than 200 counts as FAILED, even when the body parsed.
            if (resp.code == 200) {
                val data = resp.data
                if (data != null) {
                    if (data is List<*>){
                        if (data.isEmpty()){
                            resp.dataState = DataState.STATE_EMPTY
                        }else{
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }else{
                    // A 200 response with no data is posted as EMPTY, not SUCCESS.
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // A 401 sends the user to login and is also posted as ERROR with the exception
            // attached.
            if (e is HttpException) {
                if(e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // the result is always posted, whatever path was taken
            stateLiveDate.postValue(resp)
            // This runs after the post. On success paths the error field is never set here.
            handleError(resp.error)
        }
    }

    /**
     * 请求contact数据
     */
    suspend fun queryContactUnitAsync(body: ContactRelatedReqData, stateLiveDate: StateLiveData<Array<PropertyUnitRsp>>) {
        // Follows the same state rules as queryContactProfileDetailsAsync, but for related units.
        var resp = BaseResp<Array<PropertyUnitRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val request = getService().queryContactRelatedUnits(body)
            if (request.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            resp =
                Gson().fromJson(request, TypeToken.getParameterized(BaseResp::class.java, Array<PropertyUnitRsp>::class.java).type)

            if (resp.code == 200) {
                val data = resp.data
                if (data != null) {
                    if (data is List<*>){
                        if (data.isEmpty()){
                            resp.dataState = DataState.STATE_EMPTY
                        }else{
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                }else{
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if(e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // the result is always posted, whatever path was taken
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
