/*
 * Declares a Retrofit service whose suspend call posts a SavillsOrgReqData body and returns the
 * response as a String.
 */
package i.v.g.c.api

import com.priratec.net.bean.request.config.SavillsOrgReqData

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("services/apexrest/MobileAppExternal?methodName=getAppLatestVersion2")
    suspend fun getLatestVersion(@Body platform: SavillsOrgReqData):String
}
