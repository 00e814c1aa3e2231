/*
 * Keeps a process-wide stack of open activities, with the oldest at the bottom and the newest on
 * top. addActivity pushes entries, and removeActivity or the finishing methods take them out.
 * Queries read the top, the entry below it, or search by class. The finishing methods call finish
 * on matches and, except checkActivity(String), also remove them from the stack. AppExit finishes
 * everything, asks the activity manager to restart the package and, unless told the app is in the
 * background, ends the process.
 */
package com.priratec.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack
import kotlin.system.exitProcess

object AppManager {
    /**
     * addActivity accepts null, so entries may be null. The lookups that use !! throw when they
     * reach such an entry.
     */
    var activityStack = Stack<Activity?>()

    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    fun currentActivity(): Activity? {
        var activity: Activity? = null
        try {
            // lastElement throws on an empty stack; the exception is caught, so an empty stack
            // yields null.
            activity = activityStack.lastElement()
        } catch (e: Exception) {
        }
        return activity
    }

    fun preActivity(): Activity? {
        // Fewer than two entries gives null. For example, size 3 gives index 1, the activity just
        // under the top.
        val index = activityStack.size - 2
        return if (index < 0) null else activityStack[index]
    }

    fun finishActivity() {
        // Needs a non-empty stack: lastElement throws otherwise, and nothing here catches it.
        finishActivity(activityStack.lastElement())
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    fun checkActivity(clz: Class<*>?): Boolean {
        // Matches the exact class only, so a subclass of clz does not count and a null clz finds
        // nothing.
        return activityStack.any { it != null && it.javaClass == clz }
    }

    fun checkActivityForClassName(className: String): Boolean {
        for (activity in activityStack) {
            if (activity!!.javaClass.name == className) {
                return true
            }
        }
        return false
    }

    /**
     * 找到对应的Activity时关闭它并返回true
     */
    fun checkActivity(className: String): Boolean {
        for (activity in activityStack) {
            // Compares localClassName, the class name relative to the package. Only the first
            // match is finished, and it stays in the stack.
            if (activity!!.localClassName == className) {
                activity.finish()
                return true
            }
        }
        return false
    }

    fun finishAllActivity() {
        // Finishes from the bottom up, then empties the whole stack at once rather than removing
        // entries inside the loop.
        val size = activityStack.size
        for (i in 0 until size) {
            if (activityStack[i] != null) {
                activityStack[i]!!.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * description: 清除回到某activity
     */
    fun returnToActivity(cls: Class<*>) {
        while (activityStack.size != 0) {
            // Each finishActivity call removes the top entry, so the loop stops at the first
            // activity of cls. If none matches, every activity is finished and the stack ends up
            // empty.
            if ((activityStack.peek() as Activity?)!!.javaClass == cls) {
                break
            }
            finishActivity(activityStack.peek())
        }
    }

    /**
     * 根据类名关闭Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Iterates over a copy of the stack, so every match is finished even though each one is
        // removed from the stack on the way.
        try {
            for (activity in activityStack.toList()) {
                if (activity!!.javaClass == cls) {
                    finishActivity(activity as Activity?)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据类名关闭Activity
     */
    fun finishActivity(className: String) {
        try {
            for (activity in activityStack.toList()) {
                if (activity!!.javaClass.name == className) {
                    finishActivity(activity as Activity?)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun AppExit(context: Context, isBackground: Boolean?) {
        try {
            finishAllActivity()
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any exception from finishing or from the activity manager is swallowed. The finally
            // block still runs, and a null isBackground throws there.
            activityMgr.restartPackage(context.packageName)
        } catch (e: Exception) {
        } finally {
            if (!isBackground!!) {
                exitProcess(0)
            }
        }
    }
}
