/*
 * Holds the observable state for the opportunity screens and turns UI calls into repository
 * requests or local database reads. Every public method starts a coroutine, through launchOnMain,
 * launchOnIO or viewModelScope. Most of them pass the repository the request together with the
 * StateLiveData meant to carry that call's outcome, so screens observe fields rather than read
 * return values. Some pairs of methods share one target field, and some queries feed separate
 * "recent" fields. Pick lists and locations come from DatabaseUtil into plain MutableLiveData
 * instead. Methods that return a Job let the caller cancel or wait for the work; the rest hide
 * their coroutine.
 */
package com.priratec.opportunities.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoRegisterOfferReq
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.business.listing.bean.response.OppoShortListResp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.AddOfferReq
import com.priratec.opportunities.bean.AddOfferResp
import com.priratec.opportunities.bean.AdvancedMatchListReq
import com.priratec.opportunities.bean.AdvancedMatchListResp
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.bean.CloseOppResp
import com.priratec.opportunities.bean.FuzzyQueryReq
import com.priratec.opportunities.bean.FuzzyQueryResp
import com.priratec.opportunities.bean.GetBelowUsersReqData
import com.priratec.opportunities.bean.GetBelowUsersResp
import com.priratec.opportunities.bean.ListingDetailReq
import com.priratec.opportunities.bean.ListingDetailResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.NewDevOppDetailResp
import com.priratec.opportunities.bean.NewDevSaveFieldReq
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.OppoClearShortlistResp
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OppoSaveFieldResp
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.RemoveShortRsp
import com.priratec.opportunities.bean.ShortListReq
import com.priratec.opportunities.bean.StageFieldsR
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.bean.UpdateListingOfferResp
import com.priratec.util.StringUtil

import app.opportunities.repo.OpportunitiesRepo

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository is injected through the constructor and kept internal, so code in the same module
 * can reach it directly as well as through these methods.
 */
class OpportunitiesViewModel(internal val repository:OpportunitiesRepo) : BaseViewModel() {

    //query opportunities list
    //查询机会列表返回结果
    val opportunities = StateLiveData<Array<OpportunitiesResp>>()

    //query new dev opportunities list
    //查询新项目机会列表返回结果
    val newDevOpportunities = StateLiveData<Array<OpportunitiesResp>>()

    //查询可分配的所有的下级用户返回结果
    val belowUsers = StateLiveData<Array<GetBelowUsersResp>>()

    //lookup field query request result
    //属性查询结果
    val lookupFieldResult = StateLiveData<Array<LookupFieldResp>>()

    //save opportunity success
    //保存机会返回结果
    val saveResult = StateLiveData<OppSaveResp>()

    //save new dev opportunity success
    //保存新项目机会返回结果
    val saveNewDevOppResult = StateLiveData<OppSaveResp>()
    /**
     * Target of queryListingDetail.
     */
    val listingDetail = StateLiveData<ListingDetailResp>()

    /**
     * Target of queryAllAgent, which fills it through queryLookupFieldsAsync rather than the
     * company lookup used by lookupFieldSearch.
     */
    val owners = StateLiveData<Array<OwnerSearchResp>>()

    /*机会详情*/
    val opportunityDetail = StateLiveData<Array<OpportunityDetailResp>>()

    /*筛选历史*/
    val filterHistory = StateLiveData<Array<OppoViewSheetHistResp>>()

    /*新开发机会详情*/
    val newDevOppDetail = StateLiveData<Array<NewDevOppDetailResp>>()

    /*关闭新开发机会结果*/
    val closeNewDevOppResult = StateLiveData<String>()

    //关闭存量机会
    val closeOppResult = StateLiveData<CloseOppResp>()

    /*保存机会字段结果*/
    val oppoSaveFieldResult = StateLiveData<OppoSaveFieldResp>()

    /*新开发机会阶段字段结果*/
    val stageFields = StateLiveData<Array<StageFieldsR>>()

    /*fuzzy query*/
    /*街道查询结果*/
    val fuzzyStreetAddressResult = StateLiveData<Array<FuzzyQueryResp>>()

    /*楼盘查询结果*/
    val fuzzyPropertyResult = StateLiveData<Array<FuzzyQueryResp>>()


    /*楼栋查询结果*/
    val fuzzyTowerNameResult = StateLiveData<Array<FuzzyQueryResp>>()

    //unit number metadata local group
    //房源详情本地分组数据
    val metaPickListData = MutableLiveData<Array<MetaPickListData>>()

    //unit meta pick list data
    //房源本地分组下拉框
    val unitMetaPickList = MutableLiveData<Array<MetaPickListData>>()

    //pick list data
    //本地数据库下拉框模型
    val pickListData = MutableLiveData<Array<PickListData>>()

    /*查询机会详情关联的房源，楼盘列表*/
    val listings = StateLiveData<Array<ListingsResp>>()

    /*房源匹配结果*/
    val advancedMatchResult = StateLiveData<AdvancedMatchListResp>()

    //shortlist result
    //shortlist query result
    //收藏夹查询结果
    val shortlistResult = StateLiveData<Array<OppoShortListResp>>()


    //clear shortlist result
    //清空收藏夹的结果
    val clearShortlistResult = StateLiveData<Array<OppoClearShortlistResp>>()

    //add offer result
    //添加offer的结果
    val addOfferResult = StateLiveData<AddOfferResp>()

    //remove shortlist result
    //移除收藏夹的结果
    val removeShortlistResult = StateLiveData<Array<RemoveShortRsp>>()

    //offer listing result
    //unit/listing offer列表结果返回
    val offerListing = StateLiveData<Array<OfferListingRsp>>()

    //listing query result by listing ids
    //通过lids获取的房源结果
    val listingsByIds = StateLiveData<Array<ListingsResp>>()

    //update listing offer result
    //更新offer的结果
    val updateListingOfferResult = StateLiveData<UpdateListingOfferResp>()

    //区域的全部数据
    val locations = MutableLiveData<Array<Location>>()


    /*查询最近机会返回结果*/
    val recentOpportunities = StateLiveData<Array<OpportunitiesResp>>()

    /*查询最近新开发机会返回结果*/
    val recentNewDevOpportunities = StateLiveData<Array<OpportunitiesResp>>()

    /*注册offer的结果*/
    val registerOfferResult = StateLiveData<String>()


     /**
      * Request lookup field query.
      * 发起属性查询
     */
    fun lookupFieldSearch(lookupFieldSearchReqData: LookupFieldSearchReq) :Job {
        // The Job is returned so a caller can cancel an older lookup before it finishes, for
        // example when the search text changes.
        return launchOnMain{
            repository.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData,lookupFieldResult)
        }
    }

    fun queryAdvancedMatch(req: AdvancedMatchListReq){
        launchOnMain {
            repository.queryAdvProspectMatchAsync(req,advancedMatchResult)
        }
    }

    /**
     * This passes LookupFieldSearchReqData, not the LookupFieldSearchReq used by
     * lookupFieldSearch, and calls a different repository method with a different target field.
     */
    fun queryAllAgent(lookupFieldSearchReqData:LookupFieldSearchReqData) {
        launchOnMain {
            repository.queryLookupFieldsAsync(lookupFieldSearchReqData,owners)
        }
    }

    fun queryFilterHistory(oppoId:String?) :Job {
        return launchOnMain {
            // The map's real value type is String?, so the cast changes only the static type; with
            // erased generics, a null oppoId stays in the map as a null value and no cast error
            // occurs.
            repository.queryFilterHistoryAsync(hashMapOf("oppId" to oppoId) as HashMap<String, String>, filterHistory)
        }
    }

    fun queryListingByListingIds(ids: Array<String>) {
        launchOnMain {
            // The request body maps "recordIds" to the whole ids array, so an empty array is still
            // sent as a request.
            repository.queryListsByIdAsync(hashMapOf("recordIds" to ids), listingsByIds)
        }
    }

    fun queryListingDetail(recordId:ListingDetailReq) :Job{
        return launchOnMain {
            repository.queryListingDetail(recordId,listingDetail)
        }
    }

    fun queryListingOffer(oppId:String?){
        launchOnMain {
            // Same unchecked cast as in queryFilterHistory, so a null oppId reaches the repository
            // unchanged.
            repository.queryListingOfferAsync(hashMapOf("oppId" to oppId) as HashMap<String, String>, offerListing)
        }
    }
    
    /**
     * Check all listings related to the opportunity.
     * 查看机会关联的房源/楼盘列表
     */
    fun queryListingsAsync(req: OppoListingsReqData){
        launchOnMain {
            repository.queryListingsAsync(req,listings)
        }
    }

    fun queryLocationAll(context:Context) {
        launchOnMain {
            // This assigns .value directly, which LiveData allows only on the main thread. The
            // IO-launched pick-list loaders use postValue instead.
            locations.value = DatabaseUtil.getLocationAll(context)
        }
    }

    fun queryNewDevOppDetail(context:Context,oppoId:NewDevOppDetailReq) :Job{
        // Unlike the other methods, this launches on viewModelScope directly, so the work is
        // cancelled when the ViewModel is cleared. It also receives the ViewModel itself, which
        // lets it reach this class's members.
        return viewModelScope.launch {
            // The trailing () calls the constructed object's invoke operator inside the coroutine,
            // so the whole detail load runs as one suspending step.
            QueryNewDevOppDetailCoroutine(this@OpportunitiesViewModel, oppoId, context)()
        }
    }

    fun addListingOffer(req: AddOfferReq){
        // Both branches write into addOfferResult, so the observer cannot tell which endpoint
        // served the request. A request whose commercialListingC is set takes the commercial
        // branch.
        launchOnMain {
            // offers without a commercial listing go to the residential endpoint
            if (StringUtil.isEmpty(req.commercialListingC)) repository.addListingOfferAsync(req,addOfferResult)
            else repository.addCommercialListingOfferAsync(req,addOfferResult)
        }
    }

    fun queryNewDevOppo(opportunitiesReqData: OpportunitiesReqData) {
        launchOnIO {
            repository.queryNewDevOppo(opportunitiesReqData,newDevOpportunities)
        }
    }

    fun closeNewDevOpp(closeNewDevOppReq: CloseNewDevOppReq) :Job{
        return launchOnMain {
            // Although closeOpportunity takes the same request type, this result goes to
            // closeNewDevOppResult as a String, not into closeOppResult.
            repository.closeNewDevOpp(closeNewDevOppReq, closeNewDevOppResult)
        }
    }

    fun queryOpportunitiesListAsync(opportunitiesReqData: OpportunitiesReqData) {
        launchOnIO {
            // This shares queryOpportunitiesAsync with queryOpportunitiesRecentListAsync. Only the
            // target field differs, so the full list and the recent list never overwrite each
            // other.
            repository.queryOpportunitiesAsync(opportunitiesReqData,opportunities)
        }
    }

    fun closeOpportunity(closeNewDevOppReq: CloseNewDevOppReq, isCommercial:Boolean) :Job {
        return launchOnMain {
            // Both endpoints report into the single closeOppResult field.
            if(isCommercial) repository.closeCommercialOpportunityAsync(closeNewDevOppReq, closeOppResult)
            else repository.closeOpportunityAsync(closeNewDevOppReq, closeOppResult)
        }
    }

    fun queryOpportunitiesRecentListAsync(opportunitiesReqData: OpportunitiesReqData) {
        launchOnIO {
            // This is the same repository call as the main list, directed at recentOpportunities.
            repository.queryOpportunitiesAsync(opportunitiesReqData,recentOpportunities)
        }
    }

    //shortlist, remove all listings from the shortlist
    fun deleteAllShortlist(){
        launchOnMain {
            // An empty map is sent as the request body; the call names no listings.
            repository.deleteAllShortlistAsync(HashMap(),clearShortlistResult)
        }
    }

    fun queryOpportunityDetail(oppoId:NewDevOppDetailReq) :Job{
        return launchOnMain{
            repository.queryOpportunityDetail(oppoId,opportunityDetail)
        }
    }

    fun fuzzyQueryForProperty(searchText:String) {
        // Requests only the Name field of Property__c records. For example, "Harbour" becomes
        // FuzzyQueryReq(["Name"], "Property__c", Conditions("Harbour")).
        val reqField = arrayOf("Name")
        // searchText is the first positional argument of Conditions, while
        // fuzzyQueryForStreetAddress sets streetAddressC by name.
        val conditions = FuzzyQueryReq.Conditions(searchText)
        val req = FuzzyQueryReq(reqField,"Property__c", conditions)
        launchOnMain {
            repository.queryFuzzyQueryAsync(req,fuzzyPropertyResult)
        }
    }

    fun queryRecentNewDevOppo(opportunitiesReqData:OpportunitiesReqData) {
        launchOnIO {
            // The recent new-development list uses the same repository method as queryNewDevOppo
            // but fills its own field.
            repository.queryNewDevOppo(opportunitiesReqData,recentNewDevOpportunities)
        }
    }

    fun fuzzyQueryForStreetAddress(searchText:String) {
        val reqField = arrayOf("Street_Address__c")
        val conditions = FuzzyQueryReq.Conditions(streetAddressC = searchText)
        // The street search runs against Tower__c records and asks for Street_Address__c, with the
        // text placed in the streetAddressC condition.
        val req = FuzzyQueryReq(reqField,"Tower__c", conditions)
        launchOnMain {
            repository.queryFuzzyQueryAsync(req,fuzzyStreetAddressResult)
        }
    }

    fun querySelectGroupUnitData(context:Context) {
        launchOnIO {
            // Each key here joins object and field with no separator, for example "Unit__c" plus
            // "Facing__c". querySelectUnitData uses comma-separated pairs with a different
            // DatabaseUtil method.
            val pickFields = arrayOf("Unit__cFacing__c", "ContactTags__c", "Property__cTransportation__c",
                    "Unit__cProperty_Type__c", "Unit__cView_Types__c", "Unit__cFeatures__c",
                    "Listing__cFacilities__c", "Tower__cFacilities__c", "Property__cFacilities__c")
            val datas = DatabaseUtil.getPickListByFields(context, pickFields)
            // postValue is used because this runs from launchOnIO; it delivers the array to
            // observers later on the main thread.
            pickListData.postValue(datas)
        }
    }

    fun fuzzyQueryTowerName(searchText:String) {
        val reqField = arrayOf("Name")
        val conditions = FuzzyQueryReq.Conditions(searchText)
        // Same request shape as the property search, but on Tower__c, so results land in
        // fuzzyTowerNameResult.
        val req = FuzzyQueryReq(reqField,"Tower__c", conditions)
        launchOnMain {
            repository.queryFuzzyQueryAsync(req,fuzzyTowerNameResult)
        }
    }

    fun querySelectUnitData(context:Context) {
        launchOnIO {
            // Each entry is "object,field", for example "Listing__c,CurrencyIsoCode", and is
            // passed to getMetaPickListByFields.
            val pickFields = arrayOf("Listing__c,CurrencyIsoCode", "Unit__c,Unit_Of_Measurement__c",
                    "Listing__c,Segment__c", "Tower__c,Tower_Type__c", "Listing__c,Furnishing_Type__c")
            val datas = DatabaseUtil.getMetaPickListByFields(context, pickFields)
            // This fills unitMetaPickList; metaPickListData is not written by this method.
            unitMetaPickList.postValue(datas)
        }
    }

    /**
     * Check the shortlist.
     * query shortlist.
     * 查看收藏夹
     */
    fun queryShortlist(req:ShortListReq){
        launchOnMain {
            repository.queryShortListAsync(req,shortlistResult)
        }
    }

    /*
    * Register offer.
    * 注册offer
    * */
    fun registerOffer(shortlistReq: OppoRegisterOfferReq){
        launchOnMain {
            // The result arrives as a plain String in registerOfferResult.
            repository.registerOffer(shortlistReq, registerOfferResult)
        }
    }

   /**
        * Remove from shortlist
        * 移除收藏夹
    * */
    fun removeFromShortlist(shortlistReq: OppoRemoveShortlistReq){
        launchOnMain {
            repository.removeFromShortlistAsync(shortlistReq, removeShortlistResult)
        }
    }

    fun  getBelowUsers(getBelowUsersReqData:GetBelowUsersReqData) {
        launchOnIO {
            // This loads users that an opportunity can be assigned to into belowUsers; it is
            // launched through launchOnIO, like the list queries.
            repository.queryBelowUsersAsync(getBelowUsersReqData,belowUsers)
        }
    }

    fun save(oppSaveReq: OppSaveReq) {
        launchOnMain {
            // saveResult and saveNewDevOppResult are kept apart, so saving one kind of opportunity
            // does not trigger observers of the other.
            repository.saveOpportunity(oppSaveReq,saveResult)
        }
    }

    fun saveNewDevOpp(oppSaveReq: OppSaveReq) {
        launchOnMain {
            repository.saveNewDevOpp(oppSaveReq,saveNewDevOppResult)
        }
    }

    fun saveNewDevOppStageFieldValue(newDevSaveFieldReq: NewDevSaveFieldReq) :Job {
        return launchOnMain {
            // The save response is written into stageFields, so anything observing stageFields
            // also receives the result of this save.
            repository.saveNewDevOppStageFieldValue(newDevSaveFieldReq,stageFields)
        }
    }

    fun saveOpportunityFieldValue(oppSaveReq: OppoSaveFieldReq) :Job{
        return launchOnMain {
            // The returned Job lets the caller sequence further work after this field save.
            repository.saveOpportunityFieldValue(oppSaveReq,oppoSaveFieldResult)
        }
    }

    /**
     * Update commercial listing offer.
     * 更新offer
     */
    fun updateCommercialListingOffer(req: UpdateListingOfferReq){
        launchOnMain {
            // This shares updateListingOfferResult with updateListingOffer, so observers see both
            // kinds of update through one field.
            repository.updateCommercialListingOfferAsync(req, updateListingOfferResult)
        }
    }

    /**
     * Update listing offer.
     * 更新offer
     */
    fun updateListingOffer(req: UpdateListingOfferReq){
        launchOnMain {
            // This is the non-commercial update endpoint; the caller chooses between this and
            // updateCommercialListingOffer.
            repository.updateListingOfferAsync(req, updateListingOfferResult)
        }
    }
}
