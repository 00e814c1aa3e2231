package com.priratec.contact.eu19

import android.os.Bundle
import com.priratec.contact.databinding.FragmentProfilePropertyBinding
import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Buy profile info
 */
class EU19BuyProfileFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate on first access, which happens in
     * onInitViewModel.
     */
    private val buyAndRentViewModel: EU19ContactBuyAndRentViewModel by viewModel()

    companion object {
        fun newInstance(): EU19BuyProfileFragment {
            return EU19BuyProfileFragment()
        }
    }

    override fun onInitViewModel() {
        // The shared field must point at the buy-and-rent model before the next line, since
        // profileType is set through it.
        contactBoundViewModel = buyAndRentViewModel
        contactBoundViewModel.profileType = "buy"
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        // The base binding runs first; the casts below require binding to be a
        // FragmentProfilePropertyBinding, or they throw ClassCastException.
        super.onBindView(savedInstanceState)
        (binding as FragmentProfilePropertyBinding).propertyModel = contactBoundViewModel
        (binding as FragmentProfilePropertyBinding).classAdapter = ProfilePropertyClassAdapter()
    }

}
