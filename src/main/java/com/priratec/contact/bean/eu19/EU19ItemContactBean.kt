package com.priratec.contact.bean.eu19

import com.priratec.contact.bean.ItemContactBean

// One EU19 add-form row: the field key and the insert body it writes into, as ItemContactBean
typealias EU19ItemContactBean = ItemContactBean
