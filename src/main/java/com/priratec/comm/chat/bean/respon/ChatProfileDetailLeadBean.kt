/*
 * Holds a lead's profile detail for chat as one data class. Every property is optional and
 * defaults to null, except isContact, so a partial record can still be built.
 */
package com.priratec.comm.chat.bean.respon

import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.business.listing.bean.response.RecordTypes

/**
 * isContact is the only var and the only non-null property; it defaults to false and can be
 * changed after construction. Contact_Source__r, Lead_Source__r and Language__r all use the
 * chatContactSourceR type.
 */
data class ChatProfileDetailLeadBean(
    val Id: String? = null,
    val Name: String? = null,
    val FirstName: String? = null,
    val LastName: String? = null,
    val Gender__c: String? = null,
    val Phone: String? = null,
    val Email: String? = null,
    val RecordType: RecordTypes? = null,
    val Record_Type__c: String? = null,
    val Lead_Source__c: String? = null,
    val OwnerId: String? = null,
    val Photo_URL__c: String? = null,
    val Description: String? = null,
    val WhatsApp__c: String? = null,
    val Language__c: String? = null,
    val Date_First_Met__c: String? = null,
    val Status: String? = null,
    val Rating: String? = null,
    val Rating__c: String? = null,
    val CurrencyIsoCode: String? = null,
    val Contact_Source__r: chatContactSourceR? = null,
    val Lead_Source__r: chatContactSourceR? = null,
    val Owner: OwnerSearchResp? = null,
    var isContact: Boolean = false,
    val Language__r: chatContactSourceR? = null,
)
