/*
 * Builds full method paths by joining ApiPaths prefixes to method names in string templates, which
 * Kotlin still folds at compile time because every part is a constant; only currentUserInfoPath
 * uses the non-External prefix.
 */
package app.net.endpoints

object MobileAppEndpoints {
    const val currentUserInfoPath = "${ApiPaths.mobileAppMethodPrefix}getCurrentUserinfo"
    const val appLatestVersionPath = "${ApiPaths.mobileAppExternalMethodPrefix}getAppLatestVersion2"
    const val appConfigInfoPath = "${ApiPaths.mobileAppExternalMethodPrefix}getAppConfigInfo"
    const val defaultOrgMobileConfigPath = "${ApiPaths.mobileAppExternalMethodPrefix}getSavillsOrgMobileConfig"
    const val currentOrgMobileConfigPath = "${ApiPaths.mobileAppExternalMethodPrefix}getCurrentOrgMobileConfig"
}
