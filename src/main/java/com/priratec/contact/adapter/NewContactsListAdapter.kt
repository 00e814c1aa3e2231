/*
 * Binds contact rows: the name, an avatar loaded through Coil, the first non-empty email and
 * phone, and a horizontal strip of tags. The tags come from metaPickList, which callers fill
 * through addMetaPickLists before binding. First come the labels whose value equals the record
 * type id, then one entry for each ";"-separated role in contactRolesC, mapped to its customLabel.
 * Taps on the more icon are reported as child clicks.
 */
package com.priratec.contact.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.contact.R
import com.priratec.contact.bean.ContactResp

class NewContactsListAdapter : BaseAdapter<ContactResp>(R.layout.rv_item_new_contacts) {

    /**
     * Entries are only appended, never cleared here, so adding the same array twice doubles each
     * matching record-type label.
     */
    var metaPickList = mutableListOf<MetaPickListData>()

    init {
        // Sends taps on the more icon through the base adapter's child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.iv_contact_more)
    }

    override fun convert(holder: BaseViewHolder, item: ContactResp) {
        holder.setText(R.id.rv_contact_name, item.name ?: "-")

        val url = item.photoURLC
        var haveIcon = false
        if (url != null) {
            val imageView: ImageView = holder.getView(R.id.contact_icon)
            // The stored photo value is turned into a full API URL by SessionState before loading.
            val imageUrl = SessionState.buildApiUrl(url)

            val d = coil.Coil.imageLoader(imageView.context)
            val d2 = coil.request.ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .error(R.mipmap.img_user_default)
                .placeholder(R.mipmap.img_user_default)
            d2.transformations(coil.transform.CircleCropTransformation())
            val d3 = d2.build()
            // haveIcon comes from enqueue's return value; when photoURLC is null it stays false
            // and the default avatar is loaded below.
            haveIcon = d.enqueue(d3) != null
        }
        // No photo URL: show the default avatar
        if (!haveIcon) {
            val imageView:ImageView = holder.getView(R.id.contact_icon)
            val errorRes = R.mipmap.img_user_default

            val d = coil.Coil.imageLoader(imageView.context)
            val d2 = coil.request.ImageRequest.Builder(imageView.context)
                .data(errorRes)
                .target(imageView)
            val d3 = d2.build()
            d.enqueue(d3)

        }

        val viewHolder = holder






        viewHolder.setText(R.id.contact_email, getEmailText(item))

        viewHolder.setText(R.id.contact_number, getPhoneNumber(item))

        val listName = mutableListOf<String>()


        val recordType = item.recordType
        // Every pick-list entry whose value equals the record type id adds its label, so two
        // matches add two tags and none adds nothing.
        if (null != recordType && recordType.id != null) {
            for (metaPickListData in metaPickList) {
                if (metaPickListData.value == recordType.id && null != metaPickListData.label) {
                    listName.add(metaPickListData.label!!)
                }
            }
        }


        // 组装数据
        val contactRoles = item.contactRolesC
        if (contactRoles != null) {
            // For example "A;B" yields two roles, "A" and "B", each giving one tag.
            val contactRoles2 = contactRoles.split(";")
            for (s in contactRoles2) {
                // A role with no matching entry, or one whose match has a null customLabel, still
                // adds an empty string, which shows as a blank tag; if several entries match, the
                // last non-null customLabel wins.
                var tagStr = ""
                for (metaPickListData in metaPickList) {
                    if (metaPickListData.value == s) {
                        if (metaPickListData.customLabel !=null)
                            tagStr = metaPickListData.customLabel!!
                    }
                }
                listName.add(tagStr)
            }
        }

        val rv:RecyclerView = viewHolder.getView(R.id.contact_flex)
        // The strip is hidden when there are no tags; otherwise it gets a new roles adapter on
        // each bind.
        if (listName.size>0) {
            rv.visibility = View.VISIBLE
            val adapter:BaseQuickAdapter<String, BaseViewHolder> = NewContactsRolesAdapter()

            adapter.setNewInstance(listName)
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }else{
            rv.visibility = View.GONE
        }

    }
    /**
     * Returns email, else addEmail1C, else "-"; null and empty strings both count as missing.
     */
    private fun getEmailText(item: ContactResp): String {
        val email = item.email
        if (!email.isNullOrEmpty()) {
            return email
        }
        val fallbackEmail = item.addEmail1C
        return if (!fallbackEmail.isNullOrEmpty()) {
            fallbackEmail
        } else {
            "-"
        }
    }

    /**
     * Checks phone, then addPhone1C, addPhone2C and addPhone3C, and returns the first non-empty
     * one. For example, phone "" with addPhone1C "123" gives "123", and all empty gives "-".
     */
    private fun getPhoneNumber(item: ContactResp): String {
        val mobile = item.phone
        if (!mobile.isNullOrEmpty()) {
            return mobile
        }
        val additional1 = item.addPhone1C
        if (!additional1.isNullOrEmpty()) {
            return additional1
        }
        val additional2 = item.addPhone2C
        if (!additional2.isNullOrEmpty()) {
            return additional2
        }
        val additional3 = item.addPhone3C
        if (!additional3.isNullOrEmpty()) {
            return additional3
        }
        return "-"
    }

    /**
     * Appends the entries to metaPickList, so they affect only rows bound afterwards.
     */
    fun addMetaPickLists(metaPick: Array<MetaPickListData>){
        metaPickList.addAll(metaPick)
    }



}
