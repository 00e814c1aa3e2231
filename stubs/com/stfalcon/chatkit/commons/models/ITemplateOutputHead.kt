package com.stfalcon.chatkit.commons.models

/**
 * Stand-in for the ChatKit fork's model of the header of a template message (the fork is not served).
 */
interface ITemplateOutputHead {
    val fileName: String?
    val format: String?
    val size: String?
    val text: String?
    val url: String?
}
