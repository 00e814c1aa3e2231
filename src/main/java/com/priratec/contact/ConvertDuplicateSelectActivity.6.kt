package com.priratec.contact

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {
    lateinit var adapter: ContactDuplicateSelectAdapter
    private var firstProfile:ContactProfileR ?= null
    private var eighthProfile:ContactProfileR ?= null
    private var contactProfile:ContactProfileR ?= null
    private lateinit var mergedContact: CIRDContact
    private lateinit var diffItems:MutableList<ContactAddData>
    private lateinit var addDataList:MutableList<ContactAddData>
    private var pendingSaveStep = 0

    // True when every element of list1 also occurs in list2
    private fun haveSameElements(list1: MutableList<String>, list2: MutableList<String>): Boolean {
        // retainAll removes from list1 every element absent from list2 and returns true if it
        // removed any, so the negation is true only when list1 is a subset of list2. Duplicates
        // and order are ignored, and extra elements in list2 do not count as a difference. The
        // argument lists are mutated, which is why callers pass copies.
        return !list1.retainAll(list2)
    }

    // Highlights one step more for every profile that is already chosen
    private fun updateStepIndicator() {
        // pendingSaveStep selects how many indicator steps exist in this flow. For each step
        // count, the number of non-null profiles decides how many steps past 1 are highlighted.
        // Any other value leaves the indicator unchanged.
        when(pendingSaveStep){
            2 ->{
                viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                viewDataBinding.step2.setText("2")
                viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
            }
            3 ->{
                if (firstProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }

            }
            4 ->{
                // With three steps, step 2 is always highlighted, step 3 is added when one of the
                // two profiles is set, and step 4 is added only when both are set.
                if ( firstProfile == null&&  eighthProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else if( firstProfile != null && eighthProfile != null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }
            }
            5 ->{
                // With four steps, step 2 is always highlighted. One chosen profile adds step 3,
                // all three add steps 4 and 5, and any two fall to the final branch and reach step
                // 4.
                if (firstProfile == null&&  eighthProfile == null&&contactProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else if ((firstProfile == null&&  eighthProfile == null&&contactProfile != null)||
                    (firstProfile != null&&  eighthProfile == null&&contactProfile == null)||
                    (firstProfile == null&&  eighthProfile != null&&contactProfile == null)){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }else if( firstProfile != null && firstProfile != null && eighthProfile != null && contactProfile != null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step5.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step5.setText("5")
                    viewDataBinding.step5Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                }
            }
        }
    }

    /**
     * Adds one row to diffItems for each field that cirdContact supplies and, as it goes, fills
     * mergedContact with the value to keep. A field that is null or empty on cirdContact gets no
     * row, and its mergedContact value is left untouched. diffItems and mergedContact must be
     * initialised before this is called.
     */
    private fun collectContactDiffs(cirdContact: CIRDContact, resp: ContactDetailResp) {
        if (!cirdContact.dateFirstMetC.isNullOrEmpty()){
            val  firstMet: ContactAddData = ContactAddData()
            firstMet.label = "Date First Met"
            firstMet.field = "Date_First_Met__c"
            // A differing value is marked enabled and diff, and the incoming value wins in
            // mergedContact. When the values are equal, the stored value is copied instead.
            if (cirdContact.dateFirstMetC != resp.dateFirstMetC){
                firstMet.enable = true
                firstMet.diff = true
                mergedContact.dateFirstMetC = cirdContact.dateFirstMetC
            }else{
                mergedContact.dateFirstMetC = resp.dateFirstMetC
            }
            firstMet.formData = cirdContact.dateFirstMetC.valueOrDash()
            firstMet.formDataID = cirdContact.dateFirstMetC
            firstMet.existingContact = resp.dateFirstMetC.valueOrDash()
            firstMet.existingContactID = resp.dateFirstMetC
            firstMet.result = cirdContact.dateFirstMetC.valueOrDash()
            diffItems.add(firstMet)
        }
        if (!cirdContact.tagsC.isNullOrEmpty()){
            val tags = ContactAddData()
            tags.field = "Tags__c"
            tags.label = "Tags"
            val  tagsList = mutableListOf<String>()
            val  temp = mutableListOf<String>()
            // These observers are registered against this activity's lifecycle and fill the tags
            // row asynchronously after it has been added to diffItems, so each update calls
            // notifyDataSetChanged to redraw the row. The values passed in arrive as PickListData
            // arrays, and entries with a null valueC are skipped.
            getContactsAddViewModel().tags.observe(
                this,
                object : Observer<Array<PickListData>> {
                    override fun onChanged(value: Array<PickListData>) {
                        if (value.isNotEmpty()) {
                            for (attr in value) {
                                val tagC = attr.valueC ?: continue
                                // temp is captured once per call and never cleared, so a second
                                // emission appends to the values already collected rather than
                                // replacing them.
                                temp.add(tagC)
                            }
                            // Overwritten on the next line, so the dash only survives until the
                            // join completes. The join yields an empty string, not a dash, when
                            // every valueC was null.
                            tags.existingContact = "-"
                            tags.existingContact = temp.toList().joinToString(";")
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
            getContactsAddViewModel().people.observe(
                this,
                object : Observer<Array<PickListData>> {
                    override fun onChanged(value: Array<PickListData>) {
                        if (value.isNotEmpty()) {
                            for (attr in value) {
                                val tagC = attr.valueC ?: continue
                                tagsList.add(tagC)
                            }
                            tags.formData = "-"
                            // tagsList feeds both the displayed form data and the result, and both
                            // are replaced by the joined string on the lines that follow.
                            tags.result = ""
                            tags.formData = tagsList.toList().joinToString(";")
                            tags.result = tagsList.toList().joinToString(";")
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
            // Tags are compared as sets of semicolon-separated tokens, so "a;b" and "b;a" count as
            // equal. A missing existing value (list2 null) is always treated as a difference.
            val list1 = cirdContact.tagsC?.split(";")
            val list2 = resp.tagsC?.split(";")
            if (list1 != null&&list2 != null){
                // The comparison is one-way: incoming tags that are all present in the stored tags
                // count as the same, even if the stored value has more. Example: incoming "a;b"
                // against stored "a;b;c" is not flagged, and mergedContact keeps "a;b;c".
                if (!haveSameElements(list1.toMutableList(), list2.toMutableList())){
                    tags.enable = true
                    tags.diff = true
                    mergedContact.tagsC = cirdContact.tagsC
                }else{
                    mergedContact.tagsC = resp.tagsC
                }
            }else{
                tags.enable = true
                tags.diff = true
                mergedContact.tagsC = cirdContact.tagsC
            }
            // The ID fields keep the raw semicolon-joined strings, while formData and
            // existingContact come from the observers above.
            tags.formDataID = cirdContact.tagsC
            tags.existingContactID = resp.tagsC
            diffItems.add(tags)
        }
        if (!cirdContact.typeC.isNullOrEmpty()){
            val   type = ContactAddData()
            type.field = "Type__c"
            type.label = "Type"
            if (cirdContact.typeC != resp.typeC){
                type.enable = true
                type.diff = true
                mergedContact.typeC = cirdContact.typeC
            }else{
                mergedContact.typeC = resp.typeC
            }

            // Type shows showTypeC to the user but compares and merges on typeC, so two display
            // labels may match while the codes differ.
            type.formData = cirdContact.showTypeC.valueOrDash()
            type.formDataID = cirdContact.typeC
            type.existingContact = resp.showTypeC.valueOrDash()
            type.existingContactID = resp.typeC
            type.result = cirdContact.showTypeC.valueOrDash()
            diffItems.add(type)
        }
        if (!cirdContact.description.isNullOrEmpty()){
            val  description: ContactAddData = ContactAddData()
            description.field = "Description"
            description.label = "Description"
            if (cirdContact.description != resp.description ){
                description.enable = true
                description.diff = true
                mergedContact.description = cirdContact.description
            }else{
                mergedContact.description = resp.description
            }
            description.formData = cirdContact.description.valueOrDash()
            description.formDataID = cirdContact.description
            description.existingContact = resp.description.valueOrDash()
            description.existingContactID = resp.description
            description.result = cirdContact.description.valueOrDash()
            diffItems.add(description)
        }
    }

}
