package app.api

import app.filter.CommercialListingsRequest
import com.priratec.common.bean.CommonRequest
import com.priratec.common.bean.OppoRegisterOfferReq
import com.priratec.common.bean.SendEmailReqData
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.business.listing.bean.request.ListFilterConditionReqData
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.MiddleWareRequestBody
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * The calls of the shared repositories (CommonRepo), of the photo uploader and of the middleware
 * (hornet) services ApiFactory builds. The apex calls return the raw body, which the repositories
 * parse; the middleware token and upload calls are RxJava.
 */
interface ApiService {

    @POST("services/apexrest/MobileApp?methodName=deleteToDo")
    suspend fun deleteToDo(@Body body: CommonRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryCalendarViewRecords")
    suspend fun queryCalendarViewRecords(@Body body: TodoListRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryMyToDo")
    suspend fun queryMyToDo(@Body body: TodoListRequest): String

    @POST("services/apexrest/MobileApp?methodName=queryListing")
    suspend fun queryListingsAsync(@Body body: QueryListingsReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListing")
    suspend fun queryCommercialListingAsync(@Body body: QueryCommercialListingsReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListing")
    suspend fun queryEU19CommercialListingAsync(@Body body: CommercialListingsRequest): String

    /**
     * The listings tab of a unit: recordId in the body is the unit.
     */
    @POST("services/apexrest/MobileApp?methodName=queryListingsByUnitId")
    suspend fun queryTabListingsAsync(@Body body: TabListingReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryCommercialListingsByUnitId")
    suspend fun queryCommercialTabListingsAsync(@Body body: TabListingReqData): String

    @POST("services/apexrest/MobileApp?methodName=fuzzyQuery")
    suspend fun queryFuzzyQueryAsync(@Body body: ListFilterConditionReqData): String

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun queryLookupFieldsAsync(@Body body: LookupFieldSearchReqData): String

    /**
     * The token the middleware (hornet) calls need; the method name travels in the body too.
     */
    @POST("services/apexrest/MobileApp?methodName=getMiddlewareToken")
    fun getMiddlewareToken(@Body body: MiddleWareRequestBody): Observable<Any>?

    @Multipart
    @POST("hornet/upload")
    fun uploadFiles(
        @Header("token") token: String?,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResp<Array<UploadFileRsp>>>?

    /**
     * Same upload; the uploader marks an avatar with the form field fc=avatar.
     */
    @Multipart
    @POST("hornet/upload")
    fun uploadAvatarFiles(
        @Header("token") token: String?,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResp<Array<UploadFileRsp>>>?

    /**
     * The viewsheet PDF of an opportunity sent by email: to the lead, to the agent, or recorded for
     * the client.
     */
    @POST("hornet/pdf/viewsheet_lead")
    suspend fun saveEmail(@Body body: SendEmailReqData): BaseResp<String>

    @POST("hornet/pdf/viewsheet_agent")
    suspend fun sendEmail(@Body body: SendEmailReqData): BaseResp<String>

    @POST("hornet/pdf/viewsheet_client")
    suspend fun saveEmailRecord(@Body body: SendEmailReqData): BaseResp<String>

    /**
     * Registers an accepted offer with the portal's blockchain record.
     */
    @POST("/hornet/portal/postOffer2BlockChain")
    suspend fun registerOffer(@Body body: OppoRegisterOfferReq): BaseResp<String>
}
