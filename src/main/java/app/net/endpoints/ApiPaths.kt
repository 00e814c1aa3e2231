/*
 * Collects URL fragments of three kinds: complete paths, prefixes ending in methodName= or a slash
 * that need a suffix appended, and fixed service paths. Some begin with a slash and others do not,
 * so whatever joins them to a base URL has to accept both forms.
 */
package app.net.endpoints

object ApiPaths {
    const val hornetMobileApiExternalPath = "hornet/mobile_api_external"
    /**
     * Identical text to MobileAppEndpoints.appConfigInfoPath, which builds it from
     * mobileAppExternalMethodPrefix.
     */
    const val appConfigInfoPath = "services/apexrest/MobileAppExternal?methodName=getAppConfigInfo"
    const val mobileAppMethodPrefix = "services/apexrest/MobileApp?methodName="
    const val mobileAppExternalMethodPrefix = "services/apexrest/MobileAppExternal?methodName="
    const val hornetMobileApiCommonPath = "hornet/mobile_api_common"
    const val uploadPath = "hornet/upload"
    const val uploadWormPath = "hornet/uploadWorm"
    const val commViewsheetPdfPath = "hornet/pdf/viewsheet_comm"
    const val agentViewsheetPdfPath = "hornet/pdf/viewsheet_agent"
    const val postOfferBlockChainPath = "/hornet/portal/postOffer2BlockChain"
    const val clientViewsheetPdfPath = "hornet/pdf/viewsheet_client"
    const val leadViewsheetPdfPath = "hornet/pdf/viewsheet_lead"
    const val adobeSignQueryPath = "hornet/adobe/queryAdobeSignRecordsByTransactionId"
    const val adobeSendPath = "hornet/adobe/send"
    const val adobeCancelPathPrefix = "/hornet/adobe/cancel/"
    const val whatsappMessagePathPrefix = "hornet/whatsapp/message/"
}
