/*
 * Holds app-wide constant keys and the privacy policy page address.
 */
package app.constants

class AppConstants {
    companion object{
        const val userNameKey = "user_name"
        const val privacyPolicyUrl = "https://www.app-vendor.example/privacy-policy-and-data-processing-notice/"
    }
}
