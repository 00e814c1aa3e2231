/*
 * Resolves skin files by name inside a folder chosen by getFilesDir, trying app-specific external
 * storage first and the cache root otherwise; getType returns Integer.MAX_VALUE as this loader's
 * type.
 */
package com.priratec.util

import android.content.Context
import android.os.Environment
import java.io.File
import skin.support.load.SkinSDCardLoader

/**
 *     desc  : 自定义SDCard加载器
 */

class CustomSDCardLoader : SkinSDCardLoader() {


    fun getSkinDir(context: Context): String? {
        val skinDir = File(getFilesDir(context, "skins"))
        if (!skinDir.exists()) skinDir.mkdirs()
        return skinDir.absolutePath
    }

    override fun getSkinPath(context: Context, skinName: String?): String {
        LogUtils.e(File(getSkinDir(context), skinName).absolutePath)
        return File(getSkinDir(context), skinName).absolutePath
    }

    override fun getType(): Int {
        return Integer.MAX_VALUE
    }

    /**
     * The cache fallback returns the cache root itself, so no skins subfolder is added there, and
     * mkdirs in getSkinDir then finds it existing.
     */
    private fun getFilesDir(context: Context, type: String): String {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val externalFilesDir = context.getExternalFilesDir(type)
            if (externalFilesDir != null && (externalFilesDir.exists() || externalFilesDir.mkdirs())) {
                return externalFilesDir.absolutePath
            }
        }
        val cacheDir = context.cacheDir
        return cacheDir.absolutePath
    }
}
