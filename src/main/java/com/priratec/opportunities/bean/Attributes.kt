package com.priratec.opportunities.bean

/**
 * The record type and url the server puts on every record; the opportunity beans name it
 * Attributes, as the properties beans do.
 */
typealias Attributes = com.priratec.properties.bean.response.Attributes
