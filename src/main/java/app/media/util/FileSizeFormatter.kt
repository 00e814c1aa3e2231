package app.media.util

import java.util.Locale

/**
 * Shows a file's size in bytes in the largest unit that keeps it at 1 or more (B, KB, MB, GB),
 * with two decimals above bytes.
 */
object FileSizeFormatter {
    private val units = arrayOf("KB", "MB", "GB")

    @JvmStatic
    fun format(size: Int): String {
        if (size < 1024) return "${size}B"
        var value = size.toDouble()
        var unit = 0
        value /= 1024
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
