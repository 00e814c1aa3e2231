/*
 * Receives a new height as an Int through a single callback.
 */
package app.api

interface HeightCallback {
    fun onHeightChanged(height: Int)
}
