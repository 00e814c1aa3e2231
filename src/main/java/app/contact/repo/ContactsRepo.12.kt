package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactRelInsertReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Each call parses the response into BaseResp, sets a DataState and posts it to the given
 * StateLiveData.
 */
class ContactsRepo : BaseRepository() {

    suspend fun deleteContactObjectAsync(
        body: DeleteContactRelatedReqData,
        stateLiveDate: StateLiveData<ContactDeleteResp>
    ) {
        var resp = BaseResp<ContactDeleteResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The raw body is scanned as text before parsing because a session failure can come
            // back as a 200 with a non-standard body.
            val deleteRelatedEvent = service.deleteObjRecords(body)
            if (deleteRelatedEvent.contains("INVALID_SESSION_ID")) {
                // This does not stop processing; the body is still parsed and its code decides the
                // state.
                postTurnToLogin()
            }
            Gson().fromJson<BaseResp<ContactDeleteResp>>(
                deleteRelatedEvent,
                TypeToken.getParameterized(BaseResp::class.java, ContactDeleteResp::class.java).type
            ).apply {
                // Replaces the local response so the finally block posts the parsed one; if
                // parsing throws, the earlier response with its loading state is the one marked as
                // an error.
                resp = this
                // A list payload counts as empty when it has no items
                this.dataState = if (code == 200) {
                    if (data != null) {
                        if (data is List<*>) {
                            if ((data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    // Any code other than 200 counts as failed even when data is present.
                    DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // Only a 401 from HTTP sends the user to login; other HTTP errors are just
                // reported as errors.
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every exit path, including the early return when offline, so observers
            // always get exactly one final state: loading is never posted on its own.
            stateLiveDate.postValue(resp)
            // Called even on success, with a null error in that case.
            handleError(resp.error)
        }
    }

    suspend fun insertContactRelationshipAsync(
        body: ContactRelInsertReqData,
        stateLiveDate: StateLiveData<String>
    ) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Same flow as the delete call, with the data parsed as a String.
            val saveContactRelationship = service.saveContactRelationship(body)
            if (saveContactRelationship.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            Gson().fromJson<BaseResp<String>>(
                saveContactRelationship,
                TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            ).apply {
                resp = this
                // A list payload counts as empty when it has no items
                this.dataState = if (code == 200) {
                    if (data != null) {
                        if (data is List<*>) {
                            if ((data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    DataState.STATE_FAILED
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
    }

}
