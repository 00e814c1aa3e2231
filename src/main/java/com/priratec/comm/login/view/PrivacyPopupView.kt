/*
 * Shows a privacy-policy popup on top of the XPopup BasePopupView. The content step inflates the
 * binding into this view and loads the policy page into its web view. It then forwards the decline
 * and agree buttons to the listener. The listener is read only when a button is clicked, so
 * reassigning privacyListener redirects later clicks. The caller decides what agreeing or
 * declining leads to.
 */
package com.priratec.comm.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BasePopupView
import com.priratec.comm.login.R
import com.priratec.comm.login.databinding.PopPrivacyBinding

/**
 * The only constructor takes a listener as well as a Context, so this view can only be created in
 * code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PrivacyPopupView(context: Context, listener: PrivacyListener) :
    BasePopupView(context) {

    private lateinit var binding: PopPrivacyBinding
    /**
     * Assigned from the constructor argument in the init block, which the compiler requires
     * because the property has no initializer.
     */
    var privacyListener: PrivacyListener

    // Inflates the privacy page and wires the two buttons
    override fun initPopupContent() {
        super.initPopupContent()
        // Passing this with attachToParent true adds the inflated layout as a child of the popup,
        // so the binding's root needs no separate addView.
        binding = PopPrivacyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.privacyWeb.loadUrl("https://www.company.example/privacy-policy-and-data-processing-notice/")
        binding.privacyDisagree.setOnClickListener {
            privacyListener.onDecline()
        }
        binding.privacyAgree.setOnClickListener {
            privacyListener.onAgree()
        }
    }

    override fun getPopupLayoutId(): Int {
        return R.layout.pop_privacy
    }

    init {
        this.privacyListener = listener
    }

    interface PrivacyListener {
        fun onAgree()
        fun onDecline()
    }
}
