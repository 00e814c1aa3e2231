package com.priratec.common.business.todu.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil

class TodoViewingListAdapter :BaseAdapter<TodoListRsp>(R.layout.adapter_todo_viewing_item) {
    init {
        //子控件点击的回调
        addChildClickViewIds(R.id.iv_action)
    }
    /**
     * The suppressed lint check covers the brace-less if/else in the tag loop near the end of
     * convert.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun convert(holder: BaseViewHolder, item: TodoListRsp) {
        val tvStatus=holder.getView<TextView>(R.id.tv_status)
        val clStatus=holder.getView<ConstraintLayout>(R.id.cl_status)
        val tvOverdue=holder.getView<TextView>(R.id.tv_overdue)
        // Only true shows the badge. False and null hide it with GONE.
        when(item.is_Overdue__c){
            true->{
                tvOverdue.visibility=View.VISIBLE
            }
            else->{
                tvOverdue.visibility=View.GONE
            }
        }
        // A status outside these three exact strings is shown as plain text with no tag
        // background.
        when(item.event_Status__c){
            "Open"->{
                // Each tag drawable has 10dp corners and is built again on every bind. The text is
                // uppercased, so "Canceled" shows as "CANCELED".
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.todo_tag_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_login_privacy_policy))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            "Completed"->{
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.new_listing_type_rent_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_listing_type_rent_text))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            "Canceled"->{
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.new_listing_sale_price_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_listing_property_type_tag_text))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            else->{
                // Setting the background to null clears any tag drawable this recycled view had
                // from an earlier row. A null status shows empty text.
                clStatus.background=null
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.default_text_color_black))
                tvStatus.text=item.event_Status__c?.uppercase() ?: ""
            }
        }
        // Unlike NewTodoListAdapter, which picks its date fields by type, this always uses
        // startDateTime and endDateTime. A missing side prints as empty.
        holder.getView<TextView>(R.id.tv_date).text = String.format("%s - %s", item.startDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"", item.endDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"")
        holder.getView<TextView>(R.id.tv_Priority_value).text = item.event_Priority__c
        holder.getView<TextView>(R.id.tv_comment).text = item.subject
        val viewType = holder.getView<AppCompatTextView>(R.id.tv_viewing_type)
        // Only the exact name "Scheduled" is shown as itself. Any other name, a null name or a
        // null type__r is labelled "2nd Viewing".
        viewType.text=if (item.type__r?.name=="Scheduled") item.type__r?.name else "2nd Viewing"
        if (item.type__r?.name=="Scheduled"){
            viewType.background = context.getDrawable(R.drawable.card_todo_scheduled)
            viewType.setTextColor(ContextCompat.getColor(context,R.color.white))
        }else{
            viewType.background = context.getDrawable(R.drawable.card_todo_second_viewing)
            viewType.setTextColor(ContextCompat.getColor(context,R.color.default_text_color_black))
        }
        // A null assigner or name gives empty text.
        holder.setText(R.id.tv_viewing_user,item.assigner__r?.name)
        val rv = holder.getView<RecyclerView>(R.id.rv_listing)
        val flexAdapter = TagFlexAdapter(R.layout.item_flex_tag)
        val lstTag = mutableListOf<String>()
        // Each viewing item adds exactly one tag. It uses the listing name when StringUtil.isEmpty
        // says it is not empty, otherwise the full name, or "" if both are missing. For example,
        // an empty listing name with full name "X" adds "X". A null viewing_Items__r leaves the
        // strip empty.
        item.viewing_Items__r?.let {
            for (lxTeam1 in it) {
                if (!StringUtil.isEmpty(lxTeam1.what?.listing_Name__c))
                    lstTag.add( lxTeam1.what?.listing_Name__c!!)
                else
                    lstTag.add( lxTeam1.what?.fullname__c ?: "")
            }
        }
        // Hands the freshly built list to the new adapter before it is attached to the
        // RecyclerView.
        flexAdapter.setNewInstance(lstTag)
        rv.adapter = flexAdapter
        // Tags scroll horizontally in layout order. The layout manager is replaced on every bind
        // along with the adapter.
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
