/*
 * Declares the Retrofit endpoints for browsing and editing property structures once records exist.
 * These cover property, tower, commercial tower, unit and sub-unit detail and relation queries;
 * building or reading a tower's floor structure; adding, updating and deleting floors, floor units
 * and unit groups; picklist lookups; lease history and lease creation; and approval and field
 * history. Every suspend function posts its request object as the body to a single Apex REST path,
 * and the methodName query parameter names the server operation. Each returns the raw response
 * body as a nullable String, so parsing into models happens in the callers.
 */
package app.property.api

import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.db.entities.AllPickListReqData
import com.priratec.properties.bean.request.AddFloorUnitGroupReq
import com.priratec.properties.bean.request.CommercialTowerStructureGenerateRequest
import com.priratec.properties.bean.request.CommercialUnitGroupGetUnitRequest
import com.priratec.properties.bean.request.CreateLeaseReq
import com.priratec.properties.bean.request.DeleteCommercialUnitGroupReq
import com.priratec.properties.bean.request.FloorUnitReq
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.PropertyRequest
import com.priratec.properties.bean.request.PropertyUnitLeaseDetailRequest
import com.priratec.properties.bean.request.PropertyUnitLeaseRequest
import com.priratec.properties.bean.request.TowerStructureGenerateRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateCommercialFloorReq
import com.priratec.properties.bean.request.UpdateFloorReq

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Request types are shared across operations, so the body type alone does not identify the action.
 * UpdateFloorReq feeds add, update and delete calls for floors, floor units, unit groups and
 * commercial floors, and PropertyDetailRequest feeds most of the detail, related-record and
 * history queries. Changing the fields of either type changes the payload of every method that
 * takes it. Two methods, deleteCommercialUnitGroup and deleteObjRelatedRecords, both send
 * methodName=deleteObjRecords with different body types. In that case the server can tell them
 * apart only by what the body contains.
 */
interface MobilePropertyApi {
    /**
     * As with every method here, the call suspends until the response arrives. A non-2xx status
     * surfaces as a Retrofit HttpException rather than a null return. A null result means the
     * reply carried no body, so callers must handle null before parsing. The string itself is
     * whatever the Apex method returns, so any error reported inside a 2xx body has to be detected
     * by the caller after parsing.
     */
    @POST("services/apexrest/MobileApp?methodName=queryCommercialTowerRelatedUnit")
    suspend fun queryCommercialTowerRelatedUnit(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteCommercialUnitGroup(@Body body: DeleteCommercialUnitGroupReq): String?

    @POST("services/apexrest/MobileApp?methodName=addFloorUnit")
    suspend fun addFloorUnit(@Body body: FloorUnitReq): String?

    @POST("services/apexrest/MobileApp?methodName=deleteFloorUnitGroup")
    suspend fun deleteFloorUnitGroup(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryPropertyDetail")
    suspend fun queryPropertyDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=updateCommercialFloor")
    suspend fun updateCommercialFloor(@Body body: UpdateCommercialFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=deleteFloorUnit")
    suspend fun deleteFloorUnit(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryUnitDetail")
    suspend fun queryUnitDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialUnitRelatedSubUnit")
    suspend fun queryCommercialUnitRelatedSubUnit(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialPropertyRelatedTower")
    suspend fun queryCommercialPropertyRelatedTower(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryTowerDetail")
    suspend fun queryTowerDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=initCommercialTowerStructure")
    suspend fun initCommercialTowerStructure(@Body body: CommercialTowerStructureGenerateRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialTowerDetail")
    suspend fun queryCommercialTowerDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryPropertyRelatedTower")
    suspend fun queryPropertyRelatedTower(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryUnitLeaseDetail")
    suspend fun queryUnitLeaseDetail(@Body body: PropertyUnitLeaseDetailRequest): String?
    @POST("services/apexrest/MobileApp?methodName=initTowerStructure")
    suspend fun initTowerStructure(@Body body: TowerStructureGenerateRequest): String?

    @POST("services/apexrest/MobileApp?methodName=updateFloor")
    suspend fun updateFloor(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReq): String?

    @POST("services/apexrest/MobileApp?methodName=pullMainRecord")
    suspend fun pullMainRecord(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryAllPicklistValueByParms")
    suspend fun queryAllPicklistValueByParms(@Body body: AllPickListReqData): String?

    @POST("services/apexrest/MobileApp?methodName=queryHasSubmittedRecord")
    suspend fun queryHasSubmittedRecord(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=updateFloorUnit")
    suspend fun updateFloorUnit(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryMyDraftRecord")
    suspend fun queryMyDraftRecord(@Body body: GetDraftReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialTowerStructure")
    suspend fun queryCommercialTowerStructure(@Body body: TowerStructureRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryProperty")
    suspend fun queryProperty(@Body body: PropertyRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialProperty")
    suspend fun queryCommercialProperty(@Body body: PropertyRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryUnitLeaseHistory")
    suspend fun queryUnitLeaseHistory(@Body body: PropertyUnitLeaseRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryTowerRelatedUnit")
    suspend fun queryTowerRelatedUnit(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=addCommercialFloor")
    suspend fun addCommercialFloor(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=deleteCommercialFloor")
    suspend fun deleteCommercialFloor(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryPropertyRelatedHouse")
    suspend fun queryPropertyRelatedHouse(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialUnitGroupRelatedUnits")
    suspend fun queryCommercialUnitGroupRelatedUnits(@Body body: CommercialUnitGroupGetUnitRequest): String?

    @POST("services/apexrest/MobileApp?methodName=addFloor")
    suspend fun addFloor(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryTowerStructure")
    suspend fun queryTowerStructure(@Body body: TowerStructureRequest): String?

    @POST("services/apexrest/MobileApp?methodName=deleteFloor")
    suspend fun deleteFloor(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=addFloorUnitGroup")
    suspend fun addFloorUnitGroup(@Body body: AddFloorUnitGroupReq): String?

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRelatedRecords(@Body body: DeleteObjRelatedRecordData): String?

    @POST("services/apexrest/MobileApp?methodName=saveLeaseData")
    suspend fun saveLeaseData(@Body body: CreateLeaseReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialUnitDetail")
    suspend fun queryCommercialUnitDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=queryCommercialPropertyDetail")
    suspend fun queryCommercialPropertyDetail(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=updateFloorUnitGroup")
    suspend fun updateFloorUnitGroup(@Body body: UpdateFloorReq): String?

    @POST("services/apexrest/MobileApp?methodName=queryApprovalHistories")
    suspend fun queryApprovalHistories(@Body body: PropertyDetailRequest): String?

    @POST("services/apexrest/MobileApp?methodName=getConvertedFieldHistory")
    suspend fun getConvertedFieldHistory(@Body body: PropertyDetailRequest): String?
}
