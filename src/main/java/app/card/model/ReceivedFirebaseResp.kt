/*
 * Holds four nullable string fields, each null unless given.
 */
package app.card.model

data class ReceivedFirebaseResp(
    val Type__c: String? = null,
    val Config__c: String? = null,
    val Agent__c: String? = null,
    val Contact__c: String? = null
)
