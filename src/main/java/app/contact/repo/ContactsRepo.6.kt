package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactRelatedRelationsReqData
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

// Contact relationship and source lookup queries: each fetches a list,
// sets the data state and posts the result.
class ContactsRepo : BaseRepository() {

    suspend fun queryRelatedList(body: ContactRelatedRelationsReqData, stateLiveDate: StateLiveData<Array<ContactRelationResp>>) {
        var temp = BaseResp<Array<ContactRelationResp>>()
        try {
            temp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                temp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val s = getService().queryContactRelationship(body)
            // A session-expiry marker in the body sends the user to login, but parsing still
            // continues and the parsed result is still posted.
            if(s.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ContactRelationResp>::class.java).type
            // This replaces the instance that held STATE_LOADING, so every state from here on is
            // set on the parsed response.
            temp = Gson().fromJson(s, type)

            // Only code 200 counts as success. A null data field on a 200 is reported as empty.
            temp.dataState = when (temp.code) {
                200 -> if (temp.data == null) DataState.STATE_EMPTY else if ((temp.data as Any?) is List<*> && (temp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // An HTTP 401 also sends the user to login. The error is still recorded and posted
            // below.
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            temp.dataState = DataState.STATE_ERROR
            temp.error = e
        } finally {
            // This runs on every exit, including the early return when offline, so observers
            // always get one value, whose state is STATE_NOT_CONNECT, STATE_ERROR or the result of
            // parsing.
            stateLiveDate.postValue(temp)
            handleError(temp.error)
        }
    }

    suspend fun querySourceLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<RelatedCompResp>>) {
        var temp = BaseResp<Array<RelatedCompResp>>()
        try {
            temp.dataState = DataState.STATE_LOADING
            // When offline, the finally block still posts this state before returning.
            if (!NetworkUtils.isConnected()) {
                temp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            val s = getService().lookupFieldSearchAlt(body)
            if(s.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
            temp = Gson().fromJson(s, type)

            temp.dataState = when (temp.code) {
                200 -> if (temp.data == null) DataState.STATE_EMPTY else if ((temp.data as Any?) is List<*> && (temp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                else -> DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            temp.dataState = DataState.STATE_ERROR
            temp.error = e
        } finally {
            stateLiveDate.postValue(temp)
            handleError(temp.error)
        }
    }

}
