package app.listing.model

/**
 * The EU19 residential listing form sent to saveListingData: the fields ListingFieldValidator
 * checks, under this model's names.
 */
data class EU19ListingData(
    var listingAgent: String? = null,
    var listingName: String? = null,
    var listingStatus: String? = null,
    var name: String? = null,
    var listedPrice: String? = null,
    var landlord: String? = null,
    var dateAvailable: String? = null,
    var paymentMethod: String? = null,
    var commission: String? = null,
    var unitFacilities: String? = null,
    var condition: String? = null,
    var coopListingCommissionSplit: String? = null,
    var cooperationNote: String? = null,
    var listingType: String? = null,
    var fees: String? = null,
    var governmentRates: String? = null,
    var managementFee: String? = null,
    var charges: String? = null,
    var permitNumber: String? = null,
    var furnishingType: String? = null,
    var withSpv: String? = null,
    var isCooperate: String? = null,
    var haveKeys: String? = null,
    var taOccupied: String? = null
)
