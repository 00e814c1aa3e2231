/*
 * Declares Retrofit endpoints for lead and contact records. Each is a suspend function that POSTs
 * its serialized body to the same Apex REST path and picks the server action through the
 * methodName query value. The response comes back as the raw body String, which the caller must
 * parse. The calls share no state and need no particular order.
 */
package app.lead.network

import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.bean.eu19.EU19LeadInsertReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers get an implementation from a Retrofit instance. Every method suspends until the response
 * arrives, so it must be called from a coroutine.
 */
interface LeadApi {

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReqData): String

    /**
     * queryLeadDetail and queryContactDetail take the same ContactDetailReqData type, so on the
     * wire they differ only in the methodName they send.
     */
    @POST("services/apexrest/MobileApp?methodName=queryLeadDetail")
    suspend fun queryLeadDetail(@Body body: ContactDetailReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactDetail")
    suspend fun queryContactDetail(@Body body: ContactDetailReqData): String

    /**
     * Sends the same action and body type as lookupFieldSearch, so the two produce identical
     * requests for the same argument.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchSecond(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRecords(@Body body: DeleteContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=searchLead")
    suspend fun searchLead(@Body body: QueryLeadsReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactProfile")
    suspend fun queryContactProfile(@Body body: ContactDetailProfileReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveLead")
    suspend fun saveLead(@Body body: LeadInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveContactProfile(@Body body: LeadProfileInsertReqData): String

    /**
     * Posts to the saveLead action like saveLead above, but with an EU19LeadInsertReqData body, so
     * the JSON shape sent depends on which of the two methods is called.
     */
    @POST("services/apexrest/MobileApp?methodName=saveLead")
    suspend fun saveEU19Lead(@Body body: EU19LeadInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryLeadTrackingAggregate")
    suspend fun queryLeadTrackingAggregate(@Body body: LeadTrackingAggregateReq): String

    @POST("services/apexrest/MobileApp?methodName=leadAIRecommendation")
    suspend fun leadAIRecommendation(@Body body: LeadAIRecommendationReqData): String
}
