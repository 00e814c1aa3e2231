/*
 * Binds one prospect match per row: a round photo or the default avatar, the name, the object type
 * in parentheses, the phone number and a wrap of contact-role chips. Roles arrive as one
 * semicolon-separated string. With read access, each part is shown under the custom label of the
 * matching picklist entry set through setMetaPickList. Without it, the raw string becomes a single
 * chip, and missing text fields show "-".
 */
package com.priratec.listing.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.SessionState
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.listing.R
import com.priratec.listing.bean.response.ProspectMatchRespData

class ProspectMatchAdapter :
    BaseAdapter<ProspectMatchRespData>(R.layout.rv_listing_prospect_match) {
    /**
     * Stays null until setMetaPickList is called; while it is null every chip in the read-access
     * branch gets an empty label.
     */
    private var metaPickList: List<MetaPickListData>? = null
    fun setMetaPickList(metaPickList: List<MetaPickListData>){
        this.metaPickList = metaPickList
    }
    override fun convert(holder: BaseViewHolder, data: ProspectMatchRespData) {
        val icon: ImageView = holder.getView<AppCompatImageView>(R.id.icon)
        val rootlist: ConstraintLayout = holder.getView(R.id.rootlist)

        if (data.photoURLC != null) {
            val photourl = SessionState.buildApiUrl(data.photoURLC!!)
            icon.load(photourl) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            icon.load(R.mipmap.img_user_default)
        }
        if (TextUtils.isEmpty(data.name)){
            holder.setText(R.id.name,"-")
        }else{
            holder.setText(R.id.name, data.name.toString())
        }
        if (TextUtils.isEmpty(data.sObjectType)){
            holder.setText(R.id.sobject_type,"-")
        }else{
            holder.setText(R.id.sobject_type, "("+data.sObjectType.toString()+")")
        }
        if (TextUtils.isEmpty(data.phone)){
            holder.setText(R.id.phone,"-")
        }else{
            holder.setText(R.id.phone, data.phone.toString())
        }

        val flexboxLayout: FlexboxLayout = holder.getView(R.id.contact_roles)
        // Clearing first is needed because the holder is recycled and would otherwise keep the
        // previous row's chips.
        flexboxLayout.removeAllViews()
        if (TextUtils.isEmpty(data.contactRolesC)){
            flexboxLayout.addView(createRoleChip("-",holder.itemView as ViewGroup))
        }else{
            if(data.recordAccess?.hasReadAccess==true){
            data.contactRolesC?.let { value ->
                flexboxLayout.removeAllViews() // Clear existing chips
                // "A;B" yields two chips; a trailing separator, as in "A;", adds a chip for the
                // empty segment.
                val values = value.split(";")
                values.forEach { value ->
                    var label:String=""
                    // Every picklist entry is checked, so the last entry whose value matches and
                    // whose customLabel is non-null wins; with no match the label stays empty.
                    metaPickList?.forEach{
                        if(it.value==value){
                            label = it.customLabel ?: label
                        }
                    }
                    flexboxLayout.addView(createRoleChip(label,holder.itemView as ViewGroup))
                }
            }
            }else{
                // Without read access the whole string, semicolons included, goes into one chip
                // without picklist mapping.
                data.contactRolesC?.let { value ->
                    flexboxLayout.removeAllViews() // Clear existing chips
                    flexboxLayout.addView(createRoleChip(value,holder.itemView as ViewGroup))
                }

            }
        }
    }

    private fun createRoleChip(roleName: String, itemView: ViewGroup): AppCompatTextView {
        // Inflate the custom chip layout using AppCompatTextView
        val inflater = LayoutInflater.from(itemView.context)
        // Inflating with attachToRoot false returns the chip itself, sized with the item view as
        // parent, and leaves adding it to the flexbox to the caller.
        val chipTextView = inflater.inflate(R.layout.chip_contact_role, itemView, false) as AppCompatTextView

        // Set the text for the chip
        chipTextView.text = roleName

        return chipTextView
    }
}
