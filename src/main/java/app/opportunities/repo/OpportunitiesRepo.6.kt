package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.OppoRegisterOfferReq
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState.*
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppoReqByIDReqData
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.RemoveShortRsp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import java.lang.reflect.Type

class OpportunitiesRepo : BaseRepository() {
    private val service: OpportunitiesApi = getService()

    //查询看单历史记录
    suspend fun queryViewSheetHistory(body: OppoReqByIDReqData,
                                      stateLiveDate: StateLiveData<Array<OppoViewSheetHistResp>>) {
        var resp: BaseResp<Array<OppoViewSheetHistResp>> = BaseResp()
        try {
            // LOADING is never posted on its own, because the single post in finally always
            // carries a later state.
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                val rsp = service.queryOppViewSheetHistory(body)
                //处理超时获取的数据
                if(rsp.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                // Generic arguments are erased at runtime, so the
                // BaseResp<Array<OppoViewSheetHistResp>> type is built explicitly for Gson.
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<OppoViewSheetHistResp>::class.java)
                        .type
                // This replaces the BaseResp created above. The state is set on the parsed object
                // afterwards.
                resp = Gson().fromJson(rsp, type)

                val list = resp.data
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
            // A 401 raised by the HTTP layer also leads to the login screen. The state is still
            // set to ERROR.
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            resp.dataState = STATE_ERROR
            resp.error = e
        } finally {
            // Exactly one value is posted per call, whether the call succeeds, fails, throws or
            // has no connection. resp.error is set only in the catch branch.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //注册意向
    suspend fun registerOffer(body: OppoRegisterOfferReq,
                              stateLiveDate: StateLiveData<String>) {
        var resp: BaseResp<String> = BaseResp()
        try {
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                // The returned BaseResp replaces the local one. Its dataState is then recomputed
                // from code and data.
                resp = registerOfferAsync2(body)

                val list = resp.data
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
        var resp: BaseResp<Array<RemoveShortRsp>> = BaseResp()
        try {
            resp.dataState = STATE_LOADING

            if(!NetworkUtils.isConnected()){
                resp.dataState = STATE_NOT_CONNECT
            } else {
                val rsp = service.removeFromShortlist(body)
                //处理超时获取的数据
                if(rsp.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<RemoveShortRsp>::class.java)
                        .type
                // The result is BaseResp<Array<RemoveShortRsp>>, built through the parameterized
                // type above.
                resp = Gson().fromJson(rsp, type)

                val list = resp.data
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

}
