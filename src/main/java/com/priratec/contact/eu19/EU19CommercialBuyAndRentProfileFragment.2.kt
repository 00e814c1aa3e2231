/*
 * Fragment that installs its Koin-provided buy-and-rent view model as the contact view model and
 * tags it with the commercial profile type.
 */
package com.priratec.contact.eu19

import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * commercial buy and rent profile info
 */
class EU19CommercialBuyAndRentProfileFragment : BaseFragment() {

    /**
     * Koin's viewModel delegate is lazy, so the instance is created on first access in
     * onInitViewModel.
     */
    private val buyAndRentViewModel: EU19ContactBuyAndRentViewModel by viewModel()

    companion object {
        fun newInstance(): EU19CommercialBuyAndRentProfileFragment {
            return EU19CommercialBuyAndRentProfileFragment()
        }
    }

    override fun onInitViewModel() {
        contactBoundViewModel = buyAndRentViewModel
        // This runs after the assignment so that the type lands on the buy-and-rent model.
        contactBoundViewModel.profileType = "commercialBuyAndRent"
    }
}
