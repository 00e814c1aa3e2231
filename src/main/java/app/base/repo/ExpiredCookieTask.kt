/*
 * Runnable posted by postTurnToLogin. It calls exitTurnToLoginActivity only when CookieExpiredUtil
 * is a Kotlin object.
 */
package app.base.repo

import com.priratec.common.utils.CookieExpiredUtil

object ExpiredCookieTask :Runnable {
    override fun run() {
        CookieExpiredUtil::class.objectInstance?.exitTurnToLoginActivity()
    }

}
