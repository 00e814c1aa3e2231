/*
 * Shows one new-development opportunity: its client, its current stage, a summary of its listing,
 * and three editable lists of stage fields (Reserved, Sale, Exchanged). setupAdapters builds empty
 * field items from the session's stage-field mapping. The detail query's observer stores the
 * opportunity and then queries its listing, and the listing observer binds both, merging the saved
 * field values into those items. Adapter callbacks for files, dates and images change the items in
 * place. Tapping bgView gathers all three lists into one save request, and the stage dropdown
 * either opens the close screen or saves a new stage name.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import lib.wheel.date.picker.DateSelectListener
import app.image.PhotoUploader
import app.image.PhotoPicker
import app.image.ImageListCallback
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import com.liulishuo.okdownload.OkDownloadProvider
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.FilterRow
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.sys.OppStageFieldsDetail
import com.priratec.opportunities.adapter.NewDevelopmentDetailsAdapter
import com.priratec.opportunities.bean.ItemNewDevDetailBean
import com.priratec.opportunities.bean.ListingData
import com.priratec.opportunities.bean.ListingDetailReq
import com.priratec.opportunities.bean.ListingDetailResp
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.NewDevOppDetailResp
import com.priratec.opportunities.bean.NewDevSaveFieldReq
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.StageFieldsR
import com.priratec.opportunities.bean.StageFieldsRLong
import com.priratec.opportunities.databinding.ActivityNewDevelopmentDetailBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.priratec.util.dp2px
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * Other screens reach this activity through ARouter by this path. The caller passes the
 * "oppoDetailId" and "oppoName" extras, which are read in initViews and initBeforeViews.
 */
@Route(path = "/opportunities/NewDevelopmentDetailActivity")
class NewDevelopmentDetailActivity : BaseActivity<ActivityNewDevelopmentDetailBinding>() {

    /**
     * Holds the "oppoDetailId" extra, or an empty string when it is missing. It is sent in the
     * detail query, in the close-screen bundle and as opportunityC in the field save request.
     */
    private var oppoDetailId: String? = null
    /**
     * Taken from the opportunity's listingC once the detail arrives, and used only to query the
     * listing detail.
     */
    private var listingId: String? = null
    /**
     * Set by bindOppDetail from the stage name. While it is true, tapping bgView shows a warning
     * and saves nothing.
     */
    private var stageClosed: Boolean = false
    /**
     * The item that opened the system file chooser. It is kept across startActivityForResult so
     * onActivityResult knows which field gets the uploaded file.
     */
    private var selectedItem: ItemNewDevDetailBean? = null
    /**
     * All three adapters are created in setupAdapters. Touching them before that call throws,
     * because they are lateinit.
     */
    private lateinit var reservedAdapter: NewDevelopmentDetailsAdapter
    private lateinit var saleAdapter: NewDevelopmentDetailsAdapter
    private lateinit var exchangedAdapter: NewDevelopmentDetailsAdapter
    /**
     * The last successful listing response. It stays null when the listing query fails.
     */
    private var listingDetail: ListingDetailResp? = null
    /**
     * The first record of the detail response, or null when that list is empty. Reads use ?., so a
     * null record leaves blanks rather than crashing.
     */
    private var oppDetail: NewDevOppDetailResp? = null
    /**
     * Built on the first dropdown tap and then reused. It lives on the activity, so a later
     * StageDropDownListener still shows the items the popup was first built with.
     */
    private var popupMenu: PopupMenuBuilder? = null

    /**
     * Filled in setupAdapters and handed to the matching adapter. mergeFieldValue,
     * collectFieldValues and the caption handler change these items in place, and the adapters are
     * then notified.
     */
    private var reservedList: ArrayList<ItemNewDevDetailBean> = ArrayList()
    private var saleList: ArrayList<ItemNewDevDetailBean> = ArrayList()
    private var exchangedList: ArrayList<ItemNewDevDetailBean> = ArrayList()
    private val viewModel by viewModel<OpportunitiesViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_new_development_detail
    }

    /**
     * 通知 Adapter 刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdaptersChanged() {
        // All three lists are refreshed because the date and upload callbacks only hold the item,
        // not the list it belongs to.
        reservedAdapter.notifyDataSetChanged()
        saleAdapter.notifyDataSetChanged()
        exchangedAdapter.notifyDataSetChanged()

    }

    /**
     * 切换状态
     */
    private fun changeStage(status: String) {
        // The closing stages are matched by literal text. A popup entry counts as closing only if
        // its resource string reads exactly "Closed Won" or "Closed Lost"; any other entry goes
        // down the confirm-and-save path.
        val isClosed = status == "Closed Won"
                || status == "Closed Lost"

        if (isClosed) {
            // The close screen gets the target status, the opportunity id and the client id. The
            // client id is null when the detail has no client.
            val bundle = Bundle().apply {
                putString("oppoCloseStatus", status)
                putString("oppoDetailId", oppoDetailId)
                putString("contactId", oppDetail?.clientR?.id)
            }
            ARouterUtils.navigation(
                "/opportunities/CloseNewDevelopmentActivity",
                bundle
            )
        } else {
            // Builds a message such as "<from> Reserved <to> Sale", where the connecting words
            // come from string resources and the first stage is the current one.
            val from = getString(R.string.oppo_confirm_tips_from)
            val to = getString(R.string.oppo_confirm_tips_to)
            val message = "$from ${oppDetail?.stageName} $to $status"
            DialogUtils.showTipsDialog(
                this,
                title = getString(R.string.lb_confirm),
                content = message,
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        // The saveNewDevOppResult observer in initData dismisses this loading
                        // indicator.
                        showLoading()
                        viewModel.saveNewDevOpp(
                            OppSaveReq(id = oppDetail?.id, stageName = status)
                        )
                    }
                }, cancelListener = DialogCancelListener
            )
        }
    }

    /**
     * A shared, stateless listener. Cancelling the confirm dialog only dismisses any snackbar
     * shown through SnackbarUtils.
     */
    object DialogCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }

    /**
     * 转换为 StageFieldsRLong 列表
     */
    private fun toStageFieldsLong(list: List<StageFieldsR>): List<StageFieldsRLong> =
        list.map { stage ->
            StageFieldsRLong().apply {
                // Every field is copied as it is except valueDateTime.
                fieldC = stage.fieldC
                id = stage.id
                labelC = stage.labelC
                name = stage.name
                opportunityC = stage.opportunityC
                stageC = stage.stageC
                typeC = stage.typeC
                valueCheckboxC = stage.valueCheckboxC
                valueNumberC = stage.valueNumberC
                _valueTextAreaC = stage._valueTextAreaC
                valueTextC = stage.valueTextC
                currencyIsoCode = stage.currencyIsoCode
                valueDate = stage.valueDate
                // The server date-time is first normalised by DateFormatUtil, then parsed with the
                // dateFormatYMDHMS pattern into epoch milliseconds. The date picker writes that
                // same form in onChooseDateTime.
                valueDateTime = DateUtil.getMillisecondsByFormat(
                    DateFormatUtil.getFormatedDate(
                        stage.valueDateTime
                    ), DateUtil.dateFormatYMDHMS
                )
            }
        }

    // region Data Binding

    @SuppressLint("SetTextI18n")
    private fun bindListingDetail(listing: ListingDetailResp?) {
        // Only the first listing entry is shown. An empty listingData list gives null.
        val data: ListingData? = listing?.listingData?.firstOrNull()
        // Only the first listing entry is used. A missing entry blanks the name.
        viewDataBinding.layoutListingDetail.nameText.text = data?.nameC ?: ""

        // New Development 标签
        if (data?.selectPropertyR?.newDevelopmentC == true) {
            // The tag is shown only when the property's newDevelopmentC flag is exactly true.
            viewDataBinding.layoutListingDetail.newDevelopmentText.visibility = View.VISIBLE

            viewDataBinding.layoutListingDetail.newDevelopmentText.text = "New Development"

            // With a non-empty stage on the listing's first opportunity, the tag reads, for
            // example, "New Development:Reserved". Otherwise it keeps the plain label.
            if (data?.opportunitiesR?.get(0)?.stageName != null
                && data.opportunitiesR?.get(0)?.stageName!!.length > 0
            ) {

                viewDataBinding.layoutListingDetail.newDevelopmentText.text =
                    "New Development:${data.opportunitiesR?.get(0)?.stageName}"

            }

        } else {
            viewDataBinding.layoutListingDetail.newDevelopmentText.visibility = View.GONE
        }

        // Both chips are hidden when both values are missing. Otherwise each chip is shown only
        // when its own value exists, and the other keeps its layout default.
        if (data?.listingTypeC == null && data?.selectUnitR?.estateTypeC == null) {
            viewDataBinding.layoutListingDetail.listTypeText.visibility = View.GONE
            viewDataBinding.layoutListingDetail.propTypeText.visibility = View.GONE
        } else {
            if (data?.listingTypeC != null) {
                viewDataBinding.layoutListingDetail.listTypeText.visibility = View.VISIBLE
                viewDataBinding.layoutListingDetail.listTypeText.text = buildListingTypeText(data)
            }

            if (data?.selectUnitR?.estateTypeC != null) {
                viewDataBinding.layoutListingDetail.propTypeText.visibility = View.VISIBLE
                viewDataBinding.layoutListingDetail.propTypeText.text = data?.selectUnitR?.estateTypeC
            }
        }

        // Area, unit and address are written only when an entry exists. Otherwise their previous
        // texts stay.
        data?.let {
            viewDataBinding.layoutListingDetail.areaText.text = buildAreaText(it)
            viewDataBinding.layoutListingDetail.unitText.text = buildUnitText(it)
            viewDataBinding.layoutListingDetail.addressText.text =
                data?.selectPropertyR?.showLocationC ?: "-"
        }

        // The key icon is dimmed to 30% unless haveKeysC is exactly true.
        if (data?.haveKeysC == true) {
            viewDataBinding.layoutListingDetail.keyImage.alpha = 1.0f
        } else {
            viewDataBinding.layoutListingDetail.keyImage.alpha = 0.3f
        }

        // The listed price goes through StringUtil.replaceDot and toFormatPrice, followed by the
        // listing's currency code. A null or empty price shows "-".
        if (data?.listedPriceC != null && data.listedPriceC.length > 0) {
            viewDataBinding.layoutListingDetail.priceText.text =
                "${StringUtil.replaceDot(data.listedPriceC)?.let { TextUtil.run { it.toFormatPrice() } }} ${data.currencyIsoCode}"
        } else {
            viewDataBinding.layoutListingDetail.priceText.text = "-"
        }


        // The converted price appears only when the listing currency differs from the session
        // currency and convertPriceC exists. The label then uses the user's currency code. When
        // currencyIsoCode is null, visibility is left as it is.
        if (data?.currencyIsoCode != null) {
            if (!SessionState.isCurrencyMatch(data.currencyIsoCode)) {
                val convertPrice = data?.convertPriceC
                if (convertPrice != null) {
                    viewDataBinding.layoutListingDetail.coverPriceText.visibility = View.VISIBLE
                    viewDataBinding.layoutListingDetail.coverPriceText.text =
                        "(${TextUtil.run { StringUtil.replaceDot(convertPrice).toFormatPrice() }} ${SessionState.loginResp?.userInfo?.currencyCode})"
                }
            } else {
                viewDataBinding.layoutListingDetail.coverPriceText.visibility = View.GONE
            }
        }

        data?.selectedAdditionalImagesC?.let {
            // The images field is a semicolon-separated list, and only its first entry becomes the
            // cover. For example, "a.jpg;b.jpg" gives "a.jpg".
            val coverUrl = it.split(";")[0]

            viewDataBinding.layoutListingDetail.listingImage.load(
                SessionState.buildApiUrl(
                    coverUrl
                )
            ) {
                error(com.priratec.common.R.mipmap.img_data_empty)
                placeholder(com.priratec.common.R.mipmap.img_data_empty)
                // A 16dp corner radius is converted to pixels with the OkDownloadProvider context.
                // The fallback below uses the same rounding.
                transformations(RoundedCornersTransformation(dp2px(OkDownloadProvider.context, 16f).toFloat()))
            }
        } ?: viewDataBinding.layoutListingDetail.listingImage.load(com.priratec.common.R.mipmap.img_data_empty) {
            transformations(RoundedCornersTransformation(dp2px(OkDownloadProvider.context, 16f).toFloat()))
        }

        // Hidden first so a stale badge never remains. Sole agency wins over joint sole agency
        // when both flags are set.
        viewDataBinding.layoutListingDetail.signImage.visibility = View.GONE

        if (data?.soleAgencyC == true) {
            viewDataBinding.layoutListingDetail.signImage.visibility = View.VISIBLE
            viewDataBinding.layoutListingDetail.signImage.setImageResource(R.mipmap.icon_soleagency_new)
        } else if (data?.jointSoleAgencyC == true) {
            viewDataBinding.layoutListingDetail.signImage.visibility = View.VISIBLE
            viewDataBinding.layoutListingDetail.signImage.setImageResource(R.mipmap.icon_jointsoleagency_new)
        }

        // A closed listing status takes precedence over "Active - Not Published". Any other status
        // leaves the badge hidden.
        viewDataBinding.layoutListingDetail.statusImage.visibility = View.GONE

        if (Constant.closedStatusSet.contains(data?.listingStatusC)) {

            viewDataBinding.layoutListingDetail.statusImage.visibility = View.VISIBLE
            viewDataBinding.layoutListingDetail.statusImage.setImageResource(R.mipmap.listing_stage_close)

        } else if (data?.listingStatusC == "Active - Not Published") {

            viewDataBinding.layoutListingDetail.statusImage.visibility = View.VISIBLE
            viewDataBinding.layoutListingDetail.statusImage.setImageResource(R.mipmap.listing_stage_not_published)

        }

        // These two rows are hidden on every bind on this screen.
        viewDataBinding.layoutListingDetail.price2Layout.visibility = View.GONE
        viewDataBinding.layoutListingDetail.listingTypeLayout.visibility = View.GONE

    }

    /**
     * Example: alias "12A", floor type "High" and bedroom "3" give "12A, High  | 3 Rooms". A null
     * alias leaves a leading space, and a missing floor type prints 0. Single Dwelling and
     * Community estates get only the room text.
     */
    private fun buildUnitText(data: ListingData): String {
        val unitBuilder = StringBuilder()

        val floorAlias = if (data.selectUnitR?.floorAliasC == null) {
            ""
        } else {
            "${data?.selectUnitR?.floorAliasC}".plus(",")
        }

        // 层数
        val floor = data?.selectUnitR?.floorTypeC ?: 0

        // Estate Type 为 Single Dwelling 或 Community 时仅显示卧室信息

        if (data?.selectUnitR?.estateTypeC != "Single Dwelling" && data?.selectUnitR?.estateTypeC != "Community") {
            unitBuilder.append(floorAlias).append(" ").append(floor).append("  | ")
            unitBuilder.append(buildBedroomText(data))
        } else {
            unitBuilder.append(buildBedroomText(data))
        }

        return unitBuilder.toString()
    }

    /**
     * 构建条目类型文案
     */
    private fun buildListingTypeText(data: ListingData): String {
        // "Purchase" is shown as "Sale", and any other type is shown unchanged. The only caller
        // passes non-null types.
        return (if (data.listingTypeC.equals("Purchase")) {
            "Sale"
        } else {
            data.listingTypeC
        }).toString()
    }

    /**
     * 构建卧室信息文案
     */
    private fun buildBedroomText(data: ListingData): String {
        // "0" and "1" take the singular. For example, "2" gives "2 Rooms", "1" gives "1 Room", and
        // a missing count gives "0 Room".
        val totalBedroom = data?.selectUnitR?.bedroomC ?: "0"
        val bedroomText = "Rooms"

        val number = if (totalBedroom != "0" && totalBedroom != "1") bedroomText else "Room"

        return "$totalBedroom $number"
    }

    /**
     * 将单位转换为缩写
     */
    private fun toUnitAbbreviation(unit: String): String {
        // Unknown measures, including an empty one, pass through unchanged.
        return when (unit) {
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            "Acre" -> "AC"
            "Hectare" -> "HA"
            else -> unit
        }
    }

    /**
     * 创建阶段字段条目
     */
    private fun createStageItem(
        item: OppStageFieldsDetail,
        stage: String
    ): ItemNewDevDetailBean {
        // Builds an empty value for a configured field. Its id stays unset until mergeFieldValue
        // copies one from the server.
        return ItemNewDevDetailBean(
            item,
            StageFieldsRLong().apply {
                // The config's field name is the key that mergeFieldValue uses to match server
                // records.
                fieldC = item.field
                labelC = item.label
                stageC = stage
                // stageCurrency is set to the stage too, so an inter-price field's currency half
                // is saved under the same stage as its price half.
                stageCurrency = stage
                typeC = StringUtil.getTypeForNewDevelopment(item.type)
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    private fun bindOppDetail(detail: NewDevOppDetailResp?) {
        // With no photo URL the default avatar is shown. Otherwise the URL is loaded
        // circle-cropped, and the default covers loading and errors.
        if (detail?.clientR?.photoURLC == null) {
            viewDataBinding.imgUser.load(R.mipmap.img_user_default)
        } else {

            viewDataBinding.imgUser.load(
                SessionState.buildApiUrl(
                    detail.clientR?.photoURLC ?: ""
                )
            ) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }

        }

        viewDataBinding.tvUserName.text = detail?.clientR?.name

        // Any stage other than the two closed ones, including a null detail, counts as open. The
        // colour of bgView (the save control) signals whether saving is allowed.
        if (detail?.stageName != "Closed Won" && detail?.stageName != "Closed Lost") {
            viewDataBinding.bgView.setBackgroundResource(R.color.main_color_2)
            stageClosed = false
        } else {
            viewDataBinding.bgView.setBackgroundResource(R.color.gray_color_4)
            stageClosed = true
        }

        // 阶段名称
        viewDataBinding.tvDropDown.text =
            StringUtil.isEmptyValue(detail?.stageName)

        // Each server field is merged into all three lists, because the record does not say which
        // list holds it. Fields with no matching item are dropped.
        detail?.stageFieldsR?.let { stages ->
            toStageFieldsLong(stages).forEach { itemDetail ->
                mergeFieldValue(itemDetail, reservedList)
                mergeFieldValue(itemDetail, saleList)
                mergeFieldValue(itemDetail, exchangedList)
            }

            reservedAdapter.notifyDataSetChanged()
            saleAdapter.notifyDataSetChanged()
            exchangedAdapter.notifyDataSetChanged()
        }

    }
    // endregion

    // region Image Picking & Upload

    private fun pickImages(bean: ItemNewDevDetailBean, maxCount: Int) {
        // At most maxCount photos can be picked, and the chosen local paths are uploaded with type
        // "image" into this item.
        PhotoPicker.getInstance().openPicker(this, maxCount, object : ImageListCallback {
            override fun onImagesSelected(images: MutableList<String>?) {

                uploadFiles(bean, images, "image")
            }

        })

    }

    /**
     * The request lists Reserved, then Sale, then Exchanged fields. Inter-price fields expand to
     * two records each.
     */
    private fun saveFieldValues() {
        val list = mutableListOf<StageFieldsRLong>()
        list.addAll(collectFieldValues(reservedList))
        list.addAll(collectFieldValues(saleList))
        list.addAll(collectFieldValues(exchangedList))

        // The stageFields observer dismisses this loading indicator.
        showLoading()
        viewModel.saveNewDevOppStageFieldValue(
            NewDevSaveFieldReq(
                opportunityC = oppoDetailId,
                stageFieldsR = list
            )
        )
    }

    /**
     * Shows the stage popup for the given stage names. Picking one hands its text to changeStage.
     */
    inner class StageDropDownListener(private val list: MutableList<String>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (popupMenu != null) {
                // Reuses the popup built on the first tap, so a list passed in later is not shown.
                popupMenu!!.show()
            } else {
                popupMenu = PopupMenuBuilder(this@NewDevelopmentDetailActivity)
                popupMenu?.builder()?.setCancelable(
                    true
                )?.setCanceledOnTouchOutside(true)?.setItems(
                    list, StageItemSelectListener()
                )?.create()
                popupMenu?.show()
            }
        }

        inner class StageItemSelectListener : PopupMenuBuilder.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position indexes the same list the popup was built from, so the chosen text
                // becomes the new stage.
                changeStage(list[position])
            }
        }
    }

    /**
     * Example: 800 Square Foot gross and 600 Square Foot saleable give "800 SQFT (G) | 600 SQFT
     * (S) ". Missing sizes print "-".
     */
    private fun buildAreaText(data: ListingData): String {
        val gross = data.selectUnitR?.Gross__c ?: "-"
        val grossMeasure = data.selectUnitR?.Gross_Measure__c ?: ""
        val saleable = data.selectUnitR?.Saleable__c ?: "-"
        val saleableMeasure = data.selectUnitR?.Saleable_Measure__c ?: ""
        return "$gross ${toUnitAbbreviation(grossMeasure)} (G) | $saleable ${toUnitAbbreviation(saleableMeasure)} (S) "
    }

    /**
     * Closed opportunities get a disabled dropdown with no arrow, and no click listener is set in
     * that case.
     */
    private fun updateStageDropdown(stageName: String?) {
        if (stageName == "Closed Won" || stageName == "Closed Lost") {
            viewDataBinding.tvDropDown.isEnabled = false
            viewDataBinding.imgDropDown.visibility = View.GONE
        } else {
            viewDataBinding.tvDropDown.isEnabled = true
            viewDataBinding.imgDropDown.visibility = View.VISIBLE
            val stages = mutableListOf<String>()
            // Agents and Leaders are offered only the two closing stages. Other roles also get
            // Reserved, Sale and Exchanged, in that order.
            val roleName = SessionState.rolesParm.roleName()
            if (roleName != "Agent" && roleName != "Leader") {
                stages.add(getString(R.string.oppo_status_reserved))
                stages.add(getString(R.string.oppo_status_sale))
                stages.add(getString(R.string.oppo_status_Exchanged))
            }
            stages.add(getString(R.string.oppo_stage_closed_won))
            stages.add(getString(R.string.oppo_stage_close_lost))
            viewDataBinding.tvDropDown
                .setOnClickListener(StageDropDownListener(stages))
        }
    }

    /**
     * One listener is shared by all three adapters. Every edit goes straight into the item's value
     * and is sent only when bgView is tapped.
     */
    private val itemListener = object : NewDevelopmentDetailsAdapter.OnItemActionListener {
        override fun onChooseFile(item: ItemNewDevDetailBean) {
            selectedItem = item
            // Opens any openable file type. Request code 99 is matched in onActivityResult.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            startActivityForResult(intent, 99)
        }

        override fun onChooseDateTime(item: ItemNewDevDetailBean) {
            val dialog = DatePickDialog().apply {
                setConfirmListener(object : DateSelectListener {
                    override fun onDateSelected(date: Date) {
                        // Stored as epoch milliseconds, the same form toStageFieldsLong produces.
                        item.value.valueDateTime = date.time
                        notifyAdaptersChanged()
                    }
                })
            }
            dialog.show(supportFragmentManager, "showDataTimeDialog")
        }

        override fun onChooseImages(item: ItemNewDevDetailBean, maxCount: Int) {
            pickImages(item, maxCount)
        }
    }
    // endregion

    override fun initViews() {

        // A missing extra becomes an empty string, and the detail query is still sent.
        oppoDetailId = intent.getStringExtra("oppoDetailId") ?: ""
        // The listing observer dismisses this indicator, as does a failed detail response.
        showLoading()
        viewModel.queryNewDevOppDetail(
            this, NewDevOppDetailReq(oppoDetailId)
        )

    }

    override fun initData() {
        // Opportunity detail arrives first, and only then is the listing queried. Binding waits
        // for the listing response.
        viewModel.newDevOppDetail.observe(this) { resp ->
            if (!checkResponse(resp)) {
                dismissLoading()
                return@observe
            }
            // Only the first record of the response is used.
            oppDetail = resp.data?.dataobj?.firstOrNull()
            listingId = oppDetail?.listingC
            // The dropdown is set up before the listing loads, so it works even if the listing
            // query fails.
            updateStageDropdown(oppDetail?.stageName)
            // The query is sent even when listingId is null.
            viewModel.queryListingDetail(
                ListingDetailReq(
                    listingId
                )
            )
        }

        // On failure the opportunity is still bound, without listing data.
        viewModel.listingDetail.observe(this, Observer<BaseResp<ListingDetailResp>>
        { resp ->
            dismissLoading()
            if (!checkResponse(resp)) {
                bindOppDetail(oppDetail)
                return@Observer
            }

            listingDetail = resp.data?.dataobj
            bindListingDetail(listingDetail)
            bindOppDetail(oppDetail)

        })

        // Entries whose conversion gives null are skipped, and the same rows go to all three
        // adapters. An empty result is ignored, so the adapters keep their earlier rows.
        viewModel.metaPickListData.observe(this) { metaPickListData ->

            if (metaPickListData.isNotEmpty()) {

                val resultList = mutableListOf<FilterRow>()
                metaPickListData.forEach {
                    it.toFilterRow()?.let { it1 -> resultList.add(it1) }
                }
                reservedAdapter.setFilterRows(resultList)
                saleAdapter.setFilterRows(resultList)
                exchangedAdapter.setFilterRows(resultList)

            }

        }



        // Handles the stage-change save. The dropdown text shows the stage the server returns;
        // stageClosed and the dropdown items are not updated here.
        viewModel.saveNewDevOppResult.observe(this) { resp ->
            dismissLoading()
            if (!checkResponse(resp)) return@observe
            ToastUtil.showSuccessUtil(
                this, getString(
                    R.string.saved_successfully
                )
            )

            viewDataBinding.tvDropDown.text =
                StringUtil.isEmptyValue(resp.data?.dataobj?.stageName)

            // Posts an empty string on the "isSaveNewDevelopment" key so observers of that key
            // learn that a save happened.
            val mSaveNewDevelopment = LiveDataBus.get()
                .with("isSaveNewDevelopment", String::class.java)
            mSaveNewDevelopment?.postValue("")


        }

        // Handles the stage-field save. A successful response with no data object is still
        // reported as a failure.
        viewModel.stageFields.observe(this) { resp ->
            dismissLoading()
            if (!checkResponse(resp)) return@observe
            if (resp.data?.dataobj != null) {
                ToastUtil.showSuccessUtil(
                    this, getString(
                        R.string.saved_successfully
                    )
                )
            } else {
                ToastUtil.showErrorUtil(
                    this, getString(
                        R.string.saved_failed
                    )
                )
            }
        }



        // A caption edit updates every image with the same id across all three lists. Each image
        // field's JSON in _valueTextAreaC is then rebuilt so the next save carries the caption.
        // The adapters are not notified here.
        LiveDataBus.get().with("edit_caption_pull", ImageInfoResp::class.java).observe(this) { info ->
            reservedList.forEach { item ->
                if (item.key?.type == "image") {
                    item.value.valueTextAreaC.forEach { image ->
                        if (image.id == info.id) {
                            image.caption = info.caption
                        }
                    }

                    item.value._valueTextAreaC =
                        StringUtil.formatJson(
                            item.value.valueTextAreaC
                        )

                }
            }

            saleList.forEach { item ->
                if (item.key?.type == "image") {
                    item.value.valueTextAreaC.forEach { image ->
                        if (image.id == info.id) {
                            image.caption = info.caption
                        }
                    }

                    item.value._valueTextAreaC =
                        StringUtil.formatJson(
                            item.value.valueTextAreaC
                        )

                }
            }

            exchangedList.forEach { item ->
                if (item.key?.type == "image") {
                    item.value.valueTextAreaC.forEach { image ->
                        if (image.id == info.id) {
                            image.caption = info.caption
                        }
                    }

                    item.value._valueTextAreaC =
                        StringUtil.formatJson(
                            item.value.valueTextAreaC
                        )

                }
            }


        }

    }

    override fun initListeners() {
        // Back just finishes the activity. Unsaved field edits are lost.
        viewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        // bgView acts as the save button for all stage fields.
        viewDataBinding.bgView.setOnClickListener {
            if (stageClosed) {
                ToastUtil.showWarningUtil(this, getString(R.string.cannot_operate))
            } else {
                saveFieldValues()
            }
        }


        // Opens the client's contact page. The session skin chooses which contact screen route is
        // used.
        viewDataBinding.ivContact.setOnClickListener {
            val bundle = Bundle().apply {
                putString("id", StringUtil.isEmptyValue(oppDetail?.clientR?.id))
            }
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation(
                    "/contact/eu19/EU19ContactDetailsActivity",
                    bundle
                )
            } else {
                ARouterUtils.navigation(
                    "/contact/NewContactDetailsActivity",
                    bundle
                )
            }

        }


    }

    override fun initBeforeViews() {
        // The title comes from the "oppoName" extra, or is blank when that extra is missing.
        val oppoName = intent.getStringExtra("oppoName") ?: ""
        viewDataBinding.tvTitle.text = oppoName

        // Runs the adapter and field-list setup.
        setupAdapters()

    }

    /**
     * The adapters are always created, so later notify calls are safe from lateinit errors. The
     * lists and RecyclerViews are set up only when the session has a stage-field mapping.
     */
    private fun setupAdapters() {
        reservedAdapter = NewDevelopmentDetailsAdapter(itemListener)
        saleAdapter = NewDevelopmentDetailsAdapter(itemListener)
        exchangedAdapter = NewDevelopmentDetailsAdapter(itemListener)

        // 初始化 字段列表
        if (SessionState.systemInfo?.oppStageFieldsMappingC != null) {
            // Cleared first so a repeat call does not duplicate items.
            reservedList.clear()
            saleList.clear()
            exchangedList.clear()

            val reservedFields =
                SessionState.systemInfo?.oppStageFieldsMappingC?.reserved
            val saleFields = SessionState.systemInfo?.oppStageFieldsMappingC?.sale
            val exchangeFields =
                SessionState.systemInfo?.oppStageFieldsMappingC?.exchanged

            // Only fields whose enabled flag is exactly true become items. A null flag counts as
            // disabled.
            reservedFields?.let { list ->
                list.filter { it.enabled == true }
                    .forEach { detail ->
                        reservedList.add(
                            createStageItem(
                                detail,
                                "Reserved"
                            )
                        )
                    }
            }
            saleFields?.let { list ->
                list.filter { it.enabled == true }
                    .forEach { detail ->
                        saleList.add(
                            createStageItem(
                                detail,
                                "Sale"
                            )
                        )
                    }
            }
            exchangeFields?.let { list ->
                list.filter { it.enabled == true }
                    .forEach { detail ->
                        exchangedList.add(
                            createStageItem(
                                detail,
                                "Exchanged"
                            )
                        )
                    }
            }

            // Each stage list gets its own vertical RecyclerView.
            viewDataBinding.rvReserved.layoutManager = LinearLayoutManager(this)
            viewDataBinding.rvReserved.adapter = reservedAdapter

            viewDataBinding.rvSale.layoutManager = LinearLayoutManager(this)
            viewDataBinding.rvSale.adapter = saleAdapter

            viewDataBinding.rvExchanged.layoutManager = LinearLayoutManager(this)
            viewDataBinding.rvExchanged.adapter = exchangedAdapter

            // The adapters receive these lists, which the rest of the activity keeps changing in
            // place.
            reservedAdapter.setNewInstance(reservedList)
            saleAdapter.setNewInstance(saleList)
            exchangedAdapter.setNewInstance(exchangedList)


        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the file chooser started in onChooseFile, with a content
        // URI, is handled.
        if (requestCode == 99 && resultCode == RESULT_OK && data?.data != null) {
            // When getPathFromUri returns the text "false", a file-size warning is shown and
            // nothing is uploaded.
            if (FileChooseUtil.getPathFromUri(
                    this,
                    data?.data
                )=="false"
                ) {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                return
            }
            data?.data?.let { uri ->
                FileUtil.uriToFileName(
                    uri,
                    this
                )
            }
            // The resolved path is uploaded as type "file" into the item saved in selectedItem.
            var filePath = FileChooseUtil.dealUriPath(
                this,
                data?.data
            )
            uploadFiles(
                selectedItem,
                listOf(filePath), "file"
            )
        }
    }

    private fun uploadFiles(
        bean: ItemNewDevDetailBean?,
        filesPath: List<String>?,
        type: String
    ) {
        // The uploader is configured and started in one chain. onStart shows loading, and onError
        // hides it and shows any message.
        PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onError(msg: String?) {
                    dismissLoading()
                    msg?.let {
                        ToastUtil.showErrorUtil(
                            this@NewDevelopmentDetailActivity,
                            it
                        )
                    }
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {

                }

                override fun onUploadResult(
                    resultsName: List<String>?,
                    resultsUrl: Array<String>?
                ) {

                    // Each returned URL is paired with the name at the same index. For example,
                    // two URLs give two ImageInfoResp entries, each tagged with the upload type.
                    // An empty URL array leaves the item unchanged.
                    dismissLoading()
                    resultsUrl?.let {
                        if (it.isNotEmpty()) {
                            val list = mutableListOf<ImageInfoResp>()
                            for (index in it.indices) {
                                list.add(
                                    ImageInfoResp(
                                        it[index],
                                        resultsName?.get(index),
                                        type
                                    )
                                )
                            }
                            // Replaces rather than adds to the pending files. The JSON in
                            // _valueTextAreaC is what collectFieldValues later sends.
                            bean!!.value.newFileTextArea = list
                            bean.value._valueTextAreaC =
                                StringUtil.formatJson(
                                    bean.value.newFileTextArea
                                )
                            notifyAdaptersChanged()
                        }
                    }
                }
            })
            .upload()
    }

    /**
     * 收集字段值
     */
    private fun collectFieldValues(adapterList: ArrayList<ItemNewDevDetailBean>): List<StageFieldsRLong> {
        // Each item's pending file list is emptied while it is collected. Files already serialized
        // into _valueTextAreaC are still sent.
        val list = mutableListOf<StageFieldsRLong>()
        adapterList.forEach { itemDetail ->
            (itemDetail.value.newFileTextArea as MutableList).clear()
            // 处理 interprice 类型拆分为两条
            if (itemDetail.key?.cpnConfig?.ioConfig?.fieldPrice == "${itemDetail.value.fieldC}_Price") {
                list.add(
                    StageFieldsRLong(
                        fieldC = itemDetail.key.cpnConfig?.ioConfig?.fieldPrice,
                        id = itemDetail.value.id,
                        labelC = itemDetail.key.cpnConfig?.ioConfig?.fieldPrice,
                        stageC = itemDetail.value.stageC,
                        typeC = "Number",
                        valueNumberC = itemDetail.value.valueNumberC
                    )
                )
                list.add(
                    StageFieldsRLong(
                        fieldC = itemDetail.key.cpnConfig?.ioConfig?.fieldCurrency,
                        id = itemDetail.value.idCurrency,
                        labelC = itemDetail.key.cpnConfig?.ioConfig?.fieldCurrency,
                        stageC = itemDetail.value.stageCurrency,
                        typeC = "Text",
                        valueTextC = itemDetail.value.valueTextC
                    )
                )
            } else {
                // Other items are sent as their own value object, with no copy made here.
                list.add(itemDetail.value)
            }
        }
        return list
    }

    /**
     * 合并字段值
     */
    private fun mergeFieldValue(
        itemDetail: StageFieldsRLong,
        list: ArrayList<ItemNewDevDetailBean>
    ) {
        // Inter-price items are filled half by half. A matching price field sets the number, stage
        // and id, and a matching currency field sets the text, currency stage and currency id.
        list.forEach { value ->
            if (value.key?.type == "inter-price") {
                if (value.key.cpnConfig?.ioConfig?.fieldPrice == itemDetail.fieldC) {
                    value.value.valueNumberC = itemDetail.valueNumberC
                    value.value.stageC = itemDetail.stageC
                    value.value.id = itemDetail.id
                }
                if (value.key.cpnConfig?.ioConfig?.fieldCurrency == itemDetail.fieldC) {
                    value.value.valueTextC = itemDetail.valueTextC
                    value.value.stageCurrency = itemDetail.stageC
                    value.value.idCurrency = itemDetail.id
                }
            } else {
                // Other items have their whole value replaced by the server record, so the
                // template's stageCurrency and type give way to the server's values.
                if (value.key?.field == itemDetail.fieldC) {
                    // 进行替换
                    value.value =itemDetail
                }
            }
        }
    }

}
