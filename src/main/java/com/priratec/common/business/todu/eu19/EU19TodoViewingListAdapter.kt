/*
 * Binds each viewing to-do row: status tag, overdue marker, date range, priority, subject, a
 * viewing-type badge, the assigner's name, and a horizontal strip of listing tags. The strip is a
 * nested RecyclerView, and each bind gives it a new TagFlexAdapter and LinearLayoutManager built
 * from the item's viewing_Items__r. Taps on iv_action are routed through the base adapter's
 * child-click mechanism. The owner of this adapter must set a child-click listener to react to
 * them.
 */
package com.priratec.common.business.todu.eu19

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import java.util.Locale

class EU19TodoViewingListAdapter : BaseAdapter<EU19TodoListRsp>(R.layout.adapter_todo_viewing_item) {
    init {
        // Registering the id is what makes the child-click listener fire for iv_action; views that
        // are not registered here do not report child clicks.
        addChildClickViewIds(R.id.iv_action)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun convert(holder: BaseViewHolder, item: EU19TodoListRsp) {
        val status = holder.getView<TextView>(R.id.tv_status)
        val statusBgView = holder.getView<ConstraintLayout>(R.id.cl_status)

        // overdue
        val overdue = holder.getView<TextView>(R.id.tv_overdue)
        // Only an explicit true shows the marker; null or false hide it and free its space in the
        // layout.
        if (item.is_Overdue__c == true) {
            overdue.visibility = View.VISIBLE
        } else {
            overdue.visibility = View.GONE
        }

        // A status outside these three is shown as plain text with no tag background.
        when (item.event_Status__c) {
            "Open" -> {
                // The drawable is rebuilt on every bind, with the 10 dp corner radius converted to
                // pixels for the current screen.
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(ContextCompat.getColor(context, R.color.todo_tag_bg))
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_login_privacy_policy
                    )
                )
                // The !! is safe because the branch matched a non-null literal; Locale.ROOT makes
                // "Open" always uppercase to "OPEN".
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            "Completed" -> {
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(
                            ContextCompat.getColor(
                                context,
                                R.color.new_listing_type_rent_bg
                            )
                        )
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_listing_type_rent_text
                    )
                )
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            "Canceled" -> {
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(
                            ContextCompat.getColor(
                                context,
                                R.color.new_listing_sale_price_bg
                            )
                        )
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_listing_property_type_tag_text
                    )
                )
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            else -> {
                // Clearing the background removes a tag drawable left on this reused row by an
                // earlier item.
                statusBgView.background = null
                status.setTextColor(ContextCompat.getColor(context, R.color.default_text_color_black))
                // A null status gives empty text instead of throwing.
                status.text = item.event_Status__c?.uppercase(Locale.ROOT) ?: ""
            }
        }

        // date
        holder.getView<TextView>(R.id.tv_date).text = String.format(
            "%s - %s",
            item.startDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?: "",
            item.endDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?: ""
        )

        // priority
        holder.getView<TextView>(R.id.tv_Priority_value).text = item.event_Priority__c

        // comment
        holder.getView<TextView>(R.id.tv_comment).text = item.subject

        // tv_viewing_type
        val tvViewingType: TextView = holder.getView<AppCompatTextView>(R.id.tv_viewing_type)
        // Only an exact "Scheduled" name is shown as itself; any other name, or a null type__r or
        // name, shows "2nd Viewing", for example "Follow-up" shows "2nd Viewing".
        tvViewingType.text = if (item.type__r?.name == "Scheduled") item.type__r?.name else "2nd Viewing"
        if (item.type__r?.name == "Scheduled") {
            // The badge drawable and text colour follow the same test as the text above, so the
            // label and its style always agree.
            tvViewingType.background = context.getDrawable(R.drawable.card_todo_scheduled)
            tvViewingType.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            tvViewingType.background = context.getDrawable(R.drawable.card_todo_second_viewing)
            tvViewingType.setTextColor(ContextCompat.getColor(context, R.color.default_text_color_black))
        }

        // tv_viewing_user
        holder.setText(R.id.tv_viewing_user, item.assigner__r?.name)
        // The inner list is rebuilt on each bind, so the tags never carry over from the item this
        // row showed before.
        val rvListing = holder.getView<RecyclerView>(R.id.rv_listing)

        val tagAdapter: BaseQuickAdapter<String, BaseViewHolder> = TagFlexAdapter(R.layout.item_flex_tag)

        val tagData = mutableListOf<String>()
        // A null viewing_Items__r leaves the list empty. Otherwise each viewing item adds exactly
        // one tag, so the tag count equals the item count.
        item.viewing_Items__r?.forEach { viewingItem ->
            if(StringUtil.isEmpty(viewingItem.what?.listing_Name__c)){
                // When the listing name is empty, the tag falls back to fullname__c, and to "" if
                // that is also null, so an item with neither still adds a blank tag.
                tagData.add(viewingItem.what?.fullname__c?:"")
            }
            else{
                // The !! relies on StringUtil.isEmpty treating a null listing_Name__c as empty, so
                // only non-null names reach this branch; for example, listing name "A" yields tag
                // "A".
                tagData.add(viewingItem.what?.listing_Name__c!!)
            }
        }
        // setNewInstance hands the adapter this list as its data, replacing any earlier contents.
        tagAdapter.setNewInstance(tagData)
        rvListing.adapter = tagAdapter
        // The strip scrolls horizontally in the normal, non-reversed order of viewing_Items__r.
        rvListing.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
