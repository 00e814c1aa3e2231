/*
 * Binds an ARouter path to BaseContactEditBuyAndRentProfileActivity for editing a buy-and-rent
 * profile. It supplies the EU19 layout, a Koin-provided EU19ContactBuyAndRentViewModel and an
 * empty observer hook.
 */
package com.priratec.contact.eu19

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.contact.R
import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contactOne/ContactEditBuyAndRentProfileActivity")
class EU19ContactEditBuyAndRentProfileActivity :
    BaseContactEditBuyAndRentProfileActivity<EU19ContactBuyAndRentViewModel>() {
    override val layout = R.layout.activity_eu19_update_buy_and_rent_profile
    override val contactBuyAndRentViewModel: EU19ContactBuyAndRentViewModel by viewModel()
    override fun registerObserver() = Unit
}
