/*
 * Declares Retrofit endpoints for lead and to-do screens against the same Apex REST path. Each
 * picks the server action through methodName and returns the raw response body String. Most
 * methods repeat those in LeadApi with the same actions and body types. This interface adds a
 * to-do save and an EU19 lead search. Each suspend call stands alone with no shared state.
 */
package app.lead.network

import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.bean.eu19.QueryEU19LeadsReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import retrofit2.http.Body
import retrofit2.http.POST

interface LeadTodoApi {

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryLeadDetail")
    suspend fun queryLeadDetail(@Body body: ContactDetailReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactDetail")
    suspend fun queryContactDetail(@Body body: ContactDetailReqData): String

    /**
     * Repeats lookupFieldSearch in both action and body type.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchSecond(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRecords(@Body body: DeleteContactRelatedReqData): String

    /**
     * The body type is EU19TodoListRsp, the to-do response class, rather than a separate request
     * class, so its fields are what gets serialized and sent.
     */
    @POST("services/apexrest/MobileApp?methodName=saveToDoNormal")
    suspend fun saveToDoNormal(@Body body: EU19TodoListRsp): String

    @POST("services/apexrest/MobileApp?methodName=searchLead")
    suspend fun searchLead(@Body body: QueryLeadsReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactProfile")
    suspend fun queryContactProfile(@Body body: ContactDetailProfileReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveLead")
    suspend fun saveLead(@Body body: LeadInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveContactProfile(@Body body: LeadProfileInsertReqData): String

    /**
     * Shares the searchLead action with searchLead; only the request type differs, so the filters
     * sent follow the fields of QueryEU19LeadsReqData.
     */
    @POST("services/apexrest/MobileApp?methodName=searchLead")
    suspend fun searchEU19Leads(@Body body: QueryEU19LeadsReqData): String
}
