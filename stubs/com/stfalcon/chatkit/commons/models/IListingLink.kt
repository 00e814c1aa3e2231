package com.stfalcon.chatkit.commons.models

/**
 * Stand-in for the ChatKit fork's model of a property listing linked in a message (the fork is not served).
 */
interface IListingLink {
    val listingId: String
    val listingImageUrl: String
    val listingName: String
    val listingType: String
    val isCommercial: Boolean
}
