package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Repository for the opportunities screens; each query posts exactly one result state to the
 * caller's StateLiveData.
 */
class OpportunitiesRepo(private val service: OpportunitiesApi) : BaseRepository() {

    /**
     * 查询挂牌报价，并把结果状态发送到 stateLiveDate
     * @param body HashMap<String, String>
     * @param stateLiveDate StateLiveData<...>
     */
    suspend fun queryListingOfferAsync(body: HashMap<String, String>,
                                        stateLiveDate: StateLiveData<Array<OfferListingRsp>>) {
        // Starts as a blank response so the finally block has something to post even when the
        // request or the parsing throws.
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
                // Checked on the raw text before parsing, so an expired session reaches the login
                // flow even if the body doesn't parse; the parse below still runs.
                if (s.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                // Gson loses generic types at runtime, so the BaseResp<Array<...>> type is built
                // explicitly to get typed elements.
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OfferListingRsp>::class.java).type
                // Replaces the blank response; the LOADING state set above is not carried over.
                resp = Gson().fromJson<BaseResp<Array<OfferListingRsp>>>(s, type)
                // Only a body code of 200 counts as a result; any other code becomes FAILED.
                if (resp.code == 200) {
                    // Non-null data counts as SUCCESS; null data becomes EMPTY.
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
            // An HTTP 401 also sends the user to login, and the state is still reported as ERROR.
            if (e is HttpException){
                if (e.code() == 401){
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        }finally {
            // Runs on every path, including not-connected and exceptions, so the observer always
            // gets one final state.
            stateLiveDate.postValue(resp)
            // On paths that set no error, this is passed the response's existing error value.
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
                // As in queryListingOfferAsync, the session check runs on the raw body before
                // parsing.
                if (s.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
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
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
