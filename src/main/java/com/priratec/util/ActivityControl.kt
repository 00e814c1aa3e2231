/*
 * Keeps one process-wide stack of activities so any code can read the top or previous screen,
 * finish screens by instance or class, unwind to a given class, or finish all and exit. Callers
 * push with addActivity and drop with removeActivity or a finishActivity overload; the newest
 * entry is the top.
 */
package com.priratec.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack
import kotlin.system.exitProcess

/**
 *     desc  : 全局 Activity 管理类，对 Activity 顺序管理及关闭
 */

object ActivityControl {

    /**
     * Null entries and duplicates are accepted here, but most lookups below assert non-null with
     * !!, so a pushed null makes them throw.
     */
    private val activityStack = Stack<Activity?>()

    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    /**
     * Three entries give index 1, the one just below the top; fewer than two give null.
     */
    fun preActivity(): Activity? {
        val index = activityStack.size - 2
        return if (index < 0) null else activityStack[index]
    }

    /**
     * Matches localClassName and finishes only the first hit, leaving it in the stack.
     */
    fun checkActivity(className: String): Boolean {
        for (activity in activityStack) {
            if (activity!!.localClassName == className) {
                activity.finish()
                return true
            }
        }
        return false
    }

    fun checkActivityForClassName(className: String): Boolean {
        for (activity in activityStack) {
            if (activity!!::class.java.name == className) {
                return true
            }
        }
        return false
    }

    /**
     * lastElement throws on an empty stack; the empty catch turns that into null, whereas
     * finishActivity() lets it propagate.
     */
    fun currentActivity(): Activity? {
        var activity: Activity? = null
        try {
            activity = activityStack.lastElement()
        } catch (e: Exception) {
        }

        return activity
    }

    fun finishActivity() {
        val activity = activityStack.lastElement()
        finishActivity(activity)
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    fun finishActivity(cls: Class<*>) {
        try {
            // Loops over a toList copy because finishActivity removes entries, which would break
            // iteration over the live stack.
            for (activity in activityStack.toList()) {
                if (activity!!::class.java == cls) {
                    finishActivity(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Finishes from the top until an activity of exactly cls is on top, which is kept; with no
     * match the stack ends empty.
     */
    fun returnToActivity(cls: Class<*>) {
        while (activityStack.size != 0) {
            val activity = activityStack.peek()
            if (activity!!::class.java == cls)
                break
            else
                finishActivity(activityStack.peek())
        }
    }

    fun finishAllActivity() {
        val size = activityStack.size
        for (i in 0 until size) {
            if (null != activityStack[i]) {
                activityStack[i]!!.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * Errors from finishing or restartPackage are swallowed, and finally still ends the process
     * unless isBackground is true.
     */
    fun AppExit(context: Context, isBackground: Boolean?) {
        try {
            finishAllActivity()
            val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
        } catch (e: Exception) {
        } finally {
            // 注意，如果您有后台程序运行，请不要支持此句子
            if (!isBackground!!) {
                exitProcess(0)
            }
        }
    }
}
