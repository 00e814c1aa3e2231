/*
 * Binds activity records to list rows. An outside access flag shows or hides the row's more
 * button. The owner and "who" avatars load as circle-cropped images, or as the default avatar when
 * there is no photo. Text fields show "-" for missing values, and the date line joins formatted
 * start and end times. setHasAccess only changes the flag, so rows already on screen keep their
 * button state until they are bound again.
 */
package com.priratec.contact.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.load
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.CDARRecords
import com.priratec.util.DateFormatUtil

import app.common.base.SessionState

class CDActivityAdapter : BaseAdapter<CDARRecords>(R.layout.rv_cd_activity) {

    private var hasAccess = false

    init {
        // Registering cd_act_more as a child-click view sends taps on the more button to the
        // adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.cd_act_more)
    }

    /**
     * Each null side becomes an empty string. With both times null the result is " - ", and with
     * only the end missing it is "<start> - ".
     */
    private fun formatDateRange(records: CDARRecords): String {
        val start = if (records.startDateTimeC == null) {
            ""
        } else {
            DateFormatUtil.getFormatedDate(records.startDateTimeC)
        }
        val end = if (records.endDatetimeC == null) {
            ""
        } else {
            DateFormatUtil.getFormatedDate(records.endDatetimeC)
        }
        return "$start - $end"
    }

    override fun convert(holder: BaseViewHolder, records: CDARRecords) {
        // Both branches set the visibility explicitly, so a recycled row never keeps the state
        // from a record it showed before.
        if (hasAccess){
            holder.getView<AppCompatImageView>(R.id.cd_act_more).visibility = View.VISIBLE
        }else{
            holder.getView<AppCompatImageView>(R.id.cd_act_more).visibility = View.GONE
        }
        // Falls back to the default avatar when there is no owner or no photo
        records.owner?.photoURLC?.let { photo ->
            holder.getView<ImageView>(R.id.cd_act_icon).apply {
                // The placeholder and error images cover the time while loading and any failed or
                // unusable URL, so the slot never stays empty.
                val url: String? = SessionState.buildApiUrl(photo)
                load(url) {
                    placeholder(com.priratec.listing.R.mipmap.img_user_default)
                    error(com.priratec.listing.R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
        } ?: holder.getView<ImageView>(R.id.cd_act_icon).apply {
            load(R.mipmap.img_user_default)
        }
        records.who?.photoURLC?.let { photo ->
            holder.getView<ImageView>(R.id.cd_act_who_icon).apply {
                val url: String? = SessionState.buildApiUrl(photo)
                load(url) {
                    placeholder(com.priratec.listing.R.mipmap.img_user_default)
                    error(com.priratec.listing.R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
        } ?: holder.getView<ImageView>(R.id.cd_act_who_icon).apply {
            load(R.mipmap.img_user_default)
        }

        holder.getView<AppCompatTextView>(R.id.cd_act_name).text = records.owner?.name ?: "-"
        holder.getView<AppCompatTextView>(R.id.cd_act_date).text = formatDateRange(records)
        holder.getView<AppCompatTextView>(R.id.cd_act_msg).text = records.description ?: "-"
        holder.getView<AppCompatTextView>(R.id.cd_act_act).text = records.typeR?.valueC ?: "-"
        holder.getView<AppCompatTextView>(R.id.cd_act_name_chip).text = records.who?.name ?: "-"
    }

    /**
     * Nothing is redrawn here; the caller must refresh the list before visible rows pick up the
     * new value.
     */
    fun setHasAccess(isHasAccess: Boolean) {
        hasAccess = isHasAccess
    }
}
