/*
 * Pairs an icon resource id and name with a mutable isShowUnRead flag.
 */
package app.card.model

data class CardItem(
    val iconRes: Int,
    val name: String,
    var isShowUnRead: Boolean = false
)
