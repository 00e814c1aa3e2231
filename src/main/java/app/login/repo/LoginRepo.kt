/*
 * Wraps the login-time server calls. Each suspend method puts one endpoint call in a lambda and
 * passes it, with a state holder from the caller, to a helper inherited from BaseRepository. The
 * request type and the holder's type parameter must match what that endpoint returns. Three
 * helpers are used: forgetPassword uses the string-response one, saveFirebaseToken the chat one,
 * and every other call the generic one.
 */
package app.login.repo

import app.api.ApiFactory
import app.base.repo.BaseRepository
import app.di.ApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.comm.login.bean.MetaPickListReqData
import com.priratec.comm.login.bean.PickListReqData
import com.priratec.comm.login.bean.PickListResp
import com.priratec.comm.login.bean.ResetPasswordReqData
import com.priratec.common.bean.AllPickListResp
import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.common.db.entities.AllPickListReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.sys.SystemInfoResp
import com.priratec.net.http.net.ChatStateLiveData
import com.priratec.net.http.net.StateLiveData

/**
 * Every call except saveFirebaseToken goes through the injected service. saveFirebaseToken instead
 * reaches chatApi() on ApiFactory.api, so replacing service does not change it. It also sends
 * middlewareToken as a separate argument next to the body. queryLocation's holder accepts a null
 * JsonArray.
 */
class LoginRepo(private val service: ApiService): BaseRepository() {

    //忘记密码
    suspend fun forgetPassword(body: ResetPasswordReqData, stateLiveDate: StateLiveData<BaseResp<String>>) = executeStringResp({ service.resetPassword(body) } ,stateLiveDate)

    //登录
    suspend fun login(body: LoginReqData, stateLiveDate: StateLiveData<LoginResp>) = executeGenericResp({ service.userLogin(body) } ,stateLiveDate)

    //拉取全部pickList
    suspend fun queryAllPickList(body: AllPickListReqData, stateLiveDate: StateLiveData<AllPickListResp>) = executeGenericResp({ service.queryAllPicklistValues(body) } ,stateLiveDate)

    //拉取基础数据
    suspend fun queryCommonAPIAsync(stateLiveDate: StateLiveData<SystemInfoResp>) = executeGenericResp({ service.getSystemInfo() } ,stateLiveDate)

    //location
    suspend fun queryLocation(stateLiveDate: StateLiveData<JsonArray?>) = executeGenericResp({ service.retrieveAllLocations() } ,stateLiveDate)

    //拉取元数据下pickList
    suspend fun queryMetaPickList(body: MetaPickListReqData, stateLiveDate: StateLiveData<JsonObject>) = executeGenericResp({ service.queryMetaPicklistValues(body) } ,stateLiveDate)

    //拉取pickList
    suspend fun queryPickList(body: PickListReqData, stateLiveDate: StateLiveData<Array<PickListResp>>) = executeGenericResp({ service.queryPicklistValues(body) } ,stateLiveDate)

    //保存fcmDeviceToken
    suspend fun saveFirebaseToken(middlewareToken: String, body: SaveFirebaseTokenReqData, stateLiveDate: ChatStateLiveData<Any>) = executeChatResp({ ApiFactory.api.chatApi().saveFirebaseToken(middlewareToken, body) } ,stateLiveDate)

}
