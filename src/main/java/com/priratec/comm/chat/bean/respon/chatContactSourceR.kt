/*
 * Holds one contact source record as a nullable id and value pair.
 */
package com.priratec.comm.chat.bean.respon

data class chatContactSourceR(
	val Id : String? =  null,/*来源id*/
	val Value__c: String? = null,

)
