package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.NewDevOppDetailResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class OpportunitiesRepo: BaseRepository(){
    suspend fun queryLookupFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<OwnerSearchResp>>){
        var resp = BaseResp<Array<OwnerSearchResp>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val resultListStr = getService().lookupFieldSearchData(body)
            // an expired session is reported in the response body
            if (resultListStr.contains("INVALID_SESSION_ID")) {
                // This does not stop the request. The body is still parsed and its state posted,
                // so the caller sees both the login redirect and the result.
                postTurnToLogin()
            }
            // The element type is built at runtime so Gson knows to fill data as an array, which a
            // plain BaseResp class token cannot express.
            val listType =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<OwnerSearchResp>::class.java
                ).type
            // Malformed JSON throws here and ends in STATE_ERROR below.
            resp = Gson().fromJson<BaseResp<Array<OwnerSearchResp>>>(resultListStr, listType)
            // The code field comes from the response body, not the HTTP status. Any value other
            // than 200 becomes STATE_FAILED.
            if (resp.code == 200) {
                if (resp.data != null) {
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
            // An HTTP 401 sends the user to login but is still posted as STATE_ERROR with the
            // exception attached.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }finally {
            // The return in the offline branch still passes through here, so observers also
            // receive STATE_NOT_CONNECT and never a state left at STATE_LOADING.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

 	/**
 	 * This follows the same state flow as queryLookupFieldsAsync, including posting in finally
 	 * after an offline return.
 	 */
 	suspend fun queryNewDevOppDetail(recordId: NewDevOppDetailReq, stateLiveDate: StateLiveData<Array<NewDevOppDetailResp>>){
		var resp = BaseResp<Array<NewDevOppDetailResp>>()
		try {
			resp.dataState = DataState.STATE_LOADING
			if (!NetworkUtils.isConnected()) {
				resp.dataState = DataState.STATE_NOT_CONNECT
				return
			}
			val resultListStr = getService().queryNewDevOppDetail(recordId)
			// an expired session is reported in the response body
			if (resultListStr.contains("INVALID_SESSION_ID")) {
				postTurnToLogin()
			}
			val listType =
				TypeToken.getParameterized(
					BaseResp::class.java,
					Array<NewDevOppDetailResp>::class.java
				).type
			resp = Gson().fromJson<BaseResp<Array<NewDevOppDetailResp>>>(resultListStr, listType)
			if (resp.code == 200) {
				if (resp.data != null) {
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
			// This runs after the post on every path. resp.error stays null unless an exception
			// was caught.
			handleError(resp.error)
		}
	}

}
