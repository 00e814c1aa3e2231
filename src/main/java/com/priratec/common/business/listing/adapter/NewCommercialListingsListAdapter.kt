/*
 * Binds one commercial listing per row, filling the id, name, type tags, area, address, price,
 * converted price, cover image and agency and status badges from a CommercialListingsResp. The
 * base adapter calls convert for each row as it is bound. convert reads the menu flag set through
 * showMenuItem, so a change to that flag only shows on rows bound after it. The private helpers
 * getAreaText, getUnitOfMeasurementData and getListListtype turn raw field values into display
 * text. Because holders are recycled, most badge views are hidden or cleared before being
 * conditionally shown again.
 */
package com.priratec.common.business.listing.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.priratec.util.dp2px

class NewCommercialListingsListAdapter :
    BaseAdapter<CommercialListingsResp>(R.layout.rv_item_new_commercial_list) {

    fun setIsOppo(pIsOppo: Boolean) {
        isOppo = pIsOppo
    }

    /**
     * Read in convert to show or hide the menu button, so rows already on screen keep their old
     * state until they are bound again.
     */
    private var isShowBtn = false

    /*是否在Opportunity配置*/
    private var isOppo = false

    init {
        // Registers the menu button so the base adapter reports its taps to the child-click
        // listener.
        addChildClickViewIds(R.id.cd_list_menubtn)
    }

    fun showMenuItem(isShowBtn: Boolean) {
        this.isShowBtn = isShowBtn
    }

    /**
     * Builds "area unit(GLN)". For example, a unit area of 120 in "Square Meter" gives "<formatted
     * 120> SQM(<areaGLN>)". Each nullable part goes through StringUtil.isEmptyValues first.
     */
    private fun getAreaText(item: CommercialListingsResp?): String {
        // Area comes from the selected unit when there is one, otherwise from the property
        return if (item?.selectUnitR == null) {
            String.format(
                "%s %s(%s)",
                StringUtil.isEmptyValues(item?.selectPropertyR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }),
                getUnitOfMeasurementData(item?.selectPropertyR?.unitAreaMeasureC ?: ""),
                StringUtil.isEmptyValues(item?.selectPropertyR?.areaGLN)
            )
        } else {
            String.format(
                "%s %s(%s)",
                StringUtil.isEmptyValues(item?.selectUnitR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }),
                getUnitOfMeasurementData(item?.selectUnitR?.unitAreaMeasureC ?: ""),
                StringUtil.isEmptyValues(item?.selectUnitR?.areaGLN)
            )
        }
    }

    /**
     * Shows "Purchase" as "Sale" and passes any other value through unchanged. This is only called
     * when listingTypeC is non-null, so toString never sees null.
     */
    private fun getListListtype(resp: CommercialListingsResp): String {
        if (resp.listingTypeC.equals("Purchase")) return "Sale"
        return resp.listingTypeC.toString()
    }

    /**
     * Maps the long unit names to abbreviations, such as "Square Foot" to "SQFT". Any unknown
     * name, including an empty one, is returned as given.
     */
    private fun getUnitOfMeasurementData(unitAreaMeasureC: String): String {
        return when (unitAreaMeasureC) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> unitAreaMeasureC.toString()
        }
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: CommercialListingsResp) {
        holder.setText(R.id.tv_listing_id, item.hKUniqueIDFormuleC)
        holder.getView<AppCompatImageView>(R.id.cd_list_menubtn)
            .setVisibility(if (isShowBtn) View.VISIBLE else View.GONE)
        // Uses ListingNameC when it is non-empty and falls back to fullnameC otherwise.
        if (!StringUtil.isEmpty(item.ListingNameC)) {
            holder.setText(
                R.id.tv_listing_name,
                item.ListingNameC
            )
        } else holder.setText(R.id.tv_listing_name, item.fullnameC)

        //Listing Infomation
        holder.getView<AppCompatTextView>(R.id.cd_list_new_development).run {
            if (item.selectPropertyR?.newDevelopmentC == true) {
                visibility = View.VISIBLE
                text = "New Development"
                // Only the first opportunity's stage is used, and only when the list is non-empty
                // and that stage name is non-empty. The tag then reads "New Development:<stage>".
                item.opportunitiesR.takeIf { it != null && it.isNotEmpty() && !it[0]?.stageName.isNullOrEmpty() }
                    ?.let {
                        text = "New Development:" + it[0]?.stageName
                    }
            } else visibility = View.GONE
        }
        holder.getView<AppCompatTextView>(R.id.cd_list_listtype).run {
            // Every view is reset here or below because holders are recycled. If both types are
            // null both tags are hidden; otherwise each tag is hidden first and shown only
            // when its own type is set.
            if (item.listingTypeC == null && item.estateTypeC == null) {
                visibility = View.GONE
                holder.getView<AppCompatTextView>(R.id.cd_list_proptype).visibility = View.GONE
            } else {
                visibility = View.GONE
                holder.getView<AppCompatTextView>(R.id.cd_list_proptype).visibility = View.GONE
                item.listingTypeC?.let {
                    visibility = View.VISIBLE
                    text = getListListtype(item)
                }
                item.estateTypeC?.let {
                    val type: TextView =
                        holder.getView<AppCompatTextView>(R.id.cd_list_proptype)
                    type.visibility = View.VISIBLE
                    type.text = it
                }

            }//proptype
        }

        // The isEmpty test is extra, since only an exact "Under Offer" match shows the badge.
        if (!StringUtil.isEmpty(item.listingStatusC) && item.listingStatusC == "Under Offer") {
            holder.getView<AppCompatTextView>(R.id.cd_under_offer).visibility = View.VISIBLE
        } else {
            holder.getView<AppCompatTextView>(R.id.cd_under_offer).visibility = View.GONE
        }


        holder.getView<AppCompatTextView>(R.id.tv_listing_area)
            .setText(getAreaText(item).toString())
        holder.getView<AppCompatTextView>(R.id.tv_listing_address).run {
            text = item.selectPropertyR?.showLocationC
        }


        holder.getView<AppCompatTextView>(R.id.tv_listing_price).run {
            // Null and empty prices both fall to "-". Otherwise the price goes through replaceDot
            // and toFormatPrice and is followed by a space and the listing's currency code.
            if (item.listedPriceC?.isNotEmpty() == true) {
                text = StringBuilder()
                    .append(StringUtil.replaceDot(item.listedPriceC)?.let { TextUtil.run { it.toFormatPrice() } })
                    .append(' ')
                    .append(item.currencyIsoCode)
                    .toString()
            } else {
                text = "-"
            }
        }


        //如果两种币种不一致, 则显示此项
        // A recycled row's converted price is cleared first, so no other listing's price shows.
        holder.getView<AppCompatTextView>(R.id.tv_listing_cover_price).text = ""
        item.currencyIsoCode?.let {
            // The converted price is shown in parentheses with the logged-in user's currency code,
            // and only when the listing's currency does not match the session currency.
            if (!SessionState.isCurrencyMatch(it)) {
                // 这里也需要当两种币种不一致的情况才进行进行转换显示
                item.convertPriceC?.let {
                    holder.getView<AppCompatTextView>(R.id.tv_listing_cover_price).run {
                        visibility = View.VISIBLE
                        text = StringBuilder()
                            .append('(')
                            .append(TextUtil.run { StringUtil.replaceDot(it).toFormatPrice() })
                            .append(' ')
                            .append(SessionState.loginResp?.userInfo?.currencyCode)
                            .append(')')
                            .toString()
                    }
                }
            } else {
                holder.getView<AppCompatTextView>(R.id.tv_listing_cover_price).run {
                    visibility = View.GONE
                }
            }
        }

        //Show Listing Cover Image
        var loaded = false
        // Only the first entry of the semicolon-separated image list is used as the cover. It is
        // resolved through SessionState.buildApiUrl and given 16dp rounded corners, with the
        // empty-data image as the placeholder and error image.
        item.selectedAdditionalImagesC?.let {
            holder.getView<ImageView>(R.id.iv_listing).let { view ->
                view.load(SessionState.buildApiUrl(it.split(";")[0])) {
                    placeholder(R.mipmap.img_data_empty)
                    error(R.mipmap.img_data_empty)
                    transformations(RoundedCornersTransformation(dp2px(context, 16F).toFloat()))
                }?.run {
                    // load returns a request handle, so loaded becomes true whenever an image
                    // string exists, whether or not the image later succeeds. A failed load then
                    // shows the error drawable.
                    loaded = true
                }
            }
        }
        // Runs only when selectedAdditionalImagesC is null. It loads the empty-data image
        // explicitly so a recycled holder does not keep another listing's cover.
        if (!loaded) {
            holder.getView<ImageView>(R.id.iv_listing).let { view ->
                view.load(R.mipmap.img_data_empty) {
                    transformations(RoundedCornersTransformation(dp2px(context, 16F).toFloat()))
                }
            }
        }

        //sole agency or joint sole agency
        holder.getView<AppCompatImageView>(R.id.cdlist_sign_img).run { visibility = View.GONE }
        // Sole agency is checked first, so it wins when both flags are true. When neither is true,
        // the badge stays hidden from the reset above.
        if (item.soleAgencyC == true) {
            holder.getView<AppCompatImageView>(R.id.cdlist_sign_img).run {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.icon_soleagency_new)
            }
        } else if (item.jointSoleAgencyC == true) {
            holder.getView<AppCompatImageView>(R.id.cdlist_sign_img).run {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.icon_jointsoleagency_new)
            }
        }

        // Active -Not Published 状态的显示
        holder.getView<AppCompatImageView>(R.id.cd_list_status).visibility = View.GONE
        // A status in Constant.closedStatusSet shows the closed badge ahead of the not-published
        // check. Any other status leaves the badge hidden.
        if (Constant.closedStatusSet.contains(item.listingStatusC)) {
            holder.getView<AppCompatImageView>(R.id.cd_list_status).run {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.listing_stage_close)
            }
        } else if ("Active - Not Published" == item.listingStatusC) {
            holder.getView<AppCompatImageView>(R.id.cd_list_status).run {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.listing_stage_not_published)
            }
        }
    }
}
