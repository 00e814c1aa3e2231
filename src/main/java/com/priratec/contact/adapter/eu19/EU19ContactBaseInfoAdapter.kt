package com.priratec.contact.adapter.eu19

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.NewContactBaseInfoAdapter

/**
 * The EU19 skin's detail rows: the same rows, with the skin's lookup lists (phone, e-mail,
 * address, social, relation, account, custom and notes types) turning stored ids into values.
 */
class EU19ContactBaseInfoAdapter : NewContactBaseInfoAdapter() {

    fun setPhoneList(list: List<PickListData>) { pickLists["phone"] = list }

    fun setEmailList(list: List<PickListData>) { pickLists["email"] = list }

    fun setAddressList(list: List<PickListData>) { pickLists["address"] = list }

    fun setSocialList(list: List<PickListData>) { pickLists["social"] = list }

    fun setRelationList(list: List<PickListData>) { pickLists["relation"] = list }

    fun setAccountList(list: List<PickListData>) { pickLists["account"] = list }

    fun setCustomList(list: List<PickListData>) { pickLists["custom"] = list }

    fun setNotesList(list: List<PickListData>) { pickLists["notes"] = list }
}
