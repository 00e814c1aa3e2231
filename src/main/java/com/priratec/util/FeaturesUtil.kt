package com.priratec.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a phone number or an e-mail address to the phone's dialer or mail app.
 */
object FeaturesUtil {

    /** Opens the dialer with [phone] filled in; the user places the call. */
    fun callPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens a new mail to [email]. */
    fun sendEmail(context: Context, email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: "")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
