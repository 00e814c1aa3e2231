/*
 * Pairs a filter key with contact insert data; the value starts as a fresh instance.
 */
package com.priratec.contact.bean

import com.priratec.common.bean.OppoFilterData

class ItemContactBean(val key:OppoFilterData?=null,var value: ContactInsertReqData?=ContactInsertReqData())
