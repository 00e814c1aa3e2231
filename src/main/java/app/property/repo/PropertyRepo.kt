/*
 * Gives the property, tower, floor, unit and lease screens one suspend method per
 * MobilePropertyApi call, each a one-line hand-off to BaseRepository.executeGenericResp with a
 * lambda that runs the service call. Every method is inline with a reified T, so its body is
 * copied into the caller and T is fixed at each call site. That is also why service is
 * @PublishedApi internal: public inline code may only reach public or published members. The
 * request class decides the body's shape, and many floor and unit calls share UpdateFloorReq.
 */
package app.property.repo

import app.base.repo.BaseRepository
import app.property.api.MobilePropertyApi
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
import com.priratec.net.http.net.StateLiveData

/**
 * Wraps the property service calls. Each method posts exactly one final BaseResp, carrying its
 * DataState, to the caller's StateLiveData (see BaseRepository.executeGenericResp); the payload
 * type is the one the caller's live data holds. A missing body is read as an empty object, which
 * reports FAILED.
 */
class PropertyRepo(@PublishedApi internal val service: MobilePropertyApi) : BaseRepository() {

    /**
     * addCommercialFloor and addFloor send the same UpdateFloorReq to different endpoints.
     */
    suspend inline fun <reified T> addCommercialFloor(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.addCommercialFloor(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> addFloor(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.addFloor(request) ?: "{}" }, stateLiveData)

    /**
     * addFloorUnit takes FloorUnitReq, while the matching updateFloorUnit and deleteFloorUnit
     * below take UpdateFloorReq.
     */
    suspend inline fun <reified T> addFloorUnit(request: FloorUnitReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.addFloorUnit(request) ?: "{}" }, stateLiveData)

    /**
     * Unit groups are added with AddFloorUnitGroupReq but updated and deleted
     * (updateFloorUnitGroup, deleteUnitGroup) with UpdateFloorReq.
     */
    suspend inline fun <reified T> addFloorUnitGroup(request: AddFloorUnitGroupReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.addFloorUnitGroup(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> deleteCommercialFloor(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteCommercialFloor(request) ?: "{}" }, stateLiveData)

    /**
     * Commercial unit groups have their own delete request, DeleteCommercialUnitGroupReq.
     */
    suspend inline fun <reified T> deleteCommercialUnitGroup(request: DeleteCommercialUnitGroupReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteCommercialUnitGroup(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> deleteFloor(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteFloor(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> deleteFloorUnit(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteFloorUnit(request) ?: "{}" }, stateLiveData)

    /**
     * deleteTower posts to the service's deleteObjRelatedRecords with a DeleteObjRelatedRecordData
     * body.
     */
    suspend inline fun <reified T> deleteTower(request: DeleteObjRelatedRecordData, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteObjRelatedRecords(request) ?: "{}" }, stateLiveData)

    /**
     * deleteUnitGroup calls deleteFloorUnitGroup on the service.
     */
    suspend inline fun <reified T> deleteUnitGroup(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.deleteFloorUnitGroup(request) ?: "{}" }, stateLiveData)

    /**
     * The two structure generators take different request classes, one per property kind;
     * queryTowerStructure and queryCommercialTowerStructure read the structure back with the
     * shared TowerStructureRequest.
     */
    suspend inline fun <reified T> initCommercialTowerStructure(request: CommercialTowerStructureGenerateRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.initCommercialTowerStructure(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> initTowerStructure(request: TowerStructureGenerateRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.initTowerStructure(request) ?: "{}" }, stateLiveData)

    /**
     * pullMainRecord, queryHasSubmittedRecord and queryMyDraftRecord all take GetDraftReq and
     * differ only in endpoint.
     */
    suspend inline fun <reified T> pullMainRecord(request: GetDraftReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.pullMainRecord(request) ?: "{}" }, stateLiveData)

    /**
     * queryAllPickList goes to queryAllPicklistValueByParms with an AllPickListReqData from the
     * common db entities.
     */
    suspend inline fun <reified T> queryAllPickList(request: AllPickListReqData, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryAllPicklistValueByParms(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialPropertyDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialPropertyDetail(request) ?: "{}" }, stateLiveData)

    /**
     * queryCommercialPropertyList calls queryCommercialProperty and shares PropertyRequest with
     * queryProperty.
     */
    suspend inline fun <reified T> queryCommercialPropertyList(request: PropertyRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialProperty(request) ?: "{}" }, stateLiveData)

    /**
     * Most commercial and residential detail and related-record reads take PropertyDetailRequest;
     * only the endpoint tells them apart.
     */
    suspend inline fun <reified T> queryCommercialPropertyRelatedTower(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialPropertyRelatedTower(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialTowerDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialTowerDetail(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialTowerRelatedUnit(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialTowerRelatedUnit(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialTowerStructure(request: TowerStructureRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialTowerStructure(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialUnitDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialUnitDetail(request) ?: "{}" }, stateLiveData)

    /**
     * Units of a commercial unit group are fetched with CommercialUnitGroupGetUnitRequest rather
     * than PropertyDetailRequest.
     */
    suspend inline fun <reified T> queryCommercialUnitGroupRelatedUnits(request: CommercialUnitGroupGetUnitRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialUnitGroupRelatedUnits(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryCommercialUnitRelatedSubUnit(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryCommercialUnitRelatedSubUnit(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryHasSubmittedRecord(request: GetDraftReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryHasSubmittedRecord(request) ?: "{}" }, stateLiveData)

    /**
     * queryLookupCompanyFieldsAsync is the lookupFieldSearch call, with LookupFieldSearchReq as
     * body.
     */
    suspend inline fun <reified T> queryLookupCompanyFieldsAsync(request: LookupFieldSearchReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.lookupFieldSearch(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryMyDraftRecord(request: GetDraftReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryMyDraftRecord(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryProperty(request: PropertyRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryProperty(request) ?: "{}" }, stateLiveData)

    /**
     * Approval histories come from the service's queryApprovalHistories.
     */
    suspend inline fun <reified T> queryPropertyApprovalHistories(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryApprovalHistories(request) ?: "{}" }, stateLiveData)

    /**
     * Property change logs come from getConvertedFieldHistory.
     */
    suspend inline fun <reified T> queryPropertyChangeLogs(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.getConvertedFieldHistory(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryPropertyDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryPropertyDetail(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryPropertyRelatedHouse(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryPropertyRelatedHouse(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryPropertyRelatedTower(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryPropertyRelatedTower(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryTowerDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryTowerDetail(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryTowerRelatedUnit(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryTowerRelatedUnit(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryTowerStructure(request: TowerStructureRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryTowerStructure(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryUnitDetail(request: PropertyDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryUnitDetail(request) ?: "{}" }, stateLiveData)

    /**
     * Lease history and a single lease's detail take separate request types; saveLease below posts
     * through saveLeaseData with CreateLeaseReq.
     */
    suspend inline fun <reified T> queryUnitLease(request: PropertyUnitLeaseRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryUnitLeaseHistory(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> queryUnitLeaseDetail(request: PropertyUnitLeaseDetailRequest, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.queryUnitLeaseDetail(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> saveLease(request: CreateLeaseReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.saveLeaseData(request) ?: "{}" }, stateLiveData)

    /**
     * updateCommercialFloor is the only floor call with UpdateCommercialFloorReq; its residential
     * counterpart updateFloor below uses UpdateFloorReq.
     */
    suspend inline fun <reified T> updateCommercialFloor(request: UpdateCommercialFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.updateCommercialFloor(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> updateFloor(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.updateFloor(request) ?: "{}" }, stateLiveData)

    suspend inline fun <reified T> updateFloorUnit(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.updateFloorUnit(request) ?: "{}" }, stateLiveData)

    /**
     * updateFloorUnitGroup, like updateFloorUnit and updateFloor, takes UpdateFloorReq.
     */
    suspend inline fun <reified T> updateFloorUnitGroup(request: UpdateFloorReq, stateLiveData: StateLiveData<T>) =
        executeGenericResp({ service.updateFloorUnitGroup(request) ?: "{}" }, stateLiveData)
}
