/*
 * Shows a preview of a chat message template and collects the values it needs before sending.
 * initBeforeViews reads the template and four prefilled names and numbers from the launching
 * intent, then initPreviewItems builds input rows for a document or image header and for each body
 * placeholder, and shows the header preview and the body text. The adapter calls back into this
 * activity on edits and picks: edits rewrite the body preview, and picks upload the file and store
 * it in headerFile. The send button checks the image, text and file rows, builds header and body
 * request components from them, posts the request on the event bus under "messageTemplateData" and
 * closes.
 */
package com.priratec.comm.chat

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.chat.adapter.TemplatePreviewAdapter
import com.priratec.comm.chat.bean.ItemTemplatePreviewBean
import com.priratec.comm.chat.bean.requst.TemplateInputComponents
import com.priratec.comm.chat.bean.requst.TemplateInputInput
import com.priratec.comm.chat.bean.requst.TemplateInputLanguage
import com.priratec.comm.chat.bean.requst.TemplateInputParameter
import com.priratec.comm.chat.bean.requst.TemplateInputParameterImage
import com.priratec.comm.chat.bean.requst.TemplateInputReq
import com.priratec.comm.chat.databinding.ActivityChatTemplateMessagePreviewBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.TemplateBodyExampleFileBean
import com.priratec.common.bean.TemplateComponentsBean
import com.priratec.common.bean.TemplateMessageRespon
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader

/**
 * Registered with ARouter under this path, so the screen is opened by route and receives its
 * template and placeholder values as intent extras.
 */
@Route(path = "/chat/TemplateMessagePreViewActivity")
class TemplateMessagePreViewActivity : BaseActivity<ActivityChatTemplateMessagePreviewBinding>(),
    TemplatePreviewAdapter.TemplatePreviewListener {
    /**
     * Template being previewed, read from the "templateItem" extra; when it is null no rows are
     * built.
     */
    var templateMessage: TemplateMessageRespon? = null
    /**
     * First HEADER component of the template, set only when one exists; send builds a header
     * request component only when this is set and a "Header" row exists.
     */
    private var headerComponent: TemplateComponentsBean? = null
    /**
     * First BODY component, set only when its text_crm is non-empty; send builds a body request
     * component only when this is set.
     */
    private var bodyComponent: TemplateComponentsBean? = null
    /**
     * Row that onAddFile is picking a file for, kept until onActivityResult gets the result.
     */
    private var pendingItem: ItemTemplatePreviewBean? = null
    /**
     * Current values for the four known placeholders: they start from intent extras, prefill the
     * body rows and are overwritten by onInputChanged to fill the body preview.
     */
    private var clientName: String? = null
    private var agentName: String? = null
    private var agentPhoneNumber: String? = null
    private var clientPhoneNumber: String? = null
    /**
     * Header file sent with the request: the template's example file at start, replaced by each
     * successful upload.
     */
    private var headerFile: TemplateBodyExampleFileBean? = null
    /**
     * The adapter reports text edits and file or image picks back through the listener methods of
     * this activity.
     */
    val previewAdapter: TemplatePreviewAdapter = TemplatePreviewAdapter(this)
    /**
     * Rows in display order: a header line row and one header input row, then a line row and a
     * text row for each body placeholder.
     */
    private val previewItems = mutableListOf<ItemTemplatePreviewBean>()
    /**
     * Builds all rows once from templateMessage; rows are later changed in place and redrawn,
     * never rebuilt.
     */
    private fun initPreviewItems() {
        // 提取 template 中的数据
        templateMessage?.let { template ->
            // 获取 HEADER 组件，并检查是否不为空
            val headerComponents = template.components?.filter { it.type == "HEADER" }
            val bodycomponents = template.components?.filter { it.type == "BODY" }
            headerComponents?.let {
                if (it.isNotEmpty()) {
                    headerComponent = it.first()
                    // Only DOCUMENT and IMAGE headers produce rows; any other format leaves
                    // headerComponent set but adds no "Header" row, so send adds no header
                    // component.
                    when (headerComponent!!.format) {
                        "DOCUMENT" -> {
                            // The text and image header views are hidden; the document box is
                            // shown by showHeaderFile.
                            viewDataBinding.tvPreviewHead.visibility = android.view.View.GONE
                            viewDataBinding.imagePreviewHead.visibility = View.GONE
                            // Only an example file that has a URL is previewed and preloaded into
                            // headerFile; otherwise the row starts with no URL until the user
                            // uploads one.
                            if (headerComponent!!.file != null && headerComponent!!.file!!.url != null) {
                                headerFile = headerComponent!!.file
                                showHeaderFile(
                                    headerComponent!!.file!!.url!!,
                                    headerComponent!!.file!!.name ?: ""
                                )
                            }
                            // A "line" row separates the header section; send skips rows of this
                            // type when validating.
                            val itemHeadLine = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    "HEADER",
                                    "HeaderLine",
                                    "line", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                )
                            )
                            previewItems.add(itemHeadLine)


                            // Send matches the label "Document URL" to build a document parameter,
                            // and the "Header" field to find header rows.
                            val item1 = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    "Document URL",
                                    "Header",
                                    "file", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                ),
                                fileUrl = headerComponent!!.file?.url,
                                fileName = headerComponent!!.file?.name
                            )
                            previewItems.add(item1)
                        }

                        "IMAGE" -> {
                            // The text header and document box are hidden; the image view is shown
                            // by showHeaderImage.
                            viewDataBinding.tvPreviewHead.visibility = android.view.View.GONE
                            viewDataBinding.clPreviewHeadFile.visibility = View.GONE
                            if (headerComponent!!.file != null && headerComponent!!.file!!.url != null) {
                                headerFile = headerComponent!!.file
                                showHeaderImage(headerComponent!!.file!!.url!!)
                            }
                            val itemHeadLine = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    "HEADER",
                                    "HeaderLine",
                                    "line", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                )
                            )
                            previewItems.add(itemHeadLine)


                            // Send matches the label "Image URL" to build an image parameter.
                            val item1 = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    "Image URL",
                                    "Header",
                                    "image", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                ),
                                imageUrl = headerComponent!!.file?.url,
                                imageName = headerComponent!!.file?.name
                            )
                            previewItems.add(item1)
                        }
                    }

                }
            }

            bodycomponents?.let {
                // The body is handled only when its first BODY component has text; otherwise no
                // body rows and no body component are made.
                if (it.isNotEmpty() && !StringUtil.isEmpty(it.first().text_crm)) {
                    bodyComponent = it.first()
                    viewDataBinding.tvPreviewBody.visibility = View.VISIBLE
                    // Splits right after each "}}", keeping the braces. For example, "Hi
                    // {{ClientName}}, call {{AgentPhoneNumber}}." becomes "Hi {{ClientName}}", ",
                    // call {{AgentPhoneNumber}}" and ".".
                    val regex = "(?<=\\}\\})"
                    val strings = bodyComponent!!.text_crm.toString().split(regex.toRegex())

                    var variableValue: String? = ""
                    // 提取并输出匹配的子串
                    for (i in strings.indices) {
                        // The piece after the last "}}" never contains "}}", so the else branch
                        // runs at least once and shows the raw body text, with placeholders
                        // unreplaced, until the first edit.
                        if (!StringUtil.isEmpty(strings[i]) && strings[i].contains("{{") && strings[i].contains("}}")) {
                            val itemBodyLine = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    "BODY",
                                    "BodyLine",
                                    "line", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                )
                            )
                            previewItems.add(itemBodyLine)
                            // Takes the placeholder, braces included, from this piece, such as
                            // "{{ClientName}}".
                            var extractPlaceholder = extractPlaceholder(strings[i])

                            // 构造新的占位符提取字段，例如 ClientName
                            variableValue = ""
                            // Only these four placeholders are prefilled; any other starts empty.
                            // A placeholder that repeats gets its own row for each occurrence.
                            when (extractPlaceholder) {
                                "{{AgentPhoneNumber}}" -> {
                                    variableValue = agentPhoneNumber
                                }

                                "{{ClientName}}" -> {
                                    variableValue = clientName
                                }

                                "{{AgentName}}" -> {
                                    variableValue = agentName
                                }

                                "{{ClientPhoneNumber}}" -> {
                                    variableValue = clientPhoneNumber
                                }
                            }

                            // The row label is the placeholder itself; onInputChanged matches on
                            // it, and send collects rows by the "BodyText" field.
                            val item1 = ItemTemplatePreviewBean(
                                OppoFilterData(
                                    extractPlaceholder,
                                    "BodyText",
                                    "text", toolTips = null, hint = null, searchHint = null, checkBoxList = null
                                ), variableValue
                            )
                            previewItems.add(item1)
                        } else {
                            viewDataBinding.tvPreviewBody.text = bodyComponent!!.text_crm
                        }
                    }


                }
            }
        }

        // 初始化 RecyclerView
        viewDataBinding.apply {
            // The adapter gets the finished list here, after every row has been added.
            recyclerViewMain.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(this@TemplateMessagePreViewActivity)
            recyclerViewMain.adapter = previewAdapter
            previewAdapter.setList(previewItems)
        }
    }

    /**
     * 显示文档预览区域
     */
    private fun showHeaderFile(fileUrl: String, fileName: String) {
        viewDataBinding.apply {
            clPreviewHeadFile.visibility = View.VISIBLE
            // Unknown extensions keep the txt icon.
            var contentType = R.mipmap.iv_chat_txt
            // The file type is the text after the last dot, matched in any case. For example,
            // "a.b.PDF" yields the pdf icon. A name without a dot yields the whole name.
            fileName.split(".").apply {
                if (this.isNotEmpty()) {
                    when (last().lowercase()) {
                        "txt" -> {
                            contentType = R.mipmap.iv_chat_txt
                        }
                        "pdf" -> {
                            contentType = R.mipmap.iv_chat_pdf
                        }
                        "doc",
                        "docx" -> {
                            contentType = R.mipmap.iv_chat_doc
                        }

                        "ppt",
                        "pptx" -> {
                            contentType = R.mipmap.iv_chat_ppt
                        }

                        "xls",
                        "xlsx" -> {
                            contentType = R.mipmap.iv_chat_xls
                        }

                        "zip" -> {
                            contentType = R.mipmap.iv_chat_zip
                        }

                        "jar" -> {
                            contentType = R.mipmap.iv_chat_zip
                        }

                        "mp4" -> {
                            contentType = R.mipmap.iv_chat_mp4
                        }

                        "mp3" -> {
                            contentType = R.mipmap.iv_chat_mp3
                        }
                    }
                }
            }
            ivHeadFileIcon.setImageResource(contentType)
            tvHeadFileText.text = fileName
        }

    }

    /**
     * 显示图片预览
     */
    private fun showHeaderImage(imageUrl: String) {
        // Shows the header image; the same empty-data image is used while loading and on failure.
        viewDataBinding.imagePreviewHead.visibility = View.VISIBLE
        viewDataBinding.imagePreviewHead.run {
            load(SessionState.buildApiUrl(imageUrl)) {
                placeholder(com.priratec.common.R.mipmap.img_data_empty)
                error(com.priratec.common.R.mipmap.img_data_empty)
                // The 4dp corner radius is converted to pixels for the transformation.
                transformations(
                    RoundedCornersTransformation(this@TemplateMessagePreViewActivity.dp2px(4f).toFloat())
                )
            }
        }


    }

    /**
     * Uploads the given paths and writes the first result into item and headerFile. A type equal
     * to "image", ignoring case, fills the image fields and image preview; any other type fills
     * the file fields and the document preview. fileName carries display names for file uploads;
     * image picks pass none.
     */
    private fun uploadFiles(
        item: ItemTemplatePreviewBean?,
        filesPath: List<String>?,
        type: String,
        fileName: List<String>? = null
    ) {
        PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onStart() {
                    // The loading view shown here is dismissed on success and on error.
                    showLoading()
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    dismissLoading()
                    // A null or empty result only dismisses the loading view; item and headerFile
                    // keep their old values.
                    if (resultInfo != null && resultInfo.isNotEmpty()) {
                        if (type.equals("image", ignoreCase = true)) {
                            item?.imageUrl = resultInfo.first().fileUrl
                            item?.imageName = resultInfo.first().fileName
                            // headerFile is replaced so the request carries the uploaded file
                            // instead of the template's example.
                            headerFile = TemplateBodyExampleFileBean(
                                resultInfo.first().fileName,
                                resultInfo.first().fileUrl,
                                resultInfo.first().fileSize,
                                resultInfo.first().fileContentType
                            )
                            if (!StringUtil.isEmpty(resultInfo.first().fileUrl)) {
                                showHeaderImage(resultInfo.first().fileUrl!!)
                            }
                        } else {
                            item?.fileUrl = resultInfo.first().fileUrl
                            item?.fileName = resultInfo.first().fileName
                            headerFile = TemplateBodyExampleFileBean(
                                resultInfo.first().fileName,
                                resultInfo.first().fileUrl,
                                resultInfo.first().fileSize,
                                resultInfo.first().fileContentType
                            )
                            if (!StringUtil.isEmpty(resultInfo.first().fileUrl)) {
                                showHeaderFile(
                                    resultInfo.first().fileUrl!!, resultInfo.first().fileName!!
                                )
                            }
                        }
                        // The row was changed in place, so the adapter must redraw it to show the
                        // new URL and name.
                        previewAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(msg: String?) {
                    dismissLoading()
                    // An error without a message closes the loading view silently.
                    msg?.let { ToastUtil.showErrorUtil(this@TemplateMessagePreViewActivity, it) }
                }

                override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {
                }
            })
            .upload(fileName)
    }

    /**
     * Returns the first {{...}} in source, braces included: "Hi {{ClientName}}" gives
     * "{{ClientName}}". Callers only pass pieces that contain both "{{" and "}}".
     */
    fun extractPlaceholder(source: String): String {
        val pattern = "\\{\\{([^}]*)\\}\\}"
        val regex = Regex(pattern)
        val matches = regex.findAll(source).map { it.value }.toList()
        return matches.get(0)
    }

    /**
     * Stores the typed text on the row, updates the matching placeholder variable, then rebuilds
     * the body preview from the original text. With text "Hi {{ClientName}}" and input "Ann" the
     * preview reads "Hi Ann"; clearing the input sets the variable to "" and the placeholder
     * vanishes from the preview.
     */
    override fun onInputChanged(itemValue: ItemTemplatePreviewBean?, textValue: String) {
        if (!StringUtil.isEmpty(textValue)) {
            itemValue?.textValue = textValue
        } else {
            itemValue?.textValue = ""
        }
        // Rows for other placeholders only change their own text; those placeholders stay
        // unreplaced in the preview.
        when (itemValue?.key?.label) {
            "{{AgentPhoneNumber}}" -> {
                agentPhoneNumber = textValue
            }

            "{{ClientName}}" -> {
                clientName = textValue
            }

            "{{AgentName}}" -> {
                agentName = textValue
            }

            "{{ClientPhoneNumber}}" -> {
                clientPhoneNumber = textValue
            }
        }
        // Rows only exist when built from templateMessage, so it is set whenever this callback
        // fires.
        templateMessage!!.let { template ->
            val bodycomponents = template.components?.filter { it.type == "BODY" }

            bodycomponents?.let {
                if (!StringUtil.isEmpty(it.first().text_crm)) {

                    val regex = "(?<=\\}\\})"
                    // The preview is rebuilt from the original text_crm each time, so earlier
                    // replacements never pile up.
                    val strings = bodyComponent!!.text_crm.toString().split(regex.toRegex())
                    val intro_txt = bodyComponent!!.text_crm
                    var variableValue = intro_txt

                    for (i in strings.indices) {
                        if (!StringUtil.isEmpty(strings[i]) && strings[i].contains("{{") && strings[i].contains(
                                "}}"
                            )
                        ) {
                            var extractPlaceholder = extractPlaceholder(strings[i])

                            // replace swaps every occurrence, so a repeated placeholder is filled
                            // by its first piece and later pieces change nothing. A null variable
                            // keeps the placeholder text visible.
                            when (extractPlaceholder) {
                                "{{AgentPhoneNumber}}" -> {
                                    variableValue = variableValue?.replace(
                                        extractPlaceholder,
                                        agentPhoneNumber ?: extractPlaceholder
                                    )
                                }

                                "{{ClientName}}" -> {
                                    variableValue =
                                        variableValue?.replace(extractPlaceholder, clientName ?: extractPlaceholder)
                                }

                                "{{AgentName}}" -> {
                                    variableValue =
                                        variableValue?.replace(extractPlaceholder, agentName ?: extractPlaceholder)
                                }

                                "{{ClientPhoneNumber}}" -> {
                                    variableValue =
                                        variableValue?.replace(
                                            extractPlaceholder,
                                            clientPhoneNumber ?: extractPlaceholder
                                        )
                                }
                            }
                        }
                    }

                    // The preview only changes here; the rows hold the values that send uses.
                    viewDataBinding.tvPreviewBody.text = variableValue
                }
            }

        }


    }

    override fun getLayoutId(): Int = R.layout.activity_chat_template_message_preview
    /**
     * Cancel closes without posting; send validates the rows, builds the request and posts it.
     */
    override fun initListeners() {
        viewDataBinding.apply {
            cancelButton.setOnClickListener {
                finish()
            }
            sendButton.setOnClickListener {
                // "line" rows are separators and are never checked.
                val filter = previewAdapter.data.filter { item ->
                    item.key?.type != "line"
                }
                for (item in filter) {
                    // Each row type is checked on its own field; rows of any other type never
                    // block sending.
                    var isEmpty = when (item.key?.type) {
                        "image" -> {
                            StringUtil.isEmpty(item.imageUrl)
                        }

                        "text" -> {
                            StringUtil.isEmpty(item.textValue)
                        }

                        "file" -> {
                            StringUtil.isEmpty(item.fileUrl)
                        }
                        else -> false
                    }

                    // The first empty row stops sending with a warning that names its label, such
                    // as "{{ClientName}} is Not Empty".
                    if (isEmpty) {
                        ToastUtil.showWarningUtil(
                            this@TemplateMessagePreViewActivity,
                            item.key?.label + " is Not Empty"
                        )
                        return@setOnClickListener
                    }
                }

                // 创建 Input 对象
                val input = TemplateInputInput(templateMessage?.name, TemplateInputLanguage(templateMessage?.language), null,headerFile)

                val components = mutableListOf<TemplateInputComponents>()
                // A header component is built only when the template had a header and
                // initPreviewItems added a "Header" row.
                headerComponent?.let {
                    val itemHead = previewAdapter.data.filter { it1 ->
                        it1.key?.field ==("Header")
                    }
                    if (itemHead.isNotEmpty()) {
                        val component = TemplateInputComponents().apply {
                            type = "header"

                            // 创建 parameters 列表
                            val parameters = mutableListOf<TemplateInputParameter>()


                            // initPreviewItems adds at most one "Header" row, so the header
                            // carries one parameter, typed image or document by the row label.
                            val parameter = TemplateInputParameter()
                            previewAdapter.data.filter { it1 ->
                                it1.key?.field == ("Header")
                            }.forEach {
                                when (it.key?.label) {
                                    "Image URL" -> {
                                        parameter.type = "image"
                                        parameter.image = TemplateInputParameterImage(
                                            SessionState.buildApiUrl(it.imageUrl!!)
                                        )
                                    }

                                    "Document URL" -> {
                                        parameter.type = "document"
                                        parameter.document = TemplateInputParameterImage(
                                            SessionState.buildApiUrl(it.fileUrl!!),
                                            it.fileName
                                        )
                                    }

                                    else -> {

                                    }
                                }
                            }

                            parameters.add(parameter)

                            // 设置 component 的参数
                            this.parameters = parameters.toTypedArray()
                        }

                        components.add(component)
                    }


                }

                // 处理 BODY 组件
                bodyComponent?.let {
                    val component = TemplateInputComponents().apply {
                        type = "body"
                        // 创建 parameters 列表
                        val parameters = mutableListOf<TemplateInputParameter>()
                        // Body parameters follow row order, which is the order placeholders occur
                        // in the text, so a repeated placeholder adds one parameter per
                        // occurrence.
                        previewAdapter.data.filter { it1 ->
                            it1.key?.field == ("BodyText")
                        }.forEach {
                            parameters.add(
                                TemplateInputParameter(
                                    "text",
                                    it.textValue
                                )
                            )
                        }



                        // 设置 component 的参数
                        this.parameters = parameters.toTypedArray()
                    }
                    components.add(component)
                }

                // 设置 input 的 components
                input.components = components.toTypedArray()

                // The request is handed to observers of "messageTemplateData" and the screen
                // closes.
                val templateInputReq = TemplateInputReq(input)

                LiveEventBus
                    .get()
                    .with("messageTemplateData", TemplateInputReq::class.java)
                    .postValue(templateInputReq)
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    /**
     * Redraws the rows from their current values.
     */
    override fun onReset() {
        previewAdapter.notifyDataSetChanged()
    }

    /**
     * Extras are read before initPreviewItems because the body rows are prefilled from these
     * values.
     */
    override fun initBeforeViews() {
        setTitleText("")
        templateMessage = intent.getParcelableExtra("templateItem")
        clientName = intent.getStringExtra("ClientName")
        agentName = intent.getStringExtra("AgentName")
        agentPhoneNumber = intent.getStringExtra("AgentPhoneNumber")
        clientPhoneNumber = intent.getStringExtra("ClientPhoneNumber")
        initPreviewItems()

    }


    /*选择文件*/
    override fun onAddFile(itemValue: ItemTemplatePreviewBean?) {
        // The row is remembered because the picker result arrives later in onActivityResult;
        // request code 99 links the two.
        pendingItem = itemValue
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.type = "*/*"
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(fileIntent, 99)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 99 is handled; a cancelled pick does nothing.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            val check = FileChooseUtil.getPathFromUri(this, data?.data)
            // A "false" result from getPathFromUri stops with the file size warning and uploads
            // nothing.
            if (check == "false") {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                return
            }
            // Above API 29 the display name comes from FileUtil.uriToFileName; on older versions
            // it is the last segment of the resolved path, and a missing URI gives "".
            val att_name = if (Build.VERSION.SDK_INT > 29) {
                data?.data?.let {
                    FileUtil.uriToFileName(
                        it, this
                    )
                } ?: ""
            } else {
                data?.data?.let {
                    FileChooseUtil.getPath(
                        this, it
                    ).split("/").last()
                } ?: ""
            }
            // The path is what gets uploaded; att_name is passed separately as the upload's file
            // name.
            val filePath =
                FileChooseUtil.dealUriPath(this, data?.data)
            pendingItem?.let {
                // "File" is not "image", so the upload fills the row's file fields and the
                // document preview.
                uploadFiles(it, listOf(filePath), "File", listOf(att_name))
            }

        }
    }

    override fun onAddImage(
        item: ItemTemplatePreviewBean,
        maxCount: Int,
    ) {
        // The picker allows up to maxCount images; they are all uploaded, but only the first
        // result is kept on the row.
        PhotoPicker.getInstance().openPicker(
            this,
            maxCount, object : ImageListCallback {
                override fun onImagesSelected(images: MutableList<String>?) {
                    uploadFiles(item, images, "Image")
                }
            })
    }
}
