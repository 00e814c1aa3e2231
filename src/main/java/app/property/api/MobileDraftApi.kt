/*
 * Declares the Retrofit endpoints for the draft workflow: searching lookup fields, pulling and
 * listing a user's draft records, checking for submitted records, and saving property, tower and
 * unit data in both residential and commercial forms. Each suspend call posts its request object
 * as the body to one Apex REST path and returns the response body as a raw string for the caller
 * to parse.
 */
package app.property.api

import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.SaveCommercialOfficeReq
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveCommercialTowerReq
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveUnitReq

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method targets the same path and differs only in its methodName query value, so the server
 * picks the operation from that value. lookupFieldSearch, pullMainRecord and
 * queryHasSubmittedRecord repeat declarations in MobilePropertyApi with identical paths and body
 * types.
 */
interface MobileDraftApi {
    /**
     * The path is relative, so Retrofit resolves it against its configured base URL. A non-2xx
     * status throws an HttpException, while the nullable String lets a reply with no body return
     * null instead of throwing.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReq): String?

    @POST("services/apexrest/MobileApp?methodName=pullMainRecord")
    suspend fun pullMainRecord(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryHasSubmittedRecord")
    suspend fun queryHasSubmittedRecord(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveCommercialUnit")
    suspend fun saveCommercialUnit(@Body body: SaveCommercialUnitReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftCommercialUnit")
    suspend fun queryMyDraftCommercialUnit(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftCommercialProperty")
    suspend fun queryMyDraftCommercialProperty(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveCommercialProperty")
    suspend fun saveCommercialProperty(@Body body: SaveCommercialOfficeReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveCommercialTower")
    suspend fun saveCommercialTower(@Body body: SaveCommercialTowerReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftCommercialTower")
    suspend fun queryMyDraftCommercialTower(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=savePropertyData")
    suspend fun savePropertyData(@Body body: SavePhaseReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveTowerData")
    suspend fun saveTowerData(@Body body: SaveTowerReq): String?

    @POST("services/apexrest/MobileApp?methodName=saveUnitData")
    suspend fun saveUnitData(@Body body: SaveUnitReq): String?
}
