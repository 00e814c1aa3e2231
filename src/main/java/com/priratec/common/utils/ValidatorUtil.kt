package com.priratec.common.utils

/**
 * Format checks of what a person types into a form.
 */
object ValidatorUtil {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** Whether the text is one e-mail address: name@domain.tld. */
    fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text)
}
