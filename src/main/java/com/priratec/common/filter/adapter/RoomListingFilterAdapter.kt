package com.priratec.common.filter.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.bean.ListingRoomFilterResp
import com.priratec.common.bean.RoomFilterResp

/**
 * One row per room group (bedrooms, bathrooms...), each with its options; tapping an option flips
 * its isCheck, so several options of a group can be picked.
 */
class RoomListingFilterAdapter(list: List<ListingRoomFilterResp>) :
    BaseQuickAdapter<ListingRoomFilterResp, BaseViewHolder>(R.layout.item_room_filter_group, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ListingRoomFilterResp) {
        holder.setText(R.id.tv_room_group_title, item.title)
        val rooms = holder.getView<RecyclerView>(R.id.rv_room)
        rooms.layoutManager = GridLayoutManager(context, 4)
        val roomAdapter = RoomAdapter(item.listRoom.toMutableList())
        roomAdapter.setOnItemClickListener { _, _, position ->
            roomAdapter.data[position].isCheck = !roomAdapter.data[position].isCheck
            roomAdapter.notifyItemChanged(position)
        }
        rooms.adapter = roomAdapter
    }

    class RoomAdapter(list: MutableList<RoomFilterResp>) :
        BaseQuickAdapter<RoomFilterResp, BaseViewHolder>(R.layout.item_room_filter, list) {

        override fun convert(holder: BaseViewHolder, item: RoomFilterResp) {
            holder.setText(R.id.tv_room, item.title)
            holder.setTextColor(R.id.tv_room, ContextCompat.getColor(context,
                if (item.isCheck) R.color.filter_option_checked_text else R.color.filter_text))
            holder.setBackgroundResource(R.id.tv_room,
                if (item.isCheck) R.color.filter_option_checked_bg else R.color.filter_option_bg)
        }
    }
}
