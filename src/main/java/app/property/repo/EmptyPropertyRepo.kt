package app.property.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.repo.BaseRepository
import app.property.api.MobileDraftApi
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.SaveCommercialOfficeReq
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveCommercialTowerReq
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveTowerReson
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.response.CommercialPropertyDraftRecordRsp
import com.priratec.properties.bean.response.CommercialTowerDraftRecordRsp
import com.priratec.properties.bean.response.CommercialUnitDraftRecordRsp
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Each method wraps one MobileDraftApi call in the same sequence: check connectivity, fetch raw
 * JSON, parse it, classify the result, then post it. The outcome is reported through the caller's
 * StateLiveData instead of being returned. postTurnToLogin and handleError come from
 * BaseRepository, and every method here calls both.
 */
class EmptyPropertyRepo(
    private val service: MobileDraftApi)
     : BaseRepository() {


     /**
      * Fetches the main draft record as a raw JSON string and parses it into BaseResp<String>. It
      * then posts one BaseResp to stateLiveDate, with dataState set to NOT_CONNECT, SUCCESS,
      * EMPTY, FAILED or ERROR. The remaining methods follow this same path and differ only in the
      * endpoint and the data type.
      */
     suspend fun pullMainRecord(
          request: GetDraftReq,
          stateLiveDate: StateLiveData<String>){
          var result = "{}"
          var resultObj = BaseResp<String>()
          try {
               // LOADING lives only on this local object. Every later branch overwrites it before
               // the finally block posts, so observers never receive LOADING from this method.
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    // Returning inside try still runs finally. The caller therefore receives a
                    // BaseResp marked NOT_CONNECT and handleError still runs, but no request is
                    // sent.
                    return
               }

               // A null body is replaced by an empty JSON object, so Gson always gets a string to
               // parse rather than null.
               result = service.pullMainRecord(request) ?: "{}"
               // This is a plain substring test on the whole body, so the marker triggers the
               // login redirect wherever it appears. Processing does not stop here: the body is
               // still parsed and classified below.
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               // The anonymous TypeToken subclass keeps the generic argument at runtime, which
               // Gson needs to fill data with the right type. A plain class reference would lose
               // it to erasure.
               val type = object : TypeToken<BaseResp<String>>() {}.type
               // This replaces the local object, so the LOADING state set above is dropped. A
               // malformed body throws here and lands in the catch with the old object still in
               // resultObj.
               resultObj = Gson().fromJson(result, type)
               // Only code 200 counts as success. For example, a body {"code":500} goes to FAILED,
               // not ERROR, because no exception was thrown.
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         // An empty list in data counts as no content. For example, a 200 with
                         // "data":[] ends as EMPTY, while a 200 with "data":"x" ends as SUCCESS.
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         // A body {"code":200,"data":null}, or a 200 with no data field at all,
                         // ends here as EMPTY.
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               // Retrofit raises HttpException for non-2xx HTTP statuses, and only 401 triggers
               // the login redirect. Every exception, including I/O and JSON parse failures, is
               // marked ERROR below.
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               // Keeping the exception on the posted object lets observers of stateLiveDate and
               // handleError see the cause.
               resultObj.error = e
          } finally {
               // This runs on every path, including the early return and the catch, so each call
               // posts exactly one final state.
               stateLiveDate.postValue(resultObj)
               // handleError receives whatever error the posted object carries. It is the caught
               // exception only when the catch block ran.
               handleError(resultObj.error)
          }
     }


     /**
      * Loads the user's commercial property draft. The flow matches pullMainRecord and differs
      * only in the endpoint called and the record type Gson fills.
      */
     suspend fun queryCommercialMyDraftRecord(
          request: GetDraftReq,
          stateLiveDate: StateLiveData<CommercialPropertyDraftRecordRsp>){
          var result = "{}"
          var resultObj = BaseResp<CommercialPropertyDraftRecordRsp>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // queryMyDraftCommercialProperty returns the body as a string, and the parsing
               // below, not Retrofit, turns it into a typed record.
               result = service.queryMyDraftCommercialProperty(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               // Gson builds CommercialPropertyDraftRecordRsp from the data object and ignores
               // JSON fields the type does not declare.
               val type = object : TypeToken<BaseResp<CommercialPropertyDraftRecordRsp>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               // A session loss can show up two ways: as this 401 HttpException, or as an
               // INVALID_SESSION_ID text inside a 2xx body. Both paths call postTurnToLogin.
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               // Observers receive either the parsed response with its classified state or the
               // pre-parse object marked ERROR with the exception attached.
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Loads the commercial tower draft through queryMyDraftCommercialTower. Result handling
      * matches the property draft query above.
      */
     suspend fun queryCommercialTowerDraftRecord(
          request: GetDraftReq,
          stateLiveDate: StateLiveData<CommercialTowerDraftRecordRsp>){
          var result = "{}"
          var resultObj = BaseResp<CommercialTowerDraftRecordRsp>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // For example, {"code":200,"data":{...}} with an object in data ends as SUCCESS,
               // while the same body with "data":null ends as EMPTY.
               result = service.queryMyDraftCommercialTower(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<CommercialTowerDraftRecordRsp>>() {}.type
               // If the body is not valid JSON, this throws before code is read, so the call posts
               // ERROR rather than FAILED.
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    // A 403 or 500 status also lands in this catch and is marked ERROR, but it
                    // does not redirect to login.
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Loads the commercial unit draft through queryMyDraftCommercialUnit, using the same connect,
      * parse and classify sequence.
      */
     suspend fun queryCommercialUnitMyDraftRecord(
          request: GetDraftReq,
          stateLiveDate: StateLiveData<CommercialUnitDraftRecordRsp>){
          var result = "{}"
          var resultObj = BaseResp<CommercialUnitDraftRecordRsp>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               result = service.queryMyDraftCommercialUnit(request) ?: "{}"
               // Because the body is still parsed after the redirect is requested, a
               // session-expired response also gets a FAILED, EMPTY or SUCCESS state, depending on
               // its code and data.
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<CommercialUnitDraftRecordRsp>>() {}.type
               resultObj = Gson().fromJson(result, type)
               // For example, {"code":404,"data":{...}} is FAILED even though data is present,
               // because code is checked before data.
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               // The post happens before handleError, so observers see the state even if
               // handleError itself throws.
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Asks the server whether a submitted record exists. HasSubmitRsp is filled from the data
      * object of a 200 response.
      */
     suspend fun queryHasSubmittedRecord(
          request: GetDraftReq,
          stateLiveDate: StateLiveData<HasSubmitRsp>){
          var result = "{}"
          var resultObj = BaseResp<HasSubmitRsp>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // The same GetDraftReq type as the draft queries is sent here.
               result = service.queryHasSubmittedRecord(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<HasSubmitRsp>>() {}.type
               resultObj = Gson().fromJson(result, type)
               // A successful HTTP exchange whose JSON code is not 200 is FAILED. The exception
               // path below is reserved for thrown errors.
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Searches lookup company fields and expects data to be a JSON array of LookupFieldResp
      * entries. It otherwise follows the shared sequence.
      */
     suspend fun queryLookupCompanyFieldsAsync(body: LookupFieldSearchReq, stateLiveDate: StateLiveData<Array<LookupFieldResp>>) {
          var result = ""
          var resultObj = BaseResp<Array<LookupFieldResp>>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }
               // lookupFieldSearch takes the search body directly, with no GetDraftReq wrapper.
               result = service.lookupFieldSearch(body) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               // This token makes Gson build a Java array from a JSON array in data. A JSON object
               // in that position makes fromJson throw, so the call posts ERROR.
               val type = object : TypeToken<BaseResp<Array<LookupFieldResp>>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }
          }catch (e:Exception){
               // Only the 401 branch differs from other failures. The ERROR state and the stored
               // exception below apply to every caught exception.
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves a commercial property and reports the server's reply as BaseResp<String>. SUCCESS
      * requires code 200 and non-null data, so a save answered with code 200 but no data is
      * reported as EMPTY.
      */
     suspend fun saveCommercialPropertyData(
          request: SaveCommercialOfficeReq,
          stateLiveDate: StateLiveData<String>){
          var result = "{}"
          var resultObj = BaseResp<String>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // The request object is passed to saveCommercialProperty unchanged, and the string
               // reply goes through the same parsing as the queries.
               result = service.saveCommercialProperty(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<String>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    // For example, a reply {"code":400,"msg":"..."} ends here as FAILED, and the
                    // object still carries whatever fields Gson read from that reply.
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               // A save posts the same state set as a query, so observers tell a rejected save
               // (FAILED) from a network failure (NOT_CONNECT or ERROR) by dataState alone.
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves a commercial tower through saveCommercialTower. The reply handling is identical to
      * saveCommercialPropertyData.
      */
     suspend fun saveCommercialTowerData(
          request: SaveCommercialTowerReq,
          stateLiveDate: StateLiveData<String>){
          var result = "{}"
          var resultObj = BaseResp<String>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               result = service.saveCommercialTower(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<String>>() {}.type
               // The parsed reply replaces the local object entirely, so nothing from the request
               // survives into what is posted.
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    // On 401 the login redirect is requested, and the failed save is still posted
                    // as ERROR with the exception.
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves a commercial unit through saveCommercialUnit and posts the reply as BaseResp<String>.
      */
     suspend fun saveCommercialUnitData(
          request: SaveCommercialUnitReq,
          stateLiveDate: StateLiveData<String>){
          var result = "{}"
          var resultObj = BaseResp<String>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // Connectivity was checked just before this call, but a connection lost during the
               // request surfaces as an exception and becomes ERROR, not NOT_CONNECT.
               result = service.saveCommercialUnit(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<String>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              // Any non-null data that is not an empty list counts here, so a 200
                              // with "data":"" is SUCCESS.
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves property data from a SavePhaseReq. Unlike the commercial saves, the reply's data is
      * parsed into SaveTowerReson.
      */
     suspend fun savePropertyData(
          request: SavePhaseReq,
          stateLiveDate: StateLiveData<SaveTowerReson>){
          var result = "{}"
          var resultObj = BaseResp<SaveTowerReson>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // savePropertyData on the service receives the phase request and returns its reply
               // as a string.
               result = service.savePropertyData(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               // The type argument must match the StateLiveData parameter, because the parsed
               // object is posted to stateLiveDate as is.
               val type = object : TypeToken<BaseResp<SaveTowerReson>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               // Every outcome, including the connectivity early return, is delivered through this
               // single post.
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves tower data from a SaveTowerReq and parses the reply into SaveTowerReson, like
      * savePropertyData.
      */
     suspend fun saveTowerData(
          request: SaveTowerReq,
          stateLiveDate: StateLiveData<SaveTowerReson>){
          var result = "{}"
          var resultObj = BaseResp<SaveTowerReson>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // The service call is the only suspension point, and every step after it runs only
               // once the reply or an exception arrives.
               result = service.saveTowerData(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<SaveTowerReson>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    // A JSON code other than 200 on a normal HTTP reply ends here as FAILED, with
                    // no login redirect unless the body contains INVALID_SESSION_ID.
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               handleError(resultObj.error)
          }
     }

     /**
      * Saves unit data from a SaveUnitReq and posts the reply as BaseResp<SaveTowerReson>, sharing
      * the reply type with the tower and property saves.
      */
     suspend fun saveUnitData(
          request: SaveUnitReq,
          stateLiveDate: StateLiveData<SaveTowerReson>){
          var result = "{}"
          var resultObj = BaseResp<SaveTowerReson>()
          try {
               resultObj.dataState = DataState.STATE_LOADING
               if (!NetworkUtils.isConnected()) {
                    resultObj.dataState = DataState.STATE_NOT_CONNECT
                    return
               }

               // saveUnitData on the service receives the request and returns the raw reply, which
               // the steps below classify.
               result = service.saveUnitData(request) ?: "{}"
               if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
               }

               val type = object : TypeToken<BaseResp<SaveTowerReson>>() {}.type
               resultObj = Gson().fromJson(result, type)
               if (resultObj.code == 200) {
                    if (resultObj.data != null) {
                         if (((resultObj.data is List<*>) && ((resultObj.data as List<*>).isEmpty()))) {
                              resultObj.dataState = DataState.STATE_EMPTY
                         }else{
                              resultObj.dataState = DataState.STATE_SUCCESS
                         }
                    } else {
                         resultObj.dataState = DataState.STATE_EMPTY
                    }
               } else {
                    // For example, {"code":500,"data":null} is FAILED, not EMPTY, because code is
                    // checked before data.
                    resultObj.dataState = DataState.STATE_FAILED
               }

          }catch (e:Exception){
               if (e is HttpException) {
                    if (e.code() == 401) {
                         postTurnToLogin()
                    }
               }
               resultObj.dataState = DataState.STATE_ERROR
               resultObj.error = e
          } finally {
               stateLiveDate.postValue(resultObj)
               // handleError runs last, after the single post, on every path through this method.
               handleError(resultObj.error)
          }
     }
}
