/*
 * Groups string constants in companion objects, so callers read them as AppConfig.name or
 * AppConfig.ListingTypes.name without creating an instance. Because each is const, its value is
 * inlined at every use site at compile time.
 */
package app.config

class AppConfig {
    companion object {
        const val platform = "Android"
        /**
         * Holds the literal text BASE_URL, not an address; the next two constants follow the same
         * pattern.
         */
        const val baseUrl = "BASE_URL"
        const val baseSalesforceUrl = "BASE_SALESFORCE_URL"
        const val versionName = "VERSION_NAME"
        const val prefName = "PR-PREF"
        const val spKeyUserInfoToken = "SP_KEY_USER_INFO_TOKEN"
    }

    /**
     * Nested rather than inner, so its constants need no AppConfig instance.
     */
    class ListingTypes {
        companion object {
            const val lead = "Lead"
            const val contact = "Contact"
            const val contactProfile = "ContactProfile"
            const val leadProfile = "LeadProfile"

            const val listing = "Listing"
            const val multiUnit = "MultiUnit"
            const val house = "House"
            const val community = "Community"
            const val singleDwelling =  "SingleDwelling"
            const val tower = "Tower"
            const val unit = "Unit"

            /**
             * Each value in this group starts with Commercial.
             */
            const val commercialProperty = "CommercialProperty"
            const val commercialTower = "CommercialTower"
            const val commercialUnit = "CommercialUnit"
            const val commercialListing = "CommercialListing"
            const val commercialSingleProperty = "CommercialSingleProperty"

            const val commercialContactProfile = "CommercialContactProfile"
            const val commercialLeadProfile = "CommercialLeadProfile"
        }
    }
}
