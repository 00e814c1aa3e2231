package com.priratec.opportunities.bean

import java.io.Serializable

/**
 * An office's billing address (BillingAddress of OfficeR); nothing reads its parts.
 */
class BillingAddress : Serializable
