package app.opportunities.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.SaveViewSheetReqData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Both methods follow one pattern: the result is always posted once, in finally, with dataState
 * set by whichever branch ran last.
 */
class OpportunitiesRepo : BaseRepository() {
    suspend fun saveOppoViewSheetHistory(
        body: SaveViewSheetReqData,
        stateLiveDate: StateLiveData<SaveViewSheetReqData>
    ){
        var resp: BaseResp<SaveViewSheetReqData> = BaseResp()
        try {
            resp.dataState = DataState.STATE_LOADING
            //先判断网络情况
            if (NetworkUtils.isConnected()) {
                //请求正常返回便能使用
                val respJson=service.saveOppViewSheetHistory(body)
                // A raw substring match on the JSON text, so the login redirect fires even when
                // parsing later succeeds or fails, and parsing still continues afterwards.
                if(respJson.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                //构建泛型
                val ruleType = TypeToken.getParameterized(
                    BaseResp::class.java,
                    SaveViewSheetReqData::class.java
                ).type
                // Replaces the whole resp object, so the LOADING state set earlier is lost; every
                // branch below must assign dataState again.
                resp = Gson().fromJson(respJson, ruleType)

                // A parsed body with any other code, including a missing one, ends as STATE_FAILED
                // rather than STATE_ERROR.
                if (resp.code == 200) {
                    //数据请求成功，这里加了一种数据判空的判断
                    if (resp.data != null) {
                        val data = resp.data
                        // An empty list counts as STATE_EMPTY, the same as null data, while a
                        // non-list object counts as success whatever its content.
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
            // A 401 both redirects to login and still reports STATE_ERROR with the exception
            // attached.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            // Exceptions thrown by the JSON parse also land here, so malformed bodies report
            // STATE_ERROR too.
            resp.error = e
        } finally {
            // Runs on every path, including exceptions, so observers never stay stuck in
            // STATE_LOADING; LOADING itself is never posted on its own.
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
                resp = Gson().fromJson(respJson, ruleType)

                if (resp.code == 200) {
                    //数据请求成功，这里加了一种数据判空的判断
                    if (resp.data != null) {
                        val data = resp.data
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

}
