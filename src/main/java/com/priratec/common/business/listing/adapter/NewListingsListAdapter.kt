/*
 * Uses BaseListingAdapter's row binding with the rv_item_new_list layout.
 */
package com.priratec.common.business.listing.adapter

import com.priratec.common.R

class NewListingsListAdapter : BaseListingAdapter(R.layout.rv_item_new_list)
