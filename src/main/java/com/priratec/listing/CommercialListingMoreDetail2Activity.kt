package com.priratec.listing

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.listing.eu19.EU19CommercialListingMoreDetailActivity

/**
 * A commercial listing's more detail (its listing, estate type and custom fields, from its
 * recordId): the screen the EU19 skin opens, which reads the same listing detail.
 */
@Route(path = "/listing/CommercialListingMoreDetail2Activity")
class CommercialListingMoreDetail2Activity : EU19CommercialListingMoreDetailActivity()
