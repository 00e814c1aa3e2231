/*
 * Plugs EU19 pieces into BaseDuplicateSelectActivity under an ARouter path for the contact
 * duplicate-selection screen. It supplies a layout and a lazily built adapter of EU19CIRDContact
 * rows. Its observer hook does nothing. The base class decides how these are used.
 */
package com.priratec.contact.eu19

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.contact.R
import com.priratec.contact.bean.eu19.EU19CIRDContact
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contactOne/ContactDuplicateSelectActivity")
class EU19ContactDuplicateSelectActivity : BaseDuplicateSelectActivity() {
    private val contactsAddViewModel: EU19ContactsAddViewModel by viewModel()
    private val contactEmptyViewModel: EU19EmptyContactViewModel by viewModel()
    /**
     * Built on first access and then kept, so every getContactAdapter call returns the same
     * adapter. It starts with an empty mutable list.
     */
    private val adapter: EU19ContactSelectDuplicateAdapter by lazy {
        EU19ContactSelectDuplicateAdapter(
            this@EU19ContactDuplicateSelectActivity,
            mutableListOf()
        )
    }


    override fun getContactAdapter(): CommonAdapter<EU19CIRDContact> {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_eu19_update_duplicate_select
    }

    /**
     * Overridden as a no-op, so this screen adds no observers of its own.
     */
    override fun registerObserver() = Unit
}
