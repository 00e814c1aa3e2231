/*
 * Wraps each ApiService call in the same sequence and publishes the outcome through a
 * StateLiveData that the caller passes in. Every method first checks connectivity and then calls
 * the service for a raw JSON string. It calls postTurnToLogin when that string contains
 * INVALID_SESSION_ID, then parses the string with Gson into a BaseResp whose type argument is
 * built at run time. The reply's code and data pick a DataState, and an exception becomes
 * STATE_ERROR with the exception attached. A finally block posts the response and hands its error
 * to handleError from BaseRepository. The class keeps no fields of its own beyond the injected
 * service, so the methods may be called in any order.
 */
package app.repo

import app.api.ApiService
import app.base.repo.BaseRepository
import app.filter.CommercialListingsRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.listing.bean.request.ListFilterConditionReqData
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.listing.bean.response.FuzzyQueryResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Repository over an ApiService whose calls return the raw reply as a string. Each method is a
 * suspend function, so it must run in a coroutine, and it reports only through its StateLiveData
 * argument, never through a return value.
 */
class CommonRepo(
    private val service: ApiService
) : BaseRepository() {

    /**
     * Deletes a to-do and posts a BaseResp<String>. Because data is a plain string, a 200 reply
     * with non-null data goes to the non-list branch and ends in STATE_SUCCESS, while a null data
     * field gives STATE_EMPTY.
     */
    suspend fun deleteToDo(request: CommonRequest, stateLiveDate: StateLiveData<String>) {
        // Declared var because the parsed reply replaces this placeholder. The placeholder is what
        // gets posted only when the method returns early or throws before parsing finishes.
        var resp = BaseResp<String>()
        try {
            // This state is set only on the placeholder. Every path replaces it before the single
            // post in finally: with NOT_CONNECT, with ERROR, or with the freshly parsed object.
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                // Returning inside try still runs finally, so the NOT_CONNECT placeholder is
                // posted and handleError receives its error, which this method never set.
                return
            }
            val result = service.deleteToDo(request)
            // The session marker is found by a plain substring search over the raw body, before
            // any parsing. Execution continues after postTurnToLogin, so the reply is still parsed
            // and posted.
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Gson cannot see generic arguments at run time, so the type BaseResp<String> is
            // assembled explicitly and passed to fromJson.
            val type = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            // The parsed object replaces the placeholder, so the states set below land on the
            // object that finally will post.
            resp = Gson().fromJson(result, type)
            // Example: {"code":200,"data":"ok"} gives SUCCESS, {"code":200} with no data gives
            // EMPTY, and any reply whose code is not 200 gives FAILED whatever its data holds.
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            // Retrofit raises HttpException for non-2xx replies when the service method returns
            // the body directly. Only a 401 among those triggers the login redirect; every other
            // status just becomes STATE_ERROR.
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            // The exception is stored on resp so that handleError in finally receives it. This
            // catch is the only place in the method that sets an error.
            resp.setError(ex)
        } finally {
            // Posting in finally means every exit from try publishes exactly one value from this
            // call, including the early return.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryCalendarViewRecords(request: TodoListRequest, stateLiveDate: StateLiveData<Array<TodoListRsp>>) {
        var resp = BaseResp<Array<TodoListRsp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryCalendarViewRecords(request)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<TodoListRsp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    // The empty check applies only when data is a List. Any other non-null data
                    // counts as SUCCESS, and null data counts as EMPTY.
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                // A 401 status sends the user to login here. The body-marker check above covers
                // replies that arrive with a non-throwing status.
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Queries commercial listings with a QueryCommercialListingsReqData body and posts them as
     * Array<CommercialListingsResp>.
     */
    suspend fun queryCommercialListingAsync(body: QueryCommercialListingsReqData, stateLiveDate: StateLiveData<Array<CommercialListingsResp>>) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                // This return skips the service call entirely, so nothing is sent while
                // NetworkUtils reports no connection.
                return
            }
            val result = service.queryCommercialListingAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<CommercialListingsResp>::class.java).type
            resp = Gson().fromJson(result, type)
            // Only the code field in the body decides FAILED here. A non-2xx HTTP status would
            // already have thrown and been routed to the catch.
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Queries commercial listings for a tab using TabListingReqData. Unlike the plain query, it
     * judges emptiness from the dataobj member of data rather than from data itself.
     */
    suspend fun queryCommercialTabListingsAsync(body: TabListingReqData, stateLiveDate: StateLiveData<Array<CommercialListingsResp>>) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryCommercialTabListingsAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<CommercialListingsResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    // Example: a 200 reply whose dataobj has size 0 gives EMPTY, and size 3 gives
                    // SUCCESS. A dataobj that is absent or not an array still counts as SUCCESS
                    // while data itself is non-null.
                    if (resp.data.dataobj is Array<*>) {
                        if ((resp.data.dataobj as Array<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Calls the same service endpoint as queryCalendarViewRecords but parses the reply into
     * EU19TodoListRsp elements. Only the Gson target type differs between the two methods.
     */
    suspend fun queryEU19CalendarViewRecords(request: TodoListRequest, stateLiveDate: StateLiveData<Array<EU19TodoListRsp>>) {
        var resp = BaseResp<Array<EU19TodoListRsp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryCalendarViewRecords(request)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Gson skips JSON fields that EU19TodoListRsp does not declare, so one reply can feed
            // either model.
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<EU19TodoListRsp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            // The caught exception is kept on resp and passed to handleError in finally. This
            // includes a Gson JsonSyntaxException raised by a malformed body.
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Sends a CommercialListingsRequest to the EU19 listing endpoint. It posts the same
     * Array<CommercialListingsResp> shape as queryCommercialListingAsync, so both can feed the
     * same kind of StateLiveData.
     */
    suspend fun queryEU19CommercialListingAsync(body: CommercialListingsRequest, stateLiveDate: StateLiveData<Array<CommercialListingsResp>>) {
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryEU19CommercialListingAsync(body)
            // Example: a body such as {"code":401,"msg":"INVALID_SESSION_ID"} triggers
            // postTurnToLogin. It is then still parsed and ends in STATE_FAILED, because its code
            // is not 200.
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<CommercialListingsResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Uses the service's queryMyToDo endpoint, which queryMyToDo also uses, and parses the reply
     * into EU19TodoListRsp elements.
     */
    suspend fun queryEU19MyToDo(request: TodoListRequest, stateLiveDate: StateLiveData<Array<EU19TodoListRsp>>) {
        var resp = BaseResp<Array<EU19TodoListRsp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryMyToDo(request)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<EU19TodoListRsp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Runs a fuzzy search described by a ListFilterConditionReqData and posts the matches as
     * Array<FuzzyQueryResp>.
     */
    suspend fun queryFuzzyQueryAsync(body: ListFilterConditionReqData, stateLiveDate: StateLiveData<Array<FuzzyQueryResp>>) {
        var resp = BaseResp<Array<FuzzyQueryResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryFuzzyQueryAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<FuzzyQueryResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    // A 200 reply with a null data field is EMPTY rather than FAILED; only a code
                    // other than 200 yields FAILED.
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Queries listings with a QueryListingsReqData body and posts them as Array<ListingsResp>. The
     * commercial methods follow the same path with CommercialListingsResp.
     */
    suspend fun queryListingsAsync(body: QueryListingsReqData, stateLiveDate: StateLiveData<Array<ListingsResp>>) {
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryListingsAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Searches a lookup field with LookupFieldSearchReqData and posts results typed as
     * AgentSearchResp, so the reply elements are read into that model's fields.
     */
    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<AgentSearchResp>>) {
        var resp = BaseResp<Array<AgentSearchResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryLookupFieldsAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<AgentSearchResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                // Example: {"code":403} with a non-throwing HTTP status ends here as FAILED. No
                // error is set, and there is no login redirect unless the body contains the
                // session marker.
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryMyToDo(request: TodoListRequest, stateLiveDate: StateLiveData<Array<TodoListRsp>>) {
        var resp = BaseResp<Array<TodoListRsp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryMyToDo(request)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<TodoListRsp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Tab version of queryListingsAsync. It sends TabListingReqData and, like
     * queryCommercialTabListingsAsync, chooses EMPTY or SUCCESS from data.dataobj.
     */
    suspend fun queryTabListingsAsync(body: TabListingReqData, stateLiveDate: StateLiveData<Array<ListingsResp>>) {
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            resp.setDataState(DataState.STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val result = service.queryTabListingsAsync(body)
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                if (resp.data != null) {
                    // Example: a 200 reply with an empty dataobj array gives EMPTY. Null data also
                    // gives EMPTY, through the outer branch.
                    if (resp.data.dataobj is Array<*>) {
                        if ((resp.data.dataobj as Array<*>).size == 0) {
                            resp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            resp.setDataState(DataState.STATE_SUCCESS)
                        }
                    } else {
                        resp.setDataState(DataState.STATE_SUCCESS)
                    }
                } else {
                    resp.setDataState(DataState.STATE_EMPTY)
                }
            } else {
                resp.setDataState(DataState.STATE_FAILED)
            }
        } catch (ex: Exception) {
            if (ex is HttpException) {
                if (ex.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.setDataState(DataState.STATE_ERROR)
            resp.setError(ex)
        } finally {
            // As in every method here, this post covers the no-network return, the parsed reply
            // and the exception path alike.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
