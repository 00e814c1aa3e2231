package com.priratec.contact

/**
 * The values the cover-lead screen keeps beside its form: the dates and defaults it starts with,
 * and the related company and source records its lookups pick (an id and the name shown).
 */
class ContactInfo {
    var checkDate: String? = null
    var searchC: String? = null
    var agreement: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var bedsMin: Int = 0
    var bedRoomsMin: Int = 0
    var saleType: String? = null
    var saleTypeLabel: String? = null
    var rental: String? = null
    var floorLevel: String? = null
    var frontage: String? = null
    var category: String? = null
    var ideal: String? = null
    var priceMax: Double = 0.0
    var priceMin: Double = 0.0
    var holdingCost: Double = 0.0
    var recurrentRate: String? = null
    var relatedCompanyC: String? = null
    var showRelatedCompanyC: String? = null
    var relatedRepresentativeC: String? = null
    var showRelatedRepresentativeC: String? = null
    var sourceLeadC: String? = null
    var sourceLeadName: String? = null
    var sourceContactC: String? = null
    var sourceContactName: String? = null
    var sourceCampaignC: String? = null
    var sourceCampaignName: String? = null
}
