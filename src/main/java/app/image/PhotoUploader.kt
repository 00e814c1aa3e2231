/*
 * Uploads local image files or an in-memory bitmap as multipart parts, in two network steps.
 * Callers configure the shared instance through chained setters for context, paths, avatar flag
 * and listener, then call upload or uploadBitmap. submitRequest adds the company and flag parts
 * and fetches a middleware token, then passes the parts to either the avatar endpoint or the
 * general upload endpoint. Server results are split by status into succeeded and failed entries,
 * and failures reach the listener through reportError.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.R
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.MiddleWareRequestBody
import app.callback.BitmapRequestBody
import app.common.base.SessionState
import app.koin.RetrofitManager
import app.api.ApiCallback
import app.api.ApiErrorModel
import app.api.ApiFactory
import app.api.ApiService
import app.api.ApiSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder

/**
 * Process-wide singleton: the listener, context and paths are shared, so concurrent uploads
 * overwrite each other's setup.
 */
class PhotoUploader private constructor() {

    companion object {
        // 获取单例
        fun getInstance() = InstanceHolder.instance
    }

    private object InstanceHolder {
        val instance = PhotoUploader()
    }

    // 监听器
    private var listener: UploadListener? = null

    // 上下文
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    // 图片路径
    private var selectedPaths: List<String>? = null

    private val photoParts = HashMap<String, RequestBody>()
    /**
     * Re-reads the token response by turning it into a string and parsing that as
     * BaseResp<String>, so it depends on body.toString() producing JSON text. Code 200 with null
     * data gives STATE_EMPTY, code 200 with data gives STATE_SUCCESS, any other code gives
     * STATE_FAILED, and any exception gives STATE_ERROR.
     */
    private fun parseResponse(body: Any): BaseResp<String> {
        var responseBean = BaseResp<String>()
        try {
            // 增加容错
            val targetType = TypeToken.getParameterized(BaseResp::class.java, String::class.java).type
            responseBean = Gson().fromJson<BaseResp<String>>(body.toString(), targetType)
            if (responseBean.code == 200) {
                if (responseBean.data == null || (responseBean.data is List<*> && (responseBean.data as List<*>).size == 0)) {
                    responseBean.dataState = DataState.STATE_EMPTY
                } else {
                    responseBean.dataState = DataState.STATE_SUCCESS
                }
            } else {
                responseBean.dataState = DataState.STATE_FAILED
            }
        } catch (e: java.lang.Exception) {
            // The default bean is still returned, so callers always get an object and only need to
            // check dataState.
            responseBean.dataState = DataState.STATE_ERROR
        }
        return responseBean
    }
    // 是否上传头像
    private var isAvatar: Boolean = false

    /**
     * A message containing the server's upload-size exception name shows a localized warning
     * toast, and the listener then receives null instead of the raw text. This needs context to be
     * initialized.
     */
    private fun reportError(msg: String?) {
        if (msg?.contains("MaxUploadSizeExceededException") == true) {
            ToastUtil.showWarningUtil(context, context.getString(R.string.file_size_limit))
            listener?.onError(null)
        } else {
            listener?.onError(msg)
        }
    }
    // 提交请求
    private fun submitRequest(photoParts: Map<String, RequestBody>, isAvatar: Boolean) {
        // Both a non-empty part map and a listener are required; otherwise the empty-picture error
        // is reported.
        if (photoParts.isNotEmpty() && listener != null) {
            val body = MiddleWareRequestBody("getMiddlewareToken", "")
            val loginResp = SessionState.loginResp
            // When no company id is available, toString() on null gives the text "null", so the
            // "dk" part is sent as "null".
            val companyId = loginResp?.userInfo?.companyR?.companyIdC
            (photoParts as MutableMap)["dk"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), companyId.toString().lowercase()) // 公司 id 小写
            (photoParts as MutableMap)["f"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "y")
            if (isAvatar) {
                photoParts["fc"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "avatar")
            }
            // onStart fires before the token request, so the listener sees a start even if
            // fetching the token then fails.
            listener?.onStart()
            // The token comes from a different base URL than the one used for the later upload.
            RetrofitManager
                .useSalesforceUrl().createService(ApiService::class.java)
                .getMiddlewareToken(body)
                ?.compose(ApiSchedulers.transformer.applySchedulers())
                ?.subscribe(object : ApiCallback<Any>(context) {
                    override fun onSuccess(data: Any) {
                        val resp = parseResponse(data)
                        // A parse failure or a non-200 code (STATE_FAILED) stops the upload here;
                        // empty data still goes on with whatever token is read.
                        if (resp.dataState == DataState.STATE_ERROR || resp.dataState == DataState.STATE_FAILED) {
                            reportError(resp.msg)
                        } else {
                            val t = resp.data?.dataobj
                            // GET TOKEN
                            val token = t.toString()
                            if (isAvatar) {
                                uploadAvatar(token, photoParts)
                            } else {
                                uploadPhotos(token, photoParts)
                            }
                        }
                    }

                    override fun onFail(fail: String) {
                        reportError(fail)
                    }

                    override fun onError(e: Int, apiErrorModel: ApiErrorModel) {
                        reportError(apiErrorModel.message)
                    }
                })
        } else {
            reportError(context.getString(R.string.upload_picture_cannot_be_empty))
        }
    }

    /**
     * URL-encodes the name as UTF-8; for example "my photo.jpg" becomes "my+photo.jpg". If the
     * encoding is unsupported, the name falls back to the current milliseconds, which drops the
     * extension.
     */
    fun encodeName(name: String): String? {
        return try {
            URLEncoder.encode(name, "Utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            System.currentTimeMillis().toString()
        }
    }

    fun getMimeType(name: String): String {
        var name: String? = name
        name = encodeName(name!!)
        // The content type is looked up from the encoded name through the JDK file-name map, and
        // "application/octet-stream" is used when no type is known.
        return URLConnection.getFileNameMap().getContentTypeFor(name) ?: "application/octet-stream"
    }

    /**
     * 要上传的图片
     */
    fun setPaths(paths: List<String>?): PhotoUploader {
        this.selectedPaths = paths
        return this
    }
    /**
     * Must be called before upload or uploadBitmap, because context is lateinit and reading it
     * first throws UninitializedPropertyAccessException.
     */
    fun setContext(context: Context) :PhotoUploader {
        this.context = context
        return this
    }

    /**
     * 是否为头像
     */
    fun setAvatar(isAvatar: Boolean) : PhotoUploader{
        // The flag stays on the singleton and also applies to later uploads until it is set again.
        this.isAvatar = isAvatar
        return this
    }

    /**
     * 回调
     */
    fun setListener(listener: UploadListener) :PhotoUploader {
        this.listener = listener
        return this
    }

    @SuppressLint("CheckResult")
    fun upload(fileNameList:List<String>? = null) {
        // Without a listener the call returns silently and nothing is uploaded or reported.
        if (listener == null) {
            // 以防忘了调用setListener()
            return
        }
        // The !! throws if setPaths was never called or was given null.
        if (selectedPaths!!.isEmpty()) {
            reportError(context.getString(R.string.upload_picture_cannot_be_empty))
            return
        }
        // Each upload builds its own map, so parts of another upload in progress stay untouched.
        val photoParts = HashMap<String, RequestBody>()
        // 处理图片
        val remoteList: MutableList<String> = ArrayList()
        val path: MutableList<String> = ArrayList()
        // 分离本地路径和网络路径
        for (selectedPath in selectedPaths!!) {
            // A prefix check for "http" also matches "https". Only local paths become parts below.
            if (selectedPath.startsWith("http")) {
                // 网络
                remoteList.add(selectedPath)
            } else {
                // 非网络
                path.add(selectedPath)
            }
        }
        // i counts every local path, including missing files, so fileNameList[i] stays aligned
        // with the path's position. For example, with local paths [a (missing), b], file b uses
        // fileNameList[1]. fileNameList needs at least as many entries as there are local paths,
        // or indexing throws.
        var i = 0
        for (p in path) {
            val file = File(p)
            if (file.exists()) {
                val fileBody = RequestBody.create(getMimeType(file.name).toMediaType(), file)
                if(!fileNameList.isNullOrEmpty()){
                    // Retrofit puts a PartMap key into the part's Content-Disposition as
                    // name="KEY", so this key produces name="file"; filename="<name>". Two files
                    // with the same name share one key, and only the last one is kept.
                    photoParts["file\"; filename=\"" + fileNameList[i]] = fileBody
                }else{
                    photoParts["file\"; filename=\"" + encodeName(file.name)] = fileBody
                }
            }
            i++
        }
        submitRequest(photoParts, isAvatar)
    }

    /**
     * 上传生成的图片
     * @param bitmap Bitmap 图片
     */
    fun uploadBitmap(bitmap: Bitmap) {
        val photoParts = HashMap<String, RequestBody>()
        // 处理图片
        val name = (System.currentTimeMillis() / 1000).toString() + ".jpeg"
        val bitmapBody = BitmapRequestBody(bitmap)
        photoParts["file\"; filename=\"" + encodeName(name)] = bitmapBody
        submitRequest(photoParts, isAvatar)
    }

    /**
     * Entries with status "S" count as successes and entries with "F" as failures; any other
     * status falls into neither group. For example, results [a.jpg S, b.jpg F "too large"] give
     * onUploadResult names [a.jpg] and then reportError "b.jpg:too large\n".
     */
    fun uploadPhotos(token: String?, photoParts: Map<String, @JvmSuppressWildcards RequestBody>) {
        ApiFactory
            .getInstance().getService()
            .uploadFiles(token, photoParts)
            ?.compose(ApiSchedulers.transformer.applySchedulers())
            ?.subscribe(object :
                ApiCallback<BaseResp<Array<UploadFileRsp>>>(context) {
                override fun onSuccess(data: BaseResp<Array<UploadFileRsp>>) {
                    val successResp = data.data?.dataobj?.filter { it.status == "S" }
                    // 成功返回
                    listener?.let {
                        // Null file names and URLs become empty strings, so both arrays keep one
                        // entry per success in the same order.
                        it.onUploadResult(successResp?.map { rsp -> rsp.fileName?:"" }?.toMutableList(),successResp?.map { rsp -> rsp.fileUrl?:"" }?.toTypedArray())
                    }
                    // onSuccess is called even when every file failed, then with an empty array;
                    // it receives null only when the response has no data.
                    listener?.onSuccess(successResp?.toTypedArray())
                    data.data?.let {
                        val failResp = it.dataobj?.filter { obj -> obj.status == "F" }
                        if (!failResp.isNullOrEmpty()) {
                            val sb = StringBuffer()
                            for (o in failResp) {
                                sb.append(o.fileName)
                                sb.append(":")
                                sb.append(o.errorMsg)
                                sb.append("\n")
                            }
                            reportError(sb.toString())
                        }
                    }
                }

                override fun onFail(fail: String) {
                    reportError(fail)
                }

                override fun onError(e: Int, apiErrorModel: ApiErrorModel) {
                    reportError(apiErrorModel.message)
                }
            })
    }

    /**
     * 上传用户头像
     *
     * @param token      token,FORM-DATA
     * @param photoParts Map<String ,RequestBody>
     */
    fun uploadAvatar(token: String?, photoParts: Map<String, @JvmSuppressWildcards RequestBody>) {
        // Handles the response exactly like uploadPhotos, but calls the avatar upload endpoint.
        ApiFactory
            .getInstance().getService()
            .uploadAvatarFiles(token, photoParts)
            ?.compose(ApiSchedulers.transformer.applySchedulers())
            ?.subscribe(object :
                ApiCallback<BaseResp<Array<UploadFileRsp>>>(context) {
                override fun onSuccess(data: BaseResp<Array<UploadFileRsp>>) {
                    val successResp = data.data?.dataobj?.filter { it.status == "S" }
                    // 成功返回
                    listener?.let {
                        it.onUploadResult(successResp?.map { rsp -> rsp.fileName?:"" }?.toMutableList(),successResp?.map { rsp -> rsp.fileUrl?:"" }?.toTypedArray())
                    }
                    listener?.onSuccess(successResp?.toTypedArray())
                    data.data?.let {
                        val failResp = it.dataobj?.filter { obj -> obj.status == "F" }
                        if (!failResp.isNullOrEmpty()) {
                            val sb = StringBuffer()
                            for (o in failResp) {
                                sb.append(o.fileName)
                                sb.append(":")
                                sb.append(o.errorMsg)
                                sb.append("\n")
                            }
                            reportError(sb.toString())
                        }
                    }
                }

                override fun onFail(fail: String) {
                    reportError(fail)
                }

                override fun onError(e: Int, apiErrorModel: ApiErrorModel) {
                    reportError(apiErrorModel.message)
                }
            })
    }

    // 上传回调
    interface UploadListener {
        /**
         * msg is null when reportError has already shown the file-size toast.
         */
        fun onError(msg: String?)

        fun onStart()

        fun onSuccess(resultInfo: Array<UploadFileRsp>?)

        /**
         * Called before onSuccess with the same filtered successes, split into names and URLs.
         */
        fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?)
    }
}
