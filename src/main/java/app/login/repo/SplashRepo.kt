/*
 * Fetches the latest version configuration and reports it through a StateLiveData as a BaseResp
 * tagged with a DataState. The raw response string is first checked for a session-expiry marker.
 * It is then parsed with Gson, and its code and data decide the state. Exceptions become
 * STATE_ERROR, and the result is posted before handleError runs.
 */
package app.login.repo

import app.base.repo.BaseRepository
import i.v.g.c.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.request.config.SavillsOrgReqData
import com.priratec.net.bean.responsed.config.LatestVersion
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

class SplashRepo (
    private val service: ApiService
) : BaseRepository() {

    /**
     * 获取移动中台域名版本信息
     */
    suspend fun querySavillsOrgConfigAsync(body: SavillsOrgReqData, stateLiveDate: StateLiveData<LatestVersion>) {
        // Starts as a loading response; this is what gets posted when offline or when the call
        // throws before parsing replaces it.
        var resp = BaseResp<LatestVersion>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()){
                val respNetworkConfig = service.getLatestVersion(body)
                // The check runs on the raw text before parsing, so re-login is requested while
                // the body is still parsed and posted.
                if (respNetworkConfig.contains("INVALID_SESSION_ID")){
                    // 会话失效时通知重新登录
                    postTurnToLogin()
                }
                val gson = Gson()
                // The parameterized type is needed because Gson cannot recover the LatestVersion
                // type argument from BaseResp alone.
                val type = TypeToken.getParameterized(BaseResp::class.java, LatestVersion::class.java).type

                val respNetwork =
                    gson.fromJson<BaseResp<LatestVersion>>(respNetworkConfig, type)
                resp = respNetwork
                // Only code 200 looks at the data: null data or an empty list gives STATE_EMPTY,
                // and any other value gives STATE_SUCCESS.
                if (respNetwork.code == 200 ) {
                    respNetwork.data?.let {
                        if (it is List<*>) {
                            if (it.isEmpty()) {
                                respNetwork.dataState = DataState.STATE_EMPTY
                            } else {
                                respNetwork.dataState = DataState.STATE_SUCCESS
                            }
                        } else {
                            respNetwork.dataState = DataState.STATE_SUCCESS
                        }
                    } ?: run {
                        respNetwork.dataState = DataState.STATE_EMPTY
                    }

                } else {
                    respNetwork.dataState = DataState.STATE_FAILED
                }
            }else{
                resp.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // A 401 HTTP error also requests re-login, besides being reported as STATE_ERROR.
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Posted in finally so observers receive a state on every path, including errors.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}
