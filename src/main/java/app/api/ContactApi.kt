/*
 * Declares the Retrofit client for the contact and lead screens, where each method sends its
 * request object as the POST body to the same services/apexrest/MobileApp path. Only the
 * methodName query parameter chooses the server operation, and the raw response comes back as a
 * String for the caller to parse. Every method is a suspend function, so it must be called from a
 * coroutine. Several methods share a methodName and differ only in body type, so the server tells
 * them apart by the JSON it receives. The Retrofit instance must have converters that can
 * serialize these body classes and return the response body as a String.
 */
package app.api

import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactRelInsertReqData
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.bean.ContactRelatedRelationsReqData
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppoNewDevReqData
import com.priratec.contact.bean.OppoReqData
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, and the relative paths below resolve against that
 * instance's base URL, so changing the host needs no edit here.
 */
interface ContactApi {
    /**
     * queryContact and queryEU19Contact call the same operation. Picking one only changes which
     * request class is serialized.
     */
    @POST("services/apexrest/MobileApp?methodName=queryContact")
    suspend fun queryContact(@Body body: QueryContactReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContact")
    suspend fun queryEU19Contact(@Body body: QueryEU19ContactReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContact")
    suspend fun saveContact(@Body body: ContactInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactProfile")
    suspend fun queryContactProfile(@Body body: ContactDetailProfileReqData): String

    /**
     * Three methods map to saveContactProfile (plain, commercial and EU19 bodies). Any new profile
     * variant needs its own body class but can reuse this methodName.
     */
    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveContactProfile(@Body body: ContactProfileInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveCommercialContactProfile(@Body body: CommercialContactProfileInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveEu19ContactProfile(@Body body: EU19ContactProfileInsertReqData): String

    /**
     * One operation serves both contacts and leads, so the ChangeOwnerReqData body must carry
     * whatever tells the server which record it is.
     */
    @POST("services/apexrest/MobileApp?methodName=changeContactOrLeadOwner")
    suspend fun changeContactOrLeadOwner(@Body body: ChangeOwnerReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelationship")
    suspend fun queryContactRelationship(@Body body: ContactRelatedRelationsReqData): String

    /**
     * The plain and commercial unit queries take the same ContactRelatedReqData and differ only in
     * methodName, so a single request object can be sent to either one.
     */
    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedUnits")
    suspend fun queryContactRelatedUnits(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedCommercialUnits")
    suspend fun queryContactRelatedCommercialUnits(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryOpportunities")
    suspend fun queryOpportunities(@Body body: OppoReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryNewDevOpps")
    suspend fun queryNewDevOpps(@Body body: OppoNewDevReqData): String

    /**
     * Listing queries use ContactRelatedListReqData instead of ContactRelatedReqData, so do not
     * swap bodies between these and the unit queries.
     */
    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedListings")
    suspend fun queryContactRelatedListings(@Body body: ContactRelatedListReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedCommercialListings")
    suspend fun queryContactRelatedCommercialListings(@Body body: ContactRelatedListReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryRelatedTasks")
    suspend fun queryRelatedTasks(@Body body: ContactRelatedReqData): String

    /**
     * The server operation name is generic, so what gets deleted depends entirely on the contents
     * of the DeleteContactRelatedReqData body.
     */
    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRecords(@Body body: DeleteContactRelatedReqData): String

    /**
     * queryLeadDetail and queryContactDetail share ContactDetailReqData, so sending the right
     * record to the right one is up to the caller.
     */
    @POST("services/apexrest/MobileApp?methodName=queryLeadDetail")
    suspend fun queryLeadDetail(@Body body: ContactDetailReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactDetail")
    suspend fun queryContactDetail(@Body body: ContactDetailReqData): String

    /**
     * lookupFieldSearch, lookupFieldSearchAlt and lookupFieldSearchAlt2 are identical in path,
     * methodName and body type, so they send the same request.
     */
    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearch(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchAlt(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=lookupFieldSearch")
    suspend fun lookupFieldSearchAlt2(@Body body: LookupFieldSearchReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactRelationship")
    suspend fun saveContactRelationship(@Body body: ContactRelInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveNewDevOpp")
    suspend fun saveNewDevOpp(@Body body: NewDevOppInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveOpportunity")
    suspend fun saveOpportunity(@Body body: OppSaveReq): String

    @POST("services/apexrest/MobileApp?methodName=saveTaskRecord")
    suspend fun saveTaskRecord(@Body body: SaveContactActReqData): String

    /**
     * The request body here is EU19TodoListRsp, so that object is serialized as it stands and sent
     * to saveToDoNormal.
     */
    @POST("services/apexrest/MobileApp?methodName=saveToDoNormal")
    suspend fun saveToDoNormal(@Body body: EU19TodoListRsp): String

    /**
     * The four match operations below all take ContactRelatedReqData. The AI variants differ from
     * the plain ones only in methodName.
     */
    @POST("services/apexrest/MobileApp?methodName=leadContactMatchListings")
    suspend fun leadContactMatchListings(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchCommercialListings")
    suspend fun leadContactMatchCommercialListings(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchListingsAI")
    suspend fun leadContactMatchListingsAI(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchCommercialListingsAI")
    suspend fun leadContactMatchCommercialListingsAI(@Body body: ContactRelatedReqData): String

    /**
     * Unlike the match operations above, the AI recommendation uses its own
     * LeadAIRecommendationReqData body.
     */
    @POST("services/apexrest/MobileApp?methodName=leadAIRecommendation")
    suspend fun leadAIRecommendation(@Body body: LeadAIRecommendationReqData): String

    @POST("services/apexrest/MobileApp?methodName=getConvertedFieldHistory")
    suspend fun getConvertedFieldHistory(@Body body: ContactRelatedReqData): String

    /**
     * Like every method here, it returns the unparsed response text. Turning it into a model and
     * handling a server-side error payload is left to the caller.
     */
    @POST("services/apexrest/MobileApp?methodName=queryLeadTrackingAggregate")
    suspend fun queryLeadTrackingAggregate(@Body body: LeadTrackingAggregateReq): String
}
