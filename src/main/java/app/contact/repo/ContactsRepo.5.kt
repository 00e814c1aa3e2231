package app.contact.repo

import app.base.repo.BaseRepository
import app.api.ContactApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.bean.OwnerSearchResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Repository that runs contact queries and reports each result through a StateLiveData as a
 * BaseResp carrying a DataState.
 */
class ContactsRepo(private val service: ContactApi) : BaseRepository() {

    /**
     * 联系人 Lookup 查询
     * @param body 请求体
     * @param stateLiveDate 结果回调
     */
    suspend fun queryLookupFieldsAsync(
        body: LookupFieldSearchReqData,
        stateLiveDate: StateLiveData<Array<OwnerSearchResp>>
    ) {
        // Created before the try so the finally block always has a value to post, even when the
        // call or parsing throws.
        var resp = BaseResp<Array<OwnerSearchResp>>()
        try {
            // Every path below overwrites this before the post in finally, so observers never
            // receive STATE_LOADING from this method.
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val t = service.lookupFieldSearch(body)
                // The session marker is matched in the raw text before parsing; the login redirect
                // is requested, but parsing and state handling still run.
                if (t.contains("INVALID_SESSION_ID")) postTurnToLogin()

                // Built at runtime because erasure hides the generic argument, and Gson needs it
                // to turn the data field into an OwnerSearchResp array.
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OwnerSearchResp>::class.java
                ).type
                resp = Gson().fromJson(t, type)
                if (resp.code == 200) {
                    // The payload here is an Array, which is not a List, so a non-null array, even
                    // an empty one, reaches STATE_SUCCESS.
                    resp.data?.let {
                        // Only list payloads can be empty; anything else counts as success
                        if (it is List<*>) {
                            if (it.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } ?: run {
                        // A missing data field with code 200 is reported as empty rather than
                        // failed.
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Any exception becomes STATE_ERROR; only an HTTP 401 also asks for the login
            // redirect.
            if (e is HttpException && e.code() == 401) postTurnToLogin()
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posts exactly once per call on every path; handleError then receives the stored
            // exception, or null when none was recorded.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 联系人 Prospect Match 查询
     */
    suspend fun queryProspectMatchAsync(
        body: ContactRelatedReqData,
        stateLiveDate: StateLiveData<Array<ListingsResp>>
    ) {
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val t = service.leadContactMatchListings(body)
                if (t.contains("INVALID_SESSION_ID")) postTurnToLogin()

                // Same parameterized parse as the lookup query, with ListingsResp as the element
                // type.
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<ListingsResp>::class.java
                ).type
                resp = Gson().fromJson(t, type)
                if (resp.code == 200) {
                    resp.data?.let {
                        // Only list payloads can be empty; anything else counts as success
                        if (it is List<*>) {
                            if (it.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } ?: run {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) postTurnToLogin()
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
