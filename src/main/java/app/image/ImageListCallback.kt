/*
 * Receives the selected image strings; the list may be null.
 */
package app.image

interface ImageListCallback {

    /**  选中回调 */
    fun onImagesSelected(images: MutableList<String>?)
}
