/*
 * Declares the Retrofit calls the to-do feature makes: saving viewings and to-dos, deleting them,
 * reading to-do details and configuration, and property and unit look-ups. Each is a suspend POST
 * whose relative path is resolved against the Retrofit instance's base URL, and most read calls
 * share ScheduleTaskRequest as body.
 */
package app.todo.api

import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.todu.bean.response.EU19ViewingRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.bean.response.ViewingRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.todo.bean.request.DeleteScheduleTaskRequest
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.bean.response.ScheduleTaskRsp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The to-do calls TodoRepo makes. Each posts to the MobileApp Apex REST endpoint, the methodName
 * picking the handler, and returns the raw body for the repository to parse.
 */
interface TodoApi {

    @POST("services/apexrest/MobileApp?methodName=saveViewing")
    suspend fun saveViewing(@Body body: ViewingRequest): String

    @POST("services/apexrest/MobileApp?methodName=saveEU19Viewing")
    suspend fun saveEU19Viewing(@Body body: EU19ViewingRequest): String

    @POST("services/apexrest/MobileApp?methodName=saveToDoNormal")
    suspend fun saveToDoNormal(@Body body: TodoListRsp): String

    /**
     * saveEU19ToDoNormal posts to the same saveToDoNormal handler as saveToDoNormal; only the
     * serialized body class, EU19TodoListRsp, differs.
     */
    @POST("services/apexrest/MobileApp?methodName=saveToDoNormal")
    suspend fun saveEU19ToDoNormal(@Body body: EU19TodoListRsp): String

    /**
     * There are two deletes: deleteObjRecords takes DeleteScheduleTaskRequest, while deleteToDo
     * takes a CommonRequest.
     */
    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRecords(@Body body: DeleteScheduleTaskRequest): String

    @POST("services/apexrest/MobileApp?methodName=deleteToDo")
    suspend fun deleteToDo(@Body body: CommonRequest): String

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryToDoDetail")
    suspend fun queryToDoDetail(@Body body: ScheduleTaskRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryMyToDoConfig")
    suspend fun queryMyToDoConfig(@Body body: ScheduleTaskRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryToDoConfigDetail")
    suspend fun queryToDoConfigDetail(@Body body: ScheduleTaskRequest): String

    @POST("services/apexrest/MobileApp?methodName=saveToDoConfig")
    suspend fun saveToDoConfig(@Body body: ScheduleTaskRsp): String

    @POST("services/apexrest/MobileApp?methodName=queryToDoAggregateData")
    suspend fun queryToDoAggregateData(): String

    /**
     * queryPropertyDetail and queryUnitDetail reuse ScheduleTaskRequest, the body of the to-do
     * detail and configuration reads above.
     */
    @POST("services/apexrest/MobileApp?methodName=queryPropertyDetail")
    suspend fun queryPropertyDetail(@Body body: ScheduleTaskRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryUnitDetail")
    suspend fun queryUnitDetail(@Body body: ScheduleTaskRequest): String
}
