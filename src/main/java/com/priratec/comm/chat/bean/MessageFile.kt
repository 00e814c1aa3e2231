/*
 * Immutable file attachment model that returns its name, size string and URL through ChatKit's
 * IFile getters.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IFile

data class MessageFile(private val fileName: String, private val fileSize: String, private val fileUrl: String) : IFile {
    override fun getFileName(): String = fileName

    override fun getFileSize(): String = fileSize

    override fun getFileUrl(): String = fileUrl
}
