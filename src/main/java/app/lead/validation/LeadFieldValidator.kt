/*
 * Checks an EU19 lead about to be saved against a list of form items, each naming a field and
 * carrying an isMeasure flag. checkRequiredFields walks the items in order and skips those whose
 * flag is false. For each remaining item it asks isFieldFilled whether the matching property of
 * the request holds a value, and isPhoneFilled handles the extra phone fields. The first gap shows
 * a single error toast and ends the check.
 */
package app.lead.validation

import android.content.Context
import com.priratec.common.utils.ToastUtil
import com.priratec.lead.bean.eu19.EU19CIRDLead
import com.priratec.lead.bean.eu19.ItemEU19LeadBean
import com.priratec.listing.R
import com.priratec.util.StringUtil

object LeadFieldValidator {

    /**
     * The message reads as the save-failed text, the label in square brackets, a dash, then the
     * empty-content text; an empty label gives "[]".
     */
    private fun buildErrorMessage(context: Context, label: String): String {
        return "${context.getString(R.string.save_failed)} [$label] -  ${context.getString(R.string.content_be_empty)}"
    }

    /**
     * Returns true when every checked item is filled, which includes an empty list, and returns
     * false right after the first unfilled one. Example: item A has isMeasure false and item B has
     * isMeasure true with field FirstName, while firstName is blank. A is skipped, B fails, one
     * toast names B's label, and the result is false.
     */
    fun checkRequiredFields(
        context: Context,
        jsonTitle: List<ItemEU19LeadBean>,
        saveLeadRequest: EU19CIRDLead
    ): Boolean {
        for (item in jsonTitle) {
            // Items without a key are still checked and fail below
            if (item.key?.isMeasure == false) continue
            // A null field counts as unfilled, whether it comes from a missing key or from a key
            // without a field.
            val field = item.key?.field
            if (field != null && isFieldFilled(field, saveLeadRequest)) continue
            // Only one toast is shown per check, because the method returns straight after it.
            ToastUtil.showErrorUtil(context, buildErrorMessage(context, item.key?.label ?: ""))
            return false
        }
        return true
    }

    // Requires a space-separated value whose second part is non-empty
    private fun isPhoneFilled(value: String?): Boolean =
        value != null && value.contains(" ") && value.split(" ")[1].isNotEmpty()

    /**
     * Text properties pass when StringUtil.isEmpty is false; properties such as doNotCall,
     * previousOwnerC or PBScoreC pass on any non-null value. Email and Phone always pass. A field
     * name not listed falls to else and fails, so a checked item with an unknown field blocks
     * every save. The Add_Phone fields need a space with text after it: "+86 138" passes, while
     * "+86 " and "138" fail.
     */
    private fun isFieldFilled(field: String, r: EU19CIRDLead): Boolean = when (field) {
        "Title"                        -> !StringUtil.isEmpty(r.title)
        "FirstName"                    -> !StringUtil.isEmpty(r.firstName)
        "LastName"                     -> !StringUtil.isEmpty(r.lastName)
        "Company"                      -> !StringUtil.isEmpty(r.company)
        "Status"                       -> !StringUtil.isEmpty(r.status)
        "Rating"                       -> !StringUtil.isEmpty(r.rating)
        "Local_Name__c"                -> !StringUtil.isEmpty(r.localNameC)
        "Contact_Person__c"            -> !StringUtil.isEmpty(r.contactPersonC)
        "Preference_Way__c"            -> !StringUtil.isEmpty(r.preferenceWayC)
        "Previous_Owner__c"            -> r.previousOwnerC != null
        "Gender__c"                    -> !StringUtil.isEmpty(r.genderC)
        "Lead_Source__c"               -> !StringUtil.isEmpty(r.leadSourceC)
        "Email"                        -> true
        "Add_Email_1__c"               -> !StringUtil.isEmpty(r.addEmail1C)
        "Phone"                        -> true
        "Add_Phone_1__c"               -> isPhoneFilled(r.addPhone1C)
        "Add_Phone_2__c"               -> isPhoneFilled(r.addPhone2C)
        "Add_Phone_3__c"               -> isPhoneFilled(r.addPhone3C)
        "WhatsApp_New__c"              -> !StringUtil.isEmpty(r.whatsAppNewC)
        "WeChat_ID__c"                 -> !StringUtil.isEmpty(r.weChatIDC)
        "LinkedIn__c"                  -> !StringUtil.isEmpty(r.linkedInC)
        "Instagram__c"                 -> !StringUtil.isEmpty(r.instagramC)
        "Facebook__c"                  -> !StringUtil.isEmpty(r.facebookC)
        "Twitter__c"                   -> !StringUtil.isEmpty(r.twitterC)
        "DoNotCall"                    -> r.doNotCall != null
        "HasOptedOutOfEmail"           -> r.hasOptedOutOfEmail != null
        "Subscribe__c"                 -> r.subscribeC != null
        "Dead_Lead_Detail__c"          -> !StringUtil.isEmpty(r.deadLeadDetailC)
        "Nationality__c"               -> !StringUtil.isEmpty(r.nationalityC)
        "Language_Multi__c"            -> !StringUtil.isEmpty(r.languageMultiC)
        "ID_Number__c"                 -> !StringUtil.isEmpty(r.idNumberC)
        "Self_Employed__c"             -> r.selfEmployedC != null
        "Industry__c"                  -> !StringUtil.isEmpty(r.industryC)
        "Website__c"                   -> !StringUtil.isEmpty(r.website)
        "PB_Score__c"                  -> r.PBScoreC != null
        "Description"                  -> !StringUtil.isEmpty(r.description)
        "Disable_Auto_reassignment__c" -> r.disableAutoreassignmentC != null
        "Routing_Source__c"            -> r.routingSourceC != null
        "Lead_Routing_Completed__c"    -> r.leadRoutingCompletedC != null
        "Files"                        -> !StringUtil.isEmpty(r.filesC)
        else                           -> false
    }
}
