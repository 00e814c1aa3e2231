package app.core.common.filter

/**
 * Formats a number held as text for an input field: "10.0" becomes "10", "2.50" becomes "2.5";
 * text that is not a number (e.g. "null" for a missing bound) becomes "".
 */
object NumberFormatter {
    @JvmStatic
    fun format(text: String?): String {
        val number = text?.trim()?.toBigDecimalOrNull() ?: return ""
        if (number.signum() == 0) return "0"
        return number.stripTrailingZeros().toPlainString()
    }
}
