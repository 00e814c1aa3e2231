package com.priratec.listing.eu19

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.listing.NewCreateListingActivity

/** The residential create-listing form under the EU19 skin: the same form, fields and saves. */
@Route(path = "/listing/eu19/EU19CreateListingActivity")
class EU19CreateListingActivity : NewCreateListingActivity()
