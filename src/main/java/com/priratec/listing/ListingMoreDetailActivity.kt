package com.priratec.listing

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.listing.eu19.EU19ListingMoreDetailActivity

/**
 * A residential listing's more detail (its listing, estate, amenities and custom fields, from its
 * recordId): the screen the EU19 skin opens, which reads the same listing detail.
 */
@Route(path = "/listing/ListingMoreDetailActivity")
class ListingMoreDetailActivity : EU19ListingMoreDetailActivity()
