/*
 * Gives a named list type for LeadMoreDetailFilter items, and each override just calls ArrayList.
 * Lookups and removals match by data-class equality, so two filters with equal field and setting
 * count as the same element.
 */
package com.priratec.lead.bean

class LeadMoreDetailFilterData : ArrayList<LeadMoreDetailFilter>() {
    override fun contains(element: LeadMoreDetailFilter): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LeadMoreDetailFilter): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LeadMoreDetailFilter): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LeadMoreDetailFilter): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): LeadMoreDetailFilter {
        return super.removeAt(index)
    }

}
