/*
 * Lazily finds the running Application by calling ActivityThread.currentApplication through
 * reflection, then caches it in sApplication.
 */
package com.priratec.common.utils

import android.annotation.SuppressLint
import android.app.Application
import java.lang.reflect.InvocationTargetException

object AppUtil {
    private var sApplication: Application? = null

    @SuppressLint("PrivateApi")
    fun getApplication(): Application? {
        // A null result or any of the four caught reflection failures leaves the cache empty. The
        // lookup is then tried again on the next call, and this call returns null.
        if (null == sApplication) {
            try {
                sApplication = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null) as Application?
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        return sApplication
    }
}
