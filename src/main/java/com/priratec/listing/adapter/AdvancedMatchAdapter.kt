/*
 * Binds each AdvancedMatch row, showing its name, its phone and a wrapping row of contact role
 * tags. Missing values show as "-". Roles arrive as one semicolon-separated string in
 * contactRolesC. With read access, each value is replaced by the customLabel of the matching pick
 * list entry, which is supplied through setMetaPickList. Without read access, the raw string
 * appears as a single tag.
 */
package com.priratec.listing.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.widget.TagAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.AdvancedMatch

class AdvancedMatchAdapter : BaseAdapter<AdvancedMatch>(R.layout.rv_listing_advanced_match) {
    /**
     * While this is null, every role value in a readable record becomes an empty tag.
     */
    var pickList: List<MetaPickListData>? = null

    override fun convert(holder: BaseViewHolder, item: AdvancedMatch) {
        val cvMatchItem = holder.getView<ConstraintLayout>(R.id.rootlists)
        // TextUtils.isEmpty treats null and "" alike, so both show "-".
        if(TextUtils.isEmpty(item.matchData?.name)){
            holder.setText(R.id.name,"-")
        }else{
            holder.setText(R.id.name, item.matchData?.name.toString())
        }
        if(TextUtils.isEmpty(item.matchData?.phone)){
            holder.setText(R.id.phone,"-")
        }else{
            holder.setText(R.id.phone, item.matchData?.phone.toString())
        }
        val rvRole = holder.getView<RecyclerView>(R.id.contact_roles)
        val stringAdapter = TagAdapter()
        if(TextUtils.isEmpty(item.matchData?.contactRolesC)){
            stringAdapter.setList(mutableListOf("-"))
        }else {
            if (item.matchData?.recordAccess?.hasReadAccess == true) {
                // Example: "A;B" with a pick list mapping only A to "Owner" gives the tags "Owner"
                // and "".
                item.matchData?.contactRolesC?.split(";")?.also {
                    stringAdapter.setList(mutableListOf<String>())
                    it.forEach { name ->
                        // Show the pick list label of each role value; unknown values show empty.
                        var labelKey: String? = ""
                        pickList?.forEach { meta ->
                            if (meta.value == name) {
                                // A later entry with the same value overwrites an earlier one, and
                                // a null customLabel keeps the label found so far.
                                meta.customLabel?.also { label -> labelKey = label }
                            }
                        }
                        stringAdapter.addData(labelKey ?: "")
                    }
                }
            } else {
                // Example: "A;B" appears as one tag reading "A;B".
                item.matchData?.contactRolesC?.let {
                    stringAdapter.setList(mutableListOf(it))
                }
            }
        }

        // A new layout manager and adapter are made on each bind, and the tags wrap onto extra
        // rows when they overflow.
        val layoutManager = MyFlexboxLayoutManager(rvRole.context)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        rvRole.layoutManager = layoutManager
        rvRole.adapter = stringAdapter
    }

    /**
     * Only stores the list, so rows that are already bound keep their labels until they are bound
     * again.
     */
    fun setMetaPickList(metaPickList: List<MetaPickListData>) {
        this.pickList = metaPickList
    }
}
