/*
 * Turns a Uri into a file name. File-scheme Uris give the underlying file's name, and
 * content-scheme Uris give the provider's display name. Any other scheme, or a content Uri whose
 * query returns no row, gets a name built from the current time in milliseconds plus an extension
 * looked up from the resolver's MIME type.
 */
package com.priratec.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile

object FileUtil {
    fun uriToFileName(uri: Uri, context: Context): String {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.toFile().name
            ContentResolver.SCHEME_CONTENT -> {
                val cursor = context.contentResolver.query(uri, null, null, null, null, null)
                // The name is read only when the cursor has a first row; otherwise the fallback is used.
                val displayName: String? = cursor?.use {
                    if (it.moveToFirst()) it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
                }
                // Example: a content Uri of type image/png with no row yields "<millis>.png".
                displayName ?: "${System.currentTimeMillis()}.${
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
                }"
            }
            else -> "${System.currentTimeMillis()}.${
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            }"
        }
    }
}
