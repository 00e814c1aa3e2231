/*
 * Binds the relation rows of one record, whose id and type come from setRecordInfo; that call must
 * come before binding, since convert compares each relation's ends against them. For each row it
 * picks the other party (contact or lead) to show, whether it may be opened, and which half of an
 * "a/b" relationship label fits the current record's side. Taps on the name go to openLead or
 * openContact on the listener. The delete icon calls deleteRelation and is shown only with edit
 * access.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.util.DateFormatUtil

class ContactRelationsAdapter(listener: RelationActionListener) :
    BaseAdapter<ContactRelationResp>(R.layout.rv_item_relations) {

    interface RelationActionListener {
        fun openLead(relatedID: String?)
        fun openContact(relatedID: String?)
        fun deleteRelation(id: String?)
    }

    /**
     * Both stay null until setRecordInfo; with a null type neither branch in convert runs, so no
     * name or type text is written and the label uses its second half.
     */
    private var currentId: String? = null
    private var currentType: String? = null

    var listener: RelationActionListener

    override fun convert(
        holder: BaseViewHolder,
        item: ContactRelationResp
    ) {

        val cdr_related_text = holder.getView<AppCompatTextView>(R.id.cdr_related_text)
        val cdr_relationship = holder.getView<AppCompatTextView>(R.id.cdr_relationship)
        val cdrDelete = holder.getView<AppCompatImageView>(R.id.cdr_delete)
        val cdr_type_text = holder.getView<AppCompatTextView>(R.id.cdr_type_text)
        val cdr_created_date = holder.getView<AppCompatTextView>(R.id.cdr_created_date)


        cdrDelete.setOnClickListener {
            listener.deleteRelation(item.id)
        }
        cdr_created_date.text = DateFormatUtil.getFormatedDate(item.createdDate, "yyyy-MM-dd")
        // These defaults hold when no branch below finds a party: a tap is allowed and passes a
        // null id.
        var canOpenRelations = true
        var relatedID: String? = null
        // Selects which side of a "a/b" relationship label is shown
        var index = 1
        // As main contact the current record reads the first half of the label, e.g.
        // "Parent/Child" gives "Parent"; otherwise it keeps the second.
        if (currentType == "Contact") {
            if (currentId == item.mainContactC) {
                index = 0
            } else if (currentId == item.relatedContactC) {
                // index stays 1
            }

            // Shows the first end that is non-empty and not the current record, checked in the
            // order main contact, related contact, lead; missing record access counts as no read
            // access.
            if (currentId != item.mainContactC && !item.mainContactC.isNullOrEmpty()) {
                cdr_related_text.text =
                    item.mainContactR?.name ?: "-"
                relatedID = item.mainContactC
                canOpenRelations =
                    item.mainContactR?.recordAccess?.hasReadAccess ?: false
                cdr_type_text.text = "Contact"
            } else if (currentId != item.relatedContactC && !item.relatedContactC.isNullOrEmpty()) {
                cdr_related_text.text =
                    item.relatedContactR?.name ?: "-"
                relatedID = item.relatedContactC
                canOpenRelations =
                    item.relatedContactR?.recordAccess?.hasReadAccess ?: false
                cdr_type_text.text = "Contact"
            } else if (currentId != item.leadC && !item.leadC.isNullOrEmpty()) {
                cdr_related_text.text = item.leadR?.name ?: "-"
                relatedID = item.leadC
                canOpenRelations =
                    item.leadR?.recordAccess?.hasReadAccess ?: false
                cdr_type_text.text = "Lead"
            }
        } else if (currentType == "Lead") {
            index = 1
            cdr_type_text.text = "Contact"
            if (!item.mainContactC.isNullOrEmpty()) {
                cdr_related_text.text = item.mainContactR?.name ?: "-"
                relatedID = item.mainContactC
                canOpenRelations =
                    item.mainContactR?.recordAccess?.hasReadAccess ?: false

            } else if (!item.relatedContactC.isNullOrEmpty()) {
                cdr_related_text.text =
                    item.relatedContactR?.name ?: "-"
                index = 0
                relatedID = item.relatedContactC
                canOpenRelations =
                    item.relatedContactR?.recordAccess?.hasReadAccess ?: false
            }
        }

        // With two or more parts the half chosen by index is used, and a label without "/" is
        // shown whole. A null relationship type leaves the text null.
        cdr_relationship.text = item.relationshipTypeR?.valueC?.split("/")
            ?.let { if (it.size > 1) it[index] else it[0] }

        // Lead or contact is decided by the type text set above, so that text must read exactly
        // "Lead" for a lead to open.
        cdr_related_text.setOnClickListener(View.OnClickListener {
            if (canOpenRelations) {
                if (cdr_type_text.text == "Lead")
                    listener.openLead(relatedID)
                else
                    listener.openContact(relatedID)
            }
        })

        // Missing access info hides the icon, the same as having no edit access.
        cdrDelete.visibility =
            item.recordAccess?.hasEditAccess
                ?.let { if (it) View.VISIBLE else View.GONE }
            ?: View.GONE

    }

    fun setRecordInfo(id: String, type: String) {
        currentId = id
        currentType = type
    }

    init {
        this.listener = listener
    }

}
