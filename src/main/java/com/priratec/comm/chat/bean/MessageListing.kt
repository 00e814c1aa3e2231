/*
 * Immutable IListingLink value holding a listing's id, image URL, name, type and commercial flag.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IListingLink

data class MessageListing(
    override val listingId: String,
    override val listingImageUrl: String,
    override val listingName: String,
    override val listingType: String,
    override val isCommercial: Boolean
) : IListingLink
