/*
 * Declares the Retrofit endpoints, each a POST to an Apex REST resource whose operation is chosen
 * by the methodName query parameter. Every method is a suspend function, so it must be called from
 * a coroutine, and it returns the raw response body as a String for the caller to parse. The DI
 * modules build instances through RetrofitManager.
 */
package app.di

import com.priratec.comm.login.bean.LoginReqData
import com.priratec.comm.login.bean.MetaPickListReqData
import com.priratec.comm.login.bean.PickListReqData
import com.priratec.comm.login.bean.ResetPasswordReqData
import com.priratec.common.db.entities.AllPickListReqData
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * The request object is serialized into the POST body.
     */
    @POST("services/apexrest/MobileApp?methodName=queryAllPicklistValueByParms")
    suspend fun queryAllPicklistValues(@Body pickListReqData: AllPickListReqData):String

    /**
     * Sends no body, so only methodName selects the operation; retrieveAllLocations works the same
     * way.
     */
    @POST("services/apexrest/MobileApp?methodName=getSystemInfo")
    suspend fun getSystemInfo() :String

    /**
     * Uses the MobileAppExternal resource, as userLogin does, rather than MobileApp.
     */
    @POST("services/apexrest/MobileAppExternal?methodName=resetPassword")
    suspend fun resetPassword(@Body resetPasswordReqData: ResetPasswordReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryPicklistByParms")
    suspend fun queryPicklistValues(@Body pickListReqData: PickListReqData):String

    @POST("services/apexrest/MobileApp?methodName=retrieveAllLocations")
    suspend fun retrieveAllLocations():String

    @POST("services/apexrest/MobileAppExternal?methodName=userLogin")
    suspend fun userLogin(@Body loginReqData: LoginReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryMetaPicklistByParms")
    suspend fun queryMetaPicklistValues(@Body pickListReqData: MetaPickListReqData):String


}
