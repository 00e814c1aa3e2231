/*
 * Holds the product id and channel lists for a subscription, both reassignable after construction.
 */
package com.priratec.net.bean.base

data class TestSubScribe(
    var product_ids: List<String>,
    var channels: List<String>
) {
    /**
     * The fields store plain strings, not these enums, so callers pass each constant's text.
     */
    enum class Type(public val text: String) {
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe")
    }

    enum class Channel(public val text: String) {
        TICKER("ticker"),
        LEVEL2("level2"),
        HEARTBEAT("heartbeat")
    }

    enum class ProductId(public val text: String) {
        BTC_USD("BTC-USD"),
        ETH_USD("ETH-USD"),
        LTC_USD("LTC-USD")
    }

}
