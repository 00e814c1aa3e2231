/*
 * Wraps each OpportunitiesApi call for opportunities, listings, offers, shortlists, lookups and
 * view-sheet history in one repeated pattern that turns a raw JSON string into a BaseResp posted
 * to the caller's StateLiveData. Most methods check connectivity, call the service, route to login
 * when the body text contains INVALID_SESSION_ID, and parse with Gson using a TypeToken built from
 * BaseResp and the payload class. They then grade dataState as FAILED for any code other than 200,
 * EMPTY for null data or an empty List, and SUCCESS otherwise. Exceptions become ERROR, and an
 * HTTP 401 also sends the user to login. Each finally block posts the response once and then
 * passes its error to handleError.
 */
package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoRegisterOfferReq
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.bean.SendEmailReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.business.listing.bean.response.OppoShortListResp
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataBean
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.DataState.*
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
import com.priratec.opportunities.bean.OppoReqByIDReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OppoSaveFieldResp
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.RemoveShortRsp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.bean.SaveViewSheetReqData
import com.priratec.opportunities.bean.ShortListReq
import com.priratec.opportunities.bean.StageFieldsR
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.bean.UpdateListingOfferResp
import com.priratec.opportunities.bean.ViewingReq
import com.priratec.opportunities.bean.ViewingResp
import com.priratec.util.NetworkUtils
import java.lang.reflect.Type
import java.util.HashMap
import retrofit2.HttpException

/**
 * Keeps no mutable fields; the only field is the injected service. Each method builds its own
 * BaseResp and Gson locally, so one call's result is never written into another call's live data.
 * The caller chooses the coroutine context by calling these suspend functions, and chooses the
 * observer by passing in a StateLiveData.
 */
class OpportunitiesRepo(private val service: OpportunitiesApi) : BaseRepository() {

    /**
     * 查询挂牌报价，并把结果状态发送到 stateLiveDate
     * @param body HashMap<String, String>
     * @param stateLiveDate StateLiveData<...>
     */
    suspend fun queryListingOfferAsync(body: HashMap<String, String>,
                                        stateLiveDate: StateLiveData<Array<OfferListingRsp>>) {
        // A fresh BaseResp whose state is overwritten on every path before finally posts it.
        // Without a connection it becomes NOT_CONNECT, a parsed response replaces it, and an
        // exception turns it into ERROR, so observers get one final state rather than LOADING.
        var resp = BaseResp<Array<OfferListingRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //判断当前是否网络已连接
            if (!NetworkUtils.isConnected()){
                //未连接
                resp.dataState = DataState.STATE_NOT_CONNECT
            }else{
                //已连接
                //请求
                val s = service.queryListingOffer(body)
                // The expired-session marker is matched anywhere in the raw text, before any
                // parsing. Once postTurnToLogin returns, the same body is still parsed and posted,
                // so the observer also sees the state its code produces.
                if (s.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                // getParameterized builds the runtime type BaseResp<OfferListingRsp[]>. Without
                // it, Gson would have no element type for data, because the generic argument is
                // erased at runtime.
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OfferListingRsp>::class.java).type
                // fromJson throws on malformed JSON. The catch below then marks ERROR on the
                // original placeholder, because this assignment never completes.
                resp = Gson().fromJson<BaseResp<Array<OfferListingRsp>>>(s, type)
                // Only the code carried inside the parsed body is checked here. HTTP status codes
                // are looked at only in the catch.
                if (resp.code == 200) {
                    // Example: code 200 with null data gives EMPTY, and code 200 with non-null
                    // data that is not a List gives SUCCESS. Code 500 gives FAILED whatever data
                    // holds. The check for an empty List is the only way a non-null payload can
                    // come out EMPTY.
                    resp.dataState = if (resp.data != null) {
                        when (resp.data) {
                            is List<*> -> if ((resp.data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                            else -> DataState.STATE_SUCCESS
                        }
                    } else DataState.STATE_EMPTY
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        }catch (e:Exception){
            // A 401 raised as an HttpException triggers the same login redirect as the body
            // marker. Other HTTP codes, I/O errors and parse errors only mark ERROR.
            if (e is HttpException){
                if (e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            // Storing the exception on resp lets handleError in finally act on it. On paths that
            // throw nothing, handleError receives whatever the response object already holds.
            resp.error = e
        }finally {
            // Runs on every path, including NOT_CONNECT and ERROR, so each call posts exactly one
            // value to the live data it was given.
            stateLiveDate.postValue(resp)
            // Runs after the post on every path, so error handling does not hold back the
            // observer's update.
            handleError(resp.error)
        }
    }

    /**
     * 查询挂牌列表，并把结果状态发送到 stateLiveDate
     * @param body OppoListingsReqData
     * @param stateLiveDate StateLiveData<...>
     */
    suspend fun queryListingsAsync(body: OppoListingsReqData,
                                        stateLiveDate: StateLiveData<Array<ListingsResp>>) {
        // Follows the same flow as queryListingOfferAsync. Here the request is an
        // OppoListingsReqData object, and the payload is parsed as an array of ListingsResp.
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            //判断当前是否网络已连接
            if (!NetworkUtils.isConnected()){
                //未连接
                resp.dataState = DataState.STATE_NOT_CONNECT
            }else{
                //已连接
                //请求
                val s = service.queryListing(body)
                // When the marker is found, the user is routed to login and the body is still
                // parsed and graded below.
                if (s.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
                // Replaces the placeholder. If parsing throws, the placeholder stays and becomes
                // ERROR in the catch.
                resp = Gson().fromJson<BaseResp<Array<ListingsResp>>>(s, type)
                if (resp.code == 200) {
                    resp.dataState = if (resp.data != null) {
                        when (resp.data) {
                            is List<*> -> if ((resp.data as List<*>).size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                            else -> DataState.STATE_SUCCESS
                        }
                    } else DataState.STATE_EMPTY
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        }catch (e:Exception){
            if (e is HttpException){
                if (e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }finally {
            // Posts exactly once per call, whichever branch set the state.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    /**
     * Hands the service call to executeStringResp as a lambda, together with the live data. The
     * request therefore runs only when that helper invokes it, and the helper decides how the
     * result is parsed, graded and posted. The body maps string keys to string arrays and is
     * passed through unchanged.
     */
    suspend fun queryListsByIdAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<ListingsResp>>,
    ) {
        executeStringResp({
            service.queryListingByListingIds(body)
        },
            stateLiveDate
        )
    }

    /**
     * Uses the same delegation as queryListsByIdAsync. The service call here is
     * lookupFieldSearchBasic with a LookupFieldSearchReq, and the live data expects an array of
     * LookupFieldResp.
     */
    suspend fun queryLookupCompanyFieldsAsync(
        body: LookupFieldSearchReq,
        stateLiveDate: StateLiveData<Array<LookupFieldResp>>,
    ) {
        executeStringResp({
            service.lookupFieldSearchBasic(body)
        },
            stateLiveDate
        )
    }

    /**
     * Searches through lookupFieldSearchData and posts an array of OwnerSearchResp. It uses the
     * early-return form of the pattern: the connectivity failure exits the try at once instead of
     * wrapping the request in an else.
     */
    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<OwnerSearchResp>>){
        var resp = BaseResp<Array<OwnerSearchResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // A return inside try still runs finally, so the NOT_CONNECT response is posted
                // and handleError is called before the method exits.
                return
            }
            val resultListStr = service.lookupFieldSearchData(body)
            // an expired session is reported in the response body
            if (resultListStr.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val listType =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OwnerSearchResp>::class.java
                ).type
            // The parsed object replaces the LOADING placeholder. A JSON error leaves the
            // placeholder in place, and the catch marks it ERROR.
            resp = Gson().fromJson<BaseResp<Array<OwnerSearchResp>>>(resultListStr, listType)
            if (resp.code == 200) {
                if (resp.data != null) {
                    // The value is viewed as Any? only for the type test. Example: data null gives
                    // EMPTY through the outer else, an empty List gives EMPTY, and any other value
                    // gives SUCCESS.
                    when (resp.data as Any?) {
                        is List<*> -> {
                            if ((resp.data as List<*>).size == 0) {
                                resp.dataState = DataState.STATE_EMPTY
                            }else{
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                        else -> {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                }else{
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                // A body code other than 200 gives FAILED even when data is present.
                resp.dataState = DataState.STATE_FAILED
            }
        }catch (e: Exception){
            // Both conditions are checked in one expression, and the smart cast lets code() be
            // read once e is known to be an HttpException.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

 	/**
 	 * Posts an array of NewDevOppDetailResp for one request. The parameter is named recordId but
 	 * holds the whole NewDevOppDetailReq, which is passed to the service unchanged.
 	 */
 	suspend fun queryNewDevOppDetail(recordId: NewDevOppDetailReq, stateLiveDate: StateLiveData<Array<NewDevOppDetailResp>>){
		var resp = BaseResp<Array<NewDevOppDetailResp>>()
		try {
			resp.dataState = DataState.STATE_LOADING
			if (!NetworkUtils.isConnected()) {
				resp.dataState = DataState.STATE_NOT_CONNECT
				// Leaving here still runs finally, which posts the NOT_CONNECT state and calls
				// handleError.
				return
			}
			val resultListStr = service.queryNewDevOppDetail(recordId)
			// an expired session is reported in the response body
			if (resultListStr.contains("INVALID_SESSION_ID")) {
				postTurnToLogin()
			}
			val listType =
				TypeToken.getParameterized(
					BaseResp::class.java,
					Array<NewDevOppDetailResp>::class.java
				).type
			// Parsed with the array type, so data is a NewDevOppDetailResp array whenever the JSON
			// holds one.
			resp = Gson().fromJson<BaseResp<Array<NewDevOppDetailResp>>>(resultListStr, listType)
			if (resp.code == 200) {
				if (resp.data != null) {
					// Example: code 200 with data null gives EMPTY, and code 200 with an object
					// gives SUCCESS. Any other code skips this block and gives FAILED.
					when (resp.data as Any?) {
						is List<*> -> {
							if ((resp.data as List<*>).size == 0) {
								resp.dataState = DataState.STATE_EMPTY
							}else{
								resp.dataState = DataState.STATE_SUCCESS
							}
						}
						else -> {
							resp.dataState = DataState.STATE_SUCCESS
						}
					}
				}else{
					resp.dataState = DataState.STATE_EMPTY
				}
			} else {
				resp.dataState = DataState.STATE_FAILED
			}
		}catch (e: Exception){
			if (e is HttpException && e.code() == 401) {
				postTurnToLogin()
			}
			resp.dataState = DataState.STATE_ERROR
			resp.error = e
		}finally {
			stateLiveDate.postValue(resp)
			handleError(resp.error)
		}
	}

    /**
     * 新机会列表
     */
    suspend fun queryNewDevOppo(body: OpportunitiesReqData, stateLiveDate: StateLiveData<Array<OpportunitiesResp>>) {
        // Fetches the new-development opportunity list through queryNewDevOpps. The connected
        // branch comes first, and NOT_CONNECT is set in the trailing else.
        var responseData = BaseResp<Array<OpportunitiesResp>>()
        try {
            responseData.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // The request runs only when connected. Any exception it throws skips straight to
                // the catch with responseData still the placeholder.
                val response = service.queryNewDevOpps(body)
                if (response.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // Builds BaseResp<OpportunitiesResp[]> so that Gson knows the element type of
                // data.
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OpportunitiesResp>::class.java).type
                val result = gson.fromJson<BaseResp<Array<OpportunitiesResp>>>(response, type)
                // the parsed response replaces the placeholder and is what gets posted
                responseData = result


                // Reads code and data from result while writing dataState through responseData.
                // After the assignment above, both names refer to the same object, so the state
                // lands on what is posted.
                if (result.code == 200) {
                    if (result.data != null) {
                        when (result.data) {
                            is List<*> -> if ((result.data as List<*>).size == 0) {
                                responseData.dataState = DataState.STATE_EMPTY
                            } else {
                                responseData.dataState = DataState.STATE_SUCCESS
                            }
                            else -> responseData.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        responseData.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    responseData.dataState = DataState.STATE_FAILED
                }
            } else {
                // Reached only when there is no connection, so no request is made and the posted
                // object is the placeholder marked NOT_CONNECT.
                responseData.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // A 401 redirects to login. Every caught exception then marks the posted object ERROR
            // and keeps the exception on it.
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            responseData.dataState = DataState.STATE_ERROR
            responseData.error = e
        } finally {
            stateLiveDate.postValue(responseData)
            handleError(responseData.error)
        }
    }


    /**
     * 全部机会列表异步方式
     */
    suspend fun queryOpportunitiesAsync(body: OpportunitiesReqData, stateLiveDate: StateLiveData<Array<OpportunitiesResp>>) {
        // Has the same structure as queryNewDevOppo but calls queryOpportunities, so both post
        // OpportunitiesResp arrays through the same shape of StateLiveData.
        var responseData = BaseResp<Array<OpportunitiesResp>>()
        try {
            responseData.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // Only this service call differs from queryNewDevOppo. The session check, parsing
                // and grading that follow are identical.
                val response = service.queryOpportunities(body)
                if (response.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OpportunitiesResp>::class.java).type
                val result = gson.fromJson<BaseResp<Array<OpportunitiesResp>>>(response, type)
                // the parsed response replaces the placeholder and is what gets posted
                responseData = result


                // As in queryNewDevOppo, result and responseData are the same object here, so
                // setting responseData.dataState marks the parsed response.
                if (result.code == 200) {
                    if (result.data != null) {
                        when (result.data) {
                            is List<*> -> if ((result.data as List<*>).size == 0) {
                                responseData.dataState = DataState.STATE_EMPTY
                            } else {
                                responseData.dataState = DataState.STATE_SUCCESS
                            }
                            else -> responseData.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        responseData.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    responseData.dataState = DataState.STATE_FAILED
                }
            } else {
                responseData.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            responseData.dataState = DataState.STATE_ERROR
            responseData.error = e
        } finally {
            stateLiveDate.postValue(responseData)
            handleError(responseData.error)
        }
    }

    /**
     * Posts an array of OpportunityDetailResp and reuses NewDevOppDetailReq as the request type.
     * The whole grading chain is one expression assigned to dataState once.
     */
    suspend fun queryOpportunityDetail(
        recordId: NewDevOppDetailReq,
        stateLiveDate: StateLiveData<Array<OpportunityDetailResp>>
    ) {
        var resp = BaseResp<Array<OpportunityDetailResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = service.queryOpportunityDetail(recordId)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OpportunityDetailResp>::class.java
                ).type
                resp = Gson().fromJson(result, type)
                // The nested if-expression yields exactly one state. For example, code 200 with a
                // non-empty List gives SUCCESS, and code 404 gives FAILED without data being
                // inspected.
                resp.dataState = if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).isEmpty()) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    DataState.STATE_FAILED
                }
            } else {
                // Set in the else of the connectivity check, so no request is made when this
                // branch runs.
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    /**
     * Loads the shortlist for a ShortListReq and posts an array of OppoShortListResp. Its flow
     * matches queryOpportunityDetail, with the state chosen by one if-expression.
     */
    suspend fun queryShortListAsync(
        body: ShortListReq,
        stateLiveDate: StateLiveData<Array<OppoShortListResp>>
    ) {
        var resp = BaseResp<Array<OppoShortListResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = service.queryShortlist(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OppoShortListResp>::class.java
                ).type
                // The target type comes from the TypeToken, so the generic arguments of resp are
                // not checked at runtime.
                resp = Gson().fromJson(result, type)
                // Order matters: code is tested before data, so a non-200 body is FAILED even when
                // it carries records.
                resp.dataState = if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            if ((resp.data as List<*>).isEmpty()) {
                                DataState.STATE_EMPTY
                            } else {
                                DataState.STATE_SUCCESS
                            }
                        } else {
                            DataState.STATE_SUCCESS
                        }
                    } else {
                        DataState.STATE_EMPTY
                    }
                } else {
                    DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //查询看单历史记录
    suspend fun queryViewSheetHistory(body: OppoReqByIDReqData,
                                      stateLiveDate: StateLiveData<Array<OppoViewSheetHistResp>>) {
        // Fetches view-sheet history for an OppoReqByIDReqData. It uses the star-imported
        // DataState constants without the class prefix, and these are the same values the other
        // methods name in full.
        var resp: BaseResp<Array<OppoViewSheetHistResp>> = BaseResp()
        try {
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                // The request is made only in the connected branch, and its raw text is checked
                // for the session marker before parsing.
                val rsp = service.queryOppViewSheetHistory(body)
                //处理超时获取的数据
                if(rsp.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<OppoViewSheetHistResp>::class.java)
                        .type
                resp = Gson().fromJson(rsp, type)

                // Copying data into a local val lets the List test smart-cast it, so isEmpty needs
                // no explicit cast.
                val list = resp.data
                // Example: code 200 with data null gives EMPTY, an empty List gives EMPTY, and
                // anything else non-null gives SUCCESS. A non-200 code gives FAILED.
                resp.dataState = if (resp.code == 200) {
                    if (list == null) {
                        STATE_EMPTY
                    } else if (list is List<*> && list.isEmpty()) {
                        STATE_EMPTY
                    } else {
                        STATE_SUCCESS
                    }
                } else {
                    STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            resp.dataState = STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //注册意向
    suspend fun registerOffer(body: OppoRegisterOfferReq,
                              stateLiveDate: StateLiveData<String>) {
        // Gets its response from registerOfferAsync instead of a raw service string and a Gson
        // parse. As a result, this method has no INVALID_SESSION_ID check, and its catch has no
        // 401 login redirect.
        var resp: BaseResp<String> = BaseResp()
        try {
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                // Generic arguments are erased, so only the BaseResp class is checked at runtime.
                // A result of another class throws ClassCastException, which the catch turns into
                // ERROR.
                resp = registerOfferAsync(body) as BaseResp<String>

                val list = resp.data
                resp.dataState = if (resp.code == 200) {
                    // Uses the same grading as queryViewSheetHistory, so a null data string gives
                    // EMPTY and any non-null string gives SUCCESS.
                    if (list == null) {
                        STATE_EMPTY
                    } else if (list is List<*> && list.isEmpty()) {
                        STATE_EMPTY
                    } else {
                        STATE_SUCCESS
                    }
                } else {
                    STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Every failure, including an HTTP 401, only marks ERROR here; nothing routes to
            // login.
            resp.dataState = STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //从短名单中移除
    suspend fun removeFromShortlistAsync(body: OppoRemoveShortlistReq,
                                         stateLiveDate: StateLiveData<Array<RemoveShortRsp>>) {
        // Removes entries from the shortlist through removeFromShortlist and posts an array of
        // RemoveShortRsp. The flow and grading match queryViewSheetHistory.
        var resp: BaseResp<Array<RemoveShortRsp>> = BaseResp()
        try {
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                // The request runs only when connected, and its raw text is scanned for the
                // session marker before it is parsed.
                val rsp = service.removeFromShortlist(body)
                //处理超时获取的数据
                if(rsp.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<RemoveShortRsp>::class.java)
                        .type
                resp = Gson().fromJson(rsp, type)

                val list = resp.data
                // Example: code 200 with a null payload gives EMPTY, so observers must treat EMPTY
                // as a possible outcome of a successful removal.
                resp.dataState = if (resp.code == 200) {
                    if (list == null) {
                        STATE_EMPTY
                    } else if (list is List<*> && list.isEmpty()) {
                        STATE_EMPTY
                    } else {
                        STATE_SUCCESS
                    }
                } else {
                    STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            resp.dataState = STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Picks saveLeadEmailAsync, saveAgentEmailAsync or saveClientEmailAsync by an exact,
     * case-sensitive match on type and wraps the choice in a suspend lambda. Nothing is sent until
     * request() runs after the connectivity check. There is no session-marker check and no 401
     * redirect in this method.
     */
    suspend fun saveEmailAsync(body: SendEmailReqData, stateLiveDate: StateLiveData<String>,
                               type:String) {

        // An unknown type posts nothing at all
        val request: suspend () -> BaseResp<DataBean> = when(type){
            "Lead"->{
                // Generic arguments are erased, so the cast only checks that the result is a
                // BaseResp. Any other class throws ClassCastException when the lambda runs inside
                // the try, and that becomes ERROR.
                suspend { saveLeadEmailAsync(body) as BaseResp<DataBean> }
            }
            "Agent"->{
                suspend { saveAgentEmailAsync(body) as BaseResp<DataBean> }
            }
            "Client"->{
                suspend { saveClientEmailAsync(body) as BaseResp<DataBean> }
            }
            else->{
                return
            }
        }

        // Assigned as the first statement in try, so the catch and finally read the LOADING object
        // when the connectivity check or request() throws.
        lateinit var list: BaseResp<DataBean>
        try {
            list = BaseResp<DataBean>().also { it.dataState = DataState.STATE_LOADING }
            if (!NetworkUtils.isConnected()) {
                list.dataState = DataState.STATE_NOT_CONNECT
                // Leaving inside try still runs finally, so the NOT_CONNECT object is posted.
                return
            }
            // The network call happens here. Its result replaces the LOADING object, while a
            // thrown exception leaves the LOADING object to be marked ERROR.
            list = request()

            list.let {
                // code is tested first. For example, code 200 with null data gives EMPTY, code 200
                // with an empty List gives EMPTY, and code 403 gives FAILED whatever data holds.
                it.dataState = when (it.code) {
                    200 -> {
                        when {
                            it.data == null -> DataState.STATE_EMPTY
                            it.data is List<*> -> {
                                if ((it.data as List<*>).isEmpty()) DataState.STATE_EMPTY
                                else DataState.STATE_SUCCESS
                            }
                            else -> DataState.STATE_SUCCESS
                        }
                    }
                    else -> DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // This catch has no 401 check, so an HTTP 401 here becomes ERROR without a login
            // redirect.
            list.error = e
            list.dataState = DataState.STATE_ERROR
        } finally {
            stateLiveDate.postValue(list)
            handleError(list.error)
        }
    }

    /**
     * 新开发商机录入界面 保存
     * @param body
     * @param stateLiveDate return success request, failure or exception
     */
    suspend fun saveNewDevOpp(body: OppSaveReq, stateLiveDate: StateLiveData<OppSaveResp>) {
        // Saves a new-development opportunity and posts a single OppSaveResp rather than an array.
        // The state is set inside if/else blocks instead of an expression.
        var resp = BaseResp<OppSaveResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = service.saveNewDevOpp(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val collectionType =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        OppSaveResp::class.java
                    ).type
                // The TypeToken names a single OppSaveResp as the data type, so data is a parsed
                // object.
                resp = Gson().fromJson(result, collectionType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        // The List branch only matters if data turns out to be a List. A parsed
                        // OppSaveResp that is not a List goes to SUCCESS.
                        if (resp.data is List<*>) {
                            val list = resp.data as List<*>
                            if (list.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // The fully qualified retrofit2.HttpException names the same class as the imported
            // HttpException used elsewhere.
            if (e is retrofit2.HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    /**
     * 新商机阶段数据tab字段值 录入
     * @param body NewDevSaveFieldReq
     * @param stateLiveDate return success request, failure or exception
     */
    suspend fun saveNewDevOppStageFieldValue(
        body: NewDevSaveFieldReq,
        stateLiveDate: StateLiveData<Array<StageFieldsR>>
    ) {
        // Saves stage field values for a NewDevSaveFieldReq and posts an array of StageFieldsR.
        // Its flow matches saveNewDevOpp.
        var resp = BaseResp<Array<StageFieldsR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val result = service.saveNewDevOppStageFieldValue(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // arrayOf<StageFieldsR>().javaClass yields the same StageFieldsR[] class as
                // Array<StageFieldsR>::class.java. It gets there by allocating an empty array
                // first.
                val collectionType =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        arrayOf<StageFieldsR>().javaClass
                    ).type
                resp = Gson().fromJson(result, collectionType)
                // Example: code 200 with null data gives EMPTY, and code 200 with any non-null
                // value that is not a List gives SUCCESS.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*>) {
                            val list = resp.data as List<*>
                            if (list.isEmpty()) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is retrofit2.HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun saveOppViewingActivityAsync(
        body: ViewingReq,
        stateLiveDate: StateLiveData<ViewingResp>
    ) {
        // Saves a viewing activity and posts a single ViewingResp. This is the early-return form:
        // without a connection the method exits from inside try, and finally still posts
        // NOT_CONNECT.
        var resp = BaseResp<ViewingResp>()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // 使用默认的Gson对象
            val res = service.saveOppViewingActivity(body)

            // When the marker is found, the user is sent to login and parsing goes on, so the
            // observer still gets a graded state.
            if (res.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val itemType =
                TypeToken.getParameterized(BaseResp::class.java, ViewingResp::class.java).type
            // The result is parsed as a single ViewingResp. Malformed JSON throws and lands in the
            // catch with the LOADING placeholder.
            resp = Gson().fromJson(res, itemType)
            if (resp.code == 200) {

                if (resp.data != null) {
                    // The two conditions are joined, so only an empty List gives EMPTY. A non-List
                    // object or a non-empty List gives SUCCESS.
                    if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                        resp.dataState = DataState.STATE_EMPTY
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // 每条路径都只在这里发送一次结果
            stateLiveDate.postValue(resp)

            handleError(resp.error)
        }
    }

    suspend fun saveOppoAsync(
        body: SaveOppoReqData,
        stateLiveDate: StateLiveData<OppSaveResp>
    ) {
        // Saves an opportunity through saveOppoRecord. The saveOpportunity overload that takes the
        // same SaveOppoReqData type calls a different service method, saveOppoData, so callers
        // choose the endpoint by which method they call.
        var resp = BaseResp<OppSaveResp>()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }


            // 使用默认的Gson对象
            val res = service.saveOppoRecord(body)

            // The marker check runs before parsing and does not stop it.
            if (res.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val itemType =
                TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
            resp = Gson().fromJson(res, itemType)
            if (resp.code == 200) {

                if (resp.data != null) {
                    // Example: code 200 with an OppSaveResp object gives SUCCESS, and code 200
                    // with no data gives EMPTY.
                    if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                        resp.dataState = DataState.STATE_EMPTY
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // 每条路径都只在这里发送一次结果
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun saveOppoViewSheetHistory(
        body: SaveViewSheetReqData,
        stateLiveDate: StateLiveData<SaveViewSheetReqData>
    ){
        // Saves view-sheet history and parses the response data as SaveViewSheetReqData, the same
        // type as the request body. That is also the type the live data carries.
        var resp: BaseResp<SaveViewSheetReqData> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            //先判断网络情况
            if (NetworkUtils.isConnected()) {
                //请求正常返回便能使用
                val respJson=service.saveOppViewSheetHistory(body)
                if(respJson.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                //构建泛型
                val ruleType = TypeToken.getParameterized(
                    BaseResp::class.java,
                    SaveViewSheetReqData::class.java
                ).type
                // The parsed object replaces the placeholder, and everything below reads from it.
                resp = Gson().fromJson(respJson, ruleType)

                if (resp.code == 200) {
                    //数据请求成功，这里加了一种数据判空的判断
                    if (resp.data != null) {
                        // The local val lets the List test smart-cast, so size can be read without
                        // a cast.
                        val data = resp.data
                        if (data is List<*>)
                            // An if-expression without braces is assigned here. An empty List
                            // gives EMPTY, and any other List gives SUCCESS.
                            resp.dataState =
                                if (data.size == 0)
                                    DataState.STATE_EMPTY
                                else
                                    DataState.STATE_SUCCESS
                        else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            //异步请求出错的回调
            handleError(resp.error)
        }
    }

    /**
     * 保存机会
     *
     */
    suspend fun saveOpportunity(
        body: OppSaveReq,
       stateLiveDate: StateLiveData<OppSaveResp>
    ) {

        // This overload is chosen by argument type: an OppSaveReq body comes here and goes to
        // service.saveOpportunity. A SaveOppoReqData body resolves to the overload below, which
        // calls saveOppoData.
        var resp: BaseResp<OppSaveResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            //先判断网络情况
            if (NetworkUtils.isConnected()) {
                //请求正常返回便能使用
                val respJson=service.saveOpportunity(body)
                if(respJson.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                //构建泛型
                val ruleType = TypeToken.getParameterized(
                    BaseResp::class.java,
                    OppSaveResp::class.java
                ).type
                // Parsed as a single OppSaveResp, so data is an object or null.
                resp = Gson().fromJson(respJson, ruleType)

                if (resp.code == 200) {
                    //数据请求成功，这里加了一种数据判空的判断
                    if (resp.data != null) {
                        val data = resp.data
                        // With an OppSaveResp payload, the List branch is reached only if data is
                        // a List. An object payload is SUCCESS.
                        if (data is List<*>)
                            resp.dataState =
                                if (data.size == 0)
                                    DataState.STATE_EMPTY
                                else
                                    DataState.STATE_SUCCESS
                        else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            //异步请求出错的回调
            handleError(resp.error)
        }
    }

    /**
     * This is the SaveOppoReqData overload of saveOpportunity, and it calls service.saveOppoData.
     * It uses early return for the offline case, and finally still posts that state.
     */
    suspend fun saveOpportunity(
        body: SaveOppoReqData,
        stateLiveDate: StateLiveData<OppSaveResp>
    ) {
        var resp: BaseResp<OppSaveResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val line = service.saveOppoData(body)
            if (line.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val gsonBuilder = Gson()
            val type = TypeToken.getParameterized(BaseResp::class.java, OppSaveResp::class.java).type
            // Assigning the parsed value replaces the LOADING placeholder. A parse exception
            // leaves the placeholder for the catch to mark ERROR.
            resp = gsonBuilder.fromJson<BaseResp<OppSaveResp>>(line, type)
            if (resp.code == 200) {
                // The local copy lets the List test and the size read work on the same reference.
                val data = resp.data
                if (data != null) {
                    if (data is List<*>) {
                        if ((data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * Saves one opportunity field value and posts an OppoSaveFieldResp. Its flow matches the
     * SaveOppoReqData overload of saveOpportunity, with service.saveOppoField as the call.
     */
    suspend fun saveOpportunityFieldValue(body: OppoSaveFieldReq, stateLiveDate: StateLiveData<OppoSaveFieldResp>){
        var resp: BaseResp<OppoSaveFieldResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val line = service.saveOppoField(body)
            if (line.contains("INVALID_SESSION_ID")){
                postTurnToLogin()
            }
            val gsonBuilder = Gson()
            val type = TypeToken.getParameterized(BaseResp::class.java, OppoSaveFieldResp::class.java).type
            // Parsed as a single OppoSaveFieldResp, so code 200 with that object present gives
            // SUCCESS.
            resp = gsonBuilder.fromJson<BaseResp<OppoSaveFieldResp>>(line, type)
            if (resp.code == 200) {
                val data = resp.data
                if (data != null) {
                    if (data is List<*>) {
                        if ((data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //更新商业Offer列表条目
    suspend fun updateCommercialListingOfferAsync(
        updateListingOfferReq: UpdateListingOfferReq,
        stateLiveDate: StateLiveData<UpdateListingOfferResp>,
    ) {
        // Updates an offer through updateCommercialListingOffer and posts an
        // UpdateListingOfferResp. It uses a let/run pair instead of an if/else on null.
        var result = BaseResp<UpdateListingOfferResp>()
        try {
            result.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                result.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val dataResp = service.updateCommercialListingOffer(updateListingOfferReq)
            if (dataResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(
                BaseResp::class.java, UpdateListingOfferResp::class.java
            ).type


            // The parsed object replaces the placeholder. A parse exception keeps the placeholder
            // for the catch.
            result = Gson().fromJson(dataResp, type)
            if (result.code == 200) {

                // let runs only for non-null data, and its block ends in an assignment, so it
                // returns Unit, which is never null. The run branch therefore runs only when data
                // is null. Example: null data gives EMPTY, and an UpdateListingOfferResp object
                // gives SUCCESS.
                result.data?.let {
                    result.dataState = when (it) {
                        is List<*> -> if (it.size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        else -> DataState.STATE_SUCCESS
                    }

                } ?: kotlin.run {
                    result.dataState = DataState.STATE_EMPTY
                }
            } else {
                result.dataState = DataState.STATE_FAILED
            }


        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            result.dataState = DataState.STATE_ERROR
            result.error = e
        } finally {
            stateLiveDate.postValue(result)
            handleError(result.error)
        }

    }


    //更新Offer列表条目
    suspend fun updateListingOfferAsync(
        updateListingOfferReq: UpdateListingOfferReq,
        stateLiveDate: StateLiveData<UpdateListingOfferResp>,
    ) {
        // Works like updateCommercialListingOfferAsync but calls service.updateListingOffer with
        // the same request and response types.
        var result = BaseResp<UpdateListingOfferResp>()
        try {
            result.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                result.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Only this service call differs from the commercial variant. The session check,
            // parsing and grading are the same.
            val dataResp = service.updateListingOffer(updateListingOfferReq)



            if (dataResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }


            val type = TypeToken.getParameterized(
                BaseResp::class.java, UpdateListingOfferResp::class.java
            ).type


            result = Gson().fromJson(dataResp, type)
            if (result.code == 200) {

                // As in the commercial variant, the run block executes only when data is null,
                // because the let block always returns Unit.
                result.data?.let {
                    result.dataState = when (it) {
                        is List<*> -> if (it.size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        else -> DataState.STATE_SUCCESS
                    }

                } ?: kotlin.run {
                    result.dataState = DataState.STATE_EMPTY
                }
            } else {
                result.dataState = DataState.STATE_FAILED
            }


        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            result.dataState = DataState.STATE_ERROR
            result.error = e
        } finally {
            stateLiveDate.postValue(result)
            handleError(result.error)
        }
    }

    // Offer-submission calls; each posts its response to a live data and reports errors.
    /*建议价格*/
    suspend fun addListingOfferAsync(body: AddOfferReq, stateLiveDate: StateLiveData<AddOfferResp>) {
        // Submits an offer through addListingOffer and posts an AddOfferResp. The offline case is
        // handled in an if/else rather than with an early return.
        var resp = BaseResp<AddOfferResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.addListingOffer(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val theTinListBeanType: Type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        AddOfferResp::class.java
                    ).type
                // Parsed as a single AddOfferResp. Malformed JSON throws and the catch marks the
                // LOADING placeholder ERROR.
                resp = Gson().fromJson(result, theTinListBeanType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        when (resp.data) {
                            is List<*> -> {
                                if ((resp.data as List<*>).size == 0) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // Inside run, this is the caught exception. The is check smart-casts it, so code() is
            // called only on an HttpException, and this is stored as the error.
            e.run {
                if (this is HttpException && code() == 401) {
                    postTurnToLogin()
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = this
            }
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /*获取商品建议价格*/
    suspend fun addCommercialListingOfferAsync(body: AddOfferReq, stateLiveDate: StateLiveData<AddOfferResp>) {
        // Works like addListingOfferAsync but calls service.addCommercialListingOffer. The request
        // and response types are the same, so the two differ only in endpoint.
        var resp = BaseResp<AddOfferResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.addCommercialListingOffer(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val theTinListBeanType: Type =
                    TypeToken.getParameterized(
                        BaseResp::class.java,
                        AddOfferResp::class.java
                    ).type
                // Replaces the placeholder with the parsed body, and the code in that body decides
                // the state.
                resp = Gson().fromJson(result, theTinListBeanType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        when (resp.data) {
                            is List<*> -> {
                                if ((resp.data as List<*>).size == 0) {
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                            else -> {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // As in addListingOfferAsync, run makes the exception the receiver, so the login check
            // and the ERROR marking both act on it.
            e.run {
                if (this is HttpException && code() == 401) {
                    postTurnToLogin()
                }
                resp.dataState = DataState.STATE_ERROR
                resp.error = this
            }
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 商机作废
     */
    suspend fun closeCommercialOpportunityAsync(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<CloseOppResp>
    ) {
        // Closes a commercial opportunity with a CloseNewDevOppReq and posts a CloseOppResp. The
        // null case is a branch of the when instead of a separate outer check.
        var resp: BaseResp<CloseOppResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (NetworkUtils.isConnected()) {
                val provinceBeans = service.closeCommercialOpportunity(body)
                if (provinceBeans.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // The TypeToken is built inline and passed to fromJson, and the parsed value
                // replaces the placeholder.
                resp = Gson().fromJson(
                    provinceBeans,
                    TypeToken.getParameterized(BaseResp::class.java, CloseOppResp::class.java).type
                )


                if (resp.code == 200) {
                    // Branches are tried in order, and null is not a List, so null data skips the
                    // first branch and gives EMPTY. A CloseOppResp object falls to else and gives
                    // SUCCESS.
                    when (resp.data) {
                        is List<*> -> {
                            if ((resp.data as List<*>).size == 0) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }

                        null -> resp.dataState = DataState.STATE_EMPTY

                        else -> resp.dataState = DataState.STATE_SUCCESS
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }


    suspend fun closeNewDevOpp(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<String>
    ) {

        // Closes a new-development opportunity and parses data as a String. Because a String is
        // never a List, code 200 gives EMPTY for null data and SUCCESS for any non-null string.
        var resp: BaseResp<String> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (NetworkUtils.isConnected()) {
                val provinceBeans = service.closeNewDevOpp(body)
                if (provinceBeans.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                // Because the payload type is String, Gson reads data from the JSON data field as
                // text.
                resp = Gson().fromJson(
                    provinceBeans,
                    TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
                )


                if (resp.code == 200) {
                    // The List branch cannot match a String payload, so only the null and else
                    // branches decide the state here.
                    when (resp.data) {
                        is List<*> -> {
                            if ((resp.data as List<*>).size == 0) {
                                resp.dataState = DataState.STATE_EMPTY
                            } else {
                                resp.dataState = DataState.STATE_SUCCESS
                            }
                        }

                        null -> resp.dataState = DataState.STATE_EMPTY

                        else -> resp.dataState = DataState.STATE_SUCCESS
                    }

                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            } else {
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }

    suspend fun closeOpportunityAsync(
        body: CloseNewDevOppReq,
        stateLiveDate: StateLiveData<CloseOppResp>
    ) {
        // Closes an opportunity through closeOpportunity, using the same request and response
        // types as closeCommercialOpportunityAsync. It grades the response with one chained
        // if-expression.
        var resp = BaseResp<CloseOppResp>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val jsonResp = service.closeOpportunity(body)
            if (jsonResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, CloseOppResp::class.java).type
            resp = Gson().fromJson(jsonResp, type)
            // Checks run in order: code, then null, then an empty List. Example: code 500 with
            // data gives FAILED, code 200 with null gives EMPTY, and code 200 with an object gives
            // SUCCESS.
            resp.dataState =
                if (resp.code != 200) DataState.STATE_FAILED else if (resp.data == null) DataState.STATE_EMPTY else if (resp.data is List<*> && (resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS

        } catch (e: Exception) {
            if (e is HttpException) {
                // A 401 redirects to login. Every other HTTP code only marks ERROR.
                val code = e.code()
                if (code == 401) {
                    //token 失效
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }


    suspend fun deleteAllShortlistAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<OppoClearShortlistResp>>
    ) {
        // Clears the shortlist with a map of string keys to string arrays and posts an array of
        // OppoClearShortlistResp. The grading is the same chained expression as
        // closeOpportunityAsync.
        var resp = BaseResp<Array<OppoClearShortlistResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val jsonResp =
                service.deleteAllShortlist(body)
            if (jsonResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<OppoClearShortlistResp>::class.java).type
            resp = Gson().fromJson(jsonResp, type)
            // A non-200 code gives FAILED before data is looked at. A successful clear with no
            // data gives EMPTY.
            resp.dataState =
                if (resp.code != 200) DataState.STATE_FAILED else if (resp.data == null) DataState.STATE_EMPTY else if (resp.data is List<*> && (resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS

        } catch (e: Exception) {
            if (e is HttpException) {
                val code = e.code()
                if (code == 401) {
                    //token 失效
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryAdvProspectMatchAsync(body: AdvancedMatchListReq, stateLiveDate: StateLiveData<AdvancedMatchListResp>) {
        // LOADING is set in apply before the try, so the placeholder carries it even if the
        // connectivity check throws.
        var resp = BaseResp<AdvancedMatchListResp>().apply {
            dataState = DataState.STATE_LOADING
        }
        try {
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Calls leadContactMatchListingsAI with the AdvancedMatchListReq body and posts a
            // single AdvancedMatchListResp.
            val response = service.leadContactMatchListingsAI(body)
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val parserType = TypeToken.getParameterized(
                BaseResp::class.java,
                AdvancedMatchListResp::class.java).type
            resp = Gson().fromJson(response, parserType)
            // with binds the object just parsed, because resp was reassigned on the line above.
            // code, data and dataState therefore all read or write the parsed response.
            with(resp) {
                if (code == 200) {
                    if (data != null) {
                        // Viewing data as Any? lets the List test apply to a declared
                        // AdvancedMatchListResp. A parsed object that is not a List gives SUCCESS.
                        if ((data as Any?) is List<*>) {
                            if ((data as List<*>).isEmpty()) {
                                dataState = DataState.STATE_EMPTY
                            } else {
                                dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        dataState = DataState.STATE_EMPTY
                    }
                } else {
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (t: Exception) {
            if (t is HttpException) {
                if (t.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = t
        } finally {
            // the response is always posted, whatever the outcome
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryBelowUsersAsync(body: GetBelowUsersReqData, stateLiveDate: StateLiveData<Array<GetBelowUsersResp>>) {
        // Fetches users through getBelowUsers and posts an array of GetBelowUsersResp. The
        // structure matches queryAdvProspectMatchAsync, including setting LOADING before the try.
        var resp = BaseResp<Array<GetBelowUsersResp>>().apply {
            dataState = DataState.STATE_LOADING
        }
        try {
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val response = service.getBelowUsers(body)
            if (response.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val parserType = TypeToken.getParameterized(
                BaseResp::class.java,
                Array<GetBelowUsersResp>::class.java).type
            // Replaces the placeholder, so the with block below acts on the parsed response.
            resp = Gson().fromJson(response, parserType)
            with(resp) {
                // Example: code 200 with null data gives EMPTY, and code 401 in the body gives
                // FAILED. That body code does not call postTurnToLogin, which runs only for the
                // text marker or an HttpException.
                if (code == 200) {
                    if (data != null) {
                        if ((data as Any?) is List<*>) {
                            if ((data as List<*>).isEmpty()) {
                                dataState = DataState.STATE_EMPTY
                            } else {
                                dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        dataState = DataState.STATE_EMPTY
                    }
                } else {
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (t: Exception) {
            if (t is HttpException) {
                if (t.code() == 401) {
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = t
        } finally {
            // the response is always posted, whatever the outcome
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryCommercialListingAsync(body: OppoListingsReqData,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>) {
        // Queries commercial listings with an OppoListingsReqData and posts an array of
        // CommercialListingsResp. It mirrors queryListingsAsync apart from the service call and
        // payload type.
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.queryCommercialListing(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val objType = TypeToken.getParameterized(BaseResp::class.java,
                    Array<CommercialListingsResp>::class.java).type
                // The parsed response replaces the loading one and is what gets posted
                resp = gson.fromJson(result, objType)
                if (resp.code == 200) {
                    if (resp.data != null) {
                        // Only an empty List gives EMPTY, and every other non-null payload gives
                        // SUCCESS.
                        if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryCommercialListingOfferAsync(body: HashMap<String, String>,
               stateLiveDate: StateLiveData<Array<OfferListingRsp>>) {
        // Mirrors queryListingOfferAsync but calls queryCommercialListingOffer. It takes the same
        // string map and posts the same OfferListingRsp array type.
        var resp = BaseResp<Array<OfferListingRsp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val result = service.queryCommercialListingOffer(body)
                if (result.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val objType = TypeToken.getParameterized(BaseResp::class.java,
                    Array<OfferListingRsp>::class.java).type
                // The parsed response replaces the loading one and is what gets posted
                resp = gson.fromJson(result, objType)
                // A non-200 body code gives FAILED whatever data holds.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        if (resp.data is List<*> && (resp.data as List<*>).size == 0) {
                            resp.dataState = DataState.STATE_EMPTY
                        } else {
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        resp.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    /**
     * 获取筛选对象查询
     */
    suspend fun queryCommercialListsByIdAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<CommercialListingsResp>>
    ) {

        // Loads commercial listings for a map of string keys to string arrays through
        // queryCommercialListingByListingIds. Unlike queryListsByIdAsync, it runs the full inline
        // pattern instead of delegating to executeStringResp.
        var resp = BaseResp<Array<CommercialListingsResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING

            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                // Leaving inside try still runs finally, so the NOT_CONNECT placeholder is posted.
                return
            }

            val strResp = service.queryCommercialListingByListingIds(body)

            if (strResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            resp = Gson().fromJson(
                strResp,
                TypeToken.getParameterized(BaseResp::class.java, Array<CommercialListingsResp>::class.java).type
            )

            // The if branch assigns the result of the whole nested expression, and the brace-less
            // else assigns FAILED.
            if (resp.code == 200) {
                resp.dataState = if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    } else DataState.STATE_SUCCESS
                } else DataState.STATE_EMPTY
            } else resp.dataState = DataState.STATE_FAILED

        } catch (e: java.lang.Exception) {
            // The catch names java.lang.Exception, which Kotlin's Exception aliases, so it catches
            // the same exceptions as the other methods.
            if (e is HttpException) {
                if (e.code() == 401) postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }

    }

    /**
     * 获取筛选对象查询 历史记录
     */
    suspend fun queryFilterHistoryAsync(
        recordId: HashMap<String, String>,
        stateLiveDate: StateLiveData<Array<OppoViewSheetHistResp>>
    ) {
        // Fetches history using a string map instead of OppoReqByIDReqData and posts the same
        // OppoViewSheetHistResp array type as queryViewSheetHistory. The parameter is named
        // recordId but holds the whole map.
        var resp = BaseResp<Array<OppoViewSheetHistResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }

            // The map is passed unchanged to queryOppViewSheetHistoryByMap.
            val strResp = service.queryOppViewSheetHistoryByMap(recordId)
            if (strResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            resp = Gson().fromJson(
                strResp,
                TypeToken.getParameterized(BaseResp::class.java, Array<OppoViewSheetHistResp>::class.java).type
            )

            if (resp.code == 200) {
                // Example: code 200 with null data gives EMPTY, an empty List gives EMPTY, and any
                // other non-null payload gives SUCCESS.
                resp.dataState = if (resp.data != null) {
                    if (resp.data is List<*>) {
                        if ((resp.data as List<*>).isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    } else DataState.STATE_SUCCESS
                } else DataState.STATE_EMPTY
            } else resp.dataState = DataState.STATE_FAILED

        } catch (e: java.lang.Exception) {
            if (e is HttpException) {
                if (e.code() == 401) postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryFuzzyQueryAsync(
        body: FuzzyQueryReq, stateLiveDate: StateLiveData<Array<FuzzyQueryResp>>
    ) {
        // Runs a search with a FuzzyQueryReq and posts an array of FuzzyQueryResp. The state is
        // chosen by a subject-less when inside the code-200 branch.
        var resp: BaseResp<Array<FuzzyQueryResp>> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = service.fuzzyQuery(body)
            if (result.contains("INVALID_SESSION_ID")) { //tosken过期
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, Array<FuzzyQueryResp>::class.java).type
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                val data = resp.data
                // Each when branch is tested in order, and the smart cast on the local val lets
                // isEmpty be called directly on the List.
                resp.dataState = when {
                    data == null -> DataState.STATE_EMPTY
                    data is List<*> && data.isEmpty() -> DataState.STATE_EMPTY
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {  //token失效
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    suspend fun queryListingDetail(
        recordId: ListingDetailReq, stateLiveDate: StateLiveData<ListingDetailResp>
    ) {
        // Loads one listing's detail and posts a single ListingDetailResp. The parameter is named
        // recordId but holds the whole ListingDetailReq.
        var resp: BaseResp<ListingDetailResp> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val result = service.queryListingDetail(recordId)
            if (result.contains("INVALID_SESSION_ID")) { //tosken过期
                postTurnToLogin()
            }
            val type = TypeToken.getParameterized(BaseResp::class.java, ListingDetailResp::class.java).type
            // Parsed as a single ListingDetailResp, so data is an object or null.
            resp = Gson().fromJson(result, type)
            if (resp.code == 200) {
                val data = resp.data
                // Example: code 200 with null data gives EMPTY, and code 200 with a
                // ListingDetailResp object gives SUCCESS.
                resp.dataState = when {
                    data == null -> DataState.STATE_EMPTY
                    data is List<*> && data.isEmpty() -> DataState.STATE_EMPTY
                    else -> DataState.STATE_SUCCESS
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {  //token失效
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }
}
