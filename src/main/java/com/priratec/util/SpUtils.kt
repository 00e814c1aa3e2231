/*
 * Wraps one MMKV store as a key-value cache: put picks a typed writer from the value's runtime
 * type, and typed getters read back with a default for missing keys.
 */
package com.priratec.util

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.Utils

object SpUtils {
    /**
     * Lazy, so the store is opened on first use, after the init block has run MMKV.initialize.
     */
    private val kv by lazy {
        MMKV.mmkvWithID("raptorId", 1, "<MMKV_CRYPT_KEY>")
    }

    init {
        MMKV.initialize(Utils.getApp())
    }

    fun put(key: String, value: Any?) {
        when (value) {
            is Long -> {
                kv.putLong(key, value)
            }
            is String -> {
                kv.putString(key, value)
            }
            is Int -> {
                kv.putInt(key, value)
            }
            is Boolean -> {
                kv.putBoolean(key, value)
            }
            is Float -> {
                kv.putFloat(key, value)
            }
            is ByteArray -> {
                kv.encode(key, value)
            }
            else -> {
                // Null and any other type, such as Double, end here, so callers must convert
                // before storing.
                throw IllegalStateException("${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
            }
        }
    }

    fun getInt(key: String, defValue: Int = 0): Int = kv.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0): Long = kv.getLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = kv.getBoolean(key, defValue)

    fun getFloat(key: String, defValue: Float = 0.0F): Float = kv.getFloat(key, defValue)

    fun getString(key: String, defValue: String? = null): String? = kv.getString(key, defValue)

    /**
     * Byte arrays go through encode and decodeBytes, not the SharedPreferences-style calls used
     * for the other types.
     */
    fun getBytes(key: String, defValue: ByteArray? = null): ByteArray? = kv.decodeBytes(key, defValue)

    fun removeValue(key: String) {
        kv.removeValueForKey(key)
    }

    fun remove(key: String): SharedPreferences.Editor {
        //删除某个字段
        return kv.remove(key)
    }
}
