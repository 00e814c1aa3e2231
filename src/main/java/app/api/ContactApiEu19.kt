/*
 * Declares a second Retrofit client for the EU19 contact screens that posts to the same
 * services/apexrest/MobileApp path, choosing the server operation through the methodName query
 * parameter. Most endpoints and body types are shared with ContactApi. This one adds a
 * screen-layout query sent as a plain string map, plus EU19-specific bodies for saving contacts
 * and commercial profiles. Each method is a suspend call that returns the raw response String, so
 * parsing stays with the caller. Where several methods share a methodName, only the serialized
 * body class tells the server which variant it got.
 */
package app.api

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
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppoNewDevReqData
import com.priratec.contact.bean.OppoReqData
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.contact.bean.eu19.EU19CommercialContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData

import retrofit2.http.Body
import retrofit2.http.POST

interface ContactApiEu19 {

    /**
     * saveContact and saveEu19Contact both call the saveContact operation. Choosing between them
     * only changes whether ContactInsertReqData or EU19ContactInsertReqData is serialized.
     */
    @POST("services/apexrest/MobileApp?methodName=saveContact")
    suspend fun saveContact(@Body body: ContactInsertReqData): String

    /** The lines of a screen's form, by the screen's type: {Type}. */
    @POST("services/apexrest/MobileApp?methodName=getScreenDataByType")
    suspend fun getScreenDataByType(@Body body: Map<String, String>): String

    /**
     * Only the QueryContactReqData form of queryContact is declared here.
     */
    @POST("services/apexrest/MobileApp?methodName=queryContact")
    suspend fun queryContact(@Body body: QueryContactReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContact")
    suspend fun saveEu19Contact(@Body body: EU19ContactInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactProfile")
    suspend fun queryContactProfile(@Body body: ContactDetailProfileReqData): String

    /**
     * Four methods map to saveContactProfile: plain, commercial, EU19 and EU19 commercial. The
     * server can only tell them apart by the fields in the body.
     */
    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveContactProfile(@Body body: ContactProfileInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveCommercialContactProfile(@Body body: CommercialContactProfileInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveEu19ContactProfile(@Body body: EU19ContactProfileInsertReqData): String

    @POST("services/apexrest/MobileApp?methodName=saveContactProfile")
    suspend fun saveEu19CommercialContactProfile(@Body body: EU19CommercialContactProfileInsertReqData): String

    /**
     * One operation changes the owner of either a contact or a lead, so the ChangeOwnerReqData
     * body decides which record is affected.
     */
    @POST("services/apexrest/MobileApp?methodName=changeContactOrLeadOwner")
    suspend fun changeContactOrLeadOwner(@Body body: ChangeOwnerReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelationship")
    suspend fun queryContactRelationship(@Body body: ContactRelatedRelationsReqData): String

    /**
     * Units are queried with ContactRelatedReqData, while the listing queries below take
     * ContactRelatedListReqData.
     */
    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedUnits")
    suspend fun queryContactRelatedUnits(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryOpportunities")
    suspend fun queryOpportunities(@Body body: OppoReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryNewDevOpps")
    suspend fun queryNewDevOpps(@Body body: OppoNewDevReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedListings")
    suspend fun queryContactRelatedListings(@Body body: ContactRelatedListReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactRelatedCommercialListings")
    suspend fun queryContactRelatedCommercialListings(@Body body: ContactRelatedListReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryRelatedTasks")
    suspend fun queryRelatedTasks(@Body body: ContactRelatedReqData): String

    /**
     * The operation name is generic, so the DeleteContactRelatedReqData body alone identifies the
     * records the server removes.
     */
    @POST("services/apexrest/MobileApp?methodName=deleteObjRecords")
    suspend fun deleteObjRecords(@Body body: DeleteContactRelatedReqData): String

    /**
     * Lead and contact detail share ContactDetailReqData and differ only in methodName, so the
     * caller must send each identifier to the matching method.
     */
    @POST("services/apexrest/MobileApp?methodName=queryLeadDetail")
    suspend fun queryLeadDetail(@Body body: ContactDetailReqData): String

    @POST("services/apexrest/MobileApp?methodName=queryContactDetail")
    suspend fun queryContactDetail(@Body body: ContactDetailReqData): String

    /**
     * These three lookup methods send identical requests: same path, methodName and body type.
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
     * The three match operations take the same ContactRelatedReqData. The AI variant differs only
     * in methodName, so one request object can be sent to each.
     */
    @POST("services/apexrest/MobileApp?methodName=leadContactMatchListings")
    suspend fun leadContactMatchListings(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchCommercialListings")
    suspend fun leadContactMatchCommercialListings(@Body body: ContactRelatedReqData): String

    @POST("services/apexrest/MobileApp?methodName=leadContactMatchListingsAI")
    suspend fun leadContactMatchListingsAI(@Body body: ContactRelatedReqData): String

    /**
     * Field history for a converted record is requested with the same ContactRelatedReqData body
     * as the match queries above.
     */
    @POST("services/apexrest/MobileApp?methodName=getConvertedFieldHistory")
    suspend fun getConvertedFieldHistory(@Body body: ContactRelatedReqData): String
}
