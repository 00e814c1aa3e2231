/*
 * Binds an ARouter path to BaseContactEditCommercialBuyAndRentProfileActivity for commercial
 * buy-and-rent editing. It supplies the EU19 layout and a Koin-provided
 * EU19ContactCommercialBuyAndRentViewModel, and overrides the observer hook with nothing.
 */
package com.priratec.contact.eu19

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.contact.R
import com.priratec.contact.model.eu19.EU19ContactCommercialBuyAndRentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contactOne/ContactEditCommercialBuyAndRentProfileActivity")
class EU19ContactEditCommercialBuyAndRentProfileActivity :
    BaseContactEditCommercialBuyAndRentProfileActivity<EU19ContactCommercialBuyAndRentViewModel>() {
    override val layout = R.layout.activity_eu19_update_commercial_buy_and_rent
    override val contactCommercialBuyAndRentViewModel: EU19ContactCommercialBuyAndRentViewModel by viewModel()

    override fun registerObserver() = Unit

}
