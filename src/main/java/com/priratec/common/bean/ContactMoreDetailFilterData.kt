/*
 * Gives a mutable list of ContactMoreDetailFilter its own type name, adding no members.
 */
package com.priratec.common.bean

class ContactMoreDetailFilterData : ArrayList<ContactMoreDetailFilter>()
