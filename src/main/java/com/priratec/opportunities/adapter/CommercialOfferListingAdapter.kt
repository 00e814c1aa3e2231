/*
 * Binds each commercial listing row of an offer screen: type labels, area, address, price,
 * converted price, image, agency and stage badges, and a nested list of that listing's offers.
 * convert is the entry point for each row. It sets or hides each view it toggles on every call, so
 * a recycled row keeps nothing from the listing it showed before. getAreaText,
 * getUnitOfMeasurementData and getListListtype turn raw field values into display text. The
 * add-offer button is registered as a child click view, and setOppoId should be called before rows
 * are bound because convert passes the stored id to each nested offer adapter.
 */
package com.priratec.opportunities.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.opportunities.R
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.priratec.util.dp2px
import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class CommercialOfferListingAdapter : BaseAdapter<CommercialListingsResp>
    (R.layout.item_commercial_opp_offer_listing) {
    /**
     * Built once; each row's add-offer button gets its own copy of it.
     */
    private val borderDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4F)
            .setStrokeColor(ContextCompat.getColor(context, R.color.buttonNormalBgBolor))
            .setStrokeWidth(1F)
            .build()
    }
    /**
     * Opportunity id handed to every nested OfferItemAdapter in convert; rows already bound keep
     * the value they were built with until they are bound again.
     */
    private var oppoId = ""

    init {
        // Registers the add-offer button so its taps go to the adapter's child-click listener
        // instead of the row's own click handler set in convert.
        addChildClickViewIds(R.id.llAddOffer)
    }

    fun setOppoId(oppoId: String) {
        this.oppoId = oppoId
    }

    /**
     * Street Shop, Simple Shed and Warehouse listings take their area from selectPropertyR; every
     * other estate type, including null, reads selectUnitR. Both branches build "value
     * unit(areaGLN)", for example a "Square Foot" measure gives the unit part "SQFT".
     */
    private fun getAreaText(listingData: CommercialListingsResp?): String? {
        var text: String? = ""
        text = if (listingData?.estateTypeC == "Street Shop"
            || listingData?.estateTypeC == "Simple Shed"
            || listingData?.estateTypeC == "Warehouse"
        ) {
            String.format(
                "%s %s(%s)",
                StringUtil.isEmptyValues(listingData?.selectPropertyR?.unitAreaC?.let {
                    TextUtil.toRoomFormat(it)
                }),
                getUnitOfMeasurementData(listingData?.selectPropertyR?.unitAreaMeasureC ?: ""),
                StringUtil.isEmptyValues(listingData?.selectPropertyR?.areaGLN)
            )
        } else {
            String.format(
                "%s %s(%s)",
                StringUtil.isEmptyValues(listingData?.selectUnitR?.unitAreaC?.let {
                    TextUtil.toRoomFormat(
                        it
                    )
                }),
                getUnitOfMeasurementData(listingData?.selectUnitR?.unitAreaMeasureC ?: ""),
                StringUtil.isEmptyValues(listingData?.selectUnitR?.areaGLN)
            )
        }
        return text
    }

    /**
     * Only "Purchase" is renamed, to "Sale"; any other listing type is returned as is. convert
     * calls this only when listingTypeC is non-null.
     */
    private fun getListListtype(resp: CommercialListingsResp):String{
        var listType =resp.listingTypeC
        if (listType.equals("Purchase")){
            listType="Sale"
        }
        return listType.toString()
    }

    /**
     * Maps full unit names to short codes. An unknown or empty name is returned unchanged, so ""
     * yields "".
     */
    private fun getUnitOfMeasurementData(area: String): String? {
        var areaStr: String? = ""
        areaStr = when (area) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> area
        }
        return areaStr
    }


    private var countDownTimer: CountDownTimer? = null
    /**
     * Cancels the timer if one is held; does nothing when countDownTimer is null.
     */
    fun cancelTimer() {
        if (countDownTimer != null && countDownTimer!=null) {
            countDownTimer?.cancel()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommercialListingsResp) {
        val llAddOffer = holder.getView<LinearLayoutCompat>(R.id.llAddOffer)
        // If the drawable has no constant state, the shared instance is used instead of a copy.
        llAddOffer.background = borderDrawable.constantState?.newDrawable() ?: borderDrawable
        // The button starts hidden on every bind and is shown only by the status check below.
        llAddOffer.visibility = View.GONE
        val offerListingRsp = item.offerListingRsp
        if (!offerListingRsp.isNullOrEmpty()) {
            // Only the last offer in the list is checked. For statuses ["Accepted", "Rejected"]
            // the last is "Rejected", so the button shows.
            val last = offerListingRsp.size - 1
            val statusC = offerListingRsp[last]?.statusC
            if (statusC == "Rejected" ||
                statusC == "Cancelled By Client" ||
                statusC == "Cancelled By Landlord" ||
                statusC == "Cancelled By System"
            ) {
                //最新的offer已拒绝或已取消时可再次添加offer
                llAddOffer.visibility = View.VISIBLE
            }
        }

        // The menu button from the shared listing layout is always hidden in this list.
        holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_menubtn).visibility=View.GONE
        holder.setText(com.priratec.common.R.id.tv_listing_name, item?.fullnameC)

        val cd_list_new_development = holder.getView<AppCompatTextView>(com.priratec.common.R.id.cd_list_new_development)
        // A null newDevelopmentC counts as false and hides the label.
        if (item.selectPropertyR?.newDevelopmentC == true) {
            cd_list_new_development.visibility = View.VISIBLE
            cd_list_new_development.text = "New Development"
            // With a first opportunity whose stage is "Negotiation", the label reads "New
            // Development:Negotiation". A null or empty stage leaves plain "New Development".
            if (!item.opportunitiesR.isNullOrEmpty()) {
                // The first opportunity's stage is shown when the list has at least one element.
                if (item.opportunitiesR!![0]?.stageName != null) {
                    if (item.opportunitiesR!![0]?.stageName!!.isNotEmpty()) {
                        cd_list_new_development.text = "New Development:"+ item.opportunitiesR!![0]?.stageName
                    }
                }
            }

        } else {
            cd_list_new_development.visibility = View.GONE
        }

        val cd_list_listtype = holder.getView<AppCompatTextView>(com.priratec.common.R.id.cd_list_listtype)
        val cd_list_proptype = holder.getView<AppCompatTextView>(com.priratec.common.R.id.cd_list_proptype)

        // Each label is hidden first and shown only when its own field is set, so a recycled view
        // keeps no label of the previous listing.
        if (item.listingTypeC == null && item.estateTypeC == null) {
            cd_list_listtype.visibility = View.GONE
            cd_list_proptype.visibility = View.GONE
        }else{
            cd_list_listtype.visibility = View.GONE
            cd_list_proptype.visibility = View.GONE
            if (item.listingTypeC != null) {
                cd_list_listtype.visibility = View.VISIBLE
                cd_list_listtype.text = getListListtype(item)
            }
            if (item.estateTypeC != null) {
                cd_list_proptype.visibility = View.VISIBLE
                cd_list_proptype.text = item.estateTypeC
            }
        }


        // The under-offer label is shown only for the exact status "Under Offer"; any other value,
        // null or empty hides it.
        if (!StringUtil.isEmpty(item.listingStatusC) && item.listingStatusC=="Under Offer"){
            holder.getView<AppCompatTextView>(com.priratec.common.R.id.cd_under_offer).visibility = View.VISIBLE
        }else{
            holder.getView<AppCompatTextView>(com.priratec.common.R.id.cd_under_offer).visibility = View.GONE
        }

        //listing area
        holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_area).text = getAreaText(item)

        //listing address
        val tv_listing_address = holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_address)
        // The address comes only from selectPropertyR, even for listings whose area is read from
        // selectUnitR.
        tv_listing_address.text = item.selectPropertyR?.showLocationC

        //listing price
        if (item.listedPriceC != null && item.listedPriceC!!.length > 0) {
            holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_price).text =
                StringUtil.replaceDot(item.listedPriceC)?.let { TextUtil.run { it.toFormatPrice() } } +" "+item.currencyIsoCode
        } else {
            holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_price).text = "-"
        }

        //convert price
        //如果当前币种与用户币种不一致，显示换算后的价格
        holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_cover_price).visibility = View.GONE
        // With a null currency code the converted price stays hidden, as set just above.
        if (item.currencyIsoCode != null) {
            // The converted price is shown only when the listing currency differs from the session
            // currency and convertPriceC is set; otherwise the view stays hidden.
            if (!SessionState.isCurrencyMatch(item.currencyIsoCode)) {
                if (item.convertPriceC != null) {
                    holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_cover_price).visibility =
                        View.VISIBLE
                    holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_cover_price).text =
                        "(" + TextUtil.run { StringUtil.replaceDot(item.convertPriceC).toFormatPrice() } + " " + SessionState.loginResp?.userInfo?.currencyCode + ")"
                }
            } else {
                holder.getView<AppCompatTextView>(com.priratec.common.R.id.tv_listing_cover_price).visibility =
                    View.GONE
            }
        }

        // Set to true once a request for the listing's first image has been enqueued; while it
        // stays false, the placeholder branch below loads the default image instead.
        var bcenterprice = false
        if (item.selectedAdditionalImagesC != null) {
            // Only the first ";"-separated entry is loaded. An empty string splits to one empty
            // entry, so split[0] always exists.
            val split = item.selectedAdditionalImagesC!!.split(";")
            val imageUrl = split[0]
            val iv_listing = holder.getView<ImageView>(com.priratec.common.R.id.iv_listing)
            val imgloader = Coil.imageLoader(iv_listing.context)
            // The entry is turned into a full address through SessionState.buildApiUrl. The
            // empty-data image serves as placeholder and error image, and corners are rounded by
            // 16 dp converted to pixels.
            val libraryFrom = ImageRequest.Builder(iv_listing.context)
                .data(SessionState.buildApiUrl(imageUrl)).target(iv_listing)
                .placeholder(com.priratec.common.R.mipmap.img_data_empty)
                .error(com.priratec.common.R.mipmap.img_data_empty)
                .transformations(RoundedCornersTransformation(dp2px(context, 16F).toFloat()))
            val executeResult = imgloader.enqueue(libraryFrom.build())
            if (executeResult != null) {
                bcenterprice = true
            }

        }

        // Reached when selectedAdditionalImagesC is null, so the row still shows the default image
        // with the same rounded corners.
        if (!bcenterprice) {
            //没有图片时显示默认图
            val iv_listing = holder.getView<ImageView>(com.priratec.common.R.id.iv_listing)
            val displayedChild = com.priratec.common.R.mipmap.img_data_empty
            val imgloader = Coil.imageLoader(iv_listing.context)
            val libraryFrom = ImageRequest.Builder(iv_listing.context)
                .data(displayedChild).target(iv_listing)
                .transformations(RoundedCornersTransformation(dp2px(context, 16F).toFloat()))
            imgloader.enqueue(libraryFrom.build())

        }

        // The badge is hidden first; sole agency wins over joint sole agency when both flags are
        // true.
        holder.getView<AppCompatImageView>(com.priratec.common.R.id.cdlist_sign_img).visibility =
            View.GONE
        if (item.soleAgencyC == true) {
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cdlist_sign_img).visibility =
                View.VISIBLE
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cdlist_sign_img)
                .setImageResource(com.priratec.common.R.mipmap.icon_soleagency_new)
        } else if (item.jointSoleAgencyC == true) {
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cdlist_sign_img).visibility =
                View.VISIBLE
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cdlist_sign_img)
                .setImageResource(com.priratec.common.R.mipmap.icon_jointsoleagency_new)
        }
        //listing stage label
        holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_status).visibility =
            View.GONE

        //listing stage is closed
        if (Constant.closedStatusSet.contains(item.listingStatusC)) {
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_status).visibility =
                View.VISIBLE
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_status)
                .setImageResource(com.priratec.common.R.mipmap.listing_stage_close)
        } else if ("Active - Not Published" == item.listingStatusC) {
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_status).visibility =
                View.VISIBLE
            holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_status)
                .setImageResource(com.priratec.common.R.mipmap.listing_stage_not_published)
        }



        // This layout's own under-offer text is always hidden; the shared cd_under_offer view
        // above shows that status instead.
        holder.getView<AppCompatTextView>(R.id.tv_under_offer).visibility = View.GONE


        // Opens the listing detail with the listing id under "recordId". Under the Eu19 skin a tap
        // does nothing.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("recordId", item.id)
            if (!SessionState.isEu19Skin()) {
                ARouterUtils.navigation(
                    "/listing/CommercialListingDetailActivity",
                    bundle
                )

            }
        }

        //offer列表
        val adapter = OfferItemAdapter(oppoId,item.registerStatusC, item.registerC?:false)
        val rv_offer = holder.getView<RecyclerView>(R.id.rv_offer)
        rv_offer.layoutManager = LinearLayoutManager(context)
        rv_offer.adapter = adapter
        // toList gives the nested adapter its own copy of the offers. A null offer list passes
        // null to setList.
        adapter.setList(item?.offerListingRsp?.toList())
        adapter.notifyDataSetChanged()
    }
}
