/*
 * Runs a network call given as a suspend block and turns its result into a response object tagged
 * with a DataState. The result goes back to the caller through a LiveData or a ResultCallback.
 * Most methods follow the same path: check connectivity, run the block, parse or take the
 * response, and choose EMPTY, SUCCESS or FAILED from the code and the payload. Any exception
 * becomes ERROR, and a finally block posts the object and passes its error to handleError.
 * handleError and postTurnToLogin are shared by every LiveData-based method, and postTurnToLogin
 * moves the session-expiry redirect onto the main thread through ExpiredCookieTask.
 */
package app.base.repo

import android.os.Handler
import android.os.Looper
import app.callback.ResultCallback
import i.v.g.c.error.SessionExpiredException
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.R
import com.priratec.common.bean.UploadFileRsp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.BaseStringResp
import com.priratec.net.bean.base.ChatBaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.ChatStateLiveData
import com.priratec.net.http.net.StateLiveData
import com.priratec.net.http.net.StateStringLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 数据仓库管理
 */
open class BaseRepository {
    //处理返回值
    suspend inline fun <reified T> executeGenericResp(
        block: suspend () -> String,
        stateLiveData: StateLiveData<T>
    ) {
        // Starts as an empty response so the finally block has something to post even when the
        // offline check returns early or block throws before any JSON is parsed. Because finally
        // also runs on that early return, an offline call still posts a response in
        // STATE_NOT_CONNECT. This function is public inline, and a public inline body can only
        // call public members, so postTurnToLogin and handleError have to stay public.
        var respRsp = BaseResp<T>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val jsonAllData = block()
            //会话失效时跳转登录
            if (jsonAllData.contains("INVALID_SESSION_ID")){
                // The substring test runs on the raw text before parsing. It only posts the
                // redirect, so parsing, state selection and posting still go ahead for the same
                // response.
                postTurnToLogin()
            }
            // getParameterized builds the BaseResp<T> type at runtime from the reified T, so Gson
            // fills the payload as T. For example, T = UploadFileRsp gives
            // BaseResp<UploadFileRsp>.
            respRsp = Gson().fromJson(
                jsonAllData,
                TypeToken.getParameterized(BaseResp::class.java, T::class.java).type
            )
            // Worked cases: code 200 with a null dataobj gives STATE_EMPTY, and so does an empty
            // list. A list of 3 items or any non-list object gives STATE_SUCCESS. Any other code,
            // such as 500, gives STATE_FAILED.
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //错误情况处理
            if (e is HttpException) {
                // Retrofit's HttpException carries the HTTP status, so a 401 from the server also
                // sends the user to login. The error is still recorded and posted below like any
                // other.
                if (e.code() == 401){
                    postTurnToLogin()
                }
            }
            // Any exception ends here, including a Gson failure on malformed JSON, and is posted
            // with STATE_ERROR. handleError then decides whether it shows a toast or redirects.
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //2 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //3 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    //处理返回值
    suspend inline fun <reified T> executeStringResp(
        block: suspend () -> String,
        stateLiveData: StateLiveData<T>
    ) {
        // Same flow as executeGenericResp but without the session-string check and the 401
        // redirect. Here a session problem only leads to login through handleError, when the
        // recorded exception is a SessionExpiredException.
        var respRsp = BaseResp<T>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            val jsonAllData = block()
            // T is reified, so data deserializes as the caller's T.
            respRsp = Gson().fromJson(
                jsonAllData,
                TypeToken.getParameterized(BaseResp::class.java, T::class.java).type
            )
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //错误情况处理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //2 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //3 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    //处理上传文件
    suspend fun executeUploadFileResp(
        block: suspend () -> String,
        resultCallback: ResultCallback
    ) {

        // Reports only through resultCallback: success with the URLs, or onFailure with an
        // IOException built from the response message. It never calls handleError, so no toast or
        // redirect comes from this path.
        var respRsp = BaseResp<UploadFileRsp>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            // As in the other methods, the connectivity check runs before block.
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                // No finally block here, so the offline case reports through onFailure before returning.
                resultCallback.onFailure(IOException(respRsp.getMsg()))
                return
            }
            val jsonAllData = block()
            respRsp = Gson().fromJson(
                jsonAllData,
                TypeToken.getParameterized(BaseResp::class.java, UploadFileRsp::class.java).type
            )

            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> {
                        //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> {
                        respRsp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                // A null dataobj sets STATE_EMPTY, and then the !! throws. The catch below turns
                // that into onFailure, so an empty upload result reaches the caller as a failure.
                // An exception thrown inside success is caught the same way and also triggers
                // onFailure.
                resultCallback.success(respRsp.getData()?.getDataobj()?.getUrls()!!)
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
                resultCallback.onFailure(IOException(respRsp.getMsg()))
            }
        } catch (e: Exception) {
            //错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
            // The message comes from respRsp, not from the exception. For a failure before
            // parsing, it is whatever the freshly created BaseResp holds.
            resultCallback.onFailure(IOException(respRsp.getMsg()))
        }
    }

    //处理上传文件
    private suspend inline fun executeUploadResp(
        block: suspend () -> String,
        resultCallback: ResultCallback
    ) {

        // Private inline copy of the upload handling, with the same success and failure callbacks
        // as executeUploadFileResp.
        var respRsp = BaseResp<UploadFileRsp>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            // Unlike executeUploadFileResp, block runs before the connectivity check.
            val jsonAllData = block()
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                // On this offline return, neither success nor onFailure is called and there is no
                // finally, so the caller gets no callback at all.
                return
            }
            respRsp = Gson().fromJson(
                jsonAllData,
                TypeToken.getParameterized(BaseResp::class.java, UploadFileRsp::class.java).type
            )

            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> {
                        //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> {
                        respRsp.setDataState(DataState.STATE_SUCCESS)
                    }
                }
                // As in executeUploadFileResp, a null dataobj makes the !! throw, and the catch
                // turns that into onFailure.
                resultCallback.success(respRsp.getData()?.getDataobj()?.getUrls()!!)
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
                resultCallback.onFailure(IOException(respRsp.getMsg()))
            }
        } catch (e: Exception) {
            //错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
            resultCallback.onFailure(IOException(respRsp.getMsg()))
        }
    }

    private suspend inline fun executeBaseResp(
        block: suspend () -> BaseResp<Any>,
        stateLiveData: StateLiveData<Any>
    ) {
        // block returns an already built BaseResp, so no Gson parsing happens here. The block's
        // own deserialization decides the payload type.
        var respRsp = BaseResp<Any>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            // The object returned by block replaces the local one, so the states set below are
            // written onto the response instance that block produced.
            respRsp = block()
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> {
                        //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //4错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //5 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //6 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    private suspend inline fun executeBaseStringResp(
        block: suspend () -> BaseStringResp,
        stateLiveData: StateStringLiveData
    ) {
        // There is no connectivity check, so offline calls go straight to block. If block throws,
        // the posted state is STATE_ERROR rather than STATE_NOT_CONNECT.
        var respRsp = BaseStringResp()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            respRsp = block()
            // Worked cases for a 200 code: a dataobj of "   " gives STATE_EMPTY because isBlank
            // ignores whitespace, "abc" gives STATE_SUCCESS, and a non-String payload also gives
            // STATE_SUCCESS.
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is String -> {
                        //空白字符串视为无数据
                        if ((respRsp.getData()?.getDataobj() as String).isBlank()) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //4错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //5 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //6 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    suspend fun executeViewSheetStringResp(
        block: suspend () -> BaseStringResp,
        stateLiveData: StateStringLiveData
    ) {
        // Public version of executeBaseStringResp with the same steps. Like it, this runs block
        // with no connectivity check.
        var respRsp = BaseStringResp()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            respRsp = block()
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is String -> {
                        //空白字符串视为无数据
                        if ((respRsp.getData()?.getDataobj() as String).isBlank()) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //4错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //5 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //6 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    suspend fun executeViewSheetResp(
        block: suspend () -> BaseResp<String>,
        stateLiveData: StateLiveData<String>
    ) {
        // Same steps as executeBaseResp, typed to String payloads and public. Offline calls post
        // STATE_NOT_CONNECT through the finally block.
        var respRsp = BaseResp<String>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            respRsp = block()
            if (respRsp.getCode() == 200) {
                //根据不同返回值设置 data状态
                when (respRsp.getData()?.getDataobj()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> {
                        //返回 Array
                        if ((respRsp.getData()?.getDataobj() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //4错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //5 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //6 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    suspend inline fun<T> executeChatResp(
        block: suspend () -> ChatBaseResp<T>,
        stateLiveData: ChatStateLiveData<T>
    ) {
        // T is not reified here because block already returns a parsed ChatBaseResp, so no runtime
        // type token is needed.
        var respRsp = ChatBaseResp<T>()
        try {
            respRsp.setDataState(DataState.STATE_LOADING)
            //没有网络
            if (!NetworkUtils.isConnected()) {
                respRsp.setDataState(DataState.STATE_NOT_CONNECT)
                return
            }
            respRsp = block()
            // ChatBaseResp carries its code as a String, so this compares against "200". The
            // payload is read through getData() directly, with no dataobj level in between.
            if (respRsp.getCode() == "200") {
                //根据不同返回值设置 data状态
                when (respRsp.getData()) {
                    null -> {
                        respRsp.setDataState(DataState.STATE_EMPTY)
                    }
                    is List<*> -> {
                        //返回 Array
                        if ((respRsp.getData() as List<*>).size < 1) {
                            respRsp.setDataState(DataState.STATE_EMPTY)
                        } else {
                            respRsp.setDataState(DataState.STATE_SUCCESS)
                        }
                    }
                    else -> respRsp.setDataState(DataState.STATE_SUCCESS)
                }
            } else {
                respRsp.setDataState(DataState.STATE_FAILED)
            }
        } catch (e: Exception) {
            //4错误管理
            respRsp.setDataState(DataState.STATE_ERROR)
            respRsp.setError(e)
        } finally {
            //5 赋值刷新界面
            stateLiveData.postValue(respRsp)
            //6 回调错误和成功状态相应的处理
            handleError(respRsp.getError())
        }
    }

    /**
     * Called from each LiveData-based finally block with the recorded error; a null error does
     * nothing. The session check comes first, so a SessionExpiredException redirects even if it is
     * also an IOException.
     */
    fun handleError(error: Throwable?) {
        // SessionExpiredException is treated as a session error and always redirects to login.
        if (error is SessionExpiredException) {
            postTurnToLogin()
        } else if (error is SocketTimeoutException || error is IOException) {
            ToastUtils.make().show(R.string.err_socket_timeout)
        }
    }

    fun postTurnToLogin(){
        // Posts the shared ExpiredCookieTask to a main-looper Handler, so callers running on a
        // background coroutine thread can still trigger navigation. Each call posts one more run
        // of the task.
        Handler(Looper.getMainLooper()).post(ExpiredCookieTask)
    }


}
