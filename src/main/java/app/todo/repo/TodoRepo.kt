package app.todo.repo

import app.base.repo.BaseRepository
import app.todo.api.TodoApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommonRequest
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.EU19ViewingRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.bean.response.ViewingRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.todo.bean.request.DeleteScheduleTaskRequest
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.bean.response.ScheduleTaskRsp
import com.priratec.todo.bean.response.TaskStatisticalRsp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class TodoRepo constructor(private val service: TodoApi) : BaseRepository() {

    //新增或修改看房记录
    suspend fun saveViewing(body: ViewingRequest, stateLiveDate: StateLiveData<String>) {
        // A fresh BaseResp is the fallback result. It is what gets posted when there is no
        // network, or when the service call throws before any body has been parsed.
        var resp = BaseResp<String>()
        try {
            // STATE_LOADING is only a starting value. Every path below either overwrites dataState
            // or replaces resp before the finally block posts, so the posted value never carries
            // LOADING.
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                // Without a connection the service is never called, so the ViewingRequest is not
                // sent and the posted object keeps every other field from its constructor.
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // A Retrofit suspend call throws HttpException for a non-2xx HTTP status instead
                // of returning. Reaching the next line therefore means the HTTP exchange
                // succeeded, and the business outcome is judged later from the code field inside
                // the JSON.
                val responseBody = service.saveViewing(body)
                // The session check is a plain substring search over the raw text. It runs before
                // parsing, so it still fires when the body is not valid BaseResp JSON; processing
                // continues afterwards and the parsed result is posted as usual.
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // The anonymous TypeToken subclass keeps the full generic type BaseResp<String> at
                // runtime, so Gson fills data as a String. A body that fails to parse throws here
                // and ends in the catch as STATE_ERROR.
                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    // For String data the MutableList branch cannot match, so non-null data gives
                    // STATE_SUCCESS and null or absent data gives STATE_EMPTY. For example, code
                    // 200 with data ok gives SUCCESS, and code 200 with no data field gives EMPTY.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // Any other body code, such as 500, gives STATE_FAILED. The parsed fields stay
                    // on resp for the observer to read.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Only HTTP 401 triggers the login redirect here. Other statuses such as 404 or 500,
            // timeouts and JSON syntax errors end in STATE_ERROR alone.
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            // Because Exception is caught, a CancellationException thrown while the coroutine is
            // suspended also lands here and is posted as STATE_ERROR rather than propagating.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            // Posting in finally means exactly one value reaches the observer per call, on the
            // success, failure, offline and exception paths alike.
            stateLiveDate.postValue(resp)
            // handleError runs after the post and receives the caught exception only on the catch
            // path. On the other paths it gets whatever error value the parsed or default BaseResp
            // already held.
            handleError(resp.error)
        }
    }

    //删除待跟进
    suspend fun deleteObjRecords(
        request: DeleteScheduleTaskRequest,
        stateLiveDate: StateLiveData<String>
    ) {
        // Each call starts from its own BaseResp, so two overlapping deletes never share a result
        // object; each posts its own object when it finishes.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                // The connectivity check comes before the request, so an offline delete is never
                // attempted. It is reported as STATE_NOT_CONNECT, which is distinct from
                // STATE_ERROR for a request that was sent and failed.
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // The DeleteScheduleTaskRequest is sent as given. A delete the server declines
                // still returns a body here, and only the code field decides between FAILED and
                // SUCCESS below.
                val responseBody = service.deleteObjRecords(request)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // resp is replaced wholesale by the parsed object, so the dataState set earlier is
                // lost. That is why every branch after this line assigns dataState again.
                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    // A response with body code 200 and null data is reported as STATE_EMPTY, not
                    // STATE_SUCCESS.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // HttpException is the Retrofit type for non-2xx responses. Its code() is the HTTP
            // status, which is separate from the resp.code read out of the JSON body.
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // Keeping the exception on resp gives the observer and handleError the same cause
            // object.
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //删除待办
    suspend fun deleteToDo(
        request: CommonRequest,
        stateLiveDate: StateLiveData<String>
    ) {
        // Apart from the CommonRequest body and the deleteToDo service call, this method repeats
        // deleteObjRecords step for step. A change to the shared state rules has to be made in
        // each copy.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                // When offline, no request is sent, and neither the session check nor the parsing
                // runs.
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.deleteToDo(request)
                // A body containing INVALID_SESSION_ID anywhere, even inside a data string,
                // triggers postTurnToLogin, because the match is on raw text rather than on a
                // parsed field.
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // Gson ignores JSON fields that BaseResp does not declare, so extra fields from
                // the server are dropped without error.
                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // A 2xx HTTP status with a non-200 body code lands here. FAILED therefore
                    // means a body was parsed with some other code, while ERROR means the exchange
                    // or the parsing itself threw.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //指定字段查找经纪人
    suspend fun lookupFieldSearch(
        body: LookupFieldSearchReqData,
        stateLiveDate: StateLiveData<Array<AgentSearchResp>>
    ) {
        // The result type is an Array of AgentSearchResp, so the observer receives a Java array
        // rather than a List.
        var resp = BaseResp<Array<AgentSearchResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // The LookupFieldSearchReqData is passed through unchanged, so the search criteria
                // come entirely from the caller.
                val responseBody = service.lookupFieldSearch(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // For Array<AgentSearchResp> Gson builds a Java array, and the TypeToken subclass
                // is what tells it the element type.
                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<Array<AgentSearchResp>>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    // An array never matches the MutableList branch, so any non-null data gives
                    // STATE_SUCCESS. Data of [] posts SUCCESS with zero agents, and only null or
                    // missing data posts STATE_EMPTY.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            // The array in resp.data reaches the observer exactly as parsed; nothing here sorts or
            // filters it.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //根据ID查询EU19待办详情
    suspend fun queryEU19ToDoDetail(
        body: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<Array<EU19TodoListRsp>>
    ) {
        // Results arrive as an Array of EU19TodoListRsp even for a lookup by ID, so the posted
        // data may hold zero, one or more records.
        var resp = BaseResp<Array<EU19TodoListRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.queryToDoDetail(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<Array<EU19TodoListRsp>>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    // A lookup that matches nothing and returns [] still posts STATE_SUCCESS with
                    // an empty array, because arrays skip the isEmpty test. The array length is
                    // then the only sign that nothing matched.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //待跟进列表查询
    suspend fun queryMyToDoConfig(
        request: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<List<ScheduleTaskRsp>>
    ) {
        // This is one of only two methods whose data type is a List, the other being
        // queryToDoAggregateData. That is what lets the empty check below take effect.
        var resp = BaseResp<List<ScheduleTaskRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.queryMyToDoConfig(request)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // This type is built with getParameterized from BaseResp and a List of
                // ScheduleTaskRsp rather than from a TypeToken subclass. Gson creates an ArrayList for a List field, and
                // that matches the MutableList branch below.
                resp = Gson().fromJson(
                    responseBody,
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        TypeToken.getParameterized(List::class.java, ScheduleTaskRsp::class.java).type
                    ).type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    // Worked cases: code 200 with data [] gives STATE_EMPTY, code 200 with one
                    // ScheduleTaskRsp gives STATE_SUCCESS, code 200 with null data gives
                    // STATE_EMPTY, and code 500 gives STATE_FAILED.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                // isEmpty looks at the list size alone, so a list holding one null
                                // entry counts as non-empty and posts STATE_SUCCESS.
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //物业房源列表

    suspend fun queryPropertyDetail(
        request: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<Array<PropertyDetailRsp>>
    ) {
        var resp = BaseResp<Array<PropertyDetailRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.queryPropertyDetail(request)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // Parsed as an array, so data of [] posts STATE_SUCCESS here, the same as in
                // lookupFieldSearch.
                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<Array<PropertyDetailRsp>>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取待办中心信息
    suspend fun queryToDoAggregateData(
        stateLiveDate: StateLiveData<List<TaskStatisticalRsp>>
    ) {
        // This is the only method with no request argument; the observer is its sole parameter.
        var resp = BaseResp<List<TaskStatisticalRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // No body is sent, so the caller cannot narrow or page this query from here.
                val responseBody = service.queryToDoAggregateData()
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // Built the same way as in queryMyToDoConfig, so data arrives as an ArrayList of
                // TaskStatisticalRsp.
                resp = Gson().fromJson(
                    responseBody,
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        TypeToken.getParameterized(List::class.java, TaskStatisticalRsp::class.java).type
                    ).type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                // A 200 response with an empty statistics list is posted as
                                // STATE_EMPTY rather than SUCCESS.
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }



    //根据ID查询待跟进详情
    suspend fun queryToDoConfigDetail(
        body: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<Array<ScheduleTaskRsp>>
    ) {
        // Uses the same element type as queryMyToDoConfig but parses it as an Array. For the same
        // data of [], this method posts STATE_SUCCESS where the list query posts STATE_EMPTY.
        var resp = BaseResp<Array<ScheduleTaskRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.queryToDoConfigDetail(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<Array<ScheduleTaskRsp>>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Network failures from Retrofit arrive as IOException and JSON problems as Gson
            // exceptions. Both skip the 401 test and go straight to STATE_ERROR.
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //根据ID查询待办详情
    suspend fun queryToDoDetail(
        body: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<Array<TodoListRsp>>
    ) {
        var resp = BaseResp<Array<TodoListRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                // This service call is shared with queryEU19ToDoDetail, so a change to the
                // endpoint or to ScheduleTaskRequest affects both methods.
                val responseBody = service.queryToDoDetail(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<Array<TodoListRsp>>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // The exception keeps its own type on resp.error, so an observer can tell an
            // HttpException from an IO or parse error.
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //查询单元房源详情
    suspend fun queryUnitDetail(
        body: ScheduleTaskRequest,
        stateLiveDate: StateLiveData<PropertyUnitDetailRsp>
    ) {
        // Unlike the other queries, data here is a single PropertyUnitDetailRsp object rather than
        // a collection.
        var resp = BaseResp<PropertyUnitDetailRsp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.queryUnitDetail(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(
                    responseBody,
                    object : TypeToken<BaseResp<PropertyUnitDetailRsp>>() {}.type
                )
                // 设置 DataState
                if (resp.code == 200) {
                    // An object never matches MutableList, so a data object of {} with no fields
                    // still gives STATE_SUCCESS. Only null or absent data gives STATE_EMPTY.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            // If parsing threw, resp was never reassigned, so the ERROR state is set on the
            // default object created at the top of the method.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //新增或修改EU19待办普通字段
    suspend fun saveEU19ToDoNormal(body: EU19TodoListRsp, stateLiveDate: StateLiveData<String>) {
        // The body is an EU19TodoListRsp, the same type that queryEU19ToDoDetail parses, so one
        // model serves both reading and writing that record.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.saveEU19ToDoNormal(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    // For a save, a 200 reply with no data comes out as STATE_EMPTY, so both
                    // SUCCESS and EMPTY can follow a body code of 200.
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // This method sets resp.error only on this path.
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //新增或修改EU19查看
    suspend fun saveEU19Viewing(body: EU19ViewingRequest, stateLiveDate: StateLiveData<String>) {
        // The body type is EU19ViewingRequest, which is separate from the ViewingRequest that
        // saveViewing sends, and the two go to different service methods.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.saveEU19Viewing(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                // The parsed String in data is posted as is; nothing here reads or checks its
                // content.
                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // A save rejected by body code keeps the parsed resp, so the observer sees the
                    // server's code alongside STATE_FAILED.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }



    //新增或修改待跟进普通字段
    suspend fun saveToDoConfig(body: ScheduleTaskRsp, stateLiveDate: StateLiveData<String>) {
        // Its body is a ScheduleTaskRsp, the same element type that queryMyToDoConfig and
        // queryToDoConfigDetail parse.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.saveToDoConfig(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    // As in the other save methods, only the JSON code separates FAILED from the
                    // SUCCESS and EMPTY outcomes.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            // The observer receives the same resp object that handleError inspects on the next
            // line.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    //新增或修改待办普通字段
    suspend fun saveToDoNormal(body: TodoListRsp, stateLiveDate: StateLiveData<String>) {
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //如果无网络，则直接返回网络错误
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val responseBody = service.saveToDoNormal(body)
                if (responseBody.contains("INVALID_SESSION_ID")) {
                    // 登录过期，请重新登录~
                    postTurnToLogin()
                }

                resp = Gson().fromJson(responseBody, object :
                    TypeToken<BaseResp<String>>() {}.type)
                // 设置 DataState
                if (resp.code == 200) {
                    resp.data?.let {
                        // 数据是数组形式
                        when (it) {
                            is MutableList<*> -> {
                                if (it.isEmpty()) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                // 数据非数组形式
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } ?: kotlin.run {
                        //数据为 null
                        resp.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                // 登录过期，请重新登录~
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }
        finally {
            // Posting comes before handleError here as in every method, so the observer already
            // holds the result when error handling runs.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
