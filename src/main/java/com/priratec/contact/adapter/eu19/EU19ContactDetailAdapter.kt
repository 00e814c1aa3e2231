/*
 * Shows each contact-detail section as a titled block that the user can open and close, with the
 * section's rows in a nested list. The eight pick-list collections are stored here through setters
 * and are handed to a new EU19ContactBaseInfoAdapter each time a row is bound. A setter therefore
 * affects only rows bound after it is called. Tapping the arrow flips the bean's viewIsVisible
 * flag and rebinds every row, and that rebinding is what shows or hides the nested list.
 */
package com.priratec.contact.adapter.eu19

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.R
import com.priratec.contact.bean.ContactDetailAdapterBean

class EU19ContactDetailAdapter : BaseAdapter<ContactDetailAdapterBean>(R.layout.adapter_contact_detail) {

    /**
     * Each list starts empty, so a row bound before its setter runs still passes a non-null list
     * to the nested adapter.
     */
    private var phoneList: List<PickListData> = arrayListOf()
    private var emailList: List<PickListData> = arrayListOf()
    private var addressList: List<PickListData> = arrayListOf()
    private var socialList: List<PickListData> = arrayListOf()
    private var relationList: List<PickListData> = arrayListOf()
    private var accountList: List<PickListData> = arrayListOf()
    private var customList: List<PickListData> = arrayListOf()
    private var notesList: List<PickListData> = arrayListOf()

    /**
     * When sub is true the arrow turns from 90 to 0 degrees around its centre, and otherwise from
     * 0 to 90. fillAfter keeps the final angle once the 100 ms animation has ended.
     */
    private fun setArrowRotate(view: ImageView, sub: Boolean) {
        val animation = RotateAnimation(
            if (sub) 90f else 0f, if (sub) 0f else 90f,
            view.width / 2f, view.height / 2f
        )
        animation.duration = 100
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    override fun convert(holder: BaseViewHolder, item: ContactDetailAdapterBean) {
        holder.setText(R.id.tv_title, item.title)
        val infoRv = holder.getView<RecyclerView>(R.id.rv_detail)
        // A fresh nested adapter is built on every bind, so the lists held by this adapter at that
        // moment are the ones it receives.
        val contactBaseAdapter = EU19ContactBaseInfoAdapter()
        contactBaseAdapter.setPhoneList(phoneList)
        contactBaseAdapter.setAddressList(addressList)
        contactBaseAdapter.setSocialList(socialList)
        contactBaseAdapter.setEmailList(emailList)
        contactBaseAdapter.setRelationList(relationList)
        contactBaseAdapter.setAccountList(accountList)
        contactBaseAdapter.setCustomList(customList)
        contactBaseAdapter.setNotesList(notesList)
        // toMutableList gives the nested adapter its own list instead of the bean's detailInfo.
        contactBaseAdapter.setNewInstance(item.detailInfo.toMutableList())
        infoRv.adapter = contactBaseAdapter
        infoRv.layoutManager = LinearLayoutManager(context)

        val iv_action = holder.getView<ImageView>(R.id.iv_action)
        iv_action.apply {
            setImageResource(if (item.viewIsVisible) R.mipmap.icon_filter_type_new else R.mipmap.detail_arrow_right_new)
        }
        // Visibility is always recomputed from the bean, so a recycled view never keeps the state
        // of a different row.
        infoRv.visibility = if (item.viewIsVisible) View.VISIBLE else View.GONE
        iv_action.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag is stored on the bean, so the open or closed state survives later
                // rebinds. notifyDataSetChanged then rebinds all rows, which updates both the icon
                // and the visibility.
                item.viewIsVisible = !item.viewIsVisible
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Like the other setters below, this only stores the reference and has no effect until the
     * next bind.
     */
    fun setAccountList(accountList: List<PickListData>) {
        this.accountList = accountList
    }

    fun setCustomList(customList: List<PickListData>) {
        this.customList = customList
    }

    fun setPhoneList(phoneList: List<PickListData>) {
        this.phoneList = phoneList
    }

    fun setEmailList(emailList: List<PickListData>) {
        this.emailList = emailList
    }

    fun setSocialList(socialList: List<PickListData>) {
        this.socialList = socialList
    }

    fun setAddressList(addressList: List<PickListData>) {
        this.addressList = addressList
    }

    fun setNotesList(notesList: List<PickListData>) {
        this.notesList = notesList
    }

    fun setRelationList(relationList: List<PickListData>) {
        this.relationList = relationList
    }

}
