/*
 * Lists distribution channels with their name, last modified date, last processed date and an
 * on/off checkbox. Tapping a row's arrow expands or collapses a detail group. Every bind collapses
 * the group and clears the arrow's rotation. The click listener toggles the group while
 * rotateArrow animates the arrow between 0 and 90 degrees.
 */
package com.priratec.listing.adapter

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.DistributionLogs
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil

class ListingsDistributionChannelAdapter :
    BaseAdapter<DistributionLogs>(R.layout.adapter_item_distribution_channel) {

    override fun convert(holder: BaseViewHolder, item: DistributionLogs) {
        holder.setText(
            R.id.tv_distribution_channels_name,
            item.channelName ?: "-"
        )
        // Null or empty date strings show "-" instead of being formatted.
        if (!StringUtil.isEmpty(item.lastDistributionModified)) {
            holder.setText(
                R.id.tv_modified_date,
                DateFormatUtil.getFormatedDate(item.lastDistributionModified!!)
            )
        } else {
            holder.setText(R.id.tv_modified_date, "-")
        }
        if (!StringUtil.isEmpty(item.lastDistributionProcessed)) {
            holder.setText(
                R.id.tv_processed_date,
                DateFormatUtil.getFormatedDate(item.lastDistributionProcessed!!)
            )
        } else {
            holder.setText(R.id.tv_processed_date, "-")
        }

        holder.getView<Group>(R.id.group).visibility = View.GONE
        // The rotation persists through fillAfter, so it is cleared here to keep a recycled row's
        // arrow in step with its freshly collapsed group.
        holder.getView<AppCompatImageView>(R.id.iv_arrow).clearAnimation()
        holder.getView<AppCompatImageView>(R.id.iv_arrow).setOnClickListener {
            val group = holder.getView<Group>(R.id.group)
            val lien1 = holder.getView<LinearLayout>(R.id.lien1)
            // lien1's visibility is read before anything changes. When lien1 is visible, the arrow
            // turns from 90 to 0 and group is hidden; otherwise the arrow turns from 0 to 90 and
            // group is shown.
            rotateArrow(
                holder.getView<ImageView>(R.id.iv_arrow),
                lien1.visibility == View.VISIBLE
            )
            val mVisible = lien1.visibility != View.VISIBLE
            group.visibility = if (mVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Only the checked state is set here; this adapter attaches no change listener to the
        // checkbox.
        holder.getView<AppCompatCheckBox>(R.id.cb_switch).isChecked = item.isOpen
    }

    private fun rotateArrow(
        view: ImageView,
        isOpen: Boolean
    ) {
        // The pivot is at the view's centre so the arrow spins in place, and the 100 ms animation
        // keeps its end angle.
        val centerX = view.width.toFloat() / 2
        val centerY = view.height.toFloat() / 2
        val fromDegree: Float
        val toDegree: Float
        if (isOpen) {
            fromDegree = 90F
            toDegree = 0F
        } else {
            fromDegree = 0F
            toDegree = 90F
        }
        RotateAnimation(fromDegree, toDegree, centerX, centerY)
            .apply {
            duration = 100
            fillAfter = true
            view.startAnimation(this)
        }
    }
}
